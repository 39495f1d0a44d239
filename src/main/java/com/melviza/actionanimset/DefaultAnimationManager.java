/*
 * Keeps animators by tag, each in an AnimEntry with optional start and end actions. After
 * animators are added, bindListeners attaches a listener to each one that runs the start action on
 * start and the end action on a normal, uncancelled end.
 */
package com.melviza.actionanimset;

import android.animation.Animator;

import java.util.HashMap;
import java.util.Map;

public class DefaultAnimationManager implements AnimationManager {

	Map<String, AnimEntry> entries = new HashMap<String, AnimEntry>();

	public DefaultAnimationManager(){
	}
	
	@Override
	public ActionSet getSet() {
		return ActionSet.create();
	}

	@Override
	public void add(Animator animator, String tag) {
		// A repeated tag is ignored, so the first animator added under it stays.
		if(!entries.containsKey(tag)) {
			/* Entries are keyed by tag. */
			AnimEntry entry = new AnimEntry();
			entry.animator = animator;
			entries.put(tag, entry);
		}
	}
	
	
	@Override
	public void start(String tag) {
		// Tag lookups here and below throw NullPointerException for a tag that was never added.
		entries.get(tag).animator.start();
	}


	@Override
	public void setDuration(String tag, long duration) {
		entries.get(tag).animator.setDuration(duration);
	}

	@Override
	public void setEndAction(String tag, Action action) {
		entries.get(tag).endAction = action;
	}

	@Override
	public void setActions(String tag, Action onStart, Action onEnd) {
		AnimEntry entry = entries.get(tag);
		entry.startAction = onStart;
		entry.endAction = onEnd;
	}

	@Override
	@Deprecated
	public Animator getAnimator(String tag) {
		return entries.get(tag).animator;
	}
	

	@Override
	public void bindListeners() {
		// Only entries present now get a listener; a second call adds another listener, so each
		// action runs twice.
		for (String key : entries.keySet()) {
			final AnimEntry entry = entries.get(key);
			entry.animator.addListener(new Animator.AnimatorListener() {
				private boolean cancelled;

				@Override
				public void onAnimationStart(Animator animation) {
					if (!entry.started && entry.startAction != null) {
						entry.startAction.execute();
					}
					entry.started = false;
				}

				@Override
				public void onAnimationEnd(Animator animation) {
					/* Not cancelled so execute the end action */
					if (!cancelled && entry.endAction != null) {
						entry.endAction.execute();
					}

					/* reset data. */
					cancelled = false;
				}

				@Override
				public void onAnimationCancel(Animator animation) {
					// The end callback that follows therefore skips endAction, and onAnimationEnd
					// then resets the flag for the next run.
					cancelled = true;
				}

				@Override
				public void onAnimationRepeat(Animator animation) {
				}
			});
		}
	}

	

}
