/*
 * Loads a web page in a WebView once the view model delivers its address, bridge context and
 * survey address, and exposes the last two to the page's JavaScript. The subscription is bound to
 * the view lifecycle, so a result that arrives after the view is destroyed is dropped. Errors go
 * to handleError.
 */
package com.belmemex.mobile.my_visit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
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
 * My Visit: the web app's page for the selected park's city in a web view, which reads the bridge
 * context (as JSON) and the survey address from the app through [Bridge].
 */
@AndroidEntryPoint
class MyVisitFragment : Hilt_MyVisitFragment<ViewBinding>(R.layout.fragment_my_visit) {

    @Inject lateinit var moshi: Moshi
    @Inject lateinit var baseUrlPrefs: BaseUrlPrefs

    private val viewModel: MyVisitViewModel by viewModels()

    /**
     * Inflates the layout directly and wraps the root view in a ViewBinding lambda, so
     * BaseFragment gets a binding without a typed binding class.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding = { inflater, parent, attach ->
        val root = inflater.inflate(R.layout.fragment_my_visit, parent, attach)
        ViewBinding { root }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = view.requireViewById<WebView>(R.id.myVisitWebView).apply {
            // JavaScript must be on, or the page cannot call the bridge methods.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // A plain WebViewClient keeps link navigation inside this WebView rather than opening
            // another app.
            webViewClient = WebViewClient()
        }
        viewModel.getPage()
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
            .subscribe({ page ->
                val context = moshi.adapter(BridgeContext::class.java).toJson(page.bridgeContext)
                // Added before loadUrl so window.AppBridge exists when the page loads; an
                // interface added later would only appear after the next load. BridgeContext
                // crosses as a JSON string because these methods return strings.
                webView.addJavascriptInterface(Bridge(context, page.surveyUrl), BRIDGE_NAME)
                webView.loadUrl(page.url)
            }, { handleError(error = it) })
    }

    /** What the page reads from the app, as window.AppBridge. */
    class Bridge(private val context: String, private val surveyUrl: String) {
        /**
         * Only annotated methods can be called from the page, and both return the strings captured
         * when the page arrived.
         */
        @JavascriptInterface
        fun getContext(): String = context

        @JavascriptInterface
        fun getSurveyUrl(): String = surveyUrl
    }

    companion object {
        const val BRIDGE_NAME = "AppBridge"
    }
}
