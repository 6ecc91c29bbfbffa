package com.weltatix.companion.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.preference.PreferenceManager
import com.dynatrace.android.callback.Callback
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Utility class for checking network availability.
 */
object CompanionNetworkUtils : KoinComponent {

    private const val CONNECTION_CONTROL_URL = "http://clients3.google.com/generate_204"

    /**
     * Setting (in the app's default shared preferences) that points the connection check at another server's
     * generate_204 address; while unset, CONNECTION_CONTROL_URL is used.
     */
    const val CONNECTION_CONTROL_SETTING = "companion_connection_check_url"

    private const val PROCESS_SUCCESS_CODE = 204

    private const val TIMEOUT_MILLISECOND = 60000

    /**
     * Checks if the active network of the device has a WiFi or cellular transport.
     */
    fun isConnectedToInternet(context: Context?): Boolean {
        // A null context, missing service or no active network all return false, as do transports
        // other than WiFi or cellular.
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val currentNetwork = connectivityManager?.activeNetwork
        val networkCapabilities = connectivityManager?.getNetworkCapabilities(currentNetwork)
        return networkCapabilities != null &&
            (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
    }

    /**
     * Checks if the device network is available by making a generate_204 request.
     */
    suspend fun isNetworkAvailable(): Boolean = withContext(Dispatchers.IO) {
        // Stays false when any step throws, so a timeout, failed lookup or failed cast reports no
        // network instead of propagating.
        var isConnected = false
        try {
            val connection = FirebasePerfUrlConnection.instrument(
                URL(
                    PreferenceManager.getDefaultSharedPreferences(get<Context>())
                        .getString(CONNECTION_CONTROL_SETTING, null) ?: CONNECTION_CONTROL_URL
                ).openConnection()
            ) as URLConnection
            Callback.openConnection(connection)
            val urlConnection = connection as HttpURLConnection
            urlConnection.setRequestProperty("user-agent", "Android")
            urlConnection.setRequestProperty("connection", "close")
            // Only the connect timeout is set, 60000 ms = 60 s; reading the status keeps the
            // connection's default read timeout.
            urlConnection.connectTimeout = TIMEOUT_MILLISECOND
            Callback.connect(urlConnection)
            // Only a 204 counts as connected; a 200 or a redirect returns false.
            isConnected = Callback.getResponseCode(urlConnection) == PROCESS_SUCCESS_CODE
        } catch (e: Exception) {
            e.printStackTrace()
        }
        isConnected
    }
}
