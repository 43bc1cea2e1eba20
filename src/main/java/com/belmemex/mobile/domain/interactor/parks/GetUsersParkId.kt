/*
 * Returns the user's park id synchronously, falling back to the brand's first park when the park
 * repository throws.
 */
package com.belmemex.mobile.domain.interactor.parks

import com.belmemex.mobile.domain.common.unwrap
import com.belmemex.mobile.domain.interactor.BaseUseCase
import com.belmemex.mobile.domain.model.v2.ParkId
import com.belmemex.mobile.domain.repository.ParkRepository
import com.belmemex.mobile.domain.repository.v2.BrandsRepositoryV2
import javax.inject.Inject

class GetUsersParkId @Inject constructor(
    private val parkRepository: ParkRepository,
    private val brandRepository: BrandsRepositoryV2,
) : BaseUseCase<Unit, ParkId>() {
    operator fun invoke(): ParkId = execute(Unit)

    /**
     * Any exception from getUsersParkId triggers the fallback. It reads the brand without forcing
     * a reload and takes parks.first(), which throws NoSuchElementException if the brand lists no
     * parks.
     */
    override fun execute(params: Unit): ParkId = parkRepository.runCatching { getUsersParkId() }
        .getOrElse { brandRepository.getBrand(false).unwrap().parks.first().id }

}
