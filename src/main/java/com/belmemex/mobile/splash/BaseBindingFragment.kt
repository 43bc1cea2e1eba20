/*
 * A base fragment that owns a view binding for as long as its view exists. onCreateView builds the
 * binding through bindingInflater and returns its root. onDestroyView drops the binding.
 */
package com.belmemex.mobile.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Inflates its binding through [bindingInflater]; [binding] is null outside the view's lifetime.
 */
abstract class BaseBindingFragment<VB : ViewBinding>(@LayoutRes layoutResId: Int) : Fragment(layoutResId) {

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    var binding: VB? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passing false lets the fragment attach the returned root itself. The container is still
        // passed so layout parameters resolve against it.
        binding = bindingInflater(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding the destroyed view tree.
        binding = null
    }
}
