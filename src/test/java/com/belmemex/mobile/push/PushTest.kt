package com.belmemex.mobile.push

import com.belmemex.mobile.AppRun
import com.belmemex.mobile.StandInServerApp
import com.belmemex.mobile.data.repository.DefaultParkRepository
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Push on the real app: the messaging service as the system creates it, the app's one manager. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInServerApp::class)
class PushTest {
    @After
    fun tearDown() = SFMCSdk.reset()

    @Test
    fun tokenAndMessageReachMarketingCloudAndAParkChangeUpdatesTheProfile() {
        val service = Robolectric.buildService(BelmeMexFirebaseMessagingService::class.java).create().get()
        assertSame(AppRun.app.salesforceMarketingCloudManager, service.salesforceMarketingCloudManager)

        service.onNewToken("device-token-1")
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm").addData("alert", "Park closes early").build())
        // The user picks a park: a deep link selects its park.
        AppRun.prefs.edit().putBoolean("onboarding-complete", true).commit()
        AppRun.start(AppRun.deepLink("canyonsprings/schedule"))
        val park = AppRun.prefs.getString(DefaultParkRepository.PARK_SELECTION_KEY, null)

        // Taken out of the callbacks, which the SDK runs only once the app has configured it.
        var configured: SFMCSdk? = null
        SFMCSdk.requestSdk { configured = it }
        val sdk = configured ?: throw AssertionError("the app never configured the SDK")
        var push: MarketingCloudSdk? = null
        sdk.mp { push = it }
        assertEquals("device-token-1", push!!.registrationManager.systemToken)
        assertEquals(listOf("Park closes early"), push!!.pushMessageManager.handledMessages.map { it.data["alert"] })
        // No one is signed in: the profile id is empty rather than left unset.
        assertEquals("", sdk.identity.profileId)
        AppRun.awaitMain { sdk.identity.profileAttributes["parkID"] == park }
    }
}
