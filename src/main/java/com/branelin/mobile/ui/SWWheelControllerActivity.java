/*
 * Shows an eight-sector wheel over a logo header and turns touches on it into switches between
 * tabs of SWMainTabsActivity.th. onTouchEvent measures each touch against centerX/centerY. In the
 * ring it shows and turns the wheelSector highlight, then on release passes the sector number to
 * changeActivity. In the center it passes SW_COMPASS_DEFAULT, and outside it only hides the
 * highlight. changeActivity sets POI manager state and static fields of the target controller
 * activity before switching tab. The static locationManager must be set before onCreate, which
 * registers this activity so headingUpdated can turn wheelCompass; onDestroy unregisters it.
 */
package com.branelin.mobile.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.branelin.mobile.SWParkWorld;
import com.branelin.mobile.data.SWPoiCategory;
import com.branelin.mobile.data.SWPoiCategory.SWPoiCategoryGroupId;
import com.branelin.mobile.location.SWLocationF;
import com.branelin.mobile.location.SWLocationManager;
import com.branelin.mobile.location.SWLocationManagerDelegate;

import java.util.Collections;

public class SWWheelControllerActivity extends Activity implements
		SWLocationManagerDelegate {
	/**
	 * Set on ACTION_DOWN so small jitter does not move the highlight; cleared by the first move of
	 * more than 10 px on either axis, or by ACTION_UP.
	 */
	private boolean dontMoveInitially;
	/**
	 * Created at the end of onCreate on the UI thread; center taps post through it so
	 * changeActivity runs on that thread.
	 */
	private Handler h;
	/*
	 * Wheel controller layout notes
	 * 
	 * The wheel is drawn by several sprites with rotation and alpha
	 * properties, stacked in a frame layout.
	 */
	static final int BACKGROUNDIMAGE = 0; //STATIC IMAGE ON BACKGROUND
	static final int WHEEL_IMAGE = 1; //WHEEL ITSELF
	static final int WHEEL_SECTOR = 2; //THE HIGHLIGHTED SECTOR
	static final int WHEEL_COMPASS = 3; //COMPASS, INSIDE
	static final int COMPASS_OUTSIDE = 4; //COMPASS, OUTSIDE 
	static final int CENTER_OFFSET =20;
	
	/**
	 * Sector numbers returned by calculateSectorNumber; sector k is centered at k*45 degrees,
	 * measured clockwise from the right because screen y grows downward, so 2 (Stay connected) is
	 * the bottom sector and 6 (Search) the top one.
	 */
	static final int SW_EN_RIDES_AND_WAITTIME=0;
	static final int SW_EN_RESTROOMS=1;
	static final int SW_EN_STAYCONNECTED=2;
	static final int SW_EN_FOOD=3;
	static final int SW_EN_EXPLORE_MORE=4;
	static final int SW_EN_ANIMALS=5;
	static final int SW_EN_SEARCH=6;
	static final int SW_EN_SHOWS=7;
	
	/**
	 * Origin for every radius and angle computed from touches; both start at 0.
	 */
	static int centerX = 0;
	static int centerY = 0;
	/**
	 * Read by changeActivity and onRestart; onCreate takes the logo from
	 * SWMainTabsActivity.parkWorld instead.
	 */
	static SWParkWorld parkWorld=null;
	/**
	 * Must be non-null before onCreate, which calls registerDelegate on it.
	 */
	static SWLocationManager locationManager = null;

	/**
	 * Intrinsic pixel height of the logo drawable, stored in onCreate.
	 */
	static int logoHeight;
	MyImageView backGroundImage;
	MyImageView wheelImage;
	MyImageView wheelSector;
	MyImageView wheelCompass;
	MyImageView compassOutside;
	ImageView logo;
	
	/**
	 * Sector count; each sector covers 360/8 = 45 degrees, i.e. 22.5 degrees either side of its
	 * center.
	 */
	final int SW_WHEEL_SECTOR_NUMBER = 8;
	final double SW_WHEEL_SECTOR_ANGLE=360.0/SW_WHEEL_SECTOR_NUMBER;
	final int SW_WHEEL_SECTOR_DEADZONE=5;
	/**
	 * Ring limits in pixels: touches closer than 45 count as the center, touches at 200 or more as
	 * outside.
	 */
	final int SW_WHEEL_TOUCH_RAD_MIN=45;
	final int SW_WHEEL_TOUCH_RAD_MAX=200;
	/**
	 * Destination code for the map; it lies outside 0-7, so it cannot collide with a sector number
	 * in changeActivity.
	 */
	final int SW_COMPASS_DEFAULT=15;
	
	/**
	 * Coordinates of the previous touch event, updated at the end of every onTouchEvent call and
	 * used by the ACTION_MOVE threshold.
	 */
	double prevX;
	double prevY;
	
	//constructor
	public SWWheelControllerActivity(){
		
	}
	
	//=========================================================================================
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Runs first so the Activity is set up before any views are built.
		super.onCreate(savedInstanceState);
		
		// Registration is what delivers headingUpdated; onDestroy undoes it.
		locationManager.registerDelegate(this);
		
		FrameLayout fl=new FrameLayout(this);
		
		backGroundImage=new MyImageView(this,"wheel_background.png",BACKGROUNDIMAGE);
		wheelImage=new MyImageView(this,"wheel_only.png",WHEEL_IMAGE);
		wheelSector=new MyImageView(this,"wheel_sector.png",WHEEL_SECTOR);
		wheelCompass=new MyImageView(this,"wheel_compassinside.png",WHEEL_COMPASS);
		compassOutside=new MyImageView(this,"wheel_compassoutside.png",COMPASS_OUTSIDE);
		
		// The highlight stays transparent until a finger is down in the ring.
		wheelSector.setAlpha(0);
		wheelSector.invalidate();
		
		LinearLayout headerLayout = new LinearLayout(this);
		headerLayout.setOrientation(LinearLayout.VERTICAL);
		
		logo = new ImageView(this);
		logo.setImageBitmap(SWMainTabsActivity.parkWorld.getImageLocator()
				.locateBitmapByName("sw_logo_title.png"));
		// Read after setImageBitmap, because the drawable exists only once the bitmap is set.
		logoHeight=logo.getDrawable().getIntrinsicHeight();
		headerLayout.addView(logo,new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		
		//add image and logo
		headerLayout.addView(backGroundImage,new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		headerLayout.setBackgroundColor(Color.parseColor("#890014"));
		
		//add all UI element to the form
		fl.addView(headerLayout);
		// FrameLayout draws later children on top, so this order puts the wheel over the header,
		// the highlight over the wheel and the outer compass on top of everything.
		fl.addView(wheelImage);
		fl.addView(wheelSector);
		fl.addView(wheelCompass);
		fl.addView(compassOutside);
		
		//add a Parks button that exits the app
		LinearLayout ll = new LinearLayout(this);
		Button parksButton = new Button(this);
		parksButton.setText("Parks");
		ll.addView(parksButton,new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		parksButton.setOnClickListener(
		        new Button.OnClickListener() { 
		            public void onClick(View v) { 
		                // Ends the whole process instead of finishing only this activity.
		                System.exit(1);
		            }
		        });
		
		ll.setHorizontalGravity(Gravity.LEFT);
		// Added last so the button sits above every wheel sprite and gets its touches.
		fl.addView(ll);

		//set the form
		setContentView(fl);
		
		// A Handler made here binds to the UI thread's looper, since onCreate runs on that thread.
		h=new Handler();
		
	}
	//====================================================================
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Stays false only for ring touches that are neither DOWN, UP nor a MOVE past the
		// threshold; every other path returns true.
		boolean result=false;
		
		double _X = event.getX();
		double _Y = event.getY();
		
		double diffX= _X-centerX;
		double diffY= _Y-centerY;
		
		// Euclidean distance from the center; for a touch at (130,100) with center (100,60), the
		// differences (30,40) give 50, which is inside the ring.
		double radP=Math.sqrt(diffX*diffX + diffY*diffY);
		
		Log.d("==Wheel==",String.valueOf(radP));
		
		// Both bounds are strict, so a distance of exactly 45 falls to the outside branch and only
		// hides the highlight.
		if((radP > SW_WHEEL_TOUCH_RAD_MIN) && (radP < SW_WHEEL_TOUCH_RAD_MAX)){
			// touch is inside the circle
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				dontMoveInitially = true;

				// On DOWN the highlight snaps to the center angle of the touched sector rather
				// than following the finger.
				int downSector = calculateSectorNumber(_X, _Y);
				float downAngle = calculateSectorAngle(downSector);
				wheelSector.setAlpha(150);
				wheelSector.degrees = downAngle;
				wheelSector.invalidate();
				
				result=true;
				break;

			case MotionEvent.ACTION_MOVE:
				// Distances are taken from the previous event, not from the down point, so a run
				// of moves each 10 px or less keeps the highlight locked.
				double movedDistX = Math.abs(prevX - _X);
				double movedDistY = Math.abs(prevY - _Y);

				boolean move = false;

				if (dontMoveInitially) {
						if (movedDistX > 10 || movedDistY > 10) {
							dontMoveInitially = false;
							move = true;
						}
				} else {
					move = true;
				}
				if (move) {
					// Once unlocked, the highlight follows the finger's exact angle without
					// snapping to a sector.
					float angle = calculateSectorAngle(_X, _Y);
					wheelSector.setAlpha(150);
					wheelSector.degrees = angle;
					wheelSector.invalidate();
					
					result=true;
				}
				break;

			case MotionEvent.ACTION_UP:
				dontMoveInitially = false;
				
				wheelSector.setAlpha(0);
				wheelSector.invalidate();
				
				// The destination comes from the release point, so sliding into another sector
				// before lifting picks that sector.
				int sector = calculateSectorNumber(_X, _Y);
				
				changeActivity(sector);
				
				result=true;
				break;

			default:
				break;
			}
			
		}else if(radP < SW_WHEEL_TOUCH_RAD_MIN){
			
			//touch is on the center of the wheel: go to the map
			
			wheelSector.setAlpha(0);
			wheelSector.invalidate();
			
			// The thread only posts to h, so changeActivity runs later on the UI thread after this
			// event returns; this branch handles every action inside the center, not just release.
			new Thread(new Runnable(){
				  public void run() {
				    h.post(new Runnable(){
				      public void run(){
				    	 changeActivity(SW_COMPASS_DEFAULT);
				      }
				    });
				  }
				}).start();
			
			result=true;
		}else{
			//touch is outside the wheel: hide the sector
			
			wheelSector.setAlpha(0);
			wheelSector.invalidate();
			
			result=true;
		}
		
		// Updated on every branch, including center and outside touches.
		prevX=_X;
		prevY=_Y;
		
		return result;
	}
	
	/**
	 * el is a sector number 0-7 or SW_COMPASS_DEFAULT; any other value only refreshes or drops the
	 * routes.
	 */
	private void changeActivity(int el) {
		int currentTab;
		
		//translate clicks into global data
		if((parkWorld.getLocationManager().gpsLocationValid()) == true) {
			//recalculate route to all POI's 
			parkWorld.getRouteManager().buildDistanceTreeFromLocation(parkWorld.getLocationManager().getGpsLocation());
			parkWorld.getPoiManager().updatePoiWithoutPin();
		}else{
			//disable routes
			parkWorld.getRouteManager().invalidate();
		}
		
		// Category cases share a pattern: switch off every group and category, switch on one
		// group, then take the first active category with get(0), so that group must leave
		// activeCatList non-empty. The tab that was current is stored as previousTab, and its tab
		// widget child gets selectedDrawable.
		switch (el) {
		case SW_EN_ANIMALS:
			//Animals
    		parkWorld.getPoiManager().setAllCategoryGroupsStatus(false,true);
    		parkWorld.getPoiManager().setAllCatStatus(false);
    		parkWorld.getPoiManager().setCategoryGroupStatusByIdx(SWPoiCategoryGroupId.SW_CAT_GROUP_ANIMALS.ordinal(), true,true);
    		SWPoiSearchResultControllerActivity.categoryGroupID = SWPoiCategoryGroupId.SW_CAT_GROUP_ANIMALS.ordinal();
    		SWPoiSearchResultControllerActivity.navigationTitle=parkWorld.getStringManager().getLocalizedString("wnd.weel.animal", "Animals");
    		SWPoiSearchResultControllerActivity.cat=(SWPoiCategory) parkWorld.getPoiManager().activeCatList().get(0);
			
			currentTab = SWMainTabsActivity.th.getCurrentTab();
			SWMainTabsActivity.th.setCurrentTab(SWMainTabsActivity.TabsActivityEnum.SW_POI_SEARCH_RESULT_ACTIVITY.ordinal());
			SWMainTabsActivity.th.getTabWidget().getChildAt(currentTab).setBackgroundDrawable(SWMainTabsActivity.selectedDrawable);
			SWPoiSearchResultControllerActivity.previousTab=currentTab;
			break;
		// Unlike the others, only categories are cleared here, and activeCatList is sorted in
		// place with categoryOrderCompare before it is handed to the search controller with the
		// search box hidden.
		case SW_EN_EXPLORE_MORE:
			//Explore more
			parkWorld.getPoiManager().setAllCatStatus(false);
    		parkWorld.getPoiManager().setCategoryGroupStatusByIdx(SWPoiCategoryGroupId.SW_CAT_GROUP_EXPLOREMORE.ordinal(), true,true);
    		SWPoiSearchControllerActivity.titleText=parkWorld.getStringManager().getLocalizedString("wnd.weel.exp", "Explore more");
    		Collections.sort(parkWorld.getPoiManager().activeCatList(), SWPoiCategory.categoryOrderCompare);
    		SWPoiSearchControllerActivity.setCategoryList(parkWorld.getPoiManager().activeCatList());
    		SWPoiSearchControllerActivity.hideSearch();
			currentTab = SWMainTabsActivity.th.getCurrentTab();
			SWMainTabsActivity.th.setCurrentTab(SWMainTabsActivity.TabsActivityEnum.SW_POI_SEARCH_ACTIVITY.ordinal());
			SWMainTabsActivity.th.getTabWidget().getChildAt(currentTab).setBackgroundDrawable(SWMainTabsActivity.selectedDrawable);
			SWPoiSearchControllerActivity.previousTab=currentTab;
			break;
		case SW_EN_FOOD:
			//Food
    		parkWorld.getPoiManager().setAllCategoryGroupsStatus(false,true);
    		parkWorld.getPoiManager().setAllCatStatus(false);
    		parkWorld.getPoiManager().setCategoryGroupStatusByIdx(SWPoiCategoryGroupId.SW_CAT_GROUP_FOODS.ordinal(), true,true);
    		SWPoiSearchResultControllerActivity.categoryGroupID = SWPoiCategoryGroupId.SW_CAT_GROUP_FOODS.ordinal();
    		SWPoiSearchResultControllerActivity.navigationTitle=parkWorld.getStringManager().getLocalizedString("wnd.weel.food", "Food");
    		SWPoiSearchResultControllerActivity.cat=(SWPoiCategory) parkWorld.getPoiManager().activeCatList().get(0);
    		
			currentTab = SWMainTabsActivity.th.getCurrentTab();
			SWMainTabsActivity.th.setCurrentTab(SWMainTabsActivity.TabsActivityEnum.SW_POI_SEARCH_RESULT_ACTIVITY.ordinal());
			SWMainTabsActivity.th.getTabWidget().getChildAt(currentTab).setBackgroundDrawable(SWMainTabsActivity.selectedDrawable);
			SWPoiSearchResultControllerActivity.previousTab=currentTab;
    		
			final Animation clickAnim2=new AlphaAnimation(1.0f, 1.0f);
			clickAnim2.setDuration(400);
			clickAnim2.start();
			// After the search-result tab is selected, the tab index switches again to 5, so Food
			// ends on that tab.
			SWMainTabsActivity.th.setCurrentTab(5);
			break;
		case SW_EN_RESTROOMS:
			//Restrooms
    		parkWorld.getPoiManager().setAllCategoryGroupsStatus(false,true);
    		parkWorld.getPoiManager().setAllCatStatus(false);
    		parkWorld.getPoiManager().setCategoryGroupStatusByIdx(SWPoiCategoryGroupId.SW_CAT_GROUP_RESTROOMS.ordinal(), true,true);
    		SWPoiSearchResultControllerActivity.categoryGroupID = SWPoiCategoryGroupId.SW_CAT_GROUP_RESTROOMS.ordinal();
    		SWPoiSearchResultControllerActivity.navigationTitle=parkWorld.getStringManager().getLocalizedString("wnd.weel.restrooms", "Restrooms");
    		SWPoiSearchResultControllerActivity.cat=(SWPoiCategory) parkWorld.getPoiManager().activeCatList().get(0);
			
    		final Animation clickAnim3=new AlphaAnimation(1.0f, 1.0f);
			clickAnim3.setDuration(400);
			clickAnim3.start();
			
			currentTab = SWMainTabsActivity.th.getCurrentTab();
			SWMainTabsActivity.th.setCurrentTab(SWMainTabsActivity.TabsActivityEnum.SW_POI_SEARCH_RESULT_ACTIVITY.ordinal());
			SWMainTabsActivity.th.getTabWidget().getChildAt(currentTab).setBackgroundDrawable(SWMainTabsActivity.selectedDrawable);
			SWPoiSearchResultControllerActivity.previousTab=currentTab;
			break;
		case SW_EN_RIDES_AND_WAITTIME:
			//Rides & wait time
			parkWorld.getPoiManager().setAllCategoryGroupsStatus(false,true);
			parkWorld.getPoiManager().setAllCatStatus(false);
    		parkWorld.getPoiManager().setCategoryGroupStatusByIdx(SWPoiCategoryGroupId.SW_CAT_GROUP_RIDES.ordinal(), true,true);
    		SWPoiSearchResultControllerActivity.categoryGroupID = SWPoiCategoryGroupId.SW_CAT_GROUP_RIDES.ordinal();
    		SWPoiSearchResultControllerActivity.navigationTitle=parkWorld.getStringManager().getLocalizedString("wnd.weel.rides", "Rides & Wait Times");
    		SWPoiSearchResultControllerActivity.cat=(SWPoiCategory) parkWorld.getPoiManager().activeCatList().get(0);
			
    		final Animation clickAnim4=new AlphaAnimation(1.0f, 1.0f);
			clickAnim4.setDuration(400);
			clickAnim4.start();
			
			currentTab = SWMainTabsActivity.th.getCurrentTab();
			SWMainTabsActivity.th.setCurrentTab(SWMainTabsActivity.TabsActivityEnum.SW_POI_SEARCH_RESULT_ACTIVITY.ordinal());
			SWMainTabsActivity.th.getTabWidget().getChildAt(currentTab).setBackgroundDrawable(SWMainTabsActivity.selectedDrawable);
			SWPoiSearchResultControllerActivity.previousTab=currentTab;
    		
			break;
		case SW_EN_SHOWS:
			//Show/entertainment
    		parkWorld.getPoiManager().setAllCategoryGroupsStatus(false,true);
    		parkWorld.getPoiManager().setAllCatStatus(false);
    		parkWorld.getPoiManager().setCategoryGroupStatusByIdx(SWPoiCategoryGroupId.SW_CAT_GROUP_SHOWS.ordinal(), true,true);
    		SWPoiSearchResultControllerActivity.categoryGroupID = SWPoiCategoryGroupId.SW_CAT_GROUP_SHOWS.ordinal();
    		SWPoiSearchResultControllerActivity.navigationTitle=parkWorld.getStringManager().getLocalizedString("wnd.weel.shows", "Shows");
    		SWPoiSearchResultControllerActivity.cat=(SWPoiCategory) parkWorld.getPoiManager().activeCatList().get(0);
			
			currentTab = SWMainTabsActivity.th.getCurrentTab();
			SWMainTabsActivity.th.setCurrentTab(SWMainTabsActivity.TabsActivityEnum.SW_POI_SEARCH_RESULT_ACTIVITY.ordinal());
			SWMainTabsActivity.th.getTabWidget().getChildAt(currentTab).setBackgroundDrawable(SWMainTabsActivity.selectedDrawable);
			SWPoiSearchResultControllerActivity.previousTab=currentTab;
			break;
		// Only the title and previousTab are set; no POI state changes.
		case SW_EN_STAYCONNECTED:
			//Stay connected
			SWStayConnectedControllerActivity.navigationTitle=parkWorld.getStringManager().getLocalizedString("wnd.wheel.stay", "Stay Connected");
			currentTab = SWMainTabsActivity.th.getCurrentTab();
			SWMainTabsActivity.th.setCurrentTab(SWMainTabsActivity.TabsActivityEnum.SW_STAY_CONNECTED.ordinal());
			SWMainTabsActivity.th.getTabWidget().getChildAt(currentTab).setBackgroundDrawable(SWMainTabsActivity.selectedDrawable);
			SWStayConnectedControllerActivity.previousTab=currentTab;
			break;
		case SW_EN_SEARCH:
			//Search
			parkWorld.getPoiManager().setAllCatStatus(true);
			SWPoiSearchControllerActivity.setCategoryList(parkWorld.getPoiManager().activeCatList());
			SWPoiSearchControllerActivity.showSearch();
			SWPoiSearchControllerActivity.titleText=parkWorld.getStringManager().getLocalizedString("wnd.weel.search", "Search");
			currentTab = SWMainTabsActivity.th.getCurrentTab();
			SWMainTabsActivity.th.setCurrentTab(SWMainTabsActivity.TabsActivityEnum.SW_POI_SEARCH_ACTIVITY.ordinal());
			SWMainTabsActivity.th.getTabWidget().getChildAt(currentTab).setBackgroundDrawable(SWMainTabsActivity.selectedDrawable);
			SWPoiSearchControllerActivity.previousTab=currentTab;
			break;
		// Reached from the center tap; the current tab is read but no previousTab is stored and no
		// background is changed.
		case SW_COMPASS_DEFAULT:
			//go map
			currentTab = SWMainTabsActivity.th.getCurrentTab();
			SWMainTabsActivity.th.setCurrentTab(SWMainTabsActivity.TabsActivityEnum.MAP.ordinal());
			break;
		}  
		
	}
	//======================================================================================	
	private float calculateSectorAngle(double x, double y) {
		//diffX and diffY are the coordinates of the point with the origin
		//in the center of the wheel
		double diffX = x - centerX;
		// Screen y grows downward, so the resulting angle increases clockwise.
		double diffY = y - centerY;
		//use as reference the normal angle over top left of the screen (canvas standard)
		double angle = Math.atan2(diffY, diffX);
		//translate into degrees
		angle = Math.toDegrees(angle);
		
		// atan2 returns values in (-180,180]; a point straight above the center gives (0,-50),
		// atan2 -90 degrees, which becomes 270.
		if(angle < 0) {
			//map negative angles into 0-360
			angle = 360 + angle;
		}
		
		// A tiny negative angle plus 360 can round to exactly 360.0, and % folds it back to 0, so
		// the result always lies in [0,360).
		angle = angle % 360;
		return (float)angle;
	}
	
	
	//================================================================
	private int calculateSectorNumber(double x, double y) {
		// Rounding puts the sector borders at 22.5 degrees past each multiple of 45: 100 degrees
		// gives 2.22, so sector 2; 350 gives 7.78, which rounds to 8 and wraps to 0.
		float alpha = calculateSectorAngle(x, y);
		//total angle is 360 degrees, if the sector are 8 then each sector is 45 deg width!
		int sector=(int) Math.round((alpha/SW_WHEEL_SECTOR_ANGLE));
		
		//rounding up to the last sector wraps around to the first
		if (sector==SW_WHEEL_SECTOR_NUMBER)
			sector=0;
		// Result is always in 0-7.
		return sector;
	}
	
	//==============================================================
	private float calculateSectorAngle(int downSector) {
		//angle at which the given sector is drawn
		return (float)downSector*(360.0f/(float)SW_WHEEL_SECTOR_NUMBER);
	}
	
	
	//================================================================
	@Override
	protected void onResume() {
		// Nothing extra to restore; the wheel needs no refresh on resume.
		super.onResume();
	}

	/**
	 * Clearing every category here means each category destination starts from a blank selection
	 * when the user comes back.
	 */
	@Override
	protected void onRestart(){
		//this is invoked when the user returns to this activity
		super.onRestart();
		//reinitialize the categories
		parkWorld.getPoiManager().setAllCatStatus(false);
	}
	
	/**
	 * Registration is kept while paused; only onDestroy drops it.
	 */
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Registered in onCreate; the location manager outlives this activity.
		locationManager.unRegisterDelegate(this);
		super.onDestroy();
	}
    
	//================================================================
	@Override
	public void locationUpdated(SWLocationF location){
		
	}
	/**
	 * postInvalidate, unlike invalidate, may be called from any thread, so heading updates need
	 * not arrive on the UI thread.
	 */
	@Override
	public void headingUpdated(float heading){
		wheelCompass.headingDegrees=heading;
		wheelCompass.postInvalidate();
	}
	@Override
	public void locationLockFailed(SWLocationManager.SW_EN_ERROR errorCode){
		
	}
	//================================================================
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		if(event.getAction() == KeyEvent.ACTION_DOWN){
			// Back exits the process. Search is consumed without action.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				//just exit
				System.exit(1);
				return(true);
			}else{
				if(keyCode==KeyEvent.KEYCODE_SEARCH){
					//pressing search
					return(true);
				}
			}
		}
		// Other keys and key-up events return false so the default handling applies.
		return(false);
	}
  //================================================================
}
