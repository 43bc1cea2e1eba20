/*
 * Builds PointOfInterestDetailViewModel instances from eight Providers. The constructor only
 * stores the Providers, and nothing is resolved until get() runs. Each get() pulls one value from
 * every Provider and passes them to newInstance, which calls the view-model constructor, so every
 * call returns a new view model. create does the same job as the constructor, and newInstance
 * builds the view model from objects the caller already holds.
 */
package com.belmemex.maps.poi.detail;

import com.belmemex.mobile.core.util.WebUrlBuilder;
import com.belmemex.mobile.domain.interactor.maps.GetPoiDetails;
import com.belmemex.mobile.domain.interactor.maps.poi.GetPoiAvailability;
import com.belmemex.mobile.domain.interactor.parks.GetUsersParkId;
import com.belmemex.mobile.domain.interactor.parks.GetV2ParkDetails;
import com.belmemex.mobile.domain.interactor.parks.time.GetTodayInZone;
import com.belmemex.mobile.domain.interactor.url.GetMFOUrl;
import com.belmemex.mobile.wrappers.reporting.SWLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PointOfInterestDetailViewModel_Factory implements Factory<PointOfInterestDetailViewModel> {
  private final Provider<GetPoiDetails> getPoiDetailsProvider;

  /**
   * The field is named for a selected park id, but its type is GetUsersParkId; it fills the second
   * parameter of the view-model constructor.
   */
  private final Provider<GetUsersParkId> getSelectedParkIdProvider;

  private final Provider<GetV2ParkDetails> getParkDetailsProvider;

  private final Provider<GetPoiAvailability> getPoiAvailabilityProvider;

  private final Provider<GetMFOUrl> getMFOUrlProvider;

  private final Provider<WebUrlBuilder> webUrlBuilderProvider;

  private final Provider<SWLogger> swLoggerProvider;

  private final Provider<GetTodayInZone> getTodayInZoneProvider;

  public PointOfInterestDetailViewModel_Factory(
      javax.inject.Provider<GetPoiDetails> getPoiDetailsProvider,
      javax.inject.Provider<GetUsersParkId> getSelectedParkIdProvider,
      javax.inject.Provider<GetV2ParkDetails> getParkDetailsProvider,
      javax.inject.Provider<GetPoiAvailability> getPoiAvailabilityProvider,
      javax.inject.Provider<GetMFOUrl> getMFOUrlProvider,
      javax.inject.Provider<WebUrlBuilder> webUrlBuilderProvider,
      javax.inject.Provider<SWLogger> swLoggerProvider,
      javax.inject.Provider<GetTodayInZone> getTodayInZoneProvider) {
    this.getPoiDetailsProvider = getPoiDetailsProvider;
    this.getSelectedParkIdProvider = getSelectedParkIdProvider;
    this.getParkDetailsProvider = getParkDetailsProvider;
    this.getPoiAvailabilityProvider = getPoiAvailabilityProvider;
    this.getMFOUrlProvider = getMFOUrlProvider;
    this.webUrlBuilderProvider = webUrlBuilderProvider;
    this.swLoggerProvider = swLoggerProvider;
    this.getTodayInZoneProvider = getTodayInZoneProvider;
  }

  @Override
  public PointOfInterestDetailViewModel get() {
    // Arguments follow the view-model constructor position by position. All eight types differ, so
    // moving one to the wrong slot fails to compile. An exception thrown by any Provider's get()
    // leaves this method, and no view model is built.
    return newInstance(getPoiDetailsProvider.get(), getSelectedParkIdProvider.get(), getParkDetailsProvider.get(), getPoiAvailabilityProvider.get(), getMFOUrlProvider.get(), webUrlBuilderProvider.get(), swLoggerProvider.get(), getTodayInZoneProvider.get());
  }

  /**
   * Returns the concrete factory type rather than Factory, so callers can keep it or call get() on
   * it directly; it adds nothing beyond the constructor.
   */
  public static PointOfInterestDetailViewModel_Factory create(
      javax.inject.Provider<GetPoiDetails> getPoiDetailsProvider,
      javax.inject.Provider<GetUsersParkId> getSelectedParkIdProvider,
      javax.inject.Provider<GetV2ParkDetails> getParkDetailsProvider,
      javax.inject.Provider<GetPoiAvailability> getPoiAvailabilityProvider,
      javax.inject.Provider<GetMFOUrl> getMFOUrlProvider,
      javax.inject.Provider<WebUrlBuilder> webUrlBuilderProvider,
      javax.inject.Provider<SWLogger> swLoggerProvider,
      javax.inject.Provider<GetTodayInZone> getTodayInZoneProvider) {
    return new PointOfInterestDetailViewModel_Factory(getPoiDetailsProvider, getSelectedParkIdProvider, getParkDetailsProvider, getPoiAvailabilityProvider, getMFOUrlProvider, webUrlBuilderProvider, swLoggerProvider, getTodayInZoneProvider);
  }

  /**
   * Takes the dependencies directly, with no Provider involved, so a test can pass fakes.
   * Arguments are not checked here, so a null goes straight into the view-model constructor.
   */
  public static PointOfInterestDetailViewModel newInstance(GetPoiDetails getPoiDetails,
      GetUsersParkId getSelectedParkId, GetV2ParkDetails getParkDetails,
      GetPoiAvailability getPoiAvailability, GetMFOUrl getMFOUrl, WebUrlBuilder webUrlBuilder,
      SWLogger swLogger, GetTodayInZone getTodayInZone) {
    return new PointOfInterestDetailViewModel(getPoiDetails, getSelectedParkId, getParkDetails, getPoiAvailability, getMFOUrl, webUrlBuilder, swLogger, getTodayInZone);
  }
}
