/*
 * An event type with the single value DEFAULT, usable as an IAttractionType.
 */
package com.belmemex.mobile.util

enum class ParkEventType : IAttractionType {
    DEFAULT
}
