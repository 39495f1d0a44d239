package com.melviza.actionanimset;

import android.animation.Animator;

public interface AnimationManager extends Controller{
	
	/**
	 * Each call returns a new, empty ActionSet.
	 */
	public ActionSet getSet();

	/* Animation tag is String */
	public void add(Animator animator, String tag);
	
	/* Get animator by tag */
	public Animator getAnimator(String tag);
	
	/* Set end callback for tagged animator */
	public void setEndAction(String tag, Action action);
	
	/* Set start and end callbacks for tagged animator */
	public void setActions(String tag, Action onStart, Action onEnd);
	
	/**
	 * Must run after all add() and action calls; entries added later get no listener.
	 */
	public void bindListeners();

}
