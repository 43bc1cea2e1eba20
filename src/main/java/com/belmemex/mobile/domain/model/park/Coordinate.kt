package com.belmemex.mobile.domain.model.park

data class Coordinate(
    val latitude: Double,
    val longitude: Double
)
