/*
 * Converts strings to and from Base64 text of Aead ciphertext, with null standing for any
 * encryption or decryption failure.
 */
package com.belmemex.mobile.auth

import com.google.crypto.tink.Aead
import com.google.crypto.tink.subtle.Base64
import timber.log.Timber

/**
 * The associated data is null, and decrypt passes null as well, so the two must stay in step.
 */
fun String.encrypt(aead: Aead): String? =
    try {
        aead
            .encrypt(
                this.toByteArray(),
                null,
            ).base64Encode()
    } catch (e: Exception) {
        Timber.e("Failed to encrypt string $e")
        null
    }

fun String.decrypt(aead: Aead): String? =
    try {
        // Both directions use the platform default charset for string-to-byte conversion.
        String(
            aead.decrypt(
                base64Decode(),
                null,
            ),
        )
    } catch (e: Exception) {
        Timber.e("Failed to decrypt string $e")
        null
    }

fun ByteArray.base64Encode(): String = Base64.encodeToString(this, 0)

fun String.base64Decode(): ByteArray = Base64.decode(this, 0)
