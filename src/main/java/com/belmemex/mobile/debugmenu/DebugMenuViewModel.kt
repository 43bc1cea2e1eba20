/*
 * Maps each debug menu action to a stream of states: feature flag and base URL loads run on the IO
 * scheduler and turn failures into an error state so the stream keeps going, while saving emits
 * its state at once.
 */
package com.belmemex.mobile.debugmenu

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel

import com.belmemex.mobile.debugmenu.usecase.GetAppBaseUrlsUseCase
import com.belmemex.mobile.debugmenu.usecase.GetMapBoxUrlsUseCase
import com.belmemex.mobile.debugmenu.usecase.GetOtterUrlsUseCase
import com.belmemex.mobile.debugmenu.usecase.GetWebUrlsUseCase
import com.belmemex.mobile.debugmenu.usecase.GetWebViewUrlsUseCase
import com.belmemex.mobile.domain.interactor.analytics.GetUniqueUserId
import com.belmemex.mobile.wrappers.flags.usecase.GetAllFeatureFlags

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

@HiltViewModel
class DebugMenuViewModel @Inject constructor(
    private val getUniqueUserId: GetUniqueUserId,
    private val getAllFeatureFlags: GetAllFeatureFlags,
    private val mapBoxUrlsUseCase: GetMapBoxUrlsUseCase,
    private val webViewUrlsUseCase: GetWebViewUrlsUseCase,
    private val otterUrlsUseCase: GetOtterUrlsUseCase,
    private val appBaseUrlsUseCase: GetAppBaseUrlsUseCase,
    private val webUrlsUseCase: GetWebUrlsUseCase
) : ViewModel() {

    /**
     * Calls the use case on each read; nothing is cached here.
     */
    val userId: String get() = getUniqueUserId()

    /**
     * flatMap runs each action's stream as it arrives, so overlapping loads may emit in completion
     * order, not action order.
     */
    fun model() = ObservableTransformer<Action, State> { upstream ->
        upstream.flatMap { action ->
            when (action) {
                is Action.LoadFeatureFlags -> loadFeatureFlags()
                is Action.LoadBaseUrls -> loadBaseUrls()
                is Action.SaveChanges -> save()
            }
        }
    }

    /**
     * The explicit State type lets onErrorReturn emit State.Error; subscribeOn moves the flag read
     * off the subscribing thread.
     */
    private fun loadFeatureFlags(): Observable<State> =
        Observable.fromCallable<State> {
            val featureFlags = getAllFeatureFlags()
            State.FeatureFlagsLoaded(featureFlags)
        }
            .onErrorReturn { throwable -> State.Error(throwable) }
            .subscribeOn(Schedulers.io())

    private fun loadBaseUrls(): Observable<State> =
        Observable.fromCallable<State> {

            // All five use cases run in one callable; if any throws, the load yields one
            // State.Error and no partial BaseUrlsLoaded.
            State.BaseUrlsLoaded(
                mapBoxUrl = mapBoxUrlsUseCase.invoke(),
                webViewUrl = webViewUrlsUseCase.invoke(),
                otterUrl = otterUrlsUseCase.invoke(),
                appBaseUrl = appBaseUrlsUseCase.invoke(),
                webUrl = webUrlsUseCase.invoke()
            )
        }.onErrorReturn { throwable -> State.Error(throwable) }
            .subscribeOn(Schedulers.io())

    /**
     * Emits DataSaved synchronously on the subscribing thread; nothing is written here.
     */
    private fun save(): Observable<State> = Observable.just(State.DataSaved)
}
