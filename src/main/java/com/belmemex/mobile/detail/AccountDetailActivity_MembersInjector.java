/*
 * Injects four fields into an existing AccountDetailActivity. The providers for analytics, logging
 * and JWT refresh feed the base-activity setters in BaseActivity_MembersInjector. The fourth
 * provider supplies the debug-menu feature flag, which is written straight into the activity's own
 * field. injectMembers must run before the activity reads any of these fields.
 */
package com.belmemex.mobile.detail;

import com.belmemex.mobile.core.base.BaseActivity_MembersInjector;
import com.belmemex.mobile.domain.interactor.session.RefreshJwt;
import com.belmemex.mobile.wrappers.analytics.AnalyticsSender;
import com.belmemex.mobile.wrappers.flags.impl.bool.AndroidDebugMenuFeatureFlag;
import com.belmemex.mobile.wrappers.reporting.SWLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountDetailActivity_MembersInjector implements MembersInjector<AccountDetailActivity> {
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<SWLogger> swLoggerProvider;

  private final Provider<RefreshJwt> refreshJwtProvider;

  private final Provider<AndroidDebugMenuFeatureFlag> androidDebugMenuFeatureFlagProvider;

  public AccountDetailActivity_MembersInjector(Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<SWLogger> swLoggerProvider, Provider<RefreshJwt> refreshJwtProvider,
      Provider<AndroidDebugMenuFeatureFlag> androidDebugMenuFeatureFlagProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.swLoggerProvider = swLoggerProvider;
    this.refreshJwtProvider = refreshJwtProvider;
    this.androidDebugMenuFeatureFlagProvider = androidDebugMenuFeatureFlagProvider;
  }

  /**
   * Static counterpart of the constructor, returned as the MembersInjector interface rather than
   * the concrete class.
   */
  public static MembersInjector<AccountDetailActivity> create(
      Provider<AnalyticsSender> analyticsSenderProvider, Provider<SWLogger> swLoggerProvider,
      Provider<RefreshJwt> refreshJwtProvider,
      Provider<AndroidDebugMenuFeatureFlag> androidDebugMenuFeatureFlagProvider) {
    return new AccountDetailActivity_MembersInjector(analyticsSenderProvider, swLoggerProvider, refreshJwtProvider, androidDebugMenuFeatureFlagProvider);
  }

  @Override
  public void injectMembers(AccountDetailActivity instance) {
    // Each provider is queried once per injection, in this order. If a provider throws, the
    // sequence stops and the later fields, including the feature flag, stay unset.
    BaseActivity_MembersInjector.injectAnalyticsSender(instance, analyticsSenderProvider.get());
    BaseActivity_MembersInjector.injectSwLogger(instance, swLoggerProvider.get());
    BaseActivity_MembersInjector.injectRefreshJwt(instance, refreshJwtProvider.get());
    injectAndroidDebugMenuFeatureFlag(instance, androidDebugMenuFeatureFlagProvider.get());
  }

  /**
   * Public and static, so the flag field can be set on its own without building the whole
   * injector. A null argument is stored unchecked.
   */
  public static void injectAndroidDebugMenuFeatureFlag(AccountDetailActivity instance,
      AndroidDebugMenuFeatureFlag androidDebugMenuFeatureFlag) {
    instance.androidDebugMenuFeatureFlag = androidDebugMenuFeatureFlag;
  }
}
