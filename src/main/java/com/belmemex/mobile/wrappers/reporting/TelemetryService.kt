package com.belmemex.mobile.wrappers.reporting

/**
 * General interface for telemetry reporting
 */
interface TelemetryService {
  /**
   * These are shared values for operationName. The dotted names mark a narrower kind under a
   * general one, for example dataAccess.cache under dataAccess.
   */
  companion object {
    const val OPERATION_UI_INTERACTION = "ui.interaction"
    const val OPERATION_UI_LIFECYCLE = "ui.lifecycle"
    const val OPERATION_UI_VIEW_LIFETIME = "ui.viewLifetime"
    const val OPERATION_INTERCEPTOR = "interceptor"
    const val OPERATION_DATA_ACCESS = "dataAccess"
    const val OPERATION_DATA_ACCESS_CORAL = "dataAccess.coral"
    const val OPERATION_DATA_ACCESS_CACHE = "dataAccess.cache"
    const val OPERATION_LOGIC_DATAMAPPING = "logic.dataMapping"
  }

  /**
   * Starts a new span that is in the active span scope
   */
  fun createSpan(
    operationName: String,
    resourceName: String,
  ): TelemetrySpan

  /**
   * Starts a new span that is a child of [parentSpan]
   */
  fun createSpan(
    parentSpan: TelemetrySpan,
    operationName: String,
    resourceName: String,
  ): TelemetrySpan

  /**
   * Creates a span that is in the active span scope, runs a block of code assuming that as parent, and then closes it.
   */
  fun <T> withinSpan(
    operationName: String,
    resourceName: String,
    function: (TelemetrySpan) -> T,
  ): T

  /**
   * Creates a span that is a child of [parentSpan], runs a block of code assuming that as parent, and then closes it.
   */
  fun <T> withinSpan(
    parentSpan: TelemetrySpan,
    operationName: String,
    resourceName: String,
    function: (TelemetrySpan) -> T,
  ): T

  /**
   * Finishes a span
   */
  fun finish(span: TelemetrySpan?)

  /**
   * A tag set on an empty span is dropped without error. The Datadog service returns early when
   * the span wraps null.
   */
  fun setTag(
    telemetrySpan: TelemetrySpan,
    name: String,
    value: String,
  )

  fun setTag(
    telemetrySpan: TelemetrySpan,
    name: String,
    value: Boolean,
  )

  /**
   * Marks the span as failed without finishing it. The caller still finishes spans from
   * createSpan, while withinSpan finishes its own.
   */
  fun setError(
    telemetrySpan: TelemetrySpan,
    e: Throwable,
  )
}
