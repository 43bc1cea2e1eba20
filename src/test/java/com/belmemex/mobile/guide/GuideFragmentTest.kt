package com.belmemex.mobile.guide

import android.widget.Spinner
import com.belmemex.mobile.AppRun
import com.belmemex.mobile.R
import com.belmemex.mobile.StandInServerApp
import com.belmemex.mobile.data.repository.DefaultParkRepository
import com.belmemex.mobile.data.repository.DefaultPromotionsRepository
import com.belmemex.mobile.data.repository.ParkApiEnvironment.Companion.CANYON_SPRINGS
import com.belmemex.mobile.data.repository.ParkApiEnvironment.Companion.HARBOR_POINT
import com.swrve.sdk.SwrveSDK
import com.swrve.sdk.messaging.SwrveEmbeddedMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The guide home as the app opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInServerApp::class, qualifiers = "h2000dp")
class GuideFragmentTest {
    @After
    fun tearDown() {
        // These lists outlive a test, so without clearing them one test's messages and events
        // would show up in the next test's assertions.
        SwrveSDK.embeddedMessages.clear()
        SwrveSDK.events.clear()
    }

    @Test
    fun `choosing another park shows its events and its promotions only, each reported seen once`() {
        // Onboarding done with Harbor Point chosen.
        AppRun.prefs.edit().putBoolean("onboarding-complete", true).putString(DefaultParkRepository.PARK_SELECTION_KEY, HARBOR_POINT).commit()
        // With the onboarding flag and a park already in prefs, the start goes straight to the
        // guide.
        val (activity, _) = AppRun.start()
        AppRun.awaitMain { "Harbor Lights Parade" in AppRun.texts(activity) }
        // Delivered while the guide shows: the app's embedded listener puts them in its promotions.
        SwrveSDK.deliver(SwrveEmbeddedMessage(1, """{"park_id": "$HARBOR_POINT", "title": "Harbor deal"}"""))
        // This park id is uppercased, so it can only match the other park after the switch if the
        // match ignores case.
        SwrveSDK.deliver(SwrveEmbeddedMessage(2, """{"park_id": "${CANYON_SPRINGS.uppercase()}", "title": "Canyon deal"}"""))
        AppRun.awaitMain { "Harbor deal" in AppRun.texts(activity) }
        // Checked once the first promotion is on screen: the other park's promotion stays hidden
        // while Harbor Point is selected.
        assertTrue("Canyon deal" !in AppRun.texts(activity))

        // Position 1 is taken to be Canyon Springs, which the wait below confirms by its name.
        activity.requireViewById<Spinner>(R.id.parkSpinner).setSelection(1)
        AppRun.awaitMain { AppRun.texts(activity).containsAll(listOf("Canyon Springs", "Canyon deal", "Canyon Night Glow")) }

        val texts = AppRun.texts(activity)
        assertTrue(texts.toString(), "Harbor deal" !in texts && "Harbor Lights Parade" !in texts)
        // The ids are compared as strings, in delivery order. Each appears once, so the second
        // promotion is reported only when it is shown after the switch, and not again.
        assertEquals(listOf("1", "2"), SwrveSDK.events.filter { it.first == DefaultPromotionsRepository.EVENT_PROMOTION_SEEN }.map { it.second["message_id"] })
    }
}
