// Stand-in for the cocos2d-android engine's texture: no GL upload, only the size of the image
// file times the scale. Only the members this project calls.
package org.cocos2d.opengl;

import android.graphics.BitmapFactory;

public class Texture2D {
	private final float width;
	private final float height;

	public Texture2D(String path, float scale) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		width = Math.max(options.outWidth, 0) * scale;
		height = Math.max(options.outHeight, 0) * scale;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}
