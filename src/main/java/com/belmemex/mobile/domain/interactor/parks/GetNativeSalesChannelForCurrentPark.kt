/*
 * Reads the native sales channel from the park repository synchronously, without any parameters.
 */
package com.belmemex.mobile.domain.interactor.parks

import com.belmemex.mobile.domain.interactor.BaseUseCase
import com.belmemex.mobile.domain.repository.ParkRepository
import javax.inject.Inject

class GetNativeSalesChannelForCurrentPark @Inject constructor(private val repository: ParkRepository) :
    BaseUseCase<Unit, String>() {

    /**
     * This lets callers write useCase() instead of passing Unit to execute.
     */
    operator fun invoke(): String = execute(Unit)

    /**
     * Public so it can also be called directly.
     */
    public override fun execute(params: Unit): String {
        return repository.getNativeSalesChannel()
    }

}
