package com.belmemex.mobile

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.belmemex.mobile.core.base.main.Action
import com.belmemex.mobile.core.base.main.MainViewModel
import com.belmemex.mobile.core.base.main.State
import com.belmemex.mobile.domain.repository.SessionRepository
import com.belmemex.mobile.location.UserLocationRepository
import com.belmemex.mobile.wrappers.flags.impl.bool.MobileBuyTabFeatureFlag
import com.google.android.material.bottomnavigation.BottomNavigationView
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

/**
 * Hosts the main nav graph and the bottom bar. The first screen is chosen by the shared
 * MainViewModel (a DiscoveryGuideViewModel) once the initial data has been fetched.
 */
@AndroidEntryPoint
class DiscoveryGuideActivity : Hilt_DiscoveryGuideActivity() {

    @Inject lateinit var mobileBuyTabFeatureFlag: MobileBuyTabFeatureFlag
    @Inject lateinit var userLocationRepository: UserLocationRepository
    @Inject lateinit var sessionRepository: SessionRepository

    private val viewModel: MainViewModel by viewModels()

    private lateinit var navController: NavController
    private lateinit var bottomNavigation: BottomNavigationView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_discovery_guide)
        bottomNavigation = requireViewById(R.id.bottomNavigation)
        navController = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController

        // The relay is subscribed here, on the main thread, so the actions accepted just below
        // reach it; the view model's work then runs on io.
        viewModel.actions.observeOn(Schedulers.io()).compose(viewModel.model())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { swLogger.record(it, this) }
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(::render)

        if (savedInstanceState == null) {
            viewModel.actions.accept(Action.PopulateFeatureFlags)
            viewModel.actions.accept(Action.FetchFeatureFlagUser)
            viewModel.actions.accept(Action.FetchInitialData)
            viewModel.actions.accept(Action.CheckLocationPermission)
        } else {
            // The nav host restores its back stack once it has the graph again.
            navController.setGraph(R.xml.nav_main)
            bottomNavigation.setupWithNavController(navController)
            bottomNavigation.visibility = if (viewModel.isNavBarVisible) View.VISIBLE else View.GONE
            showBuyTab()
        }
    }

    private fun render(state: State) {
        when (state) {
            is State.InitialDataRetrieved ->
                viewModel.actions.accept(Action.DetermineInitialFragment(intent?.data))
            is State.InitialDataError -> {
                // Cached data may still serve the first screen.
                handleError(error = state.error)
                viewModel.actions.accept(Action.DetermineInitialFragment(intent?.data))
            }
            is State.InitialFragmentDetermined -> showInitialFragment(state)
            is State.NavBarStateUpdated -> showNavBar(state.visible, state.animate)
            is State.ShowLocationPermissionDialog -> showLocationDialog()
            is State.FeatureFlagUserRetrieved -> showBuyTab()
        }
    }

    /**
     * The graph starts at the first back stack entry (or the destination itself); the rest of the
     * back stack and then the destination are navigated to on top of it.
     */
    private fun showInitialFragment(state: State.InitialFragmentDetermined) {
        val entries = state.backstack.orEmpty() + (state.destination to state.args)
        val (startId, startArgs) = entries.first()
        val graph = navController.navInflater.inflate(R.xml.nav_main)
        graph.setStartDestination(startId)
        navController.setGraph(graph, startArgs)
        entries.drop(1).forEach { (id, args) -> navController.navigate(id, args) }
        bottomNavigation.setupWithNavController(navController)
        viewModel.actions.accept(Action.UpdateNavBarState(startId != R.id.flowOnboarding, false))
        // The POI detail's directions come back here with the tab to open and its arguments.
        if (intent?.action == "com.belmemex.mobile.RETURN_HOME") {
            navController.navigate(intent.getIntExtra("extra:start_tab", R.id.flowGuide), intent.getBundleExtra("extra:bundle"))
        }
    }

    private fun showNavBar(visible: Boolean, animate: Boolean) {
        if (!animate) {
            bottomNavigation.animate().cancel()
            bottomNavigation.translationY = 0f
            bottomNavigation.visibility = if (visible) View.VISIBLE else View.GONE
            return
        }
        bottomNavigation.visibility = View.VISIBLE
        bottomNavigation.animate()
            .translationY(if (visible) 0f else bottomNavigation.height.toFloat())
            .withEndAction { if (!visible) bottomNavigation.visibility = View.GONE }
            .start()
    }

    private fun showBuyTab() {
        bottomNavigation.menu.findItem(R.id.destinationShop)?.isVisible = mobileBuyTabFeatureFlag.isEnabled()
    }

    private fun showLocationDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.location_disabled_title)
            .setMessage(R.string.location_disabled_message)
            .setPositiveButton(R.string.location_disabled_settings) { _, _ ->
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setNegativeButton(R.string.location_disabled_dismiss, null)
            .show()
    }
}
