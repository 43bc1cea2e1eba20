/*
 * Keeps five overridable base URLs in shared preferences, each read with a built-in fallback and
 * written back asynchronously through apply(). The preferences instance comes through Dagger's
 * Lazy, so it is first fetched when a property is accessed. Setting a property stores an override,
 * and restoreDefaults deletes all five keys so every getter returns its default again.
 */
package com.belmemex.mobile.common.debugmenu

import android.content.SharedPreferences
import dagger.Lazy
import javax.inject.Inject

class BaseUrlPrefs @Inject constructor(
    private val sharedPreferences: Lazy<SharedPreferences>
) {

    private val prefMapBoxUrl = "pref-mapbox-url"
    private val prefOtterUrl = "pref-otter-url"
    private val prefAppBaseUrl = "pref-appbase-url"
    private val prefWebViewUrl = "pref-webview-url"
    private val prefWebUrl = "pref-web-url"

    /**
     * The default appears twice: getString returns it when the key is absent, and the elvis
     * operator covers a stored null, so the property is never null.
     */
    var mapBoxUrl: String
        get() = sharedPreferences.get().getString(prefMapBoxUrl, "https://api.mapbox.com/directions/v5/")
            ?: "https://api.mapbox.com/directions/v5/"
        set(url) {
            sharedPreferences.get().edit().putString(prefMapBoxUrl, url).apply()
        }

    var otterUrl: String
        get() = sharedPreferences.get().getString(prefOtterUrl, "https://cdn.themepark.example")
            ?: "https://cdn.themepark.example"
        set(url) {
            sharedPreferences.get().edit().putString(prefOtterUrl, url).apply()
        }

    var appBaseUrl: String
        get() = sharedPreferences.get().getString(prefAppBaseUrl, "https://public.api.themepark.example/")
            ?: "https://public.api.themepark.example/"
        set(url) {
            sharedPreferences.get().edit().putString(prefAppBaseUrl, url).apply()
        }

    var webViewUrl: String
        get() = sharedPreferences.get().getString(prefWebViewUrl, "https://gardens.example/tampa/")
            ?: "https://gardens.example/tampa/"
        set(url) {
            sharedPreferences.get().edit().putString(prefWebViewUrl, url).apply()
        }

    var webUrl: String
        get() = sharedPreferences.get().getString(prefWebUrl, "https://app.themepark.example/m/")
            ?: "https://app.themepark.example/m/"
        set(url) {
            sharedPreferences.get().edit().putString(prefWebUrl, url).apply()
        }

    fun restoreDefaults() {
        // Removes the keys instead of writing the default strings, and all five removals are
        // committed together by one apply().
        sharedPreferences.get().edit().let { editor ->
            editor.remove(prefMapBoxUrl)
            editor.remove(prefOtterUrl)
            editor.remove(prefAppBaseUrl)
            editor.remove(prefWebViewUrl)
            editor.remove(prefWebUrl)
            editor.apply()
        }
    }

    /**
     * Exact string match: a stored URL that differs only by case or a trailing slash returns
     * false.
     */
    fun isAppBaseUrlQA(): Boolean {
        return appBaseUrl == "https://qa-publicapi.themepark.example/"
    }
}
