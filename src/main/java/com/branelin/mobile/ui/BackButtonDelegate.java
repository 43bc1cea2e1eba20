/*
 * Declares the click callback for a back button as a View.OnClickListener.
 */
package com.branelin.mobile.ui;

import android.view.View;

public interface BackButtonDelegate extends View.OnClickListener {
	void onClick(View v);
}
