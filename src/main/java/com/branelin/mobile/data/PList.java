package com.branelin.mobile.data;

import java.util.HashMap;
import java.util.Map;

/**
 * The key/value pairs of a property list file.
 */
public class PList {
	final Map<String, String> values = new HashMap<String, String>();

	public void put(String key, String value) {
		values.put(key, value);
	}

	/**
	 * Returns null when the key is missing or its value is not a whole number.
	 */
	public Integer getInteger(String key) {
		String value = values.get(key);
		if (value == null) {
			return null;
		}
		try {
			return Integer.valueOf(value.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
