/*
 * Declares the click callback for starting routing as a View.OnClickListener.
 */
package com.branelin.mobile.ui;

import android.view.View;

public interface RoutingButtonDelegate extends View.OnClickListener{
	void onClick(View v);
}
