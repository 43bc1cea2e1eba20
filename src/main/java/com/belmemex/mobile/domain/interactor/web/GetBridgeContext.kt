/*
 * Use case that fetches the bridge context from its repository as an RxJava Single; it needs no
 * input, so its parameter type is Unit.
 */
package com.belmemex.mobile.domain.interactor.web

import com.belmemex.mobile.domain.interactor.SingleUseCase
import com.belmemex.mobile.domain.model.web.BridgeContext
import com.belmemex.mobile.domain.repository.web.BridgeContextRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class GetBridgeContext @Inject constructor(
    private val bridgeContextRepository: BridgeContextRepository
) : SingleUseCase<Unit, BridgeContext>() {
    override fun execute(params: Unit): Single<BridgeContext> = bridgeContextRepository.getBridgeContext()

    /**
     * Lets callers write getBridgeContext() instead of passing Unit to execute.
     */
    operator fun invoke(): Single<BridgeContext> = execute(Unit)
}
