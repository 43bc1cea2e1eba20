/*
 * Builds ScheduleViewModel objects from eight providers covering park and schedule use cases, a
 * ScheduleMapper, a logger, a telemetry service and GetTodayInZone. The providers are held for the
 * life of the factory. Each get() pulls one value from every provider and passes them to
 * newInstance, which calls the ScheduleViewModel constructor. Because newInstance uses new, two
 * get() calls return two distinct view models; whether those view models share their dependencies
 * depends on the providers, not on this class.
 */
package com.belmemex.mobile.guide.schedule;

import com.belmemex.mobile.data.mapper.v2.schedule.ScheduleMapper;
import com.belmemex.mobile.domain.interactor.parks.GetUsersParkId;
import com.belmemex.mobile.domain.interactor.parks.GetV2ParkDetails;
import com.belmemex.mobile.domain.interactor.parks.SaveSelectedDate;
import com.belmemex.mobile.domain.interactor.parks.time.GetTodayInZone;
import com.belmemex.mobile.domain.interactor.schedule.GetParkScheduleForSelectedDate;
import com.belmemex.mobile.wrappers.reporting.SWLogger;
import com.belmemex.mobile.wrappers.reporting.TelemetryService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleViewModel_Factory implements Factory<ScheduleViewModel> {
  /**
   * Named getSelectedParkIdProvider but typed Provider<GetUsersParkId>. Its value becomes the
   * first constructor argument of ScheduleViewModel.
   */
  private final Provider<GetUsersParkId> getSelectedParkIdProvider;

  private final Provider<GetV2ParkDetails> getParkDetailsProvider;

  private final Provider<GetParkScheduleForSelectedDate> getParkScheduleForSelectedDateProvider;

  private final Provider<ScheduleMapper> scheduleMapperProvider;

  private final Provider<SaveSelectedDate> saveSelectedDateProvider;

  private final Provider<SWLogger> swLoggerProvider;

  private final Provider<TelemetryService> telemetryServiceProvider;

  private final Provider<GetTodayInZone> getTodayInZoneProvider;

  /**
   * The argument order here, in create and in newInstance must line up with the ScheduleViewModel
   * constructor. All eight types differ, so swapping two arguments shows up as a type error rather
   * than as wrong wiring.
   */
  public ScheduleViewModel_Factory(Provider<GetUsersParkId> getSelectedParkIdProvider,
      Provider<GetV2ParkDetails> getParkDetailsProvider,
      Provider<GetParkScheduleForSelectedDate> getParkScheduleForSelectedDateProvider,
      Provider<ScheduleMapper> scheduleMapperProvider,
      Provider<SaveSelectedDate> saveSelectedDateProvider, Provider<SWLogger> swLoggerProvider,
      Provider<TelemetryService> telemetryServiceProvider,
      Provider<GetTodayInZone> getTodayInZoneProvider) {
    this.getSelectedParkIdProvider = getSelectedParkIdProvider;
    this.getParkDetailsProvider = getParkDetailsProvider;
    this.getParkScheduleForSelectedDateProvider = getParkScheduleForSelectedDateProvider;
    this.scheduleMapperProvider = scheduleMapperProvider;
    this.saveSelectedDateProvider = saveSelectedDateProvider;
    this.swLoggerProvider = swLoggerProvider;
    this.telemetryServiceProvider = telemetryServiceProvider;
    this.getTodayInZoneProvider = getTodayInZoneProvider;
  }

  /**
   * Java evaluates the eight get() calls left to right. A provider that throws stops the later
   * ones from running, and no view model is made.
   */
  @Override
  public ScheduleViewModel get() {
    return newInstance(getSelectedParkIdProvider.get(), getParkDetailsProvider.get(), getParkScheduleForSelectedDateProvider.get(), scheduleMapperProvider.get(), saveSelectedDateProvider.get(), swLoggerProvider.get(), telemetryServiceProvider.get(), getTodayInZoneProvider.get());
  }

  /**
   * Static entry point that returns the concrete factory type and adds nothing beyond the
   * constructor.
   */
  public static ScheduleViewModel_Factory create(
      Provider<GetUsersParkId> getSelectedParkIdProvider,
      Provider<GetV2ParkDetails> getParkDetailsProvider,
      Provider<GetParkScheduleForSelectedDate> getParkScheduleForSelectedDateProvider,
      Provider<ScheduleMapper> scheduleMapperProvider,
      Provider<SaveSelectedDate> saveSelectedDateProvider, Provider<SWLogger> swLoggerProvider,
      Provider<TelemetryService> telemetryServiceProvider,
      Provider<GetTodayInZone> getTodayInZoneProvider) {
    return new ScheduleViewModel_Factory(getSelectedParkIdProvider, getParkDetailsProvider, getParkScheduleForSelectedDateProvider, scheduleMapperProvider, saveSelectedDateProvider, swLoggerProvider, telemetryServiceProvider, getTodayInZoneProvider);
  }

  /**
   * Builds a view model from instances the caller already holds, without touching any provider,
   * and performs no null checks of its own.
   */
  public static ScheduleViewModel newInstance(GetUsersParkId getSelectedParkId,
      GetV2ParkDetails getParkDetails,
      GetParkScheduleForSelectedDate getParkScheduleForSelectedDate,
      ScheduleMapper scheduleMapper, SaveSelectedDate saveSelectedDate, SWLogger swLogger,
      TelemetryService telemetryService, GetTodayInZone getTodayInZone) {
    return new ScheduleViewModel(getSelectedParkId, getParkDetails, getParkScheduleForSelectedDate, scheduleMapper, saveSelectedDate, swLogger, telemetryService, getTodayInZone);
  }
}
