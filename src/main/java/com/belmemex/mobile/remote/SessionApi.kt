package com.belmemex.mobile.remote

import com.belmemex.mobile.remote.model.SignInRequest
import com.belmemex.mobile.remote.model.SignInResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface SessionApi {
    /**
     * The Response wrapper keeps the headers, where the session cookie comes back.
     */
    @POST("v1/account/signin")
    fun signIn(@Body request: SignInRequest): Single<Response<SignInResponse>>
}
