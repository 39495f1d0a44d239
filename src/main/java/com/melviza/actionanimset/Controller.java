package com.melviza.actionanimset;

/**
 * Animators are addressed by a string tag instead of by reference.
 */
public interface Controller {
	/* Set duration for tagged Animator */
	void setDuration(String tag, long duration);
	
	/* Start animator with specific tag */
	void start(String tag);
}
