/*
 * Boolean flag read under the key below; as a sealed subclass, reflection listing finds it.
 */
package com.belmemex.mobile.wrappers.flags.impl.bool

import javax.inject.Inject

/** Feature flag for telemetry `datadog_telemetry` */
class TelemetryFeatureFlag @Inject constructor() : BooleanFeatureFlag() {

    override val featureKey: String
        get() = "datadog_telemetry"
}
