/*
 * Lists park attractions in a RecyclerView. onViewCreated installs the adapter and pipes a relay
 * of actions through CategoryListViewModel's transformer for the view's lifetime. It then sends
 * either GetAllEvents or GetByPoiType with the type from the arguments. render submits the items
 * of each loaded state. After POIs load it requests availabilities, whose list then replaces the
 * rows, and failures go to handleError.
 */
package com.belmemex.mobile.guide.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.belmemex.mobile.core.navigate
import com.belmemex.mobile.domain.model.park.IParkAttraction
import com.belmemex.mobile.domain.model.park.ParkEvent
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.guide.R
import com.belmemex.mobile.guide.databinding.FragmentCategoryListBinding
import com.belmemex.mobile.wrappers.flags.impl.bool.AdddBannerCardsFeatureFlag
import com.jakewharton.rxrelay3.PublishRelay
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The POIs of the chosen type with their wait times or next show, or, with showAllEvents, the
 * park's events that are not over with their dates; a tap opens the POI's or the event's detail.
 */
@AndroidEntryPoint
class CategoryListFragment : Hilt_CategoryListFragment<FragmentCategoryListBinding>(R.layout.fragment_category_list) {

    @Inject
    lateinit var adddBannerCardsFeatureFlag: AdddBannerCardsFeatureFlag

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCategoryListBinding =
        FragmentCategoryListBinding::inflate

    private val viewModel: CategoryListViewModel by viewModels()
    private val actions = PublishRelay.create<Action>()
    /**
     * Events open the event detail screen, and any other attraction is opened as a POI by its id.
     */
    private val adapter = AttractionAdapter { attraction ->
        when (attraction) {
            is ParkEvent -> navigate(R.id.destinationEventDetail, bundleOf("extra:park_event_id" to attraction.id))
            else -> navigate(R.id.destinationPoiDetail, bundleOf("extra:poi_id" to attraction.id))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must be in place before the subscription, since render submits to it.
        binding?.categoryItems?.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        // AutoDispose ends the subscription with the view lifecycle, and a recreated view
        // subscribes again and reloads.
        actions.compose(viewModel.model())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
            .subscribe(::render)
        // getBoolean returns false when the key is absent, and requireArguments throws if the
        // fragment has no arguments at all.
        if (requireArguments().getBoolean("showAllEvents")) {
            actions.accept(Action.GetAllEvents(false))
        } else {
            // poiType comes from the navigation arguments, as passed by the event screen's see-all
            // button.
            actions.accept(Action.GetByPoiType(CategoryListFragmentArgs.fromBundle(requireArguments()).poiType, false))
        }
    }

    /**
     * Some states take no action here.
     */
    private fun render(state: State) {
        when (state) {
            is State.GetPoisSuccess -> {
                // The POIs are shown at once, without availability, and the availability request
                // then replaces the list when it answers.
                adapter.submit(state.category.items.toList())
                actions.accept(Action.GetAvailabilities(false))
            }
            is State.GetAvailabilitiesSuccess -> adapter.submit(state.availabilities)
            is State.CategorySet -> adapter.submit(state.category.items.toList())
            is State.GetPoisFailed -> handleError(state.message)
            is State.GetAvailabilitiesFailed -> handleError(state.message)
            State.AllEventsFailed -> handleError()
            else -> Unit
        }
    }

    /**
     * Rows use the platform's two-line layout, and the whole list is replaced on every submit.
     */
    private class AttractionAdapter(private val onClick: (IParkAttraction) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var items: List<IParkAttraction> = emptyList()

        fun submit(attractions: List<IParkAttraction>) {
            items = attractions
            // The whole list is redrawn, since there is no diff between the old and new items.
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        /**
         * The holder adds no fields, so onBindViewHolder looks the text views up by id each time.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            holder.itemView.requireViewById<TextView>(android.R.id.text1).text = item.name
            // For example, a wait of 25 shows the wait-time string and -1 shows the status or an
            // empty string. A POI without availability shows nextTime, or nothing.
            holder.itemView.requireViewById<TextView>(android.R.id.text2).text = when (item) {
                // A ride with no reported wait (-1) shows its status, as the map's callout hides it.
                is PointOfInterest -> item.availability?.attractionAvailability?.let {
                    if (it.waitTimeMinutes < 0) it.poiStatusDisplay.orEmpty()
                    else holder.itemView.context.getString(R.string.category_list_wait_time, it.waitTimeMinutes)
                } ?: item.nextTime?.toString().orEmpty()
                is ParkEvent -> item.occurrences.minOfOrNull { it.startDate }?.toLocalDate()?.let { first ->
                    "$first – ${item.occurrences.maxOf { it.endDate }.toLocalDate()}"
                }.orEmpty()
                else -> ""
            }
            // The listener is set again on each bind, so a recycled row reports its current item.
            holder.itemView.setOnClickListener { onClick(item) }
        }
    }
}
