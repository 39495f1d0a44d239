/*
 * Instances are made only through the static create() factory, because the constructor is private.
 * Each instance holds its own empty event and queue lists and its own animator maps.
 */
package com.melviza.actionanimset;

import android.animation.Animator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ActionSet {
	private ArrayList<Object> events = new ArrayList<Object>();
	private ArrayList<Object> queue = new ArrayList<Object>();
	private Map<Animator, Object> animators = new HashMap<Animator, Object>();
	private MultiMap<Animator, Object> mappings = new MultiMap<Animator, Object>();

	private ActionSet() {}

	public static ActionSet create() {
		return new ActionSet();
	}
	
}
