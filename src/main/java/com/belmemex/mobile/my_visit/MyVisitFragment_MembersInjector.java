/*
 * Fills a MyVisitFragment's injectable fields from six providers when injectMembers is called. It
 * hands the analytics sender, logger, interaction handler and RefreshJwt to
 * BaseFragment_MembersInjector's static methods. It then writes a Moshi instance and BaseUrlPrefs
 * straight into the fragment's own fields. The constructor only stores the providers, so no
 * dependency is obtained until injection happens.
 */
package com.belmemex.mobile.my_visit;

import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs;
import com.belmemex.mobile.core.base.BaseFragment_MembersInjector;
import com.belmemex.mobile.domain.interactor.session.RefreshJwt;
import com.belmemex.mobile.wrappers.analytics.AnalyticsSender;
import com.belmemex.mobile.wrappers.analytics.interactions.InteractionHandler;
import com.belmemex.mobile.wrappers.reporting.SWLogger;
import com.squareup.moshi.Moshi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyVisitFragment_MembersInjector implements MembersInjector<MyVisitFragment> {
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<SWLogger> swLoggerProvider;

  private final Provider<InteractionHandler> interactionHandlerProvider;

  private final Provider<RefreshJwt> refreshJwtProvider;

  /**
   * Whether every injection receives the same Moshi depends on the provider's binding, not on this
   * class.
   */
  private final Provider<Moshi> moshiProvider;

  private final Provider<BaseUrlPrefs> baseUrlPrefsProvider;

  public MyVisitFragment_MembersInjector(Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<SWLogger> swLoggerProvider,
      Provider<InteractionHandler> interactionHandlerProvider,
      Provider<RefreshJwt> refreshJwtProvider, Provider<Moshi> moshiProvider,
      Provider<BaseUrlPrefs> baseUrlPrefsProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.swLoggerProvider = swLoggerProvider;
    this.interactionHandlerProvider = interactionHandlerProvider;
    this.refreshJwtProvider = refreshJwtProvider;
    this.moshiProvider = moshiProvider;
    this.baseUrlPrefsProvider = baseUrlPrefsProvider;
  }

  public static MembersInjector<MyVisitFragment> create(
      Provider<AnalyticsSender> analyticsSenderProvider, Provider<SWLogger> swLoggerProvider,
      Provider<InteractionHandler> interactionHandlerProvider,
      Provider<RefreshJwt> refreshJwtProvider, Provider<Moshi> moshiProvider,
      Provider<BaseUrlPrefs> baseUrlPrefsProvider) {
    return new MyVisitFragment_MembersInjector(analyticsSenderProvider, swLoggerProvider, interactionHandlerProvider, refreshJwtProvider, moshiProvider, baseUrlPrefsProvider);
  }

  /**
   * The providers are asked in the order written. A failure part way through leaves the earlier
   * fields set and the later ones unassigned.
   */
  @Override
  public void injectMembers(MyVisitFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsSender(instance, analyticsSenderProvider.get());
    BaseFragment_MembersInjector.injectSwLogger(instance, swLoggerProvider.get());
    BaseFragment_MembersInjector.injectInteractionHandler(instance, interactionHandlerProvider.get());
    BaseFragment_MembersInjector.injectRefreshJwt(instance, refreshJwtProvider.get());
    // The fragment-specific fields are written only after the base-class fields.
    injectMoshi(instance, moshiProvider.get());
    injectBaseUrlPrefs(instance, baseUrlPrefsProvider.get());
  }

  /**
   * Direct write: moshi must stay non-private and reachable from this package, and a null Moshi is
   * stored without complaint.
   */
  public static void injectMoshi(MyVisitFragment instance, Moshi moshi) {
    instance.moshi = moshi;
  }

  /**
   * Same direct write for baseUrlPrefs, with the same visibility requirement and no null check.
   */
  public static void injectBaseUrlPrefs(MyVisitFragment instance, BaseUrlPrefs baseUrlPrefs) {
    instance.baseUrlPrefs = baseUrlPrefs;
  }
}
