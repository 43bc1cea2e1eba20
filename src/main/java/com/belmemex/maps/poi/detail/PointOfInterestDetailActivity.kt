/*
 * Shows the details of one point of interest and drives the screen from a one-way state stream.
 * User and lifecycle events are pushed into the `actions` relay, passed through the view model's
 * transformer, and the resulting `PointOfInterestState` values come back on the main thread to
 * `accept`. `Init` triggers a load, `Loaded` renders the whole page, `Availability` refreshes only
 * the show-time sections, and `Failed` shows an error screen. The Optimizely client is fetched on
 * every resume and gates the wait-time row and the commerce button. The shared-element enter
 * transition is postponed in `onCreate` and resumed once the headline image finishes or loading
 * fails.
 */
package com.belmemex.maps.poi.detail

import android.content.Intent
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.activity.viewModels

import autodispose2.androidx.lifecycle.scope
import autodispose2.autoDispose

import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jakewharton.rxrelay3.PublishRelay
import com.optimizely.ab.android.sdk.OptimizelyClient
import com.optimizely.ab.android.sdk.OptimizelyManager
import com.belmemex.maps.R
import com.belmemex.maps.databinding.ActivityPoiDetailBinding
import com.belmemex.mobile.analytics.AnalyticsPlatform
import com.belmemex.mobile.analytics.model.screen.ScreenName
import com.belmemex.mobile.core.ui.ItemSpacingDecoration
import com.belmemex.mobile.core.util.PointOfInterestAssetSet
import com.belmemex.mobile.core.util.commerceEnabled
import com.belmemex.mobile.core.util.detail.DetailViewUtils
import com.belmemex.mobile.core.util.setCollapseClickListener
import com.belmemex.mobile.core.util.toDp
import com.belmemex.mobile.core.util.waitTimesAvailable
import com.belmemex.mobile.data.api.model.PointOfInterest
import com.belmemex.mobile.data.api.model.PointOfInterestAvailability
import com.belmemex.mobile.model.PointOfInterestType
import com.belmemex.mobile.navigation.HomeTab
import com.belmemex.mobile.shop.webview.ShopWebViewActivity

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject

import timber.log.Timber

/**
 * Implements `Consumer` so that `observeState` can subscribe the activity itself to the view
 * model's output.
 */
class PointOfInterestDetailActivity :
  BaseActivity(),
  Consumer<PointOfInterestState> {

  @Inject
  lateinit var optimizely: OptimizelyManager
  lateinit var binding: ActivityPoiDetailBinding
  /**
   * Stays null until `onResume` runs. While it is null, the wait-time and commerce checks fall
   * back to false, which keeps those views hidden.
   */
  private var optimizelyClient: OptimizelyClient? = null

  override val screenName = ScreenName.POINT_OF_INTEREST_DETAIL.value
  /**
   * Empty until the `Init` state arrives. It is passed to the Optimizely feature checks for wait
   * times and commerce.
   */
  private var poiId = ""

  private val viewModel: PointOfInterestDetailViewModel by viewModels()
  /**
   * A `PublishRelay` does not replay, so actions accepted before `observeState` subscribes are
   * lost. This is why the subscription is made in `onCreate`, before `onResume` sends `Resume`.
   */
  private val actions = PublishRelay.create<PointOfInterestAction>()
  private val sensoryAdapter = SensoryAdapter()

  /**
   * The binding must be inflated before `setupSharedElementTransition`, because that step reads
   * `binding.headlineImage`.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityPoiDetailBinding.inflate(layoutInflater)
    setContentView(binding.root)
    setupSharedElementTransition()

    observeState()
    setupToolbar()
    setupClickListeners()
    setupSensoryList()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      // The Up arrow behaves like Back, but the event still falls through to `super`, and its
      // result is what gets returned.
      android.R.id.home -> onBackPressed()
    }
    return super.onOptionsItemSelected(item)
  }

  override fun onResume() {
    super.onResume()
    // Re-read on every resume, so later renders use whatever client the manager holds at that
    // point.
    optimizelyClient = optimizely.optimizely
    actions.accept(PointOfInterestAction.Resume)
  }

  private fun setupToolbar() {
    setSupportActionBar(binding.toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    DetailViewUtils.setupToolbarShadowAnimation(resources, binding.scrollView, binding.appBarLayout)
    // Clears the default activity label from the action bar.
    supportActionBar?.title = ""
    binding.toolbar.setNavigationIcon(R.drawable.ic_back_arrow)
    binding.toolbar.navigationIcon?.setColorFilterSourceAtop(
      binding.root.context.getColor(R.color.detail_toolbar_icon)
    )
  }

  private fun setupSharedElementTransition() {
    // Holds the enter animation until `setupHeadlineImage`'s load callback or a `Failed` state
    // calls `supportStartPostponedEnterTransition`.
    supportPostponeEnterTransition()
    val transition = window.sharedElementEnterTransition
    DetailViewUtils.setupImageTransition(transition, binding.headlineImage)
  }

  private fun observeState() {
    // `subscribeOn` puts upstream work on the io scheduler. `observeOn` guarantees that `accept`
    // touches views only on the main thread. `autoDispose` ends the subscription with the
    // lifecycle scope.
    actions
      .compose(viewModel.model())
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .autoDispose(lifecycle.scope())
      .subscribe(this)
  }

  /**
   * Used by retry: hides the error, the content and the CTA behind the spinner, and blanks the
   * action bar title.
   */
  private fun showLoading() {
    binding.loadingIndicator.visibility = View.VISIBLE
    binding.fullScreenError.root.visibility = View.GONE
    binding.scrollView.visibility = View.GONE
    binding.commerceCta.visibility = View.GONE
    supportActionBar?.setTitle("")
  }

  /**
   * Wraps the point of interest, when present, as a serializable under `extra:poi` inside a nested
   * bundle. A null `poi` simply omits the `extra:bundle` extra.
   */
  private fun launchHome(poi: PointOfInterest?) {
    val bundle = poi?.run {
      Bundle().also {
        it.putSerializable("extra:poi", this)
      }
    }

    Intent().run intent@{
      // Restricting the implicit action to this app's own package keeps other apps from resolving
      // the intent.
      setPackage(applicationContext.packageName)
      action = "com.belmemex.mobile.RETURN_HOME"
      // `CLEAR_TOP` removes activities that sit above an existing target instance in the task,
      // instead of stacking a new copy on top of them.
      addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
      putExtra("extra:start_tab", HomeTab.DIRECTIONS)
      bundle?.let {
        putExtra("extra:bundle", it)
      }
      startActivity(this@intent)
    }
  }

  private fun openUrl(url: String?) {
    // Null or empty URLs are ignored, so the menu and PDF buttons do nothing when their URL is
    // absent.
    if (url.isNullOrEmpty()) return
    try {
      Intent().run intent@{
        action = Intent.ACTION_VIEW
        data = Uri.parse(url)
        startActivity(this@intent)
      }
    } catch (e: Exception) {
      Timber.e("Error parsing PDF url: $url")
      FirebaseCrashlytics.getInstance().recordException(e)
    }
  }

  private fun setupAccessibility(pointOfInterest: PointOfInterest) {
    // Blank text, such as whitespace only, hides both the label and the content, just as null
    // does.
    if (pointOfInterest.accessibilityDescription.isNullOrBlank()) {
      binding.accessibilityLabel.visibility = View.GONE
      binding.accessibilityContent.visibility = View.GONE
    } else {
      binding.accessibilityLabel.visibility = View.VISIBLE
      binding.accessibilityContent.visibility = View.VISIBLE
      binding.accessibilityContent.text = pointOfInterest.accessibilityDescription
    }
  }

  /**
   * Only visibility is decided here. The click handlers read the URLs from the view model, not
   * from this object.
   */
  private fun setupPdfAndMenu(pointOfInterest: PointOfInterest) {
    binding.menuButton.visibility = if (pointOfInterest.menuUrl.isNullOrEmpty()) {
      View.GONE
    } else {
      View.VISIBLE
    }
    binding.pdfButton.visibility = if (pointOfInterest.pdfUrl.isNullOrEmpty()) {
      View.GONE
    } else {
      View.VISIBLE
    }
  }

  private fun setupAllergy(pointOfInterest: PointOfInterest) {
    // Uses the same blank-means-hidden rule as the accessibility section.
    if (pointOfInterest.allergyInfo.isNullOrBlank()) {
      binding.allergyLabel.visibility = View.GONE
      binding.allergyContent.visibility = View.GONE
    } else {
      binding.allergyLabel.visibility = View.VISIBLE
      binding.allergyContent.visibility = View.VISIBLE
      binding.allergyContent.text = pointOfInterest.allergyInfo
      binding.allergyShowMore.setCollapseClickListener(binding.allergyContent, 3)
    }
  }

  private fun setupAttributes(pointOfInterest: PointOfInterest) {
    // Records whether any of the three attribute rows is visible, so the divider at the end
    // appears only when at least one row shows.
    var shouldShow = false

    with(binding) {
      val displayType = pointOfInterest.type
      val assetSet = PointOfInterestAssetSet.forType(displayType)
      val typeAssetSet = PointOfInterestAssetSet.forType(pointOfInterest.subtype)
      val typeName = assetSet.subtypeLabelRes
      // The type row needs a non-null subtype, known asset sets for both type and subtype, and a
      // subtype label on the type's set. The icon prefers the subtype's icon and falls back to the
      // type's icon.
      if (pointOfInterest.subtype != null && assetSet != PointOfInterestAssetSet.UNKNOWN && typeAssetSet != PointOfInterestAssetSet.UNKNOWN && typeName != null) {
        (typeAssetSet.iconRes ?: assetSet.iconRes)?.let {
          typeAttribute.icon.setImageResource(it)
        }
        typeAttribute.label.setText(typeName)
        typeAttribute.value.setText(typeAssetSet.nameRes)
        shouldShow = true
        typeAttribute.root.visibility = View.VISIBLE
      } else {
        typeAttribute.root.visibility = View.GONE
      }

      heightAttribute.apply {
        // Only a positive height shows the row; zero or a negative value hides it. The height is
        // inserted into the `poi_detail_height_value` format string.
        if (pointOfInterest.heightRequirement > 0) {
          shouldShow = true
          icon.setImageResource(R.drawable.ic_height)
          label.setText(R.string.poi_detail_height_label)
          value.text = getString(R.string.poi_detail_height_value).format(pointOfInterest.heightRequirement)
          root.visibility = View.VISIBLE
        } else {
          root.visibility = View.GONE
        }
      }

      accessAttribute.apply {
        if (pointOfInterest.isAccessible) {
          shouldShow = true
          icon.setImageResource(R.drawable.ic_access)
          label.setText(R.string.poi_detail_access_label)
          value.setText(R.string.poi_detail_access_value)
          root.visibility = View.VISIBLE
        } else {
          root.visibility = View.GONE
        }
      }

      attributeDivider.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }
  }

  /**
   * Manages three independent sections: the wait-time row or closed label, the next/last show row,
   * and the full list of show times.
   */
  private fun setupShowTimes(poiType: PointOfInterestType, availability: PointOfInterestAvailability?, timezone: TimeZone?) {
    val hourFormatter = DateTimeFormatter.ofPattern("h:mm a")
    val userAttributes = analyticsSender.attributesFor(AnalyticsPlatform.OPTIMIZELY)
    val waitTimesAvailable = optimizelyClient?.let {
      // A null `parkId` is passed to the feature check as an empty string.
      waitTimesAvailable(it, viewModel.parkId ?: "", poiId, userAttributes)
    } ?: false

    // The wait section needs both a `waitTime` value and a true feature check. Otherwise the
    // wait-time row and the closed label are both hidden.
    if (availability?.waitTime == null || !waitTimesAvailable) {
      binding.waitTime.root.visibility = View.GONE
      binding.closedLabel.visibility = View.GONE
    } else {
      // An empty status means the attraction is open, so the minutes are shown, for example a
      // `minutes` of 25 in the minutes format string. Any non-empty status is displayed verbatim
      // in the closed label instead.
      if (availability?.waitTime?.status.isNullOrEmpty()) {
        binding.closedLabel.visibility = View.GONE
        binding.waitTime.root.visibility = View.VISIBLE
        binding.waitTime.apply {
          label.setText(R.string.poi_detail_ride_wait_time_label)
          time.text = getString(R.string.poi_detail_ride_wait_time_min).format(
            availability?.waitTime?.minutes
          )
        }
      } else {
        binding.waitTime.root.visibility = View.GONE
        binding.closedLabel.visibility = View.VISIBLE
        binding.closedLabel.text = availability?.waitTime?.status
      }
    }

    // A null event hides the row. When the returned event equals `schedule.lastShow`, the label
    // uses the "last time" text; otherwise it uses the "next time" text.
    val nextEvent = availability?.schedule?.nextOrLastShow(timezone?.toZoneId())
    binding.nextShowTime.apply {
      when (nextEvent) {
        null -> root.visibility = View.GONE
        else -> {
          root.visibility = View.VISIBLE
          val nextLabel = if (nextEvent == availability?.schedule?.lastShow) {
            PointOfInterestAssetSet.lastTimeFor(poiType)
          } else {
            PointOfInterestAssetSet.nextTimeFor(poiType)
          }
          // The `h:mm a` pattern is lowercased, so a 14:05 start in an English locale becomes
          // "2:05 pm".
          val nextTime = hourFormatter.format(nextEvent.startTime).lowercase(Locale.getDefault())
          label.setText(nextLabel)
          time.text = nextTime
        }
      }
    }

    binding.showTimesAttribute.apply {
      // A missing schedule or an empty shows list hides the row. `return@apply` leaves only this
      // block.
      if (availability?.schedule == null || availability?.schedule?.shows.isNullOrEmpty()) {
        root.visibility = View.GONE
        return@apply
      }

      root.visibility = View.VISIBLE
      icon.setImageResource(R.drawable.ic_show_times)
      label.setText(PointOfInterestAssetSet.timesFor(poiType))
      // Produces one formatted start time per line, in the order of the schedule's list.
      val times = availability?.schedule?.shows?.joinToString(
        separator = "\n",
        transform = {
          hourFormatter.format(it.startTime).lowercase(Locale.getDefault())
        }
      )
      value.text = times
    }
  }

  private fun showError() {
    binding.loadingIndicator.visibility = View.GONE
    binding.fullScreenError.root.visibility = View.VISIBLE
  }

  /**
   * Uses the non-blank custom `ctaText` when present, otherwise a per-POI default label.
   */
  private fun setupActions(pointOfInterest: PointOfInterest) {
    with(binding) {
      commerceCta.apply {
        if (pointOfInterest.ctaText.isNullOrBlank()) {
          setText(PointOfInterestAssetSet.ctaFor(pointOfInterest))
        } else {
          text = pointOfInterest.ctaText
        }
        val analyticsData =
          analyticsSender.attributesFor(AnalyticsPlatform.OPTIMIZELY)
        // Visible only with a client, commerce enabled for this type and id, and the POI either
        // purchasable or reservable with a reservation link.
        val shouldShow = optimizelyClient?.let {
          commerceEnabled(it, pointOfInterest.type, poiId, analyticsData) &&
            (pointOfInterest.isPurchasable || (pointOfInterest.isReservable && pointOfInterest.hasReservationLink))
        } ?: false
        visibility = if (shouldShow) View.VISIBLE else View.GONE
      }
    }
  }

  private fun setupDirections(pointOfInterest: PointOfInterest) {
    val displayType = PointOfInterestAssetSet.forType(pointOfInterest.type)
    // Falls back to a generic singular label, then lowercases the result before inserting it into
    // the directions sentence.
    val typeName = getString(displayType.singularLabelRes ?: R.string.poi_detail_default_singular).lowercase(Locale.getDefault())
    binding.directionsCtaDescription.text = getString(R.string.poi_detail_directions_description, typeName)
  }

  private fun setupClickListeners() {
    with(binding) {
      directionsButton.setOnClickListener {
        // Reads the view model's current POI, which may be null. In that case home is launched
        // without the bundle.
        launchHome(viewModel.pointOfInterest)
      }
      commerceCta.setOnClickListener {
        // A non-empty `commerceUrl` is opened with the extra `true` argument. Otherwise the call
        // falls back to `shopUrl` through the two-argument call.
        val url = viewModel.commerceUrl
        if (!url.isNullOrEmpty()) {
          ShopWebViewActivity.start(
            this@PointOfInterestDetailActivity,
            url,
            true
          )
        } else {
          ShopWebViewActivity.start(
            this@PointOfInterestDetailActivity,
            viewModel.shopUrl
          )
        }
      }
      menuButton.setOnClickListener {
        openUrl(viewModel.menuUrl)
      }
      pdfButton.setOnClickListener {
        openUrl(viewModel.pdfUrl)
      }
      fullScreenError.retryCta.setOnClickListener {
        // Reloads using the id from the launching intent, or an empty string when that extra is
        // missing, then shows the spinner.
        actions.accept(PointOfInterestAction.Load(intent.getStringExtra("extra:poi_id").orEmpty()))
        showLoading()
      }
    }
  }

  /**
   * The order matters. The bottom divider below reads the label visibilities that the allergy,
   * accessibility and sensory setup steps have just set.
   */
  private fun render(pointOfInterest: PointOfInterest) {
    setupTitles(pointOfInterest)
    setupHeadline(pointOfInterest)
    setupHeadlineImage(pointOfInterest)
    setupPdfAndMenu(pointOfInterest)
    setupAttributes(pointOfInterest)
    setupDirections(pointOfInterest)
    setupAllergy(pointOfInterest)
    setupAccessibility(pointOfInterest)
    setupSensory(pointOfInterest)
    setupActions(pointOfInterest)

    binding.loadingIndicator.visibility = View.GONE
    binding.fullScreenError.root.visibility = View.GONE
    binding.scrollView.visibility = View.VISIBLE
    // Shows the divider when at least one of the allergy, accessibility or sensory sections is
    // visible.
    binding.bottomDivider.visibility = if (binding.allergyLabel.visibility == View.GONE
      && binding.accessibilityLabel.visibility == View.GONE
      && binding.sensoryLabel.visibility == View.GONE
    ) {
      View.GONE
    } else {
      View.VISIBLE
    }

    // Reports back to the view model that this POI has finished rendering.
    actions.accept(PointOfInterestAction.Loaded(pointOfInterest.id))
  }

  private fun setupHeadlineImage(pointOfInterest: PointOfInterest) {
    val url = pointOfInterest.imageUrl
    // `showNewHeadline` chooses which of two image views receives the picture. The other view is
    // hidden, and the image callback resumes the postponed transition.
    val imageView = if (pointOfInterest.showNewHeadline) {
      binding.headlineImage
    } else {
      binding.headlineImageOld
    }
    DetailViewUtils.renderImage(url, imageView, resources, !pointOfInterest.showNewHeadline) {
      supportStartPostponedEnterTransition()
    }
    binding.headlineImage.visibility = if (pointOfInterest.showNewHeadline) View.VISIBLE else View.GONE
    binding.headlineImageOld.visibility = if (pointOfInterest.showNewHeadline) View.GONE else View.VISIBLE
    if (pointOfInterest.showNewHeadline) {
      binding.allDayDiningFlagNew.visibility =
        if (pointOfInterest.isAllDayDining) View.VISIBLE else View.GONE
    } else {
      binding.allDayDiningFlag.visibility = if (pointOfInterest.isAllDayDining) View.VISIBLE else View.GONE
    }
    binding.phantomTitle.visibility = if (pointOfInterest.showNewHeadline) View.VISIBLE else View.GONE
    binding.phantomTitleOld.visibility = if (pointOfInterest.showNewHeadline) View.GONE else View.VISIBLE
    if (pointOfInterest.showNewHeadline) {
      // The offset `i` runs from 0 when fully expanded down to `-totalScrollRange`, so the sum is
      // the remaining expansion. With a range of 300 and an offset of -250, the sum is 50 and the
      // flag hides. At exactly 100 neither branch runs and visibility stays as it was. Above 100
      // the title's end margin becomes the flag's width plus `64f` passed through `toDp`.
      binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, i ->
        when {
          layout.totalScrollRange + i < 100 -> {
            binding.allDayDiningFlagNew.visibility = View.GONE
          }
          i + layout.totalScrollRange > 100 && pointOfInterest.isAllDayDining -> {
            binding.allDayDiningFlagNew.visibility = View.VISIBLE
            binding.collapsingToolbar.setExpandedTitleMarginEnd(
              binding.allDayDiningFlagNew.width + 64f.toDp().toInt()
            )
          }
        }
      })
    } else {
      // Re-applies the toolbar icon tint for the old headline layout.
      binding.toolbar.navigationIcon?.setColorFilterSourceAtop(
        binding.root.context.getColor(R.color.detail_toolbar_icon)
      )
    }
  }

  private fun setupHeadline(pointOfInterest: PointOfInterest) {
    // The hours view fills itself in from the POI. Its `hasRendered` flag decides whether the
    // divider appears.
    binding.restaurantHours.setHoursFromPointOfInterest(pointOfInterest)
    binding.restaurantHoursDivider.visibility =
      if (binding.restaurantHours.hasRendered) View.VISIBLE else View.GONE
  }

  private fun setupSensory(pointOfInterest: PointOfInterest) {
    val sensory = pointOfInterest.sensoryRatings
    // Null or empty ratings hide the whole section. Otherwise all five senses are submitted in a
    // fixed order, and individual values may be null.
    if (sensory != null && !sensory.isEmpty) {
      binding.sensoryLabel.visibility = View.VISIBLE
      binding.sensoryList.visibility = View.VISIBLE
      binding.sensoryKeyLow.visibility = View.VISIBLE
      binding.sensoryKeyHigh.visibility = View.VISIBLE

      val senses = mutableListOf<Pair<SensoryAdapter.Sense, Float?>>()
      senses.add(SensoryAdapter.Sense.TOUCH to sensory.touch)
      senses.add(SensoryAdapter.Sense.TASTE to sensory.taste)
      senses.add(SensoryAdapter.Sense.SOUND to sensory.sound)
      senses.add(SensoryAdapter.Sense.SMELL to sensory.smell)
      senses.add(SensoryAdapter.Sense.SIGHT to sensory.sight)

      sensoryAdapter.submitList(senses)
    } else {
      binding.sensoryLabel.visibility = View.GONE
      binding.sensoryList.visibility = View.GONE
      binding.sensoryKeyLow.visibility = View.GONE
      binding.sensoryKeyHigh.visibility = View.GONE
    }
  }

  /**
   * The name is rendered into both phantom titles. `setupHeadlineImage` makes only one of them
   * visible.
   */
  private fun setupTitles(pointOfInterest: PointOfInterest) {
    DetailViewUtils.renderDetailTitle(
      pointOfInterest.name,
      binding.collapsingToolbar,
      binding.phantomTitle
    )
    DetailViewUtils.renderDetailTitle(
      pointOfInterest.name,
      binding.collapsingToolbar,
      binding.phantomTitleOld
    )
    with(binding.poiShortDescription) {
      text = pointOfInterest.shortDescription
      visibility = if (pointOfInterest.shortDescription.isNullOrEmpty()) {
        View.GONE
      } else {
        View.VISIBLE
      }
    }
    with(binding.poiLongDescription) {
      text = pointOfInterest.longDescription
      visibility = if (pointOfInterest.longDescription.isNullOrEmpty()) {
        View.GONE
      } else {
        View.VISIBLE
      }
    }
    binding.descriptionShowMore.setCollapseClickListener(binding.poiLongDescription, 4)
  }

  /**
   * From API 29 (Q) the non-deprecated `BlendModeColorFilter` is used; older versions use the
   * PorterDuff call. Both tint with `SRC_ATOP`.
   */
  private fun Drawable.setColorFilterSourceAtop(color: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
    } else {
      @Suppress("DEPRECATION")
      setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
  }

  private fun setupSensoryList() {
    binding.sensoryList.addItemDecoration(
      ItemSpacingDecoration(
        resources.getDimension(R.dimen.sensory_item_spacing).toInt(),
        ItemSpacingDecoration.Direction.HORIZONTAL,
        false
      )
    )
    // Setting the item animator to null turns off item change animations when a new list is
    // submitted.
    binding.sensoryList.itemAnimator = null
    binding.sensoryList.adapter = sensoryAdapter
  }

  override fun accept(state: PointOfInterestState) {
    when (state) {
      is PointOfInterestState.Init -> {
        poiId = state.id
        // Stores the id from the state, but the `Load` request uses the intent's `extra:poi_id`
        // value.
        actions.accept(PointOfInterestAction.Load(intent.getStringExtra("extra:poi_id").orEmpty()))
      }
      is PointOfInterestState.Loaded -> {
        render(state.pointOfInterest)
        // A null availability leaves the show-time sections as they already are.
        state.availability?.let {
          setupShowTimes(state.pointOfInterest.type, it, state.timeZone)
        }
      }
      is PointOfInterestState.Availability -> {
        // Without a type the update is ignored, because the labels depend on the POI type.
        state.type?.let {
          setupShowTimes(it, state.availability, state.timeZone)
        }
      }
      is PointOfInterestState.Failed -> {
        // The full-screen error appears only when nothing has loaded yet. The transition is
        // resumed in every case so the screen is not left waiting.
        if (viewModel.pointOfInterest == null) {
          showError()
        }
        supportStartPostponedEnterTransition()
      }
      else -> {}
    }
  }
}
