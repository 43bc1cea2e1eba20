// Stand-in for the Qualtrics survey SDK (survey service, not served here): keeps the project, the
// properties the app sets and the surveys shown. An intercept passes when the app has asked for a
// survey through its "showSurvey" property.
package com.qualtrics.digital

import android.content.Context

class Qualtrics private constructor() {
  val properties = Properties()
  var brandId: String? = null
    private set
  var interceptId: String? = null
    private set
  var displayCount = 0
    private set

  fun initializeProject(brandId: String, interceptId: String, context: Context) {
    this.brandId = brandId
    this.interceptId = interceptId
  }

  fun evaluateProject(callback: IQualtricsProjectEvaluationCallback) {
    val intercept = interceptId ?: return callback.run(emptyMap())
    callback.run(mapOf(intercept to TargetingResult(properties.values["showSurvey"] == "true")))
  }

  fun display(context: Context): Boolean {
    displayCount++
    return true
  }

  class Properties {
    val values = mutableMapOf<String, String>()

    fun setString(key: String, value: String) {
      values[key] = value
    }
  }

  companion object {
    private var instance = Qualtrics()

    @JvmStatic
    fun instance() = instance

    /** A new process: nothing set. */
    @JvmStatic
    fun reset() {
      instance = Qualtrics()
    }
  }
}

fun interface IQualtricsProjectEvaluationCallback {
  fun run(targetingResults: Map<String, TargetingResult>)
}

class TargetingResult(private val passed: Boolean) {
  fun passed() = passed
}
