/*
 * Fills a CategoryListFragment's injected members from five providers. Four values go to
 * BaseFragment_MembersInjector's static injectors, which set the members the fragment gets from
 * its base class. The fifth, the banner-cards flag, is assigned directly to the fragment's own
 * field. Each injectMembers call asks every provider for a value through get(), so whether the
 * fragment gets a shared or a fresh object depends on how each provider is bound.
 */
package com.belmemex.mobile.guide.list;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CategoryListFragment_MembersInjector implements MembersInjector<CategoryListFragment> {
  // Stored providers are not called in the constructor; they are resolved only when injectMembers
  // runs.
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<SWLogger> swLoggerProvider;

  private final Provider<InteractionHandler> interactionHandlerProvider;

  private final Provider<RefreshJwt> refreshJwtProvider;

  private final Provider<AdddBannerCardsFeatureFlag> adddBannerCardsFeatureFlagProvider;

  public CategoryListFragment_MembersInjector(Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<SWLogger> swLoggerProvider, Provider<InteractionHandler> interactionHandlerProvider,
      Provider<RefreshJwt> refreshJwtProvider,
      Provider<AdddBannerCardsFeatureFlag> adddBannerCardsFeatureFlagProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.swLoggerProvider = swLoggerProvider;
    this.interactionHandlerProvider = interactionHandlerProvider;
    this.refreshJwtProvider = refreshJwtProvider;
    this.adddBannerCardsFeatureFlagProvider = adddBannerCardsFeatureFlagProvider;
  }

  public static MembersInjector<CategoryListFragment> create(
      Provider<AnalyticsSender> analyticsSenderProvider, Provider<SWLogger> swLoggerProvider,
      Provider<InteractionHandler> interactionHandlerProvider,
      Provider<RefreshJwt> refreshJwtProvider,
      Provider<AdddBannerCardsFeatureFlag> adddBannerCardsFeatureFlagProvider) {
    // Only wraps the constructor; no provider is called until injection.
    return new CategoryListFragment_MembersInjector(analyticsSenderProvider, swLoggerProvider, interactionHandlerProvider, refreshJwtProvider, adddBannerCardsFeatureFlagProvider);
  }

  @Override
  public void injectMembers(CategoryListFragment instance) {
    // Base-class members are injected first, in the order analytics, logger, interaction handler,
    // JWT refresh, and then the fragment's own flag.
    BaseFragment_MembersInjector.injectAnalyticsSender(instance, analyticsSenderProvider.get());
    BaseFragment_MembersInjector.injectSwLogger(instance, swLoggerProvider.get());
    BaseFragment_MembersInjector.injectInteractionHandler(instance, interactionHandlerProvider.get());
    BaseFragment_MembersInjector.injectRefreshJwt(instance, refreshJwtProvider.get());
    injectAdddBannerCardsFeatureFlag(instance, adddBannerCardsFeatureFlagProvider.get());
  }

  // Public and static, so other injectors can set this one field without a provider; it writes the
  // field directly, which therefore must stay visible from this package.
  public static void injectAdddBannerCardsFeatureFlag(CategoryListFragment instance,
      AdddBannerCardsFeatureFlag adddBannerCardsFeatureFlag) {
    instance.adddBannerCardsFeatureFlag = adddBannerCardsFeatureFlag;
  }
}
