/*
 * The constructor builds an ordered list of image folders that exist on disk, and each lookup then
 * returns the first folder holding the requested name, either as a path or loaded as a cocos2d
 * texture or sprite or an Android bitmap. When SWUtils reports high resolution, lookups try an @2x
 * name first and fall back to the plain one, and the texture and bitmap loaders choose a scale
 * factor by which of the two was found. A location argument, when given, also receives offsets
 * read from that folder's desc.plist.
 */
package com.branelin.mobile;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.branelin.mobile.data.PList;
import com.branelin.mobile.location.SWLocation;
import com.branelin.mobile.util.PlistReader;
import com.branelin.mobile.util.SWUtils;

import java.io.File;

import org.cocos2d.nodes.Sprite;
import org.cocos2d.nodes.TextureManager;
import org.cocos2d.opengl.Texture2D;

/* ================================================================================
 * Locates images in the localized image folders, falling back to English,
 * and loads them as paths, sprites, textures or bitmaps.
 * ================================================================================
 */
public class SWImageLocator {
	private final String SW_LOCAL_EN = "en";
	
	/**
	 * Roots and their parsed desc.plist are kept in matching slots. Only the first count entries
	 * are set, and at most four paths can be accepted.
	 */
	private final String[] pathArray = new String[4];
	private final PList[] descArray = new PList[4];
	
	private int count;
	
	public SWImageLocator(String destinationPath, String local) {
		String path;
		
		// There are up to four candidate roots, in search order: the locale folder under
		// destinationPath, its en folder, then the same two under data/. The en roots are skipped
		// when local is en, and local must not be null.
		path = SWUtils.appendingPathComponent(SWUtils.appendingPathComponent (destinationPath, local), "img/");
		checkAndAppendPath(path);
		if (!local.equals(SW_LOCAL_EN)) {
			path = SWUtils.appendingPathComponent (SWUtils.appendingPathComponent (destinationPath, SW_LOCAL_EN), "img/");
			checkAndAppendPath(path);
		}
		
		path = SWUtils.appendingPathComponent("data/" + local, "img/");
		checkAndAppendPath(path);
		if (!local.equals(SW_LOCAL_EN)) {
			path = SWUtils.appendingPathComponent("data/" + SW_LOCAL_EN, "img/");
			checkAndAppendPath(path);
		}
	}
	
	public void checkAndAppendPath(String path) {
		
		File file;
		// Paths containing parks are checked through getForceResourceFile and all others under the
		// fixed application data directory, while the desc.plist beside an accepted root is always
		// checked through getForceResourceFile.
		if (path.contains("parks")) {
			file = SWUtils.getForceResourceFile(path);
		}else{
			file = new File ("/data/data/com.branelin.mobile/", path);
		}
		
		if (file.exists()) {
			pathArray[count] = path;
			file = com.branelin.mobile.util.SWUtils.getForceResourceFile(com.branelin.mobile.util.SWUtils.appendingPathComponent(path, "desc.plist"));
			// A missing, unreadable or unparsable desc.plist leaves its slot null, and
			// locateByName then reports offsets of 0.
			if(file.exists() && file.canRead()){
				try{
					descArray[count] = new PlistReader().readPlist(file);
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
			count ++;
		}
	}
			
	public String locateByName(String name, SWLocation location) {
		String fileName = null;
		
		if(SWUtils.isHighRes()){
			fileName = locateByName(name, location, true);
		}
		if(fileName == null){
			fileName = locateByName(name, location, false);
		}
		return fileName;
	}
	
	public Sprite locateSpriteByName(String name, SWLocation location) {
		Sprite result;
		
		Texture2D tex = locateTextureByName(name,location);
		result = Sprite.sprite(tex);
		return result;
	}
	public Sprite locateSpriteByName(String name) {
		return locateSpriteByName(name, null);
	}
	
	public Texture2D locateTextureByName(String name, SWLocation location){	
		
		Texture2D texture = null;
		
		if(SWUtils.isHighRes()){
			String fileName;
			
			fileName = locateByName(name,location,true);
			if(fileName==null){
				fileName = locateByName(name, location,false);
				// The plain file gets twice the factor of the @2x file, 1.5 against 0.75.
				texture = TextureManager.sharedTextureManager().addImage(fileName,1.5F);
			}else{
				texture = TextureManager.sharedTextureManager().addImage(fileName,0.75F);
			}
		}else{
			texture = TextureManager.sharedTextureManager().addImage(locateByName(name, location,false));
		}
		return texture;
	}
	public Texture2D locateTextureByName(String name){
		return locateTextureByName(name, null);
	}
		
	public Bitmap locateBitmapByName(String name){
		
		Bitmap result = null;
		
		if(SWUtils.isHighRes()){
			String fileName;
			float scale;
			
			fileName = locateByName(name,null,true);
			if(fileName==null){
				// A failure while resolving or decoding falls back to cell_poi_noimage.png.
				try{
					fileName = locateByName(name, null,false);
					result = BitmapFactory.decodeFile(SWUtils.getForceResourcePath(fileName));
					scale = 1.5f;
				}catch (Exception e) {
					result = BitmapFactory. decodeFile(SWUtils.getForceResourcePath(locateByName("cell_poi_noimage.png", null, false)));
					scale = 1.5f;
				}
				
			}else{
				result = BitmapFactory.decodeFile(SWUtils.getForceResourcePath(fileName));
				scale = 0.75f;
			}
			// BitmapFactory returns null for an undecodable file, and this null is replaced by
			// cell_poi_noimage.png at the plain-image factor.
			if(result == null){
				result = BitmapFactory.decodeFile(SWUtils.getForceResourcePath(locateByName("cell_poi_noimage.png", null, false)));
				scale = 1.5f;
			}
			if(result != null){
				// The scaling brings both resolutions to the same size: a 100x100 plain image
				// times 1.5 and a 200x200 @2x image times 0.75 both give 150x150.
				Matrix matrix = new Matrix();
				matrix.postScale(scale, scale);
				result = Bitmap.createBitmap(result, 0, 0, result.getWidth(), result.getHeight(), matrix, true);
			}
		}else{
			try{
				result = BitmapFactory.decodeFile(SWUtils.getForceResourcePath(locateByName(name,null,false)));
			}
			catch (Exception e) {
				result = BitmapFactory. decodeFile(SWUtils.getForceResourcePath(locateByName("cell_poi_noimage.png", null, false)));
			}
		}
		return result;
	}
	
	private String locateByName(String name, SWLocation location, boolean hiResolution) {
		String searchName = name;
		String fileName = null;
		if(hiResolution && name.indexOf("balloon") == -1){
			searchName = name.replaceAll("\\.png", "@2x.png");
		}
		// Roots are tried in order and the first match wins: localized before English, external
		// before internal.
		for ( int i = 0; i < count; i ++ ) {
			String path = SWUtils.appendingPathComponent(pathArray[i], searchName);
		
			File file = SWUtils.getForceResourceFile(path);
			
			if (file.exists()) {
				
				// The location receives offsets under searchName.x and searchName.y from the
				// matching root's plist, each 0 when absent.
				if (location != null) {
					int x = 0;
					int y = 0;
					
					if (descArray[i] != null) {
						Integer iX = descArray[i].getInteger(searchName + ".x");
						if (iX != null) {
							x = iX;
						}

						Integer iY = descArray[i].getInteger(searchName + ".y");
						if (iY != null) {
							y = iY;
						}
					}
				
					location.setX(x);
					location.setY(y);
				}	
				
				fileName = path;
				break;
			}
		}
				
		return fileName;
	}
	
	public String locateByName(String name) {
		return locateByName(name, null);
	}

	/**
	 * Tries a two-digit type prefix first, then the plain name: type 3 with map.png looks for
	 * 03-map.png before map.png, each in high-resolution-then-plain order.
	 */
	public String locateByName(String name, int type, SWLocation location) {
		String searchName = String.format((java.util.Locale) null, "%02d-%s", type, name);
		String fileName = locateByName(searchName,location);
		if (fileName != null) {
			return fileName;
		}
		
		fileName = locateByName(name, location);
		if (fileName != null) {
			return fileName;
		}
		
		return null;
	}


}
