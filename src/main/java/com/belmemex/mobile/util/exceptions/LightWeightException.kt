package com.belmemex.mobile.util.exceptions

/**
 * An exception for reporting a handled problem: it carries its message but records no stack
 * trace.
 */
class LightWeightException(message: String) : Exception(message, null, false, false)
