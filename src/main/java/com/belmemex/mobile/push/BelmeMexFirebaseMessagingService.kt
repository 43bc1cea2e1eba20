/*
 * Receives Firebase Cloud Messaging callbacks and, after the base service has handled each one,
 * forwards new tokens and incoming messages to the injected marketing cloud manager, which Hilt
 * supplies before these callbacks run.
 */
package com.belmemex.mobile.push

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BelmeMexFirebaseMessagingService : Hilt_BelmeMexFirebaseMessagingService() {

  @Inject
  lateinit var salesforceMarketingCloudManager: SalesforceMarketingCloudManager

  override fun onNewToken(token: String) {
    super.onNewToken(token)
    salesforceMarketingCloudManager.onPushTokenRefreshed(token)
  }

  override fun onMessageReceived(remoteMessage: RemoteMessage) {
    super.onMessageReceived(remoteMessage)
    salesforceMarketingCloudManager.onPushMessageReceived(remoteMessage)
  }
}
