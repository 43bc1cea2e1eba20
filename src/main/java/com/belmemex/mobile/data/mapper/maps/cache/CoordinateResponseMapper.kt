package com.belmemex.mobile.data.mapper.maps.cache

import com.belmemex.mobile.cache.room.model.park.CoordinateEntity
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.remote.model.park.CoordinateRemote
import javax.inject.Inject

class CoordinateResponseMapper @Inject constructor() : Mapper<CoordinateRemote, CoordinateEntity>() {
    override fun map(t: CoordinateRemote): CoordinateEntity =
        CoordinateEntity(latitude = t.latitude.toFloat(), longitude = t.longitude.toFloat())
}
