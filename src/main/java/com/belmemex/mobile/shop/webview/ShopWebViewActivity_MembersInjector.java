/*
 * Fills the injectable fields of a ShopWebViewActivity. injectMembers sets three fields inherited
 * from the base activity through BaseActivity_MembersInjector: the analytics sender, the logger
 * and the JWT refresher. It then sets the activity's own isLoggedInWithPasses, moshi and
 * baseUrlPrefs, each resolved from a separate provider. Each static inject method writes a single
 * field, so those fields must be visible from this package. Unlike the fragment injector, no
 * interaction handler is among the inherited fields.
 */
package com.belmemex.mobile.shop.webview;

import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs;
import com.belmemex.mobile.core.base.BaseActivity_MembersInjector;
import com.belmemex.mobile.domain.interactor.loadscreen.IsLoggedInWithPasses;
import com.belmemex.mobile.domain.interactor.session.RefreshJwt;
import com.belmemex.mobile.wrappers.analytics.AnalyticsSender;
import com.belmemex.mobile.wrappers.reporting.SWLogger;
import com.squareup.moshi.Moshi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopWebViewActivity_MembersInjector implements MembersInjector<ShopWebViewActivity> {
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<SWLogger> swLoggerProvider;

  private final Provider<RefreshJwt> refreshJwtProvider;

  private final Provider<IsLoggedInWithPasses> isLoggedInWithPassesProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<BaseUrlPrefs> baseUrlPrefsProvider;

  public ShopWebViewActivity_MembersInjector(
      Provider<AnalyticsSender> analyticsSenderProvider, Provider<SWLogger> swLoggerProvider,
      Provider<RefreshJwt> refreshJwtProvider,
      Provider<IsLoggedInWithPasses> isLoggedInWithPassesProvider, Provider<Moshi> moshiProvider,
      Provider<BaseUrlPrefs> baseUrlPrefsProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.swLoggerProvider = swLoggerProvider;
    this.refreshJwtProvider = refreshJwtProvider;
    this.isLoggedInWithPassesProvider = isLoggedInWithPassesProvider;
    this.moshiProvider = moshiProvider;
    this.baseUrlPrefsProvider = baseUrlPrefsProvider;
  }

  /**
   * create only stores the six providers; no dependency is resolved until injectMembers runs.
   */
  public static MembersInjector<ShopWebViewActivity> create(
      Provider<AnalyticsSender> analyticsSenderProvider, Provider<SWLogger> swLoggerProvider,
      Provider<RefreshJwt> refreshJwtProvider,
      Provider<IsLoggedInWithPasses> isLoggedInWithPassesProvider, Provider<Moshi> moshiProvider,
      Provider<BaseUrlPrefs> baseUrlPrefsProvider) {
    return new ShopWebViewActivity_MembersInjector(analyticsSenderProvider, swLoggerProvider, refreshJwtProvider, isLoggedInWithPassesProvider, moshiProvider, baseUrlPrefsProvider);
  }

  @Override
  public void injectMembers(ShopWebViewActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsSender(instance, analyticsSenderProvider.get());
    BaseActivity_MembersInjector.injectSwLogger(instance, swLoggerProvider.get());
    BaseActivity_MembersInjector.injectRefreshJwt(instance, refreshJwtProvider.get());
    injectIsLoggedInWithPasses(instance, isLoggedInWithPassesProvider.get());
    injectMoshi(instance, moshiProvider.get());
    injectBaseUrlPrefs(instance, baseUrlPrefsProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null argument leaves the field null.
   */
  public static void injectIsLoggedInWithPasses(ShopWebViewActivity instance,
      IsLoggedInWithPasses isLoggedInWithPasses) {
    instance.isLoggedInWithPasses = isLoggedInWithPasses;
  }

  public static void injectMoshi(ShopWebViewActivity instance, Moshi moshi) {
    instance.moshi = moshi;
  }

  public static void injectBaseUrlPrefs(ShopWebViewActivity instance, BaseUrlPrefs baseUrlPrefs) {
    instance.baseUrlPrefs = baseUrlPrefs;
  }
}
