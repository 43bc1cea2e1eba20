// Stand-in for the Marketing Cloud SDK's module settings (marketing service, not served here).
package com.salesforce.marketingcloud.sfmcsdk

import com.salesforce.marketingcloud.MarketingCloudConfig

class SFMCSdkModuleConfig private constructor(val pushModuleConfig: MarketingCloudConfig?) {
  class Builder {
    var pushModuleConfig: MarketingCloudConfig? = null
  }

  companion object {
    @JvmStatic
    fun build(block: Builder.() -> Unit) = SFMCSdkModuleConfig(Builder().apply(block).pushModuleConfig)
  }
}
