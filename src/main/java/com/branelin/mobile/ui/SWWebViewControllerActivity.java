/*
 * Shows the park's weather page in a WebView under a navigation bar. The static fields parkWorld
 * and previousActivityIndex must be set before the activity is created. onCreate reads the weather
 * URL and the park name from parkWorld. The hardware back key switches the main tab host to
 * previousActivityIndex, while the navigation bar's back button switches to the MORE tab.
 */
package com.branelin.mobile.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.branelin.mobile.SWParkWorld;

public class SWWebViewControllerActivity extends Activity 
{	
	/**
	 * Static, and overwritten on every onCreate with the park's weather URL.
	 */
	private static String urlStr;
	private BackButtonDelegate backButtonDelegate;
	public static int previousActivityIndex = 0;
	public static SWParkWorld parkWorld = null;

	public static void setUrlStr(String str) {
		urlStr = str;
	}	

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);

		// parkWorld must already be non-null here, or this line throws.
		String weatherServiceURL = parkWorld.getParkInfo().getWeatherServiceURL();
		setUrlStr(weatherServiceURL);
		
		backButtonDelegate = new BackButtonDelegate() {
			@Override
			public void onClick(View v) {
				SWMainTabsActivity.th.setCurrentTab(SWMainTabsActivity.TabsActivityEnum.MORE.ordinal());
			}
		};

		// Second line of the navigation title, after the localized "Weather" heading.
		String navigationBottomTitle = "Busch Gardens " + parkWorld.getParkInfo().getName();
		
		SWNavigationTitle naviTite = new SWNavigationTitle(this, 
				parkWorld.getStringManager().getLocalizedString("info.weather", "Weather") , navigationBottomTitle);

		UINavigationController uiNavigationController = new UINavigationController(this, naviTite);
		uiNavigationController.setBackButtonDelegate(backButtonDelegate);
		
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(uiNavigationController);

		WebView webView = new WebView(this);
		layout.addView(webView);

		setContentView(layout);

		// Load the URL into the WebView
		webView.loadUrl(urlStr);
		
		webView.getSettings().setSupportMultipleWindows(true); 
		
		
		//Load all links in an existing WebView 
		webView.setWebViewClient(new WebViewClient()
		{  
			// Only forwards to the base class; setting any WebViewClient keeps followed links
			// inside this WebView.
			@Override
			public void onLoadResource(WebView view, String url)
			{
				super.onLoadResource(view, url);
			}  
		});  

	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{

		// Returns true for the back key, so default back handling that would finish the activity
		// never runs; other keys go to the default handling.
		boolean result = (keyCode == KeyEvent.KEYCODE_BACK) || super.onKeyDown(keyCode, event);

		// Switches tabs only on the key-down event of the back key.
		if((event.getAction() == KeyEvent.ACTION_DOWN)&&(keyCode == KeyEvent.KEYCODE_BACK))
		{
			SWMainTabsActivity.th.setCurrentTab(previousActivityIndex);
		}
		return result;
	}


}
