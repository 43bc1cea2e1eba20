/*
 * Supplies AuthorizationInterceptor instances to Dagger by keeping one provider per constructor
 * dependency and resolving all five on each get call. The static create method only wraps the
 * providers in a factory. newInstance is the one place that calls the interceptor constructor, so
 * get and any direct caller share the same argument order: session repository, logger, crypto,
 * telemetry, launcher.
 */
package com.belmemex.mobile.remote.interceptors;

import com.belmemex.mobile.crypto.SecureAuthCrypto;
import com.belmemex.mobile.domain.repository.SessionRepository;
import com.belmemex.mobile.launcher.Launcher;
import com.belmemex.mobile.wrappers.reporting.SWLogger;
import com.belmemex.mobile.wrappers.reporting.TelemetryService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorizationInterceptor_Factory
    implements Factory<AuthorizationInterceptor> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<SWLogger> swLoggerProvider;

  private final Provider<SecureAuthCrypto> secureAuthCryptoProvider;

  private final Provider<TelemetryService> telemetryServiceProvider;

  private final Provider<Launcher> launcherProvider;

  public AuthorizationInterceptor_Factory(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SWLogger> swLoggerProvider,
      Provider<SecureAuthCrypto> secureAuthCryptoProvider,
      Provider<TelemetryService> telemetryServiceProvider,
      Provider<Launcher> launcherProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.swLoggerProvider = swLoggerProvider;
    this.secureAuthCryptoProvider = secureAuthCryptoProvider;
    this.telemetryServiceProvider = telemetryServiceProvider;
    this.launcherProvider = launcherProvider;
  }

  @Override
  public AuthorizationInterceptor get() {
    // Every provider is asked again on each get, and a new interceptor object is built every time.
    // Whether the interceptors share their dependencies therefore depends on how those providers
    // are scoped, not on this factory.
    return newInstance(sessionRepositoryProvider.get(), swLoggerProvider.get(), secureAuthCryptoProvider.get(), telemetryServiceProvider.get(), launcherProvider.get());
  }

  public static AuthorizationInterceptor_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SWLogger> swLoggerProvider,
      Provider<SecureAuthCrypto> secureAuthCryptoProvider,
      Provider<TelemetryService> telemetryServiceProvider,
      Provider<Launcher> launcherProvider) {
    return new AuthorizationInterceptor_Factory(sessionRepositoryProvider, swLoggerProvider, secureAuthCryptoProvider, telemetryServiceProvider, launcherProvider);
  }

  /**
   * The parameter order must match the interceptor's constructor, and get relies on this method
   * rather than calling the constructor itself, so a constructor change is made here and in get.
   */
  public static AuthorizationInterceptor newInstance(SessionRepository sessionRepository,
      SWLogger swLogger, SecureAuthCrypto secureAuthCrypto, TelemetryService telemetryService,
      Launcher launcher) {
    return new AuthorizationInterceptor(sessionRepository, swLogger, secureAuthCrypto, telemetryService, launcher);
  }
}
