/*
 * Implements TelemetryService on the OpenTracing global tracer. Every span-creating method first
 * checks TelemetryFeatureFlag; when the flag is off it yields TelemetrySpan(null) and still runs
 * blocks, so callers need no checks of their own. createSpan returns a started span that the
 * caller must later pass to finish, while withinSpan starts, activates, finishes and closes its
 * span around the block. The tag and error methods return early on a null span, so they accept the
 * disabled-flag result.
 */
package com.belmemex.mobile.wrappers.reporting

import com.datadog.android.trace.setError
import com.datadog.opentracing.DDSpan
import com.belmemex.mobile.wrappers.flags.impl.bool.TelemetryFeatureFlag
import io.opentracing.util.GlobalTracer
import javax.inject.Inject

/**
 * Datadog implementation of TelemetryService
 */
class DatadogTelemetryService
  @Inject
  constructor(private val telemetryFeatureFlag: TelemetryFeatureFlag) : TelemetryService {
    // Wraps the tracer's currently active span, which is null when no scope is active. With the
    // flag off it returns an empty wrapper.
    private fun getActiveSpan(): TelemetrySpan =
      if (telemetryFeatureFlag.isEnabled()) {
        TelemetrySpan(GlobalTracer.get().activeSpan())
      } else {
        TelemetrySpan(null)
      }

    override fun createSpan(
      operationName: String,
      resourceName: String,
    ): TelemetrySpan {
      if (!telemetryFeatureFlag.isEnabled()) {
        return TelemetrySpan(null)
      }
      return createSpan(getActiveSpan(), operationName, resourceName)
    }

    override fun createSpan(
      parentSpan: TelemetrySpan,
      operationName: String,
      resourceName: String,
    ): TelemetrySpan {
      if (!telemetryFeatureFlag.isEnabled()) {
        return TelemetrySpan(null)
      }
      val spanBuilder =
        GlobalTracer
          .get()
          .buildSpan(operationName)

      // With a null parent the builder is left as is, so the tracer's default parent choice
      // applies.
      parentSpan.span?.let {
        spanBuilder.asChildOf(it)
      }
      val span = spanBuilder.start()
      // setResourceName exists only on DDSpan, so other Span types keep their default resource
      // name.
      if (span is DDSpan) {
        span.setResourceName(resourceName)
      }
      return TelemetrySpan(span)
    }

    override fun <T> withinSpan(
      operationName: String,
      resourceName: String,
      function: (TelemetrySpan) -> T,
    ): T {
      if (!telemetryFeatureFlag.isEnabled()) {
        return function.invoke(TelemetrySpan(null))
      }
      val activeSpan = getActiveSpan().span
      val tracer = GlobalTracer.get()

      val span =
        tracer
          .buildSpan(operationName)
          .asChildOf(activeSpan)
          .start()

      // While the block runs, activation makes this span the one that getActiveSpan and nested
      // createSpan or withinSpan calls see as active.
      val scope = tracer.activateSpan(span)

      try {
        if (span is DDSpan) {
          span.setResourceName(resourceName)
        }
        return function.invoke(TelemetrySpan(span))
      } catch (t: Throwable) {
        span.setError(t)
        throw t
      } finally {
        span.finish()
        scope?.close()
      }
    }

    override fun <T> withinSpan(
      parentSpan: TelemetrySpan,
      operationName: String,
      resourceName: String,
      function: (TelemetrySpan) -> T,
    ): T {
      if (!telemetryFeatureFlag.isEnabled()) {
        return function.invoke(TelemetrySpan(null))
      }
      // Unlike the overload above, the parent is the given span rather than the tracer's active
      // one. The new span is still activated for the block.
      val activeSpan = parentSpan.span
      val tracer = GlobalTracer.get()

      val span =
        tracer
          .buildSpan(operationName)
          .asChildOf(activeSpan)
          .start()

      val scope = tracer.activateSpan(span)

      return try {
        if (span is DDSpan) {
          span.setResourceName(resourceName)
        }
        function.invoke(TelemetrySpan(span))
      } catch (t: Throwable) {
        span.setError(t)
        throw t
      } finally {
        span.finish()
        scope?.close()
      }
    }

    override fun finish(span: TelemetrySpan?) {
      // Does nothing for a null wrapper or a null inner span. Only spans from createSpan need
      // this, since withinSpan finishes its own.
      span?.span?.finish()
    }

    override fun setTag(
      telemetrySpan: TelemetrySpan,
      name: String,
      value: String,
    ) {
      if (telemetrySpan.span == null) {
        return
      }
      telemetrySpan.span.setTag(name, value)
    }

    override fun setTag(
      telemetrySpan: TelemetrySpan,
      name: String,
      value: Boolean,
    ) {
      if (telemetrySpan.span == null) {
        return
      }

      telemetrySpan.span.setTag(name, value)
    }

    override fun setError(
      telemetrySpan: TelemetrySpan,
      e: Throwable,
    ) {
      if (telemetrySpan.span == null) {
        return
      }

      telemetrySpan.span.setError(e)
    }
  }
