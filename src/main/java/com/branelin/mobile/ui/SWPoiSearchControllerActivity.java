/*
 * Activity that shows a list of POI categories under a navigation bar, with an optional search
 * box, inside the app's tab host. It reads its park, category list, title and search flag from
 * static fields that other screens set before switching to its tab. It moves between screens by
 * changing SWMainTabsActivity.th's current tab, not by starting activities. onCreate builds the
 * layout once and needs park to be set, while onResume reapplies the title, adds or removes the
 * search box and reloads the table, so changes to those statics show each time the tab appears.
 * Search intents arriving through onNewIntent either open a POI's details or apply a text filter
 * and show the results tab, then finish.
 */
package com.branelin.mobile.ui;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.branelin.mobile.SWParkWorld;
import com.branelin.mobile.data.SWPoiCategory;
import com.branelin.mobile.data.SWPoiData;

import java.util.List;

public class SWPoiSearchControllerActivity extends Activity implements UITableViewDelegate
{
	private LinearLayout generalLayout;
	private UINavigationController navigationController;
	/**
	 * Top title text, set by callers and reapplied on every resume.
	 */
	public static String titleText = "";
	private UITableView tableView;
	private SWNavigationTitle navigationTitle;
	private BackButtonDelegate backButtonDelegate;
	private EditText searchEditText;
	/**
	 * Whether the search box is shown. showSearch and hideSearch change it, and onResume applies
	 * it.
	 */
	private static boolean showSearch = false;
	/**
	 * Tab that the back button and the Back key return to; a value of 0 also switches the back
	 * button to its home label.
	 */
	public static int previousTab = 0;
	private ScrollView scroll;
	public static SWParkWorld park;
	/**
	 * Categories for the table, set through setCategoryList and read again on every resume.
	 */
	private static List<SWPoiCategory> categoryList;
	
    /** Called when the activity is first created. 
     * @param savedInstanceState */
    @Override											   
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        // Writes the current tab into SWPoiSearchResultControllerActivity's previousTab, not into
        // this class's own field.
        SWPoiSearchResultControllerActivity.previousTab = SWMainTabsActivity.th.getCurrentTab();
        
        generalLayout = new LinearLayout(this);
        generalLayout.setOrientation(LinearLayout.VERTICAL);
        generalLayout.setBackgroundColor(Color.WHITE);
        
        String botTitle = "Busch Gardens " + park.getParkInfo().getName();
        
        backButtonDelegate = new BackButtonDelegate() {
        	@Override
        	public void onClick(View v)
        	{
            	SWMainTabsActivity.th.setCurrentTab(previousTab);
        	}
        };
        
        navigationTitle = new SWNavigationTitle(this, titleText, botTitle);
        navigationTitle.setPadding(2, 1, 2, 0);
        
        navigationController = new UINavigationController(this, navigationTitle);
        navigationController.setBackButtonDelegate(backButtonDelegate);
        if(previousTab == 0)
        	navigationController.setButtonTextHome();
        generalLayout.addView(navigationController, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        
        
        // A non-focusable EditText acts as a button. Tapping it clears the search filter, records
        // the current tab in the search box screen, and switches to that tab.
        searchEditText = new EditText(this); 
        searchEditText.setText("Search");
        searchEditText.setTextColor(Color.LTGRAY);
        searchEditText.setFocusable(false);
        searchEditText.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View arg0) {
        		if (SearchBoxActivity.parkWorld != null) {
        			SearchBoxActivity.parkWorld.getPoiManager().setFilter("");
        		}
        		
        		SearchBoxActivity.previousTab = SWMainTabsActivity.th.getCurrentTab();
        		
        		SWMainTabsActivity.th.setCurrentTab(SWMainTabsActivity.TabsActivityEnum.SEARCH_BOX_ACTIVITY.ordinal());
    		}
        });
        
        // When shown, the box sits at index 1, right after the navigation bar; onResume checks
        // that index to detect it.
        if (showSearch)
            generalLayout.addView(searchEditText);
        
        scroll = new ScrollView(this);          
        
        tableView = new UITableView(this);
        tableView.setTableViewDelegate(this);
        tableView.setPoiCategoryDataSource(categoryList);
        tableView.reloadData();
        
        scroll.addView(tableView);
        generalLayout.addView(scroll);

        setContentView(generalLayout);
        
        scroll.setScrollbarFadingEnabled(true);
	    scroll.setScrollBarStyle(ScrollView.SCROLLBARS_INSIDE_INSET);
    }
    
    @Override
    protected void onNewIntent(Intent intent)
    {
    	setIntent(intent);    	
    	handleIntent(intent);
    }
    
    private void handleIntent(Intent intent) 
    {
    	if (Intent.ACTION_VIEW.equals(intent.getAction()))
    	{
    		Log.d("Search", "ACTION_VIEW");
    		//Detail about Poi
    		String poiIds = intent.getDataString();
    		// The data string must be a plain integer POI id, or parseInt throws
    		// NumberFormatException.
    		showPoiDetails(Integer.parseInt(poiIds));
    		finish();
    	}
    	else if (Intent.ACTION_SEARCH.equals(intent.getAction())) 
    	{
    		Log.d("Search", "ACTION_SEARCH");
    		//Search is pressed - just search
    		String query = intent.getStringExtra(SearchManager.QUERY);
    		showResults(query);
    		finish();
    	}
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
    	// Back returns to previousTab and consumes the key. Search switches tabs but still returns
    	// false, so the key is not marked handled.
    	if (event.getAction() == KeyEvent.ACTION_DOWN)
    	{
    		switch (keyCode) {
				case KeyEvent.KEYCODE_BACK:
					SWMainTabsActivity.th.setCurrentTab(previousTab);
					return true;
					
				case KeyEvent.KEYCODE_SEARCH:
	        		SearchBoxActivity.previousTab = SWMainTabsActivity.th.getCurrentTab();
	        		SWMainTabsActivity.th.setCurrentTab(SWMainTabsActivity.TabsActivityEnum.SEARCH_BOX_ACTIVITY.ordinal());
					break;
					
				default:
					break;
			}
    	}
    	
    	return false;
    }
    
    private void showResults(String query)
    {
    	// Turns on all category groups and sets the text filter before switching to the results
    	// tab.
    	park.getPoiManager().setAllCategoryGroupsStatus(true, true);
		
    	park.getPoiManager().setFilter(query);
		
		SWMainTabsActivity.th.setCurrentTab(SWMainTabsActivity.TabsActivityEnum.SW_POI_SEARCH_RESULT_ACTIVITY.ordinal());
    }
    private void showPoiDetails(int poiId)
    {
    	// The lookup result is passed to the details screen's statics as is, with no null check,
    	// together with the current tab.
    	SWPoiData poi = park.getPoiManager().getPoiById(poiId);
    	
    	SWPoiDetailsControllerActivity.poiData = poi;
    	SWPoiDetailsControllerActivity.previousActivityIndex = SWMainTabsActivity.th.getCurrentTab();
    	
    	SWMainTabsActivity.th.setCurrentTab(SWMainTabsActivity.TabsActivityEnum.SW_POI_DETAILS_ACTIVITY.ordinal());
    }
    
    @Override
	protected void onResume() 
    {
		super.onResume();
		navigationTitle.setTopTitleText(SWPoiSearchControllerActivity.titleText);
		
    	if (!showSearch)
    	{
    		// Index 1 is where the search box sits when present, directly after the navigation
    		// bar.
    		if(generalLayout.getChildAt(1) == searchEditText)
    		{
    			generalLayout.removeView(searchEditText);
    		}
    	} else
    	{
    		if(generalLayout.getChildAt(1) != searchEditText)
    		{
    			generalLayout.addView(searchEditText, 1);
    		}
    	}
		tableView.setPoiCategoryDataSource(categoryList);
		tableView.reloadData();
		
		if(previousTab == 0)
	    	navigationController.setButtonTextHome();
		
	}
    
    @Override
    protected void onStop() 
    {
    	super.onStop();
    	
    	// On stop, all of the POI manager's state statuses are set to false.
    	park.getPoiManager().setAllManagerStateStatus(false);
    }
    
	@Override
	public UITableViewCell tableCell(SWPoiData poiData) {
		// Returns no POI cells; this screen builds only category cells.
		return null;
	}
	
	@Override
	public UITableViewCell tableCell(SWPoiCategory cat) {
		// Each category cell gets its icon bitmap by name from the park's image locator.
		return new UITableViewCell(this, cat, cat.title, park.getImageLocator().locateBitmapByName(cat.icon));
	}
	
	/**
	 * These toggles only set the flag; the layout follows on the next onResume.
	 */
	public static void showSearch()
	{
		showSearch = true;
	}
	
	public static void hideSearch()
	{
		showSearch = false;
	}

	public static void setCategoryList(List<SWPoiCategory> categoryList) {
		SWPoiSearchControllerActivity.categoryList = categoryList;
	}
}
