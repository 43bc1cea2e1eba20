/*
 * Fills the injectable fields of a BuyFragment. injectMembers first sets the four fields the
 * fragment inherits from its base class through BaseFragment_MembersInjector. It then sets the two
 * fields BuyFragment declares itself, moshi and baseUrlPrefs, each from its own provider. The
 * static inject methods each write one field and can be called on their own, but the fragment's
 * fields must be visible from this package.
 */
package com.belmemex.mobile.shop.webview;

import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs;
import com.belmemex.mobile.core.base.BaseFragment_MembersInjector;
import com.belmemex.mobile.domain.interactor.session.RefreshJwt;
import com.belmemex.mobile.wrappers.analytics.AnalyticsSender;
import com.belmemex.mobile.wrappers.analytics.interactions.InteractionHandler;
import com.belmemex.mobile.wrappers.reporting.SWLogger;
import com.squareup.moshi.Moshi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyFragment_MembersInjector implements MembersInjector<BuyFragment> {
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<SWLogger> swLoggerProvider;

  private final Provider<InteractionHandler> interactionHandlerProvider;

  private final Provider<RefreshJwt> refreshJwtProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<BaseUrlPrefs> baseUrlPrefsProvider;

  public BuyFragment_MembersInjector(Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<SWLogger> swLoggerProvider, Provider<InteractionHandler> interactionHandlerProvider,
      Provider<RefreshJwt> refreshJwtProvider, Provider<Moshi> moshiProvider,
      Provider<BaseUrlPrefs> baseUrlPrefsProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.swLoggerProvider = swLoggerProvider;
    this.interactionHandlerProvider = interactionHandlerProvider;
    this.refreshJwtProvider = refreshJwtProvider;
    this.moshiProvider = moshiProvider;
    this.baseUrlPrefsProvider = baseUrlPrefsProvider;
  }

  /**
   * Returns the injector typed as MembersInjector rather than as the concrete class, so callers
   * depend only on the injectMembers contract.
   */
  public static MembersInjector<BuyFragment> create(
      Provider<AnalyticsSender> analyticsSenderProvider, Provider<SWLogger> swLoggerProvider,
      Provider<InteractionHandler> interactionHandlerProvider,
      Provider<RefreshJwt> refreshJwtProvider, Provider<Moshi> moshiProvider,
      Provider<BaseUrlPrefs> baseUrlPrefsProvider) {
    return new BuyFragment_MembersInjector(analyticsSenderProvider, swLoggerProvider, interactionHandlerProvider, refreshJwtProvider, moshiProvider, baseUrlPrefsProvider);
  }

  @Override
  public void injectMembers(BuyFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsSender(instance, analyticsSenderProvider.get());
    BaseFragment_MembersInjector.injectSwLogger(instance, swLoggerProvider.get());
    BaseFragment_MembersInjector.injectInteractionHandler(instance, interactionHandlerProvider.get());
    BaseFragment_MembersInjector.injectRefreshJwt(instance, refreshJwtProvider.get());
    injectMoshi(instance, moshiProvider.get());
    injectBaseUrlPrefs(instance, baseUrlPrefsProvider.get());
  }

  /**
   * Assigns the field directly, so the field must not be private; no null check is made.
   */
  public static void injectMoshi(BuyFragment instance, Moshi moshi) {
    instance.moshi = moshi;
  }

  public static void injectBaseUrlPrefs(BuyFragment instance, BaseUrlPrefs baseUrlPrefs) {
    instance.baseUrlPrefs = baseUrlPrefs;
  }
}
