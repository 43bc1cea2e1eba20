// Stand-in for the Marketing Cloud SDK's log levels (marketing service, not served here).
package com.salesforce.marketingcloud.sfmcsdk.components.logging

enum class LogLevel { DEBUG }
