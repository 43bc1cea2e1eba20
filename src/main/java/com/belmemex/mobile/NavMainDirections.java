/*
 * Builds the directions for the global login action, which carry no arguments, for
 * NavController.navigate.
 */
package com.belmemex.mobile;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class NavMainDirections {
  private NavMainDirections() {
  }

  public static NavDirections actionGlobalLogin() {
    return new ActionOnlyNavDirections(R.id.actionGlobalLogin);
  }
}
