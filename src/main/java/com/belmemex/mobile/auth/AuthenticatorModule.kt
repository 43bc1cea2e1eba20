/*
 * Provides the singleton AccountManager and the Aead that encrypts stored account passwords. The
 * keyset handle is built once: AeadConfig.register runs before the keyset is read or created.
 * AndroidKeysetManager keeps an AES256_GCM keyset in shared preferences, encrypted under a master
 * key in the Android Keystore. provideAead derives its primitive from that handle, so every
 * encrypt and decrypt call shares one key.
 */
package com.belmemex.mobile.auth

import android.accounts.AccountManager
import android.content.Context
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AuthenticatorModule {
    @Provides
    @Singleton
    fun provideAccountManager(
        @ApplicationContext context: Context,
    ): AccountManager = AccountManager.get(context)

    @Provides
    @Singleton
    fun provideKeysetHandle(
        @ApplicationContext context: Context,
    ): KeysetHandle {
        AeadConfig.register()
        // If the preferences hold no keyset under this name, the builder creates one from the
        // template. The null file name selects the default preferences file.
        val packagedKeysetHandle =
            AndroidKeysetManager
                .Builder()
                .withSharedPref(
                    context,
                    "belmemex_tink_keyset",
                    null,
                )
                .withKeyTemplate(
                    KeyTemplates.get(
                        "AES256_GCM",
                    ),
                )
                .withMasterKeyUri(
                    "android-keystore://belmemex_master_key",
                ).build()
        return packagedKeysetHandle.keysetHandle
    }

    @Provides
    @Singleton
    fun provideAead(keysetHandle: KeysetHandle): Aead = keysetHandle.getPrimitive(Aead::class.java)
}
