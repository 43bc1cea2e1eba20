/*
 * Loads brand details with their park list, either from the network or from the local Room cache.
 * getBrand reads the last-refresh time under LAST_V2_BRAND_REFRESH_TIME to decide which source to
 * use. The network path saves the brand and its parks into the cache before returning them. The
 * cache path rebuilds the same domain model from those stored rows.
 */
package com.belmemex.mobile.data.repository

import android.content.SharedPreferences

import com.belmemex.mobile.cache.room.CacheDatabase
import com.belmemex.mobile.cache.room.model.v2.V2BrandEntity
import com.belmemex.mobile.cache.room.model.v2.V2ParkIndexEntity
import com.belmemex.mobile.data.utils.CoralResponseMapper
import com.belmemex.mobile.data.utils.DataStaleness
import com.belmemex.mobile.data.utils.getStaleness
import com.belmemex.mobile.domain.common.flatMapResult
import com.belmemex.mobile.domain.common.mapResult
import com.belmemex.mobile.domain.model.v2.ParkId
import com.belmemex.mobile.domain.model.v2.V2BrandDetails
import com.belmemex.mobile.domain.model.v2.V2ParkIndex
import com.belmemex.mobile.domain.repository.v2.BrandsRepositoryV2
import com.belmemex.mobile.remote.v2.BrandsApi

import dagger.Lazy

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class DefaultBrandsRepositoryV2 @Inject constructor(
    cacheDatabase: CacheDatabase,
    private val sharedPreferences: Lazy<SharedPreferences>,
    private val brandsApi: BrandsApi,
    private val coralResponseMapper: CoralResponseMapper
) : BrandsRepositoryV2 {

    /**
     * Both DAOs are fetched once at construction and shared by the network path, which writes, and
     * the cache path, which reads.
     */
    private val brandsDao = cacheDatabase.brandsDao()
    private val parksDao = cacheDatabase.parkDao()

    /**
     * A refresh two days old counts as stale, so it goes to the API. One twelve hours old reads
     * the database unless forceRefresh is set.
     */
    override fun getBrand(forceRefresh: Boolean): Single<Result<V2BrandDetails>> {
        // Stale after one day, expired after one week
        return getStaleness(
            sharedPreferences,
            LAST_V2_BRAND_REFRESH_TIME,
            DataStaleness.ONE_DAY,
            DataStaleness.ONE_WEEK
        )
            .flatMap { staleness ->
                if (staleness.isStale || staleness.isExpired || forceRefresh) {
                    getBrandApi(forceRefresh)
                } else {
                    getBrandDatabase()
                }
            }
    }

    private fun getBrandApi(forceRefresh: Boolean): Single<Result<V2BrandDetails>> {
        // With forceRefresh the request carries "no-cache" as its cache-control value; otherwise
        // the value is null.
        val cacheControlStatement = if (forceRefresh) "no-cache" else null

        return brandsApi.getBrandDetails(
            "busch-gardens",
            cacheControlStatement
        ).flatMap {
            coralResponseMapper.mapToResult(it)
        }.flatMapResult {
            val brandEntity = V2BrandEntity(it.brandId, it.brandName)

            val parksIndexEntities = it.parks.map {
                V2ParkIndexEntity(
                    it.parkId,
                    it.parkName,
                    it.brandId,
                    it.citySlug
                )
            }

            // The brand row is inserted before the park rows, and success is emitted only after
            // both writes complete. A failed insert errors the Single.
            brandsDao.insert( brandEntity)
                .andThen(parksDao.v2InsertAll(parksIndexEntities))
                .toSingleDefault(Result.success(it))
        }.mapResult {
            val parks = it.parks.map { V2ParkIndex(ParkId(it.parkId), it.parkName, it.citySlug, it.brandId) }
            V2BrandDetails(it.brandId, it.brandName, parks)
        }
    }

    private fun getBrandDatabase(): Single<Result<V2BrandDetails>> {
        // Park ids come back via ParkId.fromString here, where the API path builds ParkId
        // directly. Database errors surface as Single errors, not as Result failures.
        return parksDao.v2GetAllParks()
            .map { v2ParkIndexEntities: List<V2ParkIndexEntity> ->
                v2ParkIndexEntities.map { V2ParkIndex(ParkId.fromString(it.parkId), it.parkName, it.citySlug, it.brandId) }
            }.flatMap {parks: List<V2ParkIndex> ->
                brandsDao.getBrand().map { V2BrandDetails(it.brandId, it.name, parks) }
            }.map { Result.success(it) }
    }

    companion object {
        /**
         * Preference key that getStaleness reads the last refresh time from.
         */
        const val LAST_V2_BRAND_REFRESH_TIME = "LAST_V2_BRAND_REFRESH_TIME_KEY"
    }
}
