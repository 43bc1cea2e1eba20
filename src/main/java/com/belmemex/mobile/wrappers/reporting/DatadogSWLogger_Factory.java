/*
 * Builds a DatadogSWLogger from an Android Context that get() takes from the provider; newInstance
 * performs the same construction from a Context the caller already holds.
 */
package com.belmemex.mobile.wrappers.reporting;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatadogSWLogger_Factory implements Factory<DatadogSWLogger> {
  private final Provider<Context> appContextProvider;

  public DatadogSWLogger_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DatadogSWLogger get() {
    // Each call constructs a new logger object.
    return newInstance(appContextProvider.get());
  }

  public static DatadogSWLogger_Factory create(Provider<Context> appContextProvider) {
    return new DatadogSWLogger_Factory(appContextProvider);
  }

  public static DatadogSWLogger newInstance(Context appContext) {
    return new DatadogSWLogger(appContext);
  }
}
