/*
 * Runs the guide screen as one loop. Clicks and startup requests are pushed as Actions into a
 * relay, composed through the view model's model() transformer, and each resulting State is
 * rendered on the main thread. Rendering feeds more actions back into the same relay: a loaded or
 * newly selected park requests its details and categories, a park change refreshes promotions, and
 * each shown promotion is recorded as seen. The park list is kept locally so spinner positions map
 * back to park ids. An adapter flattens categories into header and item rows whose clicks navigate
 * or open the shop web view.
 */
package com.belmemex.mobile.guide

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.belmemex.mobile.domain.model.park.IParkAttraction
import com.belmemex.mobile.domain.model.park.ParkEvent
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.domain.model.promotions.PromotionalMessage
import com.belmemex.mobile.domain.model.v2.V2ParkIndex
import com.belmemex.mobile.guide.databinding.FragmentGuideBinding
import com.belmemex.mobile.guide.model.GuideCategory
import com.belmemex.mobile.shop.webview.ShopWebViewActivity
import com.belmemex.mobile.util.PointOfInterestType
import com.belmemex.mobile.wrappers.flags.impl.bool.AdddBannerCardsFeatureFlag
import com.jakewharton.rxrelay3.PublishRelay
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.time.format.DateTimeFormatter
import javax.inject.Inject

/**
 * The guide home: the park picker, today's hours (a tap opens the schedule), the cart, the park's
 * promotions, and its categories of points of interest and upcoming events (a category opens its
 * list, an item its detail, a food-ordering place its ordering page).
 */
@AndroidEntryPoint
class GuideFragment : Hilt_GuideFragment<FragmentGuideBinding>(R.layout.fragment_guide) {

    @Inject
    lateinit var adddBannerCardsFeatureFlag: AdddBannerCardsFeatureFlag

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentGuideBinding =
        FragmentGuideBinding::inflate

    private val viewModel: GuideViewModel by viewModels()
    /**
     * A PublishRelay keeps no past values, so any action accepted before the subscription in
     * onViewCreated is lost. The relay outlives the view, so a recreated view subscribes to the
     * same relay again.
     */
    private val actions = PublishRelay.create<Action>()
    /**
     * Kept in the same order as the spinner's adapter, so a spinner position indexes straight into
     * it. It is empty until the first ParkListAndSelectionLoaded, so early selections find
     * nothing.
     */
    private var parks: List<V2ParkIndex> = emptyList()
    /**
     * Built once with the fragment, and kept across view recreation. It calls back into
     * openCategory and openItem.
     */
    private val adapter = CategoryAdapter(::openCategory, ::openItem)
    /**
     * A 12-hour clock pattern: for example, 14:05 is shown as "2:05 PM" in an English locale.
     */
    private val timeFormat = DateTimeFormatter.ofPattern("h:mm a")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding, nothing is wired and no actions are sent.
        val binding = binding ?: return
        binding.guideCategories.layoutManager = LinearLayoutManager(requireContext())
        binding.guideCategories.adapter = adapter
        binding.parkHours.setOnClickListener { findNavController().navigate(GuideFragmentDirections.actionGuideToSchedule()) }
        // When the view model gives no cart URI, the tap does nothing.
        binding.cartButton.setOnClickListener { viewModel.getUriForCart()?.let { ShopWebViewActivity.launch(requireContext(), it) } }
        binding.parkSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Selection events also fire when render sets the adapter and calls setSelection.
                // The takeIf drops the park that currentParkId already names, so those
                // programmatic selections send no SelectPark for it.
                parks.getOrNull(position)?.takeIf { it.id != viewModel.currentParkId }?.let { actions.accept(Action.SelectPark(it.id)) }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }

        // The subscription must exist before the initial actions below, or the relay would drop
        // them. AutoDispose ends it with the view's lifecycle, so render never runs against a
        // destroyed view.
        actions.compose(viewModel.model())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
            .subscribe(::render)
        // These startup requests each flow through model() independently, and their States may
        // arrive in any order.
        actions.accept(Action.LoadParkListWithSelection)
        actions.accept(Action.AttachSwrveIdentity)
        actions.accept(Action.GetPromotionalMessages)
        actions.accept(Action.RefreshPromotionalMessages)
        actions.accept(Action.GetCart)
        actions.accept(Action.RefreshLoggedInCartState)
    }

    private fun render(state: State) {
        val binding = binding ?: return
        when (state) {
            is State.ParkListAndSelectionLoaded -> {
                // Stored before the spinner adapter is built, so positions and list indexes agree.
                parks = state.parks
                binding.parkSpinner.adapter =
                    ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, parks.map { it.name })
                // Selects the position of the park the view model reports as selected.
                binding.parkSpinner.setSelection(parks.indexOf(state.selected))
                // Requests the park's details and categories, which come back as separate States.
                loadPark(state.selected)
            }
            is State.ParkSelected -> {
                // Same loading as for the initial selection, without rebuilding the spinner.
                loadPark(state.park)
                // Promotions carry a parkId, so they are refreshed for the newly selected park.
                actions.accept(Action.RefreshPromotionalMessages)
            }
            is State.ParkSelectionFailed -> handleError(getString(R.string.guide_park_selection_error))
            is State.ParkDetailsLoaded -> binding.parkHours.text = state.parkDetails?.guideHeader?.todaysHours
                ?.let { getString(R.string.guide_hours_open, timeFormat.format(it.openTime), timeFormat.format(it.closesAt)) }
                ?: getString(R.string.guide_hours_closed)
            is State.ParkDetailsFailed -> handleError(getString(R.string.guide_park_details_error), state.error)
            is State.CategoriesRetrieved -> adapter.submit(state.categories)
            is State.CategoriesFailed -> handleError(getString(R.string.poi_fetch_default_error), state.error)
            is State.PromotionalMessagesUpdated -> showPromotions(state.promotions)
            is State.CartUpdated -> showCart(state.isLoggedIn, state.cartCount)
            is State.UserIsLoggedIn -> showCart(state.isLoggedIn, state.cartCount)
            // A state with nothing to show.
            State.NoOp -> Unit
        }
    }

    /**
     * Two separate requests, so details can fail while the categories still arrive, and the other
     * way round.
     */
    private fun loadPark(park: V2ParkIndex) {
        actions.accept(Action.GetParkDetails(park.id))
        actions.accept(Action.GetPOIAndEvents(park.id))
    }

    /**
     * The cart button is hidden while logged out, and a null count is shown as 0.
     */
    private fun showCart(isLoggedIn: Boolean, cartCount: Int?) {
        binding?.cartButton?.apply {
            isVisible = isLoggedIn
            text = getString(R.string.guide_cart, cartCount ?: 0)
        }
    }

    /**
     * The container is rebuilt from scratch on each update, so each update records every listed
     * message as seen again.
     */
    private fun showPromotions(promotions: List<PromotionalMessage>) {
        val container = binding?.promotions ?: return
        container.removeAllViews()
        promotions.forEach { message ->
            container.addView(TextView(requireContext()).apply {
                // The title and body are joined by a newline, and a missing part is skipped; with
                // neither, the row is empty.
                text = listOfNotNull(message.title, message.body).joinToString("\n")
                // setPadding takes raw pixels, so this is 8 px above and below, not dp.
                setPadding(0, 8, 0, 8)
                // The click is recorded before the URL opens. A message without a URL is recorded
                // but opens nothing.
                setOnClickListener {
                    actions.accept(Action.RecordPromotionClicked(message))
                    message.url?.let { ShopWebViewActivity.launch(requireContext(), it) }
                }
            })
            actions.accept(Action.RecordPromotionSeen(message))
        }
    }

    /**
     * A category whose type is not a PointOfInterestType (the events category) passes no poiType
     * and sets showAllEvents to true. The extra flag is added to the generated arguments bundle
     * and navigated to by action id.
     */
    private fun openCategory(category: GuideCategory<IParkAttraction>) {
        val poiType = category.type as? PointOfInterestType
        val directions = GuideFragmentDirections.actionGuideToGuideCategoryList().apply { poiType?.let { setPoiType(it) } }
        findNavController().navigate(
            directions.actionId,
            directions.arguments.apply { putBoolean("showAllEvents", poiType == null) },
        )
    }

    /**
     * Branch order matters: any ParkEvent opens event detail, even in an MFO category. A POI in
     * the MFO category opens the ordering page in the web view, and everything else opens POI
     * detail by id.
     */
    private fun openItem(category: GuideCategory<IParkAttraction>, item: IParkAttraction) {
        when {
            item is ParkEvent -> findNavController().navigate(
                GuideFragmentDirections.actionGuideToEventDetail().actionId,
                bundleOf("extra:park_event_id" to item.id),
            )
            item is PointOfInterest && category.type == PointOfInterestType.MFO ->
                ShopWebViewActivity.launch(requireContext(), viewModel.getOnlineOrderingUrl(item), isOrderingWebsite = true)
            else -> findNavController().navigate(R.id.destinationPoiDetail, bundleOf("extra:poi_id" to item.id))
        }
    }

    /** Each category as a heading row followed by a row per item. */
    private class CategoryAdapter(
        private val onCategory: (GuideCategory<IParkAttraction>) -> Unit,
        private val onItem: (GuideCategory<IParkAttraction>, IParkAttraction) -> Unit,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Flattened rows: a pair with a null item is the category's header row.
         */
        private var rows: List<Pair<GuideCategory<IParkAttraction>, IParkAttraction?>> = emptyList()

        /**
         * For example, categories A(x, y) and B(z) become [A header, A-x, A-y, B header, B-z],
         * giving 5 rows.
         */
        fun submit(categories: List<GuideCategory<IParkAttraction>>) {
            rows = categories.flatMap { category -> listOf(category to null) + category.items.map { category to it } }
            // The whole list is rebound, because rows are replaced wholesale.
            notifyDataSetChanged()
        }

        override fun getItemCount() = rows.size

        /**
         * There is a single view type, and every row uses the platform's one-line list item.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val (category, item) = rows[position]
            val text = holder.itemView.requireViewById<TextView>(android.R.id.text1)
            // Item rows show the item's name. A header uses the category title, then its POI
            // type's type string, and finally the generic events label.
            text.text = item?.name ?: category.title ?: (category.type as? PointOfInterestType)?.type
                ?: holder.itemView.context.getString(R.string.guide_events)
            // Set on every bind, because a recycled view may have been the other kind of row.
            text.setTypeface(null, if (item == null) Typeface.BOLD else Typeface.NORMAL)
            // Replaced on every bind, so a recycled view never keeps a listener from its previous
            // row.
            holder.itemView.setOnClickListener { if (item == null) onCategory(category) else onItem(category, item) }
        }
    }
}
