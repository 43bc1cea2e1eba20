package com.belmemex.mobile.guide.schedule

import android.app.Application
import android.os.Looper
import com.belmemex.mobile.data.mapper.v2.schedule.ScheduleMapper
import com.belmemex.mobile.data.repository.ParkApiEnvironment.Companion.HARBOR_POINT
import com.belmemex.mobile.data.repository.PoiDataEnvironment
import com.belmemex.mobile.domain.interactor.parks.GetUsersParkId
import com.belmemex.mobile.domain.interactor.parks.GetV2ParkDetails
import com.belmemex.mobile.domain.interactor.parks.SaveSelectedDate
import com.belmemex.mobile.domain.interactor.parks.time.GetTodayInZone
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.observers.TestObserver
import java.time.LocalDate
import java.time.ZoneId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The schedule's rules through ScheduleViewModel as the component builds it, against the stand-in
 * server's data for one park.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScheduleViewModelTest {
    /**
     * Supplies the repositories, the schedule use case, the logger and telemetry; it is closed
     * after each test.
     */
    private val env = PoiDataEnvironment()
    private val zone = ZoneId.of("America/New_York")
    private val viewModel = ScheduleViewModel(
        GetUsersParkId(env.park.parkRepository, env.park.brandsRepository),
        GetV2ParkDetails(env.park.parkRepository),
        env.getParkSchedule,
        ScheduleMapper(),
        SaveSelectedDate(env.park.parkRepository),
        env.park.swLogger,
        env.telemetry,
        GetTodayInZone(),
    )
    private val actions = PublishRelay.create<Action>()
    /**
     * Subscribed when the test instance is built, because a PublishRelay does not replay actions
     * sent before a subscriber exists.
     */
    private val states = TestObserver<State>().also { actions.compose(viewModel.model()).subscribe(it) }
    /**
     * One span, handed along with the actions that take one.
     */
    private val span = env.telemetry.createSpan("test", "schedule")

    @After
    fun tearDown() = env.close()

    /**
     * Polls every 10 ms for up to 10 s, idling the main looper each time so work posted there
     * runs. If no state arrives in time it returns the older last state, and the cast then fails
     * on a different type; with no states at all, last() throws.
     */
    private fun <T : State> next(action: Action, type: Class<T>): T {
        val before = states.values().size
        actions.accept(action)
        val deadline = System.currentTimeMillis() + 10_000
        while (states.values().size == before && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return type.cast(states.values().last())
    }

    @Test
    fun `the date strip runs a year from today in the park's zone`() {
        val range = next(Action.GetDatesList(span), State.NewDateRange::class.java).dateRange

        // The range starts at the start of today in the park's zone.
        assertEquals(LocalDate.now(zone).atStartOfDay(zone), range.first())
        // Counting both ends, today plus 365 days gives 366 entries.
        assertEquals(range.first().plusDays(365), range.last())
        assertEquals(366, range.size)
    }
}
