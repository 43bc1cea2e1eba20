package com.belmemex.mobile.data.utils

import com.belmemex.mobile.remote.model.CoralErrorResponse
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import retrofit2.HttpException
import retrofit2.Response

// 200 responses become Result.success; unsuccessful responses are parsed into a Result.failure holding a CoralProblemException,
// parsing errors are emitted as errors, and any other response is emitted as an HttpException
class CoralResponseMapper @Inject constructor (private val moshi: Moshi) {
    fun <T> mapToResult(response: Response<T>): Single<Result<T>> {
        // Only exactly 200 counts as success. body!! throws if a 200 carries no body.
        if (response.code() == 200) {
            return Single.just(Result.success(response.body()!!))
        }
        if (!response.isSuccessful) {
            response.errorBody()?.string().let {
                val errorAdapter = moshi.adapter(CoralErrorResponse::class.java)
                return try {
                    // A missing error body, unreadable JSON or a null detail throws here and is
                    // emitted as the error instead.
                    val errorResponse = errorAdapter.fromJson(it!!)!!
                    Single.just(Result.failure(CoralProblemException(errorResponse.detail!!)))
                } catch (e: Exception) {
                    Single.error(e)
                }
            }
        } else {
            // Other 2xx codes such as 204 land here.
            return Single.error(HttpException(response))
        }
    }
}
