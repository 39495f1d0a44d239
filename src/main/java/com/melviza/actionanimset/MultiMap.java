package com.melviza.actionanimset;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * Maps each key to a list of values.
 *
 */
public class MultiMap<K, V> {
	/**
	 * No methods read or write this map yet.
	 */
	private Map<K, List<V>> map = new HashMap<K, List<V>>();
}
