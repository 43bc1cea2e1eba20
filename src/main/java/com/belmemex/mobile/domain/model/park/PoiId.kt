/*
 * Wraps a point-of-interest id as a UUID inside an inline value class; both factories parse the
 * string and throw IllegalArgumentException when it is not a valid UUID.
 */
package com.belmemex.mobile.domain.model.park

import java.util.UUID

@JvmInline
value class PoiId private constructor(val value: UUID) {
    override fun toString(): String = value.toString()

    companion object {
        operator fun invoke(id: String): PoiId {
            return PoiId(UUID.fromString(id))
        }

        fun fromString(id: String): PoiId {
            return PoiId(UUID.fromString(id))
        }
    }
}
