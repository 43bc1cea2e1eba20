/*
 * Builds the web app address choices: fixed dev, staging and production addresses sharing one
 * path, plus the custom address from BaseUrlPrefs read on each call.
 */
package com.belmemex.mobile.debugmenu.usecase

import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs
import com.belmemex.mobile.debugmenu.model.EnvironmentUrl
import com.belmemex.mobile.domain.interactor.BaseUseCase

import javax.inject.Inject

class GetWebUrlsUseCase @Inject constructor(
    private val baseUrlPrefs: BaseUrlPrefs
) : BaseUseCase<Unit, EnvironmentUrl>() {

    override fun execute(params: Unit): EnvironmentUrl {
        return EnvironmentUrl(
            devAppUrl = "https://test-app.parkapp.example/m/",
            stagingAppUrl = "https://smq-app.parkapp.example/m/",
            prodAppUrl = "https://app.parkapp.example/m/",
            customUrl = baseUrlPrefs.webUrl
        )
    }

    /**
     * Lets the view model call it without passing Unit.
     */
    operator fun invoke() = execute(Unit)
}
