/*
 * Provides a TelemetryService that records nothing: every created span is TelemetrySpan(null), and
 * each withinSpan block runs once with that empty span. The block's result is returned and its
 * exceptions propagate unchanged. It can be injected wherever a TelemetryService is expected and
 * behaves like DatadogTelemetryService with its feature flag off.
 */
package com.belmemex.mobile.wrappers.reporting

/**
 * Telemetry service that does nothing
 */
class EmptyTelemetryService : TelemetryService {
  override fun createSpan(
    operationName: String,
    resourceName: String,
  ): TelemetrySpan = TelemetrySpan(null)

  override fun createSpan(
    parentSpan: TelemetrySpan,
    operationName: String,
    resourceName: String,
  ): TelemetrySpan = TelemetrySpan(null)

  override fun <T> withinSpan(
    operationName: String,
    resourceName: String,
    function: (TelemetrySpan) -> T,
  ): T = function.invoke(TelemetrySpan(null))

  override fun <T> withinSpan(
    parentSpan: TelemetrySpan,
    operationName: String,
    resourceName: String,
    function: (TelemetrySpan) -> T,
  ): T = function.invoke(TelemetrySpan(null))

  override fun finish(span: TelemetrySpan?) {
    // No-op
  }

  override fun setTag(
    telemetrySpan: TelemetrySpan,
    name: String,
    value: String,
  ) {
    // No-op
  }

  override fun setTag(
    telemetrySpan: TelemetrySpan,
    name: String,
    value: Boolean,
  ) {
    // No-op
  }

  override fun setError(
    telemetrySpan: TelemetrySpan,
    e: Throwable,
  ) {
    // No-op
  }
}
