package com.belmemex.mobile.remote.interceptors

import com.belmemex.mobile.domain.interactor.parks.GetNativeSalesChannelForCurrentPark
import com.belmemex.mobile.wrappers.reporting.TelemetryService
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

private const val TELEMETRY_RESOURCE_SALES_CHANNEL = "saleschannel"

private const val TELEMETRY_TAG_HAS_SALES_CHANNEL = "hasSaleschannel"

/**
 * Interceptor that sets the saleschannel header on network calls
 *
 * It looks for the native sales channel of the current park and, when it is not empty,
 * sets it on the saleschannel header
 */
class SalesChannelInterceptor @Inject constructor(
    private val getNativeSalesChannelForCurrentPark: GetNativeSalesChannelForCurrentPark,
    private val telemetry: TelemetryService,
) : Interceptor {

    private val headerSalesChannel = "saleschannel"

    /**
     * Intercepts the request and adds the sales channel header to it
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        // The span wraps chain.proceed too, so its timing covers the downstream call and not just
        // the header lookup.
        return telemetry.withinSpan(
            "interceptor",
            TELEMETRY_RESOURCE_SALES_CHANNEL,
        ) { span ->
            val original = chain.request()

            val builder = original.newBuilder()

            // The channel is resolved on every request, not cached in this interceptor.
            val nativeSalesChannel = getNativeSalesChannelForCurrentPark.invoke()
            val hasSalesChannel = nativeSalesChannel.isNotEmpty()

            telemetry.setTag(span, TELEMETRY_TAG_HAS_SALES_CHANNEL, hasSalesChannel)

            // An empty channel sends no header at all rather than a blank value, and the tag
            // records which case happened.
            if (hasSalesChannel) {
                // addHeader appends, so a saleschannel header already on the request stays
                // alongside this one.
                builder.addHeader(headerSalesChannel, nativeSalesChannel)
            }

            chain.proceed(builder.build())
        }
    }
}
