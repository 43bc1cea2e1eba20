/*
 * Serves a park's schedule for one date as a Single, choosing between the remote ScheduleApi and
 * the Room cache by a refresh timestamp kept in SharedPreferences. getScheduleForDate checks that
 * timestamp's staleness. When it is stale, expired or a reload is forced, getScheduleItemsFromApi
 * fetches the data, replaces the cached rows for that date and park, records a new timestamp and
 * maps the entities to domain items, reading the cache instead on any error. Otherwise
 * getScheduleItemsFromDatabase reads the cache directly. Each step opens its own telemetry span
 * under its caller's span and finishes it however the step ends.
 */
package com.belmemex.mobile.data.repository

import android.content.SharedPreferences
import com.belmemex.mobile.cache.room.CacheDatabase
import com.belmemex.mobile.data.mapper.v2.schedule.ScheduleItemEntityCreationParams
import com.belmemex.mobile.data.mapper.v2.schedule.ScheduleItemEntityMapper
import com.belmemex.mobile.data.mapper.v2.schedule.ScheduleItemRemoteMapper
import com.belmemex.mobile.data.utils.getStaleness
import com.belmemex.mobile.domain.model.v2.ParkId
import com.belmemex.mobile.domain.repository.v2.schedule.Schedule
import com.belmemex.mobile.domain.repository.v2.schedule.ScheduleItem
import com.belmemex.mobile.domain.repository.v2.schedule.ScheduleRepository
import com.belmemex.mobile.remote.v2.ScheduleApi
import com.belmemex.mobile.wrappers.reporting.SWLogger
import com.belmemex.mobile.wrappers.reporting.TelemetryService
import com.belmemex.mobile.wrappers.reporting.TelemetrySpan
import dagger.Lazy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.minutes

class DefaultScheduleRepository @Inject constructor(
    cacheDatabase: CacheDatabase,
    private val scheduleApi: ScheduleApi,
    private val sharedPreferences: Lazy<SharedPreferences>,
    private val scheduleItemRemoteMapper: ScheduleItemRemoteMapper,
    private val scheduleItemEntityMapper: ScheduleItemEntityMapper,
    val swLogger: SWLogger,
    private val telemetryService: TelemetryService
) : ScheduleRepository {
    /**
     * The DAO is taken once at construction, so every read, delete and insert here uses the same
     * cache database.
     */
    private val dao = cacheDatabase.scheduleDao()

    override fun getScheduleForDate(
        selectedDate: ZonedDateTime,
        parkId: ParkId,
        forceReload: Boolean,
        parentSpan: Any?
    ): Single<Schedule> {
        // A parent that is not a TelemetrySpan, including null, is passed on as no parent.
        val span = telemetryService.createSpan(
            parentSpan = parentSpan as? TelemetrySpan ?: TelemetrySpan(null),
            "logic.dataMapping",
            "getScheduleForDate"
        )
        // * Staleness = 5 minutes, Expiration = 1 day
        return getStaleness(sharedPreferences,
            buildRefreshKey(selectedDate, parkId),
            5.minutes.inWholeMilliseconds,
            1.days.inWholeMilliseconds)
            .flatMap {
            // The flags come from getStaleness with the 5-minute and 1-day windows above, and
            // forceReload overrides them. For example, a key written three minutes ago with no
            // forced reload leads to the database branch.
            if (it.isExpired || it.isStale || forceReload) {
                // * Note: If the schedule fails to load, we fall back to the local cache, or empty if the data is not present in cache
                getScheduleItemsFromApi(selectedDate,
                    parkId,
                    span = span,
                    forceReload = forceReload)
            } else {
                getScheduleItemsFromDatabase(selectedDate, parkId, span = span)
            }
        }.map { scheduleItems ->
            Schedule(
                date = selectedDate,
                parkId = parkId.toString(),
                items = scheduleItems
            )
        }.doOnError {
            // Errors seldom reach this point from the API branch, because that branch resumes with
            // the cache itself. They come from the staleness check or a failing cache read.
            swLogger.record(it, swLogger)
            swLogger.logError("Error getting schedule for date: $selectedDate:\n${it.message}", swLogger)
        }.doFinally {
            telemetryService.finish(span)
        }
    }

    private fun getScheduleItemsFromApi(
        zonedDateTime: ZonedDateTime,
        parkId: ParkId,
        forceReload: Boolean,
        span: TelemetrySpan
    ): Single<List<ScheduleItem>> {
        val accessSpan = telemetryService.createSpan(
            parentSpan = span,
            "dataAccess.coral",
            "getScheduleItemsFromApi"
        )
        // The date is sent as an ISO instant, which is UTC. The no-cache header is added only on a
        // forced reload, and otherwise the value is null.
        return scheduleApi.getScheduleForDate(
            "busch-gardens",
            parkId.toString(),
            zonedDateTime.format(DateTimeFormatter.ISO_INSTANT),
            cacheControl = if (forceReload) "no-cache" else null
        )
            .map { scheduleItemRemotes ->
                // * Map remotes to entities
                scheduleItemRemotes.mapNotNull {
                    // mapNotNull drops any remote item for which the mapper returns null, so one
                    // bad item does not fail the whole list.
                    scheduleItemRemoteMapper.map(
                        ScheduleItemEntityCreationParams(
                            parkId = parkId.toString(),
                            scheduleDate = zonedDateTime,
                            availabilityIndexRemote = it,
                        )
                    )
                }
            }.flatMap { scheduleItemEntities ->
                // * Insert entities into database
                dao.deleteAllScheduleItemsForDate(zonedDateTime, parkId.toString())
                    .andThen(clearWriteTimeForDate(zonedDateTime, parkId))
                    .andThen(dao.insertAllScheduleItems(scheduleItemEntities))
                    .andThen(commitWriteTimeForDate(zonedDateTime, parkId).onErrorComplete())
                    .doOnError {
                        // Old rows are deleted and the timestamp is cleared before the insert, so
                        // a failed insert leaves no timestamp and the next call fetches again.
                        // Timestamp write errors are ignored. Any other failure is logged here,
                        // and the fetched entities are still emitted, so a cache write failure
                        // never fails the fetch.
                        swLogger.logError("Error inserting into ScheduleItemEntity table: ${it.message}", this)
                    }
                    .toSingleDefault(scheduleItemEntities)
                    .onErrorReturnItem(scheduleItemEntities)
            }.map { scheduleItemEntities ->
                scheduleItemEntities.mapNotNull {
                    // Entities are converted using the requested date's zone, so the items carry
                    // the caller's time zone.
                    scheduleItemEntityMapper.map(
                        ScheduleItemEntityMapper.Params(
                            scheduleEntity = it,
                            zoneId = zonedDateTime.zone
                        )
                    )
                }
            }.doOnError {
                swLogger.record(it, this)
                swLogger.logError("Error getting schedule for date: $zonedDateTime:\n${it.message}", this)
            }.onErrorResumeNext {
                // A failure while fetching or mapping falls back to the cached rows for the same
                // date and park. That list may be empty.
                getScheduleItemsFromDatabase(zonedDateTime, parkId, span)
            }.doFinally {
                // The access span is finished on success, on error and on disposal alike.
                telemetryService.finish(accessSpan)
            }
    }

    private fun getScheduleItemsFromDatabase(
        zonedDateTime: ZonedDateTime,
        parkId: ParkId,
        span: TelemetrySpan
    ): Single<List<ScheduleItem>> {
        // This local span shadows the parameter and is nested under it.
        val span = telemetryService.createSpan(
            parentSpan = span,
            "dataAccess.cache",
            "getScheduleItemsFromDatabase"
        )
        // The rows are filtered again by the park string, so any row for another park that the
        // query returns is dropped before mapping.
        return dao.getAllScheduleItemsForDate(
            zonedDateTime,
            parkId.toString()
        ).map { scheduleItemEntities ->
            scheduleItemEntities.filter { it.parkId == parkId.toString() }
        }.map { scheduleItemEntities ->
            scheduleItemEntities.mapNotNull {
                scheduleItemEntityMapper.map(
                    ScheduleItemEntityMapper.Params(
                        scheduleEntity = it,
                        zoneId = zonedDateTime.zone
                    )
                )
            }
        }.doFinally {
            telemetryService.finish(span)
        }
    }

    /**
     * The key joins the prefix, the ISO offset date-time (falling back to toString if formatting
     * throws), a colon and the park id. It includes the time of day, so two instants on the same
     * day get separate keys.
     */
    private fun buildRefreshKey(zonedDateTime: ZonedDateTime, parkId: ParkId): String =
        "SCHEDULE_REFRESH_TIME${runCatching { zonedDateTime.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME) }.getOrDefault(zonedDateTime.toString())}:$parkId"

    private fun commitWriteTimeForDate(
        zonedDateTime: ZonedDateTime,
        parkId: ParkId
    ): Completable = Completable.fromAction {
        // commit writes synchronously on the subscribing thread, and its boolean result is not
        // checked.
        val editor = sharedPreferences.get().edit()
        editor.apply {
            // The key holds epoch milliseconds, which getStaleness later reads back from the same
            // SharedPreferences.
            putLong(buildRefreshKey(zonedDateTime, parkId), System.currentTimeMillis())
        }
        editor.commit()
    }

    private fun clearWriteTimeForDate(
        zonedDateTime: ZonedDateTime,
        parkId: ParkId
    ): Completable = Completable.fromAction {
        val editor = sharedPreferences.get().edit()
        editor.apply {
            // Removing the key makes this date and park count as unrefreshed until
            // commitWriteTimeForDate succeeds.
            remove(buildRefreshKey(zonedDateTime, parkId))
        }
        editor.commit()
    }
}
