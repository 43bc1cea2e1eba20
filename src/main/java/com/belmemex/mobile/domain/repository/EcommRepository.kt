package com.belmemex.mobile.domain.repository

import com.belmemex.mobile.domain.model.ecomm.AnnualPass
import com.belmemex.mobile.domain.model.ecomm.ParkCatalogItem
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.Optional

interface EcommRepository {
    fun getAnnualPasses(email: String, forceRefresh: Boolean): Flowable<List<AnnualPass>>

    /**
     * Emits the last known cart count and every count that refreshCart fetches after it.
     */
    fun streamCartItemCount(): Observable<Optional<Int>>

    fun refreshCart()

    fun clear()

    fun getParkCatalog(parkId: String): Single<List<ParkCatalogItem>>
}
