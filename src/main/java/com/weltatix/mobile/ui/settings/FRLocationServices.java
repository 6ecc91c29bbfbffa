/*
 * Shows whether device location is enabled and keeps the app-wide location flag in THYApp in step
 * with what happens next. Tapping the root row opens the system location settings for a result. On
 * return, onActivityResult checks the setting and then the location permission, asking for the
 * permission under request code 101 when it is missing. onRequestPermissionsResult handles code
 * 101 and writes on or off to both the label and the stored flag.
 */
package com.weltatix.mobile.ui.settings;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseFragment;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.util.DeviceUtil;
import com.weltatix.mobile.util.LocationManager;
import com.weltatix.mobile.util.PermissionsUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.fragment.ToolbarProperties;
import com.weltatix.mobile.widget.TTextView;

public class FRLocationServices extends BaseFragment implements LocationManager.OnLocationListener {

    /**
     * Request code that marks a return from the location settings screen; onActivityResult checks
     * for it.
     */
    private static final int LOCATION_REQUEST = 111;

    @BindView(R.id.frLocationServices_rlRoot)
    public RelativeLayout rlRoot;

    @BindView(R.id.frLocationServices_rvOnOff)
    public TTextView rvOnOff;

    public static FRLocationServices newInstance() {
        return new FRLocationServices();
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties mToolbarProperties = super.getToolbarProperties();
        mToolbarProperties.setTitle(getStrings(R.string.LocationServices));
        return mToolbarProperties;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_settings_location_services;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The label is set from the current device setting only. The stored flag is not written
        // until a later result arrives.
        if (DeviceUtil.isLocationEnabled(getContext()))
            rvOnOff.setText(Strings.getString(R.string.LocationServicesTurnedOn));
        else {
            rvOnOff.setText(Strings.getString(R.string.LocationServicesTurnedOff));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Both conditions must hold for the on path. If location is switched off, or the request
        // code is any other value, control lands in the else branch, which shows off and stores
        // false.
        if (DeviceUtil.isLocationEnabled(getContext()) && requestCode == LOCATION_REQUEST) {
            if (PermissionsUtil.isLocationPermissionGranted(getContext())) {
                rvOnOff.setText(Strings.getString(R.string.LocationServicesTurnedOn));
                updatePreferences(true);
            } else {
                // Code 101 matches the case in onRequestPermissionsResult, which decides the final
                // on or off state once the user answers.
                requestPermission(101, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            }
        } else {
            rvOnOff.setText(Strings.getString(R.string.LocationServicesTurnedOff));
            updatePreferences(false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 101: {
                // An empty grantResults array (a cancelled request) counts as not granted.
                boolean allGranted = grantResults.length > 0;
                // A single denial, e.g. fine granted but coarse denied, makes the whole result
                // count as off.
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false;
                        break;
                    }
                }
                if (allGranted) {

                    rvOnOff.setText(Strings.getString(R.string.LocationServicesTurnedOn));
                    updatePreferences(true);
                } else {
                    rvOnOff.setText(Strings.getString(R.string.LocationServicesTurnedOff));
                    updatePreferences(false);
                }
            }
        }
    }

    @OnClick(R.id.frLocationServices_rlRoot)
    public void onClickedOpenLocationServices() {
        startActivityForResult(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), LOCATION_REQUEST);
    }

    /**
     * Writes the flag to the THYApp instance. Both result handlers set the state through here.
     */
    public void updatePreferences(boolean isLocationServicesOn) {
        THYApp.getInstance().setLocationServicesEnable(isLocationServicesOn);
    }

    @Override
    public void onLocationSearching() {

    }

    @Override
    public void onLocationDisable() {

    }

    @Override
    public void onLocationPermissionDisabled() {

    }

    @Override
    public void onLocationEnabled() {

    }

    @Override
    public void onLocationFounded(Location location) {

    }

}
