/*
 * Use case exposing the e-commerce repository's stream of cart item counts, each wrapped in
 * Optional, unchanged.
 */
package com.belmemex.mobile.domain.interactor.ecomm

import com.belmemex.mobile.domain.interactor.BaseUseCase
import com.belmemex.mobile.domain.repository.EcommRepository
import io.reactivex.rxjava3.core.Observable
import java.util.Optional
import javax.inject.Inject

class StreamCartItemCount @Inject constructor(
    private val ecommRepository: EcommRepository,
) : BaseUseCase<Unit, Observable<Optional<Int>>>() {
    /**
     * Takes Unit, so callers can use the no-argument invoke.
     */
    override fun execute(params: Unit): Observable<Optional<Int>> = ecommRepository.streamCartItemCount()
}
