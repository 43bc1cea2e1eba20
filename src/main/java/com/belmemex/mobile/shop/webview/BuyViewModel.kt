package com.belmemex.mobile.shop.webview

import androidx.lifecycle.ViewModel
import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs
import com.belmemex.mobile.domain.interactor.web.GetBridgeContext
import com.belmemex.mobile.domain.model.web.BridgeContext
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

@HiltViewModel
class BuyViewModel @Inject constructor(
    private val baseUrlPrefs: BaseUrlPrefs,
    private val getBridgeContext: GetBridgeContext,
) : ViewModel() {

    /** The buy tab's web page: its address and the context it is handed. */
    data class Page(val url: String, val bridgeContext: BridgeContext)

    /**
     * The destination URL the tab was given (a deep link's product or catalog), else the shop's own
     * page from the URL settings, read on each call; gathered off the main thread.
     */
    fun getPage(destinationUrl: String?): Single<Page> =
        getBridgeContext()
            .map { Page(destinationUrl ?: baseUrlPrefs.webUrl, it) }
            .subscribeOn(Schedulers.io())
}
