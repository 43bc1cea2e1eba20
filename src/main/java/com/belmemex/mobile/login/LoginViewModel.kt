/*
 * Turns a sign-in attempt into a stream of screen states for the login UI, with back-end errors
 * mapped to a message.
 */
package com.belmemex.mobile.login

import androidx.lifecycle.ViewModel
import com.belmemex.mobile.domain.interactor.session.PerformSignIn
import com.belmemex.mobile.domain.model.Session
import com.belmemex.mobile.remote.mapper.CoralErrorMapper
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val performSignIn: PerformSignIn,
    private val coralErrorMapper: CoralErrorMapper,
) : ViewModel() {
    sealed class State {
        object SigningIn : State()

        data class SignedIn(val session: Session) : State()

        /**
         * message is the back end's explanation, or null when it gave none.
         */
        data class SignInError(val message: String?) : State()
    }

    /**
     * Emits SigningIn first, then either one SignedIn with the session or one SignInError. A
     * sign-in failure becomes a state, so it does not reach subscribers as onError. All of it,
     * including the first item, is subscribed on the io scheduler, so observers must move to the
     * main thread before touching views.
     */
    fun signIn(username: String, password: String): Observable<State> =
        performSignIn(PerformSignIn.Params(username, password))
            .map<State> { State.SignedIn(it) }
            .onErrorReturn { State.SignInError(coralErrorMapper.map(it)) }
            .toObservable()
            .startWithItem(State.SigningIn)
            .subscribeOn(Schedulers.io())
}
