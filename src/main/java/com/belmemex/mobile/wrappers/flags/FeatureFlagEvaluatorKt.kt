/*
 * Attribute keys and platform value used in buildUserAttributes' map.
 */
package com.belmemex.mobile.wrappers.flags

internal const val KEY_USER_EMAIL = "userEmail"
internal const val KEY_PLATFORM = "platform"
internal const val VALUE_PLATFORM = "Android"
