package com.belmemex.mobile.data.repository.analytics

import android.content.SharedPreferences
import com.belmemex.mobile.domain.repository.analytics.UserRepository
import dagger.Lazy
import java.util.UUID
import javax.inject.Inject

/**
 * Made once per install and kept in preferences, so the id stays the same across launches.
 */
class DefaultUserRepository @Inject constructor(
    private val sharedPreferences: Lazy<SharedPreferences>
) : UserRepository {

    @Synchronized
    override fun getUniqueUserId(): String {
        val preferences = sharedPreferences.get()
        return preferences.getString(KEY_UNIQUE_USER_ID, null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString(KEY_UNIQUE_USER_ID, it).commit() }
    }

    private companion object {
        const val KEY_UNIQUE_USER_ID = "unique-user-id"
    }
}
