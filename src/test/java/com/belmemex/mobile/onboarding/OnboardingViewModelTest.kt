package com.belmemex.mobile.onboarding

import android.app.Application
import com.belmemex.mobile.data.repository.ParkApiEnvironment
import com.belmemex.mobile.data.repository.ParkApiEnvironment.Companion.HARBOR_POINT
import com.belmemex.mobile.domain.interactor.analytics.GetUniqueUserId
import com.belmemex.mobile.domain.interactor.onboarding.SetOnboardingComplete
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId
import com.belmemex.mobile.domain.interactor.parks.SubmitParkSelection
import com.belmemex.mobile.domain.interactor.session.DetermineLoggedInState
import com.belmemex.mobile.domain.model.v2.ParkId
import com.belmemex.mobile.domain.repository.SessionRepository
import com.belmemex.mobile.domain.repository.analytics.UserRepository
import com.belmemex.mobile.wrappers.analytics.AnalyticsSender
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit.SECONDS
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** What the onboarding steps decide on: signed in or not, a park selected or not, and completing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingViewModelTest {
    private val env = ParkApiEnvironment()
    private var loggedIn = false
    private var onboardingComplete: Boolean? = null
    private val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionRepository::class.java)) { _, method, args ->
        when (method.name) {
            "isLoggedIn" -> loggedIn
            "setOnboardingComplete" -> { onboardingComplete = args[0] as Boolean; null }
            else -> null
        }
    } as SessionRepository
    private val viewModel = OnboardingViewModel(
        DetermineLoggedInState(session), GetSelectedParkId(env.parkRepository), SetOnboardingComplete(session),
        AnalyticsSender(GetUniqueUserId(object : UserRepository {
            override fun getUniqueUserId() = "user"
        }), env.swLogger)
    )

    @After
    fun tearDown() = env.close()

    @Test
    fun `the next step follows the signed-in state and the park selection`() {
        assertFalse(viewModel.isLoggedIn())
        loggedIn = true
        assertTrue(viewModel.isLoggedIn())

        assertFalse(viewModel.hasSelectedPark())
        SubmitParkSelection(env.parkRepository).execute(ParkId(HARBOR_POINT)).timeout(20, SECONDS).blockingAwait()
        assertTrue(viewModel.hasSelectedPark())

        viewModel.completeOnboarding()
        assertEquals(true, onboardingComplete)
    }
}
