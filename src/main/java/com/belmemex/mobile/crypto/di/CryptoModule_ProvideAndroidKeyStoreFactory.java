package com.belmemex.mobile.crypto.di;

import java.security.KeyStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CryptoModule_ProvideAndroidKeyStoreFactory implements Factory<KeyStore> {
  public CryptoModule_ProvideAndroidKeyStoreFactory() {
  }

  @Override
  public KeyStore get() {
    return provideAndroidKeyStore();
  }

  public static CryptoModule_ProvideAndroidKeyStoreFactory create() {
    return new CryptoModule_ProvideAndroidKeyStoreFactory();
  }

  public static KeyStore provideAndroidKeyStore() {
    return Preconditions.checkNotNullFromProvides(CryptoModule.INSTANCE.provideAndroidKeyStore());
  }
}
