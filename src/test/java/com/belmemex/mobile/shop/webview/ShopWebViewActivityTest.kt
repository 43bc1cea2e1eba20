package com.belmemex.mobile.shop.webview

import android.app.Activity
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShopWebViewActivityTest {
    @Test
    fun aShopLinkOpensTheShopPageOnItsUrl() {
        // The map, the detail and the schedule launch it from their activity.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ShopWebViewActivity.launch(activity, "http://127.0.0.1:8080/shop/tickets", isOrderingWebsite = true)

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ShopWebViewActivity::class.java.name, intent.component?.className)
        assertEquals("http://127.0.0.1:8080/shop/tickets", intent.getStringExtra("extra:destination_url"))
        assertEquals(true, intent.getBooleanExtra("extra:is_mfo_origin", false))
    }
}
