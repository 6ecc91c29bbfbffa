/*
 * Finds a Wi-Fi network and, when the onboard service answers over it, collects the device MAC,
 * client IP and aircraft tail number. executeRequests picks the network and checks that a portal
 * is reachable. It then calls status, WISP, whitelist and flight data in that order, stopping at
 * the first step that lacks data. inflightData is filled along the way and is returned only after
 * every step passes.
 */
package com.weltatix.mobile.util.inflightPanasonic

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlin.coroutines.cancellation.CancellationException

import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.util.NetworkUtils
import com.weltatix.mobile.util.inflightPanasonic.responses.InflightData
import com.weltatix.mobile.util.logger.L

object InflightPanasonicManager {

    /**
     * Returns null when no Wi-Fi network is found or reachability is unknown. Returns INACTIVE
     * when the site is offline or any exception other than cancellation occurs. Returns NOT_READY when any step lacks
     * data. Otherwise returns Success with MAC, client IP and tail number.
     */
    suspend fun executeRequests(connectivityManager: ConnectivityManager?): InflightPanasonicResult? {
        var bestNetwork: Network? = null
        val inflightData = InflightData()
        // Prefer the network bound to the process, then the active one; only Wi-Fi qualifies
        val activeNetwork = connectivityManager?.boundNetworkForProcess
        // A bound network that is not Wi-Fi is skipped and the active network is tried next. If
        // neither network is Wi-Fi, bestNetwork stays null and the function falls through to
        // return null.
        if (activeNetwork != null &&
            connectivityManager.getNetworkCapabilities(activeNetwork)
                ?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
        ) {
            bestNetwork = activeNetwork
        } else {
            val defaultNetwork = connectivityManager?.activeNetwork
            if (defaultNetwork != null &&
                connectivityManager.getNetworkCapabilities(defaultNetwork)
                    ?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
            ) {
                bestNetwork = defaultNetwork
            }
        }
        // A new client is built on each call, so its requests are tied to the network selected for
        // that call.
        bestNetwork?.let { selectedNetwork ->
            val service = InflightPanasonicInstance(selectedNetwork).apiService

            return try {
                // isWebsiteOnline returns a nullable Boolean. Null ends the call with null, false
                // gives INACTIVE, and only true goes on to the API calls.
                val isReachable = NetworkUtils.isWebsiteOnline(network = selectedNetwork, ServiceProvider.resolveUrl("https://www.onboard-portal.example"))
                if (isReachable == null) return null
                else if (isReachable == false) {
                    return InflightPanasonicResult.Failure(InflightPanasonicStatus.INACTIVE)
                }

                L.i("Getting Panasonic status")
                val statusResponse = service.getStatus()
                L.i("Panasonic status data: ${statusResponse.body()}")
                val status = statusResponse.body()
                // A null body, for example from a non-success status, and a false globalConnStatus
                // are both treated as not ready.
                if (status == null || !status.globalConnStatus) {
                    return InflightPanasonicResult.Failure(InflightPanasonicStatus.NOT_READY)
                }

                val responseWisp = service.getWispData()
                val wispData = responseWisp.body()
                if (wispData == null) {
                    return InflightPanasonicResult.Failure(InflightPanasonicStatus.NOT_READY)
                }

                // A null or empty client IP stops the flow before the whitelist call is made.
                val clientIP = wispData.postParameters.clientIP
                if (clientIP.isNullOrEmpty()) {
                    return InflightPanasonicResult.Failure(InflightPanasonicStatus.NOT_READY)
                }

                // MAC and client IP come from the WISP post parameters, and clientID is set to a
                // fixed string.
                inflightData.apply {
                    macID = wispData.postParameters.macID
                    clientID = "CLIENT_ID_PLACEHOLDER"
                    this.clientIP = wispData.postParameters.clientIP
                }

                val responseWhitelist = service.getWhiteListData()
                val whitelistData = responseWhitelist.body()
                // A null body also fails this check, because a null code never equals 200.0.
                if (whitelistData?.code != 200.0) {
                    return InflightPanasonicResult.Failure(InflightPanasonicStatus.NOT_READY)
                }

                val responseFlightData = service.getFlightData()
                val responseFlightDataBody = responseFlightData.body()
                if (responseFlightDataBody == null) {
                    return InflightPanasonicResult.Failure(InflightPanasonicStatus.NOT_READY)
                }
                // Tail number is the last field filled, so Success always carries data from all
                // three responses.
                inflightData.tailNumber = responseFlightDataBody.tailNumber
                InflightPanasonicResult.Success(data = inflightData)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                L.w("Error during getting panasonic data: $e")
                InflightPanasonicResult.Failure(
                    InflightPanasonicStatus.INACTIVE,
                    message = "Error occurred: ${e.message}",
                )
            }
        }
        // Reached only when no Wi-Fi network was selected.
        return null
    }
}
