package com.belmemex.mobile.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.belmemex.mobile.core.R
import com.belmemex.mobile.domain.interactor.session.RefreshJwt
import com.belmemex.mobile.wrappers.analytics.AnalyticsSender
import com.belmemex.mobile.wrappers.analytics.interactions.InteractionHandler
import com.belmemex.mobile.wrappers.reporting.SWLogger
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import timber.log.Timber

/**
 * Inflates its binding through [bindingInflater] and drops it when the view is destroyed, so
 * [binding] is null outside the view's lifetime.
 */
abstract class BaseFragment<VB : ViewBinding>(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    @Inject lateinit var analyticsSender: AnalyticsSender
    @Inject lateinit var swLogger: SWLogger
    @Inject internal lateinit var interactionHandler: InteractionHandler
    @Inject lateinit var refreshJwt: RefreshJwt

    open val screenName: String = this.javaClass.simpleName

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    var binding: VB? = null
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = bindingInflater(inflater, container, false)
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        interactionHandler.handleViewVisit(screenName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun registerInteraction() = interactionHandler.handleInteraction(screenName)

    /**
     * A silent error is only logged; otherwise the message is also shown.
     */
    protected fun displayError(message: String, isSilentError: Boolean = false) {
        swLogger.logError(message, this)
        if (!isSilentError) {
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * With no msg, the generic error message is shown; with showChrome it shows as a banner over
     * the view instead of a toast. Logging and recording happen only when error is non-null.
     */
    protected fun handleError(msg: String? = null, error: Throwable? = null, showChrome: Boolean = false) {
        val message = msg ?: getString(R.string.global_general_error_toast)
        val root = view
        if (showChrome && root != null) {
            Snackbar.make(root, message, Snackbar.LENGTH_LONG).show()
        } else {
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        }
        error?.let {
            Timber.e(error)
            swLogger.record(error, this)
        }
    }
}
