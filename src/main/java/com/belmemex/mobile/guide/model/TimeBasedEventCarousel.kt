package com.belmemex.mobile.guide.model

import com.belmemex.mobile.domain.model.park.ParkEvent

/** The events of one time window (today, the next thirty days) for a carousel. */
data class TimeBasedEventCarousel(val events: List<ParkEvent>)
