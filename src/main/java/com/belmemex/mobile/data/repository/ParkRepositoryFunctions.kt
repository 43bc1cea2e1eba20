package com.belmemex.mobile.data.repository

import com.belmemex.mobile.cache.room.model.park.ParkDetailEntity
import com.belmemex.mobile.data.utils.DataStaleness
import com.belmemex.mobile.domain.Resource
import com.belmemex.mobile.domain.model.park.Park
import com.belmemex.mobile.domain.model.park.ParkDetails
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import java.time.LocalDate
import org.reactivestreams.Publisher

/**
 * Picks where park details come from: fresh data from the cache (the API when the cache holds
 * none), stale data from the cache and then the API, expired data or a forced reload from the API
 * alone. When the API fails, the cached details (if any) come as an ERROR that carries them.
 */
internal class ParkDetailsStalenessFunction(
    private val forceReload: Boolean,
    private val repository: DefaultParkRepository,
    private val parkId: String,
    private val date: LocalDate? = null
) : Function<DataStaleness, Publisher<Resource<ParkDetails>>> {

    override fun apply(staleness: DataStaleness): Publisher<Resource<ParkDetails>> = when {
        staleness.isExpired || forceReload -> fromApi(showCache = false)
        staleness.isStale -> fromApi(showCache = true)
        else -> repository.getParkDetailFromDatabase(parkId, pendingApiLoad = false, date = date)
            .toFlowable()
            .concatMap { cached ->
                if (cached.data != null) Flowable.just(cached) else fromApi(showCache = false)
            }
    }

    private fun fromApi(showCache: Boolean): Flowable<Resource<ParkDetails>> =
        repository.mergedParkDetailRetrieval(parkId, showCache, date)
            .onErrorResumeNext { error ->
                repository.getParkDetailFromDatabase(parkId, pendingApiLoad = false, date = date)
                    .map { cached ->
                        Resource.error(errorMessage = error.message, data = cached.data, fromCache = true)
                    }
                    .toFlowable()
            }
}

/** The same choice for the details of one date. */
internal class ParkDetailsForDateFunction(
    forceReload: Boolean,
    repository: DefaultParkRepository,
    parkId: String,
    date: LocalDate
) : Function<DataStaleness, Publisher<Resource<ParkDetails>>> by ParkDetailsStalenessFunction(
    forceReload, repository, parkId, date
)

/**
 * The first cached row as details: LOADING while an API result is to follow, else SUCCESS. No row
 * gives an ERROR without data.
 */
internal class ParkDetailsFromDatabaseFunction(
    private val pendingApiLoad: Boolean,
    private val repository: DefaultParkRepository
) : Function<List<ParkDetailEntity>, Resource<ParkDetails>> {

    override fun apply(entities: List<ParkDetailEntity>): Resource<ParkDetails> =
        entities.firstOrNull()
            ?.let { repository.parkDetailEntityMapper.map(it) }
            ?.let { details ->
                if (pendingApiLoad) Resource.loading(details, fromCache = true)
                else Resource.success(details, fromCache = true)
            }
            ?: Resource.error(errorMessage = "No park details cached", fromCache = true)
}

/** Each park's details, as getParkDetails gives them. */
internal class ParkLocationFunction(
    private val repository: DefaultParkRepository
) : Function<Park, Publisher<Resource<ParkDetails>>> {
    override fun apply(park: Park): Publisher<Resource<ParkDetails>> =
        repository.getParkDetails(park.parkId, false)
}

/** Keeps only details that arrived. */
internal object ParkFilterPredicate : Predicate<Resource<ParkDetails>> {
    override fun test(resource: Resource<ParkDetails>): Boolean =
        resource.status == Resource.Status.SUCCESS && resource.data != null
}

internal object ParkMapFunction : Function<Resource<ParkDetails>, ParkDetails> {
    override fun apply(resource: Resource<ParkDetails>): ParkDetails = requireNotNull(resource.data)
}

/** Keeps the parks whose map bounds hold the point. */
internal class ParkDistancePredicate(
    private val latitude: Double,
    private val longitude: Double
) : Predicate<ParkDetails> {
    override fun test(details: ParkDetails): Boolean = details.checkInBounds(latitude, longitude)
}
