/*
 * Turns a failed network call's throwable into the detail text from its JSON error body, or null.
 * Only HTTP errors are read, and an empty body, a missing detail or a parse failure is logged and
 * gives null.
 */
package com.belmemex.mobile.remote.mapper

import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.remote.model.CoralErrorResponse
import com.belmemex.mobile.wrappers.reporting.SWLogger
import com.squareup.moshi.Moshi
import javax.inject.Inject
import retrofit2.HttpException

class CoralErrorMapper @Inject constructor(
    private val moshi: Moshi,
    private val swLogger: SWLogger,
) : Mapper<Throwable, String?>() {

    override fun map(t: Throwable): String? {
        // Non-HTTP failures, such as I/O errors, return null without logging.
        if (t !is HttpException) return null
        // runCatching catches errors thrown while reading or parsing the body, so they are logged
        // in onFailure and give null instead of propagating.
        return runCatching {
            val errorBody = t.response()?.errorBody()?.string()
            if (errorBody.isNullOrEmpty()) {
                swLogger.logError("Empty error body for HTTP ${t.code()}", this)
                return@runCatching null
            }
            val coralError = moshi.adapter(CoralErrorResponse::class.java).fromJson(errorBody)
            val detail = coralError?.detail
            if (detail.isNullOrEmpty()) {
                swLogger.logError("Detail is null or empty for HTTP ${t.code()}", this)
                return@runCatching null
            }
            detail
        }.onFailure { e ->
            swLogger.logError("Failed to parse CoralErrorResponse: ${e.message}", this)
        }.getOrNull()
    }
}
