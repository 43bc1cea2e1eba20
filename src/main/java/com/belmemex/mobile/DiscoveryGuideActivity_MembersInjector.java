/*
 * Fills the fields of a DiscoveryGuideActivity from six Providers. injectMembers first sets the
 * three fields that belong to BaseActivity through BaseActivity_MembersInjector's static setters.
 * It then sets the activity's own feature flag, location repository and session repository through
 * the static methods below. Each Provider is asked once per injectMembers call. The static setters
 * can also be called alone to set one field without Providers.
 */
package com.belmemex.mobile;

import com.belmemex.mobile.core.base.BaseActivity_MembersInjector;
import com.belmemex.mobile.domain.interactor.session.RefreshJwt;
import com.belmemex.mobile.domain.repository.SessionRepository;
import com.belmemex.mobile.location.UserLocationRepository;
import com.belmemex.mobile.wrappers.analytics.AnalyticsSender;
import com.belmemex.mobile.wrappers.flags.impl.bool.MobileBuyTabFeatureFlag;
import com.belmemex.mobile.wrappers.reporting.SWLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only Providers, never resolved values, so one injector can fill any number of activities
 * and each injection gets whatever the Providers return at that moment.
 */
public final class DiscoveryGuideActivity_MembersInjector implements MembersInjector<DiscoveryGuideActivity> {
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<SWLogger> swLoggerProvider;

  private final Provider<RefreshJwt> refreshJwtProvider;

  private final Provider<MobileBuyTabFeatureFlag> mobileBuyTabFeatureFlagProvider;

  private final Provider<UserLocationRepository> userLocationRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public DiscoveryGuideActivity_MembersInjector(
      javax.inject.Provider<AnalyticsSender> analyticsSenderProvider,
      javax.inject.Provider<SWLogger> swLoggerProvider,
      javax.inject.Provider<RefreshJwt> refreshJwtProvider,
      javax.inject.Provider<MobileBuyTabFeatureFlag> mobileBuyTabFeatureFlagProvider,
      javax.inject.Provider<UserLocationRepository> userLocationRepositoryProvider,
      javax.inject.Provider<SessionRepository> sessionRepositoryProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.swLoggerProvider = swLoggerProvider;
    this.refreshJwtProvider = refreshJwtProvider;
    this.mobileBuyTabFeatureFlagProvider = mobileBuyTabFeatureFlagProvider;
    this.userLocationRepositoryProvider = userLocationRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  public static MembersInjector<DiscoveryGuideActivity> create(
      javax.inject.Provider<AnalyticsSender> analyticsSenderProvider,
      javax.inject.Provider<SWLogger> swLoggerProvider,
      javax.inject.Provider<RefreshJwt> refreshJwtProvider,
      javax.inject.Provider<MobileBuyTabFeatureFlag> mobileBuyTabFeatureFlagProvider,
      javax.inject.Provider<UserLocationRepository> userLocationRepositoryProvider,
      javax.inject.Provider<SessionRepository> sessionRepositoryProvider) {
    return new DiscoveryGuideActivity_MembersInjector(analyticsSenderProvider, swLoggerProvider, refreshJwtProvider, mobileBuyTabFeatureFlagProvider, userLocationRepositoryProvider, sessionRepositoryProvider);
  }

  @Override
  public void injectMembers(DiscoveryGuideActivity instance) {
    // The six assignments are plain field writes with no dependency between them. Their order
    // changes nothing unless a Provider's get() has side effects.
    BaseActivity_MembersInjector.injectAnalyticsSender(instance, analyticsSenderProvider.get());
    BaseActivity_MembersInjector.injectSwLogger(instance, swLoggerProvider.get());
    BaseActivity_MembersInjector.injectRefreshJwt(instance, refreshJwtProvider.get());
    // Only the activity's own fields are written by this class; the three above go through the
    // base class's injector.
    injectMobileBuyTabFeatureFlag(instance, mobileBuyTabFeatureFlagProvider.get());
    injectUserLocationRepository(instance, userLocationRepositoryProvider.get());
    injectSessionRepository(instance, sessionRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so the field cannot be private and must be reachable from this
   * package. The value is stored as given, including null.
   */
  public static void injectMobileBuyTabFeatureFlag(DiscoveryGuideActivity instance,
      MobileBuyTabFeatureFlag mobileBuyTabFeatureFlag) {
    instance.mobileBuyTabFeatureFlag = mobileBuyTabFeatureFlag;
  }

  public static void injectUserLocationRepository(DiscoveryGuideActivity instance,
      UserLocationRepository userLocationRepository) {
    instance.userLocationRepository = userLocationRepository;
  }

  public static void injectSessionRepository(DiscoveryGuideActivity instance,
      SessionRepository sessionRepository) {
    instance.sessionRepository = sessionRepository;
  }
}
