/*
 * Hosts the app's screens as tabs of one TabActivity and wires shared state into them. onCreate
 * takes the park world from the splash screen, or rebuilds it from a saved path. It then copies
 * the world and one location manager into static fields of the other screens before any tab
 * content is created. It adds fourteen tabs in the same order as TabsActivityEnum, so each
 * constant's ordinal is its tab index, hides ten of them, and moves the tab strip to the bottom
 * and styles it. onTabChanged moves the highlight, and the public methods open the map on a POI
 * and format distances.
 */
package com.branelin.mobile.ui;

import android.app.TabActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TabHost.TabSpec;
import android.widget.TabWidget;
import android.widget.TextView;

import com.branelin.mobile.R;
import com.branelin.mobile.SWParkWorld;
import com.branelin.mobile.data.SWPoiData;
import com.branelin.mobile.location.SWLocationManager;
import com.branelin.mobile.location.SWMapGeoPositionLayer;
import com.branelin.mobile.util.SWPoiSearchProvider;
import com.branelin.mobile.util.SWUtils;

import java.util.ArrayList;
import java.util.List;

import pl.magot.vetch.ancal.AnCal;

@SuppressWarnings("deprecation")
public class SWMainTabsActivity extends TabActivity implements OnTabChangeListener {
	
	/**
	 * Static handle on the tab host, set in onCreate; other screens call setCurrentTab on it with
	 * TabsActivityEnum ordinals.
	 */
	public static TabHost th = null;
	private static DisplayMetrics metrics = new DisplayMetrics();

	//Static enum for tab's index
	public enum TabsActivityEnum {
		/**
		 * Constant order must match the addTab calls in onCreate, since each ordinal is used as a
		 * tab index; for example MAP is 3 and MORE is 4.
		 */
		HOME, 
		COMMITMENT,
		CAMERA,
		MAP,
		MORE,
		SW_POI_SEARCH_RESULT_ACTIVITY,
		SW_POI_DETAILS_ACTIVITY,
		SW_POI_SEARCH_ACTIVITY,
		INFO_CONTACTS,
		INFO_PARKHOURS,
		INFO_DIRECTION,
		INFO_WEATHER,
		SEARCH_BOX_ACTIVITY,
		SW_STAY_CONNECTED
	 };
	 
	public static SWParkWorld parkWorld;
	public static int height = 0;
	public static int width  = 0;
	
	//for tabhost appearance purpose
	StateListDrawable stateDrawable;
	/**
	 * Index of the tab currently drawn with the highlight; onTabChanged paints it dark gray again
	 * before moving the highlight.
	 */
	int tabSelected = 0;

	public final static boolean isRetinaSupported = true;
	
	// active POI list, saved when the activity stops
	public static List<SWPoiData> list=null;
	// singleton itself
	private static SWMainTabsActivity instance;
	
	public static String path;
	public static String langId;
	public static Drawable selectedDrawable;
	public static TabSpec tbs1;
	
	/**
	 * Returns the instance most recently built by the constructor, or null if none has been built
	 * yet.
	 */
	public static SWMainTabsActivity getInstance(){
		return instance;
	}

	public SWMainTabsActivity() {
		super();
		instance = this;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.out.println("*****SWMainTabsActivity: onCreate: path: "+path+"**************");
		// When the splash screen has not supplied a world, one is built here from path and langId,
		// with path read from the private preferences if it is still null.
		parkWorld = SplashScreenActivity.parkWorld;
		if(parkWorld == null){
			System.out.println("*****SWMainTabsActivity: onCreate: parkWorld is NULL**************");
			SWUtils.checkData();
			if (path == null)
			{
				final SharedPreferences prefs =
					this.getSharedPreferences("branelin-park-prefs", MODE_PRIVATE);
				path = prefs.getString("selectedPath", "");
			}
			parkWorld = new SWParkWorld(path,langId, this);
		}
		
		MainActivity.childActivity = this;
		
		parkWorld.generateUpdateManagers();
		
		// Screen size in pixels is kept in the static height and width fields.
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		height = metrics.heightPixels;
		width = metrics.widthPixels;
	
		// The receiving screens read these statics when they run, so they are assigned before any
		// tab is added and its content created.
		SWPoiSearchControllerActivity.park = parkWorld;
		UITableViewCell.park = parkWorld;
		
		SWPoiSearchResultControllerActivity.parkWorld = parkWorld;
		SWWheelControllerActivity.parkWorld = parkWorld;
		SWStayConnectedControllerActivity.parkWorld = parkWorld;
		SWPoiDetailsControllerActivity.parkWorld = parkWorld;
		SWCameraControllerActivity.parkWorld = parkWorld;
		
		final SWLocationManager locManager =
			SWLocationManager.getLocationManager(this);
		
		parkWorld.setLocationManager(locManager);
		
		SWWheelControllerActivity.locationManager = locManager;
		SWMapGeoPositionLayer.locationManager = locManager;
		SWMapScene.locationManager = locManager;
		
		SWGeneralInformationControllerActivity.parkWorld = parkWorld;
		SWInformationControllerActivity.parkWorld = parkWorld;
		
		SWMapGeoPositionLayer.locationManager = locManager;
		SWMapScene.locationManager = locManager;
		SWOurCommitmentController.parkWorld = parkWorld;
		
		AnCal.park = parkWorld;
        
        //Sets ParkWorld Object in the SWPoiSearchProvider
        SWPoiSearchProvider.parkWorld = parkWorld;
        SearchBoxActivity.parkWorld = parkWorld;

		th = getTabHost();
		
		//Home tab shows the SWWheelControllerActivity
		tbs1 = th.newTabSpec("Home");
		tbs1.setIndicator("Home", getResources().getDrawable(R.drawable.tb_icon_compass));
		tbs1.setContent(new Intent(this,SWWheelControllerActivity.class));
		
		TabSpec tbs2 = th.newTabSpec("Commitment");
		tbs2.setIndicator("Commitment", getResources().getDrawable(R.drawable.tb_icon_commit));
		tbs2.setContent(new Intent(this, SWOurCommitmentController.class));
		
		TabSpec tbs3 = th.newTabSpec("Camera");
		tbs3.setIndicator("Camera", getResources().getDrawable(R.drawable.tb_icon_camera));
		tbs3.setContent(new Intent(this, NotImplementedActivity.class)); // camera is set as not implemented so it does not redirect to itself

		SWMapController.setParkWorld(parkWorld);
		
		TabSpec tbs4 = th.newTabSpec("Map");
		
		tbs4.setIndicator("Map", getResources().getDrawable(R.drawable.tb_icon_map));
		tbs4.setContent(new Intent(this, SWMapController.class));
		
		//More tab_will show the SWInformation Activity
		TabSpec tbs5 = th.newTabSpec("More");
		tbs5.setIndicator("More", getResources().getDrawable(R.drawable.tb_icon_more));
		tbs5.setContent(new Intent(this, SWInformationControllerActivity.class));
		
		//Much More tab will show the Poi Search Result
		TabSpec tbs6 = th.newTabSpec("Much_More");
		tbs6.setIndicator("Much More", getResources().getDrawable(R.drawable.tb_icon_more));
		tbs6.setContent(new Intent(this, SWPoiSearchResultControllerActivity.class));
		
		TabSpec tbs7 = th.newTabSpec("PoiDetails");
		tbs7.setIndicator("PoiDetails");
		tbs7.setContent(new Intent(this, SWPoiDetailsControllerActivity.class));
		
		TabSpec tbs8 = th.newTabSpec("PoiSearchActivity");
		tbs8.setIndicator("PoiSearch");
		tbs8.setContent(new Intent(this, SWPoiSearchControllerActivity.class));
		
		TabSpec tbs9 = th.newTabSpec("Info_Contacts");
		tbs9.setIndicator("Info_Contacts");
		tbs9.setContent(new Intent(this, SWGeneralInformationControllerActivity.class));
		
		TabSpec tbs10 = th.newTabSpec("Info_ParkHours");
		tbs10.setIndicator("Info_ParkHours");
		tbs10.setContent(new Intent(this, AnCal.class));
		
		TabSpec tbs11 = th.newTabSpec("Info_Direction");
		tbs11.setIndicator("Info_Direction");
		tbs11.setContent(new Intent(this, NotImplementedActivity.class));
		
		// Weather is shown inside a web view
		TabSpec tbs12 = th.newTabSpec("Info_Weather");
		tbs12.setIndicator("Info_Weather");
		tbs12.setContent(new Intent(this, SWWebViewControllerActivity.class));
		
		TabSpec tbs13 = th.newTabSpec("Search_Box");
		tbs13.setIndicator("Search_Box");
		tbs13.setContent(new Intent(this, SearchBoxActivity.class));
		
		TabSpec tbs14 = th.newTabSpec("Stay_Connect");
		tbs14.setIndicator("Stay_Connect");
		tbs14.setContent(new Intent(this, SWStayConnectedControllerActivity.class));
		
		System.gc();
		
		// Add order defines each tab's index and must stay in step with TabsActivityEnum: tbs1
		// becomes index 0 (HOME) and tbs14 becomes index 13 (SW_STAY_CONNECTED).
		th.addTab(tbs1);
		th.addTab(tbs2);
		th.addTab(tbs3);
		th.addTab(tbs4);
		th.addTab(tbs5);
		th.addTab(tbs6);
		th.addTab(tbs7);
		th.addTab(tbs8);
		th.addTab(tbs9);
		th.addTab(tbs10);
		th.addTab(tbs11);
		th.addTab(tbs12);
		
		th.addTab(tbs13);
		th.addTab(tbs14);
		
		// hide the tabs that are only reached programmatically
		getTabWidget().getChildAt(TabsActivityEnum.CAMERA.ordinal()).setVisibility(View.GONE);
		// GONE views take no space, so after these calls only Home, Commitment, Map and More
		// remain in the strip.
		getTabWidget().getChildAt(TabsActivityEnum.SW_POI_SEARCH_RESULT_ACTIVITY.ordinal()).setVisibility(View.GONE);
		getTabWidget().getChildAt(TabsActivityEnum.SW_POI_DETAILS_ACTIVITY.ordinal()).setVisibility(View.GONE);
		getTabWidget().getChildAt(TabsActivityEnum.SW_POI_SEARCH_ACTIVITY.ordinal()).setVisibility(View.GONE);
		getTabWidget().getChildAt(TabsActivityEnum.INFO_CONTACTS.ordinal()).setVisibility(View.GONE);
		getTabWidget().getChildAt(TabsActivityEnum.INFO_PARKHOURS.ordinal()).setVisibility(View.GONE);
		getTabWidget().getChildAt(TabsActivityEnum.INFO_DIRECTION.ordinal()).setVisibility(View.GONE);
		getTabWidget().getChildAt(TabsActivityEnum.INFO_WEATHER.ordinal()).setVisibility(View.GONE);
		getTabWidget().getChildAt(TabsActivityEnum.SEARCH_BOX_ACTIVITY.ordinal()).setVisibility(View.GONE);
		getTabWidget().getChildAt(TabsActivityEnum.SW_STAY_CONNECTED.ordinal()).setVisibility(View.GONE);
		
		Log.d("Tabs", "" + getTabWidget().getTabCount());
		
		//change style: move the tab widget to the bottom
		 TabWidget tabWidget = (TabWidget)((LinearLayout)th.getChildAt(0)).getChildAt(0);
		 ((LinearLayout)th.getChildAt(0)).removeView(tabWidget);
		 ((LinearLayout)th.getChildAt(0)).addView(tabWidget);
		 // The host's first child is a LinearLayout holding the TabWidget first and the content
		 // after it, so removing the widget and adding it again appends it last and the strip is
		 // drawn below the content.
		 tabWidget.setBackgroundColor(Color.BLACK);
		 tabWidget.setDividerDrawable(null);

		//Grab the second item's StateListDrawable background
		stateDrawable = (StateListDrawable) tabWidget.getChildTabViewAt(1).getBackground();
		//Set initial selected highlighted tab display state
		selectedDrawable = stateDrawable.getCurrent();
		// The drawable that tab 1's StateListDrawable shows for its current state becomes the
		// highlight, and tab 0 gets it now because Home is the tab shown first.
		getTabWidget().getChildAt(0).setBackgroundDrawable(selectedDrawable);
		
		TextView textTabColor;
		//Set text color
		textTabColor=(TextView)((ViewGroup) tabWidget.getChildTabViewAt(0)).getChildAt(1);
		// The cast above takes child 1 of the tab's indicator view as its title TextView, which
		// relies on the indicator holding its title there.
		textTabColor.setTextColor(Color.WHITE);

		 // Tabs from index 1 on, hidden ones included, start dark gray with white titles, leaving
		 // only tab 0 highlighted.
		 for (int i = 1; i < getTabWidget().getChildCount(); i++) {
			 getTabWidget().getChildTabViewAt(i).setBackgroundColor(Color.DKGRAY);
			 //Set text color
			 textTabColor=(TextView)((ViewGroup) tabWidget.getChildTabViewAt(i)).getChildAt(1);
			 textTabColor.setTextColor(Color.WHITE);
		 }

		// Registered after all tabs are added and styled, so the addTab calls above do not run the
		// highlight logic.
		th.setOnTabChangedListener(this);
		
		// Clicking the camera tab view starts SWCameraControllerActivity as its own activity
		// instead of switching the host to that tab's content.
		getTabWidget().getChildAt(
				TabsActivityEnum.CAMERA.ordinal()).
					setOnClickListener(
							new OnClickListener() {
								
								@Override
								public void onClick(View v) {					
								final Intent it =
									new Intent(SWMainTabsActivity.this,
										SWCameraControllerActivity.class);
								SWMainTabsActivity.this.startActivity(it);
								}
							});
		
	}//end of onCreate

	@Override
	public void onTabChanged(String tabId) {
		// The strip is made visible again on every tab change.
		getTabWidget().setVisibility(View.VISIBLE);
		
		// Only visible tabs move the highlight: switching from Map (3) to POI details (6), whose
		// view is GONE, leaves Map highlighted and tabSelected at 3.
		if(getTabWidget().getChildAt(th.getCurrentTab()).getVisibility()
				!=View.GONE){
			th.getTabWidget().getChildTabViewAt(tabSelected).setBackgroundColor(Color.DKGRAY);
			th.getCurrentTabView().setBackgroundDrawable(selectedDrawable);
			
			tabSelected = th.getCurrentTab();
		}

		System.gc();
	}//end of on tab changed
	
	/**
	 * Ends the whole process with exit code 0, not just this activity.
	 */
	public static void shutDown () {
		System.exit(0);
		
	}
	
	/**
	 * Saves the active POI list when the activity stops.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		
		// Each stop overwrites the static list with the park's current active POI list.
		list = parkWorld.getPoiManager().activePoiList();
	}
	
	
	@Override
	protected void onRestart() {
		super.onRestart();
		System.gc();
	}
	
	/**
	 * Set the current map activity, to map and give him
	 * the order to start routing to the POI
	 */
	public void routeToPoi (SWPoiData poi) {
		// Selects the map tab (index 3) only when it is not already current, then asks the map
		// controller's instance to route to the POI.
		if (th.getCurrentTab() != TabsActivityEnum.MAP.ordinal())
			th.setCurrentTab(TabsActivityEnum.MAP.ordinal());

		SWMapController.getInstance().startRoutingToPoi(poi);
	}
	
	/**
	 * Enables PoI Ballon selection through POI Instance,
	 * here it launches from a POI information click
	 */
	public void showPoiSelectedWithBalloon (SWPoiData poi) {
		// POIs without a map position are shown through their linked locations
		String searchText = poi.getTitle();
		
		// A negative map X counts as no map position: such a POI is dropped when it has no linked
		// locations, and otherwise is searched with a null text instead of its title.
		if (poi.getMapX() < 0)
		{
			if (poi.getLinkedLocations() == null)
				return;
			else
				searchText = null;
		}
		
		if (th.getCurrentTab() != TabsActivityEnum.MAP.ordinal())
			th.setCurrentTab(TabsActivityEnum.MAP.ordinal());	
		
		// The map controller receives a one-element list holding just this POI.
		final List<SWPoiData> activePoi = new ArrayList<SWPoiData>();
		activePoi.add(poi);
		SWMapController.getInstance().finishSearchWithPoiArray(
				activePoi, searchText);
	}
	
	/**
	 * converts from meters to miles or yards depending on how much it is
	 */
	public String makeStringFromDistance (int distance) {
		String formattedString = "";
		
		// Integer.MAX_VALUE is treated as an unknown distance and shown as the localized N/A text.
		if (distance == Integer.MAX_VALUE) {
			formattedString = parkWorld.
					getStringManager().
						getLocalizedString("global.n/a", "N/A");
		}
		else {			
			// Meters times 1.0936133 give yards; below 880 yards the value is shown rounded with
			// no decimals, otherwise as miles with one decimal, so 800 m is 874.9 yd and shows as
			// ~ 875 yd, while 805 m is 880.4 yd, or 0.50 mi, and shows as ~ 0.5 mi.
			final float distanceYards = distance * 1.0936133f;	
			if (distanceYards < 880) {
			final String ydString = parkWorld.
					getStringManager().
						getLocalizedString("dist.yd", "yd");
	
				// Width 2 pads short values, so 5 yards prints with a leading space, and the
				// number is formatted for the default locale.
				formattedString = String.format("~ %2.0f %s", distanceYards, ydString);
			}
			else {
				final String miString = parkWorld.
						getStringManager().
							getLocalizedString("dist.mi", "mi");
	
					formattedString = String.format("~ %2.1f %s", distanceYards / 1760, miString);
			}
		}
		
		return formattedString;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Clearing the static world makes the next onCreate take it from the splash screen again
		// or rebuild it.
		parkWorld = null; // clear static data
		finish();
		System.gc();
	}
}
