/*
 * Supplies a DatadogSWLogger. On each get(), it takes a Context from its provider and passes it to
 * ApplicationModule.Companion.provideDatadogLogger, whose result is returned.
 */
package com.belmemex.mobile.injection;

import android.content.Context;

import com.belmemex.mobile.wrappers.reporting.DatadogSWLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_Companion_ProvideDatadogLoggerFactory implements Factory<DatadogSWLogger> {
  private final Provider<Context> contextProvider;

  public ApplicationModule_Companion_ProvideDatadogLoggerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DatadogSWLogger get() {
    return provideDatadogLogger(contextProvider.get());
  }

  public static ApplicationModule_Companion_ProvideDatadogLoggerFactory create(
      Provider<Context> contextProvider) {
    return new ApplicationModule_Companion_ProvideDatadogLoggerFactory(contextProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
   * get() never hands out null.
   */
  public static DatadogSWLogger provideDatadogLogger(Context context) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideDatadogLogger(context));
  }
}
