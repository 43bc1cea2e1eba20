/*
 * Use case that passes a park id straight to the e-commerce repository's catalog request, with no
 * filtering or mapping.
 */
package com.belmemex.mobile.domain.interactor.ecomm

import com.belmemex.mobile.domain.interactor.SingleUseCase
import com.belmemex.mobile.domain.model.ecomm.ParkCatalogItem
import com.belmemex.mobile.domain.repository.EcommRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/** The catalogs of a park's web shop. */
class GetParkCatalog @Inject constructor(
    private val ecommRepository: EcommRepository,
) : SingleUseCase<GetParkCatalog.Params, List<ParkCatalogItem>>() {

    data class Params(val parkId: String)

    /**
     * Repository errors reach the subscriber unchanged.
     */
    override fun execute(params: Params): Single<List<ParkCatalogItem>> =
        ecommRepository.getParkCatalog(params.parkId)
}
