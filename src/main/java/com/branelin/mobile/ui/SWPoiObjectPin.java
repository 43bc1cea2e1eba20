/*
 * Places one POI pin sprite, with an optional shadow sprite, on a map layer and keeps it in step
 * with the POI's active state. The constructor resolves the sprites through the scene's image
 * locator, positions them from the POI's map coordinates and adds them to the layer. If the normal
 * sprite cannot be resolved, the constructor returns early and nothing is added. The other methods
 * hit-test a tap, move the sprites when a POI becomes active again, and give points for placing a
 * balloon above or below the pin.
 */
package com.branelin.mobile.ui;

import android.util.Log;

import com.branelin.mobile.data.SWPoiData;
import com.branelin.mobile.data.SWPoiSprite;
import com.branelin.mobile.location.SWLocation;

import org.cocos2d.nodes.Sprite;
import org.cocos2d.types.CCPoint;

/**
 * @summary Represents a poi Pin in a map (a poi can have one pin per map where it
 * located on)
 */
class SWPoiObjectPin extends SWPoiData 
{
	SWMapPOILayer poiLayer;
	Sprite normalSprite;
	Sprite shadowSprite;
	SWLocation normalSpriteAnchor=new SWLocation();
	SWLocation shadowSpriteAnchor=new SWLocation();
	/**
	 * The POI this pin draws. The pin itself extends SWPoiData but takes its state from this
	 * object.
	 */
	SWPoiData poiData;

	/**
	 * @param iPoi poi data that the pin is created for
	 * @param iPoiLayer POILayer that poi pin created for.
	 */
	public SWPoiObjectPin(SWPoiData iPoi,SWMapPOILayer iPoiLayer) 
	{
		poiLayer = iPoiLayer;
		poiData = iPoi;
		SWPoiSprite sws = iPoi.getPinImage();
		// Falls back to the category's image when the POI has no pin image of its own.
		if(sws == null) sws = iPoi.getCategory().image;
		if (sws.normal != null) 
		{
			System.out.println("*****SWMapPOILayer: SWPoiObjectPin:"+sws.normal);
			normalSprite = poiLayer.scene.getParkWorld().getImageLocator().locateSpriteByName(sws.normal,normalSpriteAnchor);			
		}
		if (normalSprite == null) 
		{
			Log.w("SWMapPOILayer","!!! Filed to create sprite "+sws.normal);
			return;
		}

		if (sws.shadow != null)
			shadowSprite = poiLayer.scene.getParkWorld().getImageLocator().locateSpriteByName(sws.shadow,shadowSpriteAnchor);
		normalSprite.setVisible(poiData.isActive());
		if(shadowSprite != null)
			shadowSprite.setVisible(poiData.isActive());
		// The pin is anchored at bottom centre so its tip sits on the map point. The shadow is
		// anchored at its bottom-left corner on the same point.
		normalSprite.setAnchorPoint(.5f, .0f);
		if(shadowSprite!=null) 
			shadowSprite.setAnchorPoint(0,0);
		// Positioned before being added, and the shadow is added first so the pin draws over it.
		updatePosition();
		if(shadowSprite!=null) 
			poiLayer.addChild(shadowSprite);
		poiLayer.addChild(normalSprite);
	}

	/*
	 * @param iPosition  point to check
	 * @return boolean that indicates if given position is within poi pin or not.
	 */
	boolean isAtPosition(CCPoint iPosition) 
	{
		if (!normalSprite.isVisible()) 
			return false;
		// Moves from the anchored position back to the sprite's lower-left corner, then tests the
		// point against the sprite box. With anchor x 0.5, width 40 and position x 100, the box
		// spans x 80 to 120.
		CCPoint pos = CCPoint.ccp(normalSprite.getPositionX() , normalSprite.getPositionY());
		CCPoint anc = CCPoint.ccp(normalSprite.getAnchorPointX(), normalSprite.getAnchorPointY());
		pos.x -= anc.x * normalSprite.getWidth();
		pos.y -= anc.y * normalSprite.getWidth();
		float posx = iPosition.x - pos.x;
		float posy = iPosition.y - pos.y;
		return posx >= 0 && posx < normalSprite.getWidth() && posy >= 0 && posy <= normalSprite.getHeight();
	}

	void updateToPoiState() 
	{
		// Position is refreshed only on a change from hidden to active; updatePosition does
		// nothing for inactive POIs anyway.
		boolean wasHidden = !normalSprite.isVisible();
		if (poiData.isActive() && wasHidden) 
		{
			updatePosition();// update only if active state has been changed
		}
		normalSprite.setVisible(poiData.isActive());
		
		if(shadowSprite!=null) 
		{
			shadowSprite.setVisible(poiData.isActive());
		}
	}

	public void updatePosition() 
	{
		if(poiData.isActive())
		{
			// Map coordinates are multiplied by the scaled tile layer size, truncated to whole
			// pixels, then converted by the scene. For example, a map x of 0.5 with a scaled width
			// of 1000 gives 500.
			int iX = (int) (poiData.getMapX() * poiLayer.scene.tileScaledLayerWidth);
			int iY = (int) (poiData.getMapY() * poiLayer.scene.tileScaledLayerHeight);
			CCPoint oglPos = poiLayer.scene.convertScaledToOGLFromUKIT(CCPoint.ccp(iX, iY));
			normalSprite.setPosition(oglPos.x,oglPos.y);
			if(shadowSprite != null)
				shadowSprite.setPosition(oglPos.x,oglPos.y);
		}
	}

	/**
	 * The top is the y position, minus the anchor's y value, plus the sprite height. With the
	 * anchor y of 0 set in the constructor, that is position y plus height.
	 */
	CCPoint topPointForBalloon() 
	{
		CCPoint pos = CCPoint.ccp(normalSprite.getPositionX() , normalSprite.getPositionY());
		CCPoint anc = CCPoint.ccp(normalSprite.getAnchorPointX(), normalSprite.getAnchorPointY());
		pos.y -= anc.y;
		pos.y += normalSprite.getHeight();
		return pos;
	}

	CCPoint bottomPointForBalloon() 
	{
		CCPoint pos = CCPoint.ccp(normalSprite.getPositionX() , normalSprite.getPositionY());
		CCPoint anc = CCPoint.ccp(normalSprite.getAnchorPointX(), normalSprite.getAnchorPointY());
		pos.y -= anc.y;
		return pos;
	}

	CCPoint position() 
	{
		return CCPoint.ccp(normalSprite.getPositionX() , normalSprite.getPositionY());
	}
}
