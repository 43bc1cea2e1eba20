/*
 * Builds the BridgeContext that is handed to web content. It zips the selected park id, JWT, user
 * location, client private key PEM and clock drift, and each of these is read only when the Single
 * is subscribed. Inside the zipper, empty token and key strings become null and the park id is
 * uppercased. The brand slug and the feature-flag user are computed there too, so getUniqueUserId
 * and getActiveUser run only after all five sources have emitted.
 */
package com.belmemex.mobile.data.repository.web

import com.belmemex.mobile.crypto.SecureAuthCrypto
import com.belmemex.mobile.domain.interactor.analytics.GetUniqueUserId
import com.belmemex.mobile.domain.interactor.invoke
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId
import com.belmemex.mobile.domain.interactor.session.GetActiveUser
import com.belmemex.mobile.domain.interactor.session.RetrieveJwt
import com.belmemex.mobile.domain.model.web.BridgeContext
import com.belmemex.mobile.domain.model.web.FeatureFlagUser
import com.belmemex.mobile.domain.repository.web.BridgeContextRepository
import com.belmemex.mobile.location.GetUserLocationInfo
import com.belmemex.mobile.wrappers.analytics.AnalyticsProvider
import com.belmemex.mobile.wrappers.analytics.AnalyticsSender
import io.reactivex.rxjava3.core.Single
import java.util.Locale
import javax.inject.Inject

class DefaultBridgeContextRepository @Inject constructor(
    private val retrieveJwt: RetrieveJwt,
    private val getSelectedParkId: GetSelectedParkId,
    private val getUniqueUserId: GetUniqueUserId,
    private val getActiveUser: GetActiveUser,
    private val analyticsSender: AnalyticsSender,
    private val getUserLocationInfo: GetUserLocationInfo,
    private val secureAuthCrypto: SecureAuthCrypto,
) : BridgeContextRepository {

    /**
     * Single.zip waits for all five sources, and an error from any of them fails the whole context
     * except the park id. That source takes only its first emission, and an error falls back to
     * "", giving an empty parkId.
     */
    override fun getBridgeContext(): Single<BridgeContext> =
        Single.zip(
            getSelectedParkId()
                .firstOrError()
                .onErrorReturnItem(""),
            Single.fromCallable { retrieveJwt() ?: "" },
            Single.fromCallable { getUserLocationInfo() },
            Single.fromCallable {
                // A missing key is mapped to "" because a null returned from fromCallable would
                // fail the zip with an error; the zipper turns "" back into null.
                secureAuthCrypto.clientPrivateKeyPem ?: ""
            },
            Single.fromCallable { secureAuthCrypto.drift.seconds.toInt() },
        ) { parkId, token, userLocationInfo, clientPrivateKeyPem, timeDrift ->
            BridgeContext(
                token = token.ifEmpty { null },
                driftInSeconds = timeDrift,
                clientPrivateKeyPem = clientPrivateKeyPem.ifEmpty { null },
                brand = buildBrandString(),
                parkId = parkId.uppercase(),
                featureFlagUser = buildFeatureFlagUser(uniqueUserId = getUniqueUserId()),
                isInPark = userLocationInfo.isInPark,
                lat = userLocationInfo.lat,
                lng = userLocationInfo.lng,
            )
        }

    /**
     * Always yields "tidewater-parks": Locale.US keeps the lowercasing independent of the device
     * locale, and then each space becomes a hyphen.
     */
    private fun buildBrandString(): String =
        "Tidewater Parks"
            .lowercase(Locale.US)
            .replace(" ", "-")

    private fun buildFeatureFlagUser(uniqueUserId: String): FeatureFlagUser {
        // The userEmail entry falls back to "" when there is no active user, and it and platform
        // are appended after the Optimizely analytics attributes.
        return FeatureFlagUser(
            id = uniqueUserId,
            custom = analyticsSender.getUserAttributesFor(AnalyticsProvider.OPTIMIZELY) + Pair("userEmail", getActiveUser() ?: "") + Pair("platform", "Android")
        )
    }
}
