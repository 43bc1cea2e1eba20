/*
 * Fills the injected fields of a GuideFragment after it has been created. Four dependencies
 * (analytics sender, logger, interaction handler and JWT refresher) go through the base fragment's
 * injector. The AdddBannerCardsFeatureFlag is written straight into the fragment's own field. Each
 * injectMembers call pulls one value from every provider in this fixed order, so the inherited
 * fields are set before the fragment-specific one.
 */
package com.belmemex.mobile.guide;

import com.belmemex.mobile.core.base.BaseFragment_MembersInjector;
import com.belmemex.mobile.domain.interactor.session.RefreshJwt;
import com.belmemex.mobile.wrappers.analytics.AnalyticsSender;
import com.belmemex.mobile.wrappers.analytics.interactions.InteractionHandler;
import com.belmemex.mobile.wrappers.flags.impl.bool.AdddBannerCardsFeatureFlag;
import com.belmemex.mobile.wrappers.reporting.SWLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GuideFragment_MembersInjector implements MembersInjector<GuideFragment> {
  // One provider per injected dependency. Values are fetched only inside injectMembers, never at
  // construction, so each injection gets whatever the provider returns at that moment.
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<SWLogger> swLoggerProvider;

  private final Provider<InteractionHandler> interactionHandlerProvider;

  private final Provider<RefreshJwt> refreshJwtProvider;

  private final Provider<AdddBannerCardsFeatureFlag> adddBannerCardsFeatureFlagProvider;

  public GuideFragment_MembersInjector(Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<SWLogger> swLoggerProvider,
      Provider<InteractionHandler> interactionHandlerProvider,
      Provider<RefreshJwt> refreshJwtProvider,
      Provider<AdddBannerCardsFeatureFlag> adddBannerCardsFeatureFlagProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.swLoggerProvider = swLoggerProvider;
    this.interactionHandlerProvider = interactionHandlerProvider;
    this.refreshJwtProvider = refreshJwtProvider;
    this.adddBannerCardsFeatureFlagProvider = adddBannerCardsFeatureFlagProvider;
  }

  // Static factory that returns the injector typed as the MembersInjector interface.
  public static MembersInjector<GuideFragment> create(
      Provider<AnalyticsSender> analyticsSenderProvider, Provider<SWLogger> swLoggerProvider,
      Provider<InteractionHandler> interactionHandlerProvider,
      Provider<RefreshJwt> refreshJwtProvider,
      Provider<AdddBannerCardsFeatureFlag> adddBannerCardsFeatureFlagProvider) {
    return new GuideFragment_MembersInjector(analyticsSenderProvider, swLoggerProvider, interactionHandlerProvider, refreshJwtProvider, adddBannerCardsFeatureFlagProvider);
  }

  @Override
  public void injectMembers(GuideFragment instance) {
    // Inherited fields are set through the base fragment injector's static setters rather than
    // assigned here.
    BaseFragment_MembersInjector.injectAnalyticsSender(instance, analyticsSenderProvider.get());
    BaseFragment_MembersInjector.injectSwLogger(instance, swLoggerProvider.get());
    BaseFragment_MembersInjector.injectInteractionHandler(instance, interactionHandlerProvider.get());
    BaseFragment_MembersInjector.injectRefreshJwt(instance, refreshJwtProvider.get());
    injectAdddBannerCardsFeatureFlag(instance, adddBannerCardsFeatureFlagProvider.get());
  }

  // Public and static, so the flag can be set without a provider. It assigns the field directly,
  // which requires that field to be visible from this package.
  public static void injectAdddBannerCardsFeatureFlag(GuideFragment instance,
      AdddBannerCardsFeatureFlag adddBannerCardsFeatureFlag) {
    instance.adddBannerCardsFeatureFlag = adddBannerCardsFeatureFlag;
  }
}
