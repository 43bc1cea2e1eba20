/*
 * Holds the filter text and the on/off arrays for POIs, categories and groups. The copy
 * constructor and assignStateFromManager take the other object's array references, so both objects
 * share arrays and see each other's changes.
 */
package com.branelin.mobile.data;

public class SWPoiManagerState {
	public String filter;
	public boolean poiState[];
	public boolean catState[];
	public boolean groupState[];
	
	public SWPoiManagerState(SWPoiManagerState managerState) 
	{
		assignStateFromManager(managerState);
	}


	public SWPoiManagerState(int poiSize, int catSize, int groupSize) {
		poiState = new boolean[poiSize]; 
		catState = new boolean[catSize];
		groupState = new boolean[groupSize];
	}
	
	public boolean assignStateFromManager(SWPoiManagerState managerState)
	{

		poiState = managerState.poiState;
		catState = managerState.catState;
		this.groupState = managerState.groupState;
		this.filter = managerState.filter;
		
		return true; 
	}
}
