/*
 * Drives the sign-in screen. A tap on sign in sends the trimmed username and the raw password to
 * LoginViewModel, and the states it emits toggle the progress bar and error text. A SignedIn state
 * either returns a result bundle to the AccountAuthenticatorResponse from the intent or launches
 * the main screen, and then it finishes. finish() guarantees that a waiting account request gets
 * either that result or a cancel error.
 */
package com.belmemex.mobile.login

import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import com.belmemex.mobile.R
import com.belmemex.mobile.auth.AccountAuthenticator
import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs
import com.belmemex.mobile.launcher.Launcher
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Named

/**
 * Signs the user in. Started by the account system (addAccount, or getAuthToken without a usable
 * password) it answers the authenticator's response; started by the app it goes on to the main
 * screen.
 */
@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {
    /**
     * Used only when no authenticator response came with the intent.
     */
    @Inject
    @Named("Main")
    lateinit var mainLauncher: Launcher

    @Inject
    lateinit var baseUrlPrefs: BaseUrlPrefs

    /**
     * Built through the factory that Hilt_LoginActivity.getDefaultViewModelProviderFactory
     * returns.
     */
    private val viewModel: LoginViewModel by viewModels()
    private val disposables = CompositeDisposable()
    /**
     * Non-null only when the intent carries KEY_ACCOUNT_AUTHENTICATOR_RESPONSE; finish() answers
     * it and then clears it.
     */
    private var authenticatorResponse: AccountAuthenticatorResponse? = null
    /**
     * Stays null until sign-in succeeds; a null value at finish means the request gets a cancel
     * error.
     */
    private var authenticatorResult: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        authenticatorResponse = intent.getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE)
        // Tells AccountManager that the request is still being handled while the user types.
        authenticatorResponse?.onRequestContinued()

        val username = requireViewById<EditText>(R.id.login_username)
        val password = requireViewById<EditText>(R.id.login_password)
        requireViewById<Button>(R.id.login_sign_in).setOnClickListener {
            // Only the username is trimmed, so spaces at either end of a password are sent as
            // typed.
            signIn(username.text.toString().trim(), password.text.toString())
        }
    }

    private fun signIn(username: String, password: String) {
        val error = requireViewById<TextView>(R.id.login_error)
        val progress = requireViewById<ProgressBar>(R.id.login_progress)
        // Each tap adds another subscription; all of them are cleared in onDestroy.
        disposables.add(
            viewModel.signIn(username, password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { state ->
                    progress.visibility = if (state is LoginViewModel.State.SigningIn) View.VISIBLE else View.GONE
                    // The progress bar is visible only while SigningIn, and the error text is
                    // hidden at the start of each attempt.
                    when (state) {
                        is LoginViewModel.State.SigningIn -> error.visibility = View.GONE
                        is LoginViewModel.State.SignInError -> {
                            // A null message falls back to the generic error string.
                            error.text = state.message ?: getString(R.string.login_error_generic)
                            error.visibility = View.VISIBLE
                        }
                        is LoginViewModel.State.SignedIn -> onSignedIn(state.session.email, state.session.token)
                    }
                },
        )
    }

    private fun onSignedIn(accountName: String, token: String) {
        if (authenticatorResponse != null) {
            val result =
                Bundle().apply {
                    putString(AccountManager.KEY_ACCOUNT_NAME, accountName)
                    // The account type comes from AccountAuthenticator, so the account system
                    // files the account under that authenticator.
                    putString(AccountManager.KEY_ACCOUNT_TYPE, AccountAuthenticator.ACCOUNT_TYPE)
                    putString(AccountManager.KEY_AUTHTOKEN, token)
                }
            authenticatorResult = result
            // setResult also gives the account name, type and token to an activity that started
            // this one for a result.
            setResult(Activity.RESULT_OK, Intent().putExtras(result))
        } else {
            mainLauncher.launch()
        }
        // Runs on both paths; for an account request it is finish() that delivers the bundle to
        // the response.
        finish()
    }

    /**
     * The account system waits for an answer: the signed-in account, or canceled.
     */
    override fun finish() {
        // Any finish before success, such as leaving the screen, reaches the error branch.
        // Clearing the response keeps a second finish from answering twice.
        authenticatorResponse?.let { response ->
            authenticatorResult?.let { response.onResult(it) }
                ?: response.onError(AccountManager.ERROR_CODE_CANCELED, "canceled")
            authenticatorResponse = null
        }
        super.finish()
    }

    override fun onDestroy() {
        // Disposes pending sign-in streams so their callbacks do not touch views after
        // destruction.
        disposables.clear()
        super.onDestroy()
    }
}
