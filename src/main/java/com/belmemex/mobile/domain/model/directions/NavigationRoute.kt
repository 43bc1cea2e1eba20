/*
 * A route held only as its list of coordinates.
 */
package com.belmemex.mobile.domain.model.directions

import com.belmemex.mobile.domain.model.park.Coordinate

data class NavigationRoute(val routeCoordinates: List<Coordinate>)
