// Stand-in for the cocos2d-android engine's Sprite: a node the size of its texture, anchored at its
// centre. Only the members this project calls.
package org.cocos2d.nodes;

import org.cocos2d.opengl.Texture2D;

public class Sprite extends CocosNode {
	private Sprite(Texture2D texture) {
		width = texture.getWidth();
		height = texture.getHeight();
		anchorPointX = 0.5f;
		anchorPointY = 0.5f;
	}

	public static Sprite sprite(Texture2D texture) {
		return new Sprite(texture);
	}
}
