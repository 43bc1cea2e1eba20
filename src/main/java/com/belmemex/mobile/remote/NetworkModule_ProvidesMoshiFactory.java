/*
 * Supplies the Moshi instance. get() resolves the logger provider, hands the logger to
 * NetworkModule.INSTANCE.providesMoshi, and rejects a null return with a NullPointerException.
 */
package com.belmemex.mobile.remote;

import com.belmemex.mobile.wrappers.reporting.SWLogger;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesMoshiFactory implements Factory<Moshi> {
  private final Provider<SWLogger> swLoggerProvider;

  public NetworkModule_ProvidesMoshiFactory(Provider<SWLogger> swLoggerProvider) {
    this.swLoggerProvider = swLoggerProvider;
  }

  @Override
  public Moshi get() {
    // Nothing is cached here: every call goes through the module again, and any reuse of one
    // instance comes from the module or the provider's scope.
    return providesMoshi(swLoggerProvider.get());
  }

  public static NetworkModule_ProvidesMoshiFactory create(Provider<SWLogger> swLoggerProvider) {
    return new NetworkModule_ProvidesMoshiFactory(swLoggerProvider);
  }

  public static Moshi providesMoshi(SWLogger swLogger) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesMoshi(swLogger));
  }
}
