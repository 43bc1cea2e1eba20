/*
 * Hilt-injectable splash fragment that gives BaseBindingFragment its layout resource and generated
 * binding inflater.
 */
package com.belmemex.mobile.splash

import android.view.LayoutInflater
import android.view.ViewGroup

import com.branelin.mobile.R
import com.belmemex.mobile.databinding.FragmentSplashBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SplashFragment : BaseBindingFragment<FragmentSplashBinding>(
    layoutResId = R.layout.fragment_splash
) {
    /**
     * Method reference to the generated three-argument inflate, matching the inflater, parent and
     * attach-to-parent signature.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSplashBinding =
        FragmentSplashBinding::inflate
}
