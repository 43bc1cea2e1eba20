/*
 * OkHttp interceptor that copies each request, sets three identifying headers and passes the copy
 * on.
 */
package com.belmemex.mobile.remote.interceptors

import android.content.Context
import com.belmemex.mobile.BuildConfig
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the park API which app and version is calling.
 */
class AppVersionInterceptor @Inject constructor(
    @ApplicationContext private val context: Context
) : Interceptor {

    /**
     * header replaces any earlier value with the same name, so each of these headers appears
     * exactly once.
     */
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder()
            .header("app-platform", "android")
            .header("app-id", context.packageName)
            .header("app-version", BuildConfig.VERSION_NAME)
            .build()
    )
}
