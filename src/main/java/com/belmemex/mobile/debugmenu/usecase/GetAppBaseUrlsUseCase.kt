/*
 * Builds the app API URL choices: fixed staging and production addresses plus the custom address
 * read from BaseUrlPrefs on each call.
 */
package com.belmemex.mobile.debugmenu.usecase

import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs
import com.belmemex.mobile.debugmenu.model.EnvironmentUrl
import com.belmemex.mobile.domain.interactor.BaseUseCase

import javax.inject.Inject

class GetAppBaseUrlsUseCase @Inject constructor(
    private val baseUrlPrefs: BaseUrlPrefs
) : BaseUseCase<Unit, EnvironmentUrl>() {

    override fun execute(params: Unit): EnvironmentUrl {
        return EnvironmentUrl(
            stagingAppUrl = "https://smq-api.parkapp.example/",
            prodAppUrl = "https://api.parkapp.example/",
            customUrl = baseUrlPrefs.appBaseUrl
        )
    }

    /**
     * Lets callers invoke it with no arguments, supplying Unit as the params.
     */
    operator fun invoke() = execute(Unit)
}
