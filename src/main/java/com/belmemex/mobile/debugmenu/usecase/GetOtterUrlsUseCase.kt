/*
 * Builds the Otter CDN address choices: fixed smq, staging and production hosts plus the custom
 * host from BaseUrlPrefs.
 */
package com.belmemex.mobile.debugmenu.usecase

import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs
import com.belmemex.mobile.debugmenu.model.EnvironmentUrl
import com.belmemex.mobile.domain.interactor.BaseUseCase

import javax.inject.Inject

class GetOtterUrlsUseCase @Inject constructor(
    private val baseUrlPrefs: BaseUrlPrefs
) : BaseUseCase<Unit, EnvironmentUrl>() {

    override fun execute(params: Unit): EnvironmentUrl {
        // The custom value is read on every call, so the result reflects BaseUrlPrefs at that
        // moment.
        val customUrl = baseUrlPrefs.otterUrl
        return EnvironmentUrl(
            smqAppUrl = "https://cdn-smq.parkapp.example",
            stagingAppUrl = "https://cdn-staging.parkapp.example",
            prodAppUrl = "https://cdn.parkapp.example",
            customUrl = customUrl
        )
    }

    operator fun invoke() = execute(Unit)
}
