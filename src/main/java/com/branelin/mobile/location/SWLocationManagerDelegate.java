package com.branelin.mobile.location;

/*
 * Interface for interaction with SWLocationManager class.
 * To know when and what about GPS location is updated you must register by 
 * SWLocationManager.registerDelegate before and unregister by 
 * SWLocationManager.unRegisterDelegate when you will do not need 
 * in notification about GPS location updating.
 */
public interface SWLocationManagerDelegate {
		
	/**
	 * Called on each position update, and once at registration with the current position.
	 */
	public abstract void locationUpdated(SWLocationF location);
	/**
	 * TIME_OUT can arrive on a timer thread.
	 */
	public abstract void locationLockFailed(SWLocationManager.SW_EN_ERROR errorCode);
	public abstract void headingUpdated(float heading);
	
}
