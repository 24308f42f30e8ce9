/*
 * Runs a location picker screen with two modes: a search panel listing history and place
 * autocomplete results, and a map whose centre sets the chosen point. LocationSearchViewModel
 * drives the search panel and permission prompts, and LocationMapViewModel drives the map, reverse
 * geocoding and location settings. handleLocationState and handleMapState collect their state
 * flows and map each state to a view update or a new event. The ignoreCameraUpdates flag keeps
 * camera moves made from code from being sent back as user moves. Confirming removes the fragment
 * and passes a LocationResult built from the camera centre and the shown place's name and address
 * to resultCallback.
 */
package location.map

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.location.Geocoder
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import com.quararo.location.R
import com.quararo.location.databinding.ViewTemplateLocationBinding
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ui.extensions.hideKeyboard
import app.maps.LocationSettingsChecker
import app.maps.CurrentLocationFetcher
import app.maps.PlaceDetailsFetcher
import app.maps.PlaceAutocompleter
import app.maps.ReverseGeocoder
import app.maps.LocationLoader
import app.maps.LocationSaver
import app.ui.base2.BaseFragment
import app.ui.bind.setTextOrHide
import app.ui.ext.dpToPxInt
import app.ui.ext.setGone
import app.ui.ext.setInvisible
import app.ui.ext.setVisible
import app.ui.ext.setVisibleOrGone
import app.field.input.textChangedFlow
import app.ui.helpers.getMetaDataString
import app.permission.PermissionRequester
import app.permission2.PermissionCallbacks
import app.resources.icons.R as IconsR
import app.source2.TextLabel
import app.source2.ImageSource
import app.confirmation.ConfirmationDialog
import app.image.GlideImageLoader
import app.image.ImageLoader
import collection.ItemCollectionAdapter
import collection.LocationItemAdapter
import collection.StateItemAdapter
import collection.item.CollectionItem
import collection.style.DefaultStateStyle
import location.LocationRepository
import location.model.LocationResult
import app.resources4.PlaceResult
import location.map.state.LocationMapEvent
import location.map.state.MapState
import location.map.viewmodel.LocationMapViewModel
import location.search.render.bindLocationClicks
import location.search.render.renderHistory
import location.search.render.renderHistoryError
import location.search.render.renderHistoryLoading
import location.search.render.renderSearchError
import location.search.render.renderSearchIdle
import location.search.render.renderSearchLoading
import location.search.render.renderSearchResults
import location.search.state.LocationSearchEvent
import location.search.state.LocationSearchState
import location.search.viewmodel.LocationSearchViewModel
import kotlin.properties.Delegates
import java.util.Locale

/**
 * Subclasses can override the open on* handlers to change how each map state is shown. mapTitle
 * and searchTitle replace the default app bar titles when they are not null.
 */
open class LocationMapFragment(
    locationSearchHistoryRepository: LocationRepository,
    private val mapTitle: CharSequence? = null,
    private val searchTitle: CharSequence? = null,
) : BaseFragment<ViewTemplateLocationBinding, LocationResult>() {

    private val imageLoader: ImageLoader by lazy {
        GlideImageLoader()
    }

    /**
     * The factory runs on first access, so it needs an attached context; each collaborator wraps a
     * Google Play services or platform client built from that context.
     */
    protected val mapViewModel: LocationMapViewModel by viewModels {
        LocationMapViewModel.Factory(
            ReverseGeocoder(
                Geocoder(requireContext(), Locale.getDefault())
            ),
            PlaceDetailsFetcher(
                Places.createClient(requireContext())
            ),
            LocationSettingsChecker(
                LocationServices.getSettingsClient(requireContext())
            ),
            CurrentLocationFetcher(
                LocationServices.getFusedLocationProviderClient(requireContext())
            )
        )
    }

    /**
     * Last place picked from search or history, or null when the user chose to use the current
     * location; onLocationUnavailable and onLocationFallback show it instead of retrying.
     */
    private var selectedLocation: PlaceResult? = null

    // Cleared before the camera is moved from code, so the next idle position is not sent as a user move.
    private var ignoreCameraUpdates = false

    /**
     * Holds the camera idle collection, which is launched in the view lifecycle scope and so ends
     * with the view.
     */
    private var cameraIdleJob: Job? = null

    /**
     * True shows the search panel and false shows the map. The observer runs only on assignment,
     * not for the initial true, and it runs even when the same value is assigned again, so
     * setupView's first assignment still renders the search mode.
     */
    private var hasShowSearchLocation by Delegates.observable(true) { _, _, newValue ->
        updateSearchMode(newValue)
    }

    /**
     * Receives the outcome of the location settings resolution dialog started in
     * showResolutionError; it is registered at construction, as the Activity Result API needs it
     * registered before the fragment is started.
     */
    private val intentSenderLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        handleActivityResult(result)
    }

    /**
     * A fixed header for the history list: a title padded 16 dp left and right and 20 dp top and
     * bottom, followed by a divider line.
     */
    private val historyHeaderAdapter: ItemCollectionAdapter by lazy {
        object : ItemCollectionAdapter(requireContext()) { override fun createFactories() = CollectionItem.delegates }.apply {
            setItems(
                listOf(
                    CollectionItem.Title(
                        TextLabel.LabelRes(R.string.cu_location_label_history_title),
                        null
                    ).withModifiers { view ->
                        view.setPadding(
                            16.dpToPxInt(view.context),
                            20.dpToPxInt(view.context),
                            16.dpToPxInt(view.context),
                            20.dpToPxInt(view.context)
                        )
                    },
                    CollectionItem.Divider.Line()
                )
            )
        }
    }

    private val historyAdapter: LocationItemAdapter by lazy {
        LocationItemAdapter(requireContext())
    }

    /**
     * Shows loading, error or empty states below the history rows; it is protected so subclasses
     * can reuse it.
     */
    protected val historyStateAdapter: StateItemAdapter by lazy {
        StateItemAdapter(requireContext(), DefaultStateStyle)
    }

    private val searchResultAdapter: LocationItemAdapter by lazy {
        LocationItemAdapter(requireContext())
    }

    protected val searchStateAdapter: StateItemAdapter by lazy {
        StateItemAdapter(requireContext(), DefaultStateStyle)
    }

    /**
     * Keeps the order header, saved locations, state row, so the state row always appears under
     * the history items.
     */
    private val historyConcatAdapter: ConcatAdapter by lazy {
        ConcatAdapter(
            historyHeaderAdapter,
            historyAdapter,
            historyStateAdapter
        )
    }

    private val searchConcatAdapter: ConcatAdapter by lazy {
        ConcatAdapter(
            searchResultAdapter,
            searchStateAdapter
        )
    }

    /**
     * Shared by the autocompleter and the details fetcher in the search view model, so both use
     * one client.
     */
    private val placesClient: PlacesClient by lazy {
        Places.createClient(requireContext())
    }

    protected val searchViewModel: LocationSearchViewModel by viewModels {
        LocationSearchViewModel.Factory(
            LocationLoader(locationSearchHistoryRepository),
            LocationSaver(locationSearchHistoryRepository),
            PlaceAutocompleter(placesClient),
            PlaceDetailsFetcher(placesClient)
        )
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap; its only action opens the system
     * location source settings screen, not this app's settings page.
     */
    private val rationaleDialog: ConfirmationDialog by lazy {
        ConfirmationDialog(requireContext()).apply {
            setTitle(getString(R.string.cu_location_rationale_title))
            setDescription(getString(R.string.cu_location_rationale_description))
            setImage(R.drawable.il_large_graphicon_request_location)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setPrimaryAction(getString(R.string.cu_location_go_to_settings)) {
                this@LocationMapFragment.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        }
    }

    override fun inflateBinding(container: ViewGroup?): ViewTemplateLocationBinding {
        return ViewTemplateLocationBinding.inflate(
            layoutInflater,
            container,
            false
        )
    }

    /**
     * Places must be initialized before either view model's factory runs, because both create
     * Places clients; the state collectors stop when the view is destroyed.
     */
    override fun initializeView(binding: ViewTemplateLocationBinding) {
        initializePlaces()

        mapViewModel.state
            .onEach { mapState ->
                handleMapState(mapState)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        searchViewModel.state
            .onEach { locationState ->
                handleLocationState(locationState)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Back from the search panel leaves the screen, while back from the map returns to the search
     * panel.
     */
    override fun onBackPressed() {
        if (hasShowSearchLocation) {
            removeFragment()
        } else {
            setSearchFocused(true)
        }
    }

    /**
     * Replaces the address bar with an offline message and a refresh icon; each call replaces the
     * click listener, so only the latest onTryAgain runs. The confirm button is made invisible,
     * not gone, so the layout does not shift.
     */
    protected fun showInternetError(onTryAgain: () -> Unit) {
        viewBinding.apply {
            actionConfirm.setInvisible()

            address.text = getString(R.string.cu_location_label_map_information_internet_failed_subtitle)
            addressDetail.text = getString(R.string.cu_location_label_search_information_internet_failed_bodysmall)

            // The icon is enlarged to 40 dp for the illustration; showLocation sets it back to 24
            // dp.
            iconAddress.apply {
                layoutParams = layoutParams.apply {
                    height = 40.dpToPxInt(requireContext())
                    width = 40.dpToPxInt(requireContext())
                }
            }

            imageLoader.loadFromResource(
                iconAddress,
                R.drawable.il_large_graphicon_no_internet_connection,
                requireContext()
            )

            iconRefresh.setVisible()
            iconRefresh.setOnClickListener {
                onTryAgain()
            }
        }
    }

    /**
     * The address bar is made invisible rather than gone while the shimmer runs, so its space
     * stays reserved.
     */
    protected fun setLoading(isLoading: Boolean) {
        viewBinding.apply {
            if (isLoading) {
                shimmerLayout.setVisible()
                shimmerLayout.startShimmer()
                addressBarGroup.setInvisible()
            } else {
                shimmerLayout.stopShimmer()
                shimmerLayout.setGone()
                addressBarGroup.setVisible()
            }
        }
    }

    protected fun showLocation(location: PlaceResult) {
        // Marks the coming camera move as made from code, so the next camera idle does not send
        // PositionChanged for it.
        ignoreCameraUpdates = false

        viewBinding.apply {
            // The result uses the camera centre at the moment of the click, not the place's own
            // coordinates, so a user who panned after the place was shown gets the panned point
            // with the earlier name and address. Nothing is returned while the camera has no
            // target.
            actionConfirm.setOnClickListener {
                mapView.getMapAsync { googleMap ->
                    val target = googleMap.cameraPosition.target
                    if (target != null) {
                        // The fragment is removed before the callback runs.
                        removeFragment()
                        resultCallback?.onResult(
                            LocationResult(
                                target.latitude,
                                target.longitude,
                                location.name.orEmpty(),
                                location.address.orEmpty()
                            )
                        )
                    }
                }
            }

            address.setTextOrHide(location.name)
            addressDetail.text = location.address
            iconRefresh.setGone()

            iconAddress.apply {
                layoutParams = layoutParams.apply {
                    width = 24.dpToPxInt(requireContext())
                    height = 24.dpToPxInt(requireContext())
                }
            }

            imageLoader.loadFromResource(
                iconAddress,
                IconsR.drawable.ic_medium_outlinetint_location,
                requireContext()
            )

            actionConfirm.setVisible()

            // Zoom 20 is used here and in onMapPositionChanged, so every move made from code lands
            // at the same zoom.
            mapView.getMapAsync { googleMap ->
                googleMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(location.latitude, location.longitude),
                        20f
                    )
                )
            }
        }
    }

    private fun setSearchFocused(value: Boolean) {
        hasShowSearchLocation = value
    }

    /**
     * Runs for each assignment to hasShowSearchLocation. Leaving the search panel clears focus and
     * hides the keyboard so the map is not covered.
     */
    private fun updateSearchMode(visible: Boolean) {
        viewBinding.apply {
            viewTemplateSearchLocation.root.setVisibleOrGone(visible)
            mapGroup.setVisibleOrGone(!visible)

            if (!visible) {
                searchLocation.clearFocus()
                requireContext().hideKeyboard()
            }

            titleSheet.text = if (visible) {
                searchTitle ?: getString(R.string.cu_location_appbar_title)
            } else {
                mapTitle ?: getString(R.string.cu_location_appbar_map_title)
            }
        }
    }

    /**
     * Places.initialize runs only once per process; a missing manifest key becomes an empty key
     * rather than a null.
     */
    private fun initializePlaces() {
        if (!Places.isInitialized()) {
            val key = requireContext().getMetaDataString("com.google.android.place.API_KEY")
            Places.initialize(requireContext(), key.orEmpty())
        }
    }

    /**
     * The chevron row picks the device's current location, which selectLocation(null) turns into a
     * Start event for the map view model. The history list starts empty until the search view
     * model sends History.Loaded.
     */
    private fun setupAddressBar() {
        viewBinding.viewTemplateSearchLocation.apply {
            openMapChevron.apply {
                setIcon(
                    ImageSource.ImageRes(IconsR.drawable.ic_medium_outline_current_location)
                )

                setDescription(
                    TextLabel.LabelRes(R.string.cu_location_label_subtitle)
                )

                setOnClickListener {
                    selectLocation(null)
                }
            }

            // Taps on search results and history rows both go to selectLocation.
            bindLocationClicks(searchResultAdapter, historyAdapter) { item ->
                selectLocation(item)
            }

            renderHistory(
                emptyList(),
                historyConcatAdapter,
                historyStateAdapter,
                historyAdapter
            )
        }
    }

    /**
     * Each text change updates the list at once, but the search event is sent only after two
     * seconds with no typing. For example, typing "ab" shows the idle state and never searches,
     * while "abc" shows loading and sends Search("abc") two seconds after the last keystroke.
     */
    private fun initializeSearchInputArea() {
        viewBinding.apply {
            searchLocation.setClearListener {
                searchViewModel.addEvent(LocationSearchEvent.ClearInput)
            }

            // Focus gain opens the search panel; focus loss does nothing here, because leaving the
            // panel goes through selectLocation or onBackPressed.
            searchLocation.setOnFocusChangeListener { searchFocused ->
                if (searchFocused) {
                    setSearchFocused(searchFocused)
                }
            }

            searchLocation.textChangedFlow()
                .onEach { query ->
                    when {
                        query.isBlank() -> {
                            searchViewModel.addEvent(LocationSearchEvent.ClearInput)
                        }

                        query.length < 3 -> {
                            viewTemplateSearchLocation.renderSearchIdle(
                                searchResultAdapter,
                                searchStateAdapter,
                                searchConcatAdapter
                            )
                        }

                        else -> {
                            viewTemplateSearchLocation.renderSearchLoading(
                                searchConcatAdapter,
                                searchResultAdapter,
                                searchStateAdapter
                            )
                        }
                    }
                }
                .debounce(2 * 1_000L)
                .filter {
                    // This checks the field's current text, not the debounced query, so a search
                    // is skipped if the field was cleared or shortened to under three characters
                    // during the wait.
                    isSearchQueryValid(searchLocation.text)
                }
                .onEach { query ->
                    searchViewModel.addEvent(LocationSearchEvent.Search(query))
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    /**
     * Needs at least three characters and not only whitespace; "  a" fails because it is shorter
     * than three, and "   " fails because it is blank.
     */
    private fun isSearchQueryValid(query: String): Boolean {
        return query.isNotBlank() && query.length >= 3
    }

    /**
     * Sends a PositionChanged event when the user stops moving the camera, waiting 500 ms after
     * the last idle callback.
     */
    private fun listenMapLocationUpdate() {
        // The comparator returns true to drop an idle at the same coordinates as the previous one,
        // but only while ignoreCameraUpdates is true, so an idle after a move made from code
        // always gets through.
        viewBinding.mapView.getMapAsync { googleMap ->
            cameraIdleJob = googleMap.cameraIdle()
                .distinctUntilChanged { old, new ->
                    ignoreCameraUpdates && old.latitude == new.latitude && old.longitude == new.longitude
                }
                .debounce(500L)
                .onEach { location ->
                    val shouldEmitPositionChanged = ignoreCameraUpdates
                    // When the flag is false, this idle is the one that ends a move made from
                    // code, so it is skipped and the flag is set again so that later user moves
                    // are sent.
                    if (shouldEmitPositionChanged) {
                        mapViewModel.addEvent(
                            LocationMapEvent.PositionChanged(
                                location.latitude,
                                location.longitude
                            )
                        )
                    }
                    ignoreCameraUpdates = true
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // The built-in zoom and my-location buttons are hidden; myLocationButton in the layout
            // sends Retry instead.
            googleMap.uiSettings.apply {
                isZoomControlsEnabled = false
                isMyLocationButtonEnabled = false
            }
        }
    }

    /**
     * Turns the single camera idle listener into a flow of camera centres. awaitClose removes the
     * listener when the collector is cancelled, so the map keeps no reference to the closed flow.
     */
    private fun GoogleMap.cameraIdle(): Flow<LatLng> = callbackFlow {
        setOnCameraIdleListener {
            trySend(cameraPosition.target)
        }
        awaitClose {
            setOnCameraIdleListener(null)
        }
    }

    /**
     * The package URI opens this app's own details page, where the user can grant the location
     * permission.
     */
    private fun openAppSettings() {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", requireContext().packageName, null)
        )
        startActivity(intent)
    }

    private fun clearSearchInput() {
        searchViewModel.addEvent(LocationSearchEvent.ClearInput)
    }

    /**
     * Hides the search field and panel behind a rationale panel. Its button opens the app settings
     * and restores both views; onStart then checks the permission again when the user comes back.
     */
    private fun showPermissionRationale() {
        viewBinding.apply {
            permissionRationale.setVisible()
            searchLocation.setGone()
            viewTemplateSearchLocation.root.setGone()

            permissionRationale.apply {
                setActionButton(getString(R.string.cu_location_go_to_settings)) {
                    openAppSettings()
                    permissionRationale.setGone()
                    searchLocation.setVisible()
                    viewTemplateSearchLocation.root.setVisible()
                }

                setTitle(getString(R.string.cu_location_rationale_title))
                setDescription(getString(R.string.cu_location_rationale_description))
                setImage(R.drawable.il_large_graphicon_request_location)
            }
        }
    }

    /**
     * Both fine and coarse location are requested together. A permanent denial sends the same
     * Denied event as a normal denial, so the search view model decides what to show next.
     */
    private fun requestLocationPermission() {
        PermissionRequester(this)
            .requestPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ).setDeniedListener(object : PermissionCallbacks {
                override fun onGranted() {
                    searchViewModel.addEvent(LocationSearchEvent.Permission.Granted)
                }

                override fun onDenied() {
                    searchViewModel.addEvent(LocationSearchEvent.Permission.Denied)
                }

                override fun onPermanentlyDenied() {
                    searchViewModel.addEvent(LocationSearchEvent.Permission.Denied)
                }
            })
    }

    /**
     * Shows the search error state for a failed query, with a retry that sends the same query
     * again. It does nothing if the field no longer holds a valid query, so a late failure cannot
     * cover the idle or cleared state.
     */
    private fun searchPlaces(query: String) {
        if (!isSearchQueryValid(viewBinding.searchLocation.text)) {
            return
        }

        viewBinding.viewTemplateSearchLocation.renderSearchError(
            searchConcatAdapter,
            searchResultAdapter,
            searchStateAdapter
        ) {
            searchViewModel.addEvent(LocationSearchEvent.Search(query))
        }
    }

    /**
     * Drops results that arrive after the field text became too short or blank, so stale results
     * do not replace the idle state.
     */
    private fun showSearchResults(items: List<PlaceResult>) {
        if (!isSearchQueryValid(viewBinding.searchLocation.text)) {
            return
        }

        viewBinding.viewTemplateSearchLocation.renderSearchResults(
            items,
            searchConcatAdapter,
            searchStateAdapter,
            searchResultAdapter
        )
    }

    /**
     * Always switches to the map. A picked place is shown at once, without waiting for the map
     * view model, and is also sent to the search view model as a Select event.
     */
    private fun selectLocation(item: PlaceResult?) {
        selectedLocation = item
        setSearchFocused(false)

        if (item == null) {
            mapViewModel.addEvent(LocationMapEvent.Start)
        } else {
            onAddressLoaded(item)
            searchViewModel.addEvent(LocationSearchEvent.Select(item))
        }
    }

    /**
     * States not listed here, including ones these branches do not name, leave the view unchanged.
     */
    private fun handleLocationState(state: LocationSearchState) {
        val searchState = viewBinding.viewTemplateSearchLocation

        when (state) {
            is LocationSearchState.History.Loading -> {
                searchState.renderHistoryLoading(historyConcatAdapter)
            }

            is LocationSearchState.History.Error -> {
                searchState.renderHistoryError(historyConcatAdapter, historyStateAdapter, historyAdapter)
            }

            is LocationSearchState.History.Loaded -> {
                searchState.renderHistory(state.items, historyConcatAdapter, historyStateAdapter, historyAdapter)
            }

            is LocationSearchState.Search.Failed -> {
                searchPlaces(state.query)
            }

            is LocationSearchState.Search.Loaded -> {
                showSearchResults(state.items)
            }

            is LocationSearchState.Permission.Rationale -> {
                showPermissionRationale()
            }

            is LocationSearchState.Permission.Granted -> {
                clearSearchInput()
            }

            is LocationSearchState.Permission.Request -> {
                requestLocationPermission()
            }

            else -> {}
        }
    }

    /**
     * Each branch calls an open method, so subclasses can change one reaction without changing
     * this mapping. Unlisted states are ignored.
     */
    private fun handleMapState(state: MapState) {
        when (state) {
            is MapState.Ready -> {
                setupView()
            }

            is MapState.Place.Failed -> {
                onPlaceSelected(state.placeId)
            }

            is MapState.Place.Empty -> {
                onPlaceEmpty()
            }

            is MapState.Place.Loaded -> {
                onPlaceLoaded(state.location)
            }

            is MapState.Address.Failed -> {
                showCoordinatesAction(state.latitude, state.longitude)
            }

            is MapState.Address.Loading -> {
                onAddressLoading()
            }

            is MapState.Address.Loaded -> {
                onAddressLoaded(state.location)
            }

            is MapState.LocationSettings.Error -> {
                showResolutionError(state.exception)
            }

            is MapState.LocationSettings.Unavailable -> {
                onLocationUnavailable()
            }

            is MapState.CurrentLocation.Loading -> {
                setLoading(true)
            }

            is MapState.CurrentLocation.Loaded -> {
                onMapPositionChanged(state.latLng)
            }

            is MapState.CurrentLocation.Failed -> {
                onMapRetry()
            }

            is MapState.Permission.Fallback -> {
                onLocationFallback()
            }

            is MapState.Permission.Rationale -> {
                showLocationDetails()
            }

            else -> {}
        }
    }

    /**
     * Result codes other than OK and CANCELED send no event, so the map view model gets no reply
     * for them.
     */
    private fun handleActivityResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                mapViewModel.addEvent(LocationMapEvent.ResolutionResult.Ok)
            }

            Activity.RESULT_CANCELED -> {
                mapViewModel.addEvent(LocationMapEvent.ResolutionResult.Canceled)
            }

            else -> {}
        }
    }

    /**
     * Runs for the Place.Failed state; its retry asks for the same place id again.
     */
    open fun onPlaceSelected(placeId: String) {
        showInternetError {
            mapViewModel.addEvent(LocationMapEvent.Place(placeId))
        }
    }

    /**
     * Left empty so the view stays as it is when a place lookup returns nothing; subclasses can
     * override it.
     */
    open fun onPlaceEmpty() {}

    open fun onPlaceLoaded(location: PlaceResult) {
        showLocation(location)
    }

    open fun onMapRetry() {
        showInternetError {
            mapViewModel.addEvent(LocationMapEvent.Retry)
        }
    }

    /**
     * The flag is cleared before moving the camera so the idle from this move is not sent again,
     * and PositionChanged is sent directly, which starts reverse geocoding of the new point.
     */
    open fun onMapPositionChanged(latLng: LatLng) {
        ignoreCameraUpdates = false
        viewBinding.mapView.getMapAsync { googleMap ->
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 20f))
        }
        mapViewModel.addEvent(
            LocationMapEvent.PositionChanged(
                latLng.latitude,
                latLng.longitude
            )
        )
    }

    /**
     * Runs when reverse geocoding fails; it stops the shimmer first, and its retry resends the
     * same coordinates.
     */
    open fun showCoordinatesAction(latitude: Double, longitude: Double) {
        setLoading(isLoading = false)
        showInternetError {
            mapViewModel.addEvent(
                LocationMapEvent.PositionChanged(
                    latitude,
                    longitude
                )
            )
        }
    }

    open fun onAddressLoading() {
        setLoading(true)
    }

    open fun onAddressLoaded(location: PlaceResult) {
        setLoading(false)
        showLocation(location)
    }

    /**
     * Runs on MapState.Ready and sets up listeners, the search panel and the camera flow. It ends
     * with a permission check so the search view model can decide whether to ask, explain or go
     * on.
     */
    open fun setupView() {
        viewBinding.backButton.setOnClickListener {
            removeFragment()
        }

        setSearchFocused(true)
        setupAddressBar()
        initializeSearchInputArea()
        listenMapLocationUpdate()

        viewBinding.myLocationButton.setOnClickListener {
            mapViewModel.addEvent(LocationMapEvent.Retry)
        }

        searchViewModel.addEvent(LocationSearchEvent.Permission.Check)
    }

    /**
     * Only a ResolvableApiException opens the system dialog, and its answer comes back through
     * intentSenderLauncher to handleActivityResult. A SendIntentException and any other exception
     * end with no change to the view.
     */
    open fun showResolutionError(exception: Exception) {
        when (exception) {
            is ResolvableApiException -> {
                try {
                    val request = IntentSenderRequest.Builder(
                        exception.resolution.intentSender
                    ).build()
                    intentSenderLauncher.launch(request)
                } catch (ignored: IntentSender.SendIntentException) {
                }
            }

            else -> {}
        }
    }

    /**
     * With location unavailable, the last picked place is shown if there is one; otherwise Retry
     * is sent to the map view model.
     */
    open fun onLocationUnavailable() {
        val selectedLocation = selectedLocation
        if (selectedLocation == null) {
            mapViewModel.addEvent(LocationMapEvent.Retry)
        } else {
            onAddressLoaded(selectedLocation)
        }
    }

    /**
     * Uses the same fallback as onLocationUnavailable, for the Permission.Fallback state.
     */
    open fun onLocationFallback() {
        val selectedLocation = selectedLocation
        if (selectedLocation == null) {
            mapViewModel.addEvent(LocationMapEvent.Retry)
        } else {
            onAddressLoaded(selectedLocation)
        }
    }

    open fun showLocationDetails() {
        rationaleDialog.show()
    }

    /**
     * The MapView is a plain view, so each lifecycle call is forwarded to it by hand; here it is
     * released before the fragment's own teardown.
     */
    override fun onDestroyView() {
        viewBinding.mapView.onDestroy()
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        viewBinding.mapView.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        viewBinding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.mapView.onResume()
    }

    /**
     * When the map is showing, Start is sent again so the map view model can refresh the location
     * after the screen comes back.
     */
    override fun onStart() {
        super.onStart()
        viewBinding.mapView.onStart()
        if (!hasShowSearchLocation) {
            mapViewModel.addEvent(LocationMapEvent.Start)
        }

        // Coming back from app settings while the rationale is shown sends the permission check
        // again, so a permission granted there is noticed.
        val locationState = searchViewModel.state.value
        if (locationState is LocationSearchState.Permission.Rationale) {
            searchViewModel.addEvent(LocationSearchEvent.Permission.Check)
        }
    }

    override fun onStop() {
        super.onStop()
        viewBinding.mapView.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The MapView must get onCreate with the saved state before the other lifecycle calls
        // forwarded to it.
        viewBinding.mapView.onCreate(savedInstanceState)
    }

    companion object
}
