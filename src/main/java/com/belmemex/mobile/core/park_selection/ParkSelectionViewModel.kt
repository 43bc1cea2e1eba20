/*
 * Backs the park picker with two Rx streams. One pairs the list of parks with the stored park id.
 * The other stores a chosen park and then sets the onboarding flag.
 */
package com.belmemex.mobile.core.park_selection

import androidx.lifecycle.ViewModel
import com.belmemex.mobile.domain.interactor.invoke
import com.belmemex.mobile.domain.interactor.onboarding.SetOnboardingComplete
import com.belmemex.mobile.domain.interactor.parks.GetAllParks
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId
import com.belmemex.mobile.domain.interactor.parks.SubmitParkSelection
import com.belmemex.mobile.domain.model.park.Park
import com.belmemex.mobile.domain.model.v2.ParkId
import com.belmemex.mobile.wrappers.analytics.AnalyticsSender
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject

/**
 * The parks to choose from with the selected one's id; a choice is stored as the user's park and
 * completes onboarding.
 */
@HiltViewModel
class ParkSelectionViewModel @Inject constructor(
    private val getAllParks: GetAllParks,
    private val getSelectedParkId: GetSelectedParkId,
    private val submitParkSelection: SubmitParkSelection,
    private val setOnboardingComplete: SetOnboardingComplete,
    private val analyticsSender: AnalyticsSender,
) : ViewModel() {

    /**
     * zip pairs the n-th emission of each source, so it emits no more pairs than the shorter
     * stream has. The fragment uses only the first pair.
     */
    fun parksWithSelection(): Flowable<Pair<List<Park>, String>> =
        Flowable.zip(getAllParks(), getSelectedParkId()) { parks, selected -> parks to selected }

    /**
     * The park id is converted from its string form before being stored.
     */
    fun submit(park: Park): Completable =
        submitParkSelection.execute(ParkId.fromString(park.parkId))
            .doOnComplete { setOnboardingComplete(SetOnboardingComplete.Params(true)) }
}
