/*
 * Serves park availability for a date range by reading cached Room rows and then calling the
 * remote API. When the API returns entries, they replace the park's cached rows; otherwise the
 * cached rows are returned. Remote items go through one mapper into entities tagged with a fixed
 * source, and entities go through a second mapper into domain indices in the start date's zone.
 * Each successful refresh stores a write time in shared preferences under a key built from the
 * start date and the park. After either branch, rows dated before today are purged, and purge
 * failures are only logged.
 */
package com.belmemex.mobile.data.repository

import android.content.SharedPreferences
import androidx.core.content.edit
import com.belmemex.mobile.cache.room.CacheDatabase
import com.belmemex.mobile.cache.room.model.v2.AvailabilityIndexEntity
import com.belmemex.mobile.data.mapper.v2.availability.AvailabilityIndexCreationParams
import com.belmemex.mobile.data.mapper.v2.availability.AvailabilityIndexEntityCreationParams
import com.belmemex.mobile.data.mapper.v2.availability.AvailabilityIndexEntityMapper
import com.belmemex.mobile.data.mapper.v2.availability.AvailabilityIndexRemoteMapper
import com.belmemex.mobile.data.utils.DataStaleness
import com.belmemex.mobile.data.utils.determineDataStaleness
import com.belmemex.mobile.domain.model.v2.ParkId
import com.belmemex.mobile.domain.repository.v2.availability.AvailabilityIndex
import com.belmemex.mobile.domain.repository.v2.availability.AvailabilityRepositoryV2
import com.belmemex.mobile.remote.v2.AvailabilityApi
import com.belmemex.mobile.wrappers.reporting.SWLogger
import dagger.Lazy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject

class DefaultAvailabilityRepositoryV2 @Inject constructor(
    cacheDatabase: CacheDatabase,
    private val api: AvailabilityApi,
    private val sharedPreferences: Lazy<SharedPreferences>,
    private val availabilityIndexRemoteMapper: AvailabilityIndexRemoteMapper,
    internal val availabilityIndexEntityMapper: AvailabilityIndexEntityMapper,
    private val swLogger: SWLogger
) : AvailabilityRepositoryV2 {

    /**
     * The DAO is fetched once at construction and shared by every read, delete and insert below.
     */
    private val dao = cacheDatabase.availabilityDao()

    /**
     * Get availability for a date range from the API, falling back to the Room cache when the API returns nothing.
     */
    override fun getParkAvailability(
        parkId: ParkId,
        startDate: ZonedDateTime,
        endDate: ZonedDateTime
    ): Single<List<AvailabilityIndex>> {
        // The chain starts after the first staleness emission, or after the default with both
        // flags true if the source completes empty. The database is read before the API is called
        // in every case. An API error is not caught in this chain, so it fails the returned Single
        // after logging instead of falling back to cached rows.
        return determineDataStaleness(sharedPreferences, "AVAILABILITY_REFRESH_TIME", 0, 0)
            .first(DataStaleness(true, true))
            .flatMap { _ ->
                // Get cached availability entries from DB
                getParkAvailabilityEntitiesFromDatabase(
                    parkId,
                    startDate,
                    endDate
                )
                    .flatMap { availabilityEntitiesFromDb ->
                        // Get fresh availability from API
                        getParkAvailabilityEntitiesFromApi(
                            parkId,
                            startDate,
                            endDate,
                            false
                        )
                            .flatMap { availabilityEntitiesFromApi ->
                                // Update cache
                                if (availabilityEntitiesFromApi.isNotEmpty()) {
                                    // The park's cached rows are replaced only when the API
                                    // returns at least one entry, so an empty response never wipes
                                    // the cache. Deleting this source's rows of the park first keeps entries the
                                    // API no longer returns from surviving.
                                    dao.delete(
                                        parkId.toString(),
                                        DATABASE_SOURCE
                                    )
                                        .andThen(
                                            dao.insertAllAvailabilityIndices(
                                                availabilityEntitiesFromApi
                                            )
                                        )
                                        .andThen(
                                            commitWriteTimeForDate(
                                                startDate,
                                                parkId
                                            )
                                        )
                                        .toSingleDefault(
                                            availabilityEntitiesFromApi.mapNotNull {
                                                // Entities the mapper turns into null are dropped.
                                                // Timestamps are placed in the start date's zone, so
                                                // the end date's zone plays no part in the returned
                                                // indices.
                                                availabilityIndexEntityMapper.map(
                                                    AvailabilityIndexCreationParams(
                                                        availabilityIndexEntity = it,
                                                        zoneId = startDate.zone
                                                    )
                                                )
                                            }
                                        )
                                } else {
                                    // Reached when the API list is empty, including when every
                                    // remote item mapped to null, so the rows read before the call
                                    // are served instead.
                                    Single.just(availabilityEntitiesFromDb.mapNotNull {
                                        availabilityIndexEntityMapper.map(
                                            AvailabilityIndexCreationParams(
                                                availabilityIndexEntity = it,
                                                zoneId = startDate.zone
                                            )
                                        )
                                    })
                                }
                            }
                    }
            }
            .flatMap { availabilityIndices ->
                // Clean up availability indices that are no longer needed before returning the list.
                deleteOldAvailabilityIndices()
                    .andThen(Single.just(availabilityIndices))
            }
            .doOnError { e ->
                swLogger.record(e, swLogger)
                swLogger.logError("Error getting availability for date: ${e.message}", swLogger)
            }
    }

    private fun deleteOldAvailabilityIndices(): Completable {
        // Failures of this purge are logged and swallowed by onErrorComplete, so a cleanup error
        // never fails a request that already has its data.
        return dao.deleteAllAvailabilityIndicesBeforeToday()
            .doOnError { e ->
                swLogger.record(e, swLogger)
                swLogger.logError("Error deleting old availability indices: ${e.message}", swLogger)
            }
            .onErrorComplete()
    }

    private fun getParkAvailabilityEntitiesFromDatabase(
        parkId: ParkId,
        startDate: ZonedDateTime,
        endDate: ZonedDateTime
    ): Single<List<AvailabilityIndexEntity>> {
        // Bounds are passed as instants, so the arguments' zones only affect which moment they
        // name. Only rows tagged with this repository's source are read.
        return dao.get(
            parkId.toString(),
            startDate.toInstant(),
            endDate.toInstant(),
            DATABASE_SOURCE
        )
    }

    private fun getParkAvailabilityEntitiesFromApi(
        parkId: ParkId,
        startDate: ZonedDateTime,
        endDate: ZonedDateTime,
        forceReload: Boolean
    ): Single<List<AvailabilityIndexEntity>> {
        // ISO_INSTANT renders both bounds in UTC, whatever zone the caller used.
        return api.getAvailabilityForDateRange(
            "busch-gardens",
            parkId,
            startDate.format(DateTimeFormatter.ISO_INSTANT),
            endDate.format(DateTimeFormatter.ISO_INSTANT),
            if (forceReload) {
                "no-cache"
            } else {
                // With forceReload false, which is what the only call in this class passes, null
                // is sent in place of "no-cache".
                null
            }
        ).map { availabilityIndexRemotes ->
            availabilityIndexRemotes.mapNotNull {
                // Every mapped entity is tagged with DATABASE_SOURCE, matching the filter used by
                // the read and delete above, so rows written here are the ones those calls find.
                availabilityIndexRemoteMapper.map(
                    AvailabilityIndexEntityCreationParams(
                        parkId = parkId,
                        availabilityIndexRemote = it,
                        source = DATABASE_SOURCE
                    )
                )
            }
        }
    }

    // region Refresh logic
    private fun buildRefreshKey(
        date: ZonedDateTime,
        parkId: ParkId
    ): String {
        // The date part is formatted in the date's own zone, so two ZonedDateTimes naming the same
        // instant in different zones can yield different keys. For example, local midnight in one
        // zone may fall on the previous day in another. The fallback keeps key building from
        // throwing.
        val datePart = runCatching {
            date.format(DateTimeFormatter.ISO_LOCAL_DATE)
        }.getOrElse {
            date.toString()
        }

        val parkKey = parkId.toString()
        // A start date whose local date formats as yyyy-MM-dd and a park whose toString is "p1"
        // gives "AVAILABILITY_REFRESH_TIMEyyyy-MM-dd:p1". The prefix matches the base key passed
        // to the staleness check.
        return "AVAILABILITY_REFRESH_TIME$datePart:$parkKey"
    }

    /**
     * The write runs at subscription, not at call time. commit = true writes synchronously on the
     * subscribing thread, so the key is persisted before the chain completes. Only the start date
     * is part of the key, so ranges sharing a start date and park share one write time.
     */
    private fun commitWriteTimeForDate(date: ZonedDateTime, parkId: ParkId): Completable {
        return Completable.fromAction {
            sharedPreferences.get().edit(commit = true) {
                putLong(buildRefreshKey(date, parkId), System.currentTimeMillis())
            }
        }
    }

    /**
     * Removes the single key that commitWriteTimeForDate writes for the same date and park. The
     * date must be in the same zone for the key to match.
     */
    private fun clearWriteTimeForDate(date: ZonedDateTime, parkId: ParkId): Completable {
        return Completable.fromAction {
            sharedPreferences.get().edit(commit = true) {
                remove(buildRefreshKey(date, parkId))
            }
        }
    }

    private fun clearAllWriteTimes(): Completable {
        return Completable.fromAction {
            // Keys are collected from a snapshot of all entries before editing. The prefix match
            // also catches the bare key used for the staleness check and any other key that starts
            // with it.
            val keysToRemove = sharedPreferences.get().all.keys.filter { key ->
                key.startsWith("AVAILABILITY_REFRESH_TIME")
            }
            sharedPreferences.get().edit(commit = true) {
                keysToRemove.forEach { key ->
                    remove(key)
                }
            }
        }
    }
    // endregion

    companion object {
        /**
         * Source tag written on every row inserted here and used as the filter for reads and
         * deletes, so rows of the same park under other sources are left alone by these calls.
         */
        private const val DATABASE_SOURCE = "ParkAvailability"
    }

}
