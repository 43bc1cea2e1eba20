/*
 * Extensions that fill in restaurant hours on lists of points of interest, either a single list or
 * the list inside each Resource a Flowable emits. The Flowable form unwraps each resource's data,
 * runs it through the Single form and wraps the result again. The private hasRestaurantHours check
 * decides which POIs call the repository.
 */
package com.belmemex.mobile.data.repository

import com.belmemex.mobile.domain.Resource
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.domain.repository.RestaurantHoursRepository
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

/**
 * Gives each dining POI with an attraction id its hours for the park's current date; a POI whose
 * hours can't be had keeps the hours it has.
 */
internal fun Single<List<PointOfInterest>>.withHours(
    parkId: String,
    hoursRepository: RestaurantHoursRepository
): Single<List<PointOfInterest>> = flatMap { pois ->
    if (pois.none { it.hasRestaurantHours }) {
        // No POI qualifies, so the list passes on unchanged and the repository is never called.
        Single.just(pois)
    } else {
        // concat subscribes to the per-POI Singles one after another, so toList keeps input order;
        // e.g. [A, B(dining), C] yields [A, B updated, C].
        Single.concat(pois.map { poi ->
            if (poi.hasRestaurantHours) {
                // The !! holds because hasRestaurantHours requires a non-blank id; each lookup
                // catches its own error, so one failure doesn't fail the whole list.
                hoursRepository.getHoursForAttraction(parkId, poi.attractionId!!)
                    .map(PointOfInterestHoursUpdater(poi))
                    .onErrorReturnItem(poi)
            } else {
                Single.just(poi)
            }
        }).toList()
    }
}

/**
 * concatMapSingle handles resources one at a time in emission order, so a slow lookup delays later
 * emissions rather than reordering them.
 */
internal fun Flowable<Resource<List<PointOfInterest>>>.withHours(
    parkId: String,
    hoursRepository: RestaurantHoursRepository
): Flowable<Resource<List<PointOfInterest>>> = concatMapSingle { resource ->
    val pois = resource.data
    if (pois == null) {
        // A resource with null data passes through untouched.
        Single.just(resource)
    } else {
        // copy keeps the resource's other fields and swaps in the updated list.
        Single.just(pois).withHours(parkId, hoursRepository).map { resource.copy(data = it) }
    }
}

/**
 * A null, empty or blank attraction id means no lookup, even for a dining POI.
 */
private val PointOfInterest.hasRestaurantHours: Boolean
    get() = isDiningType && !attractionId.isNullOrBlank()
