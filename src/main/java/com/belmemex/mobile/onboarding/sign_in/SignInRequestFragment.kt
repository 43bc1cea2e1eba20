/*
 * Builds the onboarding sign-in prompt. The layout is inflated into a bare ViewBinding whose root
 * is the inflated view. When setupClickListeners runs, it finds the two buttons by id and wires
 * them: the sign-in button starts LoginActivity, and the skip button calls navigateToNext.
 */
package com.belmemex.mobile.onboarding.sign_in

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.viewbinding.ViewBinding
import com.belmemex.mobile.login.LoginActivity
import com.belmemex.mobile.onboarding.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Offers sign-in during onboarding; either way onboarding goes on to park selection (after signing
 * in, the app starts again and finds the user signed in).
 */
@AndroidEntryPoint
class SignInRequestFragment : Hilt_SignInRequestFragment<ViewBinding>(R.layout.fragment_sign_in_request) {

    /**
     * Wraps the inflated root in a ViewBinding lambda, so no generated binding class is needed and
     * views are looked up by id below.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding = { inflater, parent, attach ->
        val root = inflater.inflate(R.layout.fragment_sign_in_request, parent, attach)
        ViewBinding { root }
    }
    override val currentDestinationId = R.id.destinationSignInRequest
    override val navigateToGuideAction: NavDirections = ActionOnlyNavDirections(R.id.actionSignInRequestToGuide)
    override val navigateToNextParkSelectionAction: NavDirections =
        ActionOnlyNavDirections(R.id.actionSignInRequestToParkSelection)

    override fun setupClickListeners() {
        // A null binding leaves both buttons without listeners instead of crashing.
        val root = binding?.root ?: return
        // requireViewById throws if the layout lacks this id, so a renamed button fails at once
        // rather than silently losing its listener.
        root.requireViewById<android.view.View>(R.id.sign_in_cta).setOnClickListener {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }
        root.requireViewById<android.view.View>(R.id.skip_cta).setOnClickListener { navigateToNext() }
    }
}
