/*
 * Builds a CategoryListViewModel from twelve providers: eleven domain and logging dependencies
 * plus an Android Context. get() asks each provider for a value in one fixed order and passes the
 * results to newInstance. newInstance calls the view model's constructor with the arguments in the
 * same order. create only stores the providers, so nothing is resolved until get() is called, and
 * each get() builds a new view model.
 */
package com.belmemex.mobile.guide.list;

import android.content.Context;

import com.belmemex.mobile.domain.interactor.analytics.GetUniqueUserId;
import com.belmemex.mobile.domain.interactor.maps.GetAllPoi;
import com.belmemex.mobile.domain.interactor.maps.poi.GetAvailabilityForAllPois;
import com.belmemex.mobile.domain.interactor.parks.GetUsersParkId;
import com.belmemex.mobile.domain.interactor.parks.GetV2ParkDetails;
import com.belmemex.mobile.domain.interactor.parks.events.GetEventsHappeningInNextThirtyDays;
import com.belmemex.mobile.domain.interactor.parks.events.GetEventsHappeningToday;
import com.belmemex.mobile.domain.interactor.parks.events.GetFeaturedEvents;
import com.belmemex.mobile.domain.interactor.parks.events.GetParkEvents;
import com.belmemex.mobile.domain.interactor.parks.time.GetTodayInZone;
import com.belmemex.mobile.wrappers.reporting.SWLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CategoryListViewModel_Factory implements Factory<CategoryListViewModel> {
  // Holds a Provider of GetUsersParkId; its value becomes the constructor's first argument, named
  // getSelectedParkId.
  private final Provider<GetUsersParkId> getSelectedParkIdProvider;

  private final Provider<GetUniqueUserId> getUniqueUserIdProvider;

  private final Provider<GetAvailabilityForAllPois> getAvailabilityForAllPoisProvider;

  private final Provider<GetFeaturedEvents> getFeaturedEventsProvider;

  private final Provider<GetEventsHappeningToday> getEventsHappeningTodayProvider;

  private final Provider<GetEventsHappeningInNextThirtyDays> getEventsHappeningInNextThirtyDaysProvider;

  private final Provider<GetParkEvents> getParkEventsProvider;

  private final Provider<GetAllPoi> getAllPoiProvider;

  private final Provider<SWLogger> swLoggerProvider;

  private final Provider<GetV2ParkDetails> getV2ParkDetailsProvider;

  private final Provider<GetTodayInZone> getTodayInZoneProvider;

  // Supplies the Context passed as the last constructor argument; which Context this is depends on
  // how the provider is bound.
  private final Provider<Context> contextProvider;

  public CategoryListViewModel_Factory(Provider<GetUsersParkId> getSelectedParkIdProvider,
      Provider<GetUniqueUserId> getUniqueUserIdProvider,
      Provider<GetAvailabilityForAllPois> getAvailabilityForAllPoisProvider,
      Provider<GetFeaturedEvents> getFeaturedEventsProvider,
      Provider<GetEventsHappeningToday> getEventsHappeningTodayProvider,
      Provider<GetEventsHappeningInNextThirtyDays> getEventsHappeningInNextThirtyDaysProvider,
      Provider<GetParkEvents> getParkEventsProvider, Provider<GetAllPoi> getAllPoiProvider,
      Provider<SWLogger> swLoggerProvider, Provider<GetV2ParkDetails> getV2ParkDetailsProvider,
      Provider<GetTodayInZone> getTodayInZoneProvider, Provider<Context> contextProvider) {
    this.getSelectedParkIdProvider = getSelectedParkIdProvider;
    this.getUniqueUserIdProvider = getUniqueUserIdProvider;
    this.getAvailabilityForAllPoisProvider = getAvailabilityForAllPoisProvider;
    this.getFeaturedEventsProvider = getFeaturedEventsProvider;
    this.getEventsHappeningTodayProvider = getEventsHappeningTodayProvider;
    this.getEventsHappeningInNextThirtyDaysProvider = getEventsHappeningInNextThirtyDaysProvider;
    this.getParkEventsProvider = getParkEventsProvider;
    this.getAllPoiProvider = getAllPoiProvider;
    this.swLoggerProvider = swLoggerProvider;
    this.getV2ParkDetailsProvider = getV2ParkDetailsProvider;
    this.getTodayInZoneProvider = getTodayInZoneProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CategoryListViewModel get() {
    // Every call resolves all twelve providers and builds a new view model. Whether dependencies
    // are shared between view models depends on each provider's scoping, not on this method. If
    // any provider throws, no view model is created.
    return newInstance(getSelectedParkIdProvider.get(), getUniqueUserIdProvider.get(), getAvailabilityForAllPoisProvider.get(), getFeaturedEventsProvider.get(), getEventsHappeningTodayProvider.get(), getEventsHappeningInNextThirtyDaysProvider.get(), getParkEventsProvider.get(), getAllPoiProvider.get(), swLoggerProvider.get(), getV2ParkDetailsProvider.get(), getTodayInZoneProvider.get(), contextProvider.get());
  }

  public static CategoryListViewModel_Factory create(
      Provider<GetUsersParkId> getSelectedParkIdProvider,
      Provider<GetUniqueUserId> getUniqueUserIdProvider,
      Provider<GetAvailabilityForAllPois> getAvailabilityForAllPoisProvider,
      Provider<GetFeaturedEvents> getFeaturedEventsProvider,
      Provider<GetEventsHappeningToday> getEventsHappeningTodayProvider,
      Provider<GetEventsHappeningInNextThirtyDays> getEventsHappeningInNextThirtyDaysProvider,
      Provider<GetParkEvents> getParkEventsProvider, Provider<GetAllPoi> getAllPoiProvider,
      Provider<SWLogger> swLoggerProvider, Provider<GetV2ParkDetails> getV2ParkDetailsProvider,
      Provider<GetTodayInZone> getTodayInZoneProvider, Provider<Context> contextProvider) {
    // Only stores the providers, so building the factory calls none of them; a provider's failure
    // shows up only later, when get() runs.
    return new CategoryListViewModel_Factory(getSelectedParkIdProvider, getUniqueUserIdProvider, getAvailabilityForAllPoisProvider, getFeaturedEventsProvider, getEventsHappeningTodayProvider, getEventsHappeningInNextThirtyDaysProvider, getParkEventsProvider, getAllPoiProvider, swLoggerProvider, getV2ParkDetailsProvider, getTodayInZoneProvider, contextProvider);
  }

  // Takes already-built dependencies, so callers can create the view model without providers. The
  // argument order must match the constructor's parameter order, which get() also follows. Since
  // all twelve parameter types differ, putting two of them in the wrong order does not compile.
  public static CategoryListViewModel newInstance(GetUsersParkId getSelectedParkId,
      GetUniqueUserId getUniqueUserId, GetAvailabilityForAllPois getAvailabilityForAllPois,
      GetFeaturedEvents getFeaturedEvents, GetEventsHappeningToday getEventsHappeningToday,
      GetEventsHappeningInNextThirtyDays getEventsHappeningInNextThirtyDays,
      GetParkEvents getParkEvents, GetAllPoi getAllPoi, SWLogger swLogger,
      GetV2ParkDetails getV2ParkDetails, GetTodayInZone getTodayInZone, Context context) {
    // Passes each argument straight through, with no null checks or copies made here.
    return new CategoryListViewModel(getSelectedParkId, getUniqueUserId, getAvailabilityForAllPois, getFeaturedEvents, getEventsHappeningToday, getEventsHappeningInNextThirtyDays, getParkEvents, getAllPoi, swLogger, getV2ParkDetails, getTodayInZone, context);
  }
}
