/*
 * Finds the device position through GoogleApiClient's fused location API and delivers the first
 * fix to an OnLocationListener. The host activity must forward its lifecycle: onStart connects and
 * asks for location permission once per install, onResume starts updates, onPause stops them, and
 * onStop disconnects and shuts the background executor. The activity must also forward permission
 * results. On connection, onConnected reads the cached last location on a worker thread and posts
 * back to the main thread. handleLocation then either delivers that location or starts live
 * updates. The first live update is delivered and stops further updates. The context is cast to
 * Activity when permission is requested, so it must be one.
 */
package com.weltatix.mobile.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.weltatix.mobile.R;
import com.weltatix.mobile.dialog.DGBase;
import com.weltatix.mobile.util.logger.L;
import com.weltatix.mobile.util.logger.RemoteLogger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LocationManager implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener
{
    private Context context;
    /**
     * Last known or latest fix; it is written from the executor thread and read on the main thread
     * after the handler post. A non-null value also makes onStart skip reconnecting.
     */
    private Location location;
    private LocationRequest locationRequest;
    private GoogleApiClient googleApiClient;
    private OnLocationListener listener;

    /**
     * When false, any connection failure just reports onLocationDisable, with no Play services
     * update prompt.
     */
    private boolean isConnectionFailEnable;
    /**
     * Single-thread executor for the last-location lookup; it is created lazily, shut down in
     * onStop and recreated on the next lookup.
     */
    private ExecutorService executorService;

    public LocationManager(Context context, OnLocationListener listener)
    {
        this(context, listener, true);
    }

    public LocationManager(Context context, OnLocationListener listener, boolean isConnectionFailEnable)
    {
        this.context = context;
        this.isConnectionFailEnable = isConnectionFailEnable;
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Ask for updates about every 5000 ms but accept them as fast as every 1000 ms, at high
        // accuracy.
        locationRequest.setInterval(5000);
        locationRequest.setFastestInterval(1000);

        googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();

        this.listener = listener;

        // Runs inside the constructor, so the listener may be called before this object is fully
        // returned to the caller.
        if (listener != null && !DeviceUtil.isLocationEnabled(context))
        {
            L.v("location disable..");
            listener.onLocationDisable();
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle)
    {
        L.v("onLocationConnected..");
        // With permission, handleLocation runs once the background lookup posts back; without it,
        // handleLocation runs at once on the stored location. On the first connection that
        // location is null, so startListener runs, and it only reports enabled or disabled
        // location settings.
        if (PermissionsUtil.isLocationPermissionGranted(context))
            getLastLocation(this::handleLocation);
        else
            handleLocation();
    }

    private void handleLocation()
    {
        // No cached fix means live updates are needed; a cached fix is delivered at once and any
        // running updates are removed.
        if (location == null)
        {
            startListener();
        }
        else
        {
            stopListener();
            if (listener != null)
                listener.onLocationFounded(location);
        }
    }

    @Override
    public void onConnectionSuspended(int cause)
    {
        L.v("onConnectionSuspended.. " + cause);
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult)
    {
        if (!isConnectionFailEnable)
        {
            if (listener != null)
                listener.onLocationDisable();

            return;
        }

        // Only an outdated Play services error gets UI; every other error code is just logged. The
        // dialog is shown once per install because the preference is set first, and later failures
        // only show a toast.
        if (ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED == connectionResult.getErrorCode())
        {
            if (Preferences.getBoolean(Preferences.Keys.IS_PLAY_SERVICES_ASKED, false))
            {
                DialogUtils.showToast(context, Strings.getString(R.string.LocationManagerUpdateReq));
                return;
            }
            else
            {
                Preferences.setBoolean(Preferences.Keys.IS_PLAY_SERVICES_ASKED, true);
                DialogUtils.showMessageDialog(context, Strings.getString(R.string.LocationManagerUpdateReq), new DGBase.OnDialogListener()
                {
                    @Override
                    public void onPositiveClicked()
                    {
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                                .setData(Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gms"));
                        context.startActivity(goToMarket);
                    }
                });
            }
        }

        L.v("onConnectionFailed.. " + connectionResult.getErrorCode());
    }

    @Override
    public void onLocationChanged(Location location)
    {
        // Each update removes the update request, so updates are one-shot until startListener runs
        // again.
        this.location = location;
        L.v("onLocationChanged..");
        stopListener();
        if (listener != null)
            listener.onLocationFounded(this.location);
    }

    public void onPause()
    {
        L.v("onPause..");
        stopListener();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, boolean isGrantedAll)
    {
        // Request code 101 matches the request made in onStart. If already connected, updates
        // start directly; otherwise connecting leads to onConnected, which continues the flow.
        if (requestCode == 101)
        {
            if (isGrantedAll)
            {
                if (googleApiClient.isConnected())
                    startListener();
                else
                    googleApiClient.connect();
            }
            else if (listener != null)
                listener.onLocationPermissionDisabled();
        }
    }

    public void onResume()
    {
        L.v("onResume..");
        // Before the client has connected this only reports the location-settings state; the
        // actual update request then comes from onConnected.
        startListener();
    }

    public void onStart()
    {
        L.v("onStart..");
        if (location == null && googleApiClient != null)
            googleApiClient.connect();

        // The preference is set before the request, so the system dialog is shown at most once per
        // install even if the user dismisses it.
        if (!PermissionsUtil.isLocationPermissionsCheck(context) && !Preferences.getBoolean(Preferences.Keys.IS_LOCATION_PERMISSION_ASKED, false))
        {
            L.v("request permission..");
            Preferences.setBoolean(Preferences.Keys.IS_LOCATION_PERMISSION_ASKED, true);
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    101);
        }
    }

    public void onStop()
    {
        L.v("onStop..");
        if (googleApiClient != null)
            googleApiClient.disconnect();

        // shutdown lets an already submitted lookup finish; the next getLastLocation call creates
        // a fresh executor.
        if (executorService != null)
            executorService.shutdown();

    }

    public void startListener()
    {
        L.v("start listener..");
        // Order matters: enabled settings report onLocationEnabled first, and only with permission
        // and a connected client do onLocationSearching and the update request follow. Otherwise
        // the method returns without requesting anything.
        if (DeviceUtil.isLocationEnabled(context))
        {
            if (listener != null)
                listener.onLocationEnabled();
            L.v("location enable..");
            if (PermissionsUtil.isLocationPermissionGranted(context) && googleApiClient.isConnected())
            {
                L.v("google api client is connected..");
                if (listener != null)
                    listener.onLocationSearching();

                L.v("request location updates..");
                try
                {
                    // Immediately before the request, returns when neither fine nor coarse
                    // permission is held.
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                    {
                        return;
                    }

                    LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
                }
                catch (Exception e)
                {
                    L.e(e);
                }
            }
        }
        else
        {
            if (listener != null)
            {
                L.v("location disable..");
                listener.onLocationDisable();
            }
        }
    }

    public void stopListener()
    {
        // Removing updates needs a connected client; when disconnected nothing is removed.
        if (googleApiClient.isConnected())
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
    }

    public interface OnLocationListener
    {
        void onLocationFounded(Location location);

        void onLocationSearching();

        void onLocationDisable();

        void onLocationEnabled();

        void onLocationPermissionDisabled();
    }

    private void getLastLocation(OnLastLocationListener onLastLocationListener)
    {
        // Replaces the executor if it was never created or was shut down by onStop, since a
        // shut-down executor rejects new tasks.
        if (executorService == null || executorService.isTerminated() || executorService.isShutdown())
            executorService = Executors.newSingleThreadExecutor();

        executorService.submit(() ->
        {
            // Both branches post the callback to the main looper, so handleLocation always runs on
            // the UI thread. Without permission the stored location is left unchanged.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            {
                RemoteLogger.addLog("LocationManager - Permission granted");
                new Handler(Looper.getMainLooper()).post(() -> onLastLocationListener.onLastLocation());
                return;
            }

            RemoteLogger.addLog("LocationManager - getLastLocation call");
            // May be null when no fix is cached, in which case handleLocation falls through to
            // live updates.
            location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
            new Handler(Looper.getMainLooper()).post(() -> onLastLocationListener.onLastLocation());
        });
    }

    public interface OnLastLocationListener
    {
        void onLastLocation();
    }

}
