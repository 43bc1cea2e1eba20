package androidx.lifecycle

import io.reactivex.rxjava3.disposables.Disposable

/**
 * Ties the subscription to the view model as well: it is disposed when the view model is cleared,
 * if nothing disposed of it earlier.
 */
fun Disposable.scopeTo(viewModel: ViewModel): Disposable = also { disposable ->
    viewModel.addCloseable { disposable.dispose() }
}
