/*
 * A debug screen that pushes Action values into a relay, runs them through the view model's
 * model() transformer, and renders each resulting State on the main thread. Flag switches write to
 * FeatureFlagPrefs the moment they change. URL entries are collected in urlEntries and written to
 * BaseUrlPrefs only when Save is pressed, before SaveChanges is sent. Restore defaults resets both
 * stores and reloads both sections.
 */
package com.belmemex.mobile.debugmenu

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.SwitchCompat
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.belmemex.mobile.R
import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs
import com.belmemex.mobile.wrappers.flags.FeatureFlagPrefs
import com.jakewharton.rxrelay3.PublishRelay
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * The feature flags with their values, each toggled into a local override, and the base URL of
 * each service, chosen from its fixed ones or typed in; saved URLs are what the next build of each
 * client uses. Opened by intent only.
 */
@AndroidEntryPoint
class DebugMenuActivity : Hilt_DebugMenuActivity() {

    /**
     * Set by the Hilt base class during super.onCreate, so both fields are usable from the rest of
     * onCreate on.
     */
    @Inject lateinit var featureFlagPrefs: FeatureFlagPrefs
    @Inject lateinit var baseUrlPrefs: BaseUrlPrefs

    private val viewModel: DebugMenuViewModel by viewModels()
    /**
     * A PublishRelay keeps nothing for late subscribers, so any action sent before the subscribe
     * below would be lost.
     */
    private val actions = PublishRelay.create<Action>()

    /** The entry of each service, written to its setter on save. */
    private val urlEntries = mutableListOf<Pair<EditText, (String) -> Unit>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug)
        requireViewById<TextView>(R.id.debugUserId).text = getString(R.string.debug_user_id, viewModel.userId)
        // Resets both stores, then reloads both sections; the URL reload rebuilds the entries,
        // discarding any typed but unsaved text.
        requireViewById<Button>(R.id.debugRestoreDefaults).setOnClickListener {
            featureFlagPrefs.restoreDefaults()
            baseUrlPrefs.restoreDefaults()
            actions.accept(Action.LoadFeatureFlags)
            actions.accept(Action.LoadBaseUrls)
        }
        requireViewById<Button>(R.id.debugSave).setOnClickListener {
            // Each entry is trimmed and written through its own setter before SaveChanges goes to
            // the view model; a blank entry saves an empty string.
            urlEntries.forEach { (entry, save) -> save(entry.text.toString().trim()) }
            actions.accept(Action.SaveChanges)
        }

        // AutoDispose ties the subscription to the activity lifecycle, disposing it at the event
        // matching onCreate, which is onDestroy.
        actions.compose(viewModel.model())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(::render)
        // Sent only after subscribing so the relay has a subscriber to deliver them to.
        actions.accept(Action.LoadFeatureFlags)
        actions.accept(Action.LoadBaseUrls)
    }

    private fun render(state: State) {
        when (state) {
            is State.FeatureFlagsLoaded -> showFeatureFlags(state.featureFlags)
            is State.BaseUrlsLoaded -> {
                val container = requireViewById<LinearLayout>(R.id.debugBaseUrls)
                // Views and urlEntries are cleared together so that Save writes only the entries
                // now on screen, not ones left from an earlier render.
                container.removeAllViews()
                urlEntries.clear()
                addUrlChoice(container, R.string.debug_url_app_base, state.appBaseUrl.let {
                    // Null environment URLs are dropped, so a service shows only the fixed choices
                    // it has; e.g. a service with only dev and prod set gets two radio buttons.
                    listOfNotNull(it.devAppUrl, it.smqAppUrl, it.stagingAppUrl, it.prodAppUrl) to it.customUrl
                }) { baseUrlPrefs.appBaseUrl = it }
                addUrlChoice(container, R.string.debug_url_web, state.webUrl.let {
                    listOfNotNull(it.devAppUrl, it.smqAppUrl, it.stagingAppUrl, it.prodAppUrl) to it.customUrl
                }) { baseUrlPrefs.webUrl = it }
                // This service has one fixed URL, so it gets a single radio button plus the entry.
                addUrlChoice(container, R.string.debug_url_web_view, listOf(state.webViewUrl.smqAppUrl) to state.webViewUrl.customUrl) {
                    baseUrlPrefs.webViewUrl = it
                }
                addUrlChoice(container, R.string.debug_url_map_box, listOf(state.mapBoxUrl.smqAppUrl) to state.mapBoxUrl.customUrl) {
                    baseUrlPrefs.mapBoxUrl = it
                }
                addUrlChoice(container, R.string.debug_url_otter, state.otterUrl.let {
                    listOfNotNull(it.devAppUrl, it.smqAppUrl, it.stagingAppUrl, it.prodAppUrl) to it.customUrl
                }) { baseUrlPrefs.otterUrl = it }
            }
            is State.Error -> handleError(state.throwable.message, state.throwable)
            is State.DataSaved -> {
                Toast.makeText(this, R.string.debug_saved, Toast.LENGTH_SHORT).show()
                // Closes the menu once the view model reports the save.
                finish()
            }
        }
    }

    private fun showFeatureFlags(featureFlags: Map<String, Boolean>) {
        val container = requireViewById<LinearLayout>(R.id.debugFeatureFlags)
        container.removeAllViews()
        // Sorting by key keeps the switches in stable alphabetical order across reloads.
        featureFlags.toSortedMap().forEach { (key, enabled) ->
            container.addView(SwitchCompat(this).apply {
                text = key
                isChecked = enabled
                // Each toggle writes its override immediately, whether or not Save is pressed.
                setOnCheckedChangeListener { _, checked -> featureFlagPrefs.setFeatureFlagEnabled(key, checked) }
            })
        }
    }

    /** A fixed URL picked is copied into the entry, which also takes a custom one. */
    private fun addUrlChoice(container: LinearLayout, label: Int, urls: Pair<List<String>, String>, save: (String) -> Unit) {
        val (choices, current) = urls
        container.addView(TextView(this).apply { setText(label) })
        val entry = EditText(this).apply { setText(current) }
        val group = RadioGroup(this)
        choices.forEach { url ->
            group.addView(RadioButton(this).apply {
                // Gives each button a distinct id, which RadioGroup uses to track the checked one.
                id = View.generateViewId()
                text = url
                // A current URL that matches no fixed choice leaves every button unchecked and
                // shows only in the entry.
                isChecked = url == current
                // Tapping a choice only fills the entry; nothing is stored until Save.
                setOnClickListener { entry.setText(url) }
            })
        }
        container.addView(group)
        container.addView(entry)
        // The Save handler reads this pair, writing the entry's trimmed text through save.
        urlEntries += entry to save
    }
}
