/*
 * Dagger factory that obtains the AccountManager from the context provider on each get(). It calls
 * the authenticator module's provide method through INSTANCE. A null result raises an exception
 * instead of reaching an injection site.
 */
package com.belmemex.mobile.auth;

import android.accounts.AccountManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatorModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
  private final Provider<Context> contextProvider;

  public AuthenticatorModule_ProvideAccountManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountManager get() {
    return provideAccountManager(contextProvider.get());
  }

  public static AuthenticatorModule_ProvideAccountManagerFactory create(Provider<Context> contextProvider) {
    return new AuthenticatorModule_ProvideAccountManagerFactory(contextProvider);
  }

  /**
   * Static, so the component can call it directly without a factory instance.
   */
  public static AccountManager provideAccountManager(Context context) {
    return Preconditions.checkNotNullFromProvides(AuthenticatorModule.INSTANCE.provideAccountManager(context));
  }
}
