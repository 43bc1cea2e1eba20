package com.belmemex.mobile.domain.interactor.web

import com.belmemex.mobile.data.repository.ParkApiEnvironment
import com.belmemex.mobile.data.repository.ParkApiEnvironment.Companion.CANYON_SPRINGS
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
    private val getSurveyUrl = GetQualtricsSurveyUrl(GetSelectedParkId(env.parkRepository), GetParkDetails(env.parkRepository))

    @After
    fun tearDown() = env.close()

    @Test
    fun `the survey names the selected park, and there is none without a park`() {
        assertEquals("", getSurveyUrl().blockingGet())

        env.parkRepository.selectPark(CANYON_SPRINGS).blockingAwait()
        assertEquals("${GetQualtricsSurveyUrl.SURVEY_URL}?parkId=$CANYON_SPRINGS&parkName=Canyon+Springs", getSurveyUrl().blockingGet())
    }
}
