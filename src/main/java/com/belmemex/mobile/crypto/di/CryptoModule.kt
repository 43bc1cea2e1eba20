package com.belmemex.mobile.crypto.di

import android.security.keystore.KeyGenParameterSpec
import com.belmemex.mobile.crypto.AndroidKeyStoreStandIn
import android.security.keystore.KeyProperties
import dagger.Module
import dagger.Provides
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.Security

@Module
object CryptoModule {
    const val ANDROID_KEY_STORE = "AndroidKeyStore"
    const val CLIENT_KEY_ALIAS = "belmemex_client_key"

    init {
        // A device installs its key store at process start; a host without one (Robolectric) gets
        // the stand-in.
        if (Security.getProvider(ANDROID_KEY_STORE) == null) {
            Security.addProvider(AndroidKeyStoreStandIn())
        }
    }

    @Provides
    fun provideAndroidKeyStore(): KeyStore = KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }

    @Provides
    fun provideKeyGenParameterSpec(): KeyGenParameterSpec =
        KeyGenParameterSpec.Builder(CLIENT_KEY_ALIAS, KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY)
            .setDigests(KeyProperties.DIGEST_SHA256)
            .build()

    @Provides
    fun provideKeyPairGenerator(keyGenParameterSpec: KeyGenParameterSpec): KeyPairGenerator =
        KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, ANDROID_KEY_STORE).apply {
            initialize(keyGenParameterSpec)
        }
}
