package com.belmemex.mobile.crypto.di

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.spec.ECGenParameterSpec

@Module
@InstallIn(SingletonComponent::class)
object CryptoModule {
    const val ANDROID_KEY_STORE = "AndroidKeyStore"
    const val CLIENT_KEY_ALIAS = "belmemex_client_key"

    @Provides
    fun provideAndroidKeyStore(): KeyStore = KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }

    @Provides
    fun provideKeyGenParameterSpec(): KeyGenParameterSpec =
        KeyGenParameterSpec.Builder(CLIENT_KEY_ALIAS, KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY)
            .setDigests(KeyProperties.DIGEST_SHA256)
            .setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1"))
            .build()

    /**
     * Not the device's key store's generator: the pages sign with the private key itself, and that
     * store never gives one out.
     */
    @Provides
    fun provideKeyPairGenerator(keyGenParameterSpec: KeyGenParameterSpec): KeyPairGenerator =
        KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC).apply {
            initialize(keyGenParameterSpec.algorithmParameterSpec)
        }
}
