/*
 * Declares the park data contract: RxJava streams for the park list, the selected park and park
 * details, Completables for saving the selected park, the user's park and the selected date, and
 * plain synchronous getters for the user's park id, the selected date and the sales channel.
 */
package com.belmemex.mobile.domain.repository

import com.belmemex.mobile.domain.Resource
import com.belmemex.mobile.domain.model.park.Park
import com.belmemex.mobile.domain.model.park.ParkDetails
import com.belmemex.mobile.domain.model.v2.ParkId
import com.belmemex.mobile.domain.model.v2.V2ParkDetails
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import java.time.LocalDate
import kotlin.Result

interface ParkRepository {
    fun getAllParks(): Flowable<List<Park>>
    fun getSelectedParkId(): Flowable<String>
    fun selectPark(parkId: String): Completable
    fun getUsersParkId(): ParkId
    fun setUsersParkId(parkId: ParkId): Completable
    /**
     * Returns a Maybe, so the stream can complete without emitting any ParkDetails.
     */
    fun getParkFromLocation(latitude: Double, longitude: Double): Maybe<ParkDetails>
    fun getParkDetails(parkId: String, forceReload: Boolean = false): Flowable<Resource<ParkDetails>>
    fun getV2ParkDetails(parkId: ParkId, forceReload: Boolean = false): Flowable<Result<V2ParkDetails>>
    /**
     * date follows a defaulted parameter, so callers that skip forceReload must pass date by name.
     */
    fun getParkDetailsForDate(parkId: String, forceReload: Boolean = false, date: LocalDate): Flowable<Resource<ParkDetails>>
    fun clearCacheTime()
    fun getNativeSalesChannel(): String

    /** Get the current date selected by the user */
    fun getSelectedDate(): LocalDate

    /** Save the current date the user wants to set as current date */
    fun saveSelectedDate(date: LocalDate): Completable
}
