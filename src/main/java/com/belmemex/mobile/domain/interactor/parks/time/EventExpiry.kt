package com.belmemex.mobile.domain.interactor.parks.time

import java.time.ZonedDateTime

/**
 * True once 15 minutes past this time have elapsed, the same window after which a schedule item
 * counts as started.
 */
fun ZonedDateTime.isWithinEventExpiry(): Boolean = ZonedDateTime.now(zone) >= plusMinutes(15)
