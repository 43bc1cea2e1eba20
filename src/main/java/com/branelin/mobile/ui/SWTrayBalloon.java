/*
 * Builds a small cocos2d pop-up balloon that shows one line of text. The constructor cuts left,
 * right, center and arrow pieces out of one image and measures the text with an Android TextPaint.
 * It stretches the center piece to the text width and lays out the pieces and a label against the
 * layer's content size. It then runs a scale sequence that pops the layer in, holds it, shrinks it
 * to zero and calls releaseTrayBalloon, which detaches the layer from its parent. If the image
 * lookup throws, the constructor returns early and the layer stays empty.
 */
package com.branelin.mobile.ui;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.branelin.mobile.SWParkWorld;

import org.cocos2d.actions.instant.CallFunc;
import org.cocos2d.actions.interval.ScaleTo;
import org.cocos2d.actions.interval.Sequence;
import org.cocos2d.layers.Layer;
import org.cocos2d.nodes.Label;
import org.cocos2d.nodes.Sprite;
import org.cocos2d.opengl.Texture2D;
import org.cocos2d.types.CCPoint;
import org.cocos2d.types.CCRect;
import org.cocos2d.types.CCSize;

public class SWTrayBalloon extends Layer 
{
	private final String SW_TRAY_BALLOON_TEXT_NAME = "Helvetica";
	/**
	 * Used for both the TextPaint measurement and the Label, so the measured bounds and the drawn
	 * label share one font and size.
	 */
	private int SW_TRAY_BALLOON_TEXT_SIZE;
	
	private SWParkWorld parkWorld = null;

	private CCRect trayBalloonCornerLeft;
	private CCRect trayBalloonCornerRight;
	private CCRect trayBalloonCornerCenter;
	private CCRect trayBalloonCornerArrow;
	private CCSize trayBalloonTextSize;

	
	public SWTrayBalloon(String text , SWParkWorld park)
	{		
		
		parkWorld = park;
		
		String fileName = null;
		
		try 
		{
			fileName = park.getImageLocator().locateByName("poi-cat-balloon.png");
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
			return ;
		}
		
		SW_TRAY_BALLOON_TEXT_SIZE = 14;
		// Source rectangles inside the balloon image; every piece is 38 high except the 12x7
		// arrow.
		trayBalloonCornerLeft = CCRect.make(0, 0, 11, 38);
		trayBalloonCornerRight = CCRect.make(78, 0, 11, 38);
		trayBalloonCornerCenter = CCRect.make(11, 0, 15, 38);
		trayBalloonCornerArrow = CCRect.make(40, 0, 12, 7);
		
		// Upper bound for the label, so text measured larger than 200x25 gets a label of at most
		// this size.
		trayBalloonTextSize = CCSize.make(200, 25);
		
		Sprite cornerLeft = Sprite.sprite(fileName, trayBalloonCornerLeft);
		Sprite cornerRight = Sprite.sprite(fileName, trayBalloonCornerRight);
		Sprite cornerArrow = Sprite.sprite(fileName, trayBalloonCornerArrow);
		Sprite cornerCenter = Sprite.sprite(fileName, trayBalloonCornerCenter);
		
		cornerLeft.setAnchorPoint(0, 0);
		cornerRight.setAnchorPoint(0 ,0);
		cornerCenter.setAnchorPoint(0 ,0);
		// Top-center anchor, so the arrow's top center sits on the point it is positioned at.
		cornerArrow.setAnchorPoint(.5f, 1);
		
		this.addChild(cornerLeft);
		this.addChild(cornerRight);
		this.addChild(cornerCenter);
		this.addChild(cornerArrow , 1);
		
		Rect rect = new Rect();
		TextPaint textPaint = new TextPaint();
		textPaint.setTypeface(Typeface.create(SW_TRAY_BALLOON_TEXT_NAME, Typeface.NORMAL));
		textPaint.setTextSize(SW_TRAY_BALLOON_TEXT_SIZE);
		textPaint.getTextBounds(text,0,text.length(),rect);
		
		CCSize catTextSize = CCSize.make(rect.width(),rect.height());

		// Clamps each side separately; a measured 260x18 becomes 200x18.
		if (catTextSize.width > trayBalloonTextSize.width) catTextSize.width = trayBalloonTextSize.width;
		if (catTextSize.height > trayBalloonTextSize.height) catTextSize.height = trayBalloonTextSize.height;
		
		//
		// Add the balloon Text Label
		//
		Label balloonTextLabel = Label.node(text, catTextSize.width, catTextSize.height, Label.TextAlignment.LEFT, SW_TRAY_BALLOON_TEXT_NAME, SW_TRAY_BALLOON_TEXT_SIZE);
		this.addChild(balloonTextLabel , 1);
				
		// Width is left width plus clamped text width plus right width, e.g. 11+120+11 = 142;
		// height comes from the center piece, 38.
		CCSize size = CCSize.make( cornerLeft.getWidth()+catTextSize.width+cornerRight.getWidth() , cornerCenter.getBoundingBox().size.height);
	
		this.setContentSize(size.width, size.height);

		CCPoint nextPos = CCPoint.ccp(0, 0);
		// Position the cornerLeft
		cornerLeft.setPosition(nextPos.x, nextPos.y);
				
		// Position cornerCenter
		nextPos.x += cornerLeft.getWidth()-2;
		// Starts 2 units inside the left piece, here at x = 9, so the pieces overlap instead of
		// leaving a seam.
		cornerCenter.setPosition(nextPos.x, nextPos.y);
		// Stretches the 15-wide center piece to the text width; for 120 the scale is 8.
		cornerCenter.setScaleX(catTextSize.width/cornerCenter.getWidth());
		
		nextPos.x +=catTextSize.width-2;
		// In the example the right piece starts at 9+120-2 = 127, again overlapping by 2.
		cornerRight.setPosition(nextPos.x, nextPos.y);
		
		// Position CornerArrow
		nextPos.x = size.width/2;
		// Puts the arrow on the top edge at the horizontal middle.
		nextPos.y = size.height;
		cornerArrow.setPosition(nextPos.x, nextPos.y);
		
		// Position balloonText Label
		nextPos.y = size.height/2;
		balloonTextLabel.setPosition(nextPos.x, nextPos.y);
		
		// Top-center anchor, so position and scaling refer to the balloon's top center.
		this.setAnchorPoint(.5f, 1);
		
		// action sequence for the balloon - zoom in, wait for 2 sec, zoom out
		
		this.scale(0);
		
		// About 2.6 seconds in all: 0.2 s overshoot to 1.2, 0.2 s back to 1, 2 s held at 1
		// (scaling to the current value acts as a wait), 0.2 s down to 0.
		ScaleTo showAction = ScaleTo.action(0.2f, 1.2f);
		ScaleTo showActionNormal = ScaleTo.action(0.2f, 1.0f);		
		ScaleTo doNohingAction = ScaleTo.action(2,1);
		ScaleTo hideAction = ScaleTo.action(0.2f, 0);
		// Looked up by name when the sequence ends
		CallFunc releaseAction = CallFunc.action(this, "releaseTrayBalloon");

		// The trailing null ends the action list.
		Sequence actionList = (Sequence)Sequence.actions(
											showAction,
											showActionNormal,
											doNohingAction,
				  							hideAction,
				  							releaseAction,
											null);
		
		this.runAction(actionList);
	}
	
	void releaseTrayBalloon(){
		// Guarded so nothing is removed when the layer has no parent.
		if (null != getParent())
			getParent().removeChild(this, true);
	}
	
	/**
	 * Delegates texture lookup to the park's image locator and relies on parkWorld, which the
	 * constructor sets first.
	 */
	private Texture2D createTextrureForBalloon(String fileName){

		return parkWorld.getImageLocator().locateTextureByName(fileName);
	}
}
