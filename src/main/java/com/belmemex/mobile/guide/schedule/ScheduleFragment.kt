package com.belmemex.mobile.guide.schedule

/**
 * Renders e.g. "Friday, Jun 7".
 */
private const val DATE_FORMAT = "EEEE, MMM d"
/**
 * Renders e.g. "9:05 AM".
 */
private const val TIME_FORMAT = "h:mm a"
