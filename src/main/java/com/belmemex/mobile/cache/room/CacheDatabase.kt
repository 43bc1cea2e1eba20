/*
 * Serves as the Room database for the app's offline cache. It hands out one DAO for each cached
 * area: brands, parks and their details and catalog, points of interest and their collections,
 * availability, hours, schedules, availability indices and events. Callers get a DAO from here and
 * run their reads and writes through it. DAOs taken from the same instance share its connection
 * and can take part in one transaction.
 */
package com.belmemex.mobile.cache.room

import androidx.room.RoomDatabase
import com.belmemex.mobile.cache.room.dao.AvailabilityDao
import com.belmemex.mobile.cache.room.dao.BrandsDao
import com.belmemex.mobile.cache.room.dao.ParkCatalogDao
import com.belmemex.mobile.cache.room.dao.ParkDao
import com.belmemex.mobile.cache.room.dao.ParkDetailDao
import com.belmemex.mobile.cache.room.dao.ParkEventDao
import com.belmemex.mobile.cache.room.dao.PoiAvailabilityDao
import com.belmemex.mobile.cache.room.dao.PointOfInterestDao
import com.belmemex.mobile.cache.room.dao.RelatedPOICollectionsDao
import com.belmemex.mobile.cache.room.dao.RestaurantHoursDao
import com.belmemex.mobile.cache.room.dao.ScheduleDao

abstract class CacheDatabase : RoomDatabase() {
    abstract fun brandsDao(): BrandsDao

    abstract fun parkDao(): ParkDao

    abstract fun parkDetailDao(): ParkDetailDao

    abstract fun parkCatalogDao(): ParkCatalogDao

    abstract fun pointOfInterestDao(): PointOfInterestDao

    abstract fun relatedPoiCollectionsDao(): RelatedPOICollectionsDao

    abstract fun poiAvailabilityDao(): PoiAvailabilityDao

    abstract fun restaurantHoursDao(): RestaurantHoursDao

    abstract fun scheduleDao(): ScheduleDao

    abstract fun availabilityDao(): AvailabilityDao

    abstract fun parkEventDao(): ParkEventDao
}
