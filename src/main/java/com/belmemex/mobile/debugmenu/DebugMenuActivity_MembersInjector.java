/*
 * Fills the injectable fields of an existing DebugMenuActivity. The constructor, or the static
 * create method, stores five providers. injectMembers then asks each provider for a value and
 * writes it into the activity. It sets the three fields shared with the base activity first,
 * through BaseActivity_MembersInjector, and then the two fields that belong to the debug menu. The
 * public static inject methods let other code set one of those two fields directly, without
 * building the injector.
 */
package com.belmemex.mobile.debugmenu;

import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs;
import com.belmemex.mobile.core.base.BaseActivity_MembersInjector;
import com.belmemex.mobile.domain.interactor.session.RefreshJwt;
import com.belmemex.mobile.wrappers.analytics.AnalyticsSender;
import com.belmemex.mobile.wrappers.flags.FeatureFlagPrefs;
import com.belmemex.mobile.wrappers.reporting.SWLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebugMenuActivity_MembersInjector implements MembersInjector<DebugMenuActivity> {
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<SWLogger> swLoggerProvider;

  private final Provider<RefreshJwt> refreshJwtProvider;

  private final Provider<FeatureFlagPrefs> featureFlagPrefsProvider;

  private final Provider<BaseUrlPrefs> baseUrlPrefsProvider;

  public DebugMenuActivity_MembersInjector(Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<SWLogger> swLoggerProvider, Provider<RefreshJwt> refreshJwtProvider,
      Provider<FeatureFlagPrefs> featureFlagPrefsProvider,
      Provider<BaseUrlPrefs> baseUrlPrefsProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.swLoggerProvider = swLoggerProvider;
    this.refreshJwtProvider = refreshJwtProvider;
    this.featureFlagPrefsProvider = featureFlagPrefsProvider;
    this.baseUrlPrefsProvider = baseUrlPrefsProvider;
  }

  public static MembersInjector<DebugMenuActivity> create(
      Provider<AnalyticsSender> analyticsSenderProvider, Provider<SWLogger> swLoggerProvider,
      Provider<RefreshJwt> refreshJwtProvider,
      Provider<FeatureFlagPrefs> featureFlagPrefsProvider,
      Provider<BaseUrlPrefs> baseUrlPrefsProvider) {
    return new DebugMenuActivity_MembersInjector(analyticsSenderProvider, swLoggerProvider, refreshJwtProvider, featureFlagPrefsProvider, baseUrlPrefsProvider);
  }

  @Override
  public void injectMembers(DebugMenuActivity instance) {
    // The calls run in a fixed order: base fields first, then debug-menu fields. Each provider's
    // get() is called once per injectMembers call. If a provider throws, the sequence stops and
    // the later fields stay unset.
    BaseActivity_MembersInjector.injectAnalyticsSender(instance, analyticsSenderProvider.get());
    BaseActivity_MembersInjector.injectSwLogger(instance, swLoggerProvider.get());
    BaseActivity_MembersInjector.injectRefreshJwt(instance, refreshJwtProvider.get());
    injectFeatureFlagPrefs(instance, featureFlagPrefsProvider.get());
    injectBaseUrlPrefs(instance, baseUrlPrefsProvider.get());
  }

  public static void injectFeatureFlagPrefs(DebugMenuActivity instance,
      FeatureFlagPrefs featureFlagPrefs) {
    // The field is assigned directly, so featureFlagPrefs must be visible from this package. A
    // null argument is stored as is, with no check.
    instance.featureFlagPrefs = featureFlagPrefs;
  }

  public static void injectBaseUrlPrefs(DebugMenuActivity instance, BaseUrlPrefs baseUrlPrefs) {
    instance.baseUrlPrefs = baseUrlPrefs;
  }
}
