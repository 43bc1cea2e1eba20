/*
 * Walks onboarding from a fresh app start: the notification permission request, the sign-in
 * request, park selection, then the guide. It checks the saved prefs and where a later start
 * lands. answerPermission imitates the system's answer to the permission request through
 * Robolectric, and choosePark waits for the radio button with the given label and clicks it. The
 * third test signs in through LoginActivity, then reads the initial data of MainViewModel on the
 * restarted app.
 */
package com.belmemex.mobile.onboarding

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import androidx.lifecycle.ViewModelProvider
import com.belmemex.mobile.AppRun
import com.belmemex.mobile.DiscoveryGuideActivity
import com.belmemex.mobile.R
import com.belmemex.mobile.StandInServerApp
import com.belmemex.mobile.core.base.main.Action
import com.belmemex.mobile.core.base.main.MainViewModel
import com.belmemex.mobile.core.base.main.State
import com.belmemex.mobile.data.repository.DefaultParkRepository
import com.belmemex.mobile.data.repository.ParkApiEnvironment.Companion.CANYON_SPRINGS
import com.belmemex.mobile.data.repository.ParkApiEnvironment.Companion.HARBOR_POINT
import com.belmemex.mobile.login.LoginActivity
import com.belmemex.mobile.util.AnnualPassStatus
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Onboarding from a fresh start of the app, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInServerApp::class)
class OnboardingTest {
    /**
     * The same prefs the app reads, so the test can both seed and check onboarding state.
     */
    private val prefs = AppRun.prefs

    @Test
    fun `a fresh start walks through onboarding to the guide with the permission granted, and the next start opens the guide`() {
        val (activity, nav) = AppRun.start()
        // With no permission held and onboarding not complete, the first destination is the
        // notifications request.
        assertEquals(R.id.destinationNotificationsRequest, nav.currentDestination?.id)
        activity.requireViewById<View>(R.id.enable_notifications_cta).performClick()
        answerPermission(activity, PackageManager.PERMISSION_GRANTED)
        var pushEnabled = false
        // Reads whether the push SDK reports push as enabled after the permission was granted.
        SFMCSdk.requestSdk { sdk -> sdk.mp { pushEnabled = it.pushMessageManager.isPushEnabled } }
        assertTrue(pushEnabled)

        AppRun.awaitMain { nav.currentDestination?.id == R.id.destinationSignInRequest }
        // With no park saved, skipping sign-in leads to park selection.
        activity.requireViewById<View>(R.id.skip_cta).performClick()
        AppRun.awaitMain { nav.currentDestination?.id == R.id.destinationParkSelection }
        choosePark(activity, "Canyon Springs")
        AppRun.awaitMain { nav.currentDestination?.id == R.id.destinationGuide }
        assertTrue(prefs.getBoolean("onboarding-complete", false))
        // The guide shows the park chosen.
        assertEquals(CANYON_SPRINGS, prefs.getString(DefaultParkRepository.PARK_SELECTION_KEY, null))
        // An event of the chosen park shows that the guide loaded that park.
        AppRun.awaitMain { "Canyon Night Glow" in AppRun.texts(activity) }

        // A second start, with onboarding complete, opens the guide directly.
        assertEquals(R.id.destinationGuide, AppRun.start().second.currentDestination?.id)
    }

    @Test
    fun `a denied permission goes on too, and with a park already chosen skipping sign-in completes onboarding`() {
        // Because a park is saved here, skipping sign-in goes straight to the guide with no park
        // selection.
        prefs.edit().putString(DefaultParkRepository.PARK_SELECTION_KEY, HARBOR_POINT).commit()
        val (activity, nav) = AppRun.start()
        activity.requireViewById<View>(R.id.enable_notifications_cta).performClick()
        // A denied answer still moves onboarding on to the sign-in request.
        answerPermission(activity, PackageManager.PERMISSION_DENIED)
        AppRun.awaitMain { nav.currentDestination?.id == R.id.destinationSignInRequest }

        activity.requireViewById<View>(R.id.skip_cta).performClick()
        AppRun.awaitMain { nav.currentDestination?.id == R.id.destinationGuide }
        assertTrue(prefs.getBoolean("onboarding-complete", false))
    }

    @Test
    fun `signing in from onboarding leads a signed-in user to park selection, and the start and guide see the passes and cart button`() {
        // Held already: the notifications step is passed over.
        shadowOf(AppRun.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val (activity, nav) = AppRun.start()
        // With the permission already granted, the first destination is the sign-in request.
        assertEquals(R.id.destinationSignInRequest, nav.currentDestination?.id)
        activity.requireViewById<View>(R.id.sign_in_cta).performClick()

        // Builds the login screen from the intent the sign-in button started.
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        login.requireViewById<EditText>(R.id.login_username).setText("member@example.com")
        login.requireViewById<EditText>(R.id.login_password).setText("correct horse")
        login.requireViewById<Button>(R.id.login_sign_in).performClick()
        // Login is done once its activity is finishing. It then starts DiscoveryGuideActivity,
        // checked through the application's shadow.
        AppRun.awaitMain { login.isFinishing }
        assertEquals(DiscoveryGuideActivity::class.java.name, shadowOf(AppRun.app).nextStartedActivity.component?.className)

        // A new start of the signed-in app, with no park saved, lands on park selection.
        val (main, onboarding) = AppRun.start()
        assertEquals(R.id.destinationParkSelection, onboarding.currentDestination?.id)
        val start = ViewModelProvider(main)[MainViewModel::class.java]
        // Runs FetchInitialData through model() on the io scheduler with a 20 s timeout.
        // blockingFirst takes the first state, and the cast fails on any other State.
        val initialData = Observable.just<Action>(Action.FetchInitialData).compose(start.model())
            .subscribeOn(Schedulers.io()).timeout(20, TimeUnit.SECONDS).blockingFirst() as State.InitialDataRetrieved
        // The signed-in user's passes arrive in this order: one active, then one expired.
        assertEquals(listOf(AnnualPassStatus.ACTIVE, AnnualPassStatus.EXPIRED), initialData.annualPasses.map { it.status })

        choosePark(main, "Harbor Point")
        // The guide shows the signed-in user's cart button.
        AppRun.awaitMain { onboarding.currentDestination?.id == R.id.destinationGuide && AppRun.texts(main).any { it.startsWith("Cart (") } }
    }

    /** Answers the permission request the step made, as the system does. */
    private fun answerPermission(activity: DiscoveryGuideActivity, result: Int) {
        // The shadow records the last permission request the step made, including its request
        // code.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // A grant is recorded before the callback, so any permission check the app makes in it
        // sees the grant. A denial leaves the permission ungranted.
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(AppRun.app).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
    }

    private fun choosePark(activity: DiscoveryGuideActivity, name: String) {
        // Set inside the wait below, once the park list holds the wanted button.
        lateinit var park: RadioButton
        AppRun.awaitMain {
            // findViewById returns null until the selection screen is inflated. Every child is
            // cast to RadioButton, so any other child type would fail the test.
            activity.findViewById<android.widget.RadioGroup>(R.id.parks)?.let { group ->
                (0 until group.childCount).map { group.getChildAt(it) as RadioButton }.firstOrNull { it.text == name }
            }?.also { park = it } != null
        }
        park.performClick()
    }
}
