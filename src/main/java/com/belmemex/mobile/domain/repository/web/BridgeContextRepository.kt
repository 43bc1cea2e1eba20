/*
 * Provides the BridgeContext once, as a Single that emits or fails.
 */
package com.belmemex.mobile.domain.repository.web

import com.belmemex.mobile.domain.model.web.BridgeContext
import io.reactivex.rxjava3.core.Single

interface BridgeContextRepository {
    fun getBridgeContext(): Single<BridgeContext>
}
