package com.belmemex.mobile.domain.repository.analytics

/**
 * The id analytics and feature flags know this install by.
 */
interface UserRepository {
    fun getUniqueUserId(): String
}
