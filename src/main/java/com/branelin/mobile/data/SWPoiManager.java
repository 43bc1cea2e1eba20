/*
 * Loads points of interest (POIs), their categories and image sprites from a read-only SQLite
 * database, then keeps on/off flags for each POI, each category and each category group. The flags
 * live in one SWPoiManagerState, indexed by POI idx, category idx and group ordinal. A category is
 * active when its own flag and its group flag are both on. A POI is active when its own flag and
 * its category are both on and it matches any text filter. Group setters call updateCategory,
 * which recomputes that category's POIs through internalUpdatePoiStatus.
 * linkNearestRouteFromManager must run before updatePoiWithoutPin, which copies routes from linked
 * POIs.
 */
package com.branelin.mobile.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.branelin.mobile.data.SWPoiCategory.SWPoiCategoryGroupId;
import com.branelin.mobile.data.SWPoiData.SWPoiDataSWEnExtra;
import com.branelin.mobile.location.SWLocationF;
import com.branelin.mobile.location.SWRouteManager;
import com.branelin.mobile.util.SWUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SWPoiManager {
	/**
	 * Kept in ZMAPY order from the query; each POI's idx equals its position here and indexes
	 * poiState.
	 */
	private List<SWPoiData> poiArray = new ArrayList<SWPoiData>();
	/**
	 * After loading, this holds every category in HashMap order until activeCatList sorts it in
	 * place, so positions used by indexOfCategory and setCatStatusByIdx can differ from cat.idx.
	 */
	private List<SWPoiCategory> catArray = new ArrayList<SWPoiCategory>();
	/**
	 * Read by updatePoiStatus; setFilter keeps it equal to managerState.filter.
	 */
	public String filter;

	private SWPoiManagerState managerState;
	
	private String file;
	
	/**
	 * Loads every table and then links POIs to their lists. Each instance fills its own POI
	 * and category lists.
	 */
	public SWPoiManager(String dbFile) {
		file = dbFile;
		
		fetchObjects();
		prepareLinkedPoiDictionary();
	}
	
	/**
	 * Reads sprites first, then categories, then POIs, so each later table can resolve its ids
	 * through the maps keyed by Z_PK; its only return is true.
	 */
	private boolean fetchObjects() {
		final String CATEGORY_COLUMNS[]={ "Z_PK","ZORDER","ZGROUPID","ZIMAGE","ZTITLE","ZICON" };
		final String SPRITE_COLUMNS[]={ "Z_PK","ZISICON","ZNORMAL","ZHIGHLIGHT","ZSHADOW" };
		// The trailing numbers are the column positions passed to the cursor getters below.
		final String POIDATA_COLUMNS[]={ 
			"Z_PK","ZID","ZCATEGORY","ZPINIMAGE", //3
			"ZLAT","ZLON","ZMAPY","ZMAPX",  		//7
			"ZKEYWORDS","ZDETAILSIMAGE", //9
			"ZDETAILSTAGLINE","ZDETAILSICON", "ZDETAILSEXTRAINFO", //12
			"ZTITLE","ZDETAILSINFO" //14
		};
	
		SQLiteDatabase poidata = SQLiteDatabase.openDatabase(SWUtils.getForceResourcePath(file), null, SQLiteDatabase.OPEN_READONLY |
		                SQLiteDatabase.NO_LOCALIZED_COLLATORS);
		
		Map<Integer,SWPoiSprite> spriteMap = new HashMap<Integer, SWPoiSprite>();
		Map<Integer,SWPoiCategory> categoryMap = new HashMap<Integer, SWPoiCategory>();

		Cursor resultSet = poidata.query("ZSWPOISPRITE", SPRITE_COLUMNS, null, null, null, null, null);
		// On an empty result the cursor already reports after-last, so the loop body never runs.
		resultSet.moveToFirst();
		while ( !resultSet.isAfterLast() ) {
			SWPoiSprite image = new SWPoiSprite();
			image.highlight = resultSet.getString(3);
			// Only a stored 1 counts as an icon; any other value gives false.
			image.isIcon = resultSet.getInt(1) == 1 ? true : false;
			image.normal = resultSet.getString(2);
			image.shadow = resultSet.getString(4);
			
			spriteMap.put(resultSet.getInt(0), image);
			resultSet.moveToNext();
		}
		resultSet.close();
		
		resultSet = poidata.query("zswpoicategory", CATEGORY_COLUMNS, null, null, null, null, null);
		resultSet.moveToFirst();
		while ( !resultSet.isAfterLast() ) {
			SWPoiCategory category = new SWPoiCategory();
			category.order = resultSet.getInt(1);
			category.groupId = resultSet.getInt(2);
			// A null image column gives no sprite; an id missing from spriteMap also gives null.
			category.image = resultSet.isNull(3) ? null : spriteMap.get(resultSet.getInt(3));
			category.title = resultSet.getString(4);
			category.icon = resultSet.getString(5);
			
			categoryMap.put(resultSet.getInt(0), category);
			resultSet.moveToNext();
		}
		resultSet.close();
		
		// Ordering by map Y fixes the POI order and therefore every POI idx.
		resultSet = poidata.query("zswpoidata", POIDATA_COLUMNS, null, null, null, null, "zmapY");
		resultSet.moveToFirst();
		while ( !resultSet.isAfterLast() ) {
			SWPoiData data = new SWPoiData();
			data.setId( resultSet.getInt(1) );
			data.setCategory( categoryMap.get(resultSet.getInt(2)) );
			data.setPinImage( resultSet.isNull(3) ? null : spriteMap.get(resultSet.getInt(3)) );
			data.setLat( resultSet.getFloat(4) );
			data.setLon( resultSet.getFloat(5) );
			data.setMapY( resultSet.getFloat(6) );
			data.setMapX( resultSet.getFloat(7) );
			data.setKeyWords( resultSet.getString(8) );
			data.setDetailsImage( resultSet.getString(9) );
			data.setDetailsTagLine( resultSet.getString(10) );
			data.setDetailsIcon( resultSet.getString(11) );
			data.setDetailsExtraInfo( resultSet.getString(12) );
			data.setTitle( resultSet.getString(13) );
			data.setDetailsInfo( resultSet.getString(14) );
			
			poiArray.add(data);
			resultSet.moveToNext();
		}
		resultSet.close();
		poidata.close();
		
		
		//preparation below is for fast poi array managing
		//set indexes for POI
		Set<SWPoiCategory> catSet = new HashSet<SWPoiCategory>();
		for ( int i = 0; i < poiArray.size(); i++ ) {
			SWPoiData poi = poiArray.get(i);
			
			// A negative mapX marks a POI with no map position, so a category gets hasMapPoi once
			// any of its POIs has mapX of 0 or more.
			if ( ! poi.getCategory().hasMapPoi ) {
				if ( poi.getMapX() >= 0 ) {
					poi.getCategory().hasMapPoi = true;
				}
			}
			
			poi.setIdx(i);
			// The set keeps only categories used by at least one POI. catState is sized to all
			// categories, with the used ones taking the first slots.
			catSet.add(poi.getCategory());
		}

		//convert category set to the ArrayList
		catArray.addAll(catSet);

		//sort categories by their order
		Collections.sort(catArray, SWPoiCategory.categoryOrderCompare);
		
		// catState is sized by all loaded categories, not only the used ones, so every idx given
		// below fits.
		managerState = new SWPoiManagerState(poiArray.size(), categoryMap.size(), SWPoiCategoryGroupId.SW_CAT_GROUP_COUNT.ordinal());
		//enable all groups
		for(int i = 0; i < SWPoiCategoryGroupId.SW_CAT_GROUP_COUNT.ordinal(); i++)
		{
			// All groups start on, so updateCategory during the loop below derives category
			// activity from the category flag alone.
			managerState.groupState[i] = true;
		}
		
		//set indexes for category, only the first six are enabled
		for(int i = 0; i < catArray.size(); i++)
		{
			SWPoiCategory cat = catArray.get(i);
			cat.idx = i;
			// forcePoi makes the call run even when the flag is already false, and it copies the
			// category flag into each of its POIs; with 8 used categories, idx 0 to 5 turn on and
			// 6 and 7 off.
			setCategoryStatus(cat, i < 6, false, true);
		}

		// Unused categories take the indexes after the used ones; with 8 used and 3 unused they
		// get 8, 9 and 10.
		int nextIdx = catArray.size();
		for (SWPoiCategory cat : categoryMap.values()) {
			if (!catSet.contains(cat)) {
				cat.idx = nextIdx++;
			}
		}

		List<SWPoiSprite> ss = new ArrayList<SWPoiSprite>(spriteMap.values());
		//replace used categories with all loaded categories
		catArray.clear();
		// From here, catArray positions no longer match cat.idx.
		catArray.addAll(categoryMap.values());
		return true;
	}

	/**
	 * Update internal state of poi and check filter
	 * @param poiData - instance to update
	 */
	private void internalUpdatePoiStatus(SWPoiData poiData) {
		// Active means the POI flag AND the category's active flag; with a filter set, the POI
		// stays active only if its keywords or title contain the filter, ignoring case, e.g.
		// filter "lion" matches keywords "Big Cats, Lion".
		poiData.setActive( managerState.poiState[poiData.getIdx()] && poiData.getCategory().active );
		if (poiData.isActive() && managerState.filter != null)
		{
			poiData.setActive(false);
			if (poiData.getKeyWords() != null &&  poiData.getKeyWords().toLowerCase().contains(managerState.filter.toLowerCase()))				
			{
				poiData.setActive(true);
			}
			if (poiData.isActive() == false && poiData.getTitle().toLowerCase().contains(managerState.filter.toLowerCase()))				
			{
				poiData.setActive(true);
			}
		}
	}
	
	public void setPoiStatus(SWPoiData poiData, boolean status) {
		// Acts only on a change, so repeating a call with the same value does nothing.
		if ( managerState.poiState[poiData.getIdx()] != status ) {
			managerState.poiState[poiData.getIdx()] = status;
			
			internalUpdatePoiStatus(poiData);
		}
	}
	
	public void setPoiStatus(SWPoiData poiData, boolean status, boolean enableCategory) {
		if ( managerState.poiState[poiData.getIdx()] != status ) {
			// Setting the category with enableGroup also turns its group on, and forcePoi false
			// recomputes that category's POIs from their stored flags, leaving the other POIs'
			// flags as they were.
			if (enableCategory) {
				managerState.poiState[poiData.getIdx()] = status;
				setCategoryStatus(poiData.getCategory(), true, true, false);
			} else {
				setPoiStatus(poiData, status);
			}
		}
	}

	/**
	 * Linear search that returns the first POI with that id, or null.
	 */
	public SWPoiData getPoiById(int poiId) {
		SWPoiData poi = null;
		for(SWPoiData p: poiArray) {
			if ( p.getId() == poiId ) {
				poi = p;
				break;
			}
		}
		return poi;
	}

	public String getFilter() {
		return managerState.filter;
	}

	public void setFilter(String value) {
		// updatePoiStatus reads the public field, the other filtering reads managerState.
		filter = value;
		managerState.filter = value;
		// Every POI is recomputed with the new filter; null removes filtering.
		for (SWPoiData poi: poiArray)
		{
			 internalUpdatePoiStatus(poi);
		}
	}
	
	/**
	 * Unlike internalUpdatePoiStatus, this ignores poiState and starts from the category flag
	 * alone, then applies the public filter to keywords and then to the title.
	 */
	public void updatePoiStatus() {
		for ( int i = 0; i < poiArray.size(); i++ ) {
			SWPoiData poi = poiArray.get( i );
			poi.setActive( poi.getCategory().active );
			if ( poi.isActive() && filter != null ) {
				poi.setActive(false);

				if ( poi.getKeyWords() != null && poi.getKeyWords().length() > 0 &&  poi.getKeyWords().toLowerCase().contains(filter.toLowerCase()) )				
				{
					poi.setActive(true);
				}  
			}
			if ( poi.getCategory().active && poi.isActive() == false && poi.getTitle().toLowerCase().contains(filter.toLowerCase()) )				
			{
				poi.setActive(true);				
			}
		}
	}

	public List<SWPoiData> allPoiList() {
		return poiArray;
	}
	
	public List<SWPoiData> activePoiList() {
		List<SWPoiData> result = new ArrayList<SWPoiData>();
		
		for (int i = 0; i < allPoiList().size(); i++) 
		{
			SWPoiData data = allPoiList().get(i);
			if (data.isActive()) {
				result.add(data);
			}
		}
		
		// Returns null rather than an empty list when no POI is active.
		return result.size() > 0 ? result : null;				
	}

	/**
	 * Matches titles ignoring case and returns the position in the current catArray order, or -1.
	 */
	public int indexOfCategory(String category) {
		for (int i=0; i < catArray.size(); i++) {
			SWPoiCategory pc = catArray.get(i);
			if (pc.title.equalsIgnoreCase(category)) {
				return i;
			}
		}
		return -1;
	}
	
	public List<SWPoiCategory> allCatList() {
		return catArray;
	}

	public List<SWPoiCategory> activeCatList() {
		List<SWPoiCategory> result = new ArrayList<SWPoiCategory>();
		
		//sort categories by their order
		Collections.sort(catArray, SWPoiCategory.categoryOrderCompare);

		for (int i=0; i < catArray.size(); i++) {
			SWPoiCategory category = catArray.get(i);
			if (category.active) {
				result.add(category);
			}
		}
		// Null, not an empty list, when no category is active.
		return result.size() > 0 ? result : null;
	}
	
	/**
	 * Sets the status of the category at the given index.
	 * @param index - value of index category in the list of categories
	 * @param status - specifies whether to be active or inactive
	 * @return true if category does exist, else return false
	 */

	public boolean setCatStatusByIdx(int index, boolean status) {
		// The index is a position in catArray, not cat.idx.
		if (index < 0 || index >= catArray.size()) {
			return false;
		}
		SWPoiCategory cat = catArray.get(index);
		setCategoryStatus(cat, status, false, false);
		return true;
	}

	public boolean getCatStatusByIdx(int index) {
		if (index < 0 || index  >= catArray.size()) {
			return false;
		}
		return catArray.get(index).active;
	}
	
	public boolean setCatStatusByName(String name, boolean status) {
		if (name.length() > 0) {
			int index = indexOfCategory(name);
			if (index < 0) return false;

			// Sets active directly without touching catState, then updatePoiStatus recomputes
			// every POI from category flags.
			catArray.get(index).active = status;
			
			updatePoiStatus();
			return true;
		}
		return false;
	}

	public boolean getCatStatusByName(String name) {
		if (name.length() > 0) {
			int index = indexOfCategory(name);
			if (index < 0) return false;
			return catArray.get(index).active;
		}
		return false;
	}

	public void setAllCatStatus(boolean status) {
		for (int i = 0; i < catArray.size(); i++) {
			SWPoiCategory cat = catArray.get(i);
			setCategoryStatus(cat, status, false, false);
		}
		// forceCategory true runs setCategoryStatus a second time for every category with
		// forcePoi, writing the status into every POI flag.
		setAllCategoryGroupsStatus(status, true);
	}

	public boolean setCategoryStatus(SWPoiCategory cat, boolean status, boolean enableGroup, boolean forcePoi) {
		// Proceeds when the flag changes or either forcing option is set, and returns whether it
		// did; enableGroup turns the group on first so updateCategory sees it.
		if ( ( managerState.catState[cat.idx] != status ) || forcePoi || enableGroup) {
			if (enableGroup) {
				setCategoryGroupStatusByIdx(cat.groupId, true);
			}
			managerState.catState[cat.idx] = status;
			updateCategory(cat, forcePoi);
			return true;
		}
		return false;
	}

	private void updateCategory(SWPoiCategory cat, boolean forcePoi) {
		// With forcePoi, each POI of the category gets the category flag through setPoiStatus,
		// which recomputes only POIs whose flag changes; otherwise each POI is recomputed from its
		// stored flag.
		cat.active  = managerState.catState[cat.idx] && getCategoryGroupStatusByIdx(cat.groupId);
		for ( int i = 0; i < poiArray.size(); i++ ) {
			if ( poiArray.get(i).getCategory() == cat ) {
				if ( forcePoi ) {
					setPoiStatus(poiArray.get(i), managerState.catState[cat.idx] );
				} else {
					internalUpdatePoiStatus( poiArray.get(i) );
				}
			}
		}
	}
	
	public void setCategoryGroupStatusByIdx(int groupIdx, boolean status) {
		SWPoiCategoryGroupId max=SWPoiCategoryGroupId.SW_CAT_GROUP_COUNT;
		// Out-of-range groups and unchanged values are ignored; otherwise categories in the group
		// are recomputed without changing their own flags.
		if (groupIdx < 0 || groupIdx >= max.ordinal())
			return;

		if (managerState.groupState[groupIdx] == status)
			return;
		managerState.groupState[groupIdx] = status;
		for (int i=0; i<catArray.size(); i++) {
			SWPoiCategory cat = catArray.get(i);
			if (cat.groupId == groupIdx)
				updateCategory(cat, false);
		}
	}

	public void setCategoryGroupStatusByIdx(int groupIdx, boolean status, boolean forceCategory) {
		SWPoiCategoryGroupId max=SWPoiCategoryGroupId.SW_CAT_GROUP_COUNT;
		if (groupIdx < 0 || groupIdx >= max.ordinal())
			return;

		if (managerState.groupState[groupIdx] == status)
			return;
		managerState.groupState[groupIdx] = status;
		for (int i=0; i<catArray.size(); i++) {
			SWPoiCategory cat = catArray.get(i);
			if (cat.groupId == groupIdx) {
				// With forceCategory, each category in the group is also set to the same status
				// and its POI flags are forced to match.
				if (forceCategory)
					setCategoryStatus(cat, status, false, true);
				else
					updateCategory(cat, false);
			}
		}
	}

	public boolean getCategoryGroupStatusByIdx(int groupIdx) {
		SWPoiCategoryGroupId max=SWPoiCategoryGroupId.SW_CAT_GROUP_COUNT;
		// Out-of-range groups read as off.
		if (groupIdx < 0 || groupIdx >= max.ordinal())
			return false;
		return managerState.groupState[groupIdx];
	}

	/**
	 * Unlike the single-group setters, this runs even when nothing changes.
	 */
	public void setAllCategoryGroupsStatus(boolean status, boolean forceCategory) {
		SWPoiCategoryGroupId max=SWPoiCategoryGroupId.SW_CAT_GROUP_COUNT;
		for (int g = 0; g < max.ordinal(); g++) {
			managerState.groupState[g] = status;
		}
		for (int i=0; i<catArray.size(); i++) {
			SWPoiCategory cat = catArray.get(i);
			if (forceCategory) {
				setCategoryStatus(cat, status, false, true);
			}else {
				updateCategory(cat, false);
			}
		}
	}
	
	
	public SWPoiManagerState saveActiveOnlyState()
	{
		// catArray holds every loaded category after loading, so this catState size matches the
		// manager's.
		SWPoiManagerState activeState = new SWPoiManagerState(poiArray.size(), catArray.size(), SWPoiCategoryGroupId.SW_CAT_GROUP_COUNT.ordinal());
		saveActiveOnlyStateToManagerState(activeState);
		return activeState;
	}

	/**
	 * Stores effective results rather than raw flags: a POI hidden by the filter is saved as off,
	 * each category's active value goes to its idx, and groups are copied; the filter is not
	 * stored.
	 */
	public void saveActiveOnlyStateToManagerState(SWPoiManagerState state)
	{
		for ( int i = 0; i < poiArray.size(); i++ ) 
		{
			SWPoiData poi = poiArray.get( i );
			state.poiState[i] = poi.isActive();
		}
		
		for (int i=0; i < catArray.size(); i++) 
		{
			SWPoiCategory ac =	catArray.get(i); 
			state.catState[ac.idx] = ac.active;
		}

		for (int i=0; i < SWPoiCategoryGroupId.SW_CAT_GROUP_COUNT.ordinal(); i++) 
		{
			state.groupState[i] = managerState.groupState[i];
		}

	}

	public SWPoiManagerState saveState()
	{
		// The copy constructor takes managerState's array references, so the returned object
		// reflects later changes to the manager.
		SWPoiManagerState newState = new SWPoiManagerState(managerState);
		return newState;
	}
	
	public void saveStateToManagerState(SWPoiManagerState state)
	{
		// The given state ends up sharing managerState's arrays and filter.
		state.assignStateFromManager(managerState);
	}

	public void restoreState(SWPoiManagerState state) {
		// The manager takes over the given state's arrays and filter, then recomputes every
		// category and its POIs; the public filter field is left unchanged.
		managerState.assignStateFromManager(state);	
		for (SWPoiCategory cat : catArray) {			
			updateCategory(cat, false);						
		}		
	}

	public void linkNearestRouteFromManager(SWRouteManager mngr) {
		List<SWPoiData> all = allPoiList();

		for ( SWPoiData poi: all ) {
			
			//skip POIs without a map position
			if (poi.getMapX() < 0) continue;
			
			SWLocationF location = new SWLocationF();
			location.setX(poi.getLon());
			location.setY(poi.getLat());
			// Longitude goes in as x and latitude as y; only POIs with a map position get a route
			// here.
			poi.nearestRoute = mngr.fetchNearestToLocation(location, false);

		}

	}	
	
	
	/**
	 * Reads comma-separated POI ids; "7.2" uses the part before the dot, and unparseable or
	 * unknown ids are skipped, so "3, 7.2, x" gives POIs 3 and 7 if they exist, and null when
	 * nothing is found.
	 */
	public List<SWPoiData> parsePoiIdArrayFromString(String string) {
		String[] poiIdArray = string.split(",");
		
		List<SWPoiData> resultPoiArray = new ArrayList<SWPoiData>();
		
		for ( String poiIdStr : poiIdArray ) {
			int poiId;
			try {
				poiId = Integer.parseInt(poiIdStr.trim());	
			} catch (NumberFormatException ex) {
				if (poiIdStr.contains(".")) {
					String p[] = poiIdStr.split("[.]");
					// An entry of only dots splits into no parts and is skipped.
					if (p.length == 0) continue;
					try {
						poiId = Integer.parseInt(p[0].trim());
					} catch (NumberFormatException e) {
						continue;
					}
				} else {
					continue;
				}
			}
			
			
			SWPoiData poi = getPoiById(poiId);
			if ( poi != null ) {
				resultPoiArray.add(poi);
			}
		}
		
		return resultPoiArray.size() != 0 ? resultPoiArray : null;
		
	}
	
	
	public  void  prepareLinkedPoiDictionary()
	{
		String locationString;
		for (SWPoiData poi:poiArray)
		{
			// Animal POIs link through their animal-location extra and explore-more POIs through
			// their buy-in-park extra; POIs in other groups get no links.
			if ( poi.getCategory().groupId == SWPoiCategoryGroupId.SW_CAT_GROUP_ANIMALS.ordinal() ) {
				
				locationString = poi.extraDataFetchByKey(SWPoiDataSWEnExtra.SW_EN_EXTRA_ANIMAL_LOCATION.ordinal());
			
			} else if  (  poi.getCategory().groupId == SWPoiCategoryGroupId.SW_CAT_GROUP_EXPLOREMORE.ordinal()) {

				locationString = poi.extraDataFetchByKey(SWPoiDataSWEnExtra.SW_EN_EXTRA_BUYINPARK.ordinal());
			}
			else
			{
				continue;
			}

			if (locationString != null)
			{
				poi.setLinkedLocations(parsePoiIdArrayFromString(locationString));				
			}
			
		}
	}
	


/**
 * Each POI with linked locations takes the nearestRoute of the linked POI with the smallest route
 * distance; linked POIs without a route are ignored, and the route stays as it was if none has
 * one.
 */
public void updatePoiWithoutPin() 
{
	for (SWPoiData poi: poiArray) {

		if (poi.getLinkedLocations()  == null) continue;
	 	
	 	if (poi.toString().contains("Sesame Street Lunch") ) 
		{
			Log.d("","");
		}		
			
			SWPoiData minPoi = null;
			
			//pick the linked location closest to a route
			for (SWPoiData p:poi.getLinkedLocations() ) {
				
				if (p.nearestRoute == null) continue;
									
					if ( minPoi == null ||  (p.getNearestRoute().getDist() < minPoi.getNearestRoute().getDist())) 
					{
						minPoi = p;
					}					 	
				
			}

			if (minPoi != null) 
			{
				poi.nearestRoute = minPoi.nearestRoute;
			}
	}
}

	
	/**
	 * Changes only the stored flags; category and POI active values keep their old results until
	 * something recomputes them, such as restoreState.
	 */
	public void setAllManagerStateStatus(boolean status) {
		for (int  i = 0; i < managerState.catState.length; i++) {
			managerState.catState[i] = status;
		}
		
		for (int  i = 0; i < managerState.groupState.length; i++) {
			managerState.groupState[i] = status;
		}
		
		for (int  i = 0; i < managerState.poiState.length; i++) {
			managerState.poiState[i] = status;
		}		
		
	}

}
