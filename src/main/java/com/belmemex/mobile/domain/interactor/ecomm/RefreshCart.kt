/*
 * Takes Unit, calls refreshCart on the e-commerce repository and returns Unit, so the caller gets
 * no result back from the refresh.
 */
package com.belmemex.mobile.domain.interactor.ecomm

import com.belmemex.mobile.domain.interactor.BaseUseCase
import com.belmemex.mobile.domain.repository.EcommRepository

import javax.inject.Inject

class RefreshCart @Inject constructor(
    private val ecommRepository: EcommRepository
): BaseUseCase<Unit, Unit>() {
    override fun execute(params: Unit): Unit {
        ecommRepository.refreshCart()
    }
}
