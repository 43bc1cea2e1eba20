/*
 * Shows one day of a park's schedule: a horizontal date strip, a carousel of events, time slots
 * with their items, park hours and an empty-day placeholder. User input becomes Action values on
 * the actions relay, which the view model turns into State values handled in accept. A date change
 * runs SaveSelectedDate, then SelectedDateSaved, then GetSchedule, then ScheduleUpdated or
 * ScheduleFailed, and telemetry spans follow that chain. setupViewModel must subscribe before
 * onViewCreated sends its first action, because a PublishRelay keeps nothing for subscribers that
 * arrive late.
 */
package com.belmemex.mobile.guide.schedule

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.buildSpannedString
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.PagerSnapHelper
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.jakewharton.rxrelay3.PublishRelay
import com.belmemex.mobile.core.base.main.Action.UpdateNavBarState
import com.belmemex.mobile.core.base.main.MainViewModel
import com.belmemex.mobile.core.navigate
import com.belmemex.mobile.core.ui.ItemSpacingDecoration
import com.belmemex.mobile.core.ui.TopSheetDatePickerDialogActivity
import com.belmemex.mobile.core.util.setShadowColor
import com.belmemex.mobile.core.util.toIntPx
import com.belmemex.mobile.core.util.WebUrlBuilder
import com.belmemex.mobile.domain.model.park.HorizontalDatePickerModel
import com.belmemex.mobile.domain.model.park.ParkSchedule
import com.belmemex.mobile.domain.repository.v2.schedule.ScheduleItem
import com.belmemex.mobile.guide.R
import com.belmemex.mobile.guide.common.defaultFragmentNavOptions
import com.belmemex.mobile.guide.databinding.FragmentScheduleBinding
import com.belmemex.mobile.guide.databinding.ListItemScheduleTimeslotNewBinding
import com.belmemex.mobile.shop.webview.ShopWebViewActivity
import com.belmemex.mobile.wrappers.reporting.TelemetryService
import com.belmemex.mobile.wrappers.reporting.TelemetrySpan
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlin.math.abs
import timber.log.Timber

private const val DATE_FORMAT = "EEEE, MMM d"
private const val TIME_FORMAT = "h:mm a"

@AndroidEntryPoint
class ScheduleFragment : Hilt_ScheduleFragment<FragmentScheduleBinding>(R.layout.fragment_schedule), Consumer<State> {
    private val activityViewModel: MainViewModel by activityViewModels()
    private val viewModel: ScheduleViewModel by viewModels()
    private val actions: PublishRelay<Action> = PublishRelay.create()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentScheduleBinding
        get() = FragmentScheduleBinding::inflate

    private lateinit var eventOccurrenceAdapter: EventOccurrenceAdapter
    /**
     * Stays null until setupView creates it, and the ?. calls on it do nothing until then.
     */
    private var horizontalDatePickerAdapter: HorizontalDatePickerAdapter? = null
    private lateinit var scheduleAdapter: ScheduleTimeSlotAdapter
    private val dateFormatter = DateTimeFormatter.ofPattern(DATE_FORMAT)
    private val timeFormatter = DateTimeFormatter.ofPattern(TIME_FORMAT)

    private val scheduleBlueDivider = ScheduleTimeSlotItemDecoration()
    /**
     * Last date of the most recent range, passed to the calendar picker as maxDate. It is null
     * until a NewDateRange arrives.
     */
    private var lastDateInRange: ZonedDateTime? = null

    private lateinit var rootSpan: TelemetrySpan
    /**
     * Both child spans are finished when a schedule load ends, on success or failure. setDateSpan
     * is also finished when saving the date fails.
     */
    private var getScheduleSpan: TelemetrySpan? = null
    private var setDateSpan: TelemetrySpan? = null

    @Inject
    lateinit var telemetryService: TelemetryService

    @Inject
    lateinit var webUrlBuilder: WebUrlBuilder

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created in onAttach and finished in onDetach, so this span outlives any single view. The
        // date-change and load spans are parented under it or under a span made from it.
        rootSpan = telemetryService.createSpan("ui.viewLifetime", "ScheduleFragment")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        setupViewModel()
        // The enter transition waits until an image load completes, an empty or missing schedule
        // is drawn, or a schedule load fails.
        postponeEnterTransition()

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currentSpan = telemetryService.createSpan(rootSpan, "ui.lifecycle", "viewCreated")
        // Held as setDateSpan until onDateChanged replaces it with a SaveSelectedDate span.
        setDateSpan = currentSpan
        // The view model answers this with NewDateRange or GetDateRangeFailed.
        actions.accept(Action.GetDatesList(currentSpan))
        setupView()
        setupToolbar()

        // Sends false as the activity-wide nav bar state while this screen is shown.
        activityViewModel.actions.accept(UpdateNavBarState(false))
    }

    override fun onDetach() {
        super.onDetach()
        telemetryService.finish(rootSpan)
    }

    override fun accept(state: State) {
        when (state) {
            is State.NewDateRange -> {
                val dates = state.dateRange.map { daySelected ->
                    HorizontalDatePickerModel(daySelected)
                }
                // last() throws NoSuchElementException on an empty range, and so would
                // dates.first() below.
                lastDateInRange = state.dateRange.last()

                horizontalDatePickerAdapter?.submitList(dates)
                // Selecting the first date starts the save-then-load chain, so every new range
                // also reloads the schedule.
                onDateChanged(dates.first().date)
            }

            is State.GetDateRangeFailed -> {
                horizontalDatePickerAdapter?.submitList(emptyList())
                displayError(state.message, true)
            }

            is State.SelectedDateSaved -> {
                // The load span is parented under the date-change span when one exists, and under
                // rootSpan otherwise.
                val currentSpan = setDateSpan ?: rootSpan
                val getScheduleSpan = telemetryService.createSpan(currentSpan, "ui.interaction", "getSchedule")
                this.getScheduleSpan = getScheduleSpan
                // The adapter's setter moves the highlight by rebinding only the previous row and
                // the new row.
                horizontalDatePickerAdapter?.selectedDate = state.selectedDate
                binding?.apply {
                    selectedDateTitle.text = dateFormatter.format(state.selectedDate)
                    dateLabel.text = dateFormatter.format(state.selectedDate)
                }
                actions.accept(Action.GetSchedule(true, getScheduleSpan))
            }

            is State.SelectedDateSaveFailed -> {
                hideLoading()
                handleError(showChrome = true)
                telemetryService.finish(setDateSpan)
            }

            is State.ScheduleUpdated -> {
                hideLoading()
                updateSchedule(state.schedule)
                scrollToNextOpenEvent()
                if (state.hasErrors) handleError(showChrome = true)
                telemetryService.finish(getScheduleSpan)
                telemetryService.finish(setDateSpan)
            }

            is State.ScheduleFailed -> {
                // Started here because a failed load may bring no images whose callback would
                // start it.
                startPostponedEnterTransition()
                hideLoading()
                // If nothing has been shown yet and partial data came back, the partial data is
                // drawn and the error is reported. If nothing has been shown and no data came
                // back, the full-screen error replaces all content. Otherwise the schedule already
                // on screen stays and the error is reported over it.
                if (!viewModel.hasSchedule && !state.scheduleWithErrors?.schedule.isNullOrEmpty()) {
                    updateSchedule(state.scheduleWithErrors)
                    handleError(error = state.error, showChrome = true)
                } else if (!viewModel.hasSchedule) {
                    handleCriticalError(state.error)
                } else {
                    handleError(error = state.error, showChrome = true)
                }
                telemetryService.finish(getScheduleSpan)
                telemetryService.finish(setDateSpan)
            }
        }
    }

    private fun setupViewModel() {
        // Rx rule: the first error ends this stream, and no more states arrive until the view is
        // created again. The relay is subscribed at once, so no action sent after this is lost;
        // the view model's loads run off the main thread, and observeOn(main) makes every accept()
        // run on the main thread.
        actions.compose(viewModel.model())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { swLogger.record(it, this) }
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
            .subscribe(this)
    }

    private fun setupView() {
        binding?.apply {
            appBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
                selectedDateTitle.alpha = abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange.coerceAtLeast(1)
            }

            swipeRefresh.setAppBarLayout(appBarLayout)
            swipeRefresh.setColorSchemeResources(R.color.colorPrimary)
            // Pull-to-refresh reloads the current schedule under rootSpan and skips the save step.
            swipeRefresh.setOnRefreshListener {
                actions.accept(Action.GetSchedule(true, rootSpan))
            }

            swipeRefresh.setShadowColor(
                ResourcesCompat.getColor(resources, R.color.ambientShadowColor, null),
                ResourcesCompat.getColor(resources, R.color.spotShadowColor, null),
            )

            // Scrolling down hides the toolbar content and scrolling up shows it. An unchanged
            // scrollY leaves it as it is.
            scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                if (scrollY > oldScrollY) {
                    toolbarContent.visibility = View.GONE
                }
                if (scrollY < oldScrollY) {
                    toolbarContent.visibility = View.VISIBLE
                }
            })

            horizontalDatePicker.apply {
                // With no animator, the notifyItemChanged calls from selectedDate rebind rows at
                // once, without change animations.
                itemAnimator = null
                addItemDecoration(
                    ItemSpacingDecoration(
                        16f.toIntPx(),
                        ItemSpacingDecoration.Direction.HORIZONTAL,
                    ),
                )
            }

            events.apply {
                addItemDecoration(
                    ItemSpacingDecoration(
                        8f.toIntPx(),
                        ItemSpacingDecoration.Direction.HORIZONTAL,
                    ),
                )
            }

            // Makes the events carousel settle on one card after a fling.
            PagerSnapHelper().attachToRecyclerView(events)

            eventOccurrenceAdapter = EventOccurrenceAdapter(
                { scheduleItem: ScheduleItem ->
                    navigateToParkEvent(scheduleItem)
                },
                imageLoadCompleteHandler,
            )
            events.adapter = eventOccurrenceAdapter
            events.itemAnimator = null

            // Taps on a date take the same path as the calendar picker and the next-open-day
            // button.
            horizontalDatePickerAdapter = HorizontalDatePickerAdapter { _, model ->
                onDateChanged(model.date)
            }
            horizontalDatePicker.adapter = horizontalDatePickerAdapter

            scheduleAdapter = ScheduleTimeSlotAdapter(
                { scheduleItem: ScheduleItem ->
                    when {
                        scheduleItem.isShowItem -> navigateToPoi(scheduleItem.itemId)
                        scheduleItem.isEventItem -> navigateToParkEvent(scheduleItem)
                        scheduleItem.isTicketedItem -> {
                            // If building the product URL or launching the web view throws, the
                            // error is logged instead of crashing the fragment.
                            kotlin.runCatching {
                                val parkId = viewModel.currentSchedule?.parkId.orEmpty()
                                navigateToUrl(webUrlBuilder.buildProductUrl(parkId, scheduleItem.itemId, scheduleItem.startTime.toInstant()))
                            }.onFailure {
                                swLogger.logError("Unable to navigate to product url: $it", this@ScheduleFragment)
                            }
                        }
                    }
                },
                imageLoadCompleteHandler,
            )
            scheduleRecyclerView.apply {
                adapter = scheduleAdapter
                itemAnimator = null
            }
            setupScheduleBlueDivider()

            layoutPlaceholder.findNextOpenDayButton.setOnClickListener {
            }
            // The full-screen error is hidden before the reload is requested, so the content is
            // visible again when the result arrives.
            fullScreenError.retryCta.setOnClickListener {
                hideCriticalError()
                actions.accept(Action.GetSchedule(false, rootSpan))
            }

            // The view model outlives the view, so a schedule it already holds is drawn at once
            // instead of waiting for a new State.
            viewModel.currentSchedule?.let { currentSchedule ->
                hideLoading()
                updateSchedule(currentSchedule)
                // A non-empty schedule leaves the transition to imageLoadCompleteHandler, and an
                // empty one starts it here.
                if (currentSchedule.schedule.isEmpty()) {
                    startPostponedEnterTransition()
                }
            } ?: run {
                startPostponedEnterTransition()
            }

            // FROM_HTML_MODE_LEGACY turns the HTML markup in the string resource into styled text.
            scheduleSubcopy.text = Html.fromHtml(
                getString(R.string.schedule_subcopy),
                Html.FROM_HTML_MODE_LEGACY,
            )
        }
    }

    private fun setupToolbar() {
        binding?.toolbar?.apply {
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    // Home pops the back stack, and any other menu id returns false so it stays
                    // unhandled.
                    android.R.id.home -> findNavController().popBackStack()
                    else -> false
                }
            }
            setNavigationOnClickListener {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Both arguments are ignored: any completed image load, successful or not, starts the
     * postponed enter transition.
     */
    private val imageLoadCompleteHandler = { item: ScheduleItem, isRequired: Boolean ->
        startPostponedEnterTransition()
    }

    private fun hideLoading() {
        binding?.apply {
            // Clears both the pull-to-refresh spinner and the first-load indicator, and reveals
            // the divider and subcopy under the events.
            swipeRefresh.isRefreshing = false
            loadingIndicator.visibility = View.GONE
            dividerEvents.visibility = View.VISIBLE
            scheduleSubcopy.visibility = View.VISIBLE
        }
    }

    private fun updateSchedule(schedule: ParkSchedule?) {
        // A null schedule leaves every view unchanged.
        if (schedule == null) return

        binding?.apply {
            val parkHoursView = parkHours
            if (schedule.dailyParkHours == null) {
                // A closed day shows the heading followed by the closed label in alert red.
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text added later from taking on that color.
                parkHoursView.text = buildSpannedString {
                    append(getString(R.string.schedule_park_hours_heading))
                    append(" ")
                    append(
                        getString(R.string.closed),
                        ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.alert_red)),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }
            } else {
                parkHoursView.visibility = View.VISIBLE
                val dailyParkHours = schedule.dailyParkHours!!
                // Open hours are formatted with TIME_FORMAT. For example, opening at 9:00 and
                // closing at 21:30 gives 9:00 AM and 9:30 PM.
                parkHoursView.text = getString(
                    R.string.schedule_park_hours,
                    timeFormatter.format(dailyParkHours.startTime),
                    timeFormatter.format(dailyParkHours.endTime),
                )
            }

            // The events carousel is hidden on days with no events.
            events.visibility = if (schedule.events.any()) View.VISIBLE else View.GONE

            togglePlaceholder(schedule)

            // toMutableList hands the adapter a new list rather than schedule.events itself.
            eventOccurrenceAdapter.submitList(schedule.events.toMutableList())
            scheduleAdapter.submitList(schedule.schedule)
            calendarIcon.visibility = View.VISIBLE
            // The listener is replaced on each update, so the picker opens on the shown schedule's
            // date and is bounded by the last date of the range. That bound is null until a range
            // has arrived. The picked date comes back through onActivityResult.
            calendarIcon.setOnClickListener {
                TopSheetDatePickerDialogActivity.launchForResult(this@ScheduleFragment, schedule.date, maxDate = lastDateInRange?.toLocalDate())
            }
            // The placeholder is made visible on every update, and togglePlaceholder decides what
            // it shows.
            layoutPlaceholder.root.visibility = View.VISIBLE
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        // result of the date picker opened from the calendar icon
        if (requestCode == TopSheetDatePickerDialogActivity.DATE_PICKER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // as? yields null when the extra is missing or is not a ZonedDateTime, and then no
            // date change happens.
            val date = data?.getSerializableExtra("selected_date") as? ZonedDateTime
            date?.let {
                onDateChanged(date)
            }
        }
    }

    data class NextOpenDayButtonInfo(val showNavigationButton: Boolean, val buttonText: String)

    private fun togglePlaceholder(schedule: ParkSchedule) {
        /**
         * Whether the placeholder applies depends only on events, not on time slots.
         */
        val needsPlaceholder = schedule.events.isEmpty()
        val parkOpenToday = schedule.dailyParkHours != null
        val itemCount = schedule.schedule.sumOf { it.items.size }
        /**
         * Midnight of today's date in the schedule's zone.
         */
        val today = LocalDate.now(schedule.date.zone).atStartOfDay(schedule.date.zone)
        val nextOpenDay = schedule.nextDay

        binding?.layoutPlaceholder?.apply {
            // False only when all four hold: the park is closed, there are no time slots, the item
            // count is zero and there is no next open day.
            val shouldShowDayIllustration = !(!parkOpenToday && !schedule.schedule.any() && itemCount == 0 && nextOpenDay == null)
            placeholderImage.setImageResource(
                if (needsPlaceholder && ((parkOpenToday && itemCount == 2) || !shouldShowDayIllustration)) {
                    R.drawable.ic_empty_data_placeholder_day
                } else {
                    R.drawable.ic_empty_data_placeholder_night
                },
            )

            // This call sets the image that stays. With no events, the day image shows when the
            // park is open with time slots totalling exactly 2 items, or when
            // shouldShowDayIllustration is false. Every other case, including any day with events,
            // gets the night image.
            placeholderImage.setImageResource(
                if (needsPlaceholder && ((parkOpenToday && schedule.schedule.any() && itemCount == 2) || !shouldShowDayIllustration)) {
                    R.drawable.ic_empty_data_placeholder_day
                } else {
                    R.drawable.ic_empty_data_placeholder_night
                },
            )

            // The first match wins, and isWaterPark always returns false. So with no next open day
            // the header is schedule_empty_screen_header even when the park is closed. A closed
            // park with a next open day gets park_closed. An open park with slots totalling 5
            // items gets empty_data_header.
            placeholderHeader.setText(
                when {
                    nextOpenDay == null && !isWaterPark() -> R.string.schedule_empty_screen_header
                    !parkOpenToday -> R.string.park_closed
                    !isWaterPark() && (!schedule.schedule.any() || itemCount == 2) -> R.string.schedule_empty_screen_header
                    else -> R.string.empty_data_header
                },
            )

            placeholderDescription.text = getPlaceholderDescriptionText(schedule, nextOpenDay)

            val buttonInfo = getNextOpenDayButtonInfo(schedule, today)
            findNextOpenDayButton.visibility = if (buttonInfo.showNavigationButton) View.VISIBLE else View.GONE
            findNextOpenDayButton.text = buttonInfo.buttonText
            // Replaces the empty listener set in setupView. nextOpenDay is captured from this
            // schedule, so a tap selects that date and scrolls the strip to it.
            findNextOpenDayButton.setOnClickListener {
                if (nextOpenDay != null) {
                    onDateChanged(nextOpenDay)
                    // Falls back to position 0 when the picker adapter is gone or has no such date.
                    val index = (horizontalDatePickerAdapter?.getIndexOf(nextOpenDay) ?: 0).coerceAtLeast(0)
                    binding?.horizontalDatePicker?.smoothScrollToPosition(index)
                }
            }
        }
    }

    private fun getNextOpenDayButtonInfo(schedule: ParkSchedule, today: ZonedDateTime): NextOpenDayButtonInfo {
        val showNode = when {
            // A past date never shows the button.
            schedule.date < today -> NextOpenDayButtonInfo(showNavigationButton = false, buttonText = "")

            schedule.date.compareTo(today) > 0 -> {
                // A future date with more than 2 items shows no button. Otherwise the button shows
                // only when a next day exists.
                if (schedule.schedule.sumOf { it.items.size } > 2) {
                    // has items should not see the CTA
                    NextOpenDayButtonInfo(showNavigationButton = false, buttonText = "")
                } else {
                    // this is a future day, default placeholder
                    NextOpenDayButtonInfo(
                        showNavigationButton = schedule.nextDay != null,
                        buttonText = if (schedule.nextDay != null) getString(R.string.schedule_empty_screen_button_next_day) else "",
                    )
                }
            }

            else -> {
                // the selected date is today, check whether the park hours are still running
                val now = ZonedDateTime.now(today.zone)
                // While today's hours are still running, the button is shown whatever
                // schedule.nextDay holds. Taps are ignored while nextOpenDay is null, because the
                // click handler checks it first.
                if (schedule.dailyParkHours != null && now < schedule.dailyParkHours!!.let { it.endTime }) {
                    NextOpenDayButtonInfo(showNavigationButton = true, buttonText = getString(R.string.schedule_empty_screen_button_next_day))
                } else {
                    // park hours are over, offer the next open day if there is one
                    schedule.nextDay?.let {
                        NextOpenDayButtonInfo(showNavigationButton = true, buttonText = getString(R.string.schedule_empty_screen_button_next_day))
                    } ?: NextOpenDayButtonInfo(showNavigationButton = false, buttonText = "")
                }
            }
        }
        return showNode
    }

    /**
     * Always false, so every !isWaterPark() check in this class is true.
     */
    private fun isWaterPark(): Boolean {
        return false
    }

    private fun getPlaceholderDescriptionText(schedule: ParkSchedule, nextOpenDay: ZonedDateTime?): String {
        val parkOpenToday = schedule.dailyParkHours != null
        val itemCount = schedule.schedule.sumOf { it.items.size }

        return when {
            // A closed day with a known next opening names when the park opens next. Without one,
            // it falls back to the generic empty description.
            !parkOpenToday -> if (nextOpenDay != null) {
                // Minutes appear only when they are non-zero. For example, 9:00 formats as h a
                // giving 9 AM, and 9:30 keeps :mm giving 9:30 AM.
                val minutes = if (nextOpenDay.toLocalTime().minute > 0) ":mm" else ""

                // When isSixOrMoreDaysAway returns true, the weekday-and-time form is used.
                // Otherwise the time is followed by the month and day.
                val datePattern = if (isSixOrMoreDaysAway(nextOpenDay)) {
                    "EEEE 'at' h$minutes a"
                } else {
                    "h$minutes a, MMMM d"
                }
                val formatter = DateTimeFormatter.ofPattern(datePattern)
                getString(R.string.park_closed_sub_text, nextOpenDay.format(formatter))
                    ?: getString(R.string.schedule_empty_screen_description)
            } else {
                getString(R.string.schedule_empty_screen_description)
            }

            // An open park whose slots total exactly 2 items gets
            // schedule_empty_screen_description. Everything else gets empty_data_description.
            !isWaterPark() && itemCount == 2 -> getString(R.string.schedule_empty_screen_description)
            else -> getString(R.string.empty_data_description)
        }
    }

    private fun isSixOrMoreDaysAway(dateTime: ZonedDateTime): Boolean {
        // Returns true when the whole-day difference is at most 6, and that includes dates in the
        // past. DAYS.between truncates partial days, so 6 days and 23 hours counts as 6. For
        // example, 3 days ahead gives true and 10 days ahead gives false.
        return ChronoUnit.DAYS.between(ZonedDateTime.now(ZoneId.systemDefault()), dateTime) <= 6
    }

    private fun onDateChanged(selectedDate: ZonedDateTime) {
        // Without a binding, no save is sent and no span is created, but the divider is still
        // updated.
        binding?.apply {
            dateLabel.text = selectedDate.format(dateFormatter)
            // The spinner stands in as the loading indicator until hideLoading runs on a result.
            swipeRefresh.isRefreshing = true
            val currentSpan = telemetryService.createSpan(rootSpan, "ui.interaction", "SaveSelectedDate")
            setDateSpan = currentSpan
            actions.accept(Action.SaveSelectedDate(selectedDate, currentSpan))
        }
        setupScheduleBlueDivider()
    }

    private fun scrollToNextOpenEvent() {
        val timeSlotsRecycler = binding?.scheduleRecyclerView ?: return

        // submitList diffs asynchronously, and the 500 ms delay gives the lists time to lay out
        // before positions are measured.
        timeSlotsRecycler.postDelayed(
            {
                val nextOpenTimeSlotIndex = scheduleAdapter.getNextNonExpiredIndex()

                // findViewHolderForAdapterPosition returns null when that slot is not laid out,
                // and then nothing scrolls.
                val nextOpenTimeSlot = binding?.scheduleRecyclerView?.findViewHolderForAdapterPosition(nextOpenTimeSlotIndex)
                (nextOpenTimeSlot as ScheduleTimeSlotAdapter.ViewHolder?)?.let { viewholder ->
                    val itemView: View = (viewholder.binding as ListItemScheduleTimeslotNewBinding).items.let { listView ->
                        if (listView.childCount > 0) listView.findViewHolderForAdapterPosition(0)?.itemView else null
                    } ?: return@postDelayed

                    val viewPositionY = getYPositionOf(itemView)
                    // Every slot after the first stops half an item height early. For example, an
                    // item at y 800 with height 120 scrolls to 740.
                    val offset = if (nextOpenTimeSlotIndex > 0) (itemView.height / 2.0).toInt() else 0
                    binding?.scrollView?.smoothScrollTo(0, viewPositionY - offset, 1000)
                }
            },
            500,
        )
    }

    private fun getYPositionOf(view: View): Int {
        val rect = Rect()
        // The rect starts in the view's own coordinates and is mapped into the scroll view's
        // content coordinates. Its top is the scroll target.
        view.getDrawingRect(rect)
        binding?.scrollView?.offsetDescendantRectToMyCoords(view, rect)
        return rect.top
    }

    private fun setupScheduleBlueDivider() {
        binding?.scheduleRecyclerView?.let {
            // Compares against today's date in the selected date's zone. The divider applies only
            // when the selected date is today.
            if (viewModel.selectedDate?.let { it.toLocalDate() == LocalDate.now(it.zone) } == true) {
                // Removing before adding keeps repeated calls from stacking the same decoration
                // twice.
                it.removeItemDecoration(scheduleBlueDivider)
                it.addItemDecoration(scheduleBlueDivider)
            } else {
                it.removeItemDecoration(scheduleBlueDivider)
            }
        }
    }

    private fun navigateToPoi(poiId: String) {
        navigate(
            R.id.destinationPoiDetail,
            Bundle().apply {
                putString("extra:poi_id", poiId)
            },
            defaultFragmentNavOptions,
        )
    }

    private fun navigateToParkEvent(scheduleItem: ScheduleItem) {
        navigate(
            R.id.destinationEventDetail,
            Bundle().apply {
                // The event id is put as a Serializable, while the POI id is put as a String.
                putSerializable("extra:park_event_id", scheduleItem.itemId)
            },
            defaultFragmentNavOptions,
        )
    }

    /**
     * Does nothing when the fragment has no activity or the URL is null.
     */
    private fun navigateToUrl(url: String?) = activity?.let { context ->
        url?.let {
            ShopWebViewActivity.launch(context, it)
        }
    }

    /**
     * The whole schedule content is hidden, so the retry button is the only way back to the
     * schedule.
     */
    private fun handleCriticalError(error: Throwable?) {
        binding?.apply {
            coordinatorLayout.visibility = View.GONE
            fullScreenError.root.visibility = View.VISIBLE
        }
        error?.let { Timber.e(it) }
    }

    private fun hideCriticalError() {
        binding?.apply {
            // Undoes handleCriticalError by showing the schedule content and hiding the
            // full-screen error.
            coordinatorLayout.visibility = View.VISIBLE
            fullScreenError.root.visibility = View.GONE
        }
    }
}
