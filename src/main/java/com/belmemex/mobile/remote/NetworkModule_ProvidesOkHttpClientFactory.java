/*
 * Assembles the app's OkHttpClient from eight providers: a logging level, six interceptors
 * (authorization, app version, QA headers, tracing, sales channel and location headers) and an
 * Android Context. Each get() resolves all eight in a fixed order and forwards them to
 * NetworkModule.INSTANCE.providesOkHttpClient, and a null result is rejected. The order in which
 * the interceptors sit on the client is not decided here. This class only chooses which objects
 * reach the module.
 */
package com.belmemex.mobile.remote;

import android.content.Context;

import com.datadog.android.okhttp.trace.TracingInterceptor;
import com.belmemex.mobile.remote.interceptors.AppVersionInterceptor;
import com.belmemex.mobile.remote.interceptors.AuthorizationInterceptor;
import com.belmemex.mobile.remote.interceptors.LocationHeadersInterceptor;
import com.belmemex.mobile.remote.interceptors.QAHeadersInterceptor;
import com.belmemex.mobile.remote.interceptors.SalesChannelInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Selects how much HttpLoggingInterceptor records for each request and response, from NONE
   * through BODY.
   */
  private final Provider<HttpLoggingInterceptor.Level> levelProvider;

  private final Provider<AuthorizationInterceptor> authorizationInterceptorProvider;

  private final Provider<AppVersionInterceptor> appVersionInterceptorProvider;

  private final Provider<QAHeadersInterceptor> qaHeadersInterceptorProvider;

  /**
   * Tracing interceptor from the Datadog Android library, passed to the module unchanged.
   */
  private final Provider<TracingInterceptor> datadogNetworkTracingInterceptorProvider;

  private final Provider<SalesChannelInterceptor> salesChannelInterceptorProvider;

  private final Provider<LocationHeadersInterceptor> locationHeadersInterceptorProvider;

  /**
   * Android Context passed through to the module alongside the interceptors.
   */
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvidesOkHttpClientFactory(Provider<HttpLoggingInterceptor.Level> levelProvider,
      Provider<AuthorizationInterceptor> authorizationInterceptorProvider,
      Provider<AppVersionInterceptor> appVersionInterceptorProvider,
      Provider<QAHeadersInterceptor> qaHeadersInterceptorProvider,
      Provider<TracingInterceptor> datadogNetworkTracingInterceptorProvider,
      Provider<SalesChannelInterceptor> salesChannelInterceptorProvider,
      Provider<LocationHeadersInterceptor> locationHeadersInterceptorProvider,
      Provider<Context> contextProvider) {
    this.levelProvider = levelProvider;
    this.authorizationInterceptorProvider = authorizationInterceptorProvider;
    this.appVersionInterceptorProvider = appVersionInterceptorProvider;
    this.qaHeadersInterceptorProvider = qaHeadersInterceptorProvider;
    this.datadogNetworkTracingInterceptorProvider = datadogNetworkTracingInterceptorProvider;
    this.salesChannelInterceptorProvider = salesChannelInterceptorProvider;
    this.locationHeadersInterceptorProvider = locationHeadersInterceptorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are evaluated left to right, so every provider runs before the module is called,
    // and if any provider throws, no client is built. All eight parameter types are distinct, so a
    // mismatch with providesOkHttpClient's order fails to compile.
    return providesOkHttpClient(levelProvider.get(), authorizationInterceptorProvider.get(), appVersionInterceptorProvider.get(), qaHeadersInterceptorProvider.get(), datadogNetworkTracingInterceptorProvider.get(), salesChannelInterceptorProvider.get(), locationHeadersInterceptorProvider.get(), contextProvider.get());
  }

  public static NetworkModule_ProvidesOkHttpClientFactory create(
      Provider<HttpLoggingInterceptor.Level> levelProvider,
      Provider<AuthorizationInterceptor> authorizationInterceptorProvider,
      Provider<AppVersionInterceptor> appVersionInterceptorProvider,
      Provider<QAHeadersInterceptor> qaHeadersInterceptorProvider,
      Provider<TracingInterceptor> datadogNetworkTracingInterceptorProvider,
      Provider<SalesChannelInterceptor> salesChannelInterceptorProvider,
      Provider<LocationHeadersInterceptor> locationHeadersInterceptorProvider,
      Provider<Context> contextProvider) {
    // create only stores the providers. Nothing is fetched until get() is called.
    return new NetworkModule_ProvidesOkHttpClientFactory(levelProvider, authorizationInterceptorProvider, appVersionInterceptorProvider, qaHeadersInterceptorProvider, datadogNetworkTracingInterceptorProvider, salesChannelInterceptorProvider, locationHeadersInterceptorProvider, contextProvider);
  }

  public static OkHttpClient providesOkHttpClient(HttpLoggingInterceptor.Level level,
      AuthorizationInterceptor authorizationInterceptor,
      AppVersionInterceptor appVersionInterceptor,
      QAHeadersInterceptor qaHeadersInterceptor, TracingInterceptor datadogNetworkTracingInterceptor,
      SalesChannelInterceptor salesChannelInterceptor,
      LocationHeadersInterceptor locationHeadersInterceptor, Context context) {
    // A null client from the module raises NullPointerException here, at injection time, not on
    // the first request.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesOkHttpClient(level, authorizationInterceptor, appVersionInterceptor, qaHeadersInterceptor, datadogNetworkTracingInterceptor, salesChannelInterceptor, locationHeadersInterceptor, context));
  }
}
