package com.belmemex.mobile.core.base.main

import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.ObservableTransformer

/**
 * The activity's view model, shared with its fragments under this key (activityViewModels).
 */
abstract class MainViewModel : ViewModel() {

    abstract val actions: PublishRelay<Action>

    abstract fun model(): ObservableTransformer<Action, State>

    /**
     * The bottom bar's last requested visibility, kept across activity re-creation.
     */
    var isNavBarVisible: Boolean = true
        private set

    fun setNavBarVisible(visible: Boolean) {
        isNavBarVisible = visible
    }
}
