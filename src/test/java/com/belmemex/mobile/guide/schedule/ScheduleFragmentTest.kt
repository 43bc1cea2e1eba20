/*
 * Drives the Schedule screen as reached from the guide's park-hours line, with Harbor Point saved.
 * It checks the date label, the hours line, the rows, the closed-day placeholder and its
 * next-open-day button, the now-line decoration, the item dividers and resuming after back
 * navigation. open() performs the shared start and returns the activity and the ScheduleFragment.
 * pick() drives the date-picker activity by hand and feeds its result back to the host. Expected
 * values come from the hours map and harborPointOpenOn, never from the screen, and texts are read
 * from view trees by the View.texts extension.
 */
package com.belmemex.mobile.guide.schedule

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CalendarView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.mobile.AppRun
import com.belmemex.mobile.DiscoveryGuideActivity
import com.belmemex.mobile.StandInServerApp
import com.belmemex.mobile.tap
import com.belmemex.mobile.core.ui.TopSheetDatePickerDialogActivity
import com.belmemex.mobile.data.repository.DefaultParkRepository
import com.belmemex.mobile.data.repository.ParkApiEnvironment.Companion.HARBOR_POINT
import com.belmemex.mobile.data.repository.ParkApiEnvironment.Companion.harborPointOpenOn
import com.belmemex.mobile.guide.R
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Schedule screen as the app opens it from the guide's hours line, for the stand-in server's Harbor Point. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInServerApp::class, qualifiers = "h2000dp")
class ScheduleFragmentTest {
    /**
     * Today is taken in the park's zone, so the expected dates match the park's days and not the
     * zone of the machine running the test.
     */
    private val zone = ZoneId.of("America/New_York")
    /**
     * With an English locale, 9 gives "9:00 AM" and 21 gives "9:00 PM".
     */
    private val timeFormat = DateTimeFormatter.ofPattern("h:mm a")

    /** Harbor Point's weekly hours in the stand-in data. */
    private val hours = mapOf(
        DayOfWeek.MONDAY to (10 to 18), DayOfWeek.TUESDAY to (10 to 18), DayOfWeek.WEDNESDAY to (10 to 18),
        DayOfWeek.THURSDAY to (10 to 19), DayOfWeek.FRIDAY to (10 to 21), DayOfWeek.SATURDAY to (9 to 22),
        DayOfWeek.SUNDAY to (9 to 20),
    )

    /**
     * A closed day gives the fixed closed text whatever its weekday. Otherwise the day's pair is
     * formatted: a Friday's (10, 21) becomes "Park hours: 10:00 AM – 9:00 PM". getValue cannot
     * miss, because all seven days are in the map.
     */
    private fun hoursLine(date: LocalDate) = if (!harborPointOpenOn(date)) "Park hours: Closed" else hours.getValue(date.dayOfWeek).let { (from, to) ->
        "Park hours: ${timeFormat.format(LocalTime.of(from, 0))} – ${timeFormat.format(LocalTime.of(to, 0))}"
    }

    /**
     * Collects texts depth first in child order. Any TextView, including its subclasses, gives its
     * own text, a group gives its children's texts, and any other view gives none.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** The guide with Harbor Point chosen, then a tap on its hours line. */
    private fun open(): Pair<DiscoveryGuideActivity, ScheduleFragment> {
        // Written before the start, so the app opens the guide for Harbor Point instead of
        // onboarding.
        AppRun.prefs.edit().putBoolean("onboarding-complete", true)
            .putString(DefaultParkRepository.PARK_SELECTION_KEY, HARBOR_POINT).commit()
        val (activity, nav) = AppRun.start()
        // findViewById can return null until the guide is inflated. The line is clicked only once
        // it shows hours.
        AppRun.awaitMain { activity.findViewById<TextView>(R.id.parkHours)?.text?.isNotEmpty() == true }
        activity.requireViewById<View>(R.id.parkHours).performClick()
        AppRun.awaitMain { nav.currentDestination?.id == R.id.destinationSchedule }
        // The fragment is picked out by type among the nav host's children. The host id comes from
        // the app module's R, not the guide's.
        val fragment = activity.supportFragmentManager.findFragmentById(com.belmemex.mobile.R.id.navHostFragment)!!
            .childFragmentManager.fragments.first { it is ScheduleFragment } as ScheduleFragment
        // Callers start from a screen whose own hours line is already filled.
        AppRun.awaitMain { fragment.binding?.parkHours?.text?.isNotEmpty() == true }
        return activity to fragment
    }

    @Test
    fun `opens on today's hours and items for the user's park`() {
        val (_, fragment) = open()
        val today = LocalDate.now(zone)

        val binding = fragment.binding!!
        // The full weekday form, for example "Friday, Mar 7" for such a date.
        assertEquals(DateTimeFormatter.ofPattern("EEEE, MMM d").format(today), binding.dateLabel.text.toString())
        assertEquals(hoursLine(today), binding.parkHours.text.toString())
        // Today's rows, or on a closed day the closed placeholder.
        val texts = binding.scheduleRecyclerView.texts()
        // Both directions are checked: an open day has the opening and closing rows, and a closed
        // day has neither.
        assertEquals(texts.toString(), harborPointOpenOn(today), texts.containsAll(listOf("Park Opens", "Park Closes")))
        // The placeholder header reads "Park closed" exactly when the day is closed.
        assertEquals(harborPointOpenOn(today), binding.layoutPlaceholder.placeholderHeader.text.toString() != "Park closed")
        assertEquals(View.GONE, binding.loadingIndicator.visibility)
    }

    @Test
    fun `a closed day picked in the date picker says so and its button opens the next open day's items`() {
        val (activity, fragment) = open()
        // From today on, so that the next day is still in the year the date strip covers.
        val closed = generateSequence(LocalDate.now(zone)) { it.plusDays(1) }
            .first { it.monthValue == 12 && it.dayOfMonth == 25 }

        // The search starts at today, so the closed day found is at most 365 days ahead.
        pick(activity, fragment, closed)
        // Until the picked day's load is done: today may be that closed day already.
        AppRun.awaitMain {
            fragment.binding?.let { it.layoutPlaceholder.placeholderHeader.text.toString() == "Park closed" && !it.swipeRefresh.isRefreshing } == true
        }

        val placeholder = fragment.binding!!.layoutPlaceholder
        assertEquals("Park hours: Closed", fragment.binding!!.parkHours.text.toString())
        assertEquals(View.VISIBLE, placeholder.findNextOpenDayButton.visibility)
        placeholder.findNextOpenDayButton.performClick()
        // The button is expected to land on the day right after the closed one, and the awaited
        // hours line is that day's.
        val next = closed.plusDays(1)
        AppRun.awaitMain { fragment.binding?.parkHours?.text?.toString() == hoursLine(next) }
        assertEquals(DateTimeFormatter.ofPattern("EEEE, MMM d").format(next), fragment.binding!!.dateLabel.text.toString())
        // The fireworks run on Fridays and Saturdays.
        assertEquals(next.dayOfWeek in setOf(DayOfWeek.FRIDAY, DayOfWeek.SATURDAY),
            fragment.binding!!.events.texts().contains("Harbor Lights Fireworks"))
    }

    @Test
    fun `the now line leaves with today, however often today was tapped`() {
        val (_, fragment) = open()
        val binding = fragment.binding!!
        // Taps position 0 and then position 1 in the date strip, waiting before each tap for the
        // previous load to finish. The strip starts at today, so the second tap leaves today.
        for (day in listOf(0, 1)) {
            AppRun.awaitMain { !binding.swipeRefresh.isRefreshing }
            binding.horizontalDatePicker.findViewHolderForAdapterPosition(day)!!.itemView.performClick()
        }
        AppRun.awaitMain { !binding.swipeRefresh.isRefreshing }

        // Once today is left, the schedule list carries no decoration, however many times today
        // was bound.
        assertEquals(0, binding.scheduleRecyclerView.itemDecorationCount)
    }

    @Test
    fun `a day loaded again keeps one divider between its items`() {
        val (activity, fragment) = open()
        // The first open day after today, so the picked day differs from the one shown at start.
        val day = generateSequence(LocalDate.now(zone).plusDays(1)) { it.plusDays(1) }.first { harborPointOpenOn(it) }
        // The same day is picked twice and each load is awaited, so the second load binds rows
        // again.
        repeat(2) {
            pick(activity, fragment, day)
            AppRun.awaitMain { fragment.binding?.swipeRefresh?.isRefreshing == false }
        }

        val slots = fragment.binding!!.scheduleRecyclerView
        assertTrue(slots.childCount > 0)
        for (i in 0 until slots.childCount) {
            // Each slot's inner list keeps exactly one decoration. A divider added again on every
            // bind would count 2 after the second load.
            assertEquals(1, slots.getChildAt(i).requireViewById<RecyclerView>(R.id.items).itemDecorationCount)
        }
    }

    @Test
    fun `back from a show's detail the schedule is resumed once its rows' images are in`() {
        val (activity, fragment) = open()
        val nav = activity.findNavController(com.belmemex.mobile.R.id.navHostFragment)
        // A day without the fireworks, whose poster would also end the postponed enter transition
        // (as today's still does on a Friday or Saturday).
        val day = generateSequence(LocalDate.now(zone).plusDays(1)) { it.plusDays(1) }
            .first { harborPointOpenOn(it) && it.dayOfWeek !in setOf(DayOfWeek.FRIDAY, DayOfWeek.SATURDAY) }
        // Picking a day with no fireworks keeps their poster out of the rows.
        pick(activity, fragment, day)
        // Both the picked day's label and the end of refreshing are awaited, so the rows belong to
        // that day before the tap.
        AppRun.awaitMain {
            fragment.binding?.let { it.dateLabel.text.toString() == DateTimeFormatter.ofPattern("EEEE, MMM d").format(day) && !it.swipeRefresh.isRefreshing } == true
        }

        AppRun.tap(activity, "Sea Lion Harbor Revue")
        AppRun.awaitMain { nav.currentDestination?.id == R.id.destinationPoiDetail }
        // Back is sent through the dispatcher, as the system back button would send it.
        activity.onBackPressedDispatcher.onBackPressed()
        AppRun.awaitMain { nav.currentDestination?.id == R.id.destinationSchedule }

        // Looked up again after navigating back rather than reusing the earlier reference.
        // Reaching RESUMED shows that the screen went on once its rows' images were in.
        val back = activity.supportFragmentManager.findFragmentById(com.belmemex.mobile.R.id.navHostFragment)!!
            .childFragmentManager.fragments.first { it is ScheduleFragment }
        AppRun.awaitMain { back.lifecycle.currentState == Lifecycle.State.RESUMED }
    }

    /** Opens the date picker from the calendar icon, picks [date] and hands its result back. */
    private fun pick(host: Activity, fragment: ScheduleFragment, date: LocalDate) {
        // The calendar icon starts the picker for a result, which the shadow records.
        fragment.binding!!.calendarIcon.performClick()
        val request = shadowOf(host).nextStartedActivityForResult
        // Builds the picker activity from the recorded intent and takes it through its startup
        // lifecycle with setup.
        val picker = Robolectric.buildActivity(TopSheetDatePickerDialogActivity::class.java, request.intent).setup().get()
        val calendar = picker.findViewById<CalendarView>(R.id.datepicker)!!
        // CalendarView months count from 0, hence monthValue - 1.
        dateChangeListener(calendar).onSelectedDayChange(calendar, date.year, date.monthValue - 1, date.dayOfMonth)
        // The picker's result intent is handed to the host as RESULT_OK, under the intent of the
        // original request.
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
    }

    /** The listener the picker activity set on its CalendarView, as a tap on a day would call it. */
    private fun dateChangeListener(calendar: CalendarView): CalendarView.OnDateChangeListener {
        // Reads CalendarView's private delegate by reflection. The listener field is searched on
        // the delegate's class and each superclass, because it may be declared on a parent; first
        // throws if no class has it.
        val delegate = CalendarView::class.java.getDeclaredField("mDelegate").apply { isAccessible = true }.get(calendar)
        return generateSequence<Class<*>>(delegate.javaClass) { it.superclass }
            .flatMap { it.declaredFields.asSequence() }
            .first { it.name == "mOnDateChangeListener" }
            .apply { isAccessible = true }
            .get(delegate) as CalendarView.OnDateChangeListener
    }
}
