// Stand-in for the Marketing Cloud SDK entry point (marketing service, not served here): configures
// locally, hands the one SDK instance to callers once configured, and keeps what it is given.
package com.salesforce.marketingcloud.sfmcsdk

import android.content.Context
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.sfmcsdk.components.logging.LogLevel
import com.salesforce.marketingcloud.sfmcsdk.components.logging.LogListener

class SFMCSdk private constructor(val config: SFMCSdkModuleConfig) {
  private val pushModule = config.pushModuleConfig?.let { MarketingCloudSdk(it) }
  val identity = Identity { pushModule?.registrationManager?.contactKey = it }

  /** Gives the push module, when one was configured. */
  fun mp(ready: (MarketingCloudSdk) -> Unit) {
    pushModule?.let(ready)
  }

  /** The profile id is also the push module's contact key. */
  class Identity(private val onProfileId: (String) -> Unit) {
    var profileId: String? = null
      private set
    val profileAttributes = mutableMapOf<String, String>()

    fun setProfileId(profileId: String) {
      this.profileId = profileId
      onProfileId(profileId)
    }

    fun setProfileAttributes(attributes: Map<String, String>) {
      profileAttributes.putAll(attributes)
    }

    fun setProfileAttribute(key: String, value: String) {
      profileAttributes[key] = value
    }
  }

  class InitializationStatus(val status: Int) {
    companion object {
      const val SUCCESS = 1
    }
  }

  companion object {
    private var instance: SFMCSdk? = null
    private val waiting = mutableListOf<(SFMCSdk) -> Unit>()
    var logLevel: LogLevel? = null
      private set
    var logListener: LogListener? = null
      private set

    @JvmStatic
    @Synchronized
    fun configure(context: Context, config: SFMCSdkModuleConfig, onDone: (InitializationStatus) -> Unit) {
      val sdk = SFMCSdk(config).also { instance = it }
      onDone(InitializationStatus(InitializationStatus.SUCCESS))
      waiting.toList().also { waiting.clear() }.forEach { it(sdk) }
    }

    /** Runs at once when configured, else once configure has run. */
    @JvmStatic
    @Synchronized
    fun requestSdk(ready: (SFMCSdk) -> Unit) {
      instance?.let(ready) ?: waiting.add(ready)
    }

    @JvmStatic
    fun setLogging(level: LogLevel, listener: LogListener) {
      logLevel = level
      logListener = listener
    }

    /** Drops the configured instance (a new process). */
    @JvmStatic
    @Synchronized
    fun reset() {
      instance = null
      waiting.clear()
    }
  }
}
