/*
 * Turns LoadEvent actions into States for the event screen. model() flat-maps each action to
 * loadEvent, subscribed on the io scheduler and observed on the main thread. loadEvent reads the
 * selected park id once, stores it for addOnUrl, and finds the event among the park's events. It
 * emits EventLoaded from eventLoaded, then AddOnsLoaded when the add-on flag is on. Failures up to
 * EventLoaded become EventFailed, while add-on failures are only logged.
 */
package com.belmemex.mobile.guide.event

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import com.belmemex.mobile.core.util.WebUrlBuilder
import com.belmemex.mobile.domain.Resource
import com.belmemex.mobile.domain.interactor.invoke
import com.belmemex.mobile.domain.interactor.maps.GetAllPoi
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId
import com.belmemex.mobile.domain.interactor.parks.events.GetEventAddOns
import com.belmemex.mobile.domain.interactor.parks.events.GetParkEvents
import com.belmemex.mobile.domain.model.ecomm.ParkCatalogItem
import com.belmemex.mobile.domain.model.park.ParkEvent
import com.belmemex.mobile.wrappers.flags.impl.bool.EventAddOnsFeatureFlag
import com.belmemex.mobile.wrappers.flags.impl.bool.EventsSponsorshipCarouselFeatureFlag
import com.belmemex.mobile.wrappers.reporting.SWLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.LocalDateTime
import javax.inject.Inject

/**
 * The selected park's event of the given id, then its add-ons when their flag is on; the add-ons
 * link to their catalog in the park's web shop.
 */
@HiltViewModel
class EventDetailViewModel @Inject constructor(
    private val getSelectedParkId: GetSelectedParkId,
    private val getParkEvents: GetParkEvents,
    private val getEventAddOns: GetEventAddOns,
    private val getAllPOIs: GetAllPoi,
    private val swLogger: SWLogger,
    private val webUrlBuilder: WebUrlBuilder,
    private val eventAddOnsFeatureFlag: EventAddOnsFeatureFlag,
    private val eventsSponsorshipCarouselFeatureFlag: EventsSponsorshipCarouselFeatureFlag,
) : ViewModel() {
    /**
     * loadEvent writes this and addOnUrl reads it, so links are only built for the park of the
     * most recent load.
     */
    private var parkId: String = ""

    /**
     * flatMap keeps earlier loads running when a new action arrives, so states from two loads can
     * interleave.
     */
    fun model() = ObservableTransformer<Action, State> { actions ->
        actions
            .flatMap {
                when (it) {
                    is Action.LoadEvent -> loadEvent(it.eventId)
                }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }
    }

    /**
     * Relies on parkId having been set by a load, which precedes any AddOnsLoaded state.
     */
    fun addOnUrl(addOn: ParkCatalogItem): String = webUrlBuilder.buildCatalogUrl(parkId, addOn.catalogId)

    @VisibleForTesting
    internal fun loadEvent(eventId: String): Observable<State> =
        getSelectedParkId().firstOrError()
            .flatMap { parkId ->
                this.parkId = parkId
                // first throws NoSuchElementException when no id matches, ignoring case. The
                // onErrorReturn below turns that into EventFailed.
                getParkEvents(GetParkEvents.Params(parkId)).firstOrError()
                    .map { events -> events.first { it.id.equals(eventId, ignoreCase = true) } }
            }
            .flatMapObservable { event ->
                val loaded = eventLoaded(event).toObservable()
                // The flag is read per load, when the event arrives.
                if (eventAddOnsFeatureFlag.isEnabled()) {
                    // concatWith subscribes to the add-ons only after EventLoaded has been
                    // emitted, so the screen always gets the event first.
                    loaded.concatWith(
                        getEventAddOns(GetEventAddOns.Params(parkId, event)).map(State::AddOnsLoaded).toObservable()
                            .onErrorResumeNext { error ->
                                swLogger.logError("Add-ons of event $eventId could not be loaded: ${error.message}", this)
                                // Completing empty keeps the add-on error from reaching
                                // onErrorReturn, so the event already shown is not replaced by
                                // EventFailed.
                                Observable.empty()
                            }
                    )
                } else {
                    loaded
                }
            }
            .onErrorReturn {
                // Catches failures from the park id, the events, the event lookup and the POIs.
                // The stream then emits EventFailed and completes.
                swLogger.logError("Event $eventId could not be loaded: ${it.message}", this)
                State.EventFailed
            }

    private fun eventLoaded(event: ParkEvent): Single<State> {
        // Joins the event's own POI id with those of its related collections and lowercases them.
        // For example, "Ab" and "aB" become one id after distinct.
        val poiIds = (listOfNotNull(event.poiId) + event.relatedPOICollections.flatMap { it.poiIDs })
            .map { it.lowercase() }
        // Taken once, so every occurrence is compared against the same moment.
        val now = LocalDateTime.now()
        // Skips LOADING results and uses the first one that has settled. If its data is null, no
        // locations are found.
        return getAllPOIs(parkId).filter { it.status != Resource.Status.LOADING }.firstOrError().map { pois ->
            State.EventLoaded(
                event,
                event.occurrences.filter { it.endDate.isAfter(now) }.sortedBy { it.startDate },
                poiIds.distinct().mapNotNull { id -> pois.data?.firstOrNull { it.id.lowercase() == id } },
                if (eventsSponsorshipCarouselFeatureFlag.isEnabled()) event.sponsorshipCarouselImages else emptyList(),
            )
        }
    }
}
