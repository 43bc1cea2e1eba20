/*
 * Draws a filled ellipse with a 2-pixel outline, sized to the node, with raw OpenGL ES 1.0 calls.
 * Each draw builds a vertex buffer of points around the ellipse plus a center point. It saves
 * which of four GL states are on and turns them off, draws the outline as a line loop, then draws
 * the fill as a triangle fan. At the end it restores those states in reverse order. Both colors
 * must be set through their setters before the first draw, because draw reads their components
 * directly.
 */
package com.branelin.mobile.ui;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.nodes.CocosNode;
import org.cocos2d.types.CCColorF;
import org.cocos2d.types.CCPoint;

/**
 * A CocosNode that draws an outlined, filled ellipse the size of the node.
 */
public class SWAccuracyPin extends CocosNode {
	
	private CCColorF outlineColor;
	private CCColorF fillColor;

	public void draw(GL10 gl) {
		float xscale = this.getWidth()/2;
		float yscale = this.getHeight()/2;
		
		// The segment count is the mean of the two radii, so larger pins get smoother edges.
		// Example: a 40x20 node gives radii 20 and 10 and 15 segments, each 2π/15 radians wide.
		int segs = (int) ((xscale+yscale)/2);
		
		CCPoint center = CCPoint.make(this.getAnchorPointX(), this.getAnchorPointY());
		 float coef = (float) (2*Math.PI)/segs;

		 

		// Holds segs+2 points at two 4-byte floats each: segs+1 points on the rim, the last
		// repeating the first at angle 2π, plus the center. A direct buffer in native byte order
		// is what GL reads vertex data from.
		ByteBuffer vertexByteBuffer = ByteBuffer.allocateDirect((segs+2)*2*4); // 2 floats per point (x,y).
		vertexByteBuffer.order(ByteOrder.nativeOrder());
		
		FloatBuffer vertices = vertexByteBuffer.asFloatBuffer();

		for (int i = 0; i <= segs; i++) {
			float rads = i*coef;
			float x = (float) (xscale * Math.cos(rads) + center.x);
			float y = (float) (yscale * Math.sin(rads) + center.y);
		
			vertices.put(i*2, x);
			vertices.put(i*2 + 1, y);

		}

		// Center vertex.
		vertices.put((segs+1)*2, center.x);
		vertices.put((segs+1)*2+1, center.y);
		
		((Buffer) vertices).position(0); 
	
		int[] saveState = new int[4];
		// Records whether each state is on, so that only states that were on are turned off now
		// and turned back on later.
		gl.glGetIntegerv(GL10.GL_TEXTURE_2D, saveState, 0);
		gl.glGetIntegerv(GL10.GL_LINE_SMOOTH, saveState, 1);
		gl.glGetIntegerv(GL10.GL_TEXTURE_COORD_ARRAY, saveState, 2);
		gl.glGetIntegerv(GL10.GL_COLOR_ARRAY, saveState, 3);
		
		if (saveState[0] == 1)
			gl.glDisable(GL10.GL_TEXTURE_2D);
		if (saveState[1] == 1)
			gl.glDisable(GL10.GL_LINE_SMOOTH);
		if (saveState[2] == 1)
			gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		if (saveState[3] == 1)
			gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
		
		// Vertex positions come only from the buffer. Color and texture arrays are off, so
		// glColor4f sets the color.
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);


		// Outline
			
		gl.glColor4f(outlineColor.r, outlineColor.g, outlineColor.b, outlineColor.a);

		gl.glLineWidth(2);

		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertices);
		gl.glDrawArrays(GL10.GL_LINE_LOOP, 0, segs+1);
		
		// Fill
		gl.glColor4f(fillColor.r, fillColor.g, fillColor.b, fillColor.a);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertices);
		// The fan starts from the first rim point, which is enough to fill a convex ellipse. The
		// fill is drawn after the outline, so it covers the inner half of the 2-pixel line.
		gl.glDrawArrays(GL10.GL_TRIANGLE_FAN, 0, segs+1); 

		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		
		if (saveState[3] == 1) {
			gl.glEnableClientState(GL10.GL_COLOR_ARRAY);	
		}
		
		if (saveState[2] == 1) {
			gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);				
		}

		if (saveState[1] == 1) {
			gl.glEnable(GL10.GL_LINE_SMOOTH);				
		}
		if (saveState[0] == 1) {
			gl.glEnable(GL10.GL_TEXTURE_2D);				
		} 
	}

	public CCColorF getFillColor() {
		return fillColor;
	}

	public void setFillColor(CCColorF fillColor) {
		this.fillColor = fillColor;
	}

	public CCColorF getOutlineColor() {
		return outlineColor;
	}

	public void setOutlineColor(CCColorF outlineColor) {
		this.outlineColor = outlineColor;
	}

}
