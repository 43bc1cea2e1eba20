/*
 * Builds a DatadogTelemetryService around a TelemetryFeatureFlag: get() takes a flag from the
 * provider and hands it to newInstance, which passes it to the constructor.
 */
package com.belmemex.mobile.wrappers.reporting;

import com.belmemex.mobile.wrappers.flags.impl.bool.TelemetryFeatureFlag;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatadogTelemetryService_Factory implements Factory<DatadogTelemetryService> {
  private final Provider<TelemetryFeatureFlag> telemetryFeatureFlagProvider;

  public DatadogTelemetryService_Factory(
      Provider<TelemetryFeatureFlag> telemetryFeatureFlagProvider) {
    this.telemetryFeatureFlagProvider = telemetryFeatureFlagProvider;
  }

  @Override
  public DatadogTelemetryService get() {
    // Each call builds a new service and asks the provider for a flag again; that provider
    // resolves the flag's own dependencies before the constructor runs.
    return newInstance(telemetryFeatureFlagProvider.get());
  }

  public static DatadogTelemetryService_Factory create(
      Provider<TelemetryFeatureFlag> telemetryFeatureFlagProvider) {
    return new DatadogTelemetryService_Factory(telemetryFeatureFlagProvider);
  }

  public static DatadogTelemetryService newInstance(TelemetryFeatureFlag telemetryFeatureFlag) {
    return new DatadogTelemetryService(telemetryFeatureFlag);
  }
}
