package com.belmemex.mobile.remote.v2

import com.belmemex.mobile.remote.model.brands.BrandDetailsResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface BrandsApi {
    /**
     * The brand with the index of its parks. A null cacheControl sends no Cache-Control header.
     */
    @GET("v2/brands/{brandId}")
    fun getBrandDetails(
        @Path("brandId") brandId: String,
        @Header("Cache-Control") cacheControl: String?
    ): Single<Response<BrandDetailsResponse>>
}
