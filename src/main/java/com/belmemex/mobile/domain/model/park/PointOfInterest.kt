package com.belmemex.mobile.domain.model.park

/**
 * Contains the ® character, so any string compared with it must include it too.
 */
const val SHARKS_UNDERWATER_TITLE = "Sharks Underwater Grill® and Bar"
