// Stand-in for the Mapbox common SDK (not served): the access-token setting only.
package com.mapbox.common

object MapboxOptions {
    /** The token the map's requests would carry; kept as set. */
    @JvmStatic
    var accessToken: String = ""
}
