/*
 * Models the closed set of results that the guide list code works with: category selection, POI
 * and availability lookups, and separate loaded, empty or failed results for the two event
 * carousels and the featured components.
 */
package com.belmemex.mobile.guide.list

import com.belmemex.mobile.domain.model.park.IParkAttraction
import com.belmemex.mobile.domain.model.park.ParkEvent
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.guide.model.GuideCategory
import com.belmemex.mobile.guide.model.TimeBasedEventCarousel

/**
 * Being sealed, its subclasses are limited to this module and package, so a when over State can be
 * checked for exhaustiveness.
 */
sealed class State {

    data class CategorySet(val category: GuideCategory<IParkAttraction>) : State()
    data class CategorySetForNewDesign(val category: GuideCategory<IParkAttraction>) : State()
    /**
     * Pairs the loaded category with whether the load was a forced refresh.
     */
    data class GetPoisSuccess(val category: GuideCategory<IParkAttraction>, val wasRefreshForced: Boolean) : State()
    data class GetAvailabilitiesSuccess(val availabilities: List<PointOfInterest>) : State()
    /**
     * Cases with no payload are data objects, so each is a single instance with generated equality
     * and toString.
     */
    data object HappeningTodayFailed : State()
    data object AllEventsFailed : State()
    data class HappeningTodayLoaded(val carouselData: TimeBasedEventCarousel): State()
    data object HappeningTodayEmpty: State()
    data object HappeningThisMonthFailed : State()
    data object FeaturedComponentsEmpty: State()
    data object FeaturedComponentsFailed: State()
    data class FeaturedComponentsLoaded(val events: List<ParkEvent>) : State()
    data object HappeningThisMonthEmpty: State()
    data class HappeningThisMonthLoaded(val carouselData: TimeBasedEventCarousel) : State()
    data class FeatureUserObtained(val userId: String) : State()
    /**
     * Only the POI and availability failures keep a message; the other failures carry nothing.
     */
    data class GetPoisFailed(val message: String) : State()
    data class GetAvailabilitiesFailed(val message: String) : State()
    data object ParkDetailsFailed : State()
}
