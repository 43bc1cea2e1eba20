/*
 * Builds one selectable tile in the park picker: a logo with a status badge layered in an inner
 * frame, and the park name pinned to the bottom. The constructor fills the logo, name and badge
 * from the entry's installed and update package info, then setParkEntry attaches the click
 * handler. A tap opens an installed park in the tab activity, offers an update or a first download
 * through dialogs, or, when no entry was given, first picks the park whose entrance lies within
 * about 2000 m of the GPS fix. The null-entry lookup and the confirmed update both use the static
 * parent controller, so it must be set before such taps.
 */
package com.branelin.mobile.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelin.mobile.R;
import com.branelin.mobile.SWParkManagerEntry;
import com.branelin.mobile.SWParkPackageInfo;
import com.branelin.mobile.location.SWLocationF;
import com.branelin.mobile.location.SWLocationManager;
import com.branelin.mobile.util.SWUtils;

import java.util.Map;

public class SWParkScrollItemView extends FrameLayout
{
	/**
	 * Park id of the package last chosen for update or download. Because it is static, every tile
	 * shares it, and the download dialog's listener reads it only when the user confirms.
	 */
	private static String operationParkId;
	/**
	 * Picker controller shared by every tile. It supplies the park map for the location lookup and
	 * is asked to reload its tiles after an update starts.
	 */
	public static SWSelectParkController parent = null;
	public SWParkManagerEntry parkEntry;
	private TextView text;
	private ImageView parkImage;
	private ImageView badge;
	private int imageName;
	/**
	 * Index into the parent's park map chosen by the location lookup. It stays -1 when no entrance
	 * was near, and keeps its value across later taps.
	 */
	private int parkIdx = -1;	
	/**
	 * Set when the pending update's URL starts with http or https, so confirming it goes through
	 * the mobile network check.
	 */
	private boolean bUpdateFromWeb;
	/**
	 * True while an installed park has a newer revision on offer; when it is false the tap opens
	 * the park directly.
	 */
	private boolean bUpdate;

	public SWParkScrollItemView(Context context, SWParkManagerEntry item)
	{
		super(context);
		text = new TextView(context);
		parkImage = new ImageView(context);
		badge = new ImageView(context);
		
		// The decode options mark the bundled bitmaps as high-density so the platform scales them
		// to the screen. inDensity ends up as DENSITY_HIGH whatever SWUtils.densityDpi holds.
		BitmapFactory.Options bmpOptions = new BitmapFactory.Options();
		if(SWUtils.densityDpi == DisplayMetrics.DENSITY_HIGH )
			bmpOptions.inDensity = DisplayMetrics.DENSITY_HIGH;
		else bmpOptions.inDensity = DisplayMetrics.DENSITY_HIGH;
		
		if(item != null)
		{
			if(item.getInstalled() != null)
			{	
				// The logo is picked by a substring of the park name; a name that matches neither
				// leaves the image view empty.
				if(item.getInstalled().getName().indexOf("Williamsburg") != -1)
				{
					parkImage.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_williamsburg, bmpOptions));
				}				
				else if(item.getInstalled().getName().indexOf("Tampa") != -1)
				{
					parkImage.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_tampa, bmpOptions));
				}
				
				text.setText(item.getInstalled().getName());
			
				// An installed package gets the ready badge here; the update block below may
				// replace it.
				badge.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.parksel_badge_ready, bmpOptions));	
			}
			// This block runs second, so an update package overrides the logo and name taken from
			// the installed one.
			if(item.getUpdate() != null && parkImage != null)
			{
				if(item.getUpdate().getName().indexOf("Williamsburg") != -1)
					parkImage.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_williamsburg, bmpOptions));
				else if(item.getUpdate().getName().indexOf("Tampa") != -1)
					parkImage.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_tampa, bmpOptions));
				if(text != null)
				{
					text.setText(item.getUpdate().getName());
					Log.d("Park's name", item.getUpdate().getName());
				}
				// The update badge replaces the ready one only when both packages exist and the
				// installed revision compares lower than the update's.
				if(item.getInstalled() != null && item.getInstalled().getRevision().compareTo(item.getUpdate().getRevision()) < 0)
				{
					badge.setImageBitmap(BitmapFactory.decodeFile("/data/data/com.branelin.mobile/en/img/parksel-badge-update.png"));
				}
			}
		}
		
		text.setTextColor(Color.WHITE);
		text.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
		// Logo and badge share an inner frame, so the badge is drawn over the logo's top-left
		// corner. The outer frame centres that frame horizontally and holds the name at the bottom
		// centre.
		FrameLayout fl = new FrameLayout(getContext());
		fl.addView(parkImage,new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		fl.addView(badge,new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));		
		addView(fl,new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL));
		addView(text,new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));		
		// Bottom padding of one 24th of the screen width leaves room under the logo for the name
		// label; on a 720 px wide screen that is 30 px.
		fl.setPadding(0,0,0,SWUtils.widthPixels/24);
		
		text.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
		
		// Called last so the listener goes on a fully built view. A null item still gets a
		// listener, which then resolves the park by location.
		setParkEntry(item);
	}

	/**
	 * Stores the entry and replaces the logo's click listener. The listener reads the field at tap
	 * time, so a later call changes what the next tap opens.
	 */
	public void setParkEntry(SWParkManagerEntry parkEntry)
	{		
		this.parkEntry = parkEntry;
		
		parkImage.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// With no entry, the park is found from the current GPS position. On success it is
				// stored in the field, so later taps skip the lookup.
				if (SWParkScrollItemView.this.parkEntry == null)
				{
					//get position
					SWLocationF curPos = SWLocationManager.getLocationManager(getContext()).getGpsLocation();
					
					//Get park index from position
					Map<String,SWParkManagerEntry> parkList = SWParkScrollItemView.parent.getParkList();
					// A fix at exactly 0,0 is treated as no fix.
					if(curPos != null && (curPos.getX() != 0.0f || curPos.getY() != 0.0f))
					{
						for(int i = 0; i < parkList.size(); ++i)
						{
							SWParkPackageInfo pInfo;
							// The values array is rebuilt on every pass. Indices follow the map's
							// iteration order, and the same index fetches the entry again below.
							SWParkManagerEntry pEntry = (SWParkManagerEntry)parkList.values().toArray()[i]; 
							// Coordinates come from the installed package when present, otherwise
							// from the update package.
							if(pEntry.getInstalled() != null)
								pInfo = pEntry.getInstalled();
							else pInfo = pEntry.getUpdate();
								
							float dlat = Math.abs(curPos.getY() - pInfo.getGeoEntrance().getY());
							float dlon = Math.abs(curPos.getX() - pInfo.getGeoEntrance().getX());
						
							// This is a box test, not a distance. The latitude gap and the
							// longitude gap must each be under the degree value of 2000 m, so a
							// point 1500 m north and 1500 m east of an entrance still matches.
							if(dlat < SWLocationManager.SW_METERS_TO_LAT(2000.0f) &&
							   dlon < SWLocationManager.SW_METERS_TO_LON(2000.0f))
							{
								parkIdx = i;
								break;
							}
						}						
					} else
					{
						AlertDialog.Builder ad = new AlertDialog.Builder(getContext());  
						ad.setMessage("Sorry, your location cannot be determined");  
						ad.setPositiveButton("OK", new DialogInterface.OnClickListener()  
						{
							public void onClick(DialogInterface dialog, int which)
							{
								dialog.dismiss();
							}
						});
						ad.show();
						
					}
										
					//set park
					if(parkIdx < 0)
					{
						AlertDialog.Builder ad = new AlertDialog.Builder(getContext());  
						ad.setMessage("Sorry, you are outside of all parks!");  
						ad.setPositiveButton("OK", new DialogInterface.OnClickListener()  
						{
							public void onClick(DialogInterface dialog, int which)
							{
								dialog.dismiss();
							}
						});
						// Without a fix the location alert has already been shown, so this second
						// alert appears only when a real fix fell outside every park.
						if(curPos != null && (curPos.getX() != 0.0f || curPos.getY() != 0.0f))
							ad.show();
					}
					else if(parkIdx < parkList.size())						
						SWParkScrollItemView.this.parkEntry = (SWParkManagerEntry)parkList.values().toArray()[parkIdx];					
				}
				
				if(SWParkScrollItemView.this.parkEntry != null)
				{
					if(SWParkScrollItemView.this.parkEntry.getInstalled() != null)
					{
						// An update counts only if one exists and its revision compares higher
						// than the installed one. The null check guards the comparison, so an
						// entry without an update never reaches it.
						bUpdate = SWParkScrollItemView.this.parkEntry.getUpdate() != null;
						
						if(bUpdate)
							bUpdate &= SWParkScrollItemView.this.parkEntry.getInstalled().getRevision().compareTo(SWParkScrollItemView.this.parkEntry.getUpdate().getRevision()) < 0;
						
						if(bUpdate)
						{
							String message;							
							bUpdateFromWeb = false;
							// Only http and https URLs count as downloads. Any other URL gets the
							// plain update message and skips the network check.
							if (SWParkScrollItemView.this.parkEntry.getUpdate().getUrl().startsWith("http:") || SWParkScrollItemView.this.parkEntry.getUpdate().getUrl().startsWith("https:"))
							{
								if(SWParkScrollItemView.this.parkEntry.getUpdate().getFileSize() > -1)
								{
									message = "Update for park is available. Would you like to download it and update?\nSize of download: %dM";
									// Integer division gives whole megabytes: 52428800 bytes shows
									// as 50M, and anything under 1048576 bytes shows as 0M.
									message = String.format(message, SWParkScrollItemView.this.parkEntry.getUpdate().getFileSize()/(1024*1024));
								} else
									message = "Update for park is available. Would you like to download it and update?";
									
								bUpdateFromWeb = true;
							} else
							{
								message =  "Update for park is available. Would you like to update?";
							}
							// The dialog is built on the main activity's layout context rather
							// than on this view's.
							AlertDialog in = new AlertDialog.Builder(MainActivity.generalLayout.getContext()).create();
							in.setMessage(message);
							in.setButton(AlertDialog.BUTTON_POSITIVE, "Update", new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog, int which)
								{
									// -2 is the value of DialogInterface.BUTTON_NEGATIVE.
									if (which == -2)
									{
										bUpdate = false;
									}
									else
									{
										// A web update is dropped unless
										// ConnectivityManager.isNetworkTypeValid accepts
										// TYPE_MOBILE.
										if (bUpdateFromWeb && !ConnectivityManager.isNetworkTypeValid(ConnectivityManager.TYPE_MOBILE))
										{
											bUpdate = false;
										}
										else 
										{
											// The id goes into the shared static before the update
											// starts, and the picker then rebuilds its tiles.
											operationParkId = SWParkScrollItemView.this.parkEntry.getUpdate().getParkId();
											MainActivity.parkManager.updatePark(operationParkId, MainActivity.generalLayout);
											parent.reloadParksOnScrollView();
										}
									}
								}
							});
							in.show();
						}
						
						if (!bUpdate) //no pending update: open the park
						{
							// These statics on SWMainTabsActivity are set before it is launched,
							// and the language is fixed to en.
							SWMainTabsActivity.langId = "en";
							SWMainTabsActivity.path = "parks/" + SWParkScrollItemView.this.parkEntry.getInstalled().getParkId();
							try
							{
								Intent i = new Intent(SWParkScrollItemView.this.getContext(), SWMainTabsActivity.class);
								// Any exception from starting the activity is swallowed, so the
								// tap then has no visible effect.
								SWParkScrollItemView.this.getContext().startActivity(i);
							} catch(Exception e){}
						}
						// Stores the installed park's path as selectedPath on every tap of an
						// installed park, including when an update dialog was shown instead.
						SharedPreferences settings = SWParkScrollItemView.this.getContext().getSharedPreferences("branelin-park-prefs", 0);
						SharedPreferences.Editor editor = settings.edit();
						editor.putString("selectedPath", "parks/" + SWParkScrollItemView.this.parkEntry.getInstalled().getParkId());			
						editor.commit();
					} 
					else if(SWParkScrollItemView.this.parkEntry.getUpdate() != null)
					{
                        // For a park that is not installed, the id is remembered for the confirm
                        // handler. A download is offered only for web URLs; any other URL does
                        // nothing on tap.
                        operationParkId = SWParkScrollItemView.this.parkEntry.getUpdate().getParkId();
						if (SWParkScrollItemView.this.parkEntry.getUpdate().getUrl().startsWith("http:") || SWParkScrollItemView.this.parkEntry.getUpdate().getUrl().startsWith("https:"))
						{
							String message;
							// Here a size of 0 leaves out the size line, while the update dialog
							// above checks > -1 and so also prints 0M.
							if(SWParkScrollItemView.this.parkEntry.getUpdate().getFileSize() > 0)
							{
								message = "This park is not available locally, would you like to download it?\nSize of download: %dM";
								message = String.format(message, SWParkScrollItemView.this.parkEntry.getUpdate().getFileSize()/(1024*1024));
							} else
								message = "This park is not available locally, would you like to download it?";
							AlertDialog d = new AlertDialog.Builder(SWParkScrollItemView.this.getContext()).create();
							d.setMessage(message);
								d.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog, int which)
								{
									if (which == DialogInterface.BUTTON_POSITIVE)
									{
										// The id is read at confirm time, so the download uses
										// whichever tile last set the static field.
										MainActivity.parkManager.updatePark(operationParkId, MainActivity.generalLayout);
									}
								}
							});
							d.setButton(DialogInterface.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog, int which)
								{
									if (which == DialogInterface.BUTTON_NEGATIVE)
									{
										dialog.dismiss();
									}
								}
							});
							d.show();
						}
					}
				}
			}
		});
	}

	/**
	 * Draws the badge onto the top-left corner of the product bitmap in place and returns that
	 * same bitmap. The product must be mutable, or the Canvas constructor throws.
	 */
	public static Bitmap addBadge(Bitmap product , Bitmap badge)
	{
		Canvas cv = new Canvas(product);
		cv.drawBitmap(badge, 0, 0, null);
		return product;
	}
}
