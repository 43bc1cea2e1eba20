/*
 * Serves annual passes and park catalog items from the shop API and tracks the cart's item count.
 * Passes are cached in memory per e-mail. The count lives in a BehaviorSubject that refreshCart
 * feeds and clear resets, so a new subscriber gets the latest value at once.
 */
package com.belmemex.mobile.data.repository

import com.belmemex.mobile.domain.model.ecomm.AnnualPass
import com.belmemex.mobile.domain.model.ecomm.ParkCatalogItem
import com.belmemex.mobile.domain.repository.EcommRepository
import com.belmemex.mobile.remote.EcommApi
import com.belmemex.mobile.util.AnnualPassStatus
import com.belmemex.mobile.wrappers.reporting.SWLogger
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.Optional
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Passes are kept per user until a forced refresh or log-out; the cart count is streamed.
 */
@Singleton
class DefaultEcommRepository @Inject constructor(
    private val ecommApi: EcommApi,
    private val swLogger: SWLogger,
) : EcommRepository {
    /**
     * Every access locks on the map itself.
     */
    private val passesByUser = mutableMapOf<String, List<AnnualPass>>()
    /**
     * Starts empty; clear sets it back to empty.
     */
    private val cartItemCount = BehaviorSubject.createDefault(Optional.empty<Int>())

    override fun getAnnualPasses(email: String, forceRefresh: Boolean): Flowable<List<AnnualPass>> {
        val cached = synchronized(passesByUser) { passesByUser[email] }
        // A cached list, even an empty one, answers without a network call unless forceRefresh is
        // set.
        if (cached != null && !forceRefresh) return Flowable.just(cached)
        // A pass with no status gets UNKNOWN. The cache is written only on success, so a failed
        // fetch leaves the old entry in place.
        return ecommApi.getAnnualPasses(email)
            .map { passes -> passes.map { AnnualPass(it.id, it.name, it.status ?: AnnualPassStatus.UNKNOWN) } }
            .doOnSuccess { synchronized(passesByUser) { passesByUser[email] = it } }
            .toFlowable()
    }

    /**
     * hide() keeps callers from casting back to the subject and pushing values.
     */
    override fun streamCartItemCount(): Observable<Optional<Int>> = cartItemCount.hide()

    /**
     * Blocks the calling thread on the request; items with quantities 2 and 1 give a count of 3.
     */
    override fun refreshCart() {
        try {
            val cart = ecommApi.getCart().blockingGet()
            cartItemCount.onNext(Optional.of(cart.items.sumOf { it.quantity }))
        } catch (e: Exception) {
            // On failure the count keeps its last value.
            swLogger.logError("Refreshing the cart failed", this)
            swLogger.record(e, this)
        }
    }

    override fun clear() {
        synchronized(passesByUser) { passesByUser.clear() }
        cartItemCount.onNext(Optional.empty())
    }

    /**
     * Each item gets the requested park id; a null description becomes an empty string.
     */
    override fun getParkCatalog(parkId: String): Single<List<ParkCatalogItem>> =
        ecommApi.getParkCatalog(parkId).map { items ->
            items.map { ParkCatalogItem(it.catalogId, parkId, it.name, it.description.orEmpty(), it.thumbnail) }
        }
}
