/*
 * OkHttp interceptor that handles each request inside a telemetry span. It reads the stored JWT,
 * adds Authorization (and Cookie when one is stored), sends the request, feeds the response's Date
 * header to SecureAuthCrypto, and handles a 401. Without a token the request goes out unchanged
 * and a 401 passes through untouched.
 */
package com.belmemex.mobile.remote.interceptors

import com.belmemex.mobile.crypto.SecureAuthCrypto
import com.belmemex.mobile.domain.repository.SessionRepository
import com.belmemex.mobile.launcher.Launcher
import com.belmemex.mobile.wrappers.reporting.SWLogger
import com.belmemex.mobile.wrappers.reporting.TelemetryService
import javax.inject.Inject
import javax.inject.Named
import okhttp3.Interceptor
import okhttp3.Response

private const val TELEMETRY_RESOURCE_AUTHORIZATION = "authorization"

private const val TELEMETRY_TAG_HAS_TOKEN = "hasToken"

/**
 * Sends the signed-in user's token and session cookie, measures the clock drift from the back
 * end's Date header, and signs the user out to the login screen when the back end refuses the
 * token.
 */
class AuthorizationInterceptor @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val swLogger: SWLogger,
    private val secureAuthCrypto: SecureAuthCrypto,
    private val telemetry: TelemetryService,
    @param:Named("Login") private val launcher: Launcher,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        telemetry.withinSpan(TelemetryService.OPERATION_INTERCEPTOR, TELEMETRY_RESOURCE_AUTHORIZATION) { span ->
            val builder = chain.request().newBuilder()
            // Read on every request, so signing in or out takes effect on the next call.
            val token = sessionRepository.retrieveJwt()
            telemetry.setTag(span, TELEMETRY_TAG_HAS_TOKEN, token != null)
            if (token != null) {
                builder.header("Authorization", "Bearer $token")
                // The cookie is sent only together with a token; a stored cookie alone is never
                // attached.
                sessionRepository.retrieveStoredCookie()?.let { builder.header("Cookie", it) }
            }

            val response = chain.proceed(builder.build())
            // Drift is updated from every response that has a Date header, the 401 response
            // included.
            response.headers.getDate("Date")?.let { secureAuthCrypto.updateDrift(it.toInstant()) }
            // Only a refused token signs the user out; the response is still returned to the
            // caller after logout and the login launch.
            if (response.code == 401 && token != null) {
                swLogger.logWarning("The token was refused; signing out", this)
                sessionRepository.logout()
                launcher.launch()
            }
            response
        }
}
