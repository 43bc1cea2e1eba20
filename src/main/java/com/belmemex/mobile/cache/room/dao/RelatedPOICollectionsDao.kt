package com.belmemex.mobile.cache.room.dao

import androidx.room.Dao

/**
 * The related_poi_collections table's DAO; the events side adds the queries it calls.
 */
@Dao
abstract class RelatedPOICollectionsDao
