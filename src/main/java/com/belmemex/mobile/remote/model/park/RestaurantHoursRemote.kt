package com.belmemex.mobile.remote.model.park

/**
 * Declared here so that PointOfInterestApi (and with it NetworkModule) compiles; its fields come
 * with the POI side.
 */
class RestaurantHoursRemote
