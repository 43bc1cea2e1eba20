/*
 * getParkEvents reads the park's stored rows on the io scheduler and decides between them and a
 * fetch. After a fetch it replaces the park's rows in one transaction and maps the fresh
 * responses. filteredSearch builds on getParkEvents without a reload, and getEventAddOns builds on
 * GetParkCatalog.
 */
package com.belmemex.mobile.data.repository

import android.content.SharedPreferences
import com.belmemex.mobile.cache.room.CacheDatabase
import com.belmemex.mobile.cache.room.model.park.ParkEventEntity
import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs
import com.belmemex.mobile.data.mapper.events.ParkEventEntityMapper
import com.belmemex.mobile.data.mapper.events.cache.ParkEventResponseMapper
import com.belmemex.mobile.domain.interactor.ecomm.GetParkCatalog
import com.belmemex.mobile.domain.model.ecomm.ParkCatalogItem
import com.belmemex.mobile.domain.model.park.ParkEvent
import com.belmemex.mobile.domain.model.park.RelatedPOICollection
import com.belmemex.mobile.domain.repository.EventsRepository
import com.belmemex.mobile.remote.EventsApi
import com.belmemex.mobile.remote.model.park.ParkEventResponseMapperRequest
import dagger.Lazy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

/**
 * A park's events: fetched from the events endpoint and stored in park_event, with their related
 * POI collections in related_poi_collections, when asked to reload or when none are stored; a
 * failed fetch falls back to the stored events when there are any. An event's add-ons are the
 * park's shop catalog that its addOnsCatalogId names.
 */
class DefaultEventsRepository @Inject constructor(
    private val cacheDatabase: CacheDatabase,
    private val sharedPreferences: Lazy<SharedPreferences>,
    private val eventsApi: EventsApi,
    private val getParkCatalog: GetParkCatalog,
    private val parkEventResponseMapper: ParkEventResponseMapper,
    private val parkEventEntityMapper: ParkEventEntityMapper,
    private val baseUrlPrefs: BaseUrlPrefs,
) : EventsRepository {

    /**
     * Each subscription runs the callable once, emitting a single list and completing.
     */
    override fun getParkEvents(parkId: String, forceReload: Boolean): Flowable<List<ParkEvent>> =
        Flowable.fromCallable {
            val dao = cacheDatabase.parkEventDao()
            val stored = dao.getEventsForPark(parkId)
            // Stored events are used with no age check.
            if (!forceReload && stored.isNotEmpty()) {
                return@fromCallable storedEvents(parkId, stored)
            }
            // blockingGet rethrows API errors as RuntimeExceptions, wrapping checked ones, so this
            // catch covers request failures.
            val fetched = try {
                eventsApi.getParkEvents(parkId).blockingGet()
            } catch (e: RuntimeException) {
                // With nothing stored the error reaches the subscriber; otherwise the stored
                // events are shown.
                if (stored.isEmpty()) throw e
                return@fromCallable storedEvents(parkId, stored)
            }
            // Each result carries the event entity and its related-collection rows.
            val results = fetched.map { parkEventResponseMapper.map(ParkEventResponseMapperRequest(it)) }
            val collectionsDao = cacheDatabase.relatedPoiCollectionsDao()
            // All deletes and inserts share one transaction, so a reader never sees the park's
            // events half replaced.
            cacheDatabase.runInTransaction {
                collectionsDao.deleteCollectionsForPark(parkId)
                dao.deleteEventsForPark(parkId)
                dao.insertAll(results.map { it.entity })
                collectionsDao.insertAll(results.flatMap { it.collections })
            }
            // The returned events are built from the responses, not read back from the database.
            // zip pairs them by position, which holds because results were mapped from fetched in
            // order.
            fetched.zip(results) { response, result ->
                parkEventEntityMapper.map(result.entity).copy(
                    relatedPOICollections = response.relatedPOICollections.map {
                        RelatedPOICollection(it.name, it.description, it.poiIDsJson)
                    }
                )
            }
        }.subscribeOn(Schedulers.io())

    private fun storedEvents(parkId: String, stored: List<ParkEventEntity>): List<ParkEvent> {
        // Collections are loaded once for the park and grouped by event id; an event with none
        // gets an empty list.
        val collections = cacheDatabase.relatedPoiCollectionsDao().getCollectionsForPark(parkId).groupBy { it.eventId }
        return stored.map { entity ->
            parkEventEntityMapper.map(entity).copy(
                relatedPOICollections = collections[entity.id].orEmpty().map(parkEventEntityMapper::mapCollection)
            )
        }
    }

    /**
     * Uses stored events when there are any. The match is a case-insensitive substring of the name
     * or title, so an empty search string matches every event.
     */
    override fun filteredSearch(parkId: String, searchString: String): Single<List<ParkEvent>> =
        getParkEvents(parkId, false).firstOrError().map { events ->
            events.filter {
                it.name.contains(searchString, ignoreCase = true) ||
                    it.title.orEmpty().contains(searchString, ignoreCase = true)
            }
        }

    /**
     * With no addOnsCatalogId the add-ons are empty. Otherwise the park catalog is filtered by
     * that id, which can leave several items or none.
     */
    override fun getEventAddOns(parkId: String, event: ParkEvent): Single<List<ParkCatalogItem>> =
        event.addOnsCatalogId?.let { catalogId ->
            getParkCatalog(GetParkCatalog.Params(parkId)).map { catalog -> catalog.filter { it.catalogId == catalogId } }
        } ?: Single.just(emptyList())
}
