/*
 * Checks that handleException replaces both kinds of failure, a Result.failure inside a Single and
 * an error signal in a Flowable, with the exception its lambda returns.
 */
package com.belmemex.mobile.domain.common

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import org.junit.Test

class ResultExtensionsTest {
    @Test
    fun `handleException emits the converted error, for a failed Result and for a stream error`() {
        // The same instance is returned for both cases, so assertError can match it by identity.
        val friendly = IllegalArgumentException("Problem, please try again")

        Single.just(Result.failure<Int>(IllegalStateException("raw")))
            .handleException { friendly }
            .test().assertError(friendly)
        Flowable.error<Result<Int>>(IllegalStateException("raw"))
            .handleException { friendly }
            .test().assertError(friendly)
    }
}
