/*
 * Checks the caching rules of the park repository. Each test loads once and then closes the
 * server, so any later network call fails and whatever still succeeds must have come from Room or
 * the preferences. Staleness follows a per-park refresh timestamp kept in SharedPreferences, which
 * one test backdates directly.
 */
package com.belmemex.mobile.data.repository

import com.belmemex.mobile.data.repository.ParkApiEnvironment.Companion.HARBOR_POINT
import com.belmemex.mobile.domain.Resource
import com.belmemex.mobile.domain.interactor.parks.GetUsersParkId
import com.belmemex.mobile.domain.model.v2.ParkId
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit.SECONDS
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the park calls rest on: staleness, forced reloads, the cache fallback, the default park. */
@RunWith(RobolectricTestRunner::class)
class ParkRulesTest {
    private val env = ParkApiEnvironment()
    /**
     * Shares the environment's database and preferences, so the writes below affect this
     * repository.
     */
    private val repository = env.parkRepository

    @After
    fun tearDown() = env.close()

    @Test
    fun `fresh details come from the cache, a forced reload goes to the server`() {
        // The first load goes over the network and fills the cache, so the next call can be
        // answered with no server.
        repository.getV2ParkDetails(ParkId(HARBOR_POINT), false).timeout(20, SECONDS).blockingFirst().getOrThrow()
        env.server.close()

        // The callers subscribe on io: Room refuses the main thread.
        val cached = repository.getV2ParkDetails(ParkId(HARBOR_POINT), false)
            .subscribeOn(Schedulers.io()).timeout(20, SECONDS).blockingFirst()
        assertEquals("Harbor Point", cached.getOrThrow().name)
        // runCatching keeps the failure, because a forced reload must reach the closed server and
        // its error is the expected outcome.
        val reloaded = runCatching {
            repository.getV2ParkDetails(ParkId(HARBOR_POINT), true).timeout(20, SECONDS).blockingFirst().getOrThrow()
        }
        assertTrue(reloaded.isFailure)
    }

    @Test
    fun `stale details show the cache first, and keep it as an error when the server fails`() {
        repository.getParkDetails(HARBOR_POINT, false).timeout(20, SECONDS).blockingLast()
        // Ten minutes old: past the five-minute refresh delay, within the week before expiry.
        env.prefs.edit().putLong(
            DefaultParkRepository.LAST_PARK_DETAIL_REFRESH_TIME + HARBOR_POINT,
            System.currentTimeMillis() - 10 * 60 * 1000L
        ).commit()
        env.server.close()

        // toList collects every emission until completion, so both the cached LOADING emission and
        // the final ERROR are seen.
        val emitted = repository.getParkDetails(HARBOR_POINT, false).timeout(20, SECONDS).toList().blockingGet()

        assertEquals(listOf(Resource.Status.LOADING, Resource.Status.ERROR), emitted.map { it.status })
        // Both emissions carry fromCache and the cached park name, which shows the error keeps the
        // cached data rather than dropping it.
        assertTrue(emitted.all { it.fromCache == true && it.data?.parkName == "Harbor Point" })
    }

    @Test
    fun `without a selection the user's park is the brand's first park`() {
        // A fresh environment has no stored selection, so the fallback to the brand's first park
        // is taken.
        assertEquals(ParkId(HARBOR_POINT), GetUsersParkId(repository, env.brandsRepository)())
    }
}
