package oit.collection;

import java.util.HashMap;

/**
 * HashMap to be filled in one expression.
 */
public class MapEasy<K,V> extends HashMap<K,V> {
	
	/**
	 * Puts and returns this map.
	 */
	public MapEasy<K,V> pute(K key, V value) {
		put(key, value);
		return this;
	}
}
