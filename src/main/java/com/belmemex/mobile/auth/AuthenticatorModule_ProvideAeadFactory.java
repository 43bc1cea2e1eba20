/*
 * Dagger factory that turns the keyset handle from its provider into an Aead primitive through the
 * authenticator module. It does this on every get() unless the component caches the result.
 */
package com.belmemex.mobile.auth;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KeysetHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatorModule_ProvideAeadFactory implements Factory<Aead> {
  private final Provider<KeysetHandle> keysetHandleProvider;

  public AuthenticatorModule_ProvideAeadFactory(Provider<KeysetHandle> keysetHandleProvider) {
    this.keysetHandleProvider = keysetHandleProvider;
  }

  @Override
  public Aead get() {
    return provideAead(keysetHandleProvider.get());
  }

  public static AuthenticatorModule_ProvideAeadFactory create(Provider<KeysetHandle> keysetHandleProvider) {
    return new AuthenticatorModule_ProvideAeadFactory(keysetHandleProvider);
  }

  public static Aead provideAead(KeysetHandle keysetHandle) {
    // A null from the module fails here rather than where the Aead is used.
    return Preconditions.checkNotNullFromProvides(AuthenticatorModule.INSTANCE.provideAead(keysetHandle));
  }
}
