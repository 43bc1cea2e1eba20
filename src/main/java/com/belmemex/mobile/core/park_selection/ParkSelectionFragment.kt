/*
 * Shows the parks as radio buttons and stores the one the user taps. onViewCreated takes the first
 * parks-and-selection pair from the view model on the io scheduler and builds the buttons on the
 * main thread. A tap submits that park and navigates once the submit completes. Both subscriptions
 * are disposed with the view lifecycle, and errors go to the logger.
 */
package com.belmemex.mobile.core.park_selection

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.belmemex.mobile.core.R
import com.belmemex.mobile.domain.model.park.Park
import com.belmemex.mobile.wrappers.reporting.SWLogger
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

/**
 * Lists the parks with the selected one checked; a choice is stored, then the guide shows (back to
 * it when it opened this screen, else in place of onboarding).
 */
@AndroidEntryPoint
class ParkSelectionFragment : Hilt_ParkSelectionFragment(R.layout.fragment_park_selection) {

    /**
     * Filled by the injector on attach, before onViewCreated can use it.
     */
    @Inject
    lateinit var swLogger: SWLogger

    private val viewModel: ParkSelectionViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val group = view.requireViewById<RadioGroup>(R.id.parks)
        // Takes only the first pair, so later emissions never add duplicate buttons. A source that
        // completes empty becomes an error, which is logged.
        viewModel.parksWithSelection().firstOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
            .subscribe({ (parks, selectedId) ->
                parks.forEach { park ->
                    group.addView(RadioButton(requireContext()).apply {
                        id = View.generateViewId()
                        text = park.name
                        // Ids match ignoring case, so a park with "abc" is checked when the stored
                        // id is "ABC".
                        isChecked = park.parkId.equals(selectedId, ignoreCase = true)
                        // Uses a click listener rather than a check-change listener, so setting
                        // isChecked while building does not submit. Only a user tap does.
                        setOnClickListener { choose(park) }
                    })
                }
            }, { swLogger.record(it, this) })
    }

    private fun choose(park: Park) {
        viewModel.submit(park)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable<Any>(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
            .subscribe({
                val nav = findNavController()
                // A guide entry just below this one means the screen was opened from the guide, so
                // popping returns there.
                if (nav.previousBackStackEntry?.destination?.id == R.id.destinationGuide) {
                    nav.popBackStack()
                } else {
                    // Pops everything up to and including the onboarding flow, so pressing back
                    // from the guide does not land in onboarding.
                    nav.navigate(R.id.flowGuide, null, NavOptions.Builder().setPopUpTo(R.id.flowOnboarding, true).build())
                }
            }, { error: Throwable -> swLogger.record(error, this) })
    }
}
