/*
 * Declares the click callback for a category button as a View.OnClickListener.
 */
package com.branelin.mobile.ui;

import android.view.View;

public interface CategoryButtonDelegate extends View.OnClickListener {
	void onClick(View v);
}
