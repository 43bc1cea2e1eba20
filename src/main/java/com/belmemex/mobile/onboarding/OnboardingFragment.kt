package com.belmemex.mobile.onboarding

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.belmemex.mobile.core.base.BaseFragment
import pub.devrel.easypermissions.EasyPermissions

/**
 * One step of onboarding. Each step names where it is, how it reaches the guide and park selection,
 * and goes on to the next step once its permission is granted.
 */
abstract class OnboardingFragment<VB : ViewBinding>(@LayoutRes layoutId: Int) :
    BaseFragment<VB>(layoutId), EasyPermissions.PermissionCallbacks {

    abstract val currentDestinationId: Int
    abstract val navigateToGuideAction: NavDirections
    abstract val navigateToNextParkSelectionAction: NavDirections

    protected val viewModel: OnboardingViewModel by viewModels()

    val hasNotificationsPermission: Boolean
        get() = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            EasyPermissions.hasPermissions(requireContext(), Manifest.permission.POST_NOTIFICATIONS)

    abstract fun setupClickListeners()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    fun requiresNotificationsPermission(): Boolean = !hasNotificationsPermission

    open fun navigateToNext(animate: Boolean = true) = navigateToParkSelection(animate)

    /**
     * With a park already selected, onboarding is complete and the guide shows; otherwise the park
     * is chosen first.
     */
    fun navigateToParkSelection(animate: Boolean = true) {
        if (viewModel.hasSelectedPark()) {
            viewModel.completeOnboarding()
            navigateTo(navigateToGuideAction, animate)
        } else {
            navigateTo(navigateToNextParkSelectionAction, animate)
        }
    }

    /** Only from this step, so a step skipped in onCreate or a repeated tap navigates once. */
    fun navigateTo(directions: NavDirections, animate: Boolean = true) {
        val navController = findNavController()
        if (navController.currentDestination?.id != currentDestinationId) return
        val options = if (animate) {
            NavOptions.Builder()
                .setEnterAnim(com.belmemex.mobile.core.R.anim.slide_in_right)
                .setExitAnim(com.belmemex.mobile.core.R.anim.slide_out_left)
                .setPopEnterAnim(com.belmemex.mobile.core.R.anim.slide_in_left)
                .setPopExitAnim(com.belmemex.mobile.core.R.anim.slide_out_right)
                .build()
        } else {
            null
        }
        navController.navigate(directions, options)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        navigateToNext()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) = Unit
}
