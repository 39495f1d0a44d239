/*
 * No-argument callback that DefaultAnimationManager runs when an animation starts or ends.
 */
package com.melviza.actionanimset;

public interface Action {
	void execute();
}
