package com.branelin.mobile.util;

import android.util.Xml;

import com.branelin.mobile.data.PList;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Reads an XML property list: each key of its dictionary with the text of the value that follows
 * it (integer, real, string, true or false).
 */
public class PlistReader {

	public PList readPlist(File file) throws Exception {
		PList result = new PList();
		InputStream in = new FileInputStream(file);
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, null);
			String key = null;
			for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event != XmlPullParser.START_TAG) {
					continue;
				}
				String tag = parser.getName();
				if (tag.equals("key")) {
					key = parser.nextText();
				} else if (key != null && (tag.equals("true") || tag.equals("false"))) {
					result.put(key, tag);
					key = null;
				} else if (key != null && !tag.equals("dict") && !tag.equals("array")) {
					result.put(key, parser.nextText());
					key = null;
				}
			}
		} finally {
			in.close();
		}
		return result;
	}
}
