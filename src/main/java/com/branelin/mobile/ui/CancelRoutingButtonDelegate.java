/*
 * Declares the click callback for cancelling routing as a View.OnClickListener.
 */
package com.branelin.mobile.ui;

import android.view.View;

public interface CancelRoutingButtonDelegate extends View.OnClickListener {
	void onClick(View v);
}
