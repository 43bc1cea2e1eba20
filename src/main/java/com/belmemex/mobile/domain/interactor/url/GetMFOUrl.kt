/*
 * Returns the MFO URL for a given point of interest by handing it straight to the URL repository,
 * with no caching or transformation here.
 */
package com.belmemex.mobile.domain.interactor.url

import com.belmemex.mobile.domain.interactor.BaseUseCase
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.domain.repository.UrlRepository
import javax.inject.Inject

class GetMFOUrl @Inject constructor(private val urlRepository: UrlRepository) : BaseUseCase<PointOfInterest, String>() {
    override fun execute(params: PointOfInterest): String {
        return urlRepository.getMFOUrl(params)
    }
}
