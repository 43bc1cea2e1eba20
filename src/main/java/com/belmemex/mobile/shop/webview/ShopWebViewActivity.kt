package com.belmemex.mobile.shop.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs
import com.belmemex.mobile.core.base.BaseActivity
import com.belmemex.mobile.domain.interactor.loadscreen.IsLoggedInWithPasses
import com.squareup.moshi.Moshi
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Shows a shop, reservation or food-ordering page in a web view.
 */
@AndroidEntryPoint
class ShopWebViewActivity : Hilt_ShopWebViewActivity() {

    @Inject
    lateinit var isLoggedInWithPasses: IsLoggedInWithPasses

    @Inject
    lateinit var moshi: Moshi

    @Inject
    lateinit var baseUrlPrefs: BaseUrlPrefs

    lateinit var webView: WebView
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        setContentView(webView)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Links stay in this web view rather than opening a browser.
        webView.webViewClient = WebViewClient()
        intent.getStringExtra(EXTRA_DESTINATION_URL)?.let { webView.loadUrl(it) }
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    companion object {
        const val EXTRA_DESTINATION_URL = "extra:destination_url"
        const val EXTRA_IS_MFO_ORIGIN = "extra:is_mfo_origin"

        fun launch(context: Context, url: String, isOrderingWebsite: Boolean = false) {
            context.startActivity(
                Intent(context, ShopWebViewActivity::class.java)
                    .putExtra(EXTRA_DESTINATION_URL, url)
                    .putExtra(EXTRA_IS_MFO_ORIGIN, isOrderingWebsite)
            )
        }
    }
}
