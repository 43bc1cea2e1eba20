/*
 * Serves a park's points of interest and their availability, choosing for each call between Room
 * tables and the remote API. The choice rests on refresh timestamps kept in SharedPreferences
 * under a key prefix plus the park id. Most public reads first resolve staleness from those
 * timestamps, then route to a cache-only, API-only or mixed pipeline. API paths write fetched rows
 * back through the DAOs and stamp the matching key, which the next staleness check reads. POI and
 * availability lists are fetched separately and joined by parkAvailabilityMerge. Some reads emit
 * Resource values with a status and cache flag, others emit Kotlin Result.
 */
package com.belmemex.mobile.data.repository

import android.content.SharedPreferences

import com.belmemex.mobile.cache.room.CacheDatabase
import com.belmemex.mobile.cache.room.model.park.PoiAvailabilityEntity
import com.belmemex.mobile.cache.room.model.park.PointOfInterestEntity
import com.belmemex.mobile.cache.room.model.v2.AvailabilityIndexEntity
import com.belmemex.mobile.data.mapper.maps.PointOfInterestEntityMapper
import com.belmemex.mobile.data.mapper.maps.cache.PointOfInterestResponseMapper
import com.belmemex.mobile.data.mapper.v2.availability.AvailabilityIndexEntityCreationParams
import com.belmemex.mobile.data.mapper.v2.availability.AvailabilityIndexEntityMapper
import com.belmemex.mobile.data.mapper.v2.availability.AvailabilityIndexRemoteMapper
import com.belmemex.mobile.data.utils.CoralResponseMapper
import com.belmemex.mobile.data.utils.DataStaleness
import com.belmemex.mobile.data.utils.determineDataStaleness
import com.belmemex.mobile.data.utils.getStaleness
import com.belmemex.mobile.domain.Resource
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.common.doOnSuccessResult
import com.belmemex.mobile.domain.common.flatMapResult
import com.belmemex.mobile.domain.common.mapResult
import com.belmemex.mobile.domain.model.park.PoiAvailability
import com.belmemex.mobile.domain.model.park.PoiId
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.domain.model.v2.ParkId
import com.belmemex.mobile.domain.repository.PointOfInterestRepository
import com.belmemex.mobile.domain.repository.RestaurantHoursRepository
import com.belmemex.mobile.domain.repository.v2.availability.AvailabilityIndex
import com.belmemex.mobile.remote.PointOfInterestApi
import com.belmemex.mobile.remote.model.park.ParkAvailabilityResponse
import com.belmemex.mobile.wrappers.reporting.SWLogger
import com.belmemex.mobile.wrappers.reporting.safeMessage

import dagger.Lazy

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction

import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date

import javax.inject.Inject

/**
 * Implements the domain repository over three DAOs, the POI API and a lazily resolved
 * SharedPreferences, which is only touched when a timestamp is read or written.
 */
class DefaultPointOfInterestRepository @Inject constructor(
    cacheDatabase: CacheDatabase,
    private val poiApi: PointOfInterestApi,
    private val hoursRepository: RestaurantHoursRepository,
    private val sharedPreferences: Lazy<SharedPreferences>,
    private val pointOfInterestEntityMapper: PointOfInterestEntityMapper,
    private val pointOfInterestResponseMapper: PointOfInterestResponseMapper,
    private val availabilityIndexRemoteMapper: AvailabilityIndexRemoteMapper,
    internal val availabilityIndexEntityMapper: AvailabilityIndexEntityMapper,
    private val parkAvailabilityResponseMapper: Mapper<ParkAvailabilityResponse, List<PoiAvailabilityEntity>>,
    private val poiAvailabilityEntityMapper: Mapper<PoiAvailabilityEntity, PoiAvailability>,
    private val coralResponseMapper: CoralResponseMapper,
    private val swLogger: SWLogger
) : PointOfInterestRepository {
    /**
     * The DAOs are taken from the database once at construction and shared by every pipeline
     * below.
     */
    private val pointOfInterestDao = cacheDatabase.pointOfInterestDao()
    private val availabilityDao = cacheDatabase.availabilityDao()
    private val poiAvailabilityDao = cacheDatabase.poiAvailabilityDao()

    /**
     * Joins a POI resource with an availability resource. LOADING on either side wins over ERROR,
     * and ERROR wins over SUCCESS: POIs LOADING with availability ERROR gives LOADING, while POIs
     * SUCCESS with availability ERROR gives ERROR.
     */
    private val parkAvailabilityMerge =
        BiFunction<Resource<List<PointOfInterest>>,
                Resource<List<PoiAvailability>>, Resource<List<PointOfInterest>>> { poisResource, availabilityResource ->
            var status = Resource.Status.SUCCESS
            // No branch matches when both sides are SUCCESS, so the status stays at its SUCCESS
            // default.
            when {
                poisResource.status == Resource.Status.LOADING || availabilityResource.status == Resource.Status.LOADING ->
                    status = Resource.Status.LOADING
                // This branch is reached only when neither side is LOADING.
                poisResource.status == Resource.Status.ERROR || availabilityResource.status == Resource.Status.ERROR ->
                    status = Resource.Status.ERROR
            }
            // merge
            poisResource.data?.let { pois ->
                availabilityResource.data?.forEach { availability ->
                    pois.firstOrNull { it.id == availability.itemId }?.availability = availability
                }
            }
            // The merge mutates the POI objects in place. Availability entries with no matching
            // POI id are dropped, and a null POI list stays null. fromCache is true only when both
            // sides say true; a null flag counts as false.
            return@BiFunction Resource(
                data = poisResource.data,
                status = status,
                fromCache = poisResource.fromCache == true && availabilityResource.fromCache == true
            )
        }

    /**
     * Recomputed on every read as the local date in the system zone, in LocalDate's ISO yyyy-MM-dd
     * form. As a default argument below it is evaluated at each call.
     */
    private val todayDate: String
        get() = Date().toInstant().atZone(ZoneId.systemDefault()).toLocalDate().toString()

    /**
     * Entity-level read returning Result. forceReload is passed only to the API call's
     * cache-control header, so on its own it does not send a fresh cache to the API.
     */
    override fun getAllPointsOfInterest(parkId: ParkId, forceReload: Boolean): Flowable<Result<List<PointOfInterest>>> {
        // The same key is stamped by the API paths, so one successful fetch makes later calls read
        // the database until the five-minute threshold passes.
        val cacheKey = LAST_ALL_POI_REFRESH_TIME + parkId
        return determineDataStaleness(
            sharedPreferences = sharedPreferences,
            key = cacheKey,
            staleThresholdMillis = DataStaleness.FIVE_MINUTES,
            expiredThresholdMillis = DataStaleness.ONE_WEEK
        ).flatMap { staleness ->
            when {
                // Both stale and expired go to the API. Whichever branch runs, its entities are
                // mapped to domain POIs by mapResult.
                staleness.isStale || staleness.isExpired -> getAllPointsOfInterestFromApi(
                    parkId = parkId,
                    forceReload = forceReload,
                    cacheKey = cacheKey
                )
                else -> getAllPointsOfInterestFromDatabase(parkId)
            }.toFlowable().mapResult { pointOfInterestEntityMapper.mapList(it) }
        }
    }

    /**
     * Resource-level read that also passes the list through withHours, using the hours repository.
     */
    override fun getAllPointsOfInterest(
        parkId: String,
        includeAvailability: Boolean,
        forceReload: Boolean
    ): Flowable<Resource<List<PointOfInterest>>> {
        val poiStaleness = determineDataStaleness(
            sharedPreferences = sharedPreferences,
            key = LAST_ALL_POI_REFRESH_TIME + parkId,
            staleThresholdMillis = DataStaleness.FIVE_MINUTES,
            expiredThresholdMillis = DataStaleness.ONE_WEEK
        )

        // Without availability, fresh data is read entirely from the database. Otherwise both
        // lists are fetched from the API, with the cached list shown first only when the POI stamp
        // has expired.
        val flowable = if (!includeAvailability) {
            poiStaleness.flatMap { staleness ->
                when {
                    // forceReload bypasses staleness here, unlike the Result-returning overload.
                    forceReload || staleness.isStale || staleness.isExpired -> getAllPointsOfInterestAndAvailabilityFromApi(
                        ParkId(parkId),
                        staleness.isExpired
                    )
                    else -> getAllPointsOfInterestAndAvailabilityFromDatabase(ParkId(parkId))
                        .toFlowable()
                }
            }
        } else {
            // Availability is checked against its own key with both thresholds at zero.
            val availabilityStaleness = determineDataStaleness(
                sharedPreferences = sharedPreferences,
                key = LAST_PARK_AVAILABILITY_REFRESH_TIME + parkId,
                staleThresholdMillis = 0L,
                expiredThresholdMillis = 0L
            )
            // zip pairs the n-th staleness emission of each source, so one combined decision is
            // made per pair. The Boolean is true only when both stamps are stale or expired.
            Flowable.zip(poiStaleness, availabilityStaleness,
                BiFunction<DataStaleness, DataStaleness, Triple<DataStaleness, DataStaleness, Boolean>>
                { poiStaleness, availStaleness ->
                    Triple(poiStaleness, availStaleness, (poiStaleness.isStale || poiStaleness.isExpired)
                            && (availStaleness.isStale || availStaleness.isExpired)
                    )
                })
                .flatMap { (poiStaleness, availStaleness, bothStale) ->
                    when {
                        // When both are stale or the caller forces a reload, both lists come from
                        // the API. The cached list is shown first if either stamp has expired.
                        // Otherwise POIs come from the database while availability is always
                        // requested from the API.
                        forceReload || bothStale -> getAllPointsOfInterestAndAvailabilityFromApi(
                            parkId = ParkId(parkId),
                            showCache = poiStaleness.isExpired || availStaleness.isExpired
                        )
                        else -> getAllPointsOfInterestFromDatabaseAndAvailabilityFromApi(
                            parkId = ParkId(parkId)
                        )
                    }
                }
        }

        // Both branches end in the same hours step.
        return flowable.withHours(parkId, hoursRepository)
    }

    /**
     * Date-specific variant. The date goes to the POI call and, on the full-API path, to the
     * availability call; the forceReload argument is not read in this method.
     */
    override fun getAllPointsOfInterestForDate(parkId: String, includeAvailability: Boolean, forceReload: Boolean, date: String ): Flowable<Resource<List<PointOfInterest>>> {

        // Uses the same POI key as the undated reads, so a fetch for any date also refreshes the
        // stamp for this one.
        val poiStaleness = determineDataStaleness(
            sharedPreferences = sharedPreferences,
            key = LAST_ALL_POI_REFRESH_TIME + parkId,
            staleThresholdMillis = DataStaleness.FIVE_MINUTES,
            expiredThresholdMillis = DataStaleness.ONE_WEEK
        )
        // Without availability, a stale stamp fetches only the dated POI list, while a fresh stamp
        // reads both POIs and cached availability from the database.
        val flowable = if (!includeAvailability) {
            poiStaleness.flatMap { staleness ->
                when {
                    // On this path availability is not requested, so each POI keeps whatever
                    // availability the mapper gave it.
                    staleness.isStale || staleness.isExpired ->
                    {

                        getAllPointsOfInterestFromApi(
                        parkId = ParkId(parkId),
                        date = date
                        ).toFlowable()
                    }
                    else -> getAllPointsOfInterestAndAvailabilityFromDatabase(ParkId(parkId))
                        .toFlowable()
                }
            }
        } else {
            // Unlike the undated read, availability counts as expired only after five minutes. A
            // stale threshold of zero is still passed.
            val availabilityStaleness = determineDataStaleness(
                sharedPreferences = sharedPreferences,
                key = LAST_PARK_AVAILABILITY_REFRESH_TIME + parkId,
                staleThresholdMillis = 0L,
                expiredThresholdMillis = DataStaleness.FIVE_MINUTES
            )

            // Pairs the POI and availability staleness as in the undated read.
            Flowable.zip(poiStaleness, availabilityStaleness,
                BiFunction<DataStaleness, DataStaleness, Triple<DataStaleness, DataStaleness, Boolean>>
                { poiStaleness, availStaleness ->
                    Triple(poiStaleness, availStaleness, (poiStaleness.isStale || poiStaleness.isExpired)
                            && (availStaleness.isStale || availStaleness.isExpired)
                    )
                })
                .flatMap { (poiStaleness, availStaleness, bothStale) ->
                    when {
                        // The condition reduces to: availability stale, or both stamps stale or
                        // expired. The full-API path always shows the cached list first. Otherwise
                        // database POIs are paired with undated API availability, and cached
                        // availability is emitted too when its stamp has expired.
                        bothStale || availStaleness.isStale -> getAllPointsOfInterestAndAvailabilityFromApi(
                            parkId = ParkId(parkId),
                            showCache = true,
                            date = date
                        )
                        else -> getAllPointsOfInterestFromDatabaseAndAvailabilityFromApi(
                            parkId = ParkId(parkId),
                            showAvailabilityCache = availStaleness.isExpired
                        )
                    }
                }
        }
        // The hours step applies to every branch's output.
        return flowable.withHours(parkId, hoursRepository)
    }

    /**
     * Fetches POIs and availability for one date in parallel and merges them. Because date always
     * has a value here, availability always goes through the dated endpoint.
     */
    private fun getAllPointsOfInterestAndAvailabilityFromApi(
        parkId: ParkId,
        showCache: Boolean = false,
        date: String = this.todayDate,
    ): Flowable<Resource<List<PointOfInterest>>> {

        // Both API singles turn failures into ERROR resources, so zip still gets two items and the
        // merged status carries the error.
        val poisFromApi = this.getAllPointsOfInterestFromApi(parkId, date)
        val availabilityFromApi = this.getAllParkAvailabilityFromApi(parkId, date)

        return Single.zip(
            poisFromApi, availabilityFromApi, parkAvailabilityMerge
        ).run {
            // With showCache the subscriber first sees the cached list marked LOADING and
            // fromCache, then the merged API result.
            if (showCache) {
                val databasePois = this@DefaultPointOfInterestRepository.getAllPointsOfInterestFromDatabase(parkId, pendingApiLoad = true)
                // Both run at once; the cached LOADING list is emitted before the API result, so a
                // slow cache read never replaces fresh data. An error in one does not cancel the other.
                Single.concatArrayEagerDelayError<Resource<List<PointOfInterest>>>(databasePois, this)
            } else {
                // Without the cached list, the single API result is the only emission.
                toFlowable()
            }
        }
    }

    /**
     * POIs always come from the database with SUCCESS status; only availability goes to the API.
     */
    private fun getAllPointsOfInterestFromDatabaseAndAvailabilityFromApi(
        parkId: ParkId,
        showAvailabilityCache: Boolean = false
    ): Flowable<Resource<List<PointOfInterest>>> {
        val databasePois = getAllPointsOfInterestFromDatabase(parkId = parkId, pendingApiLoad = false)
        // With showAvailabilityCache, two merged lists are emitted: one with cached availability
        // marked LOADING and one with API availability. mergeDelayError emits them as each
        // completes, so their order depends on timing. databasePois is subscribed once per zip, so
        // the POI table is read twice.
        return if (showAvailabilityCache) {
            val dbAvailabilityCache =
                getAllParkAvailabilityFromDatabase(parkId = parkId, pendingApiLoad = true)
            val availabilityApi = getAllParkAvailabilityFromApi(parkId = parkId)

            Single.mergeDelayError(
                Single.zip(databasePois, availabilityApi, parkAvailabilityMerge),
                Single.zip(databasePois, dbAvailabilityCache, parkAvailabilityMerge)
            )
        } else {
            // With showAvailabilityCache false, a single merged result is emitted.
            val availabilityApi = getAllParkAvailabilityFromApi(parkId = parkId)
            Single.zip(databasePois, availabilityApi, parkAvailabilityMerge)
                .toFlowable()
        }
    }

    /**
     * Both reads use SUCCESS status, so the merged resource is SUCCESS with fromCache true.
     */
    private fun getAllPointsOfInterestAndAvailabilityFromDatabase(parkId: ParkId): Single<Resource<List<PointOfInterest>>> {
        return Single.zip(
            getAllPointsOfInterestFromDatabase(parkId, pendingApiLoad = false),
            getAllParkAvailabilityFromDatabase(parkId, pendingApiLoad = false),
            parkAvailabilityMerge
        )
    }

    /**
     * Dated POI fetch returning a Resource. API failures are logged and become an ERROR resource
     * with null data, never an error signal.
     */
    private fun getAllPointsOfInterestFromApi(parkId: ParkId, date: String = this.todayDate): Single<Resource<List<PointOfInterest>>> {
        return poiApi.getAllPoiForDate(parkId = parkId.value, searchDate = date, cacheControl = null)
            .map { remotePoiList ->
                pointOfInterestResponseMapper.configureParkId(parkId)
                // configureParkId sets state on the shared mapper and must run before map. Items
                // the mapper returns null for are dropped.
                remotePoiList.mapNotNull { pointOfInterestResponseMapper.map(it) }
            }.doOnSuccess { poiEntities ->
                commitLastRetrievalTime(LAST_ALL_POI_REFRESH_TIME + parkId)
                // The stamp is written even for an empty response, but the table is replaced only
                // when rows arrived. An empty reply therefore keeps the old rows and marks them
                // fresh.
                if (poiEntities.isNotEmpty()) {
                    pointOfInterestDao.replaceAll(parkId.toString(), poiEntities)
                }
            }.map { poiEntities ->
                Resource.success(pointOfInterestEntityMapper.mapList(poiEntities))
            }.onErrorReturn { it: Throwable ->
                val message = it.safeMessage()
                // safeMessage is used for both the log and the resource message.
                swLogger.logError("Failed to get POIs from API: $message", this)
                Resource.error<List<PointOfInterest>>(null, message)
            }
    }

    /**
     * Undated fetch returning Result entities. forceReload becomes a no-cache header; the response
     * is unwrapped into a Result by coralResponseMapper.
     */
    private fun getAllPointsOfInterestFromApi(
        parkId: ParkId,
        forceReload: Boolean,
        cacheKey: String
    ): Single<Result<List<PointOfInterestEntity>>> {
        // Unlike the dated fetch, this path has no onErrorReturn of its own.
        return poiApi.getAllPoi(parkId = parkId.value, cacheControl = if (forceReload) "no-cache" else null)
            .flatMap { coralResponseMapper.mapToResult(it) }
            .mapResult { remotePoiList ->
                pointOfInterestResponseMapper.configureParkId(parkId)
                // The mapper's park id is set before mapping, as in the dated fetch.
                remotePoiList.mapNotNull { pointOfInterestResponseMapper.map(it) }
            }.doOnSuccessResult { poiEntities ->
                pointOfInterestDao.deleteAll(parkId.toString())
                pointOfInterestDao.insertAll(poiEntities)
                commitLastRetrievalTime(cacheKey)
            }
    }

    /**
     * A null date uses the undated endpoint with parkId.value, and any other date uses the dated
     * one with parkId.toString().
     */
    private fun getAllParkAvailabilityFromApi(
        parkId: ParkId,
        date: String? = null
    ): Single<Resource<List<PoiAvailability>>> {
        return if(date != null)
        {
            // Both branches map the response to entities before the shared steps below.
            poiApi.getParkAvailabilityForDate(
                parkId = parkId.toString(),
                searchDate = date)
                .map(parkAvailabilityResponseMapper::map)
        }
        else
        {   poiApi.getParkAvailability(parkId = parkId.value)
            .map(parkAvailabilityResponseMapper::map)
        }.doOnSuccess { availabilityEntities ->
                commitLastRetrievalTime(LAST_PARK_AVAILABILITY_REFRESH_TIME + parkId)
                // As with POIs, the stamp is written on every success and the table replaced only
                // for a non-empty list. Failures become an ERROR resource carrying
                // localizedMessage, without logging.
                if (availabilityEntities.isNotEmpty()) {
                    poiAvailabilityDao.replaceAllPoiAvailability(
                        parkId.toString(),
                        availabilityEntities
                    )
                }
            }.map { availabilityEntities ->
                Resource.success(poiAvailabilityEntityMapper.mapList(availabilityEntities))
            }.onErrorReturn {
                Resource.error<List<PoiAvailability>>(null, it.localizedMessage)
            }
    }

    /**
     * firstOrError takes only the first emission of the DAO query and then stops listening.
     * pendingApiLoad marks the data LOADING to signal that an API result will follow.
     */
    private fun getAllPointsOfInterestFromDatabase(parkId: ParkId, pendingApiLoad: Boolean): Single<Resource<List<PointOfInterest>>> {
        return pointOfInterestDao.getAll(parkId.toString())
            .map { queryResults ->
                Resource(
                    data = pointOfInterestEntityMapper.mapList(queryResults),
                    status = if (pendingApiLoad) Resource.Status.LOADING else Resource.Status.SUCCESS,
                    fromCache = true
                )
            }.firstOrError()
    }

    /**
     * Entity read used when the POI stamp is fresh. An empty table yields a failure Result rather
     * than an empty success, and there is no fallback to the API.
     */
    private fun getAllPointsOfInterestFromDatabase(parkId: ParkId): Single<Result<List<PointOfInterestEntity>>> {
        return pointOfInterestDao.getAllForPark(parkId.toString())
            .map {
                // An empty list is the only case turned into a failure.
                if (it.isEmpty()) {
                    Result.failure(Exception("No points of interest found"))
                } else {
                    Result.success(it)
                }
            }.firstOrError()
    }

    /**
     * Reads cached availability for the park, with the same status rule and first-emission
     * behaviour as the POI read.
     */
    private fun getAllParkAvailabilityFromDatabase(
        parkId: ParkId,
        pendingApiLoad: Boolean
    ): Single<Resource<List<PoiAvailability>>> {
        return poiAvailabilityDao.getAllParkAvailability(parkId.toString())
            .map { queryResults ->
                Resource(
                    data = poiAvailabilityEntityMapper.mapList(queryResults),
                    status = if (pendingApiLoad) Resource.Status.LOADING else Resource.Status.SUCCESS,
                    fromCache = true
                )
            }.firstOrError()
    }

    /**
     * Single-POI read. When not forced and fresh, only the database row is emitted. For dining
     * POIs with a non-blank attraction id, each emitted POI is combined with that attraction's
     * hours.
     */
    override fun getPointOfInterest(parkId: ParkId, pointOfInterestId: PoiId, forceReload: Boolean): Flowable<Result<PointOfInterest>> {
        return getStaleness(
            sharedPreferences,
            key = LAST_ALL_POI_REFRESH_TIME + parkId.toString(),
            staleThresholdMillis = DataStaleness.FIVE_MINUTES,
            expiredThresholdMillis = DataStaleness.ONE_WEEK
        ).toFlowable()
            .flatMap { staleness ->
                when {
                    // When stale or forced, the cached row is emitted first and the API row follows.
                    forceReload || staleness.isStale || staleness.isExpired -> mergedSinglePoiRetrieval(
                        parkId,
                        pointOfInterestId
                    )
                    else -> pointOfInterestDao
                        .getPointOfInterest(parkId.toString(), pointOfInterestId.toString())
                        .map(PoiEntityToResult).toFlowable()
                }
            }
            .mapResult { it -> pointOfInterestEntityMapper.map(it) }
            .flatMapResult { poi ->
                val dataFlowable = if (poi.isDiningType && !poi.attractionId.isNullOrBlank()) {
                    // A failure fetching hours falls back to the POI unchanged, so hours never
                    // turn a POI result into an error.
                    hoursRepository.getHoursForAttraction(parkId.toString(), poi.attractionId ?: "")
                        .map(PointOfInterestHoursUpdater(poi))
                        .onErrorReturnItem(poi)
                        .toFlowable()
                } else Flowable.just(poi)

                // Every POI that reaches this step is wrapped as a success.
                dataFlowable.map { poiResult -> Result.success(poiResult) }
            }
    }

    /**
     * Builds the API request once and uses it both as the database fallback and as the follow-up
     * emission.
     */
    private fun mergedSinglePoiRetrieval(parkId: ParkId, pointOfInterestId: PoiId): Flowable<Result<PointOfInterestEntity>> {
        val singleApiRequest =
            poiApi.getPoiInfo(parkId = parkId.value, poiId = pointOfInterestId.value)
                .flatMap { coralResponseMapper.mapToResult(it) }
                .mapResult {
                    // The shared mapper needs the park id before map, as in the list fetches.
                    pointOfInterestResponseMapper.configureParkId(parkId)
                    val entity =
                        pointOfInterestResponseMapper.map(it)
                    // A POI the mapper rejects is raised as an exception naming the id rather than
                    // passed on as null.
                    if (entity == null) {
                        throw Exception("Invalid data for $pointOfInterestId")
                    }
                    // blockingAwait holds the emitting thread until the row is stored, so the API
                    // result goes downstream only after the database has it.
                    entity
                }.doOnSuccessResult { poiEntity ->
                    pointOfInterestDao.insert(poiEntity).blockingAwait()
                }

        // return the current cache POI data, once complete switch to using the POI data from the api read
        // note: if no result due to cache having no POI data just return the singleApiRequest result
        return pointOfInterestDao
            .getPointOfInterest(parkId.toString(), pointOfInterestId.toString())
            .map(DatabaseCallEntityToResult)
            .onErrorResumeNext(ApiCallFallback(singleApiRequest))
            .concatWith(singleApiRequest)
    }

    /**
     * Fetches the whole park's availability for the date and keeps entries for one POI.
     */
    override fun getPoiAvailability(parkId: ParkId, pointOfInterestId: PoiId, queryDate: ZonedDateTime, forceReload: Boolean): Flowable<Result<List<AvailabilityIndex>>> {
        return this.getPoiAvailability(parkId = parkId, queryDate = queryDate, forceReload = forceReload)
            .mapResult(AvailabilityByPoiFilter(pointOfInterestId))
    }

    /**
     * Availability read for a 24-hour window with its own per-instant stamp. An expired stamp
     * calls only the API. Otherwise the cached window is emitted first, or the API result if the
     * cache read fails, and the API result always follows.
     */
    override fun getPoiAvailability(parkId: ParkId, queryDate: ZonedDateTime, forceReload: Boolean): Flowable<Result<List<AvailabilityIndex>>> {
        // The key combines the prefix with the park id and the query instant.
        val cacheKey = LAST_POI_REFRESH_TIME + parkId + "_" + queryDate.toInstant()
        // plusDays keeps the local time of day, so across a daylight-saving change the window is
        // 23 or 25 hours rather than 24.
        val endDate = queryDate.plusDays(1)
        // With an expired threshold of five minutes, a stamp older than that skips the cache
        // entirely.
        return getStaleness(sharedPreferences, key = cacheKey, staleThresholdMillis = 0, expiredThresholdMillis = DataStaleness.FIVE_MINUTES).toFlowable()
            .flatMap { staleness ->
                when {
                    // Each call below only builds a Single, and the request is sent on
                    // subscription. Entries whose availableTo is not after the query instant are
                    // removed before mapping.
                    staleness.isExpired -> getAndCachePoiAvailabilityFromApi(parkId, queryDate, endDate, cacheKey, forceReload).toFlowable()
                    else -> getPoiAvailabilityFromDatabase(parkId, queryDate, endDate)
                        .onErrorResumeNext(AvailabilityApiFallback(
                            getAndCachePoiAvailabilityFromApi(parkId, queryDate, endDate, cacheKey, forceReload)
                        )).concatWith(getAndCachePoiAvailabilityFromApi(parkId, queryDate, endDate, cacheKey, forceReload))
                }
            }.mapResult { indices ->
                indices.filter { index ->
                    index.availableTo.isAfter(queryDate.toInstant())
                }.let(AvailabilityEntitiesMapper(this, queryDate))
            }
    }

    /**
     * Fetches availability, replaces this source's rows, and resets the stamp. The fetched list is
     * returned as a success even if any database step fails.
     */
    private fun getAndCachePoiAvailabilityFromApi(
        parkId: ParkId,
        startDate: ZonedDateTime,
        endDate: ZonedDateTime,
        cacheKey: String,
        forceReload: Boolean
    ): Single<Result<List<AvailabilityIndexEntity>>> {
        // Both ends of the window are sent as UTC instants through ISO_INSTANT. forceReload
        // becomes a no-cache header.
        return poiApi.getV2PoisAvailability(
            brandId = "busch-gardens",
            parkId = parkId.toString(),
            startDate = startDate.format(DateTimeFormatter.ISO_INSTANT),
            endDate = endDate.format(DateTimeFormatter.ISO_INSTANT),
            cacheControl = if (forceReload) "no-cache" else null
        ).flatMap {
            // The response is unwrapped into a Result, and each item is mapped with the park id
            // and source tag; items the mapper rejects are dropped.
            coralResponseMapper.mapToResult(it)
        }.mapResult { availability ->
            availability.mapNotNull {
                availabilityIndexRemoteMapper.map(
                    AvailabilityIndexEntityCreationParams(
                        parkId, it, DATABASE_SOURCE))
            }
        }.flatMapResult {
            // The delete receives only the park id and source tag. The stamp is cleared before the
            // insert and written after it, so a failed insert leaves no stamp rather than an old
            // one. A failed stamp write is ignored; other failures are logged and then replaced by
            // the success item.
            availabilityDao.delete(parkId.toString(), DATABASE_SOURCE)
                .andThen(this.clearWriteTimeForDate(cacheKey))
                .andThen(availabilityDao.insertAllAvailabilityIndices(it))
                .andThen(this.commitWriteTimeForKey(cacheKey).onErrorComplete())
                .doOnError { e ->
                    swLogger.logError(message = "Failed to get POI Availability from API: ${e.safeMessage()}", this)
                }
                .toSingleDefault(Result.success(it))
                .onErrorReturnItem(Result.success(it))
        }
    }

    /**
     * Range query over the window for this source. An empty result becomes a failure, which makes
     * the caller fall back to the API.
     */
    private fun getPoiAvailabilityFromDatabase(
        parkId: ParkId,
        startDate: ZonedDateTime,
        endDate: ZonedDateTime
    ): Single<Result<List<AvailabilityIndexEntity>>> {
        return availabilityDao.get(
            parkId.toString(),
            startDate.toInstant(),
            endDate.toInstant(),
            DATABASE_SOURCE
        ).map {
            // An empty list is the only failure case here.
            if (it.isEmpty()) {
                Result.failure(Exception("No data in database"))
            } else {
                Result.success(it)
            }
        }
    }

    /**
     * Searches cached POIs only, with no staleness check or API call, and merges in cached
     * availability.
     */
    override fun filteredSearch(parkId: String, searchString: String): Single<List<PointOfInterest>> {
        // The term is wrapped in % so a LIKE pattern can match it anywhere in the text.
        val poiSearchResults = pointOfInterestDao.filteredSearch(parkId, "%$searchString%")
            .map { queryResults ->
                Resource.success(pointOfInterestEntityMapper.mapList(queryResults))
            }.firstOrError()

        // Cached availability is read with SUCCESS status, so the merge sets no LOADING flag.
        val poiAvailability = getAllParkAvailabilityFromDatabase(ParkId(parkId), pendingApiLoad = false)

        // A null merged list is turned into an empty list before the hours step.
        return Single.zip(poiSearchResults, poiAvailability, parkAvailabilityMerge)
            .map { it.data ?: emptyList() }
            .withHours(parkId, hoursRepository)
    }

    /**
     * Reuses the Resource read without availability and keeps only the listed ids, compared as
     * strings.
     */
    override fun getPointOfInterests(parkId: String, pointOfInterestIds: List<String>): Flowable<Resource<List<PointOfInterest>>> {
        return getAllPointsOfInterest(parkId, includeAvailability = false, forceReload = false)
            .map {
                // Each POI id is checked with a linear contains over the id list.
                it.copy(data = it.data?.filter { poi -> pointOfInterestIds.contains(poi.id.toString()) })
            }.filter { it.data?.isNotEmpty() == true }
            .withHours(parkId, hoursRepository)
    }

    /**
     * Deferred until subscription. commit writes synchronously on the subscribing thread.
     */
    private fun commitWriteTimeForKey(cacheKey: String): Completable {
        return Completable.fromAction {
            val editor = sharedPreferences.get().edit()
            editor.putLong(cacheKey, System.currentTimeMillis())
            editor.commit()
        }
    }

    /**
     * Deferred like the write above. Removing the key leaves no timestamp for it.
     */
    private fun clearWriteTimeForDate(cacheKey: String): Completable {
        return Completable.fromAction {
            val editor = sharedPreferences.get().edit()
            editor.remove(cacheKey)
            editor.commit()
        }
    }

    /**
     * Unlike the two Completables, this runs immediately on the calling thread, inside the
     * doOnSuccess callbacks.
     */
    private fun commitLastRetrievalTime(key: String) {
        sharedPreferences.get().edit().putLong(key, System.currentTimeMillis()).commit()
    }

    /**
     * Removes every stamp under the three prefixes for all parks and dates. Cached rows in the
     * database are left in place.
     */
    override fun clearCacheTime() {
        val editor = sharedPreferences.get().edit()

        // The whole map is read once, and removals are queued on a single editor.
        val sharedPrefsMap = sharedPreferences.get().all
        sharedPrefsMap.filterKeys {
                key -> key.startsWith(LAST_ALL_POI_REFRESH_TIME)
                || key.startsWith(LAST_PARK_AVAILABILITY_REFRESH_TIME)
                || key.startsWith(LAST_POI_REFRESH_TIME)
        }.forEach {
            entry -> editor.remove(entry.key)
        }
        // One commit applies all removals together.
        editor.commit()
    }

    companion object {
        private const val PREFS_DATE_FORMAT = "MM-dd-yyyy"
        /**
         * Tags the availability rows this repository writes, deletes and reads, so only they are
         * touched.
         */
        private const val DATABASE_SOURCE = "PoiAvailability"

        /**
         * Each key is one of these prefixes followed by the park id; the availability-window key
         * also adds an underscore and the query instant.
         */
        const val LAST_ALL_POI_REFRESH_TIME = "LAST_ALL_POI_REFRESH_TIME_KEY_"
        const val LAST_PARK_AVAILABILITY_REFRESH_TIME = "LAST_PARK_AVAILABILITY_REFRESH_TIME_KEY_"
        const val LAST_POI_REFRESH_TIME = "LAST_POI_REFRESH_TIME_KEY_"
    }

}
