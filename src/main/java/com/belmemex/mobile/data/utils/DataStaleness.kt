/*
 * Reports whether cached data is stale or expired, along with threshold durations in milliseconds
 * for the staleness helpers.
 */
package com.belmemex.mobile.data.utils

data class DataStaleness(
    val isStale: Boolean,
    val isExpired: Boolean
) {
    /**
     * Data is fresh only when neither flag is set, so expired data is never fresh even when it is
     * not stale.
     */
    val isFresh: Boolean
        get() = !(isStale || isExpired)

    companion object {
        const val NEVER = Long.MAX_VALUE
        const val ALWAYS = 0L
        // All durations are in milliseconds, so FIVE_MINUTES is 300,000.
        const val ONE_MINUTE = 60 * 1000L
        const val FIVE_MINUTES = 5 * ONE_MINUTE
        const val TEN_MINUTES = 10 * ONE_MINUTE
        const val FIFTEEN_MINUTES = 15 * ONE_MINUTE
        const val HALF_HOUR = 30 * ONE_MINUTE
        const val ONE_HOUR = 60 * ONE_MINUTE
        const val SIX_HOURS = 6 * ONE_HOUR
        const val HALF_DAY = 12 * ONE_HOUR
        const val ONE_DAY = 24 * ONE_HOUR
        const val ONE_WEEK = 7 * ONE_DAY

        const val DEFAULT_REFRESH_DELAY = TEN_MINUTES
        const val DEFAULT_EXPIRATION = ONE_HOUR
    }
}
