/*
 * Builds one list row as a FrameLayout: a horizontal generalLayout holding an icon and text, with
 * a disclosure arrow layered at the right edge. Each constructor first calls init to create the
 * shared layouts, then fills them for one kind of row: a category, a fixed information entry
 * picked by cellType, or a point of interest through populatePoiCell. Click listeners write static
 * fields on other activities and read the static park, then switch tabs on SWMainTabsActivity.th.
 * park must therefore be set before any POI cell is built and before any cell is clicked; the POI
 * path also reads localized captions from park in initLabels.
 */
package com.branelin.mobile.ui;

import java.util.Locale;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.branelin.mobile.SWParkWorld;
import com.branelin.mobile.data.SWPoiCategory;
import com.branelin.mobile.data.SWPoiData;
import com.branelin.mobile.util.SWUtils;

public class UITableViewCell extends FrameLayout {
	
	private ImageView imageView;
	/**
	 * timeText, nextShowText, distanceText, separatorlabel and their captions are created only by
	 * initLabels, which only the POI path calls. detailText is created only by the information and
	 * POI paths. The other fields stay null in the remaining paths.
	 */
	private TextView label, separatorlabel, nextShowText, nextShowLabel, distanceLabel, distanceText, detailText, timeText ,timeLabel;
	private LinearLayout text_layout, generalLayout, imageLayout, distanceLayout, arrow_layout;
	/**
	 * Set only by the category constructor and read by its click listener to decide which category
	 * stays enabled.
	 */
	private SWPoiCategory cat = null;
	/**
	 * Defaults to false and is set only by the nine-argument constructor; the POI click listener
	 * reads it at click time to choose between the map and the details tab.
	 */
	private boolean isNeedToShowOnMap;
	/**
	 * Set only by the information constructor; its click listener switches on this value, and 0 to
	 * 3 each have an action.
	 */
	private int cellType;

	/**
	 * Shared by every cell; it must be assigned before POI cells are built, because initLabels and
	 * populatePoiCell read it, and before any click handler runs.
	 */
	public static SWParkWorld park;
	private final String SW_UI_TABLE_CELL_TEXT_NAME = "Helvetica";
	private final int  SW_UI_TABLE_CELL_TITLE_TEXT_SIZE = 16;
	private final int SW_UI_TABLE_CELL_DETAIL_TEXT_SIZE = 11;
	
	/**
	 * Category row: a 60x60 icon, a bold title capped at 400 pixels, and the arrow. Touching it
	 * tints the row, and clicking it narrows the POI manager to this category before opening the
	 * search-result tab.
	 */
	public UITableViewCell(Context context, SWPoiCategory cat, String textLabel, Bitmap image) {
		super(context);
		this.cat = cat;
		// init must run first because it creates the layouts filled below and adds generalLayout
		// as the first child, so the arrow added later draws on top of it.
		init(context);
		
		label = new TextView(context);
		label.setSingleLine(false);
		label.setText(textLabel);
		label.setTextSize(18);
		label.setTextColor(Color.BLACK);
		label.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
		label.setPadding(0, 0, 0, 0);
		label.setMaxWidth(400);
		
		imageView = new ImageView(context);
		imageView.setImageBitmap(image);
		imageLayout.addView(imageView, new LinearLayout.LayoutParams(60, 60));
		imageLayout.setVerticalGravity(Gravity.CENTER);
		imageLayout.setPadding(10, 10, 10, 10);
		
		ImageView arrow = new ImageView(context);
		arrow.setImageBitmap(BitmapFactory.decodeFile(SWUtils.getForceResourcePath("en/img/ballon-detai-disclosure.png")));
		arrow_layout.addView(arrow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		
		generalLayout.addView(imageLayout);
		generalLayout.addView(label);
		// TableRow.LayoutParams extends LinearLayout.LayoutParams, so generalLayout accepts it
		// here; the effect is a fixed title width of 300.
		label.setLayoutParams(new TableRow.LayoutParams(300, LinearLayout.LayoutParams.WRAP_CONTENT));
		
		// The arrow sits over generalLayout at the right edge rather than taking a slot in its row.
		addView(arrow_layout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT));
		generalLayout.setGravity(Gravity.CENTER_VERTICAL);
		setFocusable(true);
		generalLayout.setFocusable(true);
		generalLayout.requestFocusFromTouch();
		
		// The tint goes on at press and back to white on release or cancel. Returning false leaves
		// the event unconsumed, so the click listener still fires.
		setOnTouchListener(new OnTouchListener() {
			
			public boolean onTouch(View v, MotionEvent event) {
				Log.d("OnTouchEnter******", String.valueOf(event.getAction()));
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					generalLayout.setBackgroundColor(Color.argb(110, 99, 186, 222));
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL){
					generalLayout.setBackgroundColor(Color.WHITE);
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				
				return false;
			}
		});
		
		setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				// The listener is registered on this cell, so v is the cell itself and its own cat
				// is read.
				UITableViewCell cell = (UITableViewCell)v;
				cell.setBackgroundColor(Color.argb(110, 99, 186, 222));
				
				// show only the selected category
				UITableViewCell.park.getPoiManager().setAllCategoryGroupsStatus(false, true);
				// Order matters: every group and category is cleared first, then only cell.cat is
				// enabled. Doing this in the other order would clear the chosen category again.
				UITableViewCell.park.getPoiManager().setAllCatStatus(false);
				UITableViewCell.park.getPoiManager().setCategoryStatus(cell.cat, true, true, true);
				
				// The selection is handed over through static fields of the search-result
				// activity, together with the tab shown before the switch.
				SWPoiSearchResultControllerActivity.categoryGroupID = cell.cat.groupId;
				SWPoiSearchResultControllerActivity.navigationTitle = cell.cat.title;
				SWPoiSearchResultControllerActivity.cat = cell.cat;
				SWPoiSearchResultControllerActivity.previousTab = SWMainTabsActivity.th.getCurrentTab();
				
				Animation clickAnim = new AlphaAnimation(1.0f, 1.0f);
				clickAnim.setDuration(400);
				clickAnim.start();
				cell.startAnimation(clickAnim);
				
				// The tab switch comes last, so the static fields above are already set when index
				// 5 is shown.
				SWMainTabsActivity.th.setCurrentTab(5);
			}
		});
	}
	
	/**
	 * Information row: a bold title and a dark gray bottom line beside a 70x70 icon. cellType
	 * decides what a click opens.
	 */
	public UITableViewCell(Context context, String text, String bottomLine,	Bitmap image, int cellType) {
		super(context);
		init(context);
		this.cellType = cellType;
		label = new TextView(context);
		label.setSingleLine(false);
		// A screen 480 pixels wide gives a label width of (int)(480*0.75) = 360.
		int labelWidth = (int)(SWUtils.widthPixels*0.75);
		
		label.setText(text);
		label.setTextSize(SW_UI_TABLE_CELL_TITLE_TEXT_SIZE);
		label.setTypeface(Typeface.create(SW_UI_TABLE_CELL_TEXT_NAME,	Typeface.BOLD));		
		label.setTextColor(Color.BLACK);
		label.setPadding(0, 0, 0, 0);
		label.setMaxWidth(labelWidth);
		
		detailText = new TextView(context);
		detailText.setTextSize(SW_UI_TABLE_CELL_DETAIL_TEXT_SIZE);
		detailText.setTextColor(Color.DKGRAY);
		detailText.setText(bottomLine);
		
		text_layout.addView(label);
		text_layout.addView(detailText);
		imageView = new ImageView(context);
		imageView.setImageBitmap(image);
		
		imageLayout.addView(imageView, new LinearLayout.LayoutParams(70, 70));
		imageLayout.setVerticalGravity(Gravity.CENTER);
		imageLayout.setPadding(5, 5, 5, 5);
		
		ImageView arrow = new ImageView(context);
		arrow.setImageBitmap(BitmapFactory.decodeFile(SWUtils.getForceResourcePath("en/img/ballon-detai-disclosure.png")));
		
		arrow_layout.addView(arrow);
		generalLayout.addView(imageLayout);
		generalLayout.addView(text_layout);
		// Both text views get the same fixed width, so the title and the bottom line wrap at the
		// same edge.
		label.setLayoutParams(new TableRow.LayoutParams(labelWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
		detailText.setLayoutParams(new TableRow.LayoutParams(labelWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
		
		addView(arrow_layout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT));
		arrow_layout.setHorizontalGravity(Gravity.LEFT);
		arrow_layout.setVerticalGravity(Gravity.CENTER_VERTICAL);
		generalLayout.setGravity(Gravity.CENTER_VERTICAL);
		
		setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				
				UITableViewCell cell = (UITableViewCell)v;
				
				// 0 opens contacts, 1 opens park hours, 2 asks before opening a maps app, and 3
				// opens weather. Any other value only logs.
				switch (cell.cellType) {
					case 0:
						SWGeneralInformationControllerActivity.parkWorld = UITableViewCell.park;
						// The current tab is stored before the switch, because setCurrentTab
						// changes what getCurrentTab returns.
						SWGeneralInformationControllerActivity.previousActivityIndex = SWMainTabsActivity.th.getCurrentTab();
						SWMainTabsActivity.th.setCurrentTab(SWMainTabsActivity.TabsActivityEnum.INFO_CONTACTS.ordinal());
						break;
					case 1:
						SWMainTabsActivity.th.setCurrentTab(SWMainTabsActivity.TabsActivityEnum.INFO_PARKHOURS.ordinal());
						break;
					case 2:
						/**
						 * Asking user that will be send to maps intent 
						 **/
						AlertDialog.Builder ab = new AlertDialog.Builder(UITableViewCell.this.getContext());
						ab.setTitle("Title");
						ab.setMessage("We're going to leave the application. Continue?");
						ab.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            	// Locale.US forces a dot as the decimal separator whatever the
                            	// device locale is. For example, latitude 28.4 and longitude -81.5
                            	// give geo:0,0?q=28.400000,-81.500000, because %f prints six
                            	// decimals.
                            	String locationUrl = String.format(Locale.US, "geo:0,0?q=%f,%f", 
              	  				  UITableViewCell.park.getParkInfo().getEntranceLat(),
              	  				  UITableViewCell.park.getParkInfo().getEntranceLon()
              	  				);	
              	  				locationUrl += " (branelin)";
              	  				
              	  				// An implicit ACTION_VIEW intent with a geo URI lets any installed
              	  				// app that handles such URIs open the location.
              	  				Intent o = new Intent();
              	  				o.setAction(Intent.ACTION_VIEW);
              	  				o.setData(Uri.parse(locationUrl));
              	  				
              	  				UITableViewCell.this.getContext().startActivity(o);		
              	  	            // The process ends right after the map activity is started, which
              	  	            // is what the dialog message warns about.
              	  	            System.exit(0); 
                            }
                        });
						// No only dismisses the dialog and leaves the app where it is.
						ab.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
						ab.show();
						break;
					case 3:
						// Click on Weather
						SWWebViewControllerActivity.parkWorld = UITableViewCell.park;
						SWWebViewControllerActivity.previousActivityIndex = SWMainTabsActivity.th.getCurrentTab();
						SWMainTabsActivity.th.setCurrentTab(SWMainTabsActivity.TabsActivityEnum.INFO_WEATHER.ordinal());
						break;
					default:
						Log.d("Default table cell Click****", "Default on e*******" );

					}
			}
		});
		
		setBackgroundColor(Color.WHITE);

	}
	
	/**
	 * POI row with a press tint. The touch listener refers to generalLayout, which populatePoiCell
	 * creates, but touches can only arrive after construction ends. isNeedToShowOnMap stays false
	 * here, so a click opens details.
	 */
	public UITableViewCell(Context context, SWPoiData poiData, String textLabel, Bitmap image,
			String detailTextLabel, String distance, String time,
			String nextShow) {
		
		super(context);
		setOnTouchListener(new OnTouchListener() {
			
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					generalLayout.setBackgroundColor(Color.argb(110, 99, 186, 222));
					
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL){
					generalLayout.setBackgroundColor(Color.WHITE);
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				
				return false;
			}
		});
		populatePoiCell(context, poiData, textLabel, image, detailTextLabel,
				distance, time, nextShow);
	}
	
	/**
	 * POI row with no touch listener, so pressing gives no tint. Its flag decides whether a click
	 * goes to the map or to details.
	 */
	public UITableViewCell(Context context, SWPoiData poiData, String textLabel, Bitmap image,
			String detailTextLabel, String distance, String time,
			String nextShow, boolean isNeedToShowOnMap) {
		
		super(context);
		this.isNeedToShowOnMap = isNeedToShowOnMap;
		populatePoiCell(context, poiData, textLabel, image, detailTextLabel,
				distance, time, nextShow);
	}
	
	
	/**
	 * Fills a POI row: an icon, a bold title, a shortened detail line, an info line whose content
	 * depends on which of time, nextShow and distance are non-null, the arrow, and the click
	 * handler.
	 */
	private void populatePoiCell(Context context, final SWPoiData poiData, String textLabel, Bitmap image,
			String detailTextLabel, String distance, String time,
			String nextShow) {
		
		
		// Both must run before any addView below, because they create every layout and label that
		// is used.
		init(context);
		initLabels(context);
		
		/* creates image on the LEFT side.*/
    	imageView = new ImageView(context);
    	
		// A non-empty details icon name means the passed bitmap is used. Otherwise the category
		// icon is looked up by name through park and shown at 60x60.
		if(poiData.getDetailsIcon() != null && poiData.getDetailsIcon().length()>0) {
		    imageView.setImageBitmap(image);
		  
		    // Icons at most 38 pixels wide are scaled to a square one eighth of the screen, for
		    // example 480/8 = 60. Wider ones get a fixed 100x100 with almost no padding.
		    if(imageView.getDrawable().getIntrinsicWidth() <= 38){
		    	imageLayout.addView(imageView, new LinearLayout.LayoutParams( SWMainTabsActivity.width/8,  SWMainTabsActivity.width/8));
				imageLayout.setVerticalGravity(Gravity.CENTER);
				imageLayout.setPadding(10, 10, 10, 10);
				
		    }else{
		    	imageLayout.addView(imageView, new LinearLayout.LayoutParams(100, 100));
		    	imageLayout.setPadding(0, 1, 0, 1);
		    }
		}
		else {// default icon of the poi's category
			imageView.setImageBitmap(park.getImageLocator().locateBitmapByName(poiData.getCategory().getIcon()));			
			imageLayout.addView(imageView, new LinearLayout.LayoutParams(60, 60));
			imageLayout.setPadding(10, 10, 10, 10);
		}
		
		label = new TextView(context);
		label.setSingleLine(false);
		label.setText(textLabel);
		label.setTextSize(SW_UI_TABLE_CELL_TITLE_TEXT_SIZE);
		label.setTextColor(Color.BLACK);
		label.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
		
		detailText = new TextView(context);
		detailText.setTextSize(SW_UI_TABLE_CELL_DETAIL_TEXT_SIZE);
		detailText.setTextColor(Color.DKGRAY);
		if(detailTextLabel == null) {
			detailText.setText("");
		} else {
			
			// long texts are cut at a word boundary
			String txt = detailTextLabel;
			// Only texts over 50 characters are cut, so texts of 37 to 50 characters stay whole. A
			// 60-character text whose last space in its first 36 characters is at index 30 becomes
			// 30 characters plus "...". With no space after index 0, all 36 characters are kept.
			if(detailTextLabel.length() > 50) {
				txt = detailTextLabel.substring(0,36);
				int space = txt.lastIndexOf(" ");
				if(space > 0)
					txt = txt.substring(0, space);
				txt+="...";
			}
			detailText.setText(txt);
		}
        // There are three layouts: wait time and distance, next show and distance, or distance
        // alone when both time and nextShow are null. When distance is null but time or nextShow
        // is set, no branch matches and the info line stays empty.
        if(time != null && distance != null) {
        	// A value of 8 characters or fewer is kept. A longer one such as "45 min wait" becomes
        	// "45...".
        	String s = (time.length() > 8) ? time.split(" ")[0].concat("...") : time; // shorten long times
        	timeText.setText(s);
        	distanceText.setText(distance);
        	
            distanceLayout.addView(timeLabel);
            timeLabel.setPadding(0, 0, 6, 0);
            distanceLabel.setPadding(0, 0, 6, 0);
        	
        	// The time column is one eighth of the screen width and the distance column one sixth.
        	distanceLayout.addView(timeText, new LinearLayout.LayoutParams( SWMainTabsActivity.width/8, LayoutParams.WRAP_CONTENT));
        	
        	/*|*/
        	distanceLayout.addView(separatorlabel);
        	separatorlabel.setPadding(0, 0, 6, 0);
        	
        	distanceLayout.addView(distanceLabel);
        	distanceLayout.addView(distanceText, new LinearLayout.LayoutParams(SWMainTabsActivity.width/6, LayoutParams.WRAP_CONTENT));
        }
        else if (nextShow != null  && distance != null){
			//add labels for show times.
			
			String s2 = (nextShow.length() > 8) ? nextShow.split(" ")[0].concat("...") : nextShow; // shorten long times
			
			// Until any show update exists the text reads "updating". After that, a value of
			// "updating" turns into "N/A". "updating" has exactly 8 characters, so the shortening
			// above never alters it.
			if (park.getDynamicDataManager().getLastShowUpdate()== null )
				s2 = "updating";
			else if (s2.equalsIgnoreCase("updating"))
				s2 = "N/A";
			nextShowText.setText(s2);
			distanceText.setText(distance);
			
			distanceLayout.addView(nextShowLabel);
			nextShowLabel.setPadding(0, 0, 6, 0);
            distanceLabel.setPadding(0, 0, 6, 0);
            
			distanceLayout.addView(nextShowText, new LinearLayout.LayoutParams(SWMainTabsActivity.width/6, LayoutParams.WRAP_CONTENT));
	       
			/*|*/
        	distanceLayout.addView(separatorlabel);
        	separatorlabel.setPadding(0, 0, 6, 0);
			distanceLayout.addView(distanceLabel);
			distanceLayout.addView(distanceText, new LinearLayout.LayoutParams( SWMainTabsActivity.width/6,  LayoutParams.WRAP_CONTENT));	        	
        }
        else if(time == null && nextShow == null) {
        	distanceText.setText(distance);
			distanceLayout.addView(distanceLabel);
			distanceLayout.addView(distanceText, new LinearLayout.LayoutParams(80, LayoutParams.WRAP_CONTENT));
        }
		
		ImageView arrow = new ImageView(context);
		arrow.setImageBitmap(BitmapFactory.decodeFile(SWUtils.getForceResourcePath("data/en/img/ballon-detai-disclosure.png")));
		arrow_layout.addView(arrow);
		arrow_layout.setPadding(10, 0, 0, 0);
		
		// The image layout is added before the text column, so the icon sits to the left.
		generalLayout.addView(imageLayout);
		
		text_layout.addView(label);
		text_layout.addView(detailText);
		// text_layout is vertical from init, so the title, detail and info line stack top to
		// bottom.
		text_layout.addView(distanceLayout);
		text_layout.setPadding(5, 0, 0, 5);
		generalLayout.addView(text_layout);
		
		// As in the other constructors, the arrow overlays the right edge, vertically centered.
		addView(arrow_layout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT));
		arrow_layout.setHorizontalGravity(Gravity.LEFT);
		arrow_layout.setVerticalGravity(Gravity.CENTER_VERTICAL);
		generalLayout.setGravity(Gravity.CENTER_VERTICAL);
	
		this.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				
				
				// Resets the row to white before leaving it.
				generalLayout.setBackgroundColor(Color.WHITE);
				
				// The map path sets search-result mode and hands the active POI list and the
				// current filter to the map controller, then opens this POI's balloon. The other
				// path stores the POI and the current tab statically and switches to tab 6.
				if(isNeedToShowOnMap) {
					Log.d("check table cell****","isNeed to Show on Map*******");				
					SWMapController.currentMode = SWMapController.SW_EN_MAPMODE.SEARCHRESULT.ordinal();
	  				String filter = park.getPoiManager().getFilter();
					SWMapController.getInstance().finishSearchWithPoiArray(park.getPoiManager().activePoiList(), filter);				
					SWMainTabsActivity.getInstance().showPoiSelectedWithBalloon(poiData);
				}else {
					SWPoiDetailsControllerActivity.poiData = poiData;
					SWPoiDetailsControllerActivity.previousActivityIndex = SWMainTabsActivity.th.getCurrentTab();
		            SWMainTabsActivity.th.setCurrentTab(6);
				}
			}
			});
	}

	/**
	 * label exists after every constructor, so this works for every row kind.
	 */
	public void setText(String text) {
		label.setText(text);
	}

	/**
	 * The path is resolved through SWUtils.getForceResourcePath before decoding.
	 */
	public void setImage(String filePath) {
		
		imageView.setImageBitmap(BitmapFactory.decodeFile(SWUtils.getForceResourcePath(filePath)));
	}
	

	/**
	 * Only valid on information and POI rows, since the category constructor never creates
	 * detailText.
	 */
	public void setDetailsText(String txt) {
		detailText.setText(txt);
	}

	@Override
	public void setOnClickListener(OnClickListener l) {
		super.setOnClickListener(l);
	}
	
	public OnClickListener listener = new OnClickListener() {
		
		public void onClick(View v) {
		}
	};
	
	/**
	 * Each constructor calls this exactly once; a second call would add another generalLayout.
	 * Only text_layout is vertical, while the other layouts keep the horizontal default.
	 */
	private void init(Context context) {
		generalLayout = new LinearLayout(context);
		imageLayout = new LinearLayout(context);
		arrow_layout = new LinearLayout(context);
		
		addView(generalLayout);
		text_layout = new LinearLayout(context);
		text_layout.setOrientation(LinearLayout.VERTICAL);
		distanceLayout = new LinearLayout(context);
	}

	/**
	 * Needs park to be set, because captions come from its string manager with an English fallback
	 * and get ":" appended, for example "Distance:". Values are blue and captions dark gray, all
	 * at size 12.
	 */
	private void initLabels(Context context) {
		timeText = new TextView(context);
		distanceText = new TextView(context);
		nextShowText  = new TextView(context);
		separatorlabel = new TextView(context);
		
		timeText.setSingleLine();
		distanceText.setSingleLine();
		nextShowText.setSingleLine();
		
		timeText.setTextSize(12);
		distanceText.setTextSize(12);
		nextShowText.setTextSize(12);
		
		timeText.setTextColor(Color.BLUE);
		distanceText.setTextColor(Color.BLUE);
		nextShowText.setTextColor(Color.BLUE);
		
		distanceLabel = new TextView(context);
		timeLabel = new TextView(context);
		separatorlabel = new TextView(context);
		
		nextShowLabel = new TextView(context);
		
		distanceLabel.setText(park.getStringManager().getLocalizedString("poi.ext.distance", "Distance") + ":");
		distanceLabel.setTextSize(12);
		distanceLabel.setTextColor(Color.DKGRAY);
		
		timeLabel.setText(park.getStringManager().getLocalizedString("wnd.ressearch.rides", "Wait time") + ":");
		timeLabel.setTextSize(12);
		timeLabel.setTextColor(Color.DKGRAY);
		
		
		nextShowLabel.setText(park.getStringManager().getLocalizedString("wnd.ressearch.showtime", "Next Show") + ":");
		nextShowLabel.setTextSize(12);
		nextShowLabel.setTextColor(Color.DKGRAY);
		
		separatorlabel.setText("|");
		separatorlabel.setTextSize(12);
		separatorlabel.setTextColor(Color.DKGRAY);

		separatorlabel.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
	}

}
