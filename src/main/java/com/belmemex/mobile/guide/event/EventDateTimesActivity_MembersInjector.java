/*
 * Puts a logger into an existing EventDateTimesActivity by assigning its swLogger field straight
 * from a provider held since construction. injectMembers calls the provider once per injection and
 * delegates to the static injectSwLogger, which can also be called directly with a ready logger.
 */
package com.belmemex.mobile.guide.event;

import com.belmemex.mobile.wrappers.reporting.SWLogger;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class EventDateTimesActivity_MembersInjector implements MembersInjector<EventDateTimesActivity> {
  private final Provider<SWLogger> swLoggerProvider;

  public EventDateTimesActivity_MembersInjector(Provider<SWLogger> swLoggerProvider) {
    this.swLoggerProvider = swLoggerProvider;
  }

  public static MembersInjector<EventDateTimesActivity> create(
      Provider<SWLogger> swLoggerProvider) {
    return new EventDateTimesActivity_MembersInjector(swLoggerProvider);
  }

  @Override
  public void injectMembers(EventDateTimesActivity instance) {
    // A new get call is made on every injection, so whether instances repeat depends on the
    // provider's binding.
    injectSwLogger(instance, swLoggerProvider.get());
  }

  @InjectedFieldSignature("com.belmemex.mobile.guide.event.EventDateTimesActivity.swLogger")
  public static void injectSwLogger(EventDateTimesActivity instance, SWLogger swLogger) {
    // A direct field write, so swLogger must be reachable from this package and non-final.
    instance.swLogger = swLogger;
  }
}
