// Stand-in for the cocos2d-android engine's texture cache: one Texture2D per image path and scale.
// Only the members this project calls.
package org.cocos2d.nodes;

import org.cocos2d.opengl.Texture2D;

import java.util.HashMap;
import java.util.Map;

public class TextureManager {
	private static final TextureManager shared = new TextureManager();
	private final Map<String, Texture2D> textures = new HashMap<String, Texture2D>();

	public static TextureManager sharedTextureManager() {
		return shared;
	}

	public Texture2D addImage(String path) {
		return addImage(path, 1f);
	}

	public synchronized Texture2D addImage(String path, float scale) {
		String key = path + "@" + scale;
		Texture2D texture = textures.get(key);
		if (texture == null) {
			texture = new Texture2D(path, scale);
			textures.put(key, texture);
		}
		return texture;
	}
}
