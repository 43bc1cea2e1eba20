/*
 * Represents one point of interest in an augmented-reality camera view. It holds the POI, its
 * distance, its heading and its projected screen position. createComponentsUsingPark fills the
 * icon and the title and distance labels from the park's image locator and the POI. That call
 * needs the POI set and the child views with those ids already in this layout. distanceCompare
 * sorts elements by ascending distance.
 */
package com.branelin.mobile.ui;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branelin.mobile.R;
import com.branelin.mobile.SWParkWorld;
import com.branelin.mobile.data.SWPoiData;

import java.util.Comparator;

class SWCameraArElement extends LinearLayout {

	private SWPoiData poi;
	private float distance;
	private float heading;
	private double projX;
	private double projY;
	
	private ImageView imageView;
	private TextView titleLabel;
	private TextView distanceLabel;
	
	public SWCameraArElement(Context context) {
		super(context);
	}
    
	public void createComponentsUsingPark(SWParkWorld park) {
		// Resolves the category's icon name to a file path and decodes the bitmap from that file.
		String path = park.getImageLocator().locateByName(this.poi.getCategory().getIcon());
		
		// The lookup searches this layout's children. The constructor adds none, so the views must
		// be inflated or added before this call.
		this.imageView = findViewById(R.id.poiIcon);
	    imageView.setImageBitmap(BitmapFactory.decodeFile(path));
	    
	    titleLabel = findViewById(R.id.titleLabel);
	    titleLabel.setText(poi.getTitle());
	    titleLabel.setTextSize(12); 
	    titleLabel.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
	    titleLabel.setTextColor(Color.WHITE);
	    titleLabel.setMaxLines(2);
	    titleLabel.setBackgroundDrawable(null);
	    
	    distanceLabel = findViewById(R.id.distanceLabel);
	    // The distance is truncated to an int before it is formatted, so 12.9 is shown as 12.
	    distanceLabel.setText(SWMainTabsActivity.getInstance().makeStringFromDistance((int) this.distance));
	    distanceLabel.setTextSize(10);
	    distanceLabel.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
	    distanceLabel.setTextColor(Color.WHITE);
	    distanceLabel.setBackgroundDrawable(null);
	}
	
	
	public void setDistance(float distance) {
		this.distance = distance;
		// The label is refreshed only after createComponentsUsingPark has run. Before that, only
		// the value is stored and it is shown later.
		if (this.distanceLabel != null) {
			this.distanceLabel.setText(SWMainTabsActivity.getInstance().makeStringFromDistance((int) this.distance));
		}
	}

	public float getDistance() {
		return distance;
	}

	public SWPoiData getPoi() {
		return poi;
	}

	public void setPoi(SWPoiData poi) {
		this.poi = poi;
	}

	/**
	 * Returns the heading stored as a float, widened to double.
	 */
	public double getHeading() {
		return heading;
	}

	public void setHeading(float heading) {
		this.heading = heading;
	}

	public void setProjX(double projX) {
		this.projX = projX;
	}

	public double getProjX() {
		return projX;
	}

	public void setProjY(double projY) {
		this.projY = projY;
	}

	public double getProjY() {
		return projY;
	}
	
	 
	/**
	 * Orders elements by ascending distance. Equal distances, and any comparison with NaN, give 0.
	 */
	public static Comparator<SWCameraArElement> distanceCompare = new Comparator<SWCameraArElement>() {

		@Override
		public int compare(SWCameraArElement object1, SWCameraArElement object2) {
			int result = 0;
			if (object1.distance < object2.distance)
				result = -1;
			if (object1.distance > object2.distance)
				result = 1;
			return result;
		}
	};


}
