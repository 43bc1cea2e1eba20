/*
 * Builds the More menu as one vertical layout. It holds a navigation bar, a four-row table of
 * cells, the park logo, a version line and a footer. Every text comes from the shared static park
 * world's string manager, with English fallbacks. Each row gets a localized title, a one-line
 * description, an icon bitmap and one of the section constants, followed by a separator. Creating
 * the screen also stores the tab host's current index in AnCal.previousTab. Back returns to the
 * home tab and the search key is consumed.
 */
package com.branelin.mobile.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.branelin.mobile.SWParkWorld;

import pl.magot.vetch.ancal.AnCal;

@SuppressWarnings("unused")
public class SWInformationControllerActivity extends Activity {

	//Item indexes
	public static final int SW_SECTION_CONTACTS = 0;
	public static final int SW_SECTION_PARK_HOUR = 1;
	public static final int SW_SECTION_DIRECTION = 2;
	public static final int SW_SECTION_WEATHER = 3;
	
	/**
	 * Static and read throughout onCreate, so it must be set before the activity is created;
	 * SWMainTabsActivity assigns it in its own onCreate.
	 */
	public static SWParkWorld parkWorld;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		final String bottomTitleText = "Sunridge Park " + 
				 					   parkWorld.getParkInfo().getName();
		
		final SWNavigationTitle title = new SWNavigationTitle(
				this,
				parkWorld.getStringManager().
						getLocalizedString("tb.btn.more_title", "More"),
				bottomTitleText);
		
		final UINavigationController unavigationBar = new UINavigationController(this, title);
		
		// Records the tab host's current tab index as it stands at the moment this screen is
		// created.
		AnCal.previousTab = SWMainTabsActivity.th.getCurrentTab();
		
		LinearLayout rootLayout = new LinearLayout(this);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		
		rootLayout.addView(unavigationBar);
		
		// Rows go into the table in the order contacts, park hours, directions, weather, each
		// followed by a TableInfoSeparator, so the section ids 0 to 3 follow row order.
		final TableLayout tblLayout = new TableLayout(this);
		
		String textLabel = parkWorld.
				getStringManager().
					getLocalizedString("info.contactus",
								  "Contacts Us/General Info");
		
		String bottomLine = parkWorld.
				getStringManager().
					getLocalizedString("info.sendcomment",
							  "Send us your comments, "+
							  "suggestion, and question."
							  );
		
		parkWorld.getImageLocator().locateByName("cell_icon_contacts.png");
		
		Bitmap image = parkWorld.
				getImageLocator().
					locateBitmapByName("cell_icon_contacts.png");
		
		// The last argument is the section id, here SW_SECTION_CONTACTS with value 0, that
		// identifies the row.
		tblLayout.addView(
				new UITableViewCell(this, textLabel, bottomLine, image, SW_SECTION_CONTACTS));
		tblLayout.addView(new TableInfoSeparator(this));
		
		textLabel = parkWorld.
				getStringManager().
					getLocalizedString("info.hours",
								  "Park Hours");
		
		bottomLine = parkWorld.
				getStringManager().
					getLocalizedString("info.hoursdetails",
							  "View operating hours for the Park and Lost Lagoon."
							  );
		
		parkWorld.getImageLocator().locateByName("cell_icon_parkhours.png");
		
		image = parkWorld.
				getImageLocator().
					locateBitmapByName("cell_icon_parkhours.png");
		
		tblLayout.addView(
				new UITableViewCell(this, textLabel, bottomLine, image, SW_SECTION_PARK_HOUR));
		tblLayout.addView(new TableInfoSeparator(this));
		
		textLabel = parkWorld.
				getStringManager().
					getLocalizedString("info.directions",
								  "Directions");
		
		bottomLine = parkWorld.
				getStringManager().
					getLocalizedString("info.directionsdetails",
							  "Access turn-by-turn directions to Sunridge Park Lakeside."
							  );
		
		parkWorld.getImageLocator().locateByName("cell_icon_direction.png");
		
		image = parkWorld.
				getImageLocator().
					locateBitmapByName("cell_icon_direction.png");
		
		tblLayout.addView(
				new UITableViewCell(this, textLabel, bottomLine, image, SW_SECTION_DIRECTION));
		tblLayout.addView(new TableInfoSeparator(this));
		
		textLabel = parkWorld.
				getStringManager().
					getLocalizedString("info.weather",
								  "Weather");
		
		bottomLine = parkWorld.
				getStringManager().
					getLocalizedString("info.weatherdetails",
							  "View the up-to-date 7-day forecast for Sunridge Park Lakeside."
							  );
		
		parkWorld.getImageLocator().locateByName("cell_icon_weather.png");
		
		image = parkWorld.
				getImageLocator().
					locateBitmapByName("cell_icon_weather.png");
		
		tblLayout.addView(
				new UITableViewCell(this, textLabel, bottomLine, image, SW_SECTION_WEATHER));
		tblLayout.addView(new TableInfoSeparator(this));
		
		rootLayout.addView(tblLayout);
		
		final ImageView logoImg = new ImageView(this);
		
		// The logo is added directly to the root below the table, not inside any scrolling
		// container.
		final Bitmap logo = parkWorld.
			getImageLocator().
				locateBitmapByName(
					"cell_logo_branelin.png");
		
		logoImg.setImageBitmap(logo);
		rootLayout.addView(logoImg);
		
		final TextView versionText = new TextView(this);
		
		// Joins the localized label and the bundle version with a single space between them.
		final String versionString = String.format(
				
		"%s %s",parkWorld.
		getStringManager().
			getLocalizedString("info.version", "Version"),
				parkWorld.getParkInfo().getCFBundleVersion());
		
		versionText.setText(versionString);
		
		versionText.setTextColor(Color.BLACK);
		versionText.setGravity(Gravity.CENTER);
		
		rootLayout.addView(versionText);
		
		final TextView footerText = new TextView(this);
		
		footerText.setText(parkWorld.getStringManager().
							getLocalizedString("info.footer","2010 Powered by Example Studio, all rights reserved."));
		
		footerText.setTextColor(Color.LTGRAY);
		footerText.setGravity(Gravity.CENTER);
		
		rootLayout.addView(footerText);
		
		// Set last but applies to the whole root, including the rows already added.
		rootLayout.setBackgroundColor(Color.WHITE);
		
		setContentView(rootLayout);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if(keyCode == KeyEvent.KEYCODE_BACK){
				// HOME is the first enum constant, so this selects tab 0 whatever tab led here.
				SWMainTabsActivity.th.setCurrentTab(SWMainTabsActivity.TabsActivityEnum.HOME.ordinal());
				return true;
			}
			if(keyCode == KeyEvent.KEYCODE_SEARCH){
				return true;
			}
		}
		// Key-up events and all other keys return false, leaving them to default handling.
		return false;
	}

}
