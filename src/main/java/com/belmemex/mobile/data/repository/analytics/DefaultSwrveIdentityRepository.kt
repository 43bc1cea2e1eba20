/*
 * Sends the active user to the Swrve SDK as a user attribute and records the value sent in shared
 * preferences. identify reads the session's active user, checks the logged-in state, compares the
 * user with the stored value, and only then calls SwrveSDK.userUpdate and writes the new value.
 */
package com.belmemex.mobile.data.repository.analytics

import android.content.SharedPreferences
import com.belmemex.mobile.domain.interactor.invoke
import com.belmemex.mobile.domain.interactor.session.DetermineLoggedInState
import com.belmemex.mobile.domain.repository.SessionRepository
import com.belmemex.mobile.domain.repository.analytics.SwrveIdentityRepository
import com.swrve.sdk.SwrveSDK
import dagger.Lazy
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

/**
 * The signed-in user is sent once per user, or again when refreshProfileId asks for it; a
 * logged-out user sends nothing.
 */
class DefaultSwrveIdentityRepository @Inject constructor(
    private val determineLoggedInState: DetermineLoggedInState,
    private val sessionRepository: SessionRepository,
    private val sharedPreferences: Lazy<SharedPreferences>,
) : SwrveIdentityRepository {
    override fun identify(refreshProfileId: Boolean): Completable = Completable.fromAction {
        // takeIf calls determineLoggedInState only when a user exists. Either check failing
        // returns early, so the Completable completes without error and preferences stay
        // untouched.
        val user = sessionRepository.getActiveUser()?.takeIf { determineLoggedInState() } ?: return@fromAction
        // A missing key reads as null, which never equals a non-null user, so the first call for
        // any user always sends.
        if (refreshProfileId || sharedPreferences.get().getString(KEY_IDENTIFIED_USER, null) != user) {
            SwrveSDK.userUpdate(mapOf(ATTRIBUTE_USER_EMAIL to user))
            // This runs only after userUpdate returns, so if userUpdate throws, the Completable
            // fails and the next call tries again. apply writes to disk asynchronously.
            sharedPreferences.get().edit().putString(KEY_IDENTIFIED_USER, user).apply()
        }
    }

    private companion object {
        /**
         * Holds the last user string sent to Swrve.
         */
        const val KEY_IDENTIFIED_USER = "swrve-identified-user"
        const val ATTRIBUTE_USER_EMAIL = "userEmail"
    }
}
