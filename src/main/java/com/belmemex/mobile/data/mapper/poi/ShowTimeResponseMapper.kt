package com.belmemex.mobile.data.mapper.poi

import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.model.park.ShowTime
import com.belmemex.mobile.remote.model.park.ShowTimeResponse
import java.time.LocalDateTime
import javax.inject.Inject

class ShowTimeResponseMapper @Inject constructor() : Mapper<ShowTimeResponse, ShowTime>() {
    /**
     * Throws when either time is missing or not an ISO local date-time.
     */
    override fun map(t: ShowTimeResponse): ShowTime =
        ShowTime(
            startTime = LocalDateTime.parse(t.startTime!!),
            endTime = LocalDateTime.parse(t.endTime!!)
        )
}
