/*
 * Routes each guide Action to the observable of States returned by the matching GuideViewModel
 * method. Actions that carry data are passed to the view model whole. Actions without data call a
 * method that takes no arguments. Whatever the view model returns is handed back unchanged as the
 * ObservableSource.
 */
package com.belmemex.mobile.guide

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/** Turns each guide action into the states of the view model's call for it. */
class ModelFunction(private val viewModel: GuideViewModel) : Function<Action, ObservableSource<State>> {
    /**
     * This when is used as an expression and has no else branch. It therefore compiles only while
     * every Action case is listed, so a new Action fails the build until it is mapped here.
     */
    override fun apply(action: Action): ObservableSource<State> = when (action) {
        Action.LoadParkListWithSelection -> viewModel.loadParkListWithSelection()
        is Action.SelectPark -> viewModel.submitPark(action)
        is Action.GetParkDetails -> viewModel.getParkDetails(action)
        is Action.GetPOIAndEvents -> viewModel.getPOIAndEvents(action)
        Action.AttachSwrveIdentity -> viewModel.attachSwrveIdentity()
        Action.RefreshLoggedInCartState -> viewModel.refreshLoggedInCartState()
        Action.GetPromotionalMessages -> viewModel.getPromotionalMessages()
        Action.RefreshPromotionalMessages -> viewModel.triggerPromotionalMessageRefresh()
        is Action.RecordPromotionSeen -> viewModel.recordPromotionSeen(action)
        is Action.RecordPromotionClicked -> viewModel.recordPromotionClicked(action)
        Action.GetCart -> viewModel.getCart()
    }
}
