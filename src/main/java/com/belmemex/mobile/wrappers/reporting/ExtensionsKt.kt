/*
 * Returns the localized message, else the message, else a class-name fallback.
 */
@file:JvmName("ExtensionsKt")

package com.belmemex.mobile.wrappers.reporting

fun Throwable.safeMessage(): String =
  localizedMessage ?: message
    ?: "${this.javaClass.simpleName} Exception was thrown"
