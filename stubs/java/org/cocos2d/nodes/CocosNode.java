// Stand-in for the cocos2d-android engine's scene node (the engine is not published on Maven):
// a size and an anchor point; drawing is left to subclasses. Only the members this project calls.
package org.cocos2d.nodes;

import javax.microedition.khronos.opengles.GL10;

public class CocosNode {
	protected float width;
	protected float height;
	protected float anchorPointX;
	protected float anchorPointY;

	public void draw(GL10 gl) {
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public float getAnchorPointX() {
		return anchorPointX;
	}

	public float getAnchorPointY() {
		return anchorPointY;
	}
}
