package com.belmemex.mobile.location

import com.belmemex.mobile.domain.interactor.BaseUseCase
import javax.inject.Inject

/**
 * Where the user is; not in the park and no coordinates when the app doesn't know.
 */
class GetUserLocationInfo @Inject constructor(
    private val userLocationRepository: UserLocationRepository,
) : BaseUseCase<Unit, UserLocationInfo>() {
    override fun execute(params: Unit): UserLocationInfo =
        userLocationRepository.getUserLocationInfo() ?: UserLocationInfo(isInPark = false, lat = null, lng = null)

    operator fun invoke(): UserLocationInfo = execute(Unit)
}
