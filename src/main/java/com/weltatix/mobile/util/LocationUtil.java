/*
 * Gets location updates through GoogleApiClient. It first checks the device location settings and,
 * when a setting needs changing, shows the system resolution dialog under request code 101. start
 * connects only when permission is already held. A permission result forwarded to
 * onRequestPermissionsResult connects once access is granted. On connection the settings check and
 * the update request both run. The resolution dialog's outcome arrives as a LocationResult event
 * on the bus. The instance registers with the bus in its constructor and unregisters in onStop.
 * Updates keep flowing to the listener until onPause.
 */
package com.weltatix.mobile.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.squareup.otto.Subscribe;
import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.ui.splash.event.LocationResult;
import com.weltatix.mobile.util.logger.L;

public class LocationUtil implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        com.google.android.gms.location.LocationListener,
        ResultCallback<LocationSettingsResult>
{
    private Activity activity;
    private GoogleApiClient googleApiClient;
    private LocationListener listener;

    public LocationUtil(Activity activity, LocationListener listener)
    {
        this.activity = activity;
        this.listener = listener;
        googleApiClient = new GoogleApiClient.Builder(activity)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

        BusProvider.register(this);
    }

    @Override
    public void onConnected(@Nullable Bundle bundle)
    {
        // The settings check is asynchronous, and updates are registered straight away without
        // waiting for it; a positive resolution later registers them again.
        checkLocationSettings();
        registerLocationListener();
    }

    @Override
    public void onConnectionSuspended(int i)
    {
        // After a suspension, reports disabled when the platform GPS provider is off and searching
        // when it is on.
        android.location.LocationManager locationManager = (android.location.LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER))
            listener.onLocationDisable();
        else
            listener.onLocationSearching();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult)
    {
        android.location.LocationManager locationManager = (android.location.LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // A failure is reported only when GPS is off; otherwise it passes silently.
        if (!locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER))
            listener.onLocationDisable();
    }

    @Override
    public void onLocationChanged(Location location)
    {
        // Every update is passed on; unlike a one-shot request, nothing is removed here.
        listener.onLocationFounded(location);
    }

    @Override
    public void onResult(@NonNull LocationSettingsResult locationSettingsResult)
    {
        final Status status = locationSettingsResult.getStatus();
        // Only the two codes shown lead to action; SUCCESS and any other code are ignored.
        switch (status.getStatusCode())
        {
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                askToOpenGPS(status);
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                listener.onLocationDisable();
                break;
        }
    }

    private void askToOpenGPS(Status status)
    {
        try
        {
            // The dialog's outcome comes back to the activity under request code 101;
            // onActivityResult(LocationResult) below acts on it when it is delivered through the
            // bus.
            status.startResolutionForResult(activity, 101);
        }
        catch (IntentSender.SendIntentException e)
        {
            listener.onLocationDisable();
        }
    }

    private void checkLocationSettings()
    {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // These 300 ms and 100 ms values only shape the settings check; the update request is
        // built separately.
        locationRequest.setInterval(300);
        locationRequest.setFastestInterval(100);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);

        final PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(this);
    }

    private void registerLocationListener()
    {
        try
        {
            // No interval is set here, so the request keeps the interval its constructor gives it;
            // only the fastest rate of 100 ms is set.
            LocationRequest locationRequest = new LocationRequest();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setFastestInterval(100);

            // Without fine or coarse permission no updates are requested and the listener is not
            // told.
            if (isLocationPermissionGranted())
                LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
        }
        catch (Exception e)
        {
            L.e(e);
        }
    }

    private void stopListener()
    {
        if (googleApiClient.isConnected())
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
    }

    public Location getLastKnownLocation()
    {
        // A synchronous read from the client; it returns null without permission and can also be
        // null when no fix is cached.
        if (isLocationPermissionGranted())
            return LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        else
            return null;
    }

    /**
     * The lint check is suppressed because permission is checked through
     * isLocationPermissionGranted, which lint cannot follow. This variant uses
     * FusedLocationProviderClient, which works without googleApiClient being connected, and it
     * fails at once with a "Needs Permission" exception when access is missing.
     */
    @SuppressLint("MissingPermission")
    public void getLastKnownLocation(OnSuccessListener<Location> successListener, OnFailureListener onFailureListener)
    {
        if (!isLocationPermissionGranted())
        {
            onFailureListener.onFailure(new Exception("Needs Permission"));
            return;
        }

        FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity);
        fusedLocationProviderClient.getLastLocation()
                .addOnSuccessListener(successListener)
                .addOnFailureListener(onFailureListener);
    }

    public boolean isLocationPermissionGranted()
    {
        // Either fine or coarse permission is enough.
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Subscribe
    public void onActivityResult(LocationResult result)
    {
        if (result.getRequestCode() == 101)
        {
            // Result codes other than OK and CANCELED are ignored.
            switch (result.getResultCode())
            {
                case Activity.RESULT_OK:
                    registerLocationListener();
                    break;
                case Activity.RESULT_CANCELED:
                    listener.onLocationDisable();
                    break;
            }
        }
    }

    public void onPause()
    {
        L.v("onPause..");
        stopListener();
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults)
    {
        if (requestCode == 101)
        {
            // Only the first result is inspected; an empty array, as when the request is
            // interrupted, counts as a denial.
            if (grantResults.length > 0)
            {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    googleApiClient.connect();
                else
                    listener.onLocationPermissionDisabled();
            }
            else
                listener.onLocationPermissionDisabled();
        }
    }

    public void onStop()
    {
        L.v("onStop..");
        if (googleApiClient != null)
            googleApiClient.disconnect();

        BusProvider.unregister(this);
    }

    public void start()
    {
        // Without permission nothing happens; the caller must request permission and forward the
        // result to onRequestPermissionsResult, which connects.
        if (isLocationPermissionGranted())
            googleApiClient.connect();
    }

    public interface LocationListener
    {
        void onLocationFounded(Location location);

        void onLocationSearching();

        void onLocationDisable();

        void onLocationPermissionDisabled();

    }

}
