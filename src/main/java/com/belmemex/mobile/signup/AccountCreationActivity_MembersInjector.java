/*
 * Fills the injectable fields of an AccountCreationActivity that already exists, taking each
 * dependency from a Provider stored when the injector was built. injectMembers first hands the
 * analytics sender, logger and JWT refresher to the BaseActivity_MembersInjector helpers, which
 * set the base-class fields. It then sets the activity's own marketing opt-in flag field. Every
 * injectMembers call asks each provider again, so whether instances are shared depends on the
 * providers passed to create.
 */
package com.belmemex.mobile.signup;

import com.belmemex.mobile.core.base.BaseActivity_MembersInjector;
import com.belmemex.mobile.domain.interactor.session.RefreshJwt;
import com.belmemex.mobile.wrappers.analytics.AnalyticsSender;
import com.belmemex.mobile.wrappers.flags.impl.bool.MarketingOptInFeatureFlag;
import com.belmemex.mobile.wrappers.reporting.SWLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountCreationActivity_MembersInjector implements MembersInjector<AccountCreationActivity> {
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<SWLogger> swLoggerProvider;

  private final Provider<RefreshJwt> refreshJwtProvider;

  private final Provider<MarketingOptInFeatureFlag> marketingOptInFeatureFlagProvider;

  public AccountCreationActivity_MembersInjector(Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<SWLogger> swLoggerProvider, Provider<RefreshJwt> refreshJwtProvider,
      Provider<MarketingOptInFeatureFlag> marketingOptInFeatureFlagProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.swLoggerProvider = swLoggerProvider;
    this.refreshJwtProvider = refreshJwtProvider;
    this.marketingOptInFeatureFlagProvider = marketingOptInFeatureFlagProvider;
  }

  public static MembersInjector<AccountCreationActivity> create(
      Provider<AnalyticsSender> analyticsSenderProvider, Provider<SWLogger> swLoggerProvider,
      Provider<RefreshJwt> refreshJwtProvider,
      Provider<MarketingOptInFeatureFlag> marketingOptInFeatureFlagProvider) {
    return new AccountCreationActivity_MembersInjector(analyticsSenderProvider, swLoggerProvider,
        refreshJwtProvider, marketingOptInFeatureFlagProvider);
  }

  @Override
  public void injectMembers(AccountCreationActivity instance) {
    // Base-class fields are set before the subclass field, and each provider is queried only now,
    // at injection time, not when the injector was constructed.
    BaseActivity_MembersInjector.injectAnalyticsSender(instance, analyticsSenderProvider.get());
    BaseActivity_MembersInjector.injectSwLogger(instance, swLoggerProvider.get());
    BaseActivity_MembersInjector.injectRefreshJwt(instance, refreshJwtProvider.get());
    // The subclass field goes through the same public static helper that callers outside this
    // injector can use directly.
    injectMarketingOptInFeatureFlag(instance, marketingOptInFeatureFlagProvider.get());
  }

  public static void injectMarketingOptInFeatureFlag(AccountCreationActivity instance,
      MarketingOptInFeatureFlag marketingOptInFeatureFlag) {
    // This is a direct field write, so marketingOptInFeatureFlag must stay visible to this
    // package; making it private would break this line.
    instance.marketingOptInFeatureFlag = marketingOptInFeatureFlag;
  }
}
