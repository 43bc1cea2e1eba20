/*
 * Names the three navigation actions leaving the notifications request step. Each is an
 * ActionOnlyNavDirections carrying only an action id and no arguments.
 */
package com.belmemex.mobile.onboarding.notifications;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.belmemex.mobile.onboarding.R;

public class NotificationsRequestFragmentDirections {
  private NotificationsRequestFragmentDirections() {
  }

  /**
   * The ids come from the onboarding module's R, so each must exist as an action in its navigation
   * graph.
   */
  public static NavDirections actionNotificationsRequestToGuide() {
    return new ActionOnlyNavDirections(R.id.actionNotificationsRequestToGuide);
  }

  public static NavDirections actionNotificationsRequestToParkSelection() {
    return new ActionOnlyNavDirections(R.id.actionNotificationsRequestToParkSelection);
  }

  public static NavDirections actionNotificationsRequestToSignInRequest() {
    return new ActionOnlyNavDirections(R.id.actionNotificationsRequestToSignInRequest);
  }
}
