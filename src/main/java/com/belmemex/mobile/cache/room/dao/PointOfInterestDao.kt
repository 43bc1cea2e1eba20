/*
 * Caches points of interest per park. Flowable reads emit again on every change to the table, the
 * single-item read joins availability data, and the blocking writes must run off the main thread.
 * replaceAll swaps a park's whole list in one transaction, so observers never see the park empty
 * between its delete and its insert.
 */
package com.belmemex.mobile.cache.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import androidx.room.Transaction
import androidx.room.Update
import com.belmemex.mobile.cache.room.model.park.PointOfInterestEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

@Dao
abstract class PointOfInterestDao {
    // Queries

    @Query("SELECT * FROM pointofinterest WHERE isExternalLink = 0 AND parkId = :parkId")
    abstract fun getAllForPark(parkId: String): Flowable<List<PointOfInterestEntity>>

    /**
     * Unlike getAllForPark above, this keeps rows flagged as external links.
     */
    @Query("SELECT * FROM pointofinterest WHERE parkId = :parkId")
    abstract fun getAll(parkId: String): Flowable<List<PointOfInterestEntity>>

    /**
     * The query text is bound unchanged to LIKE, so callers add their own % wildcards. SQLite's
     * LIKE ignores case for ASCII letters, and results are sorted by title.
     */
    @Query("SELECT * FROM pointofinterest WHERE parkId = :parkId AND title LIKE :query ORDER BY title")
    abstract fun filteredSearch(
        parkId: String,
        query: String
    ): Flowable<List<PointOfInterestEntity>>

    /**
     * The LEFT OUTER JOIN keeps a point of interest that has no availability row and leaves those
     * availability columns null. If several availability rows match, the Single takes the first.
     */
    @Query(
        "SELECT " +
                "pointofinterest.poiId, pointofinterest.parkId, pointofinterest.cmsStructuredDescription, " +
                "pointofinterest.priorityListing, pointofinterest.shortDescription, pointofinterest.highlights, title, description, type, gpsNorth, " +
                "gpsWest, imageUrl, shareUrl, latitude, longitude, locationId, bufferRadius, " +
                "isExternalLink, isPublicListing, galleryIndex, cmsBodyCopy, " +
                "pointofinterest.categories, pointofinterest.tags, pointofinterest.isTemporarilyClosed, pointofinterest.imageGallery, " +
                "pointofinterestavailability.availabilityId, pointofinterestavailability.ticketLabel, " +
                "pointofinterestavailability.ticketUrl, pointofinterestavailability.waitTime, " +
                "pointofinterestavailability.dataWarning, pointofinterestavailability.available, pointofinterestavailability.timeStamp " +
                "FROM pointofinterest LEFT OUTER JOIN pointofinterestavailability ON pointofinterest.poiId = pointofinterestavailability.poiId " +
                "WHERE pointofinterest.parkId = :parkId AND pointofinterest.poiId = :pointOfInterestId"
    )
    abstract fun getPointOfInterest(
        parkId: String,
        pointOfInterestId: String
    ): Single<PointOfInterestEntity>

    // Mutations

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(pointOfInterestList: List<PointOfInterestEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(pointOfInterest: PointOfInterestEntity): Completable

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateEntries(pointOfInterestList: List<PointOfInterestEntity>)

    @Delete
    abstract fun delete(pointOfInterest: PointOfInterestEntity)

    /**
     * Clears the rows of every park; the overload below limits the delete to one park.
     */
    @Query("DELETE FROM pointofinterest")
    abstract fun deleteAll()

    @Query("DELETE FROM pointofinterest where parkId = :parkId")
    abstract fun deleteAll(parkId: String)

    @RewriteQueriesToDropUnusedColumns
    @Transaction
    open fun replaceAll(parkId: String, pointOfInterestList: List<PointOfInterestEntity>) {
        // Deleting first drops rows for this park that the new list no longer contains, which the
        // REPLACE insert alone would keep.
        this.deleteAll(parkId)
        this.insertAll(pointOfInterestList)
    }
}
