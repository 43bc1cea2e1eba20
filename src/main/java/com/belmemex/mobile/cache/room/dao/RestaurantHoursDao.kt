package com.belmemex.mobile.cache.room.dao

import androidx.room.Dao

/**
 * Declared here so that CacheDatabase compiles; its queries come with the side that uses it.
 */
@Dao
interface RestaurantHoursDao
