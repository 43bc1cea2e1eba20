/*
 * Exposes the brand details lookup as a single-shot use case whose only input is the force-reload
 * flag, passed straight to the repository, with the details wrapped in a Result.
 */
package com.belmemex.mobile.domain.interactor.parks

import com.belmemex.mobile.domain.interactor.SingleUseCase
import com.belmemex.mobile.domain.model.v2.V2BrandDetails
import com.belmemex.mobile.domain.repository.v2.BrandsRepositoryV2
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class GetBrandDetails @Inject constructor(private val repository: BrandsRepositoryV2) :
    SingleUseCase<Boolean, Result<V2BrandDetails>>() {

    override fun execute(forceReload: Boolean): Single<Result<V2BrandDetails>> {
        return repository.getBrand(forceReload)
    }
}
