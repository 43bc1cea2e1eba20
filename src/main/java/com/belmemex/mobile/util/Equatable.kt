package com.belmemex.mobile.util

/**
 * A type whose equals compares its contents, so lists of it can be diffed by equality.
 */
interface Equatable {
    override fun equals(other: Any?): Boolean
}
