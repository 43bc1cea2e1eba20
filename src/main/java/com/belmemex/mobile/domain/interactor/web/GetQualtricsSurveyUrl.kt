package com.belmemex.mobile.domain.interactor.web

import com.belmemex.mobile.domain.interactor.SingleUseCase
import com.belmemex.mobile.domain.interactor.invoke
import com.belmemex.mobile.domain.interactor.parks.GetParkDetails
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId
import com.belmemex.mobile.domain.model.park.ParkDetails
import io.reactivex.rxjava3.core.Single
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import javax.inject.Inject

/**
 * The visitor survey's address for the selected park: the survey page with the park's id and name
 * as query parameters, so answers are told apart by park. "" when no park is selected or its
 * details can't be had.
 */
class GetQualtricsSurveyUrl @Inject constructor(
    private val getSelectedParkId: GetSelectedParkId,
    private val getParkDetails: GetParkDetails,
) : SingleUseCase<Unit, String>() {

    operator fun invoke(): Single<String> = execute(Unit)

    override fun execute(params: Unit): Single<String> =
        getSelectedParkId()
            .firstOrError()
            .flatMap { parkId ->
                if (parkId.isEmpty()) {
                    Single.just("")
                } else {
                    getParkDetails(parkId)
                        .firstOrError()
                        .map { parkDetails -> parkDetails.data?.let(::buildUrl).orEmpty() }
                }
            }
            .onErrorReturnItem("")

    private fun buildUrl(park: ParkDetails): String =
        "$SURVEY_URL?parkId=${encode(park.parkId)}&parkName=${encode(park.parkName)}"

    private fun encode(value: String) = URLEncoder.encode(value, StandardCharsets.UTF_8)

    companion object {
        const val SURVEY_URL = "https://survey.themepark.example/visit"
    }
}
