package com.belmemex.mobile.remote.interceptors

import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs
import com.belmemex.mobile.wrappers.reporting.SWLogger
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Marks requests as test traffic while the debug menu points the app at the QA park API.
 */
class QAHeadersInterceptor @Inject constructor(
    private val baseUrlPrefs: BaseUrlPrefs,
    private val swLogger: SWLogger
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!baseUrlPrefs.isAppBaseUrlQA()) return chain.proceed(request)
        swLogger.logInfo("QA request: ${request.url}", this)
        return chain.proceed(request.newBuilder().header("x-qa-request", "true").build())
    }
}
