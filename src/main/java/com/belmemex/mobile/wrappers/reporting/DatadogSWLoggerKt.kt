/*
 * Holds two file-private string constants, PRODUCTION and RELEASE.
 */
@file:JvmName("DatadogSWLoggerKt")

package com.belmemex.mobile.wrappers.reporting

private const val PRODUCTION = "production"

private const val RELEASE = "release"
