/*
 * Builds GetParkScheduleForSelectedDate use cases for Dagger from a schedule repository and an
 * availability repository. The factory keeps only the two providers. Each get call asks both
 * providers for a value, schedule first, then availability, and hands them to newInstance. Whether
 * the repositories are shared or new each time depends on how those providers are scoped.
 */
package com.belmemex.mobile.domain.interactor.schedule;

import com.belmemex.mobile.domain.repository.v2.availability.AvailabilityRepositoryV2;
import com.belmemex.mobile.domain.repository.v2.schedule.ScheduleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetParkScheduleForSelectedDate_Factory implements Factory<GetParkScheduleForSelectedDate> {
  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  private final Provider<AvailabilityRepositoryV2> availabilityRepositoryV2Provider;

  public GetParkScheduleForSelectedDate_Factory(Provider<ScheduleRepository> scheduleRepositoryProvider, Provider<AvailabilityRepositoryV2> availabilityRepositoryV2Provider) {
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    this.availabilityRepositoryV2Provider = availabilityRepositoryV2Provider;
  }

  @Override
  public GetParkScheduleForSelectedDate get() {
    return newInstance(scheduleRepositoryProvider.get(), availabilityRepositoryV2Provider.get());
  }

  public static GetParkScheduleForSelectedDate_Factory create(
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<AvailabilityRepositoryV2> availabilityRepositoryV2Provider) {
    return new GetParkScheduleForSelectedDate_Factory(scheduleRepositoryProvider, availabilityRepositoryV2Provider);
  }

  /**
   * Builds the use case from instances already in hand without touching any provider; get funnels
   * through here, so construction happens in one place.
   */
  public static GetParkScheduleForSelectedDate newInstance(ScheduleRepository scheduleRepository,
      AvailabilityRepositoryV2 availabilityRepositoryV2) {
    return new GetParkScheduleForSelectedDate(scheduleRepository, availabilityRepositoryV2);
  }
}
