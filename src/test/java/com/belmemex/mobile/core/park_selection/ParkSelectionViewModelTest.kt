package com.belmemex.mobile.core.park_selection

import com.belmemex.mobile.data.repository.ParkApiEnvironment
import com.belmemex.mobile.data.repository.ParkApiEnvironment.Companion.CANYON_SPRINGS
import com.belmemex.mobile.data.repository.ParkApiEnvironment.Companion.HARBOR_POINT
import com.belmemex.mobile.domain.interactor.analytics.GetUniqueUserId
import com.belmemex.mobile.domain.interactor.onboarding.SetOnboardingComplete
import com.belmemex.mobile.domain.interactor.parks.GetAllParks
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId
import com.belmemex.mobile.domain.interactor.parks.SubmitParkSelection
import com.belmemex.mobile.domain.model.v2.ParkId
import com.belmemex.mobile.domain.repository.SessionRepository
import com.belmemex.mobile.domain.repository.analytics.UserRepository
import com.belmemex.mobile.wrappers.analytics.AnalyticsSender
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit.SECONDS
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParkSelectionViewModelTest {
    private val env = ParkApiEnvironment()
    private var onboardingComplete = false
    private val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionRepository::class.java)) { _, method, args ->
        if (method.name == "setOnboardingComplete") onboardingComplete = args[0] as Boolean
        null
    } as SessionRepository

    @After
    fun tearDown() = env.close()

    @Test
    fun `choosing another park makes it the selected park and completes onboarding`() {
        val submit = SubmitParkSelection(env.parkRepository)
        submit.execute(ParkId(HARBOR_POINT)).timeout(20, SECONDS).blockingAwait()
        val viewModel = ParkSelectionViewModel(
            GetAllParks(env.parkRepository), GetSelectedParkId(env.parkRepository), submit,
            SetOnboardingComplete(session), AnalyticsSender(GetUniqueUserId(object : UserRepository {
                override fun getUniqueUserId() = "user"
            }), env.swLogger)
        )

        val (parks, selected) = viewModel.parksWithSelection().timeout(20, SECONDS).blockingFirst()
        assertEquals(HARBOR_POINT, selected)
        viewModel.submit(parks.first { it.parkId.equals(CANYON_SPRINGS, ignoreCase = true) })
            .timeout(20, SECONDS).blockingAwait()

        assertEquals(CANYON_SPRINGS, viewModel.parksWithSelection().timeout(20, SECONDS).blockingFirst().second)
        assertTrue(onboardingComplete)
    }
}
