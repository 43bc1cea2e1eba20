/*
 * Sets up the Marketing Cloud SDK with its push module and keeps it supplied with the Firebase
 * token, incoming messages and the user's identity. initialize must be called first, and only a
 * SUCCESS status leads to onInitialized. onInitialized fetches the FCM token, sets it and enables
 * push, sets the profile id from the active user and starts watching the selected park. That park
 * subscription lives in a CompositeDisposable held by this singleton. The token and message
 * methods are what the messaging service calls, and each reaches the push module through
 * requestSdk.
 */
package com.belmemex.mobile.push

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.MCLogListener
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig
import com.salesforce.marketingcloud.sfmcsdk.components.logging.LogLevel
import com.salesforce.marketingcloud.sfmcsdk.components.logging.LogListener
import com.belmemex.mobile.R
import com.belmemex.mobile.domain.interactor.invoke
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId
import com.belmemex.mobile.domain.interactor.session.GetActiveUser
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Random
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class SalesforceMarketingCloudManager @Inject constructor(
  private val getActiveUser: GetActiveUser,
  private val getSelectedParkId: GetSelectedParkId,
) {

  /**
   * Holds the selected-park subscription started in observeProfileAttributes.
   */
  private val disposables = CompositeDisposable()

  fun initialize(application: Application) {
    SFMCSdk.configure(application, buildModuleConfig(application)) { status ->
      when (status.status) {
        SFMCSdk.InitializationStatus.SUCCESS -> {
          Timber.d("SFMC Initialization SUCCEED")
          onInitialized()
        }
        else -> Timber.w("SFMC Initialization failed, status: ${status.status}")
      }
    }
  }

  private fun buildModuleConfig(application: Application): SFMCSdkModuleConfig {
    // Geofencing and analytics are switched on, and the drawable is the icon for notifications the
    // SDK builds.
    val pushConfig = MarketingCloudConfig.builder()
      .setApplicationId("YOUR_SFMC_APPLICATION_ID")
      .setAccessToken("YOUR_SFMC_ACCESS_TOKEN")
      .setMarketingCloudServerUrl("https://marketing-cloud.example/")
      .setNotificationCustomizationOptions(NotificationCustomizationOptions.create(R.drawable.ic_notification))
      .setGeofencingEnabled(true)
      .setAnalyticsEnabled(true)
      .setUrlHandler { context, url, _ ->
        PendingIntent.getActivity(context, Random().nextInt(), Intent(Intent.ACTION_VIEW, Uri.parse(url)), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
      }.build(application)

    return SFMCSdkModuleConfig.build {
      pushModuleConfig = pushConfig
    }
  }

  private fun onInitialized() {
    SFMCSdk.requestSdk { sdk ->
      sdk.mp { pushModule ->
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
          if (!task.isSuccessful) {
            Timber.w(task.exception, "SFMC fetching FCM token failed")
            return@addOnCompleteListener
          }

          // The token is set before push is enabled, and a failed fetch returns early and leaves
          // both untouched.
          pushModule.pushMessageManager.setPushToken(task.result)
          pushModule.pushMessageManager.enablePush()
          Timber.d("SFMC FCM token successfully set")
        }

        pushModule.registrationManager.let {
          Timber.d("SFMC Device ID: ${it.systemToken}")
          Timber.d("SFMC Contact Key: ${it.contactKey}")
        }
      }

      // With no active user the profile id falls back to an empty string instead of staying unset.
      val profileId = getActiveUser() ?: ""
      sdk.identity.setProfileId(profileId)
      Timber.d("SFMC profile id set to \"${profileId}\"")

      observeProfileAttributes(sdk)
    }
  }

  private fun observeProfileAttributes(sdk: SFMCSdk) {
    // distinctUntilChanged sends attributes only when the park id changes, so ids 3, 3, 5 give two
    // updates, and the subscription runs on the io scheduler.
    disposables.add(getSelectedParkId()
      .distinctUntilChanged()
      .subscribeOn(Schedulers.io())
      .subscribe({ parkId ->
        sdk.identity.setProfileAttributes(mapOf(
          PROFILE_ATTR_BRAND to "Example Parks",
          PROFILE_ATTR_PARK_ID to parkId
        ))
        Timber.d("SFMC profile attrs updated: brand=Example Parks, parkID=${parkId}")
      }, { error ->
        Timber.e(error, "SFMC failed to observe selected park id")
        // Fall back to the brand attribute alone when the park id can't be observed.
        sdk.identity.setProfileAttribute(PROFILE_ATTR_BRAND, "Example Parks")
      })
    )
  }

  /**
   * Called from the messaging service's onNewToken, so the push module receives each new Firebase
   * token.
   */
  fun onPushTokenRefreshed(token: String) {
    SFMCSdk.requestSdk { sdk ->
      sdk.mp { module ->
        module.pushMessageManager.setPushToken(token)
        Timber.d("SFMC push token refreshed")
      }
    }
  }

  fun onPushMessageReceived(remoteMessage: RemoteMessage) {
    SFMCSdk.requestSdk { sdk ->
      sdk.mp { module ->
        val isHandled = module.pushMessageManager.handleMessage(remoteMessage)
        Timber.d("SFMC push message received; handled=$isHandled")
      }
    }
  }

  private fun enableVerboseLogging() {
    // Turns on debug output for both the SFMCSdk wrapper and the older MarketingCloudSdk logger.
    SFMCSdk.setLogging(LogLevel.DEBUG, LogListener.AndroidLogger())
    MarketingCloudSdk.setLogLevel(Log.VERBOSE)
    MarketingCloudSdk.setLogListener(MCLogListener.AndroidLogListener())
  }

  companion object {
    /**
     * Keys for setProfileAttributes, and the brand key is also used alone in the error fallback.
     */
    private const val PROFILE_ATTR_BRAND = "brand"
    private const val PROFILE_ATTR_PARK_ID = "parkID"
  }
}
