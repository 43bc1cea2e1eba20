/*
 * Exposes one compile-time string constant, ACCOUNT_TYPE, through a singleton object.
 */
package com.belmemex.assets

object AuthenticationConfig {
    const val ACCOUNT_TYPE = "com.branelin.mobile.account"
}
