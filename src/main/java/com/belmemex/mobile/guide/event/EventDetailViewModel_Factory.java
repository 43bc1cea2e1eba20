/*
 * Builds EventDetailViewModel instances for dependency injection from eight providers captured at
 * construction. Each get call asks every provider for a value, in the order the fields are
 * declared, and passes them to newInstance, which calls the view model constructor. create is a
 * static alternative to the constructor, and newInstance can also be used with dependencies that
 * are already resolved, skipping the providers.
 */
package com.belmemex.mobile.guide.event;

import com.belmemex.mobile.core.util.WebUrlBuilder;
import com.belmemex.mobile.domain.interactor.maps.GetAllPoi;
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId;
import com.belmemex.mobile.domain.interactor.parks.events.GetEventAddOns;
import com.belmemex.mobile.domain.interactor.parks.events.GetParkEvents;
import com.belmemex.mobile.wrappers.flags.impl.bool.EventAddOnsFeatureFlag;
import com.belmemex.mobile.wrappers.flags.impl.bool.EventsSponsorshipCarouselFeatureFlag;
import com.belmemex.mobile.wrappers.reporting.SWLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventDetailViewModel_Factory implements Factory<EventDetailViewModel> {
  /**
   * Each provider is stored unresolved; nothing is fetched until get runs, so building the factory
   * is cheap and never touches the dependencies.
   */
  private final Provider<GetSelectedParkId> getSelectedParkIdProvider;

  private final Provider<GetParkEvents> getParkEventsProvider;

  private final Provider<GetEventAddOns> getEventAddOnsProvider;

  private final Provider<GetAllPoi> getAllPOIsProvider;

  private final Provider<SWLogger> swLoggerProvider;

  private final Provider<WebUrlBuilder> webUrlBuilderProvider;

  private final Provider<EventAddOnsFeatureFlag> eventAddOnsFeatureFlagProvider;

  private final Provider<EventsSponsorshipCarouselFeatureFlag> eventsSponsorshipCarouselFeatureFlagProvider;

  /**
   * Parameters are stored one to one, and their order must match the order get passes values to
   * newInstance.
   */
  public EventDetailViewModel_Factory(Provider<GetSelectedParkId> getSelectedParkIdProvider,
      Provider<GetParkEvents> getParkEventsProvider,
      Provider<GetEventAddOns> getEventAddOnsProvider,
      Provider<GetAllPoi> getAllPOIsProvider,
      Provider<SWLogger> swLoggerProvider,
      Provider<WebUrlBuilder> webUrlBuilderProvider,
      Provider<EventAddOnsFeatureFlag> eventAddOnsFeatureFlagProvider,
      Provider<EventsSponsorshipCarouselFeatureFlag> eventsSponsorshipCarouselFeatureFlagProvider) {
    this.getSelectedParkIdProvider = getSelectedParkIdProvider;
    this.getParkEventsProvider = getParkEventsProvider;
    this.getEventAddOnsProvider = getEventAddOnsProvider;
    this.getAllPOIsProvider = getAllPOIsProvider;
    this.swLoggerProvider = swLoggerProvider;
    this.webUrlBuilderProvider = webUrlBuilderProvider;
    this.eventAddOnsFeatureFlagProvider = eventAddOnsFeatureFlagProvider;
    this.eventsSponsorshipCarouselFeatureFlagProvider = eventsSponsorshipCarouselFeatureFlagProvider;
  }

  @Override
  public EventDetailViewModel get() {
    // Every call resolves all eight providers again and builds a new view model, so this factory
    // itself keeps no instance between calls.
    return newInstance(getSelectedParkIdProvider.get(), getParkEventsProvider.get(), getEventAddOnsProvider.get(), getAllPOIsProvider.get(), swLoggerProvider.get(), webUrlBuilderProvider.get(), eventAddOnsFeatureFlagProvider.get(), eventsSponsorshipCarouselFeatureFlagProvider.get());
  }

  public static EventDetailViewModel_Factory create(
      Provider<GetSelectedParkId> getSelectedParkIdProvider,
      Provider<GetParkEvents> getParkEventsProvider,
      Provider<GetEventAddOns> getEventAddOnsProvider,
      Provider<GetAllPoi> getAllPOIsProvider, Provider<SWLogger> swLoggerProvider,
      Provider<WebUrlBuilder> webUrlBuilderProvider,
      Provider<EventAddOnsFeatureFlag> eventAddOnsFeatureFlagProvider,
      Provider<EventsSponsorshipCarouselFeatureFlag> eventsSponsorshipCarouselFeatureFlagProvider) {
    // Does exactly what the constructor does.
    return new EventDetailViewModel_Factory(getSelectedParkIdProvider, getParkEventsProvider, getEventAddOnsProvider, getAllPOIsProvider, swLoggerProvider, webUrlBuilderProvider, eventAddOnsFeatureFlagProvider, eventsSponsorshipCarouselFeatureFlagProvider);
  }

  public static EventDetailViewModel newInstance(GetSelectedParkId getSelectedParkId,
      GetParkEvents getParkEvents, GetEventAddOns getEventAddOns, GetAllPoi getAllPOIs,
      SWLogger swLogger, WebUrlBuilder webUrlBuilder, EventAddOnsFeatureFlag eventAddOnsFeatureFlag,
      EventsSponsorshipCarouselFeatureFlag eventsSponsorshipCarouselFeatureFlag) {
    // The arguments are passed positionally, so adding, removing or reordering a dependency means
    // changing this call, the get call, the constructor and create together.
    return new EventDetailViewModel(getSelectedParkId, getParkEvents, getEventAddOns, getAllPOIs, swLogger, webUrlBuilder, eventAddOnsFeatureFlag, eventsSponsorshipCarouselFeatureFlag);
  }
}
