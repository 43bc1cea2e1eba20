/*
 * Onboarding screen that asks for the post-notifications permission, then moves on to park
 * selection for a logged-in user or to the sign-in request otherwise. It skips itself in onCreate
 * when the permission is already held. Otherwise the button either starts a request through
 * EasyPermissions or navigates straight on. A grant turns on push in the marketing cloud push
 * module, and a denial of this screen's request code still moves onboarding forward.
 */
package com.belmemex.mobile.onboarding.notifications

import android.Manifest
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavDirections
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.belmemex.mobile.onboarding.R
import com.belmemex.mobile.onboarding.databinding.FragmentNotificationsRequestBinding
import dagger.hilt.android.AndroidEntryPoint
import pub.devrel.easypermissions.EasyPermissions

@AndroidEntryPoint
class NotificationsRequestFragment : Hilt_NotificationsRequestFragment<FragmentNotificationsRequestBinding>(
  R.layout.fragment_notifications_request,
) {

  override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNotificationsRequestBinding =
    FragmentNotificationsRequestBinding::inflate
  override val currentDestinationId = R.id.destinationNotificationsRequest
  override val navigateToGuideAction: NavDirections = NotificationsRequestFragmentDirections.actionNotificationsRequestToGuide()
  override val navigateToNextParkSelectionAction: NavDirections = NotificationsRequestFragmentDirections.actionNotificationsRequestToParkSelection()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Runs before the view exists, so a user who already granted the permission passes through
    // without animation and never sees this screen's content.
    if (hasNotificationsPermission) {
      navigateToNext(false)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Lets the body text scroll inside its own view when it is longer than the space it is given.
    binding?.body?.movementMethod = ScrollingMovementMethod()
  }

  override fun setupClickListeners() {
    binding?.enableNotificationsCta?.setOnClickListener {
      // When asking is needed, this click only starts the request, and moving on is left to the
      // permission result callbacks below.
      if (requiresNotificationsPermission()) {
        requestNotificationsPermissions()
      } else {
        navigateToNext()
      }
    }
  }

  /**
   * Login state picks the destination, and the animate flag is passed on unchanged to navigateTo.
   */
  override fun navigateToNext(animate: Boolean) {
    if (viewModel.isLoggedIn()) {
      navigateToParkSelection(animate)
    } else {
      navigateToSignInRequest(animate)
    }
  }

  private fun navigateToSignInRequest(animate: Boolean = true) {
    val directions = NotificationsRequestFragmentDirections.actionNotificationsRequestToSignInRequest()
    navigateTo(directions, animate)
  }

  override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    super.onPermissionsGranted(requestCode, perms)
    // Push is enabled through the push module handed over by requestSdk, not through a module
    // reference kept by this fragment.
    SFMCSdk.requestSdk { sdk ->
      sdk.mp {
        it.pushMessageManager.enablePush()
      }
    }
  }

  override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    super.onPermissionsDenied(requestCode, perms)
    // Reacts only to a denial of the request made in requestNotificationsPermissions, which uses
    // this same code, so the user continues onboarding without notifications.
    if (requestCode == 157) {
      navigateToNext()
    }
  }

  private fun requestNotificationsPermissions() {
    // The rationale string is the text EasyPermissions shows when it asks again after an earlier
    // refusal, and results return through onPermissionsGranted and onPermissionsDenied.
    EasyPermissions.requestPermissions(
      this,
      getString(R.string.notificationsRationale),
      157,
      Manifest.permission.POST_NOTIFICATIONS
    )
  }
}
