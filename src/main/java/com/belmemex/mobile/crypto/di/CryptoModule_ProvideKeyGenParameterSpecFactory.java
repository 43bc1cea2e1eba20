package com.belmemex.mobile.crypto.di;

import android.security.keystore.KeyGenParameterSpec;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CryptoModule_ProvideKeyGenParameterSpecFactory implements Factory<KeyGenParameterSpec> {
  public CryptoModule_ProvideKeyGenParameterSpecFactory() {
  }

  @Override
  public KeyGenParameterSpec get() {
    return provideKeyGenParameterSpec();
  }

  public static CryptoModule_ProvideKeyGenParameterSpecFactory create() {
    return new CryptoModule_ProvideKeyGenParameterSpecFactory();
  }

  public static KeyGenParameterSpec provideKeyGenParameterSpec() {
    return Preconditions.checkNotNullFromProvides(CryptoModule.INSTANCE.provideKeyGenParameterSpec());
  }
}
