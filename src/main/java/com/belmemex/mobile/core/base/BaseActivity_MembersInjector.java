/*
 * Dagger members injector that fills BaseActivity's analyticsSender, refreshJwt and swLogger
 * fields. The providers are captured once by the constructor or create and reused for every
 * activity injected. injectMembers asks each provider for an instance at injection time, so each
 * provider's own scoping decides whether activities share the object.
 */
package com.belmemex.mobile.core.base;

import com.belmemex.mobile.domain.interactor.session.RefreshJwt;
import com.belmemex.mobile.wrappers.analytics.AnalyticsSender;
import com.belmemex.mobile.wrappers.reporting.SWLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the three BaseActivity fields; subclass injectors call the static inject methods before
 * setting their own fields.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<RefreshJwt> refreshJwtProvider;

  private final Provider<SWLogger> swLoggerProvider;

  public BaseActivity_MembersInjector(Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<RefreshJwt> refreshJwtProvider, Provider<SWLogger> swLoggerProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.refreshJwtProvider = refreshJwtProvider;
    this.swLoggerProvider = swLoggerProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<AnalyticsSender> analyticsSenderProvider, Provider<RefreshJwt> refreshJwtProvider,
      Provider<SWLogger> swLoggerProvider) {
    return new BaseActivity_MembersInjector(analyticsSenderProvider, refreshJwtProvider, swLoggerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Each get runs at injection time. The three assignments are independent, so their order
    // carries no dependency.
    injectAnalyticsSender(instance, analyticsSenderProvider.get());
    injectRefreshJwt(instance, refreshJwtProvider.get());
    injectSwLogger(instance, swLoggerProvider.get());
  }

  public static void injectAnalyticsSender(BaseActivity instance, AnalyticsSender analyticsSender) {
    // Writes the field directly, so BaseActivity must keep it visible to this package rather than
    // private.
    instance.analyticsSender = analyticsSender;
  }

  public static void injectRefreshJwt(BaseActivity instance, RefreshJwt refreshJwt) {
    instance.refreshJwt = refreshJwt;
  }

  public static void injectSwLogger(BaseActivity instance, SWLogger swLogger) {
    instance.swLogger = swLogger;
  }
}
