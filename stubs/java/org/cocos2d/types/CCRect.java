// Stand-in for the cocos2d-android engine's rectangle type; this project only passes it around.
package org.cocos2d.types;

public class CCRect {
}
