// Stand-in for the Marketing Cloud push module's notification look (marketing service, not served here).
package com.salesforce.marketingcloud.notifications

class NotificationCustomizationOptions private constructor(val smallIconResId: Int) {
  companion object {
    @JvmStatic
    fun create(smallIconResId: Int) = NotificationCustomizationOptions(smallIconResId)
  }
}
