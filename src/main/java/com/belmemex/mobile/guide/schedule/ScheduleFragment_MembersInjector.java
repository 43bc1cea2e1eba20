/*
 * Fills the injectable fields of a ScheduleFragment from six providers. The constructor only
 * stores the providers, so no value is resolved until injectMembers runs. injectMembers sets the
 * four shared fields through BaseFragment_MembersInjector's static methods first. It then sets the
 * fragment's own WebUrlBuilder and TelemetryService fields through the static helpers at the
 * bottom, which other code can also call to set a single field by hand.
 */
package com.belmemex.mobile.guide.schedule;

import com.belmemex.mobile.core.base.BaseFragment_MembersInjector;
import com.belmemex.mobile.core.util.WebUrlBuilder;
import com.belmemex.mobile.domain.interactor.session.RefreshJwt;
import com.belmemex.mobile.wrappers.analytics.AnalyticsSender;
import com.belmemex.mobile.wrappers.analytics.interactions.InteractionHandler;
import com.belmemex.mobile.wrappers.reporting.SWLogger;
import com.belmemex.mobile.wrappers.reporting.TelemetryService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleFragment_MembersInjector implements MembersInjector<ScheduleFragment> {
  /**
   * Each provider field is final and assigned once in the constructor. None is null-checked, so a
   * null provider only fails, with a NullPointerException, when injectMembers calls get() on it.
   */
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<SWLogger> swLoggerProvider;

  private final Provider<InteractionHandler> interactionHandlerProvider;

  private final Provider<RefreshJwt> refreshJwtProvider;

  private final Provider<WebUrlBuilder> webUrlBuilderProvider;

  private final Provider<TelemetryService> telemetryServiceProvider;

  public ScheduleFragment_MembersInjector(Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<SWLogger> swLoggerProvider,
      Provider<InteractionHandler> interactionHandlerProvider,
      Provider<RefreshJwt> refreshJwtProvider, Provider<WebUrlBuilder> webUrlBuilderProvider,
      Provider<TelemetryService> telemetryServiceProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.swLoggerProvider = swLoggerProvider;
    this.interactionHandlerProvider = interactionHandlerProvider;
    this.refreshJwtProvider = refreshJwtProvider;
    this.webUrlBuilderProvider = webUrlBuilderProvider;
    this.telemetryServiceProvider = telemetryServiceProvider;
  }

  /**
   * Does the same work as the constructor but returns the MembersInjector interface type, so
   * callers depend only on injectMembers.
   */
  public static MembersInjector<ScheduleFragment> create(
      Provider<AnalyticsSender> analyticsSenderProvider, Provider<SWLogger> swLoggerProvider,
      Provider<InteractionHandler> interactionHandlerProvider,
      Provider<RefreshJwt> refreshJwtProvider, Provider<WebUrlBuilder> webUrlBuilderProvider,
      Provider<TelemetryService> telemetryServiceProvider) {
    return new ScheduleFragment_MembersInjector(analyticsSenderProvider, swLoggerProvider, interactionHandlerProvider, refreshJwtProvider, webUrlBuilderProvider, telemetryServiceProvider);
  }

  /**
   * Each get() runs at the moment of this call, in the order written. If one throws, the fields
   * assigned before it stay set and the later ones keep their previous values.
   */
  @Override
  public void injectMembers(ScheduleFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsSender(instance, analyticsSenderProvider.get());
    BaseFragment_MembersInjector.injectSwLogger(instance, swLoggerProvider.get());
    BaseFragment_MembersInjector.injectInteractionHandler(instance, interactionHandlerProvider.get());
    BaseFragment_MembersInjector.injectRefreshJwt(instance, refreshJwtProvider.get());
    // The two fields declared on ScheduleFragment itself are written last, after the base-class
    // fields.
    injectWebUrlBuilder(instance, webUrlBuilderProvider.get());
    injectTelemetryService(instance, telemetryServiceProvider.get());
  }

  /**
   * Writes the field directly, so webUrlBuilder must stay visible to this package; making it
   * private would break this line. A null argument is stored as is.
   */
  public static void injectWebUrlBuilder(ScheduleFragment instance, WebUrlBuilder webUrlBuilder) {
    instance.webUrlBuilder = webUrlBuilder;
  }

  /**
   * Same direct write as above: telemetryService must stay reachable from this package, and no
   * null check is made.
   */
  public static void injectTelemetryService(ScheduleFragment instance,
      TelemetryService telemetryService) {
    instance.telemetryService = telemetryService;
  }
}
