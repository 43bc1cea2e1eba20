/*
 * Shows the details of one point of interest, with its wait time or show times, taken from the id
 * in the fragment arguments. onViewCreated subscribes the actions relay to the view model's
 * transformer before it pushes the first FetchPoiDetails action. Every resulting State comes back
 * through accept on the main thread. A details state renders the sections and then requests
 * availability, which fills in the wait-time, closed and showtimes views. The view model's
 * selectedPoi is read again later for error fallback, directions and time labels, and the one
 * app-bar offset listener is kept in a field so each render can replace it.
 */
package com.belmemex.maps.poi.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jakewharton.rxrelay3.PublishRelay
import com.belmemex.maps.R
import com.belmemex.maps.databinding.FragmentPoiDetailBinding
import com.belmemex.mobile.core.ui.ItemSpacingDecoration
import com.belmemex.mobile.core.util.PointOfInterestAssetSet
import com.belmemex.mobile.core.util.setCollapseClickListener
import com.belmemex.mobile.core.util.toDp
import com.belmemex.mobile.core.util.detail.DetailViewUtils
import com.belmemex.mobile.core.util.extensions.setColorFilterSourceAtop
import com.belmemex.mobile.domain.model.park.PoiId
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.domain.repository.v2.availability.AvailabilityIndex
import com.belmemex.mobile.domain.repository.v2.schedule.AvailabilityFor
import com.belmemex.mobile.domain.repository.v2.schedule.AvailabilityStatus
import com.belmemex.mobile.shop.webview.ShopWebViewActivity
import com.belmemex.mobile.util.PointOfInterestType
import com.belmemex.mobile.wrappers.analytics.util.QualtricsScreen
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import timber.log.Timber

/**
 * The fragment is its own Consumer of State, so every UI change enters through accept. Each render
 * goes through binding?, so it does nothing while the binding is null.
 */
@AndroidEntryPoint
class PointOfInterestDetailFragment :
    Hilt_PointOfInterestDetailFragment<FragmentPoiDetailBinding>(R.layout.fragment_poi_detail),
    Consumer<State> {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPoiDetailBinding =
        FragmentPoiDetailBinding::inflate

    override val screenName: String = QualtricsScreen.PointOfInterestDetailScreen.viewName

    /**
     * One adapter instance is kept for the fragment's lifetime: setUpRecyclerViews attaches it
     * once and renderSensoryGuide resubmits lists to it on every render.
     */
    private val sensoryLevelAdapter = SensoryLevelAdapter()

    /**
     * Scoped to this fragment, so selectedPoi and the URL getters stay available to click
     * listeners and later states after the first load.
     */
    private val viewModel by viewModels<PointOfInterestDetailViewModel>()

    /**
     * A PublishRelay keeps no values, so an action accepted before setUpViewModel subscribes would
     * be dropped; that is why setUpViewModel runs first in onViewCreated.
     */
    private val actions: PublishRelay<Action> = PublishRelay.create()

    /**
     * Holds the one offset listener currently attached to the app bar, so a repeat render can
     * remove it instead of stacking a second one.
     */
    private var allDayDiningOffsetListener: AppBarLayout.OnOffsetChangedListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must come before any load call, because the relay only delivers to a subscriber
        // that already exists.
        setUpViewModel()
        setUpToolbar()
        setUpSwipeRefresh()
        setUpClickListeners()
        // With views and listeners ready, the initial details fetch is not forced; when the
        // argument is missing nothing is loaded and the screen keeps its initial state.
        setUpRecyclerViews()

        // Attempt to load data
        getPoiArgument()?.let { poiId: PoiId ->
            loadPoiDetails(poiId, false)
        }
    }

    /**
     * States arrive in the order the view model emits them. A details state always leads to an
     * availability request, so availability rendering normally follows a details render.
     */
    override fun accept(state: State) {
        when (state) {
            // Handle POI details retrieval
            is State.PointOfInterestDetailsRetrieved -> {
                // Details are rendered before availability is requested, so the wait-time view has
                // already been made visible and its label cleared by the time availability
                // arrives.
                renderPoiDetails(state.poiDetails)
                // Ride availability should be forced to update (never using cached values)
                val forceRefresh = state.poiDetails.type == PointOfInterestType.RIDES
                // Only RIDES forces a fresh availability fetch; a SHOWS point, for example, passes
                // false here.
                loadPoiAvailability(PoiId(state.poiDetails.id), forceRefresh)
            }
            // Handle Availability retrievals
            is State.RenderAvailability -> renderAvailability(state.availabilities)
            // Handle failure
            is State.PointOfInterestRetrievalError -> {
                // With no selected POI in the view model there is nothing to fall back on, so the
                // full-screen error is shown. Otherwise the last rendered content stays on screen.
                if (viewModel.selectedPoi == null) {
                    // POI details are null, render a full screen error
                    renderCriticalError()
                } else {
                    // This puts the scroll view back and stops the refresh spinner, undoing what
                    // showLoading hid for the failed fetch.
                    hideLoading()
                    // showLoading hid the commerce CTA, and renderCta restores its visibility from
                    // the previous POI.
                    viewModel.selectedPoi?.let { renderCta(it) }
                }
            }
            is State.AvailabilityRetrievalError -> {
                // The message is passed with isSilentError = true; the details already on screen
                // are not touched.
                displayError(state.message, isSilentError = true)
            }
        }
    }

    /**
     * This returns null when the arguments are absent or hold no "extra:poi_id" string; the
     * initial load, pull-to-refresh and retry then do nothing.
     */
    private fun getPoiArgument(): PoiId? =
        arguments?.getString("extra:poi_id")?.let { PoiId(it) }

    private fun loadPoiDetails(poiId: PoiId, forceRefresh: Boolean) {
        // The scroll view and CTA stay hidden until a details or error state comes back.
        showLoading()
        actions.accept(Action.FetchPoiDetails(poiId, forceRefresh))
    }

    /**
     * No loading state is shown here, so availability updates in place on top of the rendered
     * details.
     */
    private fun loadPoiAvailability(poiId: PoiId, forceRefresh: Boolean) {
        actions.accept(Action.GetAvailability(poiId, forceRefresh))
    }

    private fun setUpToolbar() = binding?.run {
        toolbar.setupWithNavController(findNavController())
        // The tint is applied after setupWithNavController, so it reaches whatever icon that call
        // installs; if there is no icon, nothing is tinted.
        toolbar.navigationIcon?.setColorFilterSourceAtop(
            root.context.getColor(R.color.colorPrimary)
        )

        DetailViewUtils.setupToolbarShadowAnimation(resources, scrollView, appBarLayout)
    }

    private fun setUpSwipeRefresh() {
        binding?.run {
            // View binding makes swipeRefresh and appBarLayout nullable, which means they can be
            // absent from some layout variants; without them refresh is simply not wired.
            swipeRefresh?.let {
                it.setColorSchemeResources(R.color.colorPrimary)
                appBarLayout?.let { appBarLayout -> it.setAppBarLayout(appBarLayout) }
                // Provide custom refresh functionality for POI details
                it.setOnRefreshListener {
                    // A pull-to-refresh forces both details and availability, skipping any cached
                    // values.
                    getPoiArgument()?.let { poiId ->
                        loadPoiDetails(poiId, forceRefresh = true)
                        loadPoiAvailability(poiId, forceRefresh = true)
                    }
                }
            }
        }
    }

    private fun setUpClickListeners() {
        binding?.run {
            // If no POI has loaded yet, the directions intent is still sent, only without the POI
            // bundle.
            directionsCta.setOnClickListener { navigateToDirections(viewModel.selectedPoi) }
            commerceCta.setOnClickListener {
                // A non-empty ordering URL wins and opens as an ordering website. A null or empty
                // one falls back to the commerce URL.
                viewModel.getFoodOrderingUrl().let { orderingUrl ->
                    activity?.let {
                        if (!orderingUrl.isNullOrEmpty()) {
                            ShopWebViewActivity.launch(it, orderingUrl, isOrderingWebsite = true)
                        } else {
                            ShopWebViewActivity.launch(it, viewModel.getCommerceUrl())
                        }
                    }
                }
            }
            // A null or empty URL is ignored by navigateToPdf, matching how
            // renderAdditionalInfoButtons hides these buttons.
            menuButton.setOnClickListener { navigateToPdf(viewModel.getMenuUrl()) }
            pdfButton.setOnClickListener { navigateToPdf(viewModel.getAdditionalDetailsPdfUrl()) }
            fullScreenError.retryCta.setOnClickListener {
                // A retry reuses cached details but forces fresh availability, the reverse of the
                // initial load's availability choice for non-ride points.
                getPoiArgument()?.let { poiId ->
                    loadPoiDetails(poiId, forceRefresh = false)
                    loadPoiAvailability(poiId, forceRefresh = true)
                }
            }
        }
    }

    private fun setUpRecyclerViews() {
        binding?.run {
            // The keyline dimension is truncated to whole pixels; for example, 16.5 becomes 16.
            val horizontalMargin = resources.getDimension(R.dimen.keyline_2).toInt()
            val itemDecoration =
                ItemSpacingDecoration(
                    margin = horizontalMargin,
                    direction = ItemSpacingDecoration.Direction.HORIZONTAL,
                    removeEdgeSpacing = false
                )

            sensoryList.addItemDecoration(itemDecoration)
            // With no item animator, resubmitted sensory lists redraw without change animations.
            sensoryList.itemAnimator = null

            sensoryList.adapter = sensoryLevelAdapter
        }
    }

    private fun setUpViewModel() {
        // The relay is subscribed at once, so the first load is not lost; the view model's loads
        // run on the io scheduler and states are delivered on the main thread.
        // The subscription is tied to the view's lifecycle, so a new view subscribes once and the
        // old view's subscription ends with it.
        actions
            .compose(viewModel.model())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
            .subscribe(this)
    }

    /**
     * The sections are rendered before hideLoading, because hideLoading reads the allergy,
     * accessibility and sensory label visibility to decide the bottom divider.
     */
    private fun renderPoiDetails(pointOfInterest: PointOfInterest) {
        binding?.run {
            renderTitleAndDescription(pointOfInterest)
            renderPoiImage(pointOfInterest)
            renderAllDayDiningDealLogo(pointOfInterest)
            renderAdditionalInfoButtons(pointOfInterest)
            renderAttributes(pointOfInterest)
            renderDirectionsCtaText()
            renderAllergyConcerns(pointOfInterest)
            renderAccessibility(pointOfInterest)
            renderSensoryGuide(pointOfInterest)
            renderCta(pointOfInterest)
            renderRestaurantHours(pointOfInterest)
            renderShowTimes(pointOfInterest)

            // Hide the loader
            hideLoading()
            // Prep waitTime label to be shown
            waitTime.root.visibility = VISIBLE
            // This clears any label left from an earlier availability render. It stays blank until
            // renderAvailability sets a label, or for show times when selectedPoi is null.
            waitTime.label.text = ""
        }
    }

    /**
     * Used by both the success path and the error-with-fallback path. The bottom divider is gone
     * only when all three labels are GONE; if even one is visible, the divider shows.
     */
    private fun hideLoading() = binding?.run {
        fullScreenError.root.visibility = GONE
        scrollView.visibility = VISIBLE

        // Hide bottom divider if not required
        bottomDivider.visibility = if (allergyLabel.visibility == GONE &&
            accessibilityLabel.visibility == GONE &&
            sensoryLabel.visibility == GONE
        ) {
            GONE
        } else {
            VISIBLE
        }

        // This stops the spinner for both the initial load and pull-to-refresh.
        swipeRefresh.isRefreshing = false
    }

    /**
     * The commerce CTA stays hidden until renderCta sets its visibility again, and the cleared
     * action-bar title is left for renderDetailTitle to fill.
     */
    private fun showLoading() = binding?.run {
        // Hide all views except the toolbar
        fullScreenError.root.visibility = GONE
        scrollView.visibility = GONE
        commerceCta.visibility = GONE
        // Hide the title text
        (activity as? AppCompatActivity)?.supportActionBar?.title = ""
    }

    private fun renderTitleAndDescription(pointOfInterest: PointOfInterest) {
        binding?.run {
            DetailViewUtils.renderDetailTitle(
                poiTitle = pointOfInterest.name,
                collapsingToolbar = collapsingToolbar,
                phantomTitle = phantomTitle
            )

            poiShortDescription.text = pointOfInterest.shortDescription
            // An empty description hides its view; a non-empty one is shown with its text.
            poiShortDescription.isVisible = pointOfInterest.shortDescription.isNotEmpty()
            poiLongDescription.text = pointOfInterest.description
            poiLongDescription.isVisible = pointOfInterest.description.isNotEmpty()

            // Configure the "Show more" button for the description
            descriptionShowMore.setCollapseClickListener(
                expandableTextView = poiLongDescription,
                collapsedMaxLines = 4
            )
        }
    }

    private fun renderRestaurantHours(pointOfInterest: PointOfInterest) = binding?.run {
        // Restaurant hours view gets conditionally configured with hours data

        restaurantHoursView.setHoursFromPointOfInterest(
            pointOfInterest = pointOfInterest
        )

        // The divider follows whether the hours view actually drew hours for this POI.
        restaurantHoursDivider.isVisible = restaurantHoursView.hasRendered
    }

    private fun renderPoiImage(pointOfInterest: PointOfInterest) {
        binding?.run {
            val poiImageUrl: String? = pointOfInterest.imageUrl
            DetailViewUtils.renderImage(
                imageUrl = poiImageUrl,
                imageView = headlineImage,
                resources = resources,
                useFallbackImage = false
            )
        }
    }

    /**
     * Runs on every details render, including refreshes, so the old listener is always removed
     * first. A POI without all-day dining therefore leaves no listener attached.
     */
    private fun renderAllDayDiningDealLogo(pointOfInterest: PointOfInterest) =
        binding?.run {
            allDayDiningFlagNew.isVisible = pointOfInterest.supportsAllDayDining

            allDayDiningOffsetListener?.let { appBarLayout.removeOnOffsetChangedListener(it) }
            allDayDiningOffsetListener = null
            if (pointOfInterest.supportsAllDayDining) {
                // If the logo will be visible, set up a listener on collapse/expand on to
                // determine the required space for the title
                val listener = AppBarLayout.OnOffsetChangedListener { _, _ ->
                    // Update the expanded title margin end to avoid the deals logo
                    collapsingToolbar.expandedTitleMarginEnd =
                        allDayDiningFlagNew.width + 64f.toDp().toInt()
                }
                // The width is read inside the callback rather than at render time, so it uses the
                // logo's laid-out width. The margin is that width plus 64f passed through toDp.
                allDayDiningOffsetListener = listener
                appBarLayout.addOnOffsetChangedListener(listener)
            }
        }

    private fun renderAdditionalInfoButtons(pointOfInterest: PointOfInterest) {
        binding?.run {
            // Both buttons show only for non-empty URLs, so their click handlers always find
            // something to open.
            menuButton.isVisible = !pointOfInterest.staticMenuUrl.isNullOrEmpty()
            pdfButton.isVisible = !pointOfInterest.additionalDetailsPdfUrl.isNullOrEmpty()
        }
    }

    private fun renderAttributes(pointOfInterest: PointOfInterest) {
        binding?.run {
            // The subtype's icon is preferred and the type's icon is the fallback, while the label
            // always comes from the type asset.
            val typeAsset = PointOfInterestAssetSet.forType(pointOfInterest.type)
            val subTypeAsset = PointOfInterestAssetSet.forType(pointOfInterest.subtype)
            val icon = subTypeAsset.iconRes ?: typeAsset.iconRes
            val label = typeAsset.subtypeLabelRes

            // The divider starts from specialtyDining and is later ORed with the other two
            // attribute rows.
            var showDivider = pointOfInterest.specialtyDining

            // Render the attribute types
            val isSubtypeEnabled =
                pointOfInterest.subtype != null &&
                    typeAsset != PointOfInterestAssetSet.UNKNOWN &&
                    subTypeAsset != PointOfInterestAssetSet.UNKNOWN &&
                    label != null
            subtypeDetails.apply {
                // All four conditions must hold; label!! relies on the label != null check inside
                // isSubtypeEnabled.
                if (isSubtypeEnabled) {
                    icon?.let { this.icon.setImageResource(it) }
                    // Set the type label. Non-null enforced by isSubTypeEnabled
                    this.label.setText(label!!)
                    // Set the sub-type value
                    this.value.setText(subTypeAsset.nameRes)
                }
                // Visibility is set in both branches, so a row left from a previously rendered POI
                // is hidden.
                root.isVisible = isSubtypeEnabled
            }

            // Render the height requirement (if applicable)
            val minimumHeightEnabled = pointOfInterest.minimumHeight > 0
            // A minimumHeight of 0 or below hides the row. A value such as 48 is formatted into
            // poi_detail_height_value with String.format.
            heightDetails.apply {
                if (minimumHeightEnabled) {
                    this.icon.setImageResource(R.drawable.ic_poi_height)
                    this.label.setText(R.string.poi_detail_height_requirement)
                    value.text = getString(R.string.poi_detail_height_value).format(
                        pointOfInterest.minimumHeight
                    )
                }
                root.isVisible = minimumHeightEnabled
            }

            // Update "divider" display state
            showDivider = showDivider || isSubtypeEnabled || minimumHeightEnabled
            // For example, with no subtype, a height of 0 and no specialty dining, the divider is
            // hidden; any one of the three shows it.
            attributeDivider.isVisible = showDivider

            // Render specialty dining equivalent to an "attribute"
            specialtyDiningDetails.apply {
                if (pointOfInterest.specialtyDining) {
                    this.icon.setImageResource(R.drawable.ic_star)
                    this.label.setText(R.string.poi_detail_dining_features)
                    value.setText(R.string.poi_detail_specialty_dining)
                }
                // Only render the specialty dining component when applicable
                root.isVisible = pointOfInterest.specialtyDining
            }
        }
    }

    private fun renderDirectionsCtaText() {
        // The same global text is used for every POI.
        binding?.directionsCtaDescription?.text = getString(R.string.poi_detail_directions_global_cta)
    }

    private fun renderAllergyConcerns(pointOfInterest: PointOfInterest) {
        binding?.run {
            // A blank string counts as no information, so whitespace-only allergens hide the
            // section.
            val hasAllergyInfo = !pointOfInterest.allergens.isNullOrBlank()
            if (hasAllergyInfo) {
                allergyContent.text = pointOfInterest.allergens
                // Configure the "Show more" button for the allergy content
                allergyShowMore.setCollapseClickListener(
                    expandableTextView = allergyContent,
                    collapsedMaxLines = 3
                )
            }
            allergyLabel.isVisible = hasAllergyInfo
            allergyContent.isVisible = hasAllergyInfo
        }
    }

    private fun renderAccessibility(pointOfInterest: PointOfInterest) {
        binding?.run {
            // This uses the same blank-means-absent rule as allergens, and its visibility feeds
            // the bottom-divider check in hideLoading.
            val hasPoiAccessibilityNotes = !pointOfInterest.accessibilityNotes.isNullOrBlank()
            if (hasPoiAccessibilityNotes) {
                accessibilityContent.text = pointOfInterest.accessibilityNotes
            }
            accessibilityLabel.isVisible = hasPoiAccessibilityNotes
            accessibilityContent.isVisible = hasPoiAccessibilityNotes
        }
    }

    private fun renderSensoryGuide(pointOfInterest: PointOfInterest) {
        binding?.run {
            val sensoryLevel = pointOfInterest.sensoryLevel
            // Determine if the sensory content should be displayed
            val renderSensoryDetails = sensoryLevel != null && sensoryLevel.allZeroes.not()
            // Populate the sense levels
            if (sensoryLevel != null && renderSensoryDetails) {
                // Submitted only for a non-null level that is not allZeroes, in a fixed order of
                // touch, taste, sound, smell, sight. When hidden, the adapter keeps its previous
                // list but the list is not visible.
                sensoryLevelAdapter.submitList(
                    listOf(
                        SensoryLevelAdapter.Sense.TOUCH to sensoryLevel.touch,
                        SensoryLevelAdapter.Sense.TASTE to sensoryLevel.taste,
                        SensoryLevelAdapter.Sense.SOUND to sensoryLevel.sound,
                        SensoryLevelAdapter.Sense.SMELL to sensoryLevel.smell,
                        SensoryLevelAdapter.Sense.SIGHT to sensoryLevel.sight
                    )
                )
            }

            // Conditionally hide
            sensoryLabel.isVisible = renderSensoryDetails
            sensoryList.isVisible = renderSensoryDetails
            sensoryKeyLow.isVisible = renderSensoryDetails
            sensoryKeyHigh.isVisible = renderSensoryDetails
        }
    }

    private fun renderShowTimes(pointOfInterest: PointOfInterest) {
        binding?.run {
            // Only the icon and label are set here; the times text and visibility come later from
            // renderAvailability.
            showtimes?.apply {
                icon.setImageResource(R.drawable.ic_schedule)
                label.setText(timesLabel(pointOfInterest.type))
            }
        }
    }

    private fun renderCta(pointOfInterest: PointOfInterest) {
        binding?.run {
            // The label is chosen in order: a hard-coded match on one POI name gets the
            // reserve-now string, then a non-blank ctaLabel, then the label derived from the asset
            // set.
            commerceCta?.let { cta ->
                if (pointOfInterest.name == "Sharks Underwater Grill\u00ae and Bar") {
                    cta.text = cta.context.getString(R.string.global_commerce_cta_reserve_now)
                } else if (!pointOfInterest.ctaLabel.isNullOrBlank()) {
                    cta.text = pointOfInterest.ctaLabel
                } else {
                    cta.text = PointOfInterestAssetSet.ctaFor(pointOfInterest)
                }
                // The CTA is shown only when showCommerceCta is true, which also restores it after
                // showLoading hid it.
                cta.isVisible = pointOfInterest.showCommerceCta
            }
        }
    }

    /**
     * The first entry alone decides between the Rides branch and the Shows branch; other kinds
     * render nothing beyond the empty check.
     */
    private fun renderAvailability(availabilities: List<AvailabilityIndex>) {
        binding?.run {
            // No availabilities to show, hide the component
            if (availabilities.isEmpty()) {
                // An empty list hides the wait-time block that renderPoiDetails made visible and
                // returns early.
                waitTime.root.visibility = GONE
                return
            }

            // The "h:mm a" pattern turns 14:05 into "2:05 PM", using the default locale for the
            // AM/PM text.
            val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("h:mm a")

            val index = availabilities.first()

            if (index.availabilityFor == AvailabilityFor.Rides) {
                // Try to render rides data, if any
                val waitTime = index.waitTime
                // A null wait time hides the whole wait-time block for rides.
                val showTimeVisible = waitTime != null

                this@run.waitTime.apply {
                    if (showTimeVisible) {
                        label.setText(R.string.poi_detail_ride_wait_time)
                        // The integer wait time is formatted into the minutes string, for example
                        // 25 into that template.
                        time.text = getString(R.string.poi_detail_ride_wait_time_min).format(waitTime)
                    }
                    root.isVisible = showTimeVisible
                }

                // Handle rendering when closed
                val isClosed = index.status == AvailabilityStatus.Closed
                // The closed label shows the status explanation when one exists and the status's
                // toString otherwise; it is hidden when the status is not Closed.
                closedLabel.isVisible = isClosed
                if (isClosed) {
                    closedLabel.text = index.statusExplanation ?: index.status.toString()
                }
            }

            // Handle "showtimes" or "presentations"
            if (index.availabilityFor == AvailabilityFor.Shows) {
                // All times are sorted and joined one per line. For example, entries at 3:00 PM
                // and 1:30 PM become "1:30 PM\n3:00 PM".
                val times: String =
                    availabilities
                        .sortedBy { it.availableFrom }
                        .map { it.availableFrom }
                        .joinToString("\n") { timeFormatter.format(it) }

                showtimes.value.text = times
                showtimes.root.isVisible = availabilities.any()

                // Handle rendering "next" or "last" times label for POIs
                val now = ZonedDateTime.now(index.availableFrom.zone)

                // Grab the first showtime after the current instant
                val nextShowTime =
                    availabilities
                        .sortedBy { it.availableFrom }
                        .firstOrNull { it.availableFrom.isAfter(now) }

                // "now" is taken in the first entry's zone. With shows at 1:00, 3:00 and 5:00, a
                // now of 2:00 picks 3:00 with the next label, 4:00 picks 5:00, which is the
                // maximum, with the last label, and 6:00 finds none.
                if (nextShowTime != null) {
                    val lastShowTime = availabilities.maxBy { it.availableFrom }
                    // The comparison uses ==, so this is true when the next show is the latest
                    // entry by time.
                    val isLastShowTime = nextShowTime == lastShowTime

                    // Without a selected POI the label keeps the blank text set in
                    // renderPoiDetails, while the time is still filled in.
                    viewModel.selectedPoi?.let { poi ->
                        // Choose the correct label for the time based on day ending and POI type
                        val label =
                            if (isLastShowTime) {
                                lastTimeLabel(poi.type)
                            } else {
                                nextTimeLabel(poi.type)
                            }
                        waitTime.label.setText(label)
                    }
                    // Lowercasing gives forms such as "3:00 pm", unlike the showtimes list above.
                    waitTime.time.text =
                        timeFormatter.format(nextShowTime.availableFrom).lowercase(Locale.getDefault())
                }
                // When every show has already started, the block is hidden.
                waitTime.root.isVisible = nextShowTime != null
            }
        }
    }

    /**
     * The scroll view stays hidden from showLoading, so only the toolbar and the error are
     * visible.
     */
    private fun renderCriticalError() {
        binding?.run {
            // Set swipe refresh state to avoid half-loading state
            swipeRefresh.isRefreshing = false
            fullScreenError.root.visibility = VISIBLE
        }
    }

    @StringRes
    private fun lastTimeLabel(type: PointOfInterestType): Int {
        return when (type) {
            PointOfInterestType.PRESENTATIONS -> R.string.global_last_presentation_time
            else -> R.string.global_last_time
        }
    }

    @StringRes
    private fun timesLabel(type: PointOfInterestType): Int {
        // This label heads the showtimes row; types other than presentations and shows get the
        // generic times label.
        return when (type) {
            PointOfInterestType.PRESENTATIONS -> R.string.global_presentation_times
            PointOfInterestType.SHOWS -> R.string.global_schedule
            else -> R.string.global_times
        }
    }

    @StringRes
    private fun nextTimeLabel(type: PointOfInterestType): Int {
        return when (type) {
            // Presentations get their own next-time wording; all other types share the generic
            // string.
            PointOfInterestType.PRESENTATIONS -> com.belmemex.mobile.core.R.string.global_next_presentation_time
            else -> com.belmemex.mobile.core.R.string.global_next_time
        }
    }

    /**
     * Adds the POI as an extra to an intent and relaunches the activity at the map.
     */
    private fun navigateToDirections(poi: PointOfInterest?) {
        // The POI goes into a bundle under "extra:poi" only when it is non-null, so a null POI
        // sends no bundle extra.
        val bundle = poi?.let {
            Bundle().apply {
                putSerializable("extra:poi", it)
            }
        }

        val intent = Intent().apply {
            // The package restricts the implicit RETURN_HOME action to this app; it becomes empty
            // when the fragment is detached.
            setPackage(activity?.applicationContext?.packageName.orEmpty())
            action = "com.belmemex.mobile.RETURN_HOME"
            // CLEAR_TOP finishes any activities above an existing instance of the target, so the
            // home screen returns instead of stacking a new copy.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // This asks the home screen to open on the map destination.
            putExtra(
                "extra:start_tab",
                R.id.destinationMap
            )
            bundle?.let { putExtra("extra:bundle", bundle) }
        }
        startActivity(intent)
    }

    /**
     * A null or empty URL does nothing. Any exception from starting the viewer, such as no app
     * handling the URI, is logged with the URL and recorded instead of crashing.
     */
    private fun navigateToPdf(url: String?) {
        if (!url.isNullOrEmpty()) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: Exception) {
                Timber.e("Error parsing PDF url: $url")
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }
}
