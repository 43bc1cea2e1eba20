package com.belmemex.mobile.shop.webview

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs
import com.belmemex.mobile.core.base.BaseActivity
import com.belmemex.mobile.domain.interactor.loadscreen.IsLoggedInWithPasses
import com.belmemex.mobile.domain.model.web.BridgeContext
import com.squareup.moshi.Moshi
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * Shows a shop, reservation or food-ordering page in a web view, for the signed-in user (the
 * session cookie goes into the web view's cookie store for the page, the token with the request)
 * and with the bridge context the page reads as window.AppBridge. Leaving it refreshes the cart.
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

    private val viewModel: ShopWebViewModel by viewModels()

    private var bridge: Bridge? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        setContentView(webView)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Links stay in this web view rather than opening a browser.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                bridge?.onPageStarted(url)
                viewModel.onPageStarted(url)
            }
        }
        val url = intent.getStringExtra(EXTRA_DESTINATION_URL) ?: return
        viewModel.getSession()
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe({ session ->
                session.cookie?.let { CookieManager.getInstance().setCookie(url, it) }
                val context = moshi.adapter(BridgeContext::class.java).toJson(session.bridgeContext)
                webView.addJavascriptInterface(Bridge(context, url).also { bridge = it }, BRIDGE_NAME)
                webView.loadUrl(url, session.jwt?.let { mapOf("Authorization" to "Bearer $it") }.orEmpty())
            }, { webView.loadUrl(url) })
    }

    override fun onPause() {
        super.onPause()
        viewModel.refreshCart()
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    /**
     * What the page reads from the app, as window.AppBridge: the context, for pages of the opened
     * address's own site only (scheme, host and port).
     */
    class Bridge(private val context: String, destination: String) {
        private val origin = Uri.parse(destination)

        /** The first page is the destination itself; onPageStarted decides for each page. */
        @Volatile
        private var isTrustedPage = true

        /** Called by the web view's client as each page starts loading. */
        fun onPageStarted(url: String) {
            val page = Uri.parse(url)
            isTrustedPage = page.scheme == origin.scheme && page.host == origin.host && page.port == origin.port
        }

        @JavascriptInterface
        fun getContext(): String = if (isTrustedPage) context else ""
    }

    companion object {
        const val BRIDGE_NAME = "AppBridge"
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
