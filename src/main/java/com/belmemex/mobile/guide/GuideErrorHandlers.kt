package com.belmemex.mobile.guide

import com.belmemex.mobile.domain.model.park.ParkEvent
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.guide.model.GuideCategory
import io.reactivex.rxjava3.functions.Function
import timber.log.Timber

/** The park details failed: the guide shows the error. */
object ParkDetailsErrorHandler : Function<Throwable, State> {
    override fun apply(error: Throwable): State = State.ParkDetailsFailed(error).also { Timber.e(error) }
}

/** Building the categories failed: the guide shows the error. */
object PoiAndEventsErrorHandler : Function<Throwable, State> {
    override fun apply(error: Throwable): State = State.CategoriesFailed(error).also { Timber.e(error) }
}

/** The points of interest failed: no POI categories, so the events still show. */
object PointsOfInterestErrorHandler : Function<Throwable, List<GuideCategory<PointOfInterest>>> {
    override fun apply(error: Throwable): List<GuideCategory<PointOfInterest>> = listOf<GuideCategory<PointOfInterest>>().also { Timber.e(error) }
}

/** The events failed: no event category, so the POIs still show. */
object EventsErrorHandler : Function<Throwable, List<GuideCategory<ParkEvent>>> {
    override fun apply(error: Throwable): List<GuideCategory<ParkEvent>> = listOf<GuideCategory<ParkEvent>>().also { Timber.e(error) }
}

/** The promotions failed: none are shown. */
object PromotionalMessagesErrorHandler : Function<Throwable, State> {
    override fun apply(error: Throwable): State = State.PromotionalMessagesUpdated(listOf()).also { Timber.e(error) }
}
