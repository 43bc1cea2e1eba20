/*
 * Turns web URIs on the configured web host into integer screen codes by matching paths under a
 * fixed brand segment. The host and brand segment are read once at construction, so a later change
 * to webUrl does not affect matching. match returns one of the Type codes or UriMatcher.NO_MATCH.
 */
package com.belmemex.mobile.core.util

import android.content.UriMatcher
import android.net.Uri
import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs
import java.util.Locale
import javax.inject.Inject

class DeepLinkMatcher @Inject constructor(val baseUrlPrefs: BaseUrlPrefs) {

    private val authority = Uri.parse(baseUrlPrefs.webUrl).authority
    /**
     * "Busch Gardens" becomes "busch-gardens", the same segment WebUrlBuilder puts in its URLs.
     */
    private val brandPath = "Busch Gardens".lowercase(Locale.US).replace(" ", "-")
    private val uriMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
        addURI(authority, "*/$brandPath/*/download", Type.DOWNLOAD)
        addURI(authority, "*/$brandPath/*/map", Type.MAP)
        addURI(authority, "*/$brandPath/*/mobile-dining", Type.MOBILE_DINING)
        addURI(authority, "*/$brandPath/*/pois/*/products/catalog", Type.POI_CATALOG)
        addURI(authority, "*/$brandPath/*/pois/*/products/*", Type.POI_PRODUCT)
        addURI(authority, "*/$brandPath/*/pois/*", Type.POI_DETAIL)
        addURI(authority, "*/$brandPath/*/events/*", Type.EVENT_DETAIL)
        addURI(authority, "*/$brandPath/*/events", Type.EVENT_LIST)
        addURI(authority, "*/$brandPath/*/products/catalog/*", Type.PARK_CATALOG)
        addURI(authority, "*/$brandPath/*/products/*", Type.PARK_PRODUCT)
        addURI(authority, "*/$brandPath/*/schedule", Type.SCHEDULE)
        // Both schedule and calendar paths open the same screen.
        addURI(authority, "*/$brandPath/*/calendar", Type.SCHEDULE)
        addURI(authority, "*/$brandPath/*/my-visit", Type.MY_VISIT)
        addURI(authority, "*/$brandPath/*/category/*", Type.CATEGORY)
    }

    /**
     * A null URI gives NO_MATCH (-1) without calling the matcher.
     */
    fun match(uri: Uri?): Int {
        return uri?.let { uriMatcher.match(uri) } ?: UriMatcher.NO_MATCH
    }

    /**
     * These are the codes that match returns. Any code with no entry here is never produced.
     */
    object Type {
        const val MAP = 1
        const val PARK_PRODUCT = 2
        const val PARK_CATALOG = 3
        const val POI_PRODUCT = 4
        const val POI_CATALOG = 5
        const val POI_DETAIL = 6
        const val DOWNLOAD = 7
        const val EVENT_DETAIL = 8
        const val EVENT_LIST = 9
        const val MOBILE_DINING = 10
        const val SCHEDULE = 11
        const val MY_VISIT = 12
        const val CATEGORY = 13
    }
}
