/*
 * Pass-through helpers: logged returns its receiver unchanged and profile returns whatever action
 * yields, so either can wrap an expression in place.
 */
package com.belmemex.mobile.core.util.dev

internal inline fun <T> T.logged(tag: String = "~~~> Value", logger: (String) -> Unit = ::println): T {
    return this
}

internal inline fun <R> profile(
    tag: String = "~~~> Task",
    logger: (String) -> Unit = { println(it) },
    action: () -> R
): R = action()
