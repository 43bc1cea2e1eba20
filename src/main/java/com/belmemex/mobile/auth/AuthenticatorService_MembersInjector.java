/*
 * Fills the service's authenticator field from a provider. injectMembers asks the provider for a
 * value on each call. The static injectAuthenticator lets component code assign the field
 * directly.
 */
package com.belmemex.mobile.auth;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticatorService_MembersInjector implements MembersInjector<AuthenticatorService> {
  private final Provider<AccountAuthenticator> authenticatorProvider;

  public AuthenticatorService_MembersInjector(Provider<AccountAuthenticator> authenticatorProvider) {
    this.authenticatorProvider = authenticatorProvider;
  }

  public static MembersInjector<AuthenticatorService> create(
      Provider<AccountAuthenticator> authenticatorProvider) {
    return new AuthenticatorService_MembersInjector(authenticatorProvider);
  }

  @Override
  public void injectMembers(AuthenticatorService instance) {
    injectAuthenticator(instance, authenticatorProvider.get());
  }

  public static void injectAuthenticator(AuthenticatorService instance,
      AccountAuthenticator authenticator) {
    // Writes the lateinit field that the service's onBind reads.
    instance.authenticator = authenticator;
  }
}
