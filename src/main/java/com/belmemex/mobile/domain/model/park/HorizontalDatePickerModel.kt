/*
 * Wraps one mutable zoned date-time as an Equatable item for a horizontal date picker.
 */
package com.belmemex.mobile.domain.model.park

import com.belmemex.mobile.util.Equatable
import java.time.ZonedDateTime

data class HorizontalDatePickerModel(
    var date: ZonedDateTime
) : Equatable
