/*
 * Opens the terminal map screen by first looking up the device's last known location and then
 * choosing a fragment to show. When Google Play services are missing, or the lookup fails, it goes
 * on without a location. A port object in the launching intent selects the port-specific map.
 * Otherwise a web list is shown for a URL built from the language, the device id and optional
 * coordinates. Airport-list responses that arrive on the event bus are also handed on.
 */
package com.weltatix.mobile.ui.terminalmaps;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseActivity;
import com.weltatix.mobile.application.THYAppData;
import com.weltatix.mobile.network.responses.GetAllAirportResponse;
import com.weltatix.mobile.network.responses.model.THYPort;
import com.weltatix.mobile.network.responses.model.THYWebInfo;
import com.weltatix.mobile.util.DeviceUtil;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.GoogleServiceCheckUtil;
import com.weltatix.mobile.util.LanguageSupport;
import com.weltatix.mobile.util.LocationUtil;
import com.weltatix.mobile.util.StringsUtil;
import com.weltatix.mobile.util.enums.AnimationType;
import com.weltatix.mobile.util.fragment.ToolbarProperties;

import java.io.Serializable;

public class ACTerminalList extends BaseActivity {

    private static final String KEY_DEEP_LINK_URL = "keyDeepLinkUrl";
    /**
     * Extra for a Serializable port; generateUrlAndShowMap checks both whether it is present and
     * what type it has.
     */
    private static final String KEY_AIRPORT_CODE_FOR_MAP = "keyAirportCodeForMap";

    /**
     * The deep-link extra is added only for a non-empty URL; otherwise the intent carries an empty
     * bundle.
     */
    public static Intent newIntentForMapDeepLink(Context context, String deeplinkUrl) {
        Bundle bundle = new Bundle();
        if (StringsUtil.isNotEmpty(deeplinkUrl)) {
            bundle.putString(KEY_DEEP_LINK_URL, deeplinkUrl);
        }
        Intent intent = new Intent(context, ACTerminalList.class);
        intent.putExtras(bundle);
        return intent;
    }

    public static Intent newIntentForAirportCode(Context context, THYPort airportCode) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_AIRPORT_CODE_FOR_MAP, airportCode);
        Intent intent = new Intent(context, ACTerminalList.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.ac_terminal_list;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setColor(ToolbarProperties.ToolbarColor.WHITE);
        return toolbarProperties;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every path of the location lookup ends in generateUrlAndShowMap, which adds the first
        // fragment.
        getUserLocationAndGenerateUrlForDevice();
    }

    /**
     * Builds the list URL and appends coordinates only for a non-null location: latitude 41.0 and
     * longitude 28.9 add lat=41.0 and lon=28.9 after id, lang and userId.
     */
    private void generateUrlAndShowMap(Location location) {
        Uri uriBuilt = Uri.parse("https://inmapper.com/weltatix/")
                .buildUpon()
                .appendQueryParameter("id", "app")
                .appendQueryParameter("lang", LanguageSupport.getSupport().getLanguageString())
                .appendQueryParameter("userId", DeviceUtil.getUUID())
                .build();

        Uri.Builder builder = uriBuilt.buildUpon();
        if (location != null) {
            builder.appendQueryParameter("lat", String.valueOf(location.getLatitude()));
            builder.appendQueryParameter("lon", String.valueOf(location.getLongitude()));
        }

        // A port extra wins and the built URL goes unused; an extra of another type, or no extra,
        // falls back to the list URL.
        if (getIntent() != null && getIntent().hasExtra(KEY_AIRPORT_CODE_FOR_MAP)) {
            Serializable serializableExtra = getIntent().getSerializableExtra(KEY_AIRPORT_CODE_FOR_MAP);
            if (serializableExtra instanceof THYPort) {
                showMapWithPortCode((THYPort) serializableExtra);
            } else {
                showMap(builder.toString());
            }
        } else {
            showMap(builder.toString());
        }
    }

    private void getUserLocationAndGenerateUrlForDevice() {
        showLoading();
        // Without Google services no lookup is attempted, and the map gets no coordinates.
        if (GoogleServiceCheckUtil.isGoogleServiceAvailable(getApplicationContext())) {
            LocationUtil locationUtil = new LocationUtil(this, null);
            locationUtil.getLastKnownLocation(new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    generateUrlAndShowMap(location);
                }
            }, new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    // A failed lookup still shows the map, only without lat and lon.
                    generateUrlAndShowMap(null);
                }
            });
        } else {
            generateUrlAndShowMap(null);
        }
        onHideLoading();
    }

    private void showMap(String mapUrl) {
        showFragment(FRTerminalList.newInstance(mapUrl), AnimationType.ENTER_WITH_ALPHA, false);
    }

    private void showMapWithPortCode(THYPort airPortCode) {
        THYWebInfo webUrl = THYAppData.getInstance().getWebUrl("InMapperBaseUrl");
        // The map base URL is read by name from shared app data; when it is absent, a warning
        // dialog appears instead of the map and no fragment is added.
        if (webUrl == null) {
            DialogUtils.showMessageDialog(this, getStrings(R.string.Warning));
            return;
        }
        showFragment(FRTerminalMap.newInstance(webUrl.getUrl(), airPortCode, null), AnimationType.ENTER_WITH_ALPHA, false);
    }

    /**
     * Receives airport-list responses from the event bus and passes them to the inherited
     * setAirports.
     */
    @Subscribe
    public void onResponse(GetAllAirportResponse response) {
        setAirports(response);
    }

}
