package com.belmemex.mobile.cache.room.dao

import androidx.room.Dao

/**
 * The park catalog cache's DAO in CacheDatabase; nothing in this repository reads that cache
 * (event add-ons fetch the catalog through `GetParkCatalog`).
 */
@Dao
interface ParkCatalogDao
