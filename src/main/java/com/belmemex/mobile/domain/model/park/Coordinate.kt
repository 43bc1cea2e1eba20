/*
 * A map point as a latitude/longitude pair, Java-serializable.
 */
package com.belmemex.mobile.domain.model.park

import java.io.Serializable

data class Coordinate(
    val latitude: Double,
    val longitude: Double
) : Serializable
