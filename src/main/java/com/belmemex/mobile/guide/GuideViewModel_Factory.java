/*
 * Builds GuideViewModel instances for Dagger from eighteen dependencies. They cover brand and park
 * lookups, points of interest, events, park selection, four promotional-message use cases, the
 * cart item count, login state, the GetMFOUrl use case with its feature flag, a header mapper,
 * user identification, a logger and a web URL builder. The factory stores only providers. Each get
 * call pulls one value from every provider and passes them positionally to newInstance, which
 * calls the view model constructor. Adding or reordering a dependency means keeping the field
 * list, both parameter lists and both forwarding calls aligned with the constructor's order.
 */
package com.belmemex.mobile.guide;

import com.belmemex.mobile.core.util.WebUrlBuilder;
import com.belmemex.mobile.data.mapper.park.ParkHoursGuideHeaderMapper;
import com.belmemex.mobile.domain.interactor.analytics.SwrveIdentifyUser;
import com.belmemex.mobile.domain.interactor.ecomm.StreamCartItemCount;
import com.belmemex.mobile.domain.interactor.maps.GetAllPoi;
import com.belmemex.mobile.domain.interactor.parks.GetBrandDetails;
import com.belmemex.mobile.domain.interactor.parks.GetParkDetails;
import com.belmemex.mobile.domain.interactor.parks.GetUsersParkId;
import com.belmemex.mobile.domain.interactor.parks.SubmitParkSelection;
import com.belmemex.mobile.domain.interactor.parks.events.GetParkEvents;
import com.belmemex.mobile.domain.interactor.promotions.RecordPromotionClicked;
import com.belmemex.mobile.domain.interactor.promotions.RecordPromotionSeen;
import com.belmemex.mobile.domain.interactor.promotions.RefreshPromotionalMessages;
import com.belmemex.mobile.domain.interactor.promotions.StreamPromotionalMessages;
import com.belmemex.mobile.domain.interactor.session.DetermineLoggedInState;
import com.belmemex.mobile.domain.interactor.url.GetMFOUrl;
import com.belmemex.mobile.wrappers.flags.impl.bool.MobileFoodOrderingFeatureFlag;
import com.belmemex.mobile.wrappers.reporting.SWLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GuideViewModel_Factory implements Factory<GuideViewModel> {
  // Provider fields, one per GuideViewModel constructor argument, in that constructor's order.
  // They are resolved only in get, so each new view model gets whatever each provider returns at
  // that time.
  private final Provider<GetBrandDetails> getBrandDetailsProvider;

  private final Provider<GetParkDetails> getParkDetailsProvider;

  private final Provider<GetAllPoi> getAllPoiProvider;

  private final Provider<GetParkEvents> getParkEventsProvider;

  private final Provider<SubmitParkSelection> submitParkSelectionProvider;

  // Holds the GetUsersParkId provider under the name getSelectedParkIdProvider. Follow it by type
  // when tracing it through the parameter lists.
  private final Provider<GetUsersParkId> getSelectedParkIdProvider;

  // The four promotion providers cover refreshing and streaming messages and recording that a
  // promotion was seen or clicked. They stay together in this order in every parameter list.
  private final Provider<RefreshPromotionalMessages> refreshPromotionalMessagesProvider;

  private final Provider<StreamPromotionalMessages> streamPromotionalMessagesProvider;

  private final Provider<RecordPromotionSeen> recordPromotionSeenProvider;

  private final Provider<RecordPromotionClicked> recordPromotionClickedProvider;

  private final Provider<StreamCartItemCount> streamCartItemCountProvider;

  // The DetermineLoggedInState provider is stored as getLoggedInStateProvider, so its name and
  // type differ here as well.
  private final Provider<DetermineLoggedInState> getLoggedInStateProvider;

  // The GetMFOUrl provider and the MobileFoodOrderingFeatureFlag provider sit next to each other
  // in every list.
  private final Provider<GetMFOUrl> getMFOUrlProvider;

  private final Provider<MobileFoodOrderingFeatureFlag> mobileFoodOrderFeatureFlagProvider;

  // The ParkHoursGuideHeaderMapper provider is stored as guideHeaderDataMapperProvider.
  private final Provider<ParkHoursGuideHeaderMapper> guideHeaderDataMapperProvider;

  private final Provider<SwrveIdentifyUser> swrveIdentifyUserProvider;

  private final Provider<SWLogger> swLoggerProvider;

  private final Provider<WebUrlBuilder> webUrlBuilderProvider;

  // Only stores the providers and calls none of them, so building the factory creates no
  // dependencies.
  public GuideViewModel_Factory(Provider<GetBrandDetails> getBrandDetailsProvider,
      Provider<GetParkDetails> getParkDetailsProvider, Provider<GetAllPoi> getAllPoiProvider,
      Provider<GetParkEvents> getParkEventsProvider,
      Provider<SubmitParkSelection> submitParkSelectionProvider,
      Provider<GetUsersParkId> getSelectedParkIdProvider,
      Provider<RefreshPromotionalMessages> refreshPromotionalMessagesProvider,
      Provider<StreamPromotionalMessages> streamPromotionalMessagesProvider,
      Provider<RecordPromotionSeen> recordPromotionSeenProvider,
      Provider<RecordPromotionClicked> recordPromotionClickedProvider,
      Provider<StreamCartItemCount> streamCartItemCountProvider,
      Provider<DetermineLoggedInState> getLoggedInStateProvider,
      Provider<GetMFOUrl> getMFOUrlProvider,
      Provider<MobileFoodOrderingFeatureFlag> mobileFoodOrderFeatureFlagProvider,
      Provider<ParkHoursGuideHeaderMapper> guideHeaderDataMapperProvider,
      Provider<SwrveIdentifyUser> swrveIdentifyUserProvider, Provider<SWLogger> swLoggerProvider,
      Provider<WebUrlBuilder> webUrlBuilderProvider) {
    this.getBrandDetailsProvider = getBrandDetailsProvider;
    this.getParkDetailsProvider = getParkDetailsProvider;
    this.getAllPoiProvider = getAllPoiProvider;
    this.getParkEventsProvider = getParkEventsProvider;
    this.submitParkSelectionProvider = submitParkSelectionProvider;
    this.getSelectedParkIdProvider = getSelectedParkIdProvider;
    this.refreshPromotionalMessagesProvider = refreshPromotionalMessagesProvider;
    this.streamPromotionalMessagesProvider = streamPromotionalMessagesProvider;
    this.recordPromotionSeenProvider = recordPromotionSeenProvider;
    this.recordPromotionClickedProvider = recordPromotionClickedProvider;
    this.streamCartItemCountProvider = streamCartItemCountProvider;
    this.getLoggedInStateProvider = getLoggedInStateProvider;
    this.getMFOUrlProvider = getMFOUrlProvider;
    this.mobileFoodOrderFeatureFlagProvider = mobileFoodOrderFeatureFlagProvider;
    this.guideHeaderDataMapperProvider = guideHeaderDataMapperProvider;
    this.swrveIdentifyUserProvider = swrveIdentifyUserProvider;
    this.swLoggerProvider = swLoggerProvider;
    this.webUrlBuilderProvider = webUrlBuilderProvider;
  }

  @Override
  public GuideViewModel get() {
    // Java evaluates arguments left to right, so the providers are called in declaration order and
    // earlier dependencies exist before later ones are requested. All eighteen values then go to
    // newInstance. If any provider throws, no view model is built.
    return newInstance(getBrandDetailsProvider.get(), getParkDetailsProvider.get(), getAllPoiProvider.get(), getParkEventsProvider.get(), submitParkSelectionProvider.get(), getSelectedParkIdProvider.get(), refreshPromotionalMessagesProvider.get(), streamPromotionalMessagesProvider.get(), recordPromotionSeenProvider.get(), recordPromotionClickedProvider.get(), streamCartItemCountProvider.get(), getLoggedInStateProvider.get(), getMFOUrlProvider.get(), mobileFoodOrderFeatureFlagProvider.get(), guideHeaderDataMapperProvider.get(), swrveIdentifyUserProvider.get(), swLoggerProvider.get(), webUrlBuilderProvider.get());
  }

  // Static counterpart of the constructor with the same parameter order; each call returns a new
  // factory.
  public static GuideViewModel_Factory create(Provider<GetBrandDetails> getBrandDetailsProvider,
      Provider<GetParkDetails> getParkDetailsProvider, Provider<GetAllPoi> getAllPoiProvider,
      Provider<GetParkEvents> getParkEventsProvider,
      Provider<SubmitParkSelection> submitParkSelectionProvider,
      Provider<GetUsersParkId> getSelectedParkIdProvider,
      Provider<RefreshPromotionalMessages> refreshPromotionalMessagesProvider,
      Provider<StreamPromotionalMessages> streamPromotionalMessagesProvider,
      Provider<RecordPromotionSeen> recordPromotionSeenProvider,
      Provider<RecordPromotionClicked> recordPromotionClickedProvider,
      Provider<StreamCartItemCount> streamCartItemCountProvider,
      Provider<DetermineLoggedInState> getLoggedInStateProvider,
      Provider<GetMFOUrl> getMFOUrlProvider,
      Provider<MobileFoodOrderingFeatureFlag> mobileFoodOrderFeatureFlagProvider,
      Provider<ParkHoursGuideHeaderMapper> guideHeaderDataMapperProvider,
      Provider<SwrveIdentifyUser> swrveIdentifyUserProvider, Provider<SWLogger> swLoggerProvider,
      Provider<WebUrlBuilder> webUrlBuilderProvider) {
    return new GuideViewModel_Factory(getBrandDetailsProvider, getParkDetailsProvider, getAllPoiProvider, getParkEventsProvider, submitParkSelectionProvider, getSelectedParkIdProvider, refreshPromotionalMessagesProvider, streamPromotionalMessagesProvider, recordPromotionSeenProvider, recordPromotionClickedProvider, streamCartItemCountProvider, getLoggedInStateProvider, getMFOUrlProvider, mobileFoodOrderFeatureFlagProvider, guideHeaderDataMapperProvider, swrveIdentifyUserProvider, swLoggerProvider, webUrlBuilderProvider);
  }

  // Builds the view model from resolved instances. get delegates here, and callers that already
  // hold every dependency can use it to skip providers entirely.
  public static GuideViewModel newInstance(GetBrandDetails getBrandDetails,
      GetParkDetails getParkDetails, GetAllPoi getAllPoi, GetParkEvents getParkEvents,
      SubmitParkSelection submitParkSelection, GetUsersParkId getSelectedParkId,
      RefreshPromotionalMessages refreshPromotionalMessages,
      StreamPromotionalMessages streamPromotionalMessages,
      RecordPromotionSeen recordPromotionSeen, RecordPromotionClicked recordPromotionClicked,
      StreamCartItemCount streamCartItemCount, DetermineLoggedInState getLoggedInState,
      GetMFOUrl getMFOUrl, MobileFoodOrderingFeatureFlag mobileFoodOrderFeatureFlag,
      ParkHoursGuideHeaderMapper guideHeaderDataMapper, SwrveIdentifyUser swrveIdentifyUser,
      SWLogger swLogger, WebUrlBuilder webUrlBuilder) {
    // Arguments reach GuideViewModel's constructor by position, so this order must match that
    // constructor exactly.
    return new GuideViewModel(getBrandDetails, getParkDetails, getAllPoi, getParkEvents, submitParkSelection, getSelectedParkId, refreshPromotionalMessages, streamPromotionalMessages, recordPromotionSeen, recordPromotionClicked, streamCartItemCount, getLoggedInState, getMFOUrl, mobileFoodOrderFeatureFlag, guideHeaderDataMapper, swrveIdentifyUser, swLogger, webUrlBuilder);
  }
}
