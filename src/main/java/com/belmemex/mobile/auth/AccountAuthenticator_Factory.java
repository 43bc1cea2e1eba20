/*
 * Builds AccountAuthenticator objects from six injected dependencies. Each dependency is held as a
 * Provider and is only resolved when get() runs, so creating the factory builds nothing. get()
 * calls every provider once per call and passes the values to newInstance in constructor order.
 * create() and newInstance() are static entry points: the first wraps providers, and the second
 * takes values the caller already has.
 */
package com.belmemex.mobile.auth;

import android.accounts.AccountManager;
import android.content.Context;

import com.google.crypto.tink.Aead;
import com.belmemex.mobile.domain.repository.SessionRepository;
import com.belmemex.mobile.launcher.LaunchIntentFactory;
import com.belmemex.mobile.wrappers.reporting.SWLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountAuthenticator_Factory implements Factory<AccountAuthenticator> {
  private final Provider<Context> contextProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<Aead> aeadProvider;

  private final Provider<SWLogger> swLoggerProvider;

  private final Provider<LaunchIntentFactory> launchLoginIntentFactoryProvider;

  public AccountAuthenticator_Factory(Provider<Context> contextProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<AccountManager> accountManagerProvider, Provider<Aead> aeadProvider,
      Provider<SWLogger> swLoggerProvider,
      Provider<LaunchIntentFactory> launchLoginIntentFactoryProvider) {
    this.contextProvider = contextProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.aeadProvider = aeadProvider;
    this.swLoggerProvider = swLoggerProvider;
    this.launchLoginIntentFactoryProvider = launchLoginIntentFactoryProvider;
  }

  @Override
  public AccountAuthenticator get() {
    // The argument order must match the AccountAuthenticator constructor exactly. Context,
    // AccountManager and Aead are distinct types, but a reordering that still type-checks would
    // silently swap dependencies. Whether each call yields a new or a shared dependency depends on
    // how each provider is bound, not on this class.
    return newInstance(contextProvider.get(), sessionRepositoryProvider.get(), accountManagerProvider.get(), aeadProvider.get(), swLoggerProvider.get(), launchLoginIntentFactoryProvider.get());
  }

  public static AccountAuthenticator_Factory create(Provider<Context> contextProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<AccountManager> accountManagerProvider, Provider<Aead> aeadProvider,
      Provider<SWLogger> swLoggerProvider,
      Provider<LaunchIntentFactory> launchLoginIntentFactoryProvider) {
    return new AccountAuthenticator_Factory(contextProvider, sessionRepositoryProvider, accountManagerProvider, aeadProvider, swLoggerProvider, launchLoginIntentFactoryProvider);
  }

  /**
   * Skips the providers entirely, so callers that already hold the dependencies can build an
   * authenticator without a factory instance.
   */
  public static AccountAuthenticator newInstance(Context context,
      SessionRepository sessionRepository, AccountManager accountManager, Aead aead,
      SWLogger swLogger, LaunchIntentFactory launchLoginIntentFactory) {
    return new AccountAuthenticator(context, sessionRepository, accountManager, aead, swLogger, launchLoginIntentFactory);
  }
}
