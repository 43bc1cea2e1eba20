// Stand-in for the Mapbox common SDK (not served): a handle that undoes a subscription.
package com.mapbox.common

fun interface Cancelable {
    fun cancel()
}
