package com.belmemex.mobile.util

/**
 * Ordered: a status before EXPIRED is a pass the user can still use.
 */
enum class AnnualPassStatus {
    ACTIVE,
    PENDING,
    EXPIRED,
    CANCELLED,
    UNKNOWN;

    companion object {
        fun fromString(value: String?): AnnualPassStatus =
            values().firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
