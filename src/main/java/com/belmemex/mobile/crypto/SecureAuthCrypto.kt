package com.belmemex.mobile.crypto

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.squareup.moshi.Moshi
import dagger.Lazy
import dagger.hilt.android.qualifiers.ApplicationContext
import java.security.KeyPairGenerator
import java.security.KeyStore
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
     * The client private key in PEM, made on first use and kept in the preferences, since the
     * device's key store never gives a private key out.
     */
    val clientPrivateKeyPem: String?
        get() {
            val preferences = sharedPreferences.get()
            val encoded = preferences.getString(KEY_CLIENT_PRIVATE_KEY, null)
                ?: Base64.encodeToString(keyPairGenerator.generateKeyPair().private.encoded, Base64.DEFAULT)
                    .also { preferences.edit().putString(KEY_CLIENT_PRIVATE_KEY, it).apply() }
            return "-----BEGIN PRIVATE KEY-----\n" +
                encoded +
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
        const val KEY_CLIENT_PRIVATE_KEY = "secure-auth-client-private-key"
    }
}
