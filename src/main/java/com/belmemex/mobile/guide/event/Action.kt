/*
 * Requests the event detail screen sends its view model; loading an event by id is the only one.
 */
package com.belmemex.mobile.guide.event

sealed class Action {
    data class LoadEvent(val eventId: String) : Action()
}
