/*
 * Renders the event detail screen from view model states. onViewCreated pipes a relay of actions
 * through viewModel.model(), bound to the view lifecycle, and then sends one LoadEvent. render
 * draws each State. EventLoaded fills the text, the images and the rows of dates and locations,
 * AddOnsLoaded fills the add-on rows, and EventFailed goes to handleError. Every row is a plain
 * TextView made by addRow, and add-on taps ask the view model for their shop URL.
 */
package com.belmemex.mobile.guide.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.belmemex.mobile.core.navigate
import com.belmemex.mobile.core.util.loadImageWithFallback
import com.belmemex.mobile.guide.R
import com.belmemex.mobile.guide.databinding.FragmentEventDetailBinding
import com.belmemex.mobile.shop.webview.ShopWebViewActivity
import com.belmemex.mobile.util.PointOfInterestType
import com.jakewharton.rxrelay3.PublishRelay
import dagger.hilt.android.AndroidEntryPoint
import java.time.format.DateTimeFormatter

/**
 * The event given by "extra:park_event_id": its name, image, description and coming dates and
 * times, the POIs where it takes place (a tap opens one; a button lists all of their type), and its
 * add-ons, each opening its catalog in the shop.
 */
@AndroidEntryPoint
class EventDetailFragment : Hilt_EventDetailFragment<FragmentEventDetailBinding>(R.layout.fragment_event_detail) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEventDetailBinding =
        FragmentEventDetailBinding::inflate

    private val viewModel: EventDetailViewModel by viewModels()
    /**
     * A PublishRelay only delivers to current subscribers, so the subscription in onViewCreated
     * must exist before the first accept or the LoadEvent would be lost.
     */
    private val actions = PublishRelay.create<Action>()
    /**
     * Both patterns use the default locale. For example, an occurrence from 14:30 to 16:00 prints
     * its times as 2:30 PM and 4:00 PM.
     */
    private val dayFormat = DateTimeFormatter.ofPattern("EEE, MMM d")
    private val timeFormat = DateTimeFormatter.ofPattern("h:mm a")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // AutoDispose ends the subscription when the view is destroyed, so render does not run
        // against dead views. A recreated view subscribes again and loads again.
        actions.compose(viewModel.model())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
            .subscribe(::render)
        // A missing argument becomes an empty id. No event matches it, so the view model emits
        // EventFailed.
        actions.accept(Action.LoadEvent(arguments?.getString("extra:park_event_id").orEmpty()))
    }

    private fun render(state: State) {
        // binding can be null once the view is gone; the state is then dropped.
        val binding = binding ?: return
        when (state) {
            is State.EventLoaded -> binding.apply {
                eventName.text = state.event.name
                eventDescription.text = state.event.description
                eventImage.loadImageWithFallback(state.event.imageUrl)
                // Every container is cleared before it is filled, so a repeated EventLoaded
                // replaces the rows instead of appending to them.
                sponsorshipCarousel.removeAllViews()
                state.sponsorshipImages.forEach { url ->
                    sponsorshipCarousel.addView(ImageView(requireContext()).apply { loadImageWithFallback(url) })
                }
                // The sponsorship images list is empty when its flag is off, which hides the
                // carousel.
                sponsorshipCarousel.isVisible = state.sponsorshipImages.isNotEmpty()
                eventOccurrences.removeAllViews()
                state.upcomingOccurrences.forEach {
                    // Each upcoming occurrence becomes one row: its start day, then its start and
                    // end times.
                    eventOccurrences.addRow(
                        getString(
                            R.string.event_detail_occurrence,
                            dayFormat.format(it.startDate), timeFormat.format(it.startDate), timeFormat.format(it.endDate),
                        )
                    )
                }
                // The heading is shown only when at least one POI was resolved, and is hidden when
                // none was.
                locationsHeading.isVisible = state.locations.isNotEmpty()
                eventLocations.removeAllViews()
                state.locations.forEach { poi ->
                    eventLocations.addRow(poi.name) { navigate(R.id.destinationPoiDetail, bundleOf("extra:poi_id" to poi.id)) }
                }
                // Only the first location decides the button. For example, locations [ride A, shop
                // B] link to the list of A's type, while no locations or an UNKNOWN type hide it.
                val type = state.locations.firstOrNull()?.type?.takeIf { it != PointOfInterestType.UNKNOWN }
                seeAllLocations.isVisible = type != null
                type?.let {
                    seeAllLocations.text = getString(R.string.event_detail_see_all, it.type)
                    seeAllLocations.setOnClickListener {
                        // The captured type is passed as the poiType argument of the category
                        // list.
                        findNavController().navigate(EventDetailFragmentDirections.actionEventDetailToGuideCategoryList().setPoiType(type))
                    }
                }
            }
            is State.AddOnsLoaded -> binding.apply {
                // AddOnsLoaded is only emitted when the add-on flag is on; an empty list hides the
                // heading.
                addOnsHeading.isVisible = state.addOns.isNotEmpty()
                eventAddOns.removeAllViews()
                state.addOns.forEach { addOn ->
                    eventAddOns.addRow("${addOn.name}\n${addOn.description}") {
                        // The URL is built from the park id the view model stored during the load.
                        ShopWebViewActivity.launch(requireContext(), viewModel.addOnUrl(addOn))
                    }
                }
            }
            State.EventFailed -> handleError()
        }
    }

    /**
     * Appends one TextView row to this layout. The tap listener is only set when onClick is given,
     * so rows without one have no listener.
     */
    private fun LinearLayout.addRow(text: String, onClick: (() -> Unit)? = null) {
        addView(TextView(context).apply {
            this.text = text
            setPadding(0, ROW_PADDING, 0, ROW_PADDING)
            onClick?.let { click -> setOnClickListener { click() } }
        })
    }

    private companion object {
        /**
         * setPadding takes raw pixels, so this value is not scaled by screen density.
         */
        const val ROW_PADDING = 16
    }
}
