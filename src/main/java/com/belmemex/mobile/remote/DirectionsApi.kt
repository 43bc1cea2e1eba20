package com.belmemex.mobile.remote

/**
 * Declared here so that NetworkModule compiles; its calls come with the side that uses it.
 */
interface DirectionsApi
