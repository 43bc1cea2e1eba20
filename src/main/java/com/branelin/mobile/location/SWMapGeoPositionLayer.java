/*
 * Draws the user's position on the park map as a cocos2d layer with three parts: an accuracy
 * circle, a position pin and a compass direction cone. The constructor registers the layer with
 * the static locationManager, so that field must be assigned before construction. Location updates
 * go to sceneNotificationGpsLockationChanged, which reads scene.mappedLocation, shows or hides the
 * markers and recolours the circle. Visible markers are then placed and scaled by
 * sceneNotificationChangedPan. Heading updates only rotate the cone, and a lock failure hides all
 * three markers.
 */
package com.branelin.mobile.location;

import android.util.Log;
import android.view.MotionEvent;

import com.branelin.mobile.ui.SWAccuracyPin;
import com.branelin.mobile.ui.SWMapScene;

import org.cocos2d.events.TouchDispatcher;
import org.cocos2d.layers.Layer;
import org.cocos2d.nodes.Sprite;
import org.cocos2d.types.CCColorF;
import org.cocos2d.types.CCPoint;
import org.cocos2d.types.CCSize;

public class SWMapGeoPositionLayer extends Layer implements SWLocationManagerDelegate {
	
	public static SWLocationManager locationManager;
	
	
	SWMapScene scene;
	private SWAccuracyPin accuracyPin; /* accuracy pin to show accuracy radius */		
	
	Sprite directionCone; /* direction cone sprite created in ctor */
	Sprite positionPin; /* user position  sprite created in ctor*/
	boolean gpsIsUsed;
	
	/**
	 * Colour channels are fractions of 1 named as 256ths; for example COLOR_176 is 0.5 + 0.125 +
	 * 0.0625 = 0.6875. COLOR_36 reuses COLOR_32's value.
	 */
	private static float COLOR_0 = 0.0f;
	private static float COLOR_16 = 0.0625f;
	private static float COLOR_32 = 0.125f;
	private static float COLOR_36 = COLOR_32;
	private static float COLOR_64 = 0.25f;
	private static float COLOR_128 = 0.5f;
	private static float COLOR_176 = COLOR_128 + COLOR_32 + COLOR_16;
	
	final CCColorF colorGpsUsed = new CCColorF(COLOR_64, COLOR_64, COLOR_64, COLOR_32);
	final CCColorF colorGpsNotUsed = new CCColorF(COLOR_64, COLOR_64, COLOR_0, COLOR_32);
	final CCColorF colorOutline = new CCColorF(COLOR_36, COLOR_36, COLOR_176, COLOR_128);
	
	/**
	 * Assumed accuracy radius in metres, turned into screen size in sceneNotificationChangedPan.
	 */
	final int radisAccuracyGpsIsUsed = 50;  // in meters
	final int radisAccuracyGpsIsNotUsed = 150;  // in meters
	
	final int minAccuracyRadius = 20;  // in world coordinates
	final int maxAccuracyRadius = 250;  // in world coordinates
	
	public SWMapGeoPositionLayer(SWMapScene parkScene) {
		
		scene = parkScene;

		isTouchEnabled_ = false;
		
		// Registers for touches at priority 10; every touch handler below returns false, so
		// touches pass through to other handlers.
		TouchDispatcher.sharedDispatcher().addDelegate(this, 10);
		
		this.accuracyPin = new SWAccuracyPin();
		accuracyPin.setFillColor(colorGpsUsed);
		accuracyPin.setOutlineColor(colorOutline);		
		addChild(accuracyPin);
		// Starts true to match the colorGpsUsed fill set above; the fill changes only when the
		// manager's gpsIsUsed differs from this cached value.
		gpsIsUsed = true;		
		SWLocation anchor = new SWLocation();
		
		directionCone = scene.getParkWorld().getImageLocator().locateSpriteByName("pin-cone-dirrection.png", anchor);
		if(null != directionCone) {
			CCSize spriteSize = CCSize.make(directionCone.getWidth(), directionCone.getHeight());
			// The locator gives the anchor in pixels measured from the top, so it is normalised
			// and the y axis flipped. For example, a 40x60 sprite with anchor (20,50) gets (0.5,
			// 10/60).
			directionCone.setAnchorPoint(anchor.getX()/spriteSize.width, ( spriteSize.height-anchor.getY() )/spriteSize.height);
			addChild(directionCone);
		}
		
		positionPin = scene.getParkWorld().getImageLocator().locateSpriteByName("pin-my-location.png", anchor);
		if(null != positionPin) {
			CCSize spriteSize = CCSize.make(positionPin.getWidth(), positionPin.getHeight());
			positionPin.setAnchorPoint(anchor.getX()/spriteSize.width, ( spriteSize.height-anchor.getY() )/spriteSize.height);
			addChild(positionPin);
		}		
		
		setAnchorPoint(0.0f, 0.0f);
		if(null != directionCone)
			directionCone.setOpacity(128);
		
		this.locationManager.registerDelegate(this);
		sceneNotificationChangedPan(true, true);
	}
	
	/**
	 * Does nothing unless scaleChanged is set and the accuracy circle is visible.
	 */
	public void sceneNotificationChangedPan(boolean offsetChanged, boolean scaleChanged) {
		if (scaleChanged)
		{
			if(accuracyPin.isVisible()) {
				// mappedLocation is normalised to 0..1 and is scaled up to the current scaled
				// layer size before it is converted to OpenGL coordinates.
				int x = (int)(scene.tileScaledLayerWidth * scene.mappedLocation.getX());
				int y = (int)(scene.tileScaledLayerHeight * scene.mappedLocation.getY());
					
				CCPoint point = scene.convertScaledToOGLFromUKIT( CCPoint.ccp(x, y) );
            
				accuracyPin.setPosition(point.x, point.y);
				
				if (null != directionCone && scene.getParkWorld().getLocationManager().compassIsAvailable) {
				
					directionCone.setPosition(point.x, point.y);
					// Cone rotation is the stored compass heading minus the park map's azimuth, so
					// the cone is drawn relative to the map's orientation.
					directionCone.setRotation(scene.getParkWorld().getLocationManager().compassHeading
									- scene.getParkWorld().getParkInfo().getAzimuth());
				}
				
				positionPin.setPosition(point.x, point.y);
				
				Log.d("GEO_Position", String.format("x=%d y=%d", x, y));
				
				
				// Gives pixels per metre; this is multiplied by the assumed radius and clamped to
				// 20..250. For example, a 2000 px layer for a 1000 m park gives 2 × 50 = 100.
				// Without GPS it gives 2 × 150 = 300, which is clamped to 250.
				float scale = scene.tileScaledLayerWidth / scene.getParkWorld().getParkInfo().getSizeInMeters().getX();
				
				if(gpsIsUsed)
					scale *= radisAccuracyGpsIsUsed;
				else
					scale *= radisAccuracyGpsIsNotUsed;
				
				if(scale < minAccuracyRadius)
					scale = minAccuracyRadius;
				
				if(scale > maxAccuracyRadius)
					scale = maxAccuracyRadius;
				
				if(null != directionCone)
					directionCone.setScale(1.1f * scale / directionCone.getWidth()); 
				
				scale *= 2.f;
				accuracyPin.setContentSize(scale, scale);
			}
		}
		

	}

	public void sceneNotificationGpsLockationChanged() {
		SWLocationF mapLoc = scene.mappedLocation;
		boolean show = false;
        
		// Zero is excluded and 1 is included, so a location exactly on the top or left edge is
		// treated as outside the map and hidden.
		if(mapLoc.getX() > 0. && mapLoc.getX() <= 1.0
		   && mapLoc.getY() > 0. && mapLoc.getY() <= 1.0) { /* show if normalized coordinate inside available range */
			show = true;
			if(gpsIsUsed != scene.getParkWorld().getLocationManager().gpsIsUsed) { 
				gpsIsUsed = scene.getParkWorld().getLocationManager().gpsIsUsed;
				if(!gpsIsUsed) {
					accuracyPin.setFillColor(colorGpsNotUsed);
				}
				else {
					accuracyPin.setFillColor(colorGpsUsed);
				}
			}
		}
		accuracyPin.setVisible(show);
		positionPin.setVisible(show);
		// The cone is only shown when a compass exists; otherwise its visibility is left
		// unchanged.
		if(null != directionCone && scene.getParkWorld().getLocationManager().compassIsAvailable) {
			directionCone.setVisible(show);
		}
		if(show) { /* position information lock is active*/
			sceneNotificationChangedPan(false, true);
		}
	}
	
	public void sceneNotificationGpsLockFailed() {
		accuracyPin.setVisible(false);
		positionPin.setVisible(false);
		if(null != directionCone)
			directionCone.setVisible(false);	
	}	
	public void sceneNotificationHeadingChange() {
		if(null != directionCone && directionCone.isVisible()) {
			directionCone.setRotation(scene.getParkWorld().getLocationManager().compassHeading
					- scene.getParkWorld().getParkInfo().getAzimuth());
		}
	}
	
	/**
	 * Returns (-1,-1) while the pin is hidden; otherwise it returns the pin's x and its y measured
	 * from the opposite edge, tileScaledLayerHeight minus y.
	 */
	public CCPoint pinPosition() {		
		CCPoint result = CCPoint.ccp(-1,-1);
		if( positionPin.isVisible()) {
			result.x = positionPin.getPositionX();
			result.y = positionPin.getPositionY();
			result.y = scene.tileScaledLayerHeight - result.y;
		}
		
		return result;		
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		return false;
	}

	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		Log.d("++GeoPositionLayer++", "Ended");
		return false;
	}

	@Override
	public boolean ccTouchesMoved(MotionEvent event) {
		Log.d("++GeoPositionLayer++", "Moved");
		return false;
	}

	@Override
	public void locationUpdated(SWLocationF location) {
		// The passed location is ignored; the position is read from scene.mappedLocation.
		sceneNotificationGpsLockationChanged(); 
	}

	@Override
	public void headingUpdated(float heading) {
		sceneNotificationHeadingChange();
	}

	public SWAccuracyPin getAccuracyPin() {
		return accuracyPin;
	}

	@Override
	public void locationLockFailed(SWLocationManager.SW_EN_ERROR errorCode) {
		sceneNotificationGpsLockFailed();
	}
	
}
