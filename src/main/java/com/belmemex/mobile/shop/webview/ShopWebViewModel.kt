package com.belmemex.mobile.shop.webview

import androidx.lifecycle.ViewModel
import com.belmemex.mobile.core.util.WebUrlBuilder
import com.belmemex.mobile.domain.interactor.ecomm.RefreshCart
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId
import com.belmemex.mobile.domain.interactor.session.PerformLogout
import com.belmemex.mobile.domain.interactor.session.RetrieveJwt
import com.belmemex.mobile.domain.interactor.session.RetrieveStoredCookie
import com.belmemex.mobile.domain.interactor.web.GetBridgeContext
import com.belmemex.mobile.domain.model.web.BridgeContext
import com.belmemex.mobile.wrappers.reporting.SWLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

@HiltViewModel
class ShopWebViewModel @Inject constructor(
    private val getSelectedParkId: GetSelectedParkId,
    private val retrieveJwt: RetrieveJwt,
    private val retrieveStoredCookie: RetrieveStoredCookie,
    private val performLogout: PerformLogout,
    private val refreshCart: RefreshCart,
    private val getBridgeContext: GetBridgeContext,
    private val webUrlBuilder: WebUrlBuilder,
    private val swLogger: SWLogger,
) : ViewModel() {

    /** The signed-in user's cookie and token (null when logged out) and the page's bridge context. */
    data class Session(val cookie: String?, val jwt: String?, val bridgeContext: BridgeContext)

    private val logoutUrl by lazy { webUrlBuilder.buildUrlRegex(webUrlBuilder::buildLogoutUrl) }

    /** What the shop page is loaded with, gathered off the main thread. */
    fun getSession(): Single<Session> =
        getBridgeContext()
            .map { Session(retrieveStoredCookie(), retrieveJwt(), it) }
            .doOnError { swLogger.record(it, this) }
            .subscribeOn(Schedulers.io())

    /** The web app's log-out page (of any park) logs the app out too. */
    fun onPageStarted(url: String) {
        if (!logoutUrl.matches(url)) return
        performLogout()
            .subscribeOn(Schedulers.io())
            .subscribe({}, { swLogger.record(it, this) })
    }

    /** Fetches the cart again, so the guide's cart count follows what the page put in it. */
    fun refreshCart() {
        Completable.fromAction { refreshCart(Unit) }
            .subscribeOn(Schedulers.io())
            .subscribe({}, { swLogger.record(it, this) })
    }
}
