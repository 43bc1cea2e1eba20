package com.belmemex.mobile.data.repository

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.belmemex.mobile.cache.room.CacheDatabase
import com.belmemex.mobile.cache.room.dao.ParkDao
import com.belmemex.mobile.cache.room.dao.ParkDetailDao
import com.belmemex.mobile.cache.room.model.park.ParkDetailEntity
import com.belmemex.mobile.cache.room.model.park.ParkListingEntity
import com.belmemex.mobile.cache.room.model.v2.V2ParkDetailEntity
import com.belmemex.mobile.data.utils.CoralResponseMapper
import com.belmemex.mobile.data.utils.DataStaleness
import com.belmemex.mobile.data.utils.determineDataStaleness
import com.belmemex.mobile.data.utils.getStaleness
import com.belmemex.mobile.domain.Resource
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.common.flatMapResult
import com.belmemex.mobile.domain.common.mapResult
import com.belmemex.mobile.domain.model.park.Park
import com.belmemex.mobile.domain.model.park.ParkDetails
import com.belmemex.mobile.domain.model.park.ParkHours
import com.belmemex.mobile.domain.model.v2.ParkId
import com.belmemex.mobile.domain.model.v2.V2ParkDetails
import com.belmemex.mobile.domain.repository.ParkRepository
import com.belmemex.mobile.remote.ParkApi
import com.belmemex.mobile.remote.model.park.ParkDetailResponse
import com.belmemex.mobile.remote.model.park.ParkListingResponse
import com.belmemex.mobile.remote.model.park.V2ParkDetailResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import dagger.Lazy
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import javax.inject.Inject
import kotlin.Result

class DefaultParkRepository @Inject constructor(
  cacheDatabase: CacheDatabase,
  private val parkApi: ParkApi,
  private val sharedPreferences: Lazy<SharedPreferences>,
  private val parkEntityMapper: Mapper<ParkListingEntity, Park>,
  private val parkResponseMapper: Mapper<ParkListingResponse, ParkListingEntity>,
  internal val parkDetailEntityMapper: Mapper<ParkDetailEntity, ParkDetails>,
  private val parkDetailResponseMapper: Mapper<ParkDetailResponse, ParkDetailEntity>,
  private val v2ParkDetailEntityMapper: Mapper<V2ParkDetailEntity, V2ParkDetails>,
  private val v2ParkDetailResponseMapper: Mapper<V2ParkDetailResponse, V2ParkDetailEntity>,
  private val moshi: Moshi,
  private val coralResponseMapper: CoralResponseMapper
) : ParkRepository {

  private val parkDao = cacheDatabase.parkDao()
  private val parkDetailDao = cacheDatabase.parkDetailDao()

  override fun getAllParks(): Flowable<List<Park>> =
    determineDataStaleness(
      sharedPreferences = sharedPreferences,
      key = LAST_PARK_LISTING_REFRESH_TIME,
      DataStaleness.FIVE_MINUTES,
      DataStaleness.ONE_WEEK
    )
      .flatMap {
        // Expired is checked first, so data that is both expired and stale skips the cache and
        // waits for the API alone.
        when {
          it.isExpired -> mergedParkListingRetrieval(showCache = false)
          it.isStale -> mergedParkListingRetrieval(showCache = true)
          else -> getParkListingFromDatabase()
        }
      }

  /**
   * Retrieves data from API and local cache and merges both sources. API response is favored
   * with expired/empty cache data.
   *
   * @param showCache Flag to determine if cache should be returned before API call, or if only API
   * response should be returned.
   */
  private fun mergedParkListingRetrieval(showCache: Boolean): Flowable<List<Park>> {
    val apiResponse = getParkListingFromApi()
    return when {
      // Single.concat emits the cached list first and only then subscribes to the API, so the API
      // list always arrives after the cached one.
      showCache -> Single.concat(getParkListingFromDatabase().firstOrError(), apiResponse)
      else -> apiResponse.toFlowable()
    }
  }

  /**
   * Retrieves data from API only.
   *
   * @return Single response from API.
   */
  private fun getParkListingFromApi(): Single<List<Park>> =
    parkApi.getAllParks()
      .map { response ->
        val parkListingResponses = response.filter { it.parkId != null && it.brand == "Busch Gardens" }
        // Only a non-empty filtered list replaces the cache and updates the refresh time. An empty
        // result leaves both untouched, so the next call still sees stale or expired data, and the
        // caller gets an empty list.
        parkResponseMapper
          .mapList(parkListingResponses)
          .takeIf { it.isNotEmpty() }
          ?.let { responses ->
            commitLastParkListingRetrievalTime()
            /*
             Stored data is wiped each time an updated list arrives, so the cache only holds the
             parks of the latest list.
             */
            parkDao.deleteAll()
            // The old rows are deleted before the insert, so after this point the table holds only
            // parks from this response.
            parkDao.insertAll(responses)
            parkEntityMapper.mapList(responses)
          } ?: parkEntityMapper.mapList(emptyList())
      }

  /**
   * Retrieves data from local database only.
   *
   * @return Flowable response from local database.
   */
  private fun getParkListingFromDatabase(): Flowable<List<Park>> =
    parkDao.getAllParks().map { parkEntityMapper.mapList(it) }

  private fun commitLastParkListingRetrievalTime() {
    // commit = true writes synchronously, so the timestamp is stored before the mapped list is
    // emitted.
    sharedPreferences.get().edit(commit = true) {
      putLong(
        LAST_PARK_LISTING_REFRESH_TIME,
        System.currentTimeMillis()
      )
    }
  }

  override fun getParkDetails(
    parkId: String,
    forceReload: Boolean
  ): Flowable<Resource<ParkDetails>> =
    determineDataStaleness(
      sharedPreferences = sharedPreferences,
      key = createDetailRefreshKey(parkId),
      DataStaleness.FIVE_MINUTES,
      DataStaleness.ONE_WEEK
    )
      .flatMap(
        ParkDetailsStalenessFunction(
          forceReload,
          this,
          parkId
        )
      )

  override fun getV2ParkDetails(parkId: ParkId, forceReload: Boolean): Flowable<Result<V2ParkDetails>> =
    getStaleness(
      sharedPreferences = sharedPreferences,
      key = createV2DetailRefreshKey(parkId),
      DataStaleness.FIVE_MINUTES,
      DataStaleness.ONE_WEEK
    )
      .toFlowable()
      .flatMap {
        when {
          // forceReload skips the cache even when the data is fresh, and also sends "no-cache" to
          // the API.
          it.isExpired || forceReload -> mergedV2ParkDetailRetrieval(parkId, forceReload, showCache = false)
          it.isStale -> mergedV2ParkDetailRetrieval(parkId, forceReload, showCache = true)
          else -> getV2ParkDetailFromDatabase(parkId).toFlowable()
        }
      }

  override fun getParkDetailsForDate(
    parkId: String,
    forceReload: Boolean,
    date: LocalDate
  ): Flowable<Resource<ParkDetails>> =
    determineDataStaleness(
      sharedPreferences = sharedPreferences,
      key = createDetailRefreshKey(parkId, date),
      DataStaleness.FIVE_MINUTES,
      DataStaleness.ONE_WEEK
    )
      .flatMap(
        ParkDetailsForDateFunction(
          forceReload = forceReload,
          repository = this,
          parkId = parkId,
          date = date
        )
      )

  /**
   * Retrieves data from API and local cache and merges both sources. API response is favored
   * with expired/empty cache data.
   *
   * @param parkId ID of park we're getting details for.
   * @param showCache Flag to determine if cache should be returned before API call, or if only API
   * response should be returned.
   */
  private fun mergedV2ParkDetailRetrieval(
    parkId: ParkId,
    forceReload: Boolean,
    showCache: Boolean
  ): Flowable<Result<V2ParkDetails>> =
    getV2ParkDetailFromApi(parkId, forceReload)
      .let { apiCall ->
        when {
          // The cached value is emitted before the API result. A failed cache read is replaced by
          // the API result, so the caller still gets a value first.
          showCache ->
            getV2ParkDetailFromDatabase(parkId)
              .onErrorResumeNext { apiCall }
              .concatWith(apiCall)
          else -> apiCall.toFlowable()
        }
      }

  private fun getV2ParkDetailFromApi(parkId: ParkId, forceReload: Boolean): Single<Result<V2ParkDetails>> =
    parkApi.getV2ParkDetails(
      brandId = "busch-gardens",
      parkId = parkId.value,
      cacheControl = if (forceReload) "no-cache" else null
    ).flatMap { coralResponseMapper.mapToResult(it) }
      .mapResult { v2ParkDetailResponseMapper.map(it) }
      .flatMapResult { entity ->
        parkDetailDao.insertV2(entity)
          .andThen(saveNativeSalesChannel(entity.salesChannel))
          .andThen(
            Completable.fromAction {
              // The refresh time is written only after the entity has been inserted and the sales
              // channel saved, so a failed insert leaves the old time in place.
              sharedPreferences.get().edit(commit = true) {
                putLong(createV2DetailRefreshKey(parkId), System.currentTimeMillis())
              }
            }
          )
          .andThen(Single.just(v2ParkDetailEntityMapper.map(entity)))
          .map { Result.success(it) }
      }

  private fun getV2ParkDetailFromDatabase(parkId: ParkId): Single<Result<V2ParkDetails>> =
    parkDetailDao.getV2ParkDetails(parkId.toString())
      .map { Result.success(v2ParkDetailEntityMapper.map(it)) }

  /**
   * Retrieves data from API and local cache and merges both sources. API response is favored
   * with expired/empty cache data.
   *
   * @param parkId ID of park we're getting details for.
   * @param showCache Flag to determine if cache should be returned before API call, or if only API
   * response should be returned.
   */
  internal fun mergedParkDetailRetrieval(
    parkId: String,
    showCache: Boolean,
    date: LocalDate? = null
  ): Flowable<Resource<ParkDetails>> =
    getParkDetailFromApi(parkId, date)
      .let {
        when {
          // concat emits the cached details, flagged with pendingApiLoad = true, before it
          // subscribes to the API call.
          showCache ->
            Flowable.concat(
              getParkDetailFromDatabase(parkId = parkId, pendingApiLoad = true, date = date).toFlowable(),
              it.toFlowable()
            )
          else -> it.toFlowable()
        }
      }

  /**
   * Retrieves data from API only.
   *
   * @param parkIdString ID of the park we're getting details for.
   *
   * @return Single response from API.
   */
  private fun getParkDetailFromApi(
    parkIdString: String,
    date: LocalDate? = null
  ): Single<Resource<ParkDetails>> {
    val parkId = ParkId.fromString(parkIdString)
    // A null date falls back to the selected date, taken at start of day in the device's zone.
    val requestedDate = date ?: getSelectedDate()
    return parkApi.getParkDetailsForDate(
      parkId = parkId.value,
      searchDate = requestedDate.atStartOfDay(ZoneId.systemDefault()).toInstant()
    )
      .map { response ->
        commitLastParkDetailRetrievalTime(parkIdString = response.parkId, date = date)
        // The refresh key is built from the park id in the response, lowercased, and from the
        // requested date, which may be null.
        parkDetailResponseMapper
          .map(response)
          .also { parkDetailEntity ->
            // The stored entity is dated with the date it was requested for
            parkDetailEntity.date = requestedDate
              .atStartOfDay(ZoneId.systemDefault())
              .toInstant()
              .let { Date.from(it) }
            // This writes the sales channel immediately with apply(), not through a Completable.
            saveNativeSalesChannel(parkDetailEntity)
          }.also { parkDetailEntity ->
            // Stored hours from the past day that precede the new ones are kept in front of them
            parkDetailDao.getParkDetails(parkDetailEntity.parkId).blockingFirst().firstOrNull()
              ?.apply {
                // blockingFirst() blocks the mapping thread until the DAO emits the stored rows
                // for this park.
                val typeToken =
                  Types.newParameterizedType(List::class.java, ParkHours::class.java)
                val parkHoursAdapter: JsonAdapter<List<ParkHours>> = moshi.adapter(typeToken)
                // A null or unparsable-to-null openHours gives an empty list, and then the new
                // entity is stored without merging.
                val newParkHours = parkHoursAdapter.fromJson(parkDetailEntity.openHours)
                  ?.toMutableList()
                  ?: mutableListOf()

                if (newParkHours.isNotEmpty()) {
                  // Example: new hours start Tuesday 09:00 and it is now Monday 12:00. Stored
                  // entries opening after Sunday 12:00 and before Tuesday 09:00, such as Monday
                  // 10:00, are put in front of the new list.
                  val currentHours = parkHoursAdapter.fromJson(openHours)
                    ?.filter {
                      it.openTime.isBefore(newParkHours.first().openTime) &&
                        it.openTime.isAfter(LocalDateTime.now().minusDays(1))
                    } ?: emptyList()
                  newParkHours.addAll(0, currentHours)
                  parkDetailEntity.openHours = parkHoursAdapter.toJson(newParkHours)
                }
              }
            // The insert comes after the merge, so the stored row holds the combined hours.
            parkDetailDao.insert(parkDetailEntity)
          }.let(parkDetailEntityMapper::map)
          .let { Resource.success(it) }
      }
  }

  /**
   * Returns data from local database only.
   * Can optionally specify if an API call is expected to follow.
   *
   * @param parkId ID of the park we're looking for details about.
   * @param pendingApiLoad Flag to indicate if this is the first call in a [Flowable.concat] (cache
   * call).
   *
   * @return Single response from local database.
   */
  internal fun getParkDetailFromDatabase(
    parkId: String,
    pendingApiLoad: Boolean,
    date: LocalDate? = null
  ): Single<Resource<ParkDetails>> {
    val id = parkId.lowercase()
    return when {
      date != null -> {
        // The date is converted the same way as the start-of-day Date set on stored entities, so
        // the query needs an exact match.
        parkDetailDao.getParkDetailsForDate(
          parkId = id,
          date = Date.from(date.atStartOfDay(ZoneId.systemDefault()).toInstant()))
      }
      else -> parkDetailDao.getParkDetails(id)
    }.map(
      ParkDetailsFromDatabaseFunction(
        pendingApiLoad = pendingApiLoad,
        repository = this
      )
    ).firstOrError()
  }

  private fun commitLastParkDetailRetrievalTime(
    parkIdString: String,
    date: LocalDate? = null) {
    sharedPreferences.get().edit(commit = true) {
      putLong(
        createDetailRefreshKey(parkIdString.lowercase(), date),
        System.currentTimeMillis()
      )
    }
  }

  private fun saveNativeSalesChannel(salesChannel: String): Completable =
    Completable.fromAction {
      sharedPreferences.get().edit {
        putString(
          PARK_SALES_CHANNEL,
          salesChannel
        )
      }
    }

  /**
   * Unlike the Completable overload, this writes as soon as it is called, using apply().
   */
  private fun saveNativeSalesChannel(parkDetailEntity: ParkDetailEntity) {
    sharedPreferences.get().edit {
      putString(
        PARK_SALES_CHANNEL,
        parkDetailEntity.nativeSalesChannel
      )
    }
  }

  private fun createDetailRefreshKey(
    parkIdString: String,
    date: LocalDate? = null
  ): String {
    val parkId = parkIdString.lowercase()
    // Example: id "ABC" with no date gives "LAST_PARK_DETAIL_REFRESH_TIME_KEY_abc". With a date,
    // LocalDate's ISO yyyy-MM-dd text is appended.
    return "$LAST_PARK_DETAIL_REFRESH_TIME${parkId}${date?.toString() ?: ""}"
  }

  // The closing brace in the text keeps this key apart from the v1 key of the same park, while
  // both keep the prefix that clearCacheTime and a park switch remove.
  private fun createV2DetailRefreshKey(parkId: ParkId): String =
    "$V2_PARK_DETAIL_REFRESH_TIME${parkId}}"

  override fun selectPark(parkId: String): Completable = Completable.create { emitter ->
    if (parkId.isEmpty()) {
      // An empty ID is logged and completes without changing the selection.
      FirebaseCrashlytics.getInstance().log("Attempted to select empty park ID.")
      emitter.onComplete()
    } else {
      val prefs = sharedPreferences.get()
      val currentParkId = prefs.getString(PARK_SELECTION_KEY, "")
      prefs.edit(commit = true) {
        // If we're switching parks, we need to wipe out the cache of the previous park
        if (currentParkId?.lowercase() != parkId.lowercase()) {
          // The prefix match removes the undated key and every dated key of the previous park.
          prefs.all?.filter {
            it.key.startsWith(
              "$LAST_PARK_DETAIL_REFRESH_TIME${currentParkId.orEmpty().lowercase()}"
            )
          }?.keys?.forEach { key -> this.remove(key) }
        }
        // The removals and the new selection are committed together in one write.
        putString(
          PARK_SELECTION_KEY,
          parkId.lowercase()
        )
      }

      // Completion is skipped if the subscriber has already disposed.
      if (!emitter.isDisposed) {
        emitter.onComplete()
      }
    }
  }.subscribeOn(Schedulers.io())

  override fun getSelectedParkId(): Flowable<String> = Flowable.create<Unit>({ source ->
    // The selection now, then again each time it is stored (the listener runs on the main thread).
    val emitter = source.serialize()
    val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key -> if (key == PARK_SELECTION_KEY) emitter.onNext(Unit) }
    sharedPreferences.get().registerOnSharedPreferenceChangeListener(listener)
    emitter.setCancellable { sharedPreferences.get().unregisterOnSharedPreferenceChangeListener(listener) }
    emitter.onNext(Unit)
  }, BackpressureStrategy.LATEST).map {
    sharedPreferences.get().getString(PARK_SELECTION_KEY, "").orEmpty().lowercase().also {
      if (it.isEmpty()) {
        FirebaseCrashlytics.getInstance().log("No park ID currently selected.")
      }
    }
  }.subscribeOn(Schedulers.io())

  override fun setUsersParkId(parkId: ParkId): Completable = selectPark(parkId.toString())

  /**
   * This throws when no park is selected, so callers must select a park first.
   */
  override fun getUsersParkId(): ParkId =
    sharedPreferences.get().getString(PARK_SELECTION_KEY, "")
      .orEmpty()
      .takeIf { it.isNotEmpty() }
      ?.let { ParkId(it) }
      ?: run {
        FirebaseCrashlytics.getInstance().log("No park ID currently selected.")
        throw Exception("No park ID currently selected.")
      }

  /**
   * Parks are checked in list order, and the first one that passes every filter wins. If the
   * stream completes with no match, firstOrError fails with NoSuchElementException, so the Maybe
   * errors instead of completing empty.
   */
  override fun getParkFromLocation(latitude: Double, longitude: Double): Maybe<ParkDetails> =
    getAllParks()
      .flatMap {
        Flowable.fromIterable(it)
          .concatMap(ParkLocationFunction(this))
          .filter(ParkFilterPredicate)
          .map(ParkMapFunction)
          .filter(
            ParkDistancePredicate(
              latitude,
              longitude
            )
          )
      }
      .firstElement()

  override fun clearCacheTime() {
    val prefs = sharedPreferences.get()
    // The keys are collected before the edit starts. V2_PARK_DETAIL_REFRESH_TIME has the same
    // value as this prefix, so v2 refresh keys are removed too.
    val detailsKeys = prefs.all.filterKeys { key ->
      key.startsWith(LAST_PARK_DETAIL_REFRESH_TIME)
    }.keys
    sharedPreferences.get().edit(commit = true) {
      remove(LAST_PARK_LISTING_REFRESH_TIME)
      detailsKeys.forEach { remove(it) }
    }
  }

  override fun getSelectedDate(): LocalDate {
    // A missing value (parse of null) or a value not in MM-dd-yyyy form falls back to today.
    return runCatching {
      val dtf = DateTimeFormatter.ofPattern(PREFS_DATE_FORMAT)
      LocalDate.parse(sharedPreferences.get().getString(SELECTED_DATE, null), dtf)
    }.getOrElse { LocalDate.now() }
  }

  override fun saveSelectedDate(date: LocalDate): Completable {
    val dtf = DateTimeFormatter.ofPattern(PREFS_DATE_FORMAT)
    // The write runs only on subscription, on the io scheduler.
    return Completable.fromAction {
      sharedPreferences.get().edit(commit = true) {
        putString(SELECTED_DATE, dtf.format(date))
      }
    }.subscribeOn(Schedulers.io())
  }

  override fun getNativeSalesChannel(): String =
    sharedPreferences.get().getString(PARK_SALES_CHANNEL, "") ?: ""

  companion object {
    const val LAST_PARK_LISTING_REFRESH_TIME = "LAST_PARK_LISTING_REFRESH_TIME_KEY"
    const val LAST_PARK_DETAIL_REFRESH_TIME = "LAST_PARK_DETAIL_REFRESH_TIME_KEY_"
    /**
     * This is the same string as LAST_PARK_DETAIL_REFRESH_TIME, so v1 and v2 refresh keys share
     * one prefix.
     */
    const val V2_PARK_DETAIL_REFRESH_TIME = "LAST_PARK_DETAIL_REFRESH_TIME_KEY_"
    const val PARK_SELECTION_KEY = "PARK_SELECTION_KEY"
    const val PARK_SALES_CHANNEL = "PARK_SALES_CHANNEL"
    const val SELECTED_DATE = "SELECTED_DATE"
    private const val PREFS_DATE_FORMAT = "MM-dd-yyyy"
  }
}
