// Stand-in for the Marketing Cloud push module's settings (marketing service, not served here);
// keeps what it is given.
package com.salesforce.marketingcloud

import android.app.PendingIntent
import android.content.Context
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions

class MarketingCloudConfig private constructor(
  val applicationId: String?,
  val accessToken: String?,
  val marketingCloudServerUrl: String?,
  val notificationCustomizationOptions: NotificationCustomizationOptions?,
  val geofencingEnabled: Boolean,
  val analyticsEnabled: Boolean,
  val urlHandler: UrlHandler?,
  val context: Context,
) {
  fun interface UrlHandler {
    fun handleUrl(context: Context, url: String, urlSource: String): PendingIntent?
  }

  class Builder {
    private var applicationId: String? = null
    private var accessToken: String? = null
    private var serverUrl: String? = null
    private var notificationOptions: NotificationCustomizationOptions? = null
    private var geofencingEnabled = false
    private var analyticsEnabled = false
    private var urlHandler: UrlHandler? = null

    fun setApplicationId(value: String) = apply { applicationId = value }
    fun setAccessToken(value: String) = apply { accessToken = value }
    fun setMarketingCloudServerUrl(value: String) = apply { serverUrl = value }
    fun setNotificationCustomizationOptions(value: NotificationCustomizationOptions) = apply { notificationOptions = value }
    fun setGeofencingEnabled(value: Boolean) = apply { geofencingEnabled = value }
    fun setAnalyticsEnabled(value: Boolean) = apply { analyticsEnabled = value }
    fun setUrlHandler(value: UrlHandler) = apply { urlHandler = value }

    /**
     * Any setting left unset builds as null or false here, whereas the Marketing Cloud SDK's build
     * rejects a configuration without an application id or access token.
     */
    fun build(context: Context) = MarketingCloudConfig(
      applicationId, accessToken, serverUrl, notificationOptions, geofencingEnabled, analyticsEnabled, urlHandler, context
    )
  }

  companion object {
    @JvmStatic
    fun builder() = Builder()
  }
}
