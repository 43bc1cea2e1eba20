/*
 * Builds AuthenticationManager objects from an AccountManager, a Tink Aead and an SWLogger. All
 * three are resolved lazily through providers, once per get() call, and passed to newInstance in
 * constructor order.
 */
package com.belmemex.mobile.auth;

import android.accounts.AccountManager;

import com.google.crypto.tink.Aead;
import com.belmemex.mobile.wrappers.reporting.SWLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationManager_Factory implements Factory<AuthenticationManager> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<Aead> aeadProvider;

  private final Provider<SWLogger> swLoggerProvider;

  public AuthenticationManager_Factory(Provider<AccountManager> accountManagerProvider,
      Provider<Aead> aeadProvider, Provider<SWLogger> swLoggerProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.aeadProvider = aeadProvider;
    this.swLoggerProvider = swLoggerProvider;
  }

  @Override
  public AuthenticationManager get() {
    // Each call queries all three providers again. Any sharing of instances between calls comes
    // from the provider bindings, not from this method.
    return newInstance(accountManagerProvider.get(), aeadProvider.get(), swLoggerProvider.get());
  }

  public static AuthenticationManager_Factory create(
      Provider<AccountManager> accountManagerProvider, Provider<Aead> aeadProvider,
      Provider<SWLogger> swLoggerProvider) {
    return new AuthenticationManager_Factory(accountManagerProvider, aeadProvider, swLoggerProvider);
  }

  /**
   * Constructs directly from ready values, bypassing the providers.
   */
  public static AuthenticationManager newInstance(AccountManager accountManager, Aead aead,
      SWLogger swLogger) {
    return new AuthenticationManager(accountManager, aead, swLogger);
  }
}
