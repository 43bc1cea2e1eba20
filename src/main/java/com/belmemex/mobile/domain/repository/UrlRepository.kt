package com.belmemex.mobile.domain.repository

import com.belmemex.mobile.domain.model.park.PointOfInterest

interface UrlRepository {
    /**
     * The mobile food ordering page of a dining POI.
     */
    fun getMFOUrl(pointOfInterest: PointOfInterest): String
}
