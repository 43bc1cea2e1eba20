/*
 * Resolves the city slug of the selected park by chaining two repository streams and taking only
 * the first emission of each. Any error becomes an empty string, including either stream
 * completing empty, which makes firstOrError fail.
 */
package com.belmemex.mobile.domain.interactor.parks

import com.belmemex.mobile.domain.interactor.SingleUseCase
import com.belmemex.mobile.domain.repository.ParkRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class GetSelectedParkCitySlug @Inject constructor(private val repository: ParkRepository) :
    SingleUseCase<Unit, String>() {

    operator fun invoke(): Single<String> {
        return execute(Unit)
    }

    public override fun execute(params: Unit): Single<String> {
        return repository.getSelectedParkId()
            .firstOrError()
            .flatMap { selectedParkId ->
                if (selectedParkId.isEmpty()) {
                    // An empty park id skips the detail lookup and gives an empty slug.
                    Single.just("")
                } else {
                    // False is passed as the second argument, and details without data or a slug
                    // map to an empty string.
                    repository.getParkDetails(selectedParkId, false)
                        .firstOrError()
                        .map { parkDetails -> parkDetails.data?.citySlug.orEmpty() }
                }
            }
            .onErrorReturnItem("")
    }
}
