/*
 * RxJava error consumer that logs a fixed header line and then the throwable's full stack trace
 * through the repository's swLogger.
 */
package com.belmemex.mobile.data.repository

import io.reactivex.rxjava3.functions.Consumer

internal class PoiAvailabilityErrorLogger(
    private val repository: DefaultPointOfInterestRepository
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        repository.swLogger.logError("Error in DefaultPointOfInterestRepository:")
        repository.swLogger.logError(throwable.stackTraceToString())
    }
}
