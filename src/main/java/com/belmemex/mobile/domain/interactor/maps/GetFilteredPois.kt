/*
 * Runs a text search over one park's points of interest through the POI repository and returns the
 * repository's Single as it is. invoke builds Params from the park id and the search string, and
 * execute passes those two fields positionally to filteredSearch.
 */
package com.belmemex.mobile.domain.interactor.maps

import com.belmemex.mobile.domain.interactor.SingleUseCase
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.domain.repository.PointOfInterestRepository

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

/**
 * Return a list of all filtered POIs for the specified search parameter
 */
class GetFilteredPois @Inject constructor(
    val repository: PointOfInterestRepository
) : SingleUseCase<GetFilteredPois.Params, List<PointOfInterest>>() {
    operator fun invoke(parkId: String, searchString: String) =
        execute(Params(parkId, searchString))

    data class Params(val parkId: String, val searchString: String)
    override fun execute(params: Params): Single<List<PointOfInterest>> =
        repository.filteredSearch(params.parkId, params.searchString)
}
