/*
 * Pairs one fixed web view address, stored as smqAppUrl, with the custom web view address read
 * from BaseUrlPrefs on each call.
 */
package com.belmemex.mobile.debugmenu.usecase

import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs
import com.belmemex.mobile.debugmenu.model.WebUrl
import com.belmemex.mobile.domain.interactor.BaseUseCase

import javax.inject.Inject

class GetWebViewUrlsUseCase @Inject constructor(
    private val baseUrlPrefs: BaseUrlPrefs
) : BaseUseCase<Unit, WebUrl>() {

    override fun execute(params: Unit): WebUrl = WebUrl(
        smqAppUrl = "https://park.example/tampa/",
        customUrl = baseUrlPrefs.webViewUrl
    )

    /**
     * Supplies Unit so callers pass nothing.
     */
    operator fun invoke() = execute(Unit)
}
