/*
 * Fills the swLogger field of a ParkSelectionFragment that already exists. create wraps a logger
 * provider, and injectMembers takes one logger from it and passes it to the static setter.
 */
package com.belmemex.mobile.core.park_selection;

import com.belmemex.mobile.wrappers.reporting.SWLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkSelectionFragment_MembersInjector implements MembersInjector<ParkSelectionFragment> {
  private final Provider<SWLogger> swLoggerProvider;

  public ParkSelectionFragment_MembersInjector(Provider<SWLogger> swLoggerProvider) {
    this.swLoggerProvider = swLoggerProvider;
  }

  public static MembersInjector<ParkSelectionFragment> create(
      Provider<SWLogger> swLoggerProvider) {
    return new ParkSelectionFragment_MembersInjector(swLoggerProvider);
  }

  @Override
  public void injectMembers(ParkSelectionFragment instance) {
    injectSwLogger(instance, swLoggerProvider.get());
  }

  /**
   * The setter writes the field directly, so swLogger on the fragment cannot be private.
   */
  public static void injectSwLogger(ParkSelectionFragment instance, SWLogger swLogger) {
    instance.swLogger = swLogger;
  }
}
