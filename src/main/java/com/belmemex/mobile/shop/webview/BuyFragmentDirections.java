/*
 * Holds the navigation actions available from the buy screen. One delegates to the shared global
 * login action, and the other builds a direct action to the account destination.
 */
package com.belmemex.mobile.shop.webview;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.belmemex.mobile.NavMainDirections;
import com.belmemex.mobile.R;

public class BuyFragmentDirections {
  private BuyFragmentDirections() {
  }

  public static NavDirections actionGlobalLogin() {
    return NavMainDirections.actionGlobalLogin();
  }

  public static NavDirections actionBuyToAccount() {
    return new ActionOnlyNavDirections(R.id.actionBuyToAccount);
  }
}
