package com.belmemex.mobile.my_visit

import androidx.lifecycle.ViewModel
import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkCitySlug
import com.belmemex.mobile.domain.interactor.web.GetBridgeContext
import com.belmemex.mobile.domain.interactor.web.GetQualtricsSurveyUrl
import com.belmemex.mobile.domain.model.web.BridgeContext
import com.belmemex.mobile.wrappers.reporting.SWLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

@HiltViewModel
class MyVisitViewModel @Inject constructor(
    private val baseUrlPrefs: BaseUrlPrefs,
    private val getSelectedParkCitySlug: GetSelectedParkCitySlug,
    private val getBridgeContext: GetBridgeContext,
    private val getQualtricsSurveyUrl: GetQualtricsSurveyUrl,
    private val swLogger: SWLogger,
) : ViewModel() {

    /** The My Visit web page: its address, the context it is handed and the survey's address. */
    data class Page(val url: String, val bridgeContext: BridgeContext, val surveyUrl: String)

    /**
     * The My Visit page of the selected park's city on the web app, gathered off the main thread.
     * The web URL is read on each call, so a base chosen in the debug menu applies.
     */
    fun getPage(): Single<Page> =
        Single.zip(getSelectedParkCitySlug(), getBridgeContext(), getQualtricsSurveyUrl()) { citySlug, bridgeContext, surveyUrl ->
            Page("${baseUrlPrefs.webUrl}$citySlug/my-visit", bridgeContext, surveyUrl)
        }
            .doOnError { swLogger.record(it, this) }
            .subscribeOn(Schedulers.io())
}
