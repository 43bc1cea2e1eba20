/*
 * Provides a park's events as a Flowable, with forceReload as a flag. It also searches events by
 * text and lists the catalog items tied to one event as add-ons.
 */
package com.belmemex.mobile.domain.repository

import com.belmemex.mobile.domain.model.ecomm.ParkCatalogItem
import com.belmemex.mobile.domain.model.park.ParkEvent
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

interface EventsRepository {
    fun getParkEvents(parkId: String, forceReload: Boolean): Flowable<List<ParkEvent>>

    fun filteredSearch(parkId: String, searchString: String): Single<List<ParkEvent>>

    fun getEventAddOns(parkId: String, event: ParkEvent): Single<List<ParkCatalogItem>>
}
