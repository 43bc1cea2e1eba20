/*
 * Builds a scrolling information screen from text held by the shared static park world. The screen
 * has a title bar with a back button, a general section with a collapsible markup label, and a
 * contact section whose text has backslash-n pairs turned into line breaks. onCreate creates the
 * root layout and the back handler first. init then runs the layout, header and body steps in that
 * order, because the later steps add into views the first step creates. Both the bar's back button
 * and the Back key return to the tab index stored in previousActivityIndex.
 */
package com.branelin.mobile.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.branelin.mobile.SWParkWorld;
import com.branelin.mobile.util.SWMarkUpLabel;

@SuppressWarnings({"unused", "deprecation"})
public class SWGeneralInformationControllerActivity extends Activity {

	private LinearLayout rootLayout;
	private UINavigationController unavigationBar;
	private ScrollView scrollView;
	private LinearLayout scrollableLayout;
	private SWNavigationTitle title;
		
	// Number of lines the general information label shows in its short form, passed to
	// setShortViewLinesCount.
	private final int SW_POI_ABOUT_SHORT_LINE_COUNT = 4;
	private BackButtonDelegate backButtonDelegate;
	
	public enum SWGeneralInformationControllerEnum {
		SW_EN_SECTION_INFO,
		SW_EN_SECTION_CONTACT,
	};
	
	// Static and read in initHeader and initScreen, so it must be set before onCreate runs;
	// SWMainTabsActivity assigns it during its own onCreate.
	public static SWParkWorld parkWorld;
	// Tab index that Back returns to; it is read when the click or key arrives, so the latest
	// assignment is the one used.
	public static int previousActivityIndex;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		rootLayout = new LinearLayout(this);
				
		// Created before init because initHeader hands it to the navigation bar; building it later
		// would leave the bar without a delegate.
		backButtonDelegate = new BackButtonDelegate() {
			@Override
			public void onClick(View v) {
				SWMainTabsActivity.th.setCurrentTab(previousActivityIndex);
			}
		};
		
		init();
		
		// The scroll view is attached after init, so it sits below the navigation bar that
		// initHeader already added to the root.
		scrollView.addView(scrollableLayout);
		rootLayout.addView(scrollView);
		setContentView(rootLayout);
		scrollView.setScrollbarFadingEnabled(true);
	}
	
	private void init() {
		initLayouts();
		initHeader();
		initScreen();
	}
	
	/**
	 * Initialize layouts
	 */
	private void initLayouts() {
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		rootLayout.setBackgroundColor(Color.WHITE);
		
		scrollView = new ScrollView(this);
		scrollView.setScrollbarFadingEnabled(true);
		
		scrollableLayout = new LinearLayout(this);
		scrollableLayout.setOrientation(LinearLayout.VERTICAL);
		scrollableLayout.setBackgroundColor(Color.WHITE);
		scrollView.setPadding(0, 25, 0, 0);
	}
	
	private void initHeader() {
		String bottomTitleText = "Sunridge Park " + 
							     parkWorld.getParkInfo().getName();
		
		title = new SWNavigationTitle(
				this,
				parkWorld.getStringManager().
						getLocalizedString("info.gen.title",
								"General Information"),
				bottomTitleText);
		
		unavigationBar = new UINavigationController(this, title);		
		unavigationBar.setBackButtonDelegate(backButtonDelegate);
		
		rootLayout.addView(unavigationBar);
		// Replaces the 25-pixel top padding set in initLayouts with the height the bar reports.
		scrollView.setPadding(0, unavigationBar.getHeight(), 0, 0);
	}
	
	private void initScreen() {
		String separatorCaption = parkWorld.
				getStringManager().
					getLocalizedString(
							"info.gen.sect.info",
							"General Information");
		
		scrollableLayout.addView(
				new GraySeparator(this,separatorCaption));
		
		String infoSection = parkWorld.
			getStringManager().
				getLocalizedString(
						"info.gen.general",
						"Sunridge Park Lakeside, "+
						"the world's largest marine life adventure park and family"+
						" entertainment showplace, "+
						"presents a splashy lineup of "+
						"more than 26 sensational shows, thrilling rides, "+
						"animal attractions and educational "+
						"experiences for all ages. It's actually four parks "+
						"in one on 250 acres: a show park, a rides and slides "+
						"park, a water park and an amazing animals park.");
		
		SWMarkUpLabel infoLabel = new SWMarkUpLabel(this);
		infoLabel.setText(infoSection);
		infoLabel.setPadding(30,20,30,0);
		infoLabel.setShortViewLinesCount(SW_POI_ABOUT_SHORT_LINE_COUNT);
		
		scrollableLayout.addView(infoLabel);
		
		// If fetching the contact caption or building its separator throws, only the separator is
		// skipped and the contact text is still added.
		try{
			separatorCaption =
				parkWorld.
					getStringManager().
						getLocalizedString(
								"info.gen.sect.contact",
								"Contact Us");
			
			scrollableLayout.addView(
					new GraySeparator(this,separatorCaption));
		}
		catch(Exception e){
			
		}
		
		infoSection = 
			parkWorld.
				getStringManager().
					getLocalizedString(
							"info.gen.contact",
							"#NSunridge Park Lakeside welcomes "+
							"your comments, suggestions and questions. "+
							"Call us or send a letter.\n\n"+
							"#BMailing Address:\n"+
							"#NSunridge Park Lakeside\n"+
							"100 Example Drive\n"+
							"Lakeside, TX 00000\n\n"+
							"#BPhone: #Atel:+15555550100#L+1 555 555 0100#N\n\n"+
							"#BWebsite: #Ahttp://www.sunridgepark.example/mobi/lakeside#L"+
							"sunridgepark.example/mobi/lakeside#N\n");

		String parsedInfoSection = "";
		
		// turn escaped "\n" sequences into real line breaks
		for (int i = 0; i < infoSection.length(); ++i) {
			char currentChar = infoSection.charAt(i);
			
			// A backslash followed by n becomes one newline and i skips the n, so the four
			// characters x, backslash, n, y become x, newline, y; a backslash followed by any
			// other character is copied unchanged, and the built-in fallback, which holds real
			// newlines, passes through as is.
			if (currentChar == '\\') {
				char nextCh = infoSection.charAt(i+1);
				
				if (nextCh == 'n') {
					currentChar = '\n';
					++i;
				}
			}
			
			parsedInfoSection += currentChar;
		}
		
		infoSection = parsedInfoSection;
		
		SWMarkUpLabel contactLabel = new SWMarkUpLabel(this);
		contactLabel.setText(infoSection);
		contactLabel.setPadding(30,20,30,0);
		
		scrollableLayout.addView(contactLabel);
		
		// invisible trailing separator placed after the last row
		separatorCaption = "test for a crazy issue, Aye!";
		final GraySeparator hiddenSeparator = new GraySeparator(this, separatorCaption);
		scrollableLayout.addView(hiddenSeparator);
		// INVISIBLE keeps the separator's space in the layout, so it still adds empty room after
		// the contact label, which GONE would not.
		hiddenSeparator.setVisibility(View.INVISIBLE);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if(keyCode == KeyEvent.KEYCODE_BACK){
				// Back switches to the tab index held in
				// previousActivityIndex. The search key is
				// consumed, so it does nothing on this screen. Other keys and key-up events return
				// false.
				SWMainTabsActivity.th.setCurrentTab(previousActivityIndex);
				return true;
			}
			if(keyCode == KeyEvent.KEYCODE_SEARCH){
				return true;
			}
		}
		return false;
	}
}
