/*
 * Turns Wi-Fi network callbacks into ACWifiViewModel updates. When a network is lost or
 * unavailable, the callback unbinds the process and clears the stored SSID; unless the disconnect
 * was programmatic, it also marks the connection INACTIVE and requires auth again. When
 * capabilities change, it binds the process to the network, resolves the SSID and may poll
 * inflight data in the given scope. It then stores the SSID and calls networkHandler, which uses
 * stateResolver to derive a WifiConnectionStatus from the SSID, the auth flag, the inflight status
 * and the JWT.
 */
package com.weltatix.mobile.util.wifi.manager.connection.listener

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import com.weltatix.mobile.ui.wifi.view.ACWifi
import com.weltatix.mobile.ui.wifi.viewmodel.ACWifiViewModel
import com.weltatix.mobile.util.inflightPanasonic.InflightPanasonicStatus
import com.weltatix.mobile.util.logger.L
import com.weltatix.mobile.util.wifi.states.WifiConnectionStatus
import com.weltatix.mobile.util.wifi.util.CommonWifiUtilV2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("MissingPermission")
class ConnectionStateListenerV2Impl(
    private val context: Context,
    private val viewModel: ACWifiViewModel,
    private val wifiManager: WifiManager,
    scope: CoroutineScope
) : ConnectionStateListenerV2 {

    /**
     * Every coroutine started from onCapabilitiesChanged runs in this caller-supplied scope, so
     * polling and networkHandler live only as long as it does.
     */
    private val coroutineScope = scope

    /**
     * Each read builds a new request: Wi-Fi transport with the default INTERNET capability
     * removed, so Wi-Fi networks without internet access still match.
     */
    override val networkListenerRequest: NetworkRequest
        get() {
            return NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()
        }
    /**
     * Each read creates a new callback object, so the caller must keep the registered instance to
     * unregister it. On S and later, FLAG_INCLUDE_LOCATION_INFO lets transportInfo carry the SSID
     * instead of a redacted one.
     */
    override val networkListenerCallback: ConnectivityManager.NetworkCallback
        get() {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) object :
                ConnectivityManager.NetworkCallback(ConnectivityManager.NetworkCallback.FLAG_INCLUDE_LOCATION_INFO) {
                override fun onUnavailable() {
                    // Drops any binding made in onCapabilitiesChanged so process traffic returns
                    // to the default network.
                    CommonWifiUtilV2.getConnectivityManager(context).bindProcessToNetwork(null)
                    L.i("Setting SSID as EMPTY_STRING")
                    // The SSID is cleared even for programmatic disconnects, so the next
                    // onCapabilitiesChanged sees an empty SSID and polls inflight data again.
                    viewModel.setSsid("")

                    // A programmatic disconnect leaves flight status, auth flag and connection
                    // status untouched.
                    if (viewModel.isDisconnectedProgrammatically.value == true) {
                        return
                    }

                    viewModel.setFlightStatus(null)
                    // Skipped when already INACTIVE, so the auth flag, auto-login and status are
                    // not set again; context must be an ACWifi or the cast throws.
                    if (viewModel.wifiConnectionStatus.value != WifiConnectionStatus.INACTIVE) {
                        viewModel.setIsWifiAuthRequired(true)
                        (context as ACWifi).setIsAutoLogin(false)
                        viewModel.setWifiConnectionStatus(WifiConnectionStatus.INACTIVE)
                    }
                }

                override fun onLost(network: Network) {
                    CommonWifiUtilV2.getConnectivityManager(context).bindProcessToNetwork(null)
                    L.i("Setting SSID as EMPTY_STRING")
                    viewModel.setSsid("")

                    if (viewModel.isDisconnectedProgrammatically.value == true) {
                        return
                    }

                    viewModel.setFlightStatus(null)
                    if (viewModel.wifiConnectionStatus.value != WifiConnectionStatus.INACTIVE) {
                        viewModel.setIsWifiAuthRequired(true)
                        (context as ACWifi).setIsAutoLogin(false)
                        viewModel.setWifiConnectionStatus(WifiConnectionStatus.INACTIVE)
                    }
                }

                override fun onCapabilitiesChanged(
                    network: Network,
                    networkCapabilities: NetworkCapabilities
                ) {
                    // Routes the process's later traffic over this Wi-Fi network even when the
                    // system default network is a different one.
                    CommonWifiUtilV2.getConnectivityManager(context).bindProcessToNetwork(network)
                    L.i("Network change detected")
                    // Quotes are stripped, and the platform placeholder "<unknown ssid>" is
                    // replaced by the stored SSID, so a redacted report never overwrites a known
                    // name. Example: stored "TK WiFi", reported "<unknown ssid>", resolves to "TK
                    // WiFi".
                    val resolvedSsid = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val wifiInfo = networkCapabilities.transportInfo as? WifiInfo
                        wifiInfo?.ssid?.removeSurrounding("\"").let {
                            if (it == "<unknown ssid>")
                                viewModel.ssid.value
                            else
                                it
                        }
                    } else {
                        val connectionInfo = wifiManager.getConnectionInfo()
                        connectionInfo.ssid.removeSurrounding("\"").let {
                            if (it == "<unknown ssid>")
                                viewModel.ssid.value
                            else
                                it
                        }
                    }

                    // Logged before setSsid, so "Previous ssid" still shows the old value.
                    L.i(
                        """
                Resolved ssid: $resolvedSsid
                Previous ssid: ${viewModel.ssid.value}
                """.trimIndent()
                    )

                    // The stored SSID is read inside the coroutine, before setSsid replaces it.
                    // Inflight data is polled when no SSID is stored, or when the SSID changes to
                    // one of the two onboard names. Example: stored "" after onLost gives a poll
                    // for any name; stored "TK WiFi" with the same resolved name gives none.
                    coroutineScope.launch {
                        if ((viewModel.ssid.value == null || viewModel.ssid.value == "") || (viewModel.ssid.value != resolvedSsid && listOf(
                                "TK WiFi",
                                "Turk Telekom WiFi Fly"
                            ).contains(resolvedSsid))
                        ) {
                            // All five fetches run. The one-second pause follows only those
                            // fetches after which inflightStatus is still null, so a status that
                            // stays null delays storing the SSID by about five seconds.
                            repeat(5) {
                                L.i("FetchInflightData from connection listener repeats: $it")
                                viewModel.fetchInflightDataV2(
                                    CommonWifiUtilV2.getConnectivityManager(
                                        context
                                    )
                                )
                                if (viewModel.inflightStatus.value == null) {
                                    delay(1000)
                                }
                            }
                        }

                        // Stored before networkHandler, which reads this SSID when given a
                        // non-null network.
                        viewModel.setSsid(resolvedSsid)
                        if (viewModel.isDisconnectedProgrammatically.value == true) {
                            return@launch
                        }

                        networkHandler(network = network)
                    }
                }
            }
            else object : ConnectivityManager.NetworkCallback() {
                /**
                 * Before S there is no location-info flag; these overrides repeat the S branch's
                 * steps.
                 */
                override fun onUnavailable() {
                    CommonWifiUtilV2.getConnectivityManager(context).bindProcessToNetwork(null)
                    L.i("Setting SSID as EMPTY_STRING")
                    viewModel.setSsid("")

                    if (viewModel.isDisconnectedProgrammatically.value == true) {
                        return
                    }

                    viewModel.setFlightStatus(null)
                    if (viewModel.wifiConnectionStatus.value != WifiConnectionStatus.INACTIVE) {
                        viewModel.setIsWifiAuthRequired(true)
                        (context as ACWifi).setIsAutoLogin(false)
                        viewModel.setWifiConnectionStatus(WifiConnectionStatus.INACTIVE)
                    }
                }

                override fun onLost(network: Network) {
                    CommonWifiUtilV2.getConnectivityManager(context).bindProcessToNetwork(null)
                    L.i("Setting SSID as EMPTY_STRING")
                    viewModel.setSsid("")

                    if (viewModel.isDisconnectedProgrammatically.value == true) {
                        return
                    }

                    viewModel.setFlightStatus(null)
                    if (viewModel.wifiConnectionStatus.value != WifiConnectionStatus.INACTIVE) {
                        viewModel.setIsWifiAuthRequired(true)
                        (context as ACWifi).setIsAutoLogin(false)
                        viewModel.setWifiConnectionStatus(WifiConnectionStatus.INACTIVE)
                    }
                }

                override fun onCapabilitiesChanged(
                    network: Network,
                    networkCapabilities: NetworkCapabilities
                ) {
                    CommonWifiUtilV2.getConnectivityManager(context).bindProcessToNetwork(network)

                    L.i("Network change detected")
                    val resolvedSsid = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // Unlike the S branch, a missing WifiInfo falls back to WifiManager's
                        // connection info.
                        val wifiInfo = networkCapabilities.transportInfo as? WifiInfo
                            ?: wifiManager.getConnectionInfo()
                        wifiInfo?.ssid?.removeSurrounding("\"").let {
                            if (it == "<unknown ssid>")
                                viewModel.ssid.value
                            else
                                it
                        }
                    } else {
                        val connectionInfo = wifiManager.getConnectionInfo()
                        connectionInfo.ssid.removeSurrounding("\"").let {
                            if (it == "<unknown ssid>")
                                viewModel.ssid.value
                            else
                                it
                        }
                    }

                    L.i(
                        """
                Resolved ssid: $resolvedSsid
                Previous ssid: ${viewModel.ssid.value}
                """.trimIndent()
                    )

                    coroutineScope.launch {
                        if ((viewModel.ssid.value != null && viewModel.ssid.value != "") &&
                            (viewModel.ssid.value == resolvedSsid || !listOf(
                                "TK WiFi",
                                "Turk Telekom WiFi Fly"
                            ).contains(resolvedSsid))
                        ) {
                            // Known SSID unchanged or not an onboard network: no inflight fetch needed
                        } else {
                            repeat(5) {
                                L.i("FetchInflightData from connection listener repeats: $it")
                                viewModel.fetchInflightDataV2(
                                    CommonWifiUtilV2.getConnectivityManager(
                                        context
                                    )
                                )
                                if (viewModel.inflightStatus.value == null) {
                                    delay(1000)
                                }
                            }
                        }

                        viewModel.setSsid(resolvedSsid)
                        if (viewModel.isDisconnectedProgrammatically.value == true) {
                            return@launch
                        }

                        networkHandler(network = network)
                    }
                }
            }
        }

    /**
     * Status comes from the SSID, the auth flag and the view model's current status, inflight
     * status and JWT. Only the two onboard SSIDs can give an active state. Any other SSID, or an
     * inflight status outside INACTIVE, READY and NOT_READY (including null), falls to the last
     * branch. A previous UNSUCCESSFUL stays except in the no-auth INACTIVE case and READY with a
     * JWT.
     */
    private fun stateResolver(
        ssid: String,
        isAuthRequired: Boolean
    ): WifiConnectionStatus {
        val prevWifiState = viewModel.wifiConnectionStatus.value
        val prevInflightState = viewModel.inflightStatus.value
        val prevJwtToken = viewModel.jwt.value

        val tkWifiSsids = listOf("TK WiFi", "Turk Telekom WiFi Fly")

        // Example: onboard SSID, auth required, inflight INACTIVE and previous ACTIVE_LOGGED_IN
        // give ACTIVE_NOT_LOGGED_IN; with previous UNSUCCESSFUL the result stays UNSUCCESSFUL.
        return if (tkWifiSsids.contains(ssid) && isAuthRequired &&
            prevInflightState == InflightPanasonicStatus.INACTIVE
        ) {
            if (prevWifiState != WifiConnectionStatus.UNSUCCESSFUL) WifiConnectionStatus.ACTIVE_NOT_LOGGED_IN
            else WifiConnectionStatus.UNSUCCESSFUL
        } else if (tkWifiSsids.contains(ssid) &&
            prevInflightState == InflightPanasonicStatus.INACTIVE
        ) {
            // Reached only without required auth, because the first branch already took the
            // auth-required INACTIVE case.
            WifiConnectionStatus.ACTIVE_LOGGED_IN
        } else if (tkWifiSsids.contains(ssid) &&
            prevInflightState == InflightPanasonicStatus.READY
        ) {
            if (prevJwtToken != null) {
                WifiConnectionStatus.AIRPLANE
            } else {
                // Without a JWT the previous status is kept, or ACTIVE_NOT_LOGGED_IN if none was
                // set.
                if (prevWifiState != WifiConnectionStatus.UNSUCCESSFUL) prevWifiState ?: WifiConnectionStatus.ACTIVE_NOT_LOGGED_IN
                else WifiConnectionStatus.UNSUCCESSFUL
            }
        } else if (tkWifiSsids.contains(ssid) &&
            prevInflightState == InflightPanasonicStatus.NOT_READY
        ) {
            if (prevWifiState != WifiConnectionStatus.UNSUCCESSFUL) WifiConnectionStatus.ACTIVE_NOT_LOGGED_IN
            else WifiConnectionStatus.UNSUCCESSFUL
        } else {
            if (prevWifiState != WifiConnectionStatus.UNSUCCESSFUL) WifiConnectionStatus.INACTIVE
            else WifiConnectionStatus.UNSUCCESSFUL
        }
    }

    override suspend fun networkHandler(hideLoading: Boolean, network: Network?) {
        // Stored first, so the view model's auth flag matches the one passed to stateResolver.
        val isAuthRequired = CommonWifiUtilV2.isWifiAuthRequired(context, network)
        viewModel.setIsWifiAuthRequired(isAuthRequired)

        // With a network, the SSID just stored by onCapabilitiesChanged is used. With no network,
        // or no stored SSID, resolveSsid supplies it.
        val safeSsid = network?.let {
            viewModel.ssid.value
        } ?: CommonWifiUtilV2.resolveSsid(context, wifiManager, viewModel)
        // Throws NullPointerException if neither source gives an SSID; otherwise smart-casts
        // safeSsid to String for stateResolver.
        safeSsid!!

        // Read before resolving, so the change check compares against the status on entry.
        val prevState = viewModel.wifiConnectionStatus.value
        val state = stateResolver(
            safeSsid,
            isAuthRequired
        )

        if (hideLoading) {
            // Safe cast: hiding the loader is skipped when context is not an ACWifi.
            val activity = context as? ACWifi
            activity?.onHideLoading()
        }

        // Normally only a changed status is written; hideLoading forces the write even when the
        // status is unchanged.
        if (hideLoading || state != prevState) {
            viewModel.setWifiConnectionStatus(state)
        }
    }
}
