package com.belmemex.mobile.push

import android.app.Application
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId
import com.belmemex.mobile.domain.interactor.session.GetActiveUser
import com.belmemex.mobile.domain.repository.ParkRepository
import com.belmemex.mobile.domain.repository.SessionRepository
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushTest {
    private val selectedPark = BehaviorProcessor.createDefault("harbor")

    private inline fun <reified T> only(name: String, crossinline answer: () -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.name == name) answer() else throw UnsupportedOperationException(method.name)
        } as T

    @After
    fun tearDown() {
        SFMCSdk.reset()
        RxJavaPlugins.reset()
    }

    @Test
    fun tokenAndMessageReachMarketingCloudAndParkChangesUpdateTheProfile() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val app: Application = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(app)
        // As the component builds it: one manager, handed to the app and to the messaging service.
        val manager = SalesforceMarketingCloudManager_Factory.newInstance(
            GetActiveUser(only<SessionRepository>("getActiveUser") { "guest@example.com" }),
            GetSelectedParkId(only<ParkRepository>("getSelectedParkId") { selectedPark }),
        )
        val service = Robolectric.buildService(BelmeMexFirebaseMessagingService::class.java).get()
        BelmeMexFirebaseMessagingService_MembersInjector.injectSalesforceMarketingCloudManager(service, manager)
        manager.initialize(app)

        service.onNewToken("device-token-1")
        val message = RemoteMessage.Builder("sender@fcm").addData("alert", "Park closes early").build()
        service.onMessageReceived(message)
        selectedPark.onNext("harbor")
        selectedPark.onNext("canyon")

        SFMCSdk.requestSdk { sdk ->
            sdk.mp { push ->
                assertEquals("device-token-1", push.registrationManager.systemToken)
                assertEquals(listOf("Park closes early"), push.pushMessageManager.handledMessages.map { it.data["alert"] })
                assertEquals("guest@example.com", push.registrationManager.contactKey)
            }
            assertEquals("guest@example.com", sdk.identity.profileId)
            assertEquals(mapOf("brand" to "Example Parks", "parkID" to "canyon"), sdk.identity.profileAttributes)
        }
    }

    @Test
    fun withoutAnActiveUserTheProfileIdIsEmpty() {
        val app: Application = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(app)
        val manager = SalesforceMarketingCloudManager(
            GetActiveUser(only<SessionRepository>("getActiveUser") { null }),
            GetSelectedParkId(only<ParkRepository>("getSelectedParkId") { selectedPark }),
        )
        manager.initialize(app)
        SFMCSdk.requestSdk { sdk ->
            assertEquals("", sdk.identity.profileId)
        }
    }
}
