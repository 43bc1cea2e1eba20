package com.belmemex.mobile.remote.v2

/**
 * Declared here so that NetworkModule compiles; its calls come with the side that uses it.
 */
interface AvailabilityApi
