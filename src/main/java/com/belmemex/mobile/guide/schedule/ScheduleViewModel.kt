/*
 * Turns a stream of screen actions into screen states for a park's schedule. model() sends each
 * action to one of three handlers, runs it on the io scheduler and delivers its result on the
 * Android main thread; flatMap lets results from different actions interleave. setSelectedDate
 * records the chosen date, which getDatesList uses as the start of its range and loadParkSchedule
 * requires. A SaveSelectedDate must therefore come before GetSchedule, or the schedule request
 * ends as ScheduleFailed.
 */
package com.belmemex.mobile.guide.schedule

import androidx.lifecycle.ViewModel
import com.belmemex.mobile.data.mapper.v2.schedule.ScheduleMapper
import com.belmemex.mobile.data.mapper.v2.schedule.datesUntilInclusive
import com.belmemex.mobile.domain.common.handleException
import com.belmemex.mobile.domain.interactor.parks.GetUsersParkId
import com.belmemex.mobile.domain.interactor.parks.GetV2ParkDetails
import com.belmemex.mobile.domain.interactor.parks.SaveSelectedDate
import com.belmemex.mobile.domain.interactor.parks.time.GetTodayInZone
import com.belmemex.mobile.domain.interactor.schedule.GetParkScheduleForSelectedDate
import com.belmemex.mobile.domain.model.park.ParkSchedule
import com.belmemex.mobile.wrappers.reporting.SWLogger
import com.belmemex.mobile.wrappers.reporting.TelemetryService
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.ZonedDateTime
import javax.inject.Inject

@HiltViewModel
class ScheduleViewModel @Inject constructor(
  private val getSelectedParkId: GetUsersParkId,
  private val getParkDetails: GetV2ParkDetails,
  private val getParkScheduleForSelectedDate: GetParkScheduleForSelectedDate,
  internal val scheduleMapper: ScheduleMapper,
  private val saveSelectedDate: SaveSelectedDate,
  private val swLogger: SWLogger,
  internal val telemetryService: TelemetryService,
  private val getTodayInZone: GetTodayInZone
) : ViewModel() {
  /**
   * Set only when a mapped schedule survives the stale-date filter in loadParkSchedule;
   * hasSchedule reads it.
   */
  var currentSchedule: ParkSchedule? = null
    private set
  var selectedDate: ZonedDateTime? = null
    private set

  /**
   * False both when nothing has loaded and when the loaded schedule list is empty.
   */
  val hasSchedule: Boolean get() = currentSchedule?.schedule?.isNotEmpty() ?: false

  fun model(): ObservableTransformer<Action, State> =
    ObservableTransformer { actions ->
      actions
        .flatMap { action ->
          when (action) {
            is Action.SaveSelectedDate -> setSelectedDate(action)
            is Action.GetSchedule -> loadParkSchedule(action)
            is Action.GetDatesList -> getDatesList()
          }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        }
    }

  internal fun getDatesList(): Observable<State> = Flowable.just(getSelectedParkId())
    .flatMap { parkId -> getParkDetails.invoke(parkId, forceReload = false) }
    .handleException {
      // The message and the full stack trace are logged separately, and the lambda returns a
      // generic exception.
      swLogger.logError(it.message ?: "Problem getting the date range")
      swLogger.logError(it.stackTraceToString())
      Exception("Problem getting the date range")
    }
    .map<State> { parkDetails ->
      val startDate = selectedDate ?: getTodayInZone(parkDetails.timeZone)
      val endDate = startDate.plusDays(365)
      State.NewDateRange(
        dateRange = startDate.datesUntilInclusive(endDate)
          .toList()
      )
    }
    .onErrorReturn {
      // Errors become a failure state, so the action stream is never terminated by them.
      State.GetDateRangeFailed(it.message ?: "Problem getting the date range")
    }
    .toObservable()

  internal fun setSelectedDate(action: Action.SaveSelectedDate): Observable<State> {
    telemetryService.setTag(
      action.parentSpan,
      "date",
      action.date.toString()
    )
    // Assigned before the save runs, so a later GetSchedule uses this date even if persisting it
    // fails.
    selectedDate = action.date
    // Only the local date is persisted, while SelectedDateSaved carries the full ZonedDateTime; a
    // failure emits SelectedDateSaveFailed without its cause.
    return saveSelectedDate(action.date.toLocalDate())
      .toSingleDefault<State>(
        State.SelectedDateSaved(action.date)
      )
      .onErrorReturnItem(
        State.SelectedDateSaveFailed
      )
      .toObservable()
  }

  /**
   * selectedDate!! throws if no date was saved, and that error ends as ScheduleFailed.
   */
  internal fun loadParkSchedule(action: Action.GetSchedule): Observable<State> =
    Single.just(getSelectedParkId())
      .map { id ->
        GetParkScheduleForSelectedDate.Params(
          forceReload = action.forceReload,
          selectedDate = selectedDate!!,
          selectedPark = id,
          parentSpan = action.parentSpan
        )
      }
      .flatMapMaybe { params ->
        getParkScheduleForSelectedDate.execute(params)
          .flatMapMaybe {
            // The child span covers only the mapping, and doFinally finishes it on completion,
            // error or disposal.
            telemetryService.createSpan(
              action.parentSpan,
              operationName = "logic.dataMapping",
              resourceName = "mapSchedule"
            ).let { childSpan ->
              scheduleMapper.map(it)
                .filter { params.selectedDate == selectedDate }
                .map<State> { result ->
                  currentSchedule = result
                  // Reached only if the date is unchanged since the request began. For example, if
                  // the 5th is requested and the 6th is picked before it returns, the 5th's result
                  // is dropped and nothing is emitted.
                  State.ScheduleUpdated(result, false)
                }
                .doFinally {
                  telemetryService.finish(childSpan)
                }
            }
          }
      }
      .doOnError { swLogger.logError("Error getting Schedule for selected date: $it", this) }
      .onErrorReturn {
        // Carries the original throwable, including the failure from a missing selectedDate.
        State.ScheduleFailed(it)
      }
      .toObservable()
}
