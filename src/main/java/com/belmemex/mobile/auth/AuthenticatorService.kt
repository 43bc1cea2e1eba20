package com.belmemex.mobile.auth

import android.content.Intent
import android.os.IBinder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The account system binds here (see res/xml/authenticator.xml) to reach this app's
 * authenticator.
 */
@AndroidEntryPoint
class AuthenticatorService : Hilt_AuthenticatorService() {
    @Inject
    lateinit var authenticator: AccountAuthenticator

    override fun onBind(intent: Intent?): IBinder? = authenticator.iBinder
}
