/*
 * Declares the click callback for clearing a search as a View.OnClickListener.
 */
package com.branelin.mobile.ui;

import android.view.View;

public interface ClearSearchButtonDelegate extends View.OnClickListener {

	void onClick(View v);

}
