/*
 * Gets the wait time for one point of interest by passing the plain String parameter to the
 * availability repository and returning its Single of Int as it is.
 */
package com.belmemex.mobile.domain.interactor.maps.poi

import com.belmemex.mobile.domain.interactor.SingleUseCase
import com.belmemex.mobile.domain.repository.AvailabilityRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class GetWaitTimeForPoi @Inject constructor(
    private val repository: AvailabilityRepository
) : SingleUseCase<String, Int>() {

    override fun execute(params: String): Single<Int> = repository.getWaitTimeForPoi(params)
}
