package com.branelin.mobile.util;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import com.branelin.mobile.SWParkWorld;
import com.branelin.mobile.data.SWPoiData;

import java.util.List;

/**
 * The search provider handles search requests from the system-wide searchbox
 * and returns a list of locations as suggestions.
 * Shortcut refresh requests are accepted but return no data.
 */

public class SWPoiSearchProvider extends ContentProvider {

	/**
	 * The authority is the symbolic name for the provider class.
	 */
    public static String AUTHORITY = "com.branelin.mobile.util.SWPoiSearchProvider";
    
    /**
     * Save park world to pass POI data
     */
    public static SWParkWorld parkWorld;

    // Uri matcher for suggestion and shortcut refresh queries
    private static final UriMatcher sURIMatcher = buildUriMatcher();

    /**
     * These are compile-time constants, so buildUriMatcher sees their values even though
     * sURIMatcher is initialised above them.
     */
    private static final int SEARCH_SUGGEST = 0;
    private static final int SHORTCUT_REFRESH = 1;

    /**
     * The column order must match the value array built in columnValuesOfPOI.
     */
    private static final String[] COLUMNS = { 
    	"_id",
    	SearchManager.SUGGEST_COLUMN_TEXT_1,
    	SearchManager.SUGGEST_COLUMN_TEXT_2,
    	SearchManager.SUGGEST_COLUMN_ICON_1,
    	SearchManager.SUGGEST_COLUMN_INTENT_DATA
        }; 

    /**
     * Builds up a UriMatcher for search suggestion and shortcut refresh
     * queries.
     */
    private static UriMatcher buildUriMatcher() {
        UriMatcher matcher =  new UriMatcher(UriMatcher.NO_MATCH);
        // to get suggestions...
        matcher.addURI(AUTHORITY, SearchManager.SUGGEST_URI_PATH_QUERY, SEARCH_SUGGEST);
        // The extra path segment carries the typed text. The bare path is the same request with no
        // text.
        matcher.addURI(AUTHORITY, SearchManager.SUGGEST_URI_PATH_QUERY + "/*", SEARCH_SUGGEST);

        // to refresh shortcuts...
        matcher.addURI(AUTHORITY, SearchManager.SUGGEST_URI_PATH_SHORTCUT, SHORTCUT_REFRESH);
        matcher.addURI(AUTHORITY, SearchManager.SUGGEST_URI_PATH_SHORTCUT + "/*", SHORTCUT_REFRESH);
        
        return matcher;
    }

    /**
     * No setup happens here. The static parkWorld must be assigned before the first query, or
     * getSuggestions fails.
     */
    @Override
    public boolean onCreate() {
        //NOTE:
    	//PoiManager should be already initialized, so in case of any abnormal situation, just return true.
    	return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        // Only the URI carries the query. Any selection, selectionArgs or sortOrder is rejected
        // with IllegalArgumentException.
        if (TextUtils.isEmpty(selection)) {
            // Cool. We're ready to go:
        } else {
            throw new IllegalArgumentException(
                    "selection not allowed for " + uri);
        }
        if (selectionArgs == null || selectionArgs.length == 0) {
            // Cool. We're ready to go:
        } else {
            throw new IllegalArgumentException(
                    "selectionArgs not allowed for " + uri);
        }
        if (TextUtils.isEmpty(sortOrder)) {
            // Cool. We're ready to go:
        } else {
            throw new IllegalArgumentException(
                    "sortOrder not allowed for " + uri);
        }
        // let the given projection be null, ignore this parameter.
        switch (sURIMatcher.match(uri)) {
        	case SEARCH_SUGGEST:
        		String query = null;
        		// The first segment is the suggest path itself, so a second segment means query
        		// text is present. Without it, null is passed on.
        		if (uri.getPathSegments().size() > 1) {
        			query = uri.getLastPathSegment().toLowerCase();
        		}
           		return getSuggestions(query, projection);
           	case SHORTCUT_REFRESH:
           		String shortcutId = null;
            	if (uri.getPathSegments().size() > 1) {
            		shortcutId = uri.getLastPathSegment();
            	}
            	return refreshShortcut(shortcutId, projection);
           	default:
           		throw new IllegalArgumentException("Unknown URL " + uri);
        }
    }

    /**
     * Queries the search suggestions, depending on the given query String.
     * 
     * @param query a search query
     * @param projection the projection for the columns
     * @return a Cursor with all suggestions
     */
    private Cursor getSuggestions(String query, String[] projection) {
    	// A null query becomes an empty filter. Any other query is lower-cased again, which has no
    	// effect on text already lower-cased.
    	if (query == null) {
    		query = "";
    	} else {
    		query = query.toLowerCase();
    	}
    	//before set filter, set all category groups status active
    	parkWorld.getPoiManager().setAllCategoryGroupsStatus(true, true);
    	parkWorld.getPoiManager().setFilter(query);
    	
    	List<SWPoiData> list = parkWorld.getPoiManager().activePoiList();
    	// The projection is ignored. Every row always has all COLUMNS.
    	MatrixCursor cursor = new MatrixCursor(COLUMNS);
    	for (SWPoiData data : list) {
    		Object[] columnValues = columnValuesOfPOI(data.getIdx(), data);
    		cursor.addRow(columnValues);
    	}
    	return cursor;
    }
    
    /**
     * Creates a list of values which belong to a POI.
     * 
     * @param id an index id
     * @param data POI data
     * @return Object[] array of column values
     */
    private Object[] columnValuesOfPOI(int id, SWPoiData data) {
    	// _id is the POI index, the intent data is the POI id, and the icon is left empty.
    	Object[] columnValues = { 
    		id, 							// _id
    		data.getTitle(), 				// SearchManager.SUGGEST_COLUMN_TEXT_1
    		data.getDetailsTagLine(),		// SearchManager.SUGGEST_COLUMN_TEXT_2
			null,							// SearchManager.SUGGEST_COLUMN_ICON_1
			data.getId()					// SearchManager.SUGGEST_COLUMN_INTENT_DATA
			};
    	return columnValues;
    }

    /**
     * Shortcut refresh is not supported.
     * 
     * @param id the POI id
     * @param projection projection for columns
     * @return always null
     */
    private Cursor refreshShortcut(String id, String[] projection) {
        // A null cursor tells the search system there is no refreshed data for the shortcut.
        return null;
    }

    /**
     * <br>
     * There are two query MIME types used for search suggestions:<br>
     * <b>SUGGEST_MIME_TYPE</b>: Refers to the query format to query the provider for suggestions.<br>
     * <b>SHORTCUT_MIME_TYPE</b>: Used to refresh shortcuts and describes the format of the shortcut refresh format that should be returned.<br>
     */
    @Override
    public String getType(Uri uri) {
        switch (sURIMatcher.match(uri)) {
            case SEARCH_SUGGEST:
                return SearchManager.SUGGEST_MIME_TYPE;
            case SHORTCUT_REFRESH:
                return SearchManager.SHORTCUT_MIME_TYPE;
            default:
                throw new IllegalArgumentException("Unknown URL " + uri);
        }
    }

    /** 
     * @throws UnsupportedOperationException the method is not implemented.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    /**
     * @throws UnsupportedOperationException the method is not implemented.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    /**
     * @throws UnsupportedOperationException the method is not implemented.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
