package com.belmemex.mobile.domain.model.park

import java.io.Serializable
import java.time.LocalDateTime
import java.time.ZoneId

data class ShowAvailability(
    val showTimes: List<ShowTime>
) : Serializable {

    /**
     * Shows that have not started yet, at the current time in the given zone (the device's zone
     * when null), in start order.
     */
    fun getRemainingShows(zoneId: ZoneId?): List<ShowTime> {
        val now = LocalDateTime.now(zoneId ?: ZoneId.systemDefault())
        return showTimes.filter { it.startTime.isAfter(now) }.sortedBy { it.startTime }
    }

    /**
     * The next show to start, or the day's last show once all have started; null without shows.
     */
    fun getNextOrLastShow(zoneId: ZoneId?): ShowTime? =
        getRemainingShows(zoneId).firstOrNull() ?: showTimes.maxByOrNull { it.startTime }
}
