/*
 * Park presence states, each carrying its string value.
 */
package com.belmemex.mobile.wrappers.analytics.model

enum class ParkStatus(val value: String) {
    IN_PARK(value = "in"),
    OUT_OF_PARK(value = "out"),
    UNKNOWN(value = "unknown")
}
