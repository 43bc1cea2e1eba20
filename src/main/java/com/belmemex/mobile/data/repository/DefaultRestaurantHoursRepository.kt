/*
 * Takes the park's current date from GetParkDate and judges staleness from a timestamp kept in
 * shared preferences per park, attraction and date. Fresh data is read from the cache. Otherwise
 * the API is called, and its rows replace the cached ones before the timestamp is written.
 * clearCacheTime removes every such timestamp.
 */
package com.belmemex.mobile.data.repository

import android.content.SharedPreferences
import com.belmemex.mobile.cache.room.CacheDatabase
import com.belmemex.mobile.data.mapper.poi.RestaurantHoursEntityMapper
import com.belmemex.mobile.data.mapper.poi.RestaurantHoursRemoteMapper
import com.belmemex.mobile.data.utils.DataStaleness
import com.belmemex.mobile.data.utils.getStaleness
import com.belmemex.mobile.domain.interactor.parks.time.GetParkDate
import com.belmemex.mobile.domain.model.park.RestaurantHours
import com.belmemex.mobile.domain.repository.RestaurantHoursRepository
import com.belmemex.mobile.remote.PointOfInterestApi
import dagger.Lazy
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate
import javax.inject.Inject

/**
 * Restaurant hours for the park's current date, kept per attraction and date in the cache and
 * fetched again once an hour; the cached hours answer when the server fails.
 */
class DefaultRestaurantHoursRepository @Inject constructor(
    cacheDatabase: CacheDatabase,
    private val poiApi: PointOfInterestApi,
    private val sharedPreferences: Lazy<SharedPreferences>,
    private val getParkDate: GetParkDate,
    private val restaurantHoursRemoteMapper: RestaurantHoursRemoteMapper,
    private val restaurantHoursEntityMapper: RestaurantHoursEntityMapper
) : RestaurantHoursRepository {
    private val dao = cacheDatabase.restaurantHoursDao()

    override fun getHoursForAttraction(parkId: String, attractionId: String): Single<List<RestaurantHours>> =
        getParkDate(parkId).flatMap { date ->
            val cacheKey = "$LAST_RESTAURANT_HOURS_REFRESH_TIME$parkId:$attractionId:$date"
            // The key is the prefix followed by "parkId:attractionId:date", so each park date has
            // its own timestamp. Only isFresh is tested here, so any other staleness triggers a
            // fetch.
            getStaleness(sharedPreferences, cacheKey, DataStaleness.ONE_HOUR, DataStaleness.ONE_DAY)
                .flatMap { staleness ->
                    if (staleness.isFresh) {
                        dao.getHoursForAttraction(attractionId, date.toString())
                    } else {
                        // If the fetch or the save fails, the cached rows for the date answer
                        // instead, possibly an empty list. The timestamp isn't written, so the
                        // next call tries the API again.
                        getHoursFromApi(parkId, attractionId, date, cacheKey)
                            .onErrorResumeNext { dao.getHoursForAttraction(attractionId, date.toString()) }
                    }
                }
        }.map { entities -> entities.mapNotNull { restaurantHoursEntityMapper.map(it) } }

    /**
     * Requests one attraction, with the same start and end date; entries missing a field are
     * dropped before storing.
     */
    private fun getHoursFromApi(parkId: String, attractionId: String, date: LocalDate, cacheKey: String) =
        poiApi.getRestaurantHours(parkId, date.toString(), date.toString(), attractionId)
            .map { remotes -> remotes.mapNotNull { restaurantHoursRemoteMapper.map(it) } }
            .doOnSuccess { entities ->
                dao.replaceHoursForAttraction(attractionId, date.toString(), entities)
                // Written only after the rows are replaced; commit writes synchronously before the
                // Single succeeds.
                sharedPreferences.get().edit().putLong(cacheKey, System.currentTimeMillis()).commit()
            }

    /**
     * Cached rows are kept; only the timestamps that getStaleness reads are removed.
     */
    override fun clearCacheTime() {
        val editor = sharedPreferences.get().edit()
        // Keys are read from the live preferences, while the removals are gathered in one editor
        // and written by the single commit.
        sharedPreferences.get().all.keys
            .filter { it.startsWith(LAST_RESTAURANT_HOURS_REFRESH_TIME) }
            .forEach { editor.remove(it) }
        editor.commit()
    }

    companion object {
        const val LAST_RESTAURANT_HOURS_REFRESH_TIME = "LAST_RESTAURANT_HOURS_REFRESH_TIME_KEY_"
    }
}
