/*
 * Answers connectivity questions two ways: a capability lookup through ConnectivityManager, and
 * live HTTP probes that read only the status code and disconnect in a finally block. The probes
 * block on network I/O. The suspend variants switch to Dispatchers.IO, while callers of
 * isWifiAuthRequired and isWebsiteOnline must leave the main thread themselves. Probes that take a
 * Network open their connection on that network rather than the default route, so a caller can
 * test a link that is not the active one. Calls share no state beyond the constants.
 */
package com.weltatix.mobile.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.util.logger.L
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object NetworkUtils {
    private const val DEFAULT_CONNECTIVITY_CHECK_URL = "https://gstatic.com/generate_204"
    /**
     * Connect timeout for isNetworkAvailable; the captive checks use the one-second value instead,
     * so a portal check gives an answer quickly.
     */
    private const val TIMEOUT_MILLISECOND = 60000
    private const val CAPTIVE_TIMEOUT_MILLISECOND = 1000
    private const val PROCESS_SUCCESS_CODE = 204
    private const val CONNECTION_CONTROL_PATH = "healthcheck/generate_204"
    private const val CAPTIVE_CHECK_TIMEOUT_MILLISECOND = 10000

    /**
     * Returns true only when the active network reports Wi-Fi or cellular transport; a null
     * context, no active network or another transport such as Ethernet gives false. No server is
     * contacted, so a connected but captive network still counts.
     */
    fun isConnectedToInternet(context: Context?): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val activeNetwork = connectivityManager?.activeNetwork
        val networkCapabilities = connectivityManager?.getNetworkCapabilities(activeNetwork)
        return networkCapabilities?.run {
            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        } ?: false
    }

    suspend fun isNetworkAvailable(): Boolean= withContext(Dispatchers.IO) {
        try {
            val url =
                URL("https://www.airline.example/$CONNECTION_CONTROL_PATH")
            val connection = url.openConnection() as (HttpURLConnection)
            try {
                connection.setRequestProperty("connection", "close")
                connection.connectTimeout = TIMEOUT_MILLISECOND
                connection.connect()
                // Only 204 counts as reachable; a 200 answered by a proxy or portal page gives
                // false.
                return@withContext (connection.responseCode == PROCESS_SUCCESS_CODE)
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            L.e(e)
            return@withContext false
        }
    }

    /**
     * Checks if the connected Wi-Fi network requires authentication
     * by sending an HTTP request to a connectivity check URL.
     *
     * The method uses a captive portal detection approach, checking for
     * an expected HTTP response code (204) to determine if the network
     * is fully accessible.
     *
     * @param network The [Network] instance for which authentication is checked.
     * @return `true` if the Wi-Fi network requires authentication, `false` otherwise.
     */
    fun isWifiAuthRequired(
        network: Network
    ): Boolean {
        // Starts as true so that any exception, such as a timeout or DNS failure, reports the
        // network as needing authentication.
        var isCaptive = true
        try {
            val url = URL(ServiceProvider.resolveUrl(DEFAULT_CONNECTIVITY_CHECK_URL))
            val urlConnection: HttpURLConnection =
                network.openConnection(url) as HttpURLConnection
            try {
                urlConnection.connectTimeout =
                    CAPTIVE_TIMEOUT_MILLISECOND
                urlConnection.readTimeout = CAPTIVE_TIMEOUT_MILLISECOND
                urlConnection.connect()
                val status = urlConnection.responseCode
                // A portal intercepts the request and answers with a redirect or login page, so
                // any status other than 204, e.g. 302 or 200, is treated as captive.
                isCaptive =
                    status != 204
            } finally {
                urlConnection.disconnect()
            }
        } catch (e: Exception) {
            L.e(e)
        }
        return isCaptive
    }

    /**
     * Same probe as isWifiAuthRequired, but run on Dispatchers.IO so it can be awaited from a
     * main-thread coroutine without blocking it.
     */
    suspend fun isWifiAuthRequiredV2(
        network: Network
    ): Boolean= withContext(Dispatchers.IO) {
        var isCaptive = true
        try {
            val url = URL(ServiceProvider.resolveUrl(DEFAULT_CONNECTIVITY_CHECK_URL))
            val urlConnection: HttpURLConnection =
                network.openConnection(url) as HttpURLConnection
            try {
                urlConnection.connectTimeout =
                    CAPTIVE_TIMEOUT_MILLISECOND
                urlConnection.readTimeout = CAPTIVE_TIMEOUT_MILLISECOND
                urlConnection.connect()
                val status = urlConnection.responseCode
                isCaptive =
                    status != PROCESS_SUCCESS_CODE
            } finally {
                urlConnection.disconnect()
            }
        } catch (e: Exception) {
            L.e(e)
        }
        return@withContext isCaptive
    }

    /**
     * Three-way result: true for status 200, false for any other status or a non-I/O exception,
     * and null when an IOException stops the request, including a malformed URL. The IOException
     * clause has to come before the general one for the null case to happen.
     */
    fun isWebsiteOnline(network: Network, url: String): Boolean? {
        return try {
            val websiteUrl = URL(url)
            val connection = network.openConnection(websiteUrl) as HttpURLConnection
            try {
                connection.requestMethod = "GET"
                connection.connectTimeout = CAPTIVE_CHECK_TIMEOUT_MILLISECOND
                connection.readTimeout = CAPTIVE_CHECK_TIMEOUT_MILLISECOND
                connection.connect()
                connection.responseCode == 200
            } finally {
                connection.disconnect()
            }
        } catch (e: IOException) {
            null
        } catch (e: Exception) {
            L.e(e)
            false
        }
    }
}
