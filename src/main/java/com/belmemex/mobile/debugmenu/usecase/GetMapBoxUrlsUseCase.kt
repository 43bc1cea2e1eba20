/*
 * Pairs a fixed Mapbox directions address with the custom Mapbox address read from BaseUrlPrefs on
 * each call.
 */
package com.belmemex.mobile.debugmenu.usecase

import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs
import com.belmemex.mobile.debugmenu.model.WebUrl
import com.belmemex.mobile.domain.interactor.BaseUseCase

import javax.inject.Inject

class GetMapBoxUrlsUseCase @Inject constructor(
    private val baseUrlPrefs: BaseUrlPrefs
) : BaseUseCase<Unit, WebUrl>() {

    override fun execute(params: Unit): WebUrl {
        // Only smqAppUrl and customUrl are passed; other WebUrl fields keep whatever defaults they
        // have.
        return WebUrl(
            smqAppUrl = "https://api.mapbox.com/directions/v5/",
            customUrl = baseUrlPrefs.mapBoxUrl
        )
    }

    operator fun invoke() = execute(Unit)
}
