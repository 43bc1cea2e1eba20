// Stand-in for the cocos2d-android engine's float colour. Only the members this project calls.
package org.cocos2d.types;

public class CCColorF {
	public float r;
	public float g;
	public float b;
	public float a;
}
