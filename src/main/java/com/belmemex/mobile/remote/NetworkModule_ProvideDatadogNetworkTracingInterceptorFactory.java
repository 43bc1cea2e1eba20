/*
 * Dagger factory for the tracing interceptor. It has no inputs, so one shared instance, created
 * through the holder class on the first create call, serves every caller, and each get asks
 * NetworkModule again.
 */
package com.belmemex.mobile.remote;

import com.datadog.android.okhttp.trace.TracingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideDatadogNetworkTracingInterceptorFactory implements Factory<TracingInterceptor> {
  @Override
  public TracingInterceptor get() {
    return provideDatadogNetworkTracingInterceptor();
  }

  public static NetworkModule_ProvideDatadogNetworkTracingInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TracingInterceptor provideDatadogNetworkTracingInterceptor() {
    // checkNotNullFromProvides throws if NetworkModule returns null, so a null never reaches
    // injection.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideDatadogNetworkTracingInterceptor());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideDatadogNetworkTracingInterceptorFactory INSTANCE = new NetworkModule_ProvideDatadogNetworkTracingInterceptorFactory();
  }
}
