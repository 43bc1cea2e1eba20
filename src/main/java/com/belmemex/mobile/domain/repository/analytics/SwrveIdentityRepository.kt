package com.belmemex.mobile.domain.repository.analytics

import io.reactivex.rxjava3.core.Completable

/**
 * Tells the engagement service who the signed-in user is.
 */
interface SwrveIdentityRepository {
    fun identify(refreshProfileId: Boolean): Completable
}
