package com.belmemex.mobile.data.repository

import com.belmemex.mobile.domain.interactor.ecomm.GetAnnualPasses
import com.belmemex.mobile.domain.interactor.session.DetermineLoggedInState
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.domain.repository.UrlRepository
import javax.inject.Inject

/**
 * The mobile food ordering page of a dining POI is its online ordering URL; the shop web view it
 * opens in carries the guest's session, so the URL is the same for every guest.
 */
class DefaultUrlRepository @Inject constructor(
    private val determineLoggedInState: DetermineLoggedInState,
    private val getAnnualPasses: GetAnnualPasses
) : UrlRepository {
    override fun getMFOUrl(pointOfInterest: PointOfInterest): String =
        pointOfInterest.onlineOrderingUrl.orEmpty()
}
