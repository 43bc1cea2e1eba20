/*
 * Wraps a UUID as a park identifier that can only be built by parsing a string.
 */
package com.belmemex.mobile.domain.model.v2

import java.util.UUID

@JvmInline
value class ParkId private constructor(val value: UUID) {

    override fun toString(): String = value.toString().lowercase()

    companion object {
        fun fromString(id: String): ParkId = ParkId(UUID.fromString(id))

        // Lets callers write ParkId(string) despite the private constructor; malformed text makes
        // UUID.fromString throw.
        operator fun invoke(id: String): ParkId = ParkId(UUID.fromString(id))
    }
}
