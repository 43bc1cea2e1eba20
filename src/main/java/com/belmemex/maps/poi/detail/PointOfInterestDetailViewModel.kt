/*
 * Turns screen actions into render states by loading a point of interest's details or its
 * availability for the user's selected park. The transformer from model() sends each action to one
 * of two loaders; each runs off the main thread and delivers results on it. Failures are logged
 * and turned into error states instead of ending the stream. A successful details load records the
 * park id and point of interest, which the URL getters then read, so they return empty or null
 * until that load has finished.
 */
package com.belmemex.maps.poi.detail

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel

import com.belmemex.mobile.core.util.WebUrlBuilder
import com.belmemex.mobile.domain.common.flatMapResult
import com.belmemex.mobile.domain.common.handleException
import com.belmemex.mobile.domain.interactor.invoke
import com.belmemex.mobile.domain.interactor.maps.GetPoiDetails
import com.belmemex.mobile.domain.interactor.maps.poi.GetPoiAvailability
import com.belmemex.mobile.domain.interactor.parks.GetUsersParkId
import com.belmemex.mobile.domain.interactor.parks.GetV2ParkDetails
import com.belmemex.mobile.domain.interactor.parks.time.GetTodayInZone
import com.belmemex.mobile.domain.interactor.url.GetMFOUrl
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.wrappers.reporting.SWLogger

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

@HiltViewModel
class PointOfInterestDetailViewModel @Inject constructor(
    private val getPoiDetails: GetPoiDetails,
    private val getSelectedParkId: GetUsersParkId,
    private val getParkDetails: GetV2ParkDetails,
    private val getPoiAvailability: GetPoiAvailability,
    private val getMFOUrl: GetMFOUrl,
    private val webUrlBuilder: WebUrlBuilder,
    private val swLogger: SWLogger,
    private val getTodayInZone: GetTodayInZone
) : ViewModel() {

    /**
     * Set only after a details load succeeds, and then read by getCommerceUrl.
     */
    private var selectedParkId: String? = null
    var selectedPoi: PointOfInterest? = null

    fun model(): ObservableTransformer<Action, State> {
        // flatMap keeps earlier requests running when a new action arrives, so results of
        // overlapping actions can arrive in any order.
        return ObservableTransformer { actions ->
            actions.flatMap { action ->
                when (action) {
                    is Action.FetchPoiDetails -> fetchPointOfInterestDetails(action)
                    is Action.GetAvailability -> fetchAvailability(action)
                }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }
        }
    }

    /**
     * The park id is read once, so the id stored on success matches the one the details request
     * used.
     */
    private fun fetchPointOfInterestDetails(action: Action.FetchPoiDetails): Observable<State> {
        val parkId = getSelectedParkId()
        return getPoiDetails(GetPoiDetails.Params(parkId, action.id, action.forceRefresh))
            .handleException {
                swLogger.logError(it.message ?: "Problem fetching the point of interest, please try again")
                swLogger.logError(it.stackTraceToString())
                Exception("Problem fetching the point of interest, please try again")
            }
            .doOnNext { selectedParkId = parkId.toString() }
            .map<State> {
                selectedPoi = it
                State.PointOfInterestDetailsRetrieved(it)
            }
            .onErrorReturn {
                // Failures end as a state rather than an error, because an error here would end
                // the whole flatMap stream and stop later actions.
                State.PointOfInterestRetrievalError(it.message ?: "Problem fetching the point of interest, please try again")
            }
            .toObservable()
    }

    /**
     * Loads the park first to get its id and time zone, so that "today" is computed in the park's
     * own zone, not the device's.
     */
    private fun fetchAvailability(action: Action.GetAvailability): Observable<State> =
        getParkDetails(getSelectedParkId(), action.forceRefresh)
            .flatMapResult { getPoiAvailability(
                GetPoiAvailability.Params(
                    it.id,
                    action.id,
                    getTodayInZone(it.timeZone),
                    action.forceRefresh
                )
            ) }
            .handleException {
                swLogger.logError(it.message ?: "Problem fetching availability, please try again")
                swLogger.logError(it.stackTraceToString())
                Exception("Problem fetching availability, please try again")
            }
            .map<State> { State.RenderAvailability(it) }

            .onErrorReturn { State.AvailabilityRetrievalError(it.message ?: "Problem fetching availability, please try again") }
            .toObservable()

    /**
     * Builds a URL only when both fields are set; before a successful details load it returns an
     * empty string.
     */
    fun getCommerceUrl(): String {
        selectedParkId?.let { selectedParkId ->
            selectedPoi?.let { selectedPoi ->
                return webUrlBuilder.buildPoiUrl(selectedParkId, selectedPoi)
            }
        }

        return ""
    }

    fun getMenuUrl() = selectedPoi?.staticMenuUrl

    fun getAdditionalDetailsPdfUrl() = selectedPoi?.additionalDetailsPdfUrl

    fun getFoodOrderingUrl() = selectedPoi?.let { poi ->
        when {
            // Exact name equality takes priority, so this venue returns its reservation URL even
            // if online ordering is enabled.
            poi.name == "Sharks Underwater Grill® and Bar" -> poi.reservationUrl
            // Only an explicit true leads to the ordering URL; any other value falls through to
            // null.
            poi.onlineOrderingEnabled == true -> getMFOUrl(poi)
            else -> null
        }
    }
}
