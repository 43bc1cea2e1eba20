/*
 * A PARK_STATUS user attribute holding the status value, sent to the default type-based providers.
 */
package com.belmemex.mobile.wrappers.analytics.attributes

import com.belmemex.mobile.wrappers.analytics.model.ParkStatus

class ParkStatusAttribute(status: ParkStatus) : AnalyticsUserAttribute(
    type = AnalyticsUserAttribute.Type.PARK_STATUS,
    value = status.value
)
