package com.belmemex.mobile.shop.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.viewbinding.ViewBinding
import com.belmemex.mobile.R
import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs
import com.squareup.moshi.Moshi
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The buy tab: the destination URL it is given (a deep link's product or catalog), else the shop's
 * own page from the URL settings, in a web view.
 */
@AndroidEntryPoint
class BuyFragment : Hilt_BuyFragment<ViewBinding>(R.layout.fragment_shop) {

    @Inject lateinit var moshi: Moshi
    @Inject lateinit var baseUrlPrefs: BaseUrlPrefs

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding = { inflater, parent, attach ->
        val root = inflater.inflate(R.layout.fragment_shop, parent, attach)
        ViewBinding { root }
    }

    val destinationUrl: String
        get() = arguments?.getString(EXTRA_DESTINATION_URL) ?: baseUrlPrefs.webUrl

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requireViewById<WebView>(R.id.shopWebView).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = WebViewClient()
            loadUrl(destinationUrl)
        }
    }

    companion object {
        const val EXTRA_DESTINATION_URL = "extra:destination_url"
    }
}
