package com.belmemex.mobile.guide.schedule

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CalendarView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.belmemex.mobile.core.base.BaseFragment_MembersInjector
import com.belmemex.mobile.core.base.main.MainViewModel
import com.belmemex.mobile.core.ui.TopSheetDatePickerDialogActivity
import com.belmemex.mobile.core.util.WebUrlBuilder
import com.belmemex.mobile.data.mapper.v2.schedule.ScheduleMapper
import com.belmemex.mobile.data.repository.PoiDataEnvironment
import com.belmemex.mobile.domain.interactor.parks.GetUsersParkId
import com.belmemex.mobile.domain.interactor.parks.GetV2ParkDetails
import com.belmemex.mobile.domain.interactor.parks.SaveSelectedDate
import com.belmemex.mobile.domain.interactor.parks.time.GetTodayInZone
import com.belmemex.mobile.guide.R
import com.belmemex.mobile.wrappers.analytics.interactions.InteractionHandler_Factory
import com.jakewharton.rxrelay3.PublishRelay
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The Schedule screen for the stand-in server's first park, hosted by an activity that hands the
 * fragment its members and view model the way the Hilt component does (the app's component is not
 * in the build yet).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScheduleFragmentTest.HostApplication::class)
class ScheduleFragmentTest {
    private val env = PoiDataEnvironment()
    private val zone = ZoneId.of("America/New_York")
    private val timeFormat = DateTimeFormatter.ofPattern("h:mm a")

    /** The first park's weekly hours in the stand-in data. */
    private val hours = mapOf(
        DayOfWeek.MONDAY to (10 to 18), DayOfWeek.TUESDAY to (10 to 18), DayOfWeek.WEDNESDAY to (10 to 18),
        DayOfWeek.THURSDAY to (10 to 19), DayOfWeek.FRIDAY to (10 to 21), DayOfWeek.SATURDAY to (9 to 22),
        DayOfWeek.SUNDAY to (9 to 20),
    )

    @After
    fun tearDown() = env.close()

    private fun hoursLine(date: LocalDate) = hours.getValue(date.dayOfWeek).let { (from, to) ->
        "Park hours: ${timeFormat.format(LocalTime.of(from, 0))} – ${timeFormat.format(LocalTime.of(to, 0))}"
    }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }

    private fun open(): Pair<HostActivity, ScheduleFragment> {
        HostActivity.viewModel = ScheduleViewModel(
            GetUsersParkId(env.park.parkRepository, env.park.brandsRepository),
            GetV2ParkDetails(env.park.parkRepository),
            env.getParkSchedule,
            ScheduleMapper(),
            SaveSelectedDate(env.park.parkRepository),
            env.park.swLogger,
            env.telemetry,
            GetTodayInZone(),
        )
        HostActivity.env = env
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = ScheduleFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return host to fragment
    }

    @Test
    fun `opens on today's hours and items for the user's park`() {
        val (_, fragment) = open()
        val today = LocalDate.now(zone)
        waitFor { fragment.binding?.parkHours?.text?.isNotEmpty() == true }

        val binding = fragment.binding!!
        assertEquals(DateTimeFormatter.ofPattern("EEEE, MMM d").format(today), binding.dateLabel.text.toString())
        assertEquals(hoursLine(today), binding.parkHours.text.toString())
        val texts = binding.scheduleRecyclerView.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Park Opens", "Park Closes")))
        assertEquals(View.GONE, binding.loadingIndicator.visibility)
    }

    @Test
    fun `a date picked in the date picker shows that day`() {
        val (host, fragment) = open()
        waitFor { fragment.binding?.parkHours?.text?.isNotEmpty() == true }
        val friday = generateSequence(LocalDate.now(zone).plusDays(1)) { it.plusDays(1) }
            .first { it.dayOfWeek == DayOfWeek.FRIDAY && !(it.monthValue == 12 && it.dayOfMonth == 25) }

        pick(host, fragment, friday)
        waitFor { fragment.binding?.parkHours?.text?.toString() == hoursLine(friday) }

        val binding = fragment.binding!!
        assertEquals(DateTimeFormatter.ofPattern("EEEE, MMM d").format(friday), binding.dateLabel.text.toString())
        assertEquals(hoursLine(friday), binding.parkHours.text.toString())
        assertTrue(binding.events.texts().contains("Harbor Lights Fireworks"))
    }

    @Test
    fun `a closed day says so and its button opens the next open day`() {
        val (host, fragment) = open()
        waitFor { fragment.binding?.parkHours?.text?.isNotEmpty() == true }
        val closed = generateSequence(LocalDate.now(zone).plusDays(1)) { it.plusDays(1) }
            .first { it.monthValue == 12 && it.dayOfMonth == 25 }

        pick(host, fragment, closed)
        waitFor { fragment.binding?.layoutPlaceholder?.placeholderHeader?.text?.toString() == "Park closed" }

        val placeholder = fragment.binding!!.layoutPlaceholder
        assertEquals("Park hours: Closed", fragment.binding!!.parkHours.text.toString())
        assertEquals("Park closed", placeholder.placeholderHeader.text.toString())
        assertEquals(View.VISIBLE, placeholder.findNextOpenDayButton.visibility)
        placeholder.findNextOpenDayButton.performClick()
        val next = closed.plusDays(1)
        waitFor { fragment.binding?.parkHours?.text?.toString() == hoursLine(next) }
        assertEquals(DateTimeFormatter.ofPattern("EEEE, MMM d").format(next), fragment.binding!!.dateLabel.text.toString())
    }

    /** Opens the date picker from the calendar icon, picks [date] and hands its result back. */
    private fun pick(host: HostActivity, fragment: ScheduleFragment, date: LocalDate) {
        fragment.binding!!.calendarIcon.performClick()
        val request = shadowOf(host).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(TopSheetDatePickerDialogActivity::class.java, request.intent).setup().get()
        val calendar = picker.findViewById<CalendarView>(R.id.datepicker)!!
        dateChangeListener(calendar).onSelectedDayChange(calendar, date.year, date.monthValue - 1, date.dayOfMonth)
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
    }

    /** The listener the picker activity set on its CalendarView, as a tap on a day would call it. */
    private fun dateChangeListener(calendar: CalendarView): CalendarView.OnDateChangeListener {
        val delegate = CalendarView::class.java.getDeclaredField("mDelegate").apply { isAccessible = true }.get(calendar)
        return generateSequence<Class<*>>(delegate.javaClass) { it.superclass }
            .flatMap { it.declaredFields.asSequence() }
            .first { it.name == "mOnDateChangeListener" }
            .apply { isAccessible = true }
            .get(delegate) as CalendarView.OnDateChangeListener
    }

    /** Answers Hilt's one application-level question (the fragment context fix stays on). */
    class HostApplication : Application(), GeneratedComponentManager<Any> {
        override fun generatedComponent(): Any = object : GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
            override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
        }
    }

    /**
     * Gives the fragment what the Hilt component gives it: its members, and its view model through
     * Hilt's view-model factory.
     */
    class HostActivity : FragmentActivity(), GeneratedComponentManager<Any> {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_DiscoveryGuide)
            super.onCreate(savedInstanceState)
        }

        override val defaultViewModelProviderFactory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = object : MainViewModel() {
                override val actions = PublishRelay.create<com.belmemex.mobile.core.base.main.Action>()
                override fun model() = ObservableTransformer<com.belmemex.mobile.core.base.main.Action, com.belmemex.mobile.core.base.main.State> { Observable.never() }
            } as T
        }

        override fun generatedComponent(): Any = object : GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
            override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                lateinit var fragment: Fragment
                override fun fragment(fragment: Fragment) = apply { this.fragment = fragment }
                override fun build(): FragmentComponent = FragmentScope(this@HostActivity)
            }
        }

        private class FragmentScope(val host: Activity) : FragmentComponent, GeneratedComponent,
            ScheduleFragment_GeneratedInjector, DefaultViewModelFactories.FragmentEntryPoint {
            override fun injectScheduleFragment(scheduleFragment: ScheduleFragment) {
                BaseFragment_MembersInjector.injectSwLogger(scheduleFragment, env.park.swLogger)
                BaseFragment_MembersInjector.injectInteractionHandler(
                    scheduleFragment,
                    InteractionHandler_Factory.newInstance(host.applicationContext, { env.park.prefs }, env.park.swLogger),
                )
                ScheduleFragment_MembersInjector.injectWebUrlBuilder(scheduleFragment, WebUrlBuilder(env.park.baseUrlPrefs))
                ScheduleFragment_MembersInjector.injectTelemetryService(scheduleFragment, env.telemetry)
            }

            override fun getHiltInternalFactoryFactory() = DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                setOf(ScheduleViewModel::class.java.name),
                object : ViewModelComponentBuilder {
                    override fun savedStateHandle(handle: androidx.lifecycle.SavedStateHandle) = this
                    override fun viewModelLifecycle(viewModelLifecycle: dagger.hilt.android.ViewModelLifecycle) = this
                    override fun build(): ViewModelComponent = ViewModelScope()
                },
            )
        }

        private class ViewModelScope : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
            override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> =
                mapOf(ScheduleViewModel::class.java.name to Provider { viewModel })
        }

        companion object {
            lateinit var viewModel: ScheduleViewModel
            lateinit var env: PoiDataEnvironment
        }
    }
}
