/*
 * Chooses an enabled location provider, subscribes this object to its updates and passes the last
 * known fix to a listener. It then turns the cached coordinates into address details through the
 * platform Geocoder. The init block gets the LocationManager. startLocation re-reads both provider
 * flags, prefers GPS over network, registers for updates and calls onLocationFounded with the
 * system's last fix, which can be null. latitude and longitude are copied from location by
 * updateGPSCoordinates or by the latitude1/longitude1 getters, and each address getter geocodes
 * those cached values.
 */
package com.weltatix.mobile.util

import android.Manifest
import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.GnssStatus
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import com.weltatix.mobile.util.extensions.getOrFalse
import java.io.IOException
import java.util.Locale

class GPSTracker(private val mContext: Context, private val gpsTrackerListener: GpsTrackerListener) :
    LocationListener {
    // Flag for GPS status
    var isGPSTrackingEnabled = false

    // Flag for GPS status
    var isGPSEnabled = false

    // Flag for network status
    var isNetworkEnabled = false

    // Declaring a Location Manager
    private var locationManager: LocationManager?

    // Collect the Location Coordinates
    var latitude: Double? = null
    var longitude: Double? = null

    // Location
    var location: Location? = null

    // Geocoder maximum results
    var geocoderMaxResults = 1

    /**
     * Permission is not checked here; a SecurityException or any other failure is caught by the
     * generic handler and only logged.
     */
    @SuppressLint("MissingPermission")
    fun startLocation() {
        try {
            isGPSEnabled = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
            isNetworkEnabled = locationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            // GPS wins when both providers are on; when neither is, providerInfo keeps its current
            // value, which is the GPS provider on first use.
            if (isGPSEnabled) {
                isGPSTrackingEnabled = true
                Log.d(TAG, "Application use GPS Service")
                providerInfo = LocationManager.GPS_PROVIDER
            } else if (isNetworkEnabled) {
                isGPSTrackingEnabled = true
                providerInfo = LocationManager.NETWORK_PROVIDER
            }
            if (providerInfo!!.isNotEmpty()) {
                // Updates come at most every 60000 ms and every 10 m. No Looper is passed, so
                // callbacks arrive on the calling thread's Looper, and the calling thread needs
                // one.
                locationManager!!.requestLocationUpdates(
                    providerInfo!!,
                    MIN_TIME_BW_UPDATES,
                    MIN_DISTANCE_CHANGE_FOR_UPDATES.toFloat(), this
                )
                if (locationManager != null) {
                    // getLastKnownLocation returns null when the provider has no cached fix; the
                    // coordinates then keep their old values and the listener receives null.
                    location = locationManager!!.getLastKnownLocation(providerInfo!!)
                    updateGPSCoordinates()
                    gpsTrackerListener.onLocationFounded(location)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Impossible to connect to LocationManager", e)
        }
    }

    /**
     * Provider used for update requests; it starts as the GPS provider and only startLocation
     * replaces it.
     */
    private var providerInfo: String? = LocationManager.GPS_PROVIDER

    fun updateGPSCoordinates() {
        if (location != null) {
            latitude = location!!.latitude
            longitude = location!!.longitude
        }
    }

    /**
     * Returns the latitude
     */
    val latitude1: Double?
        get() {
            // Refreshes the cached latitude from location when one exists; otherwise returns the
            // last cached value or null.
            if (location != null) {
                latitude = location!!.latitude
            }
            return latitude
        }

    /**
     * Returns the longitude
     */
    val longitude1: Double?
        get() {
            if (location != null) {
                longitude = location!!.longitude
            }
            return longitude
        }

    /**
     * Stop using GPS listener Calling this function will stop using GPS in your
     * app
     */
    @SuppressLint("MissingPermission")
    fun stopUsingGPS() {
        if (locationManager != null) {
            locationManager!!.removeUpdates(this@GPSTracker)
        }
    }

    var mGnssStatusCallback: GnssStatus.Callback? = null

    /**
     * Re-registers for updates on providerInfo only when the GPS provider is enabled and fine or
     * coarse location permission is granted; otherwise it does nothing.
     */
    fun listenCallback() {
        if (locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER).getOrFalse()) {
            if (ContextCompat.checkSelfPermission(
                    mContext,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                    mContext,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                if (locationManager != null) {
                    locationManager!!.requestLocationUpdates(
                        providerInfo!!,
                        MIN_TIME_BW_UPDATES,
                        MIN_DISTANCE_CHANGE_FOR_UPDATES.toFloat(), this
                    )
                }
            }
        }
    }

    /**
     * Returns the addresses for the current coordinates
     */
    fun getGeocoderAddress(pContext: Context?): List<Address>? {
        // Returns null when no location exists or no context is given. Geocoding reads the cached
        // latitude and longitude, not location itself.
        if (location != null) {
            if (pContext != null) {
                // Addresses are requested in English whatever the device locale is;
                // getFromLocation blocks the calling thread.
                val geoCoder = Geocoder(pContext, Locale.ENGLISH)
                var addresses: List<Address>? = null
                try {
                    if (latitude != null && longitude != null) {
                        // At most geocoderMaxResults addresses come back, one by default; an
                        // IOException is logged and leaves addresses null.
                        addresses = geoCoder.getFromLocation(
                            (latitude)!!.toDouble(),
                            (longitude)!!.toDouble(), geocoderMaxResults
                        )
                    }
                } catch (e: IOException) {
                    Log.e(TAG, "Impossible to connect to Geocoder", e)
                }

                return addresses
            }
        }
        return null
    }

    /**
     * Get address line
     */
    fun getAddressLine(pContext: Context?): String? {
        // Each address getter geocodes again, so calling several of them makes one lookup per
        // call; only the first address is read.
        val addresses = getGeocoderAddress(pContext)
        return if (addresses != null && !addresses.isEmpty()) addresses[0].getAddressLine(0) else null
    }

    /**
     * Get locality
     */
    fun getLocality(pContext: Context?): String? {
        val addresses = getGeocoderAddress(pContext)
        return if (addresses != null && !addresses.isEmpty()) addresses[0].locality else null
    }

    /**
     * Get PostalCode
     */
    fun getPostalCode(pContext: Context?): String? {
        val addresses = getGeocoderAddress(pContext)
        return if (addresses != null && !addresses.isEmpty()) addresses[0].postalCode else null
    }

    /**
     * Get CountryName
     */
    fun getCountryName(pContext: Context?): String? {
        val addresses = getGeocoderAddress(pContext)
        return if (addresses != null && !addresses.isEmpty()) addresses[0].countryName else null
    }

    override fun onLocationChanged(location: Location) {
    }

    override fun onProviderDisabled(provider: String) {
    }

    /**
     * The provider name is not checked, so onGpsProviderEnabled fires for any provider that is
     * switched on.
     */
    override fun onProviderEnabled(provider: String) {
        if (gpsTrackerListener != null) {
            gpsTrackerListener.onGpsProviderEnabled()
        }
    }

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
    }

    interface GpsTrackerListener {
        fun onGpsProviderEnabled()
        fun onLocationSearching()
        fun onLocationFounded(pLocation: Location?)
        fun onLocationDisable()
    }

    init {
        // Runs after the property initializers above it; the later !! uses depend on
        // locationManager being set here.
        locationManager = mContext.getSystemService(Service.LOCATION_SERVICE) as LocationManager
        isGPSEnabled = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    companion object {
        // The minimum distance to change Updates in meters
        private const val MIN_DISTANCE_CHANGE_FOR_UPDATES: Long = 10

        // The minimum time between updates in milliseconds
        private const val MIN_TIME_BW_UPDATES = (1000 * 60 * 1 // 1 minute
                ).toLong()
        private val TAG = GPSTracker::class.java.name
    }
}
