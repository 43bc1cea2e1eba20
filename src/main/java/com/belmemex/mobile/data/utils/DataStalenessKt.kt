/*
 * Decides whether cached data needs refreshing by comparing the current time against a
 * last-refresh timestamp stored in SharedPreferences under the caller's key. Both Flowable
 * variants emit a single item and read preferences on the io scheduler. The Single variant sets no
 * scheduler, so it runs on the subscribing thread.
 */
@file:JvmName("DataStalenessKt")

package com.belmemex.mobile.data.utils

import android.content.SharedPreferences
import dagger.Lazy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

fun determineDataStaleness(sharedPreferences: Lazy<SharedPreferences>, key: String, staleThresholdMillis: Long = DataStaleness.DEFAULT_REFRESH_DELAY): Flowable<Boolean> = Flowable.fromCallable {
    // Lazy.get defers creating the preferences until the callable runs, and a missing key reads as
    // 0, so never-refreshed data counts as stale.
    val lastRefreshDate = sharedPreferences.get().getLong(key, 0)
    // For example, with a refresh at 1,000,000 and the 600,000 default, data is stale only once
    // now exceeds 1,600,000.
    System.currentTimeMillis() > lastRefreshDate + staleThresholdMillis
}.subscribeOn(Schedulers.io())

fun determineDataStaleness(sharedPreferences: Lazy<SharedPreferences>, key: String, staleThresholdMillis: Long = DataStaleness.DEFAULT_REFRESH_DELAY, expiredThresholdMillis: Long = DataStaleness.DEFAULT_EXPIRATION): Flowable<DataStaleness> = Flowable.fromCallable {
    val lastRefreshDate = sharedPreferences.get().getLong(key, 0)
    val isStale = System.currentTimeMillis() > lastRefreshDate + staleThresholdMillis
    // With the one-hour default, the same refresh expires after 4,600,000, so data can be stale
    // yet not expired.
    val isExpired = System.currentTimeMillis() > lastRefreshDate + expiredThresholdMillis
    DataStaleness(isStale = isStale, isExpired = isExpired)
}.subscribeOn(Schedulers.io())

/**
 * Unlike the overloads above, both thresholds must be passed.
 */
fun getStaleness(sharedPreferences: Lazy<SharedPreferences>, key: String, staleThresholdMillis: Long, expiredThresholdMillis: Long): Single<DataStaleness> = Single.fromCallable {
    val lastRefreshDate = sharedPreferences.get().getLong(key, 0)
    val isStale = System.currentTimeMillis() > lastRefreshDate + staleThresholdMillis
    val isExpired = System.currentTimeMillis() > lastRefreshDate + expiredThresholdMillis
    DataStaleness(isStale = isStale, isExpired = isExpired)
}
