package com.belmemex.mobile.crypto

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.belmemex.mobile.crypto.di.CryptoModule
import com.squareup.moshi.Moshi
import dagger.Lazy
import dagger.hilt.android.qualifiers.ApplicationContext
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.time.Duration
import java.time.Instant
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The client key the web pages sign with, and the clock drift between this device and the back
 * end, which they need to date what they sign.
 */
@Singleton
class SecureAuthCrypto @Inject constructor(
    private val keyStore: KeyStore,
    private val keyPairGenerator: KeyPairGenerator,
    private val moshi: Moshi,
    private val sharedPreferences: Lazy<SharedPreferences>,
    @ApplicationContext private val appContext: Context,
) {
    /**
     * The client private key in PEM, made on first use; null when the key store keeps it from
     * being exported.
     */
    val clientPrivateKeyPem: String?
        get() {
            if (!keyStore.containsAlias(CryptoModule.CLIENT_KEY_ALIAS)) {
                keyPairGenerator.generateKeyPair()
            }
            val encoded = (keyStore.getKey(CryptoModule.CLIENT_KEY_ALIAS, null) as? PrivateKey)?.encoded ?: return null
            return "-----BEGIN PRIVATE KEY-----\n" +
                Base64.encodeToString(encoded, Base64.DEFAULT) +
                "-----END PRIVATE KEY-----"
        }

    /**
     * Server time minus device time, as last measured.
     */
    var drift: Duration
        get() = Duration.ofSeconds(sharedPreferences.get().getLong(KEY_DRIFT_SECONDS, 0))
        set(value) {
            sharedPreferences.get().edit().putLong(KEY_DRIFT_SECONDS, value.seconds).apply()
        }

    fun updateDrift(serverTime: Instant) {
        drift = Duration.between(Instant.now(), serverTime)
    }

    companion object {
        const val KEY_DRIFT_SECONDS = "secure-auth-drift-seconds"
    }
}
