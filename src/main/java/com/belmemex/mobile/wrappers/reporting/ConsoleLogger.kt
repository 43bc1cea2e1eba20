/*
 * Prints log lines and recorded throwables to standard output, each formatted by buildLogMessage
 * so it carries the tag, the level and the caller's class name.
 */
package com.belmemex.mobile.wrappers.reporting

object ConsoleLogger : SWLogger() {
  override val tag: String = "Console Logger"

  override fun logInfo(
    message: String,
    caller: Any?,
  ) {
    log(message, caller, LogLevel.Info)
  }

  override fun logWarning(
    message: String,
    caller: Any?,
  ) {
    log(message, caller, LogLevel.Warning)
  }

  override fun logError(
    message: String,
    caller: Any?,
  ) {
    log(message, caller, LogLevel.Error)
  }

  private fun log(
    message: String,
    caller: Any?,
    level: LogLevel,
  ) {
    val logMessage = buildLogMessage(level, message, caller)
    println(logMessage)
  }

  override fun record(
    error: Throwable,
    caller: Any?,
  ) {
    // Only the throwable's class name is printed. For example, a null caller gives "Console Logger
    // Error: [Unknown -> IllegalStateException was thrown.]".
    val logMessage = buildLogMessage(LogLevel.Error, "${error.name()} was thrown.", caller)
    println(logMessage)
  }
}
