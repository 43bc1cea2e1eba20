/*
 * Dagger factory that produces the keyset handle from the context through the authenticator
 * module. The Aead factory receives a handle of this type through its own provider.
 */
package com.belmemex.mobile.auth;

import android.content.Context;
import com.google.crypto.tink.KeysetHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatorModule_ProvideKeysetHandleFactory implements Factory<KeysetHandle> {
  private final Provider<Context> contextProvider;

  public AuthenticatorModule_ProvideKeysetHandleFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public KeysetHandle get() {
    return provideKeysetHandle(contextProvider.get());
  }

  public static AuthenticatorModule_ProvideKeysetHandleFactory create(Provider<Context> contextProvider) {
    return new AuthenticatorModule_ProvideKeysetHandleFactory(contextProvider);
  }

  public static KeysetHandle provideKeysetHandle(Context context) {
    // The checked call throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(AuthenticatorModule.INSTANCE.provideKeysetHandle(context));
  }
}
