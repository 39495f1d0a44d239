/*
 * Per-tag record pairing an animator with its start and end actions.
 */
package com.melviza.actionanimset;

import android.animation.Animator;

public class AnimEntry {
	Animator animator;
	Action startAction;
	Action endAction;
	boolean started;
	
	public AnimEntry(){
	}
	
}
