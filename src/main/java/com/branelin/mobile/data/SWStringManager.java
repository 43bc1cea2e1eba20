/*
 * Reads key/value pairs from a Localizable.strings file under a given path and answers lookups
 * with a caller-supplied default. The file is parsed once in the constructor; if it does not exist
 * the map stays null and every lookup returns the default.
 */
package com.branelin.mobile.data;

import android.util.Log;

import com.branelin.mobile.util.SWUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SWStringManager {
	private Map<String,String> localizeBundle;
	public SWStringManager(String path) {
		String fileToCheck = SWUtils.appendingPathComponent(path, "Localizable.strings");
		File file = SWUtils.getForceResourceFile(fileToCheck);
		if (file.exists()) {
			localizeBundle = loadLocalizedStrings(file);
		}
	}
	
	public String  getLocalizedString(String key, String defValue)  {
		String errValue = String.format("String is missing, %s", key);
		String result = localizeBundle != null ? localizeBundle.get(key) : null;
		// A key absent from the file, or a missing file, logs the key and falls back to defValue.
		if (result == null) {
			Log.d(errValue, "");
			result = defValue;
		}
		return result;
		
	}

	private Map<String,String> loadLocalizedStrings(File file) {
		Map<String,String> pairs = new HashMap<String, String>();
		 // The UTF-16 charset uses a byte-order mark to pick the byte order and reads big-endian
		 // without one.
		 try (BufferedReader br= new BufferedReader(new InputStreamReader(new FileInputStream(file), Charset.forName("UTF-16"))))
		 { 
	       StringBuilder sb = new StringBuilder(); 
	       while (br.ready()) 
	       {
           sb.append(br.readLine()).append('\n');         
	       }

		     //strip block comments
		     Pattern p = Pattern.compile("^/\\*.*\\*/$", Pattern.MULTILINE);		     	
		     // Only block comments that open at a line start and close at that line's end are
		     // removed.
		     Matcher m = p.matcher(sb.toString());		     
		     String  res = m.replaceAll("");

		     //strip line comments
		     p 	  = Pattern.compile("^//.*$", Pattern.MULTILINE);
		     m    = p.matcher(res);
		     res  = m.replaceAll("");  
		     
		     //"key" = "value"; pairs
		     p = Pattern.compile("\"(.*)\" *= *\"([^\"]*)\";", Pattern.MULTILINE);
             m = p.matcher(res);
             while (m.find()) 
             {
            	 pairs.put(m.group(1),m.group(2));
             }
	     
		 } catch (FileNotFoundException e) 
		 { 
			 	e.printStackTrace();				
				Log.e("Can't load Localized strings", "", e);		 
		 } catch (IOException e) 
		 { 
			 	e.printStackTrace();
				Log.e("Can't read Localized strings", "", e);				
		 } catch (Exception e) 
	     {
			 	e.printStackTrace();
				Log.e("Some other Error appeared ", "", e);				
			}
		 // After a failure, this returns whatever pairs were stored before it, which is an empty
		 // map if reading failed.
		 return  pairs;
	}	

}
