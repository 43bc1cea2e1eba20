package com.branelin.mobile.util;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.os.Environment;
import android.util.DisplayMetrics;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Util functions and interlayer for different
 * storage systems
 * TODO use another standard for getting storage type
 *
 */
public class SWUtils {
	
	/**
	 * Hard-coded app data path used as the internal storage root.
	 */
	public static final String INTERNAL_STORAGE_BASE = "/data/data/com.branelin.mobile/";
	public static final String EXTERNAL_STORAGE_BASE;
	public static final String ZIP_ARCHIVE_NAME = "data.zip";
	public static final String PREFIX = "data";
	public static final String PACKAGE_NAME = "com.branelin.mobile";
	
	/* storage defines */
	public static final int USE_EXTERNAL = 1;
	public static final int USE_INTERNAL = 2;
	
	
	/* vars that stores determined storage*/
	private static int storage;
	
	
	/*access flags to external storage*/
	private static boolean mExternalStorageWriteable;
	private static boolean mExternalStorageAvailable;
	
	/* object to call in case we need to extract the data */
	private static ResourceUnpacker resUnpacker;
	
	/*display-specific values*/
	public static int densityDpi;
	public static int widthPixels;
	public static int heightPixels;
	public static float scaledDensity;
	
	
	private static boolean highRes;
	
	
	/**
	 * External storage state is read once, at class load. Mounting changes after that are not
	 * seen.
	 */
	static
	{
		String state = Environment.getExternalStorageState();
		// Resolves to <external storage>/Android/data/com.branelin.mobile/files.
		File x = new File(Environment.getExternalStorageDirectory(),"/Android/data/" + PACKAGE_NAME + "/files/");
		EXTERNAL_STORAGE_BASE = x.getAbsolutePath();		
		
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			// We can read and write the media
			mExternalStorageAvailable = mExternalStorageWriteable = true;
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			// We can only read the media
			mExternalStorageAvailable = true;
			mExternalStorageWriteable = false;
		} else {
			// Something else is wrong. It may be one of many other states, but all we need
			//  to know is we can neither read nor write
			mExternalStorageAvailable = mExternalStorageWriteable = false;
		}		
	}

	/*
	 * checks dimentions of the screen, so it could set highRes depending on it
	 */
	public static void checkDimentions(DisplayMetrics displayMetrics)
	{
		// highRes is true only for exactly DENSITY_HIGH, not for higher densities.
		if (displayMetrics.densityDpi == DisplayMetrics.DENSITY_HIGH) {
			highRes = true;
		} else {
			highRes = false;
		}
		densityDpi   = displayMetrics.densityDpi;
		widthPixels  = displayMetrics.widthPixels;
		heightPixels = displayMetrics.heightPixels; 
		scaledDensity = displayMetrics.scaledDensity;
	}
	
	/**
	 * Joins the parts with exactly one separator and drops one trailing separator. For example,
	 * ("/a/", "b/") gives "/a/b". An empty aRoot throws StringIndexOutOfBoundsException.
	 */
	public static String appendingPathComponent(String aRoot, String aChildPath) {
		StringBuilder path = new StringBuilder(aRoot);
		if (path.charAt(path.length() - 1) != File.separatorChar) {
			// treat the root as a directory
			path.append(File.separatorChar);
		}
		path.append(aChildPath);

		// remove anything bad in the end of the string as a result of user
		// error
		if (path.charAt(path.length() - 1) == File.separatorChar) {
			path.deleteCharAt(path.length() - 1);
		}

		return path.toString();
	}

	/*
	 * check if data is present
	 * NOTE: should be called once at the launch
	 */
	
	public static void checkData()
	{
		// Must run before getResourceFile. Until then storage is 0, which resolves to internal
		// storage.
		if (mExternalStorageAvailable && mExternalStorageWriteable)
		{
			storage = USE_EXTERNAL;
			// A .nomedia file keeps media scanners out of the directory. A failure to create it is
			// only logged.
			File nomedia = new File (EXTERNAL_STORAGE_BASE + "/.nomedia");
			try {
				nomedia.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
		}
		else
		{
			storage = USE_INTERNAL;
		}
	}

	/*
	 * compare data file with state stored on device (comparing zipped file size)
	 */
	
	public static boolean cmpDataFile(AssetManager assets)
	{
		try
		{
			/* comparing length of the zip stream for now */
			File dataFile = getResourceFile("zipLength");
			// A missing size file or any IOException returns false. A match requires the stored
			// long to equal the asset's length.
			if (dataFile.exists())
			{
				/* now we have to read data from the file */
				DataInputStream dis = new DataInputStream (new FileInputStream(dataFile));
				long prev_size;
				try {
					prev_size = dis.readLong();
				} finally {
					dis.close();
				}
				/* get length of assets file and compare it with previous size */
				AssetFileDescriptor afd = assets.openFd(ZIP_ARCHIVE_NAME);
				try {
					return (prev_size == afd.getLength());
				} finally {
					afd.close();
				}
			}
			else
				/* no data file - no data? */
				return false;
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return false;
	}
	
	/*
	 * resolves a resource file on the determined storage
	 */
	public static File getResourceFile(String aPath)
	{
		return getResourceFile(aPath, storage);
	}

	public static File getResourceFile(String aPath, int aStorage)
	{
		File ret = null;
		if (aStorage == USE_EXTERNAL)
		{
			ret = new File(EXTERNAL_STORAGE_BASE,aPath);
			// Falls back to internal storage for each file when the external copy is missing. The
			// returned file may exist in neither place.
			if (!ret.exists())
			{
				// fall back to internal storage
				ret = new File (INTERNAL_STORAGE_BASE, aPath);
			}
		}
		else
			ret = new File (INTERNAL_STORAGE_BASE, aPath);
		
		return ret;
	}

	/*
	 * force get resource file
	 */
	public static File getForceResourceFile(String aPath)
	{
		File aResFile = getResourceFile(aPath);
		// Unpacking happens only when a ResourceUnpacker is set. The returned File is the path
		// resolved before unpacking.
		if (!aResFile.exists() && resUnpacker != null)
		{
			resUnpacker.forceUnpack(aPath);
		}
		return aResFile;
	}

	/*
	 * force get resource path
	 */
	public static String getForceResourcePath(String aPath)
	{
		return getForceResourceFile(aPath).getAbsolutePath();
	}

	
	/*
	 * creates directories on external storage 
	 */
	public static  void createDirs(String aDirName)
	{
		// Does nothing when external storage was not writable at class load.
		if (mExternalStorageWriteable)
		{
			File directory = new File(EXTERNAL_STORAGE_BASE, aDirName);
			if (!directory.exists())
				directory.mkdirs();
		}
	}

	public static boolean isHighRes() {
		return highRes;
	}
}
