package com.belmemex.mobile.wrappers.reporting

import io.opentracing.Span

/**
 * Wrapper around OpenTracing's Span
 */
data class TelemetrySpan(val span: Span?)
