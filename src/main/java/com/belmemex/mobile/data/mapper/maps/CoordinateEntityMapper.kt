package com.belmemex.mobile.data.mapper.maps

import com.belmemex.mobile.cache.room.model.park.CoordinateEntity
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.model.park.Coordinate
import javax.inject.Inject

class CoordinateEntityMapper @Inject constructor() : Mapper<CoordinateEntity, Coordinate>() {
    override fun map(t: CoordinateEntity): Coordinate =
        Coordinate(latitude = t.latitude.toDouble(), longitude = t.longitude.toDouble())
}
