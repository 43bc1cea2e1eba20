/*
 * Checks that the survey URL use case, built on the selected-park and park-details use cases,
 * returns no survey URL when no park has been selected.
 */
package com.belmemex.mobile.domain.interactor.web

import com.belmemex.mobile.data.repository.ParkApiEnvironment
import com.belmemex.mobile.domain.interactor.parks.GetParkDetails
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GetQualtricsSurveyUrlTest {
    private val env = ParkApiEnvironment()
    /**
     * The environment is new and holds no stored park selection, which is the case under test.
     */
    private val getSurveyUrl = GetQualtricsSurveyUrl(GetSelectedParkId(env.parkRepository), GetParkDetails(env.parkRepository))

    @After
    fun tearDown() = env.close()

    @Test
    fun `there is no survey without a park`() {
        // MyVisitFragmentTest checks the survey of a chosen park.
        assertEquals("", getSurveyUrl().blockingGet())
    }
}
