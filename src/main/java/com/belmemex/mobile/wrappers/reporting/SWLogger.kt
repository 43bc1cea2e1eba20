/*
 * Defines the logging contract: the three level methods and record must be implemented, while the
 * attribute and trace hooks default to empty bodies. buildLogMessage gives every subclass one line
 * format built from its overridden tag.
 */
package com.belmemex.mobile.wrappers.reporting

abstract class SWLogger {
  sealed class LogLevel {
    object Info : LogLevel()

    object Warning : LogLevel()

    object Error : LogLevel()

    override fun toString(): String = this::class.simpleName ?: super.toString()
  }

  abstract fun logInfo(
    message: String,
    caller: Any? = null,
  )

  abstract fun logWarning(
    message: String,
    caller: Any? = null,
  )

  abstract fun logError(
    message: String,
    caller: Any? = null,
  )

  abstract fun record(
    error: Throwable,
    caller: Any? = null,
  )

  open fun addAttribute(
    key: String,
    value: Any,
  ) {}

  open fun removeAttribute(key: String) {}

  open fun traceAction(actionName: String, action: () -> Unit) {
  }

  open val tag: String = "SWLogger"

  /**
   * For example, tag "Datadog Logger", level Warning, a null caller and message "x" give "Datadog
   * Logger Warning: [Unknown -> x]".
   */
  protected fun buildLogMessage(
    level: LogLevel,
    message: String,
    caller: Any?,
  ) = "$tag $level: [${caller.name()} -> $message]"

  protected fun Any?.name() = this?.javaClass?.simpleName ?: "Unknown"
}
