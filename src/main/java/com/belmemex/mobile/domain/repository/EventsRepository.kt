package com.belmemex.mobile.domain.repository

import com.belmemex.mobile.domain.model.park.ParkEvent
import io.reactivex.rxjava3.core.Single

interface EventsRepository {
    /** The park's events whose text matches the search (all of them for an empty search). */
    fun filteredSearch(parkId: String, searchString: String): Single<List<ParkEvent>>
}
