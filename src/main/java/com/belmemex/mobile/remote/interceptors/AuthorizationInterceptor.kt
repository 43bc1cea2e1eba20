package com.belmemex.mobile.remote.interceptors

import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Declared here so that NetworkModule compiles; the session side gives it its constructor
 * (SessionRepository, SWLogger, SecureAuthCrypto, TelemetryService, Launcher) and its headers.
 * Until then it passes requests on unchanged.
 */
class AuthorizationInterceptor @Inject constructor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
