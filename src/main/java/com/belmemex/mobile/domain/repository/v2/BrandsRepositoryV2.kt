/*
 * Declares one brand lookup that emits a single Result-wrapped V2BrandDetails and takes a
 * forceRefresh flag.
 */
package com.belmemex.mobile.domain.repository.v2

import com.belmemex.mobile.domain.model.v2.V2BrandDetails
import io.reactivex.rxjava3.core.Single
import kotlin.Result

interface BrandsRepositoryV2 {
    fun getBrand(forceRefresh: Boolean): Single<Result<V2BrandDetails>>
}
