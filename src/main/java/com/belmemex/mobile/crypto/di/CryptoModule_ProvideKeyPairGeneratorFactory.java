package com.belmemex.mobile.crypto.di;

import android.security.keystore.KeyGenParameterSpec;
import java.security.KeyPairGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CryptoModule_ProvideKeyPairGeneratorFactory implements Factory<KeyPairGenerator> {
  private final Provider<KeyGenParameterSpec> keyGenParameterSpecProvider;

  public CryptoModule_ProvideKeyPairGeneratorFactory(Provider<KeyGenParameterSpec> keyGenParameterSpecProvider) {
    this.keyGenParameterSpecProvider = keyGenParameterSpecProvider;
  }

  @Override
  public KeyPairGenerator get() {
    return provideKeyPairGenerator(keyGenParameterSpecProvider.get());
  }

  public static CryptoModule_ProvideKeyPairGeneratorFactory create(Provider<KeyGenParameterSpec> keyGenParameterSpecProvider) {
    return new CryptoModule_ProvideKeyPairGeneratorFactory(keyGenParameterSpecProvider);
  }

  public static KeyPairGenerator provideKeyPairGenerator(KeyGenParameterSpec keyGenParameterSpec) {
    return Preconditions.checkNotNullFromProvides(CryptoModule.INSTANCE.provideKeyPairGenerator(keyGenParameterSpec));
  }
}
