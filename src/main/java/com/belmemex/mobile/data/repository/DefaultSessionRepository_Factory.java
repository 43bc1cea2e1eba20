/*
 * Wires a DefaultSessionRepository for Dagger from eight dependency providers. Construction and
 * create only store the providers. get() resolves them in argument order and passes the results to
 * newInstance, the only place that calls the repository constructor. SharedPreferences is the
 * single dependency handed over unresolved, wrapped as a Lazy that is first read when the
 * repository asks for it.
 */
package com.belmemex.mobile.data.repository;

import android.accounts.AccountManager;
import android.content.SharedPreferences;

import com.belmemex.mobile.auth.AuthenticationManager;
import com.belmemex.mobile.cache.room.SessionDatabase;
import com.belmemex.mobile.crypto.SecureAuthCrypto;
import com.belmemex.mobile.domain.repository.EcommRepository;
import com.belmemex.mobile.remote.SessionApi;
import com.belmemex.mobile.wrappers.reporting.SWLogger;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a DefaultSessionRepository from eight providers. Nothing is cached here, so every get()
 * yields a new repository and a fresh round of dependency lookups.
 */
public final class DefaultSessionRepository_Factory implements Factory<DefaultSessionRepository> {
  private final Provider<SessionDatabase> sessionDatabaseProvider;

  /**
   * Stored as a Provider because get() wraps it anew for each repository instead of resolving it.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<SessionApi> sessionApiProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<EcommRepository> ecommRepositoryProvider;

  private final Provider<SecureAuthCrypto> secureAuthCryptoProvider;

  private final Provider<SWLogger> swLoggerProvider;

  /**
   * Stores the providers without calling any of them; the first lookup happens in get().
   */
  public DefaultSessionRepository_Factory(Provider<SessionDatabase> sessionDatabaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SessionApi> sessionApiProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<EcommRepository> ecommRepositoryProvider,
      Provider<SecureAuthCrypto> secureAuthCryptoProvider, Provider<SWLogger> swLoggerProvider) {
    this.sessionDatabaseProvider = sessionDatabaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.sessionApiProvider = sessionApiProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.ecommRepositoryProvider = ecommRepositoryProvider;
    this.secureAuthCryptoProvider = secureAuthCryptoProvider;
    this.swLoggerProvider = swLoggerProvider;
  }

  @Override
  public DefaultSessionRepository get() {
    // Each call creates a new DoubleCheck wrapper, so the preferences value it caches belongs to
    // that one repository. The other seven dependencies are resolved immediately, and a provider
    // that throws stops the remaining ones from being called.
    return newInstance(sessionDatabaseProvider.get(), DoubleCheck.lazy(sharedPreferencesProvider), sessionApiProvider.get(), authenticationManagerProvider.get(), accountManagerProvider.get(), ecommRepositoryProvider.get(), secureAuthCryptoProvider.get(), swLoggerProvider.get());
  }

  /**
   * Same as calling the constructor; the parameter order matches both the fields and the order
   * used in get().
   */
  public static DefaultSessionRepository_Factory create(
      Provider<SessionDatabase> sessionDatabaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SessionApi> sessionApiProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<EcommRepository> ecommRepositoryProvider,
      Provider<SecureAuthCrypto> secureAuthCryptoProvider, Provider<SWLogger> swLoggerProvider) {
    return new DefaultSessionRepository_Factory(sessionDatabaseProvider, sharedPreferencesProvider, sessionApiProvider, authenticationManagerProvider, accountManagerProvider, ecommRepositoryProvider, secureAuthCryptoProvider, swLoggerProvider);
  }

  /**
   * Builds the repository straight from resolved values and skips providers entirely. The caller
   * supplies the Lazy for preferences, which decides when and how often they are fetched.
   */
  public static DefaultSessionRepository newInstance(SessionDatabase sessionDatabase,
      Lazy<SharedPreferences> sharedPreferences, SessionApi sessionApi,
      AuthenticationManager authenticationManager, AccountManager accountManager,
      EcommRepository ecommRepository, SecureAuthCrypto secureAuthCrypto, SWLogger swLogger) {
    return new DefaultSessionRepository(sessionDatabase, sharedPreferences, sessionApi, authenticationManager, accountManager, ecommRepository, secureAuthCrypto, swLogger);
  }
}
