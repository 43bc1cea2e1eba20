/*
 * Creates SecureAuthCrypto objects for Dagger from a key store, a key pair generator, a Moshi
 * instance, shared preferences and the application context. get() resolves four of these from
 * their providers straight away. The shared preferences are wrapped instead, so the crypto object
 * receives a deferred handle rather than a ready instance.
 */
package com.belmemex.mobile.crypto;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.security.KeyPairGenerator;
import java.security.KeyStore;

import javax.inject.Provider;

public final class SecureAuthCrypto_Factory implements Factory<SecureAuthCrypto> {
  private final Provider<KeyStore> keyStoreProvider;

  private final Provider<KeyPairGenerator> keyPairGeneratorProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Context> appContextProvider;

  public SecureAuthCrypto_Factory(Provider<KeyStore> keyStoreProvider,
      Provider<KeyPairGenerator> keyPairGeneratorProvider, Provider<Moshi> moshiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Context> appContextProvider) {
    this.keyStoreProvider = keyStoreProvider;
    this.keyPairGeneratorProvider = keyPairGeneratorProvider;
    this.moshiProvider = moshiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public SecureAuthCrypto get() {
    // DoubleCheck.lazy holds off calling sharedPreferencesProvider.get() until SecureAuthCrypto
    // first calls get() on the Lazy, then caches that result for later calls. The other four
    // arguments are fetched here on every factory call.
    return newInstance(keyStoreProvider.get(), keyPairGeneratorProvider.get(), moshiProvider.get(), DoubleCheck.lazy(sharedPreferencesProvider), appContextProvider.get());
  }

  public static SecureAuthCrypto_Factory create(Provider<KeyStore> keyStoreProvider,
      Provider<KeyPairGenerator> keyPairGeneratorProvider, Provider<Moshi> moshiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Context> appContextProvider) {
    return new SecureAuthCrypto_Factory(keyStoreProvider, keyPairGeneratorProvider, moshiProvider, sharedPreferencesProvider, appContextProvider);
  }

  public static SecureAuthCrypto newInstance(KeyStore keyStore, KeyPairGenerator keyPairGenerator,
      Moshi moshi, Lazy<SharedPreferences> sharedPreferences, Context appContext) {
    // The Lazy parameter type lets callers of newInstance supply their own deferred preferences
    // handle.
    return new SecureAuthCrypto(keyStore, keyPairGenerator, moshi, sharedPreferences, appContext);
  }
}
