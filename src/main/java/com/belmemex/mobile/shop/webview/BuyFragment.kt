/*
 * Shows the buy tab. Once the view exists, it asks BuyViewModel for the page address and bridge
 * context. It turns the context into JSON with Moshi and exposes it to scripts through
 * ShopWebViewActivity.Bridge under the name AppBridge before loading the page. The web view client
 * reports each starting page to the bridge, which gives the context only to pages with the loaded
 * address's scheme, host and port.
 */
package com.belmemex.mobile.shop.webview

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.belmemex.mobile.R
import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs
import com.belmemex.mobile.domain.model.web.BridgeContext
import com.squareup.moshi.Moshi
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * The buy tab: the page its view model gives (a deep link's product or catalog, else the shop's
 * own page) in a web view, which reads the bridge context (as JSON) as the shop page does.
 */
@AndroidEntryPoint
class BuyFragment : Hilt_BuyFragment<ViewBinding>(R.layout.fragment_shop) {

    @Inject lateinit var moshi: Moshi
    @Inject lateinit var baseUrlPrefs: BaseUrlPrefs

    private val viewModel: BuyViewModel by viewModels()

    /**
     * Inflates the layout and wraps its root in a ViewBinding lambda, so views are looked up by id
     * instead of through a binding class.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding = { inflater, parent, attach ->
        val root = inflater.inflate(R.layout.fragment_shop, parent, attach)
        ViewBinding { root }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays null until the page arrives, so a page start before then reaches no bridge; it is
        // set before loadUrl, so the loaded page's start does reach it.
        var bridge: ShopWebViewActivity.Bridge? = null
        val webView = view.requireViewById<WebView>(R.id.shopWebView).apply {
            // The page reads AppBridge from script, so JavaScript has to be on.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    bridge?.onPageStarted(url)
                }
            }
        }
        // A missing argument gives null, which the view model replaces with the shop's own page.
        // The result is handled on the main thread because WebView calls must run there. The
        // subscription ends with the view's lifecycle, so a late result does not reach a destroyed
        // web view.
        viewModel.getPage(arguments?.getString(EXTRA_DESTINATION_URL))
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
            .subscribe({ page ->
                val context = moshi.adapter(BridgeContext::class.java).toJson(page.bridgeContext)
                // The interface is added before loadUrl, because a web view exposes an added
                // interface only to pages loaded after it.
                webView.addJavascriptInterface(ShopWebViewActivity.Bridge(context, page.url).also { bridge = it }, ShopWebViewActivity.BRIDGE_NAME)
                webView.loadUrl(page.url)
            }, { handleError(error = it) })
    }

    companion object {
        /**
         * Argument key for the page address; left out, the tab opens the shop's own page.
         */
        const val EXTRA_DESTINATION_URL = "extra:destination_url"
    }
}
