/*
 * Checks getStaleness and determineDataStaleness against Robolectric SharedPreferences. Each test
 * writes a refresh timestamp under a key and compares the result using a ten-minute refresh delay
 * and a one-hour expiry.
 */
package com.belmemex.mobile.data.utils

import android.content.Context
import android.content.SharedPreferences
import org.robolectric.RuntimeEnvironment
import dagger.Lazy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataStalenessTest {

    /**
     * All tests share one named preferences file, but each writes its own key, so the results do
     * not depend on test order.
     */
    private val prefs: SharedPreferences = RuntimeEnvironment.getApplication()
        .getSharedPreferences("staleness", Context.MODE_PRIVATE)
    private val lazyPrefs = Lazy { prefs }

    @Test
    fun `a key never written is stale and expired, a fresh refresh is neither`() {
        // A key that was never written counts as both stale and expired.
        assertEquals(DataStaleness(isStale = true, isExpired = true), getStaleness(lazyPrefs, "never", DataStaleness.TEN_MINUTES, DataStaleness.ONE_HOUR).blockingGet())

        prefs.edit().putLong("now", System.currentTimeMillis()).commit()
        assertEquals(DataStaleness(isStale = false, isExpired = false), getStaleness(lazyPrefs, "now", DataStaleness.TEN_MINUTES, DataStaleness.ONE_HOUR).blockingGet())
    }

    @Test
    fun `data past its refresh delay but within its expiration is stale only`() {
        // Half an hour old is past the ten-minute delay but within the one-hour expiry, so the
        // data is stale and not expired; determineDataStaleness is a stream, read here with
        // blockingFirst.
        prefs.edit().putLong("old", System.currentTimeMillis() - DataStaleness.HALF_HOUR).commit()
        val staleness = determineDataStaleness(lazyPrefs, "old", DataStaleness.TEN_MINUTES, DataStaleness.ONE_HOUR).blockingFirst()
        assertEquals(DataStaleness(isStale = true, isExpired = false), staleness)
    }
}
