/*
 * Shows a park map with point-of-interest pins, category filter chips, a search result list, a
 * callout for the selected point and a route from the device's location to a chosen point. UI
 * events are pushed as Action values into a relay that is composed with the view model's
 * transformer, and the resulting State values come back on the main thread into accept, which
 * hands each one to a render method. The activity-scoped view model holds the shared state
 * (filters, selection, destination, route, search results, camera), so a recreated view can
 * restore it instead of loading again. The map style loads asynchronously, and the annotation
 * manager, pins, listeners and any restore callback are only set up inside its completion.
 * Directions run from a permission check, to the last or a fresh device location, to a
 * CalculateRoute action, to a RouteRetrieved state drawn by renderRoute.
 */
package com.belmemex.maps

import android.Manifest
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.scopeTo
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.jakewharton.rxrelay3.PublishRelay
import com.mapbox.android.gestures.StandardScaleGestureDetector
import com.mapbox.common.MapboxOptions
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.Style
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.OnScaleListener
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.mapbox.maps.plugin.gestures.addOnScaleListener
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.gestures.removeOnMapClickListener
import com.mapbox.maps.plugin.gestures.removeOnScaleListener
import com.mapbox.maps.plugin.scalebar.scalebar
import com.mapbox.maps.toCameraOptions
import com.belmemex.assets.PointOfInterestConfig
import com.belmemex.maps.databinding.FragmentMapBinding
import com.belmemex.maps.poi.PointOfInterestSearchAdapter
import com.belmemex.maps.poi.PointOfInterestTypeAdapter
import com.belmemex.maps.poi.helper.MapRenderer
import com.belmemex.maps.poi.helper.PointOfInterestProcessor
import com.belmemex.mobile.core.base.main.MainViewModel
import com.belmemex.mobile.core.navigate
import com.belmemex.mobile.core.util.closeKeyboard
import com.belmemex.mobile.core.util.openKeyboard
import com.belmemex.mobile.domain.model.park.MapFilterModel
import com.belmemex.mobile.domain.model.park.ParkDetails
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.shop.webview.ShopWebViewActivity
import com.belmemex.mobile.util.exceptions.LightWeightException
import com.belmemex.mobile.wrappers.analytics.util.QualtricsScreen
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import pub.devrel.easypermissions.EasyPermissions

/**
 * The fragment is both the consumer of view model states and the receiver of EasyPermissions
 * results, so a permission answer comes back here as another check or an error.
 */
@AndroidEntryPoint
class ParkMapFragment : Hilt_ParkMapFragment<FragmentMapBinding>(R.layout.fragment_map),
    Consumer<State>, EasyPermissions.PermissionCallbacks {

    companion object {
        /**
         * Passed to requestPermissions; the permission callbacks below do not look at the request
         * code.
         */
        private const val LOCATION_REQUEST_CODE = 450
        private const val LOCATION_INTERVAL_MILLIS = 500L
        /**
         * Serves twice: as the duration of the fresh location request and as the delay before the
         * timeout runnable reports an error, 5000 ms in both cases.
         */
        private const val MAX_LOCATION_REQUEST_WAIT_TIME = 5000L
        /**
         * A single fix is enough to start a route; the callback also removes itself on the first
         * result.
         */
        private const val MAX_LOCATION_UPDATES = 1
        /**
         * Bundle key read by extraPoiForDirections; the arguments are cleared once they are used,
         * so directions to this point start only once.
         */
        const val EXTRA_POI_FOR_DIRECTIONS = "extra:poi"
        /**
         * The same source id links the line layer made in defineLineLayer with the route drawn in
         * renderRoute and the route removed in clearRoute.
         */
        private const val ROUTE_LINE_SOURCE_ID = "ROUTE_LINE_SOURCE_ID"
        private const val ROUTE_LAYER_ID = "ROUTE_LAYER_ID"
        /**
         * Image key for the destination pin. The annotation click handler ignores pins that use
         * this image.
         */
        private const val PIN_KEY_DESTINATION = "PIN_DESTINATION"
    }

    override val screenName = QualtricsScreen.MapScreen.viewName
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMapBinding =
        FragmentMapBinding::inflate
    private val activityViewModel: MainViewModel by activityViewModels()
    /**
     * Because this view model is scoped to the activity, its currentState outlives the fragment's
     * view, which lets onViewCreated restore instead of reload.
     */
    private val viewModel: MapViewModel by activityViewModels()

    /**
     * PublishRelay keeps nothing for later subscribers, so an action accepted before
     * setUpViewModel subscribes would be dropped.
     */
    private val actions: PublishRelay<Action> = PublishRelay.create()

    /**
     * Created in setUpFilterAdapter and setUpSearchAdapter only when the binding exists; every
     * later use assumes those setup calls have already run.
     */
    private lateinit var poiTypeAdapter: PointOfInterestTypeAdapter
    private lateinit var searchAdapter: PointOfInterestSearchAdapter

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Runs the location timeout runnable. Pending posts are cleared in onDestroyView.
     */
    private val locationExpirationHandler = Handler()
    /**
     * Kept so onDestroyView can stop a location request that is still pending.
     */
    private var activeLocationCallback: LocationCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        context?.let {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(it)
            // The token set here is read back by requestLocationRoute as the route API key.
            MapboxOptions.accessToken = "YOUR_MAPBOX_ACCESS_TOKEN"
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading state is shown first and is hidden only once a Loaded state has been
        // rendered or the current state has been restored.
        showLoadingState()
        // Must run before any actions.accept call below, because the relay does not buffer.
        setUpViewModel()

        // Hides the activity's navigation bar while the map is on screen.
        activityViewModel.actions.accept(
            com.belmemex.mobile.core.base.main.Action.UpdateNavBarState(visible = false)
        )

        setUpFilterAdapter()
        setUpSearchAdapter()
        setUpSearchListener()
        setUpSearchFieldListeners()
        setUpDisclosureClickListeners()
        setUpLocationButtonClickListener()
        setUpRoutingClickListeners()
        setUpRetryListener()
            
        // When the view model already holds a state, as it does when the view is recreated, the
        // data is restored rather than fetched again. The spinner is cleared at once because
        // DataRestored re-renders everything.
        if (shouldKeepCurrentState) {
            actions.accept(Action.RestoreState)
            hideLoadingState()
        } else {
            // Sends the current query text along with the load.
            actions.accept(Action.Load(searchFieldContents))
        }
    }

    private val shouldKeepCurrentState: Boolean
        get() = viewModel.currentState != null

    private val searchFieldContents: String
        get() {
            return  binding?.poiSearchField?.query.toString()
        }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the camera before the state is saved, so restoreCachedCamera can put it back once
        // the view is restored.
        cacheCamera()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        restoreCachedCamera()
    }

    /**
     * Removes the map listeners, cancels the location timeout and stops the location request, so
     * none of them runs against a view that no longer exists.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mapboxMap?.apply {
            removeOnMapClickListener(onMapClickListener)
            removeOnScaleListener(onScaleListener)
        }
        locationExpirationHandler.removeCallbacksAndMessages(null)
        activeLocationCallback?.let { fusedLocationClient.removeLocationUpdates(it) }
        activeLocationCallback = null
    }

    /**
     * Dispatches each state to its renderer. NoOpState changes nothing on screen.
     */
    override fun accept(state: State) {
        when {
            state is State.Loaded -> renderLoaded(state)
            state is State.Loading -> showLoadingState()
            state is State.ParkDetailsFailure -> showFullScreenError()
            state is State.UpdatedFilteredPoiListRetrieved -> processPoi(state.poiList)
            state is State.UpdatedSearchResultsRetrieved -> updateSearchAdapter(state.poiList)
            state is State.RetrieveDataFailed -> handleError(error = state.exception)
            state is State.FailedToLoadPoi -> showFullScreenError()
            state is State.RouteRetrieved -> renderRoute(state.routePoints)
            state is State.RouteRetrievalError -> renderRoutRetrievalError(state)
            state is State.NoOpState -> {}
            state is State.DataRestored -> renderRestored(state)
        }
    }

    /**
     * Re-renders the restored data as a fresh Loaded state. Pins, route and search results are
     * drawn in the callback, which configureParkMap runs only after the style has loaded and the
     * annotation manager exists.
     */
    private fun renderRestored(restored: State.DataRestored) {
        renderLoaded(state = State.Loaded(
            restored.parkMapDetails,
            restored.initialPoiList,
            restored.initialFilters,
            restored.featureUserId), callback = {
                processPoi(restored.filteredPoiList)
                restored.routePoints?.let { renderRoute(it) }
                val poiList = restored.searchResultPoiList

                if (poiList != null && binding?.poiSearchField?.query?.isNotEmpty() == true && restored.selectedPoi == null) {
                    binding?.resultList?.visibility = View.VISIBLE
                    updateSearchAdapter(poiList)
                }
            })
    }

    /**
     * The relay is subscribed at once, so the first Load is not lost; the calls the view model
     * makes run on io, and states are delivered on the main thread. It is disposed when the view
     * lifecycle is destroyed.
     */
    private fun setUpViewModel() {
        actions
            .compose(viewModel.model())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
            .subscribe(this)
            .scopeTo(viewModel)
    }

    /**
     * Runs the location check again. This time the permission test passes and the route request
     * goes ahead.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        checkLocationStatus()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // The destination is cleared so that a later location fix cannot start a route nobody
        // asked for.
        viewModel.clearDestination()
        handleError(getString(R.string.map_directions_error_no_permissions))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Fills the search list and filter chips, then starts the asynchronous style load with the
     * optional callback. The loading state is hidden and bundle directions started without waiting
     * for the style to finish loading.
     */
    private fun renderLoaded(state: State.Loaded, callback: (()-> Unit)? = null) {
        updateSearchAdapter(state.initialPoiList)
        setInitialFilters(state.initialFilters)
        configureParkMap(state.parkMapDetails, callback)

        hideLoadingState()
        setDirectionsFromBundle()
    }

    /**
     * Both parts are optional. When an intended destination is present, the map falls back to
     * showing only that point's pin and callout.
     */
    private fun renderRoutRetrievalError(state: State.RouteRetrievalError) {
        state.msgRes?.let { handleError(getString(it)) }
        state.intendedDestination?.let { showIsolatedPinForPoi(it) }
    }

    private fun showIsolatedPinForPoi(poi: PointOfInterest) {
        // Replaces all pins with this single point and clears the chip selection, so the point is
        // shown on its own.
        processPoi(listOf(poi))
        poiTypeAdapter.updateSelected(emptySet())
        viewModel.setSelectedPointOfInterest(poi)
        
        mapboxMap?.let { mapboxMap ->
            mapboxMap.easeCameraToPoint(poi.coordinate.toPoint())
        }

        selectPinForPoi(poi)
        renderPointOfInterestCallout(poi)
    }

    private fun showLoadingState() {
        binding?.let {
            it.mapProgressSpinner.visibility = View.VISIBLE
            it.mapView.visibility = View.GONE
            it.poiSearchField.visibility = View.GONE
            it.poiTypes.visibility = View.GONE
        }
    }

    private fun hideLoadingState() {
        binding?.let {
            it.mapProgressSpinner.visibility = View.GONE
            it.poiSearchField.visibility = View.VISIBLE
            it.mapView.visibility = View.VISIBLE
            it.poiTypes.visibility = View.VISIBLE
        }
    }

    private fun showFullScreenError() {
        binding?.apply {
            mapProgressSpinner.visibility = View.GONE
            fullScreenError.root.visibility = View.VISIBLE
            mapView.visibility = View.GONE
            poiSearchField.visibility = View.GONE
            poiTypes.visibility = View.GONE
        }
    }

    private fun hideFullScreenError() {
        binding?.fullScreenError?.root?.visibility = View.GONE
    }

    private fun setUpRetryListener() {
        binding?.fullScreenError?.retryCta?.setOnClickListener {
            hideFullScreenError()
            actions.accept(Action.Load(searchFieldContents))
        }
    }

    private fun setUpRoutingClickListeners() {
        binding?.endRouteCta?.setOnClickListener {
            hideDirectionsUI()
            poiTypeAdapter.updateSelected(setOf())
        }
    }

    /**
     * Returns true only when the view model has a destination and a CalculateRoute action was
     * sent. A false result lets the caller report that no route could be requested. Example:
     * destinationPoint null gives false and no action is sent.
     */
    private fun requestLocationRoute(location: Point): Boolean {
        viewModel.destinationPoint?.let { destination ->
            actions.accept(
                Action.CalculateRoute(
                    origin = location,
                    destination = destination,
                    apiKey = MapboxOptions.accessToken
                )
            )
            return true
        }
        return false
    }

    private fun retrieveDirectionsToPoi(poi: PointOfInterest?) {
        poi?.let {
            // The destination is stored before the location check, because the route is only
            // requested later, once a location fix arrives, and it reads the destination back from
            // the view model.
            viewModel.setDestination(destination = it.coordinate.toPoint())
            checkLocationStatus()
        }
    }

    private fun renderRoute(route: List<Point>, animate: Boolean = true) {
        // The callout is hidden but the selection is kept, because showDirectionsUI reads
        // viewModel.selectedPoi for the header title.
        hidePointOfInterestCallout(animateDisclosure = true, clearSelection = false)
        showDirectionsUI(viewModel.selectedPoi, animate)

        // measure(0, 0) measures with unspecified size, which gives the header's natural height
        // even before layout. The value is passed to the renderer as padding so the route is not
        // hidden under the header.
        val headerHeight = binding?.directionsHeader?.let {
            it.measure(0, 0)
            it.measuredHeight
        } ?: 0

        // The bottom padding is the button's measured height plus the default gutter, for example
        // 48 + 16 = 64 px.
        val endCtaHeight = binding?.endRouteCta?.let {
            it.measure(0, 0).run { it.resources.getDimension(R.dimen.default_gutter).toInt() + it.measuredHeight }
        } ?: 0

        // All pins are removed, so only the device location, the route line and the destination
        // pin stay on the map.
        MapRenderer.clearPins(annotationManager)
        MapRenderer.renderDeviceLocation(mapView)
        MapRenderer.renderRoute(
            mapView,
            route,
            ROUTE_LINE_SOURCE_ID,
            endCtaHeight,
            headerHeight
        )
        // route.last() places the destination pin at the route's final point, so the route must
        // not be empty.
        MapRenderer.displayPin(
            annotationManager = annotationManager,
            pinId = PIN_KEY_DESTINATION,
            coordinate = route.last()
        )
    }

    private fun showDirectionsUI(poi: PointOfInterest?, animate: Boolean = true)
    {
        val binding = binding ?: return

        binding.poiSearchField.visibility = View.GONE

        binding.locationButton.visibility = View.GONE

        binding.poiTypes.visibility = View.GONE
        binding.resultList.visibility = View.GONE
        // Clearing the stored search results keeps a later restore from reopening the result list
        // over the directions view.
        viewModel.searchResultPoiList = null

        binding.endRouteCta.visibility = View.VISIBLE
        binding.directionsHeader.showHeader(animate)
        binding.directionsHeader.setTitle(poi?.name)
    }

    /**
     * Removes pins and the route from both the map and the view model, puts back the search and
     * filter controls, and clears the selected point and the destination.
     */
    private fun hideDirectionsUI(animate: Boolean = true) {
        MapRenderer.clearPins(annotationManager)
        clearRoute()

        binding?.apply {
            locationButton.visibility = View.GONE
            poiSearchField.visibility = View.VISIBLE
            poiTypes.visibility = View.VISIBLE
            endRouteCta.visibility = View.GONE
            directionsHeader.hideHeader(animate)
        }

        viewModel.setSelectedPointOfInterest(null)
        viewModel.clearDestination()
    }

    /**
     * Clears the route in the view model and removes it from the map source. Both are needed,
     * because processPoi redraws any route that the view model still holds.
     */
    private fun clearRoute() {
        viewModel.clearRoute()
        MapRenderer.clearRoute(mapView, ROUTE_LINE_SOURCE_ID)
    }

    private fun setUpLocationButtonClickListener() {
        binding?.locationButton?.apply {
            visibility = View.GONE

            setOnClickListener {
                checkLocationStatus()
            }
        }
    }

    /**
     * Draws the device location only when permission is already granted. Unlike
     * checkLocationStatus, it never prompts.
     */
    private fun renderLocationIfAvailable() {
        val context = context ?: return

        if (EasyPermissions.hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            MapRenderer.renderDeviceLocation(mapView)
        }
    }

    private fun checkLocationStatus() {
        val context = context ?: return

        // Without fine location the system prompt is shown and the method stops. It runs again
        // from onPermissionsGranted after the user allows access.
        if (!EasyPermissions.hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.locationRationale),
                LOCATION_REQUEST_CODE,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            return
        }

        MapRenderer.renderDeviceLocation(mapView)
        // The cached last location is tried first. A fresh request is made only when the cache
        // returns null.
        val lastLocation = fusedLocationClient.lastLocation

        lastLocation.addOnSuccessListener { location ->
            if (location != null) {
                requestLocationRoute(Point.fromLngLat(location.longitude, location.latitude))
            } else {
                // No cached location, so ask the device for a fresh one
                requestCurrentLocationAndRoute()
            }
        }

        // When the location task fails, only an error is shown and no fresh request is made.
        lastLocation.addOnFailureListener {
            handleError(getString(R.string.map_directions_error_general))
        }
    }

    private fun requestCurrentLocationAndRoute() {
        val context = context ?: return
        // Checked again because this method also runs from an asynchronous task callback.
        if (!EasyPermissions.hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            handleError(getString(R.string.map_directions_error_no_permissions))
            return
        }

        // Reports an error when no location arrives within the wait time
        val requestExpiration = Runnable {
            handleError(
                getString(R.string.map_directions_error_general),
                LightWeightException("Device location request timed out when attempting to fetch directions.")
            )
        }

        // One high-accuracy fix at a 500 ms interval, with the request lasting at most 5000 ms and
        // not waiting for a more accurate location.
        val request = LocationRequest.Builder(LOCATION_INTERVAL_MILLIS).apply {
            setMaxUpdates(MAX_LOCATION_UPDATES)
            setDurationMillis(MAX_LOCATION_REQUEST_WAIT_TIME)
            setPriority(Priority.PRIORITY_HIGH_ACCURACY)
            setWaitForAccurateLocation(false)
        }.build()

        val locationUpdatedCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // The callback unregisters itself and cancels the timeout on its first result, so
                // one fix leads to at most one route request.
                fusedLocationClient.removeLocationUpdates(this)
                locationExpirationHandler.removeCallbacks(requestExpiration)

                val currentLocation = locationResult.lastLocation

                // Both a null fix and a missing destination give false, and either case reports
                // the general directions error.
                val requestWorked = if (currentLocation != null) {
                    requestLocationRoute(Point.fromLngLat(currentLocation.longitude, currentLocation.latitude))
                }
                else {
                    false
                }
                if (!requestWorked) {
                    handleError(
                        getString(R.string.map_directions_error_general),
                        LightWeightException("Device location is null when attempting to fetch directions.")
                    )
                }
            }
        }

        // Stored so onDestroyView can remove it if the view goes away before a fix arrives.
        activeLocationCallback = locationUpdatedCallback
        fusedLocationClient.requestLocationUpdates(request, locationUpdatedCallback, null)
        locationExpirationHandler.postDelayed(requestExpiration, MAX_LOCATION_REQUEST_WAIT_TIME)
    }

    /**
     * Turns off rotation, the compass and the scale bar, then loads the park's style. Everything
     * that needs a loaded style runs inside the completion block, in order: tiles, route layer,
     * icons, device location, annotation manager, camera and listeners, then the optional
     * callback.
     */
    private fun configureParkMap(parkDetails: ParkDetails, callback: (() -> Unit)? = null) {
        mapView?.apply {
            gestures.rotateEnabled = false
            compass.updateSettings { enabled = false }
            scalebar.updateSettings { enabled = false }

            mapboxMap.loadStyle(viewModel.selectedPark?.mapStyle ?: "") {
                setUpRasterLayer(parkDetails.mapTiles)
                defineLineLayer()
                defineIconIdentities()
                renderLocationIfAvailable()
                setUpAnnotationManager()
                processParkDetails(parkDetails)
                if (callback != null) {
                    callback()
                }
            }
        }
    }

    private fun setUpRasterLayer(tileSetId: String) {
        val token = "YOUR_MAPBOX_ACCESS_TOKEN"
        MapRenderer.setUpTileset(tileSetId, loadedStyle, token)
    }

    /**
     * Masking with 0xFFFFFF drops the alpha byte before formatting. For example, 0xFF336699
     * becomes 0x336699, which is written as "#336699".
     */
    private fun defineLineLayer() {
        MapRenderer.defineLineLayer(
            mapView,
            ROUTE_LAYER_ID,
            ROUTE_LINE_SOURCE_ID,
            String.format("#%06X", 0xFFFFFF and resources.getColor(R.color.mapRouteColor, null)),
            resources.getDimension(R.dimen.route_width)
        )
    }

    /**
     * Registers the POI icons and the destination pin image with the style so pins can refer to
     * them by key.
     */
    private fun defineIconIdentities() = mapView?.run {
        PointOfInterestProcessor.addIconIdentitiesToStyle(loadedStyle, context.resources, context.theme)
        MapRenderer.addPinToStyle(mapView, R.drawable.ic_map_pin_destination, PIN_KEY_DESTINATION)
    }

    /**
     * Stays null until the style has loaded. The MapRenderer calls take it as nullable.
     */
    private var annotationManager: PointAnnotationManager? = null
    private fun setUpAnnotationManager() {
        val mapboxMap = mapboxMap ?: return
        annotationManager = mapView?.annotations?.createPointAnnotationManager()
        // A tap on a pin always hides the callout first. A POI pin is then selected, centred and
        // stored as the selection, and the handler returns true. Its callout is shown only while
        // no route exists. A tap on the destination pin returns false.
        MapRenderer.setUpAnnotationManager(annotationManager) {
            hidePointOfInterestCallout(animateDisclosure = false)

            if (it.iconImage != PIN_KEY_DESTINATION) {
                registerInteraction()
                MapRenderer.selectPin(annotationManager, it)
                mapboxMap.easeCameraToPoint(it.point)
                val poi = PointOfInterestProcessor.getPoiFromSymbol(it)
                viewModel.setSelectedPointOfInterest(poi)
                if (viewModel.currentRoute == null) {
                    renderPointOfInterestCallout(poi)
                }
                return@setUpAnnotationManager true
            }
            false
        }
    }

    private fun processParkDetails(parkDetails: ParkDetails) {
        // A camera cached earlier, for example before rotation, takes priority over the park's
        // default bounds.
        if (viewModel.isCameraInitialized) {
            restoreCachedCamera()
        } else {
            MapRenderer.renderInitialStateInBounds(
                mapView,
                parkDetails.mapZoomLevel,
                parkDetails.mapCenter.toPoint(),
                parkDetails.mapBearing,
                false
            )
         }
        // The listeners are attached here, after the style has loaded, and the click and scale
        // listeners are detached in onDestroyView. Every camera change overwrites the cached
        // camera.
        mapboxMap?.apply {
            subscribeMapLoadingError { showFullScreenError() }
            addOnMapClickListener(onMapClickListener)
            subscribeCameraChanged { cacheCamera() }
            addOnScaleListener(onScaleListener)
        }
    }

    /**
     * Applies the submitted filters to the chips and draws the pins. The selected point is
     * re-selected if it still passes the filters, and its callout is shown only when there is no
     * route or destination. Otherwise the callout is hidden.
     */
    private fun processPoi(poiList: List<PointOfInterest>) {
        poiTypeAdapter.updateSelected(viewModel.submittedFilters)
        MapRenderer.displayPins(annotationManager, poiList)
        viewModel.selectedPoi?.let {
            if (viewModel.isPointOfInterestInFilters(it)) {
                selectPinForPoi(it)
                if (viewModel.currentRoute == null && viewModel.destinationPoint == null) {
                    renderPointOfInterestCallout(it, false)
                }
            } else {
                hidePointOfInterestCallout(animateDisclosure = false)
            }
        }

        // When a route is active, renderRoute runs after the pins are drawn and clears them,
        // leaving only the route and the destination pin, without animation.
        if (viewModel.currentRoute != null) {
            renderRoute(viewModel.currentRoute ?: listOf(), false)
        }

        setDirectionsFromBundle()
    }

    private fun setDirectionsFromBundle() {
        // The arguments are cleared on first use, so calling this from both renderLoaded and
        // processPoi starts directions only once.
        extraPoiForDirections?.let {
            arguments?.clear()
            viewModel.setSelectedPointOfInterest(it)
            retrieveDirectionsToPoi(it)
        }
    }

    private fun selectPinForPoi(pointOfInterest: PointOfInterest?) {
        pointOfInterest?.apply {
            // Every pin is deselected first. The return then leaves the whole method at the first
            // annotation whose point equals the given one, so at most one pin is selected.
            PointOfInterestProcessor.deselectAllPins(annotationManager)
            annotationManager?.annotations?.run {
                for (annotation in this) {
                    if (PointOfInterestProcessor.getPoiFromSymbol(annotation) == pointOfInterest) {
                        MapRenderer.selectPin(annotationManager, annotation)
                        return
                    }
                }
            }
        }
    }

    private fun processPoiClick(pointOfInterest: PointOfInterest) {
        // Adds a filter built from the chosen point, so that its pin is part of the filtered
        // results.
        actions.accept(Action.AddFilter(MapFilterModel(pointOfInterest)))

        viewModel.searchResultPoiList = null
        viewModel.setSelectedPointOfInterest(pointOfInterest)

        binding?.let {
            // Clearing focus also fires the focus listener, which clears the query and the stored
            // search results.
            it. poiSearchField.clearFocus()
            closeKeyboard()
            it.resultList.visibility = View.GONE
            viewModel.searchResultPoiList = null

            mapboxMap?.let { mapBoxMap ->
                mapBoxMap.easeCameraToPoint(pointOfInterest.coordinate.toPoint())
            }

            selectPinForPoi(pointOfInterest)
            renderPointOfInterestCallout(pointOfInterest)
        }
    }

    private fun setUpFilterAdapter() {
        binding?.let { binding ->

            val poiFilters = (extraPoiForDirections?.let { listOf(MapFilterModel(it))} ?: listOf()).toMutableList()

            if (viewModel.submittedFilters.isEmpty()) {
                PointOfInterestConfig.DEFAULT_MAP_FILTER?.let {
                    poiFilters.add(MapFilterModel(it))
                }
            } else {
                poiFilters.addAll(viewModel.submittedFilters)
            }

            poiTypeAdapter = PointOfInterestTypeAdapter(binding.poiTypes) { filteredList ->
                onFilterSelectionChanged(filteredList)
            }
            binding.poiTypes.itemAnimator = null
            binding.poiTypes.adapter = poiTypeAdapter
            // The bundle POI's filter, the default one or the earlier ones are selected up front.
            onFilterSelectionChanged(poiFilters)
        }
    }

    private fun onFilterSelectionChanged(newFilterSelection: List<MapFilterModel>) {
        // The new selection is turned into a set before comparing, so a change in order or
        // repeated entries does not count as a change and does not trigger a fetch.
        if (newFilterSelection.toSet() != viewModel.submittedFilters) {
            viewModel.submitFilters(newFilterSelection)
            actions.accept(Action.GetFilteredPointsOfInterest)
        }
    }

    private fun setInitialFilters(initialFilters: List<MapFilterModel>?) {
        // A null list leaves the chips unchanged.
        initialFilters?.let {
            poiTypeAdapter.submitList(initialFilters)
        }
    }

    private fun setUpSearchAdapter() {
        binding?.let {
            it.resultList?.apply {
                addItemDecoration(
                    DividerItemDecoration(
                        context,
                        DividerItemDecoration.VERTICAL
                    )
                )
                layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            }

            // A tap on a result goes to processPoiClick.
            searchAdapter = PointOfInterestSearchAdapter(viewLifecycleOwner) {
                processPoiClick(it)
            }

            it.resultList?.adapter = searchAdapter
        }
    }

    private fun setUpSearchFieldListeners() {
        binding?.apply {
            poiSearchField?.apply {
                setIconifiedByDefault(false)

                // Gaining focus shows the results and hides the callout. Losing focus clears the
                // stored results and the query text, without submitting it.
                setOnQueryTextFocusChangeListener { _, isFocused ->
                    resultList?.visibility = if (isFocused) View.VISIBLE else View.GONE

                    if (isFocused) {
                        hidePointOfInterestCallout(animateDisclosure = true)
                    } else {
                        viewModel.searchResultPoiList = null
                        setQuery(null, false)
                    }
                }

                setOnClickListener {
                    // The keyboard is opened on the SearchView's inner text field, or on the
                    // SearchView itself when that field is not found.
                    val findViewById = poiSearchField?.findViewById<SearchView.SearchAutoComplete>(
                        androidx.appcompat.R.id.search_src_text
                        ) ?: poiSearchField

                    findViewById?.let {
                        openKeyboard(it)
                    }
                }
            }
        }
    }

    private fun setUpSearchListener() {
        binding?.poiSearchField?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submit sends a search even for an empty query, which becomes "".
                actions.accept(Action.SearchPointsOfInterest(query ?: ""))
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Typing sends a search only for non-empty text, so clearing the field does not
                // send one.
                if (!newText.isNullOrEmpty()) {
                    actions.accept(Action.SearchPointsOfInterest(newText))
                }
                return false
            }
        })
    }

    private fun updateSearchAdapter(poiList: List<PointOfInterest>) {
        searchAdapter.setItems(poiList)
    }

    /**
     * A null point does nothing. Showing a callout also removes any drawn route, from the map and
     * from the view model.
     */
    private fun renderPointOfInterestCallout(pointOfInterest: PointOfInterest?, animateDisclosure: Boolean = true) {
        pointOfInterest?.apply {
            binding?.poiCallout?.apply {
                setPointOfInterest(pointOfInterest)
                setShowCommerceCta(pointOfInterest.showCommerceCta)
                setShowWaitTime(true)
                showDisclosure(animateDisclosure)
            }
            clearRoute()
        }
    }

    private fun hidePointOfInterestCallout(animateDisclosure: Boolean, clearSelection: Boolean = true) {
        // The callout is hidden in every case. While a route exists, pin selection and the
        // selected point are left as they are.
        binding?.poiCallout?.hideDisclosure(animateDisclosure)

        if (viewModel.currentRoute != null) {
            return
        }

        PointOfInterestProcessor.deselectAllPins(annotationManager)

        // renderRoute passes false here, so the selected point survives for the directions header.
        if (clearSelection) {
            viewModel.setSelectedPointOfInterest(null)
        }
    }

    private fun setUpDisclosureClickListeners() {
        binding?.poiCallout?.apply {
            setClickHandler { pointOfInterest ->
                pointOfInterest?.let { navigateToPointOfInterest(it) }
            }

            // There are three branches: one venue matched by name that has a reservation URL opens
            // it in a web view; points with online ordering go to food ordering; every other point
            // goes to the shop.
            setHandleCommerceCtaClick { pointOfInterest ->
                val reservationUrl = pointOfInterest?.reservationUrl
                // This venue opens its reservation page in a web view when it has one
                if (pointOfInterest?.name == "Sharks Underwater Grill® and Bar" && !reservationUrl.isNullOrEmpty()) {
                   activity?.let { ShopWebViewActivity.launch(it, reservationUrl, true) }
                }
                else if (pointOfInterest?.onlineOrderingEnabled == true) {
                    navigateToFoodOrdering(pointOfInterest)
                } else {
                    navigateToShop(pointOfInterest)
                }
            }

            setHandleDirectionsCtaClick {
                retrieveDirectionsToPoi(it)
            }
        }
    }

    private fun navigateToShop(pointOfInterest: PointOfInterest?) {
        if (pointOfInterest == null) return
        val bundle = Bundle().apply {
            putString("extra:destination_url", viewModel.getCommerceUrl(pointOfInterest))
        }
        navigate(
            destinationId = R.id.destinationShop,
            bundle = bundle
        )
    }

    private fun navigateToPointOfInterest(pointOfInterest: PointOfInterest) {
        findNavController().navigate(
            R.id.destinationPoiDetail,
            Bundle().apply {
                putString("extra:poi_id", pointOfInterest.id)
            }
        )
    }

    private fun navigateToFoodOrdering(pointOfInterest: PointOfInterest?) {
        if (pointOfInterest == null) return
        // Uses the same shop destination as navigateToShop but with the ordering URL, plus a flag
        // that marks the ordering origin.
        val bundle = Bundle().apply {
            putString("extra:destination_url", viewModel.getOnlineOrderingUrl(pointOfInterest))
            putBoolean("extra:is_mfo_origin", true)
        }
        navigate(
            destinationId = R.id.destinationShop,
            bundle = bundle
        )
    }

    private val mapView: MapView?
        get() = binding?.mapView

    private val mapboxMap: MapboxMap?
        get() = mapView?.mapboxMap

    private val loadedStyle: Style?
        get() = mapboxMap?.style

    private val currentCameraOptions: CameraOptions?
        get() = mapboxMap?.cameraState?.toCameraOptions()

    /**
     * Read fresh from the arguments on each access, so it returns null once
     * setDirectionsFromBundle has cleared them.
     */
    private val extraPoiForDirections: PointOfInterest?
        get() = arguments?.getSerializable(EXTRA_POI_FOR_DIRECTIONS) as? PointOfInterest

    /**
     * A tap on the map closes the callout and returns false.
     */
    private val onMapClickListener = OnMapClickListener {
        hidePointOfInterestCallout(animateDisclosure = true)
        false
    }

    private val onScaleListener = object : OnScaleListener {
        override fun onScale(detector: StandardScaleGestureDetector) { }

        override fun onScaleBegin(detector: StandardScaleGestureDetector) { }

        // Only the end of a pinch gesture caches the camera; the begin and progress callbacks do
        // nothing.
        override fun onScaleEnd(detector: StandardScaleGestureDetector) {
           cacheCamera()
        }
    }

    private fun cacheCamera() {
        currentCameraOptions?.let { viewModel.cacheCamera(cameraOptions = it) }
    }

    /**
     * Does nothing when no camera has been cached or the map is not available.
     */
    private fun restoreCachedCamera() {
        viewModel.getCachedCamera()?.let {
            mapboxMap?.setCamera(it)
        }
    }
}
