/*
 * Drives each park call end to end on a fresh ParkApiEnvironment, whose park and brand
 * repositories, Room database and HTTP server are shared by every call in a test. The use cases
 * are built directly on those repositories, so each result has gone through the real repository,
 * mapper and cache path. Every call blocks on its Rx result with a 20-second timeout, so a stream
 * that never emits fails the test instead of hanging it. tearDown closes the environment after
 * each test.
 */
package com.belmemex.mobile.data.repository

import com.belmemex.mobile.data.repository.ParkApiEnvironment.Companion.CANYON_SPRINGS
import com.belmemex.mobile.data.repository.ParkApiEnvironment.Companion.HARBOR_POINT
import com.belmemex.mobile.domain.Resource
import com.belmemex.mobile.domain.interactor.invoke
import com.belmemex.mobile.domain.interactor.parks.GetAllParks
import com.belmemex.mobile.domain.interactor.parks.GetBrandDetails
import com.belmemex.mobile.domain.interactor.parks.GetNativeSalesChannelForCurrentPark
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId
import com.belmemex.mobile.domain.interactor.parks.GetUsersParkId
import com.belmemex.mobile.domain.interactor.parks.GetV2ParkDetails
import com.belmemex.mobile.domain.interactor.parks.SubmitParkSelection
import com.belmemex.mobile.domain.model.v2.ParkId
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.concurrent.TimeUnit.SECONDS
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each park call through the real repositories, Room and Retrofit against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ParkCallsTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own environment and
     * no database or preference state carries over.
     */
    private val env = ParkApiEnvironment()

    @After
    fun tearDown() = env.close()

    @Test
    fun `the park list holds the brand's parks from the server and is cached`() {
        // Loading through the use case is what fills the park table, so the DAO read below, which
        // runs afterwards, sees the cached rows.
        val parks = GetAllParks(env.parkRepository)().timeout(20, SECONDS).blockingFirst()

        assertEquals(listOf("Harbor Point", "Canyon Springs", "Maple Grove Water Park"), parks.map { it.name })
        // Reading Room by uriId shows that the rows were written with the right ids, not only
        // returned to the caller.
        assertEquals(
            listOf("harborpoint", "canyonsprings", "maplegrove"),
            env.database.parkDao().getAllParks().timeout(20, SECONDS).blockingFirst().map { it.uriId }
        )
    }

    @Test
    fun `a submitted park is the selected park`() {
        // execute gives a Completable, and blockingAwait waits until the selection is stored
        // before the reads below run.
        SubmitParkSelection(env.parkRepository).execute(SubmitParkSelection.Params(ParkId(CANYON_SPRINGS)))
            .timeout(20, SECONDS).blockingAwait()

        // The raw id stream and the use case that also takes the brand repository must both report
        // the submitted park.
        assertEquals(CANYON_SPRINGS, GetSelectedParkId(env.parkRepository)().timeout(20, SECONDS).blockingFirst())
        assertEquals(ParkId(CANYON_SPRINGS), GetUsersParkId(env.parkRepository, env.brandsRepository)())
    }

    @Test
    fun `park details for a date carry that week's hours`() {
        // blockingLast waits for the final emission, because the call can emit earlier states
        // first; the status check below confirms that this last one succeeded.
        val details = env.parkRepository
            .getParkDetailsForDate(HARBOR_POINT, date = LocalDate.of(2026, 12, 20))
            .timeout(20, SECONDS).blockingLast()

        assertEquals(Resource.Status.SUCCESS, details.status)
        assertEquals("Harbor Point", details.data?.parkName)
        assertEquals("America/New_York", details.data?.timeZone?.id)
        // From the day before: Saturday 9-22, Sunday 9-20, Monday to Wednesday 10-18, Thursday 24th
        // 10-19; closed on the 25th.
        assertEquals(
            listOf(19, 20, 21, 22, 23, 24, 26),
            details.data?.parkHours?.map { it.openTime.dayOfMonth }
        )
        // The first entry is the day before the requested date, and its closesAt holds the 22:00
        // closing as a LocalDateTime with no zone.
        assertEquals(LocalDateTime.of(2026, 12, 19, 22, 0), details.data?.parkHours?.first()?.closesAt)
    }

    @Test
    fun `brand details list its parks and a park's v2 details set the sales channel`() {
        // getOrThrow turns a failed Result into a thrown exception, so a failed call fails the
        // test with its cause.
        val brand = GetBrandDetails(env.brandsRepository)(false).timeout(20, SECONDS).blockingGet().getOrThrow()
        assertEquals(listOf("Harbor Point", "Canyon Springs", "Maple Grove Water Park"), brand.parks.map { it.name })

        // false asks for no forced reload, the same flag ParkRulesTest uses to force a reload.
        val park = GetV2ParkDetails(env.parkRepository)(ParkId(HARBOR_POINT), false)
            .timeout(20, SECONDS).blockingFirst().getOrThrow()
        assertEquals(ZoneId.of("America/New_York"), park.timeZone)
        // The channel is read only after the v2 details have loaded, and the assertion expects the
        // channel those details set, so this order matters.
        assertEquals("hp-android", GetNativeSalesChannelForCurrentPark(env.parkRepository)())
    }
}
