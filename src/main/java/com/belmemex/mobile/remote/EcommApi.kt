/*
 * Retrofit calls for annual passes, the cart and a park's catalog; each Single emits one decoded
 * body.
 */
package com.belmemex.mobile.remote

import com.belmemex.mobile.remote.model.ecomm.AnnualPassRemote
import com.belmemex.mobile.remote.model.ecomm.CartResponse
import com.belmemex.mobile.remote.model.ecomm.ParkCatalogItemRemote
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Passes and cart answer for the user whose token the authorization interceptor sends.
 */
interface EcommApi {
    /**
     * Passes are requested by email, which is sent URL-encoded in the query string.
     */
    @GET("v1/ecomm/passes")
    fun getAnnualPasses(@Query("email") email: String): Single<List<AnnualPassRemote>>

    @GET("v1/ecomm/cart")
    fun getCart(): Single<CartResponse>

    @GET("v1/ecomm/park/{parkId}/catalog")
    fun getParkCatalog(@Path("parkId") parkId: String): Single<List<ParkCatalogItemRemote>>
}
