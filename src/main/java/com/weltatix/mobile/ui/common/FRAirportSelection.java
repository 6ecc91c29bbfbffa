/*
 * Shows a searchable dialog for picking an airport or, in city mode, a city, and publishes the
 * chosen entry on the event bus. The newInstance factories pack the options into the arguments
 * Bundle, and onDialogViewCreated reads them back. It then loads the saved favorite, recent and
 * nearby lists from Preferences as JSON and requests the full list, either from a cached
 * preference or from the network. Each response handler refreshes portList and the saved lists,
 * then calls addToAllList, which merges everything into allMap and builds a fresh adapter. Search
 * text goes through the adapter's filter. When a query of three or more characters has no match, a
 * delayed runnable asks the server for attraction points instead. A location fix asks for the
 * nearest airports while the search box is empty.
 */
package com.weltatix.mobile.ui.common;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Filter;

import com.google.gson.reflect.TypeToken;
import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.list.AirportSelectionListAdapter;
import com.weltatix.mobile.application.BindableBaseDialogFragment;
import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.databinding.FrAirportSelectionBinding;
import com.weltatix.mobile.network.requests.GetAirportRequest;
import com.weltatix.mobile.network.requests.GetAllAirportsRequest;
import com.weltatix.mobile.network.requests.GetAttractionPointsRequest;
import com.weltatix.mobile.network.requests.GetCities;
import com.weltatix.mobile.network.requests.NearestAirportRequest;
import com.weltatix.mobile.network.responses.GetAllAirportResponse;
import com.weltatix.mobile.network.responses.GetAttractionPointsResponse;
import com.weltatix.mobile.network.responses.GetCitiesResponse;
import com.weltatix.mobile.network.responses.NearestAirportResponse;
import com.weltatix.mobile.network.responses.model.THYCity;
import com.weltatix.mobile.network.responses.model.THYPort;
import com.weltatix.mobile.ui.common.util.enums.AirportListType;
import com.weltatix.mobile.ui.common.util.model.AirportListItem;
import com.weltatix.mobile.util.AirportFilterType;
import com.weltatix.mobile.util.AirportUtil;
import com.weltatix.mobile.util.LocationManager;
import com.weltatix.mobile.util.Preferences;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.extensions.CollectionExtKt;
import com.weltatix.mobile.util.fragment.ToolbarProperties;
import com.weltatix.mobile.util.logger.L;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the list adapter's callback target for selection, favorite and filter events, and as the
 * LocationManager's listener for location state changes.
 */
public class FRAirportSelection extends BindableBaseDialogFragment<FrAirportSelectionBinding> implements AirportSelectionListAdapter.AirportItemClickListener, LocationManager.OnLocationListener {

    /**
     * Arguments key for the AirportFilterType, which is stored as a Serializable and may be null.
     */
    private static final String AIRPORT_TRANSACTION_TYPE = "transactionType";
    /**
     * Holds ports the user starred. onDialogViewCreated replaces it with Gson output and then
     * resets it to an empty list if that output is null. It is written back to Preferences
     * whenever favorites change.
     */
    private List<THYPort> favoriteList = new ArrayList<>();
    /**
     * Holds recently chosen ports, newest first, because onItemSelected inserts at index 0.
     */
    private List<THYPort> recentList = new ArrayList<>();
    /**
     * Holds nearby ports, loaded from Preferences only when isUseNearby is set, and replaced by
     * each NearestAirportResponse.
     */
    private List<THYPort> nearestList = new ArrayList<>();
    /**
     * Merged display map. The key is the port code, or the code plus "ALL" for multiple-airport
     * entries, so a city-wide entry and a single airport with the same code keep separate slots. A
     * put on an existing key replaces the value but keeps the key's first insertion position.
     */
    private LinkedHashMap<String, THYPort> allMap = new LinkedHashMap<>();
    private AirportSelectionListAdapter adapter;
    /**
     * Holds the full selectable list. For airports it is built from GetAllAirportResponse after
     * AirportUtil.isAvailablePortToShow; for cities it is rebuilt from GetCitiesResponse.
     */
    private List<THYPort> portList = new ArrayList<>();
    private boolean isUseAirport;
    private boolean isUseNearby;
    /**
     * newInstance sets this directly on the instance; unlike the other options, it is not written
     * to the arguments Bundle.
     */
    private FilterType filterType = FilterType.ALL;
    private static final String IRR_AIRPORTS_BUNDLE_TAG = "irrAirports";
    private static final String BLOCKED_PORT_BUNDLE_TAG = "blockedPort";
    private static final String IS_FROM_BUNDLE_TAG = "isFrom";
    private static final String IS_FAV_SELECT_BUNDLE_TAG = "isFavoriteCitySelection";
    private static final String IS_USE_NEARBY_BUNDLE_TAG = "isUseNearby";
    private static final String SHOW_SPA_BUNDLE_TAG = "showSPAPorts";
    private static final String IS_USE_PORT_BUNDLE_TAG = "isUseAirport";
    private static final String SHOW_MULTIPLE_BUNDLE_TAG = "isShowMultipleAirportCities";

    /**
     * Airport codes to pin at the top of the list as recommended, read from the arguments only
     * when a non-empty list was supplied.
     */
    private ArrayList<String> irrPortList;
    /**
     * Both fields are created in onViewCreated. onFilteredDone posts the runnable with a 1000 ms
     * delay, and every search change cancels it first.
     */
    public Handler timerHandler;
    public AttractionPointRunnable timerRunnable;
    private LocationManager locationManager;
    private boolean showSpaPorts;
    private AirportFilterType transactionType;
    private boolean isShowMultipleAirportCities;

    /**
     * Delegates to the three-argument factory with no blocked port and isFrom false.
     */
    public static FRAirportSelection newInstance(boolean isUseAirport) {
        return newInstance(isUseAirport, null, false);
    }

    /**
     * Shows multiple-airport cities and always enables nearby results, while passing the given
     * filter type through.
     */
    public static FRAirportSelection newInstance(boolean isUseAirport, THYPort blockedPort, boolean isFrom, boolean showSpaPorts, AirportFilterType airportFilterType) {
        return newInstance(isUseAirport, blockedPort, isFrom, FilterType.ALL, true, false, null, showSpaPorts, airportFilterType, true);
    }

    /**
     * Here isUseNearby takes the value of isFrom, so nearby results are enabled only for the
     * departure side.
     */
    public static FRAirportSelection newInstance(boolean isUseAirport, THYPort blockedPort, boolean isFrom, boolean showSpaPorts) {
        return newInstance(isUseAirport, blockedPort, isFrom, FilterType.ALL, true, false, null, showSpaPorts, null, isFrom);
    }

    /**
     * Every other factory delegates here. The irrAirPorts list is stored only when non-empty, so
     * the later containsKey check also guarantees at least one code. A null blockedPort is simply
     * left out of the Bundle.
     */
    public static FRAirportSelection newInstance(boolean isUseAirport, THYPort blockedPort, boolean isFrom, FilterType filterType, boolean isShowMultipleAirportCities, boolean isFavoriteCitySelection, ArrayList<String> irrAirPorts, boolean showSPAPorts, AirportFilterType airportFilterType, boolean isUseNearby) {
        FRAirportSelection frAirportSelection = new FRAirportSelection();
        frAirportSelection.filterType = filterType;
        final Bundle mBundle = new Bundle();
        mBundle.putBoolean(IS_USE_PORT_BUNDLE_TAG, isUseAirport);
        mBundle.putBoolean(SHOW_MULTIPLE_BUNDLE_TAG, isShowMultipleAirportCities);
        mBundle.putBoolean(SHOW_SPA_BUNDLE_TAG, showSPAPorts);
        mBundle.putBoolean(IS_USE_NEARBY_BUNDLE_TAG, isUseNearby);
        if (blockedPort != null) {
            mBundle.putSerializable(BLOCKED_PORT_BUNDLE_TAG, blockedPort);
        }
        mBundle.putBoolean(IS_FROM_BUNDLE_TAG, isFrom);
        mBundle.putBoolean(IS_FAV_SELECT_BUNDLE_TAG, isFavoriteCitySelection);
        mBundle.putSerializable(AIRPORT_TRANSACTION_TYPE, airportFilterType);
        if (irrAirPorts != null && !irrAirPorts.isEmpty()) {
            mBundle.putStringArrayList(IRR_AIRPORTS_BUNDLE_TAG, irrAirPorts);
        }
        frAirportSelection.setArguments(mBundle);
        return frAirportSelection;
    }

    /**
     * Favorite-city selection in airport mode, with multiple-airport cities shown and nearby
     * enabled.
     */
    public static FRAirportSelection newInstance(THYPort blockedPort, boolean isFavorite) {
        return newInstance(true, blockedPort, false, FilterType.ALL, true, isFavorite, null, false, null, true);
    }

    public static FRAirportSelection newInstance(boolean isUseAirport, THYPort blockedPort, boolean isFrom) {
        return newInstance(isUseAirport, blockedPort, isFrom, FilterType.ALL, false, false, null, false, null, true);
    }

    /**
     * Same as the three-argument form, but with SPA ports shown and a transaction filter type
     * passed through.
     */
    public static FRAirportSelection newInstance(boolean isUseAirport, THYPort blockedPort, boolean isFrom, AirportFilterType airportFilterType) {
        return newInstance(isUseAirport, blockedPort, isFrom, FilterType.ALL, false, false, null, true, airportFilterType, true);
    }

    /**
     * Airport mode with nearby results turned off, so no nearest list is loaded or requested.
     */
    public static FRAirportSelection newInstanceOffersAndDestinations(THYPort blockedPort, boolean isFrom) {
        return newInstance(true, blockedPort, isFrom, FilterType.ALL, false, false, null, false, null, false);
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties props = super.getToolbarProperties();
        props.setColor(ToolbarProperties.ToolbarColor.BLACK);
        return props;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        timerHandler = new Handler();
        // A single runnable instance is reused; onFilteredDone overwrites its query before each
        // post.
        timerRunnable = new AttractionPointRunnable("");
        // The manager reports back through the OnLocationListener methods below; its lifecycle is
        // driven by onStart, onResume, onPause and onStop.
        locationManager = new LocationManager(getContext(), this);
        handleTextChangeListeners();
        handleClickListeners();
    }

    private void handleClickListeners() {
        getBinding().dgBookingAirportSelectionIvClose.setContentDescription(getStrings(R.string.Close));
        getBinding().dgBookingAirportSelectionIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    /**
     * Only afterTextChanged does work: every edit, including a deletion down to empty, re-runs the
     * filter.
     */
    private void handleTextChangeListeners() {
        getBinding().frAirportSelectionEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                onSearchTriggered(s);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        locationManager.onResume();
    }

    @Override
    public void onPause() {
        // Stops location updates before the superclass pauses, mirroring onResume, which starts
        // them after super.
        locationManager.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        locationManager.onStop();
        super.onStop();
    }

    @Override
    public String getGAScreenName() {
        // Booking distinguishes departure from arrival by the isFrom argument; module types other
        // than booking and reissue get a null screen name.
        switch (getModuleType()) {
            case BOOKING:
                return getArguments().getBoolean(IS_FROM_BUNDLE_TAG, false) ? "OB-Search_From" : "OB-Search_To";
            case REISSUE:
                return "My_Trips_Pnr_Change_Flight_Selection_City";
            default:
                return null;
        }
    }

    @Override
    public void onDialogViewCreated() {
        // Reads every option back from the arguments, which the factories always set, so a missing
        // key only falls back to false or null for a Bundle built some other way.
        isUseAirport = getArguments().getBoolean(IS_USE_PORT_BUNDLE_TAG);
        showSpaPorts = getArguments().getBoolean(SHOW_SPA_BUNDLE_TAG);
        isShowMultipleAirportCities = getArguments().getBoolean(SHOW_MULTIPLE_BUNDLE_TAG);
        boolean isFavoriteCitySelection = getArguments().getBoolean(IS_FAV_SELECT_BUNDLE_TAG);
        transactionType = (AirportFilterType) getArguments().getSerializable(AIRPORT_TRANSACTION_TYPE);
        isUseNearby = getArguments().getBoolean(IS_USE_NEARBY_BUNDLE_TAG);
        setUpSelectionText(isFavoriteCitySelection);
        if (isUseAirport) {
            getBinding().frAirportSelectionEtSearch.setHint(getStrings(R.string.AirportSearchPlaceholder));
        } else {
            getBinding().frAirportSelectionEtSearch.setHint(getStrings(R.string.CitySearchPlaceholder));
        }
        // The IRR info row starts hidden and is shown only when recommended codes were passed in.
        getBinding().frAirportSelectionLlIRRInfo.setVisibility(View.GONE);

        if (getArguments().containsKey(IRR_AIRPORTS_BUNDLE_TAG)) {
            irrPortList = getArguments().getStringArrayList(IRR_AIRPORTS_BUNDLE_TAG);
            if (irrPortList != null && !irrPortList.isEmpty()) {
                getBinding().frAirportSelectionLlIRRInfo.setVisibility(View.VISIBLE);
            }
        }

        // The anonymous TypeToken subclass captures the generic List<THYPort> type, which Gson
        // needs to build a typed list.
        setUpFavouriteAndRecentList(new TypeToken<List<THYPort>>() {
        }.getType());

        // Gson's fromJson returns null for null or empty JSON input, so a first run with nothing
        // saved ends up with empty lists here.
        if (favoriteList == null) {
            favoriteList = new ArrayList<>();
        }

        if (recentList == null) {
            recentList = new ArrayList<>();
        }

        if (nearestList == null) {
            nearestList = new ArrayList<>();
        }

        // Airport mode loads ports; city mode requests the city list, whose response arrives in
        // onResponse(GetCitiesResponse).
        if (isUseAirport) {
            setUpAirPortRequest();
        } else {
            enqueue(new GetCities());
        }

        // When the airports came from the cached preference, onResponse has already built the
        // adapter synchronously, so existing text is filtered now; otherwise onSearchTriggered
        // returns because the adapter is still null.
        if (!getBinding().frAirportSelectionEtSearch.getText().toString().isEmpty()) {
            onSearchTriggered(getBinding().frAirportSelectionEtSearch.getText().toString());
        }

        if (getDialog() != null) {
            Utils.showDialogKeyboard(getDialog().getWindow());
        }
        getBinding().frAirportSelectionEtSearch.requestFocus();
    }

    /**
     * MISSING_MILE always fetches the full list from the network. Other types reuse the JSON
     * cached under ALL_AIRPORT_LIST by feeding it straight into onResponse without going through
     * the bus, and fall back to GetAirportRequest when the cache is empty.
     */
    private void setUpAirPortRequest() {
        if (transactionType == AirportFilterType.MISSING_MILE) {
            enqueue(new GetAllAirportsRequest());
        } else {
            String allAirportList = Preferences.getString(Preferences.Keys.ALL_AIRPORT_LIST, null);
            if (!TextUtils.isEmpty(allAirportList)) {
                onResponse(THYApp.getInstance().getGson().fromJson(allAirportList,
                        GetAllAirportResponse.class));
            } else {
                enqueue(new GetAirportRequest());
            }
        }
    }

    /**
     * Title precedence is favorite-city selection first, then departure when isFrom is set, and
     * arrival otherwise.
     */
    private void setUpSelectionText(boolean isFavoriteCitySelection) {
        if (isFavoriteCitySelection) {
            getBinding().frAirportSelectionTvTitle.setText(getStrings(R.string.SelectFavoriteCity));
        } else if (getArguments().getBoolean(IS_FROM_BUNDLE_TAG)) {
            getBinding().frAirportSelectionTvTitle.setText(getStrings(R.string.DepartureAirport));
        } else {
            getBinding().frAirportSelectionTvTitle.setText(getStrings(R.string.ArrivalAirport));
        }
    }

    /**
     * Airports and cities are kept under separate preference keys. When nearby is off, nearestList
     * keeps its empty initial value.
     */
    private void setUpFavouriteAndRecentList(Type typeToken) {
        if (isUseAirport) {
            favoriteList = THYApp.getInstance().getGson().fromJson(Preferences.getString(Preferences.Keys.FAVORITE_AIRPORT_LIST), typeToken);
            recentList = THYApp.getInstance().getGson().fromJson(Preferences.getString(Preferences.Keys.RECENT_AIRPORT_LIST), typeToken);
            if (isUseNearby) {
                nearestList = THYApp.getInstance().getGson().fromJson(Preferences.getString(Preferences.Keys.NEAR_AIRPORT_LIST), typeToken);
            }
        } else {
            favoriteList = THYApp.getInstance().getGson().fromJson(Preferences.getString(Preferences.Keys.FAVORITE_CITY_LIST), typeToken);
            recentList = THYApp.getInstance().getGson().fromJson(Preferences.getString(Preferences.Keys.RECENT_CITY_LIST), typeToken);
            if (isUseNearby) {
                nearestList = THYApp.getInstance().getGson().fromJson(Preferences.getString(Preferences.Keys.NEAR_CITY_LIST), typeToken);
            }
        }
    }

    @Override
    public void onFavoriteAdded(AirportListItem airportListItem) {
        // Works on the result of Utils.deepClone instead of the adapter's item, so setting the
        // FAVORITE type does not touch the item shown in the list.
        final THYPort selectedNewItem = Utils.deepClone(airportListItem.getItem());

        // Membership uses THYPort.equals, so an equal port is never added twice.
        if (!favoriteList.contains(selectedNewItem)) {
            selectedNewItem.setType(AirportListType.FAVORITE.getType());
            if (favoriteList.size() > 2) {
                for (int i = 2; i < favoriteList.size(); i++) {
                    favoriteList.remove(0);
                    favoriteList.add(selectedNewItem);
                }
            } else {
                favoriteList.add(selectedNewItem);
            }

            // The lookup uses the plain code, so it marks only the single-airport entry; an entry
            // stored under code plus "ALL" is not found here.
            THYPort savedPort = allMap.get(selectedNewItem.getCode());
            if (savedPort != null) {
                savedPort.setFavorite(true);
                allMap.put(savedPort.getCode(), savedPort);
            }
            // Marks every copy with the same code in the three saved lists as favorite and copies
            // the hub and multiple flags, keeping the lists consistent before they are persisted.
            setUpPortList(recentList, selectedNewItem);
            setUpPortList(favoriteList, selectedNewItem);
            setUpPortList(nearestList, selectedNewItem);
            // With no adapter yet (no list response so far), one is built from the current allMap.
            // Otherwise addToAllList rebuilds the map and the adapter on the UI thread.
            if (adapter == null) {
                if (getContext() != null) {
                    final ArrayList<THYPort> allItems = new ArrayList<>(allMap.values());
                    adapter = new AirportSelectionListAdapter(getContext(), allItems,
                            FRAirportSelection.this, isUseAirport);
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().runOnUiThread(() -> {
                        getBinding().frAirportSelectionLvList.setAdapter(adapter);
                        adapter.handlerNotifyData();
                    });
                }
            } else {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    addToAllList();
                    adapter.notifyData();
                });
            }
            // Persists all three lists, since the loop above may have changed flags in the recent
            // and nearby lists too.
            setUpPreferenceLists();
        }
    }

    /**
     * Serialises the three lists to JSON under the airport keys or the city keys, matching where
     * setUpFavouriteAndRecentList read them from.
     */
    private void setUpPreferenceLists() {
        if (isUseAirport) {
            Preferences.setString(Preferences.Keys.FAVORITE_AIRPORT_LIST, THYApp.getInstance().getGson().toJson(favoriteList));
            Preferences.setString(Preferences.Keys.RECENT_AIRPORT_LIST, THYApp.getInstance().getGson().toJson(recentList));
            Preferences.setString(Preferences.Keys.NEAR_AIRPORT_LIST, THYApp.getInstance().getGson().toJson(nearestList));
        } else {
            Preferences.setString(Preferences.Keys.FAVORITE_CITY_LIST, THYApp.getInstance().getGson().toJson(favoriteList));
            Preferences.setString(Preferences.Keys.RECENT_CITY_LIST, THYApp.getInstance().getGson().toJson(recentList));
            Preferences.setString(Preferences.Keys.NEAR_CITY_LIST, THYApp.getInstance().getGson().toJson(nearestList));
        }
    }

    /**
     * The parameter shadows the portList field. Matching is by code only, and the entries are
     * changed in place.
     */
    private void setUpPortList(List<THYPort> portList, THYPort selectedNewItem) {
        for (THYPort p : portList) {
            if (p.getCode().equals(selectedNewItem.getCode())) {
                p.setFavorite(true);
                p.setHub(selectedNewItem.isHub());
                p.setMultiple(selectedNewItem.isMultiple());
            }
        }
    }

    @Override
    public void onFavoriteRemoved(AirportListItem airportListItem) {
        final THYPort removedItem = airportListItem.getItem();

        // Removes every favorite with the removed code. The i-- steps back after a removal so the
        // shifted element is checked too: with codes [A, A, B] and A removed, index 0 is checked
        // twice and both A entries go.
        for (int i = 0; i < favoriteList.size(); i++) {
            THYPort favorite = favoriteList.get(i);
            if (favorite.getCode().equals(removedItem.getCode())) {
                favoriteList.remove(i--);
            }
        }

        // Entries in the recent and nearby lists lose the favorite flag and get their own list
        // type back, taking the hub and multiple flags from the removed item.
        for (THYPort port : recentList) {
            if (port.getCode().equals(removedItem.getCode())) {
                port.setFavorite(false);
                port.setHub(removedItem.isHub());
                port.setMultiple(removedItem.isMultiple());
                port.setType(AirportListType.RECENT.getType());
            }
        }

        for (THYPort port : nearestList) {
            if (port.getCode().equals(removedItem.getCode())) {
                port.setFavorite(false);
                port.setHub(removedItem.isHub());
                port.setMultiple(removedItem.isMultiple());
                port.setType(AirportListType.NEARBY.getType());
            }
        }

        // Rebuilds the display from the updated lists first, then saves them.
        addToAllList();
        setUpPreferenceLists();
    }

    @Override
    public void onFilteredDone(String searchedKey) {

        // The adapter calls this after filtering. A trimmed query of at least three characters
        // with no matches, such as "ist " trimmed to "ist", schedules a lowercase attraction-point
        // lookup one second later and returns. In that case
        // onResponse(GetAttractionPointsResponse) updates the empty-state label instead.
        searchedKey = searchedKey.trim();

        if (!TextUtils.isEmpty(searchedKey)) {
            if (adapter.getCount() == 0 && searchedKey.length() >= 3) {
                timerRunnable.attractionPoint = searchedKey.trim().toLowerCase();
                timerHandler.postDelayed(timerRunnable, 1000);
                return;
            }
        }

        // Filtering can finish after the dialog has been detached; the binding must not be touched
        // then.
        if (!isAdded() || getBinding() == null) {
            return;
        }

        // The no-result label also shows when the adapter reports a blacklisted word, even if rows
        // remain.
        if (adapter.getCount() == 0 || adapter.isBlackListWord()) {
            getBinding().frAirportSelectionTvNoAirport.setVisibility(View.VISIBLE);
        } else {
            getBinding().frAirportSelectionTvNoAirport.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemSelected(AirportListItem airportListItem) {
        // Saves a deep-cloned copy to the recent list, but posts the adapter's own item on the
        // bus.
        final THYPort selectedItem = Utils.deepClone(airportListItem.getItem());

        // A port already present (by equals) keeps its position instead of moving to the front.
        if (!recentList.contains(selectedItem)) {
            recentList.add(0, selectedItem);
        }

        if (recentList.size() > 3) {
            for (int i = 3; i < recentList.size(); i++) {
                recentList.remove(i);
            }
        }

        if (isUseAirport) {
            Preferences.setString(Preferences.Keys.RECENT_AIRPORT_LIST,
                    THYApp.getInstance().getGson().toJson(recentList));
        } else {
            Preferences.setString(Preferences.Keys.RECENT_CITY_LIST,
                    THYApp.getInstance().getGson().toJson(recentList));
        }
        // Subscribers on the bus receive the chosen THYPort; the dialog closes right after.
        BusProvider.post(airportListItem.getItem());
        dismiss();
    }

    @Override
    public void onLocationDisable() {
        L.e("onLocationDisable");
    }

    @Override
    public void onLocationEnabled() {
    }

    @Override
    public void onLocationFounded(Location location) {
        L.e("onLocationFounded");
        // Asks for nearest airports only when nearby results are enabled and the search box is
        // empty, so a fix arriving mid-search does not trigger a request.
        if (isUseNearby && getBinding().frAirportSelectionEtSearch != null && getBinding().frAirportSelectionEtSearch.getText().toString().isEmpty()) {
            final NearestAirportRequest request = new NearestAirportRequest();
            request.setLatitude(location.getLatitude());
            request.setLongitude(location.getLongitude());
            enqueue(request);
        }
    }

    @Override
    public void onLocationPermissionDisabled() {
        L.e("onLocationPermissionDisabled");
    }

    @Override
    public void onLocationSearching() {
        L.e("onLocationSearching");
    }

    @Override
    public void onStart() {
        super.onStart();
        locationManager.onStart();
    }

    /**
     * Skips SPA ports unless they are allowed. It then stamps the port itself with the given list
     * type and the favorite flag. Because addToAllList adds favorites, then all, recent and nearby
     * in that order, a port in both favorites and recent keeps the favorites position but ends
     * with the RECENT type.
     */
    private synchronized void addPortToMap(THYPort port, AirportListType type) {

        if (port.isSpaPort() && !showSpaPorts) {
            return;
        }

        port.setType(type.getType());
        port.setFavorite(favoriteList.contains(port));
        if (port.isMultiple()) {
            allMap.put(port.getCode() + "ALL", port);
        } else {
            allMap.put(port.getCode(), port);
        }

    }

    /**
     * Rebuilds allMap from scratch on every call and replaces the adapter with a new one, so any
     * earlier filter state held by the old adapter is dropped.
     */
    private synchronized void addToAllList() {
        //clear all map
        allMap.clear();

        //Fill all map with have to be in all map
        for (int i = 0; i < favoriteList.size(); i++) {
            addPortToMap(favoriteList.get(i), AirportListType.FAVORITE);
        }

        for (int i = 0; i < portList.size(); i++) {
            addPortToMap(portList.get(i), AirportListType.ALL);
        }

        for (int i = 0; i < recentList.size(); i++) {
            addPortToMap(recentList.get(i), AirportListType.RECENT);
        }

        for (int i = 0; i < nearestList.size(); i++) {
            addPortToMap(nearestList.get(i), AirportListType.NEARBY);
        }

        //this has to be after add to map to filter everything on map according to its filter type
        filterPorts();

        // Both getHighlightedPorts and this loop insert at index 0, so the two reversals cancel.
        // Recommended codes [X, Y] become [Y, X] there and then [X, Y, ...] here, keeping the
        // given order at the top.
        if (getContext() != null) {
            final ArrayList<THYPort> allItems = new ArrayList<>(allMap.values());
            //Move recommended ports to top of the list
            for (THYPort port : getHighlightedPorts()) {
                allItems.add(0, port);
            }
            adapter = new AirportSelectionListAdapter(getContext()
                    , allItems, FRAirportSelection.this
                    , isUseAirport);
            // The adapter is built even when detached, but it is attached to the view only while
            // the fragment is added.
            if (!isAdded()) {
                return;
            }
            getBinding().frAirportSelectionLvList.setAdapter(adapter);
            adapter.handlerNotifyData();
        }
    }

    /**
     * DOMESTIC keeps only domestic ports, INTERNATIONAL keeps only non-domestic ones, and ALL
     * leaves the map untouched.
     */
    private synchronized void filterPorts() {
        if (filterType != FilterType.ALL) {
            Iterator<Map.Entry<String, THYPort>> iterator = allMap.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<String, THYPort> map = iterator.next();

                if ((filterType == FilterType.DOMESTIC && !map.getValue().isDomestic()) ||
                        filterType == FilterType.INTERNATIONAL && map.getValue().isDomestic()) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Takes each recommended port out of allMap so it is not listed twice, and flags it as
     * recommended. Codes with no entry under their plain key are skipped.
     */
    private synchronized ArrayList<THYPort> getHighlightedPorts() {
        final ArrayList<THYPort> highlightedPorts = new ArrayList<>();

        if (irrPortList != null) {
            for (String code : irrPortList) {
                THYPort port = allMap.remove(code);
                if (port != null) {
                    port.setRecommended(true);
                    highlightedPorts.add(0, port);
                }
            }
        }
        return highlightedPorts;
    }

    /**
     * Refreshes the saved lists against the current data. AirportUtil.updateAllPort runs on each
     * list with the transaction type. Multiple-airport entries are then dropped when they are not
     * shown, and the remaining names are copied from portList.
     */
    private synchronized void updateSavedPortsConditions() {
        AirportUtil.updateAllPort(transactionType, favoriteList);
        AirportUtil.updateAllPort(transactionType, nearestList);
        AirportUtil.updateAllPort(transactionType, recentList);
        for (AirportListType type : Arrays.asList(AirportListType.FAVORITE,
                AirportListType.RECENT,
                AirportListType.NEARBY)) {
            List<THYPort> portList = getSavedListByType(type);
            // Empty or null lists are skipped, so there is nothing to prune or rename.
            if (portList != null && CollectionExtKt.isNotNullAndEmpty(portList)) {
                removeMultipleAirports(portList);
                updateSavedPorts(portList);
            }
        }
    }

    /**
     * In airport mode a saved entry matches on code, city code and the multiple flag. In city mode
     * the code is ignored, and only the city code and the multiple flag must match. Each match
     * copies the display names onto the saved entry.
     */
    private void updateSavedPorts(List<THYPort> portList) {
        for (THYPort savedPort : portList) {
            for (THYPort port : this.portList) {
                if ((isUseAirport && !savedPort.getCode().equalsIgnoreCase(port.getCode())) ||
                        !savedPort.getCityCode().equalsIgnoreCase(port.getCityCode()) ||
                        savedPort.isMultiple() != port.isMultiple()) {
                    continue;
                }
                savedPort.setName(port.getName());
                savedPort.setCity(port.getCity());
                savedPort.setAttractivePointName(port.getAttractivePointName());
            }
        }
    }

    /**
     * Removes multiple-airport entries in place only when they are not to be shown; null elements
     * are left as they are.
     */
    private void removeMultipleAirports(List<THYPort> portList) {
        Iterator<THYPort> iterator = portList.iterator();
        while (iterator.hasNext()) {
            THYPort thyPort = iterator.next();
            if (thyPort != null && !isShowMultipleAirportCities && thyPort.isMultiple()) {
                iterator.remove();
            }
        }
    }

    /**
     * Returns the live field, so changes made by callers edit the lists that are later persisted.
     */
    private List<THYPort> getSavedListByType(AirportListType type) {
        if (type == null) {
            return null;
        }
        switch (type) {
            case FAVORITE:
                return this.favoriteList;
            case RECENT:
                return this.recentList;
            case NEARBY:
                return this.nearestList;
            default:
                return null;
        }
    }

    @Subscribe
    public void onResponse(GetAllAirportResponse response) {

        // A response without airport data leaves the current list and adapter as they are.
        if (response.getAirportInfo() == null || response.getAirportInfo().getAirportList() == null) {
            return;
        }

        // New ports are appended to portList, and only those that AirportUtil allows for this
        // transaction type, multiple-city setting and SPA setting are kept.
        for (THYPort port : response.getAirportInfo().getAirportList()) {
            if (AirportUtil.isAvailablePortToShow(transactionType, isShowMultipleAirportCities, port, showSpaPorts)) {
                portList.add(port);
            }
        }

        // Saved lists are refreshed and the display rebuilt only when at least one port passed the
        // filter.
        if (portList != null && portList.size() > 0) {
            updateSavedPortsConditions();
            addToAllList();
        }
    }

    @Subscribe
    public void onResponse(GetAttractionPointsResponse response) {
        // Applies the same domestic or international rule as filterPorts, removing entries
        // directly from the response list before the adapter gets it.
        if (filterType != FilterType.ALL) {
            Iterator<THYPort> iterator = response.getAirportInfo().getAirportList().iterator();
            while (iterator.hasNext()) {
                THYPort port = iterator.next();
                if ((filterType == FilterType.DOMESTIC && !port.isDomestic()) ||
                        filterType == FilterType.INTERNATIONAL && port.isDomestic()) {
                    iterator.remove();
                }
            }
        }

        // The server's matches replace the adapter's filtered rows, and the empty-state label is
        // updated here because onFilteredDone returned early for this query.
        adapter.setFilteredPorts(response.getAirportInfo().getAirportList());
        adapter.notifyData();
        if (adapter.getCount() == 0 || adapter.isBlackListWord()) {
            getBinding().frAirportSelectionTvNoAirport.setVisibility(View.VISIBLE);
        } else {
            getBinding().frAirportSelectionTvNoAirport.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onResponse(GetCitiesResponse getCitiesResponse) {
        // In city mode each city becomes a THYPort that carries only the city name, code and
        // country, and it replaces portList outright.
        if (getCitiesResponse.getCityInfo() == null) {
            return;
        }

        if (getCitiesResponse.getCityInfo().getCityList() != null) {
            portList = new ArrayList<>();
            for (THYCity city : getCitiesResponse.getCityInfo().getCityList()) {
                THYPort port = new THYPort();
                port.setCity(city.getCityName());
                port.setCode(city.getCityCode());
                port.setCountry(city.getCountryName());
                portList.add(port);
            }
            updateSavedPortsConditions();
            addToAllList();
        }
    }

    @Subscribe
    public void onResponse(NearestAirportResponse nearestAirportResponse) {
        // The nearest list is replaced by a deep clone of the response list; a null list becomes
        // empty.
        if (nearestAirportResponse.getAirportInfo() == null) {
            return;
        }

        nearestList = Utils.deepClone(nearestAirportResponse.getAirportInfo().getAirportList());
        if (nearestList == null) {
            nearestList = new ArrayList<>();
        }

        // City mode keeps just the closest entry; subList returns a view over the cloned list.
        if (!isUseAirport && nearestList.size() > 0) {
            nearestList = nearestList.subList(0, 1);
        }

        updateSavedPortsConditions();
        addToAllList();
    }

    /**
     * Cancels any pending attraction-point lookup first, so only the latest query can trigger one.
     * Before the first list response there is no adapter, and the text is not filtered.
     */
    public void onSearchTriggered(CharSequence s) {
        timerHandler.removeCallbacks(timerRunnable);
        if (adapter == null) {
            return;
        }
        Filter filter = adapter.getFilter();
        if (filter != null) {
            filter.filter(s);
        }
    }

    @Override
    public int getCustomLayoutId() {
        return R.layout.fr_airport_selection;
    }

    /**
     * Limits which ports are listed: ALL, domestic only, or non-domestic only.
     */
    public enum FilterType {
        ALL,
        DOMESTIC,
        INTERNATIONAL
    }

    /**
     * An inner class, so enqueue runs on the enclosing fragment. The query is written by
     * onFilteredDone just before each delayed post.
     */
    public class AttractionPointRunnable implements Runnable {

        private String attractionPoint;

        public AttractionPointRunnable(String attractionPoint) {
            this.attractionPoint = attractionPoint;
        }

        @Override
        public void run() {
            GetAttractionPointsRequest request = new GetAttractionPointsRequest();
            request.setAttractionPoint(attractionPoint);
            request.setAsync(true);
            enqueue(request);
        }
    }
}
