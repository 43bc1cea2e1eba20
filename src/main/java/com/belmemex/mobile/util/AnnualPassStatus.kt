package com.belmemex.mobile.util

/**
 * Status of an annual pass. Order matters: statuses before EXPIRED count as usable.
 */
enum class AnnualPassStatus {
    ACTIVE,
    EXPIRED,
    UNKNOWN
}
