/*
 * Decides the Wi-Fi state of the app: it looks up the current network's SSID, checks whether the
 * Wi-Fi network still needs sign-in, and writes the results into the shared ACWifiViewModel that
 * the Wi-Fi screen reads. resolveSsid stores the SSID in the view model, and setState later reads
 * it back to pick a connection status. So an SSID must be resolved before setState can report a
 * logged-in state. Several methods block the calling thread: the auth check does so until it
 * finishes, and SSID lookup can take up to about five seconds. setSuggestedNetworks registers the
 * two known SSIDs with the system and opens a settings dialog if that fails.
 */
package com.weltatix.mobile.util.wifi.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSuggestion
import android.os.Build
import com.weltatix.mobile.ui.wifi.view.ACWifi
import com.weltatix.mobile.ui.wifi.viewmodel.ACWifiViewModel
import com.weltatix.mobile.util.NetworkUtils
import com.weltatix.mobile.util.logger.L
import com.weltatix.mobile.util.wifi.states.WifiConnectionStatus
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

object CommonWifiUtil {

    /**
     * True when either the manufacturer or the brand string contains the word, ignoring case.
     */
    val isHuawei: Boolean
        get() = Build.MANUFACTURER.lowercase().contains("huawei") ||
                Build.BRAND.lowercase().contains("huawei")

    fun getConnectivityManager(context: Context): ConnectivityManager {
        return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * Returns IP address for a Network.
     * @param network = Custom Network object. If null, App/OS default will be used.
     */
    fun getIpAddress(context: Context, network: Network? = null): String? {

        val cm = getConnectivityManager(context)
        // Fallback order is the given network, then the network bound to the process, then the
        // system default network; if all are null the result is null.
        val net = network ?: cm.boundNetworkForProcess ?: cm.activeNetwork

        // If you need something more stateless, you need to create custom Network object with a given NetworkId.
        val linkProperties = net?.let { cm.getLinkProperties(it) }

        // Link-local addresses are skipped, so an interface with only an IPv6 fe80:: address and a
        // routable IPv4 address returns the IPv4 one; null if no address qualifies or link
        // properties are unavailable.
        return linkProperties?.linkAddresses
            ?.firstOrNull { !it.address.isLinkLocalAddress }?.address?.hostAddress

    }

    /**
     * Asks NetworkUtils whether the first Wi-Fi network found still needs authentication.
     * Candidates are tried in order: the given network, then the process-bound network, then the
     * active network. A candidate counts only if its capabilities report Wi-Fi transport.
     */
    fun isWifiAuthRequired(context: Context, network: Network? = null): Boolean {
        // Stays true when no candidate is a Wi-Fi network, so "no Wi-Fi" reads as "auth required".
        var result = true
        val cm = getConnectivityManager(context)
        val thread = object : Thread() {

            override fun run() {

                var tempResult: Boolean? = null
                var useDefault = true

                if (network != null) {
                    tempResult =
                        cm.getNetworkCapabilities(network)?.let { capabilities ->
                            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                                L.i("Wifi")
                                NetworkUtils.isWifiAuthRequired(network)
                            } else {
                                null
                            }
                        }

                    // A non-Wi-Fi or unknown network gives null here, so the default chain below
                    // still runs; for example, passing a cellular network falls through to the
                    // bound or active network.
                    if (tempResult != null) {
                        useDefault = false
                        result = tempResult
                    }
                }

                if (useDefault) {
                    tempResult = cm.boundNetworkForProcess?.let {
                        cm.getNetworkCapabilities(it)?.let { capabilities ->
                            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                                L.i("Wifi")
                                NetworkUtils.isWifiAuthRequired(it)
                            } else {
                                null
                            }
                        }
                    }

                    // The active network is consulted only when the bound network is absent or not
                    // Wi-Fi.
                    if (tempResult == null) {
                        cm.activeNetwork?.let {
                            cm.getNetworkCapabilities(it)?.let { capabilities ->
                                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                                    L.i("Wifi")
                                    tempResult = NetworkUtils.isWifiAuthRequired(it)
                                }
                            }
                        }
                    }


                    if (tempResult != null) {
                        result = tempResult
                    }
                }
            }
        }
        thread.start()
        // join makes the call synchronous: the caller blocks until the worker thread has written
        // result, so the returned value is the one computed on that thread.
        thread.join()
        return result
    }

    /**
     * Applies optional flags to the view model, recomputes auth state and picks a connection
     * status. Null arguments leave their field untouched, except the page flags whose reset switch
     * is true. Those page flags are written even when null, which clears them.
     */
    fun setState(
        context: Context,
        viewModel: ACWifiViewModel,
        isRequestSent: Boolean? = null,
        autoLoginTrial: Boolean? = null,
        isWifiAuthRequired: Boolean? = null,
        isDisconnectedProgrammatically: Boolean? = null,
        openLoginPage: Boolean? = null,
        shouldResetOpenLoginPage: Boolean = true,
        openBarcodePage: Boolean? = null,
        shouldResetOpenBarcodePage: Boolean = true,
        openFlightPage: Boolean? = null,
        shouldResetOpenFlightPage: Boolean = true,
        endCycle: Boolean? = null,
        shouldResetJwt: Boolean = false,
        status: WifiConnectionStatus? = null
    ) {
        isRequestSent?.let {
            viewModel.setIsRequestSent(it)
        }

        autoLoginTrial?.let {
            viewModel.setAutoLoginTrial(it)
        }

        // This value is replaced a few lines below by the freshly computed auth state.
        isWifiAuthRequired?.let {
            viewModel.setIsWifiAuthRequired(it)
        }

        isDisconnectedProgrammatically?.let {
            viewModel.setIsDisconnectedProgrammatically(it)
        }

        endCycle?.let {
            viewModel.setEndCycle(it)
        }

        // Reads the SSID that resolveSsid last stored; a stale or unknown SSID leads to the
        // UNSUCCESSFUL branch.
        val ssid = viewModel.ssid.value
        val wifiList = listOf("TK WiFi", "Turk Telekom WiFi Fly")

        val isAuthRequired = isWifiAuthRequired(context)
        viewModel.setIsWifiAuthRequired(isAuthRequired)
        viewModel.setIsDisconnectedProgrammatically(false)

        // An explicit status wins. Otherwise the state is ACTIVE_LOGGED_IN only when the SSID is
        // one of the two listed names and no auth is required, and UNSUCCESSFUL in all other
        // cases. Every branch casts context to ACWifi, so callers must pass that activity.
        if (status != null) {
            L.i("Setting status $status")
            (context as ACWifi).setIsAutoLogin(false)
            viewModel.setWifiConnectionStatus(status)
        } else {
            if (ssid in wifiList && !isAuthRequired) {
                (context as ACWifi).setIsAutoLogin(false)
                viewModel.setWifiConnectionStatus(WifiConnectionStatus.ACTIVE_LOGGED_IN)
            } else {
                (context as ACWifi).setIsAutoLogin(false)
                viewModel.setWifiConnectionStatus(WifiConnectionStatus.UNSUCCESSFUL)
            }
        }

        if (shouldResetOpenLoginPage) {
            viewModel.setOpenLoginPage(openLoginPage)
        }
        if (shouldResetOpenBarcodePage) {
            viewModel.setOpenBarcodePage(openBarcodePage)
        }
        if (shouldResetOpenFlightPage) {
            viewModel.setOpenFlightPage(openFlightPage)
        }

        // The captive-portal flag is cleared on every call; the JWT is cleared only on request.
        viewModel.setOpenCaptivePortal(null)
        if (shouldResetJwt) {
            viewModel.setJwt(null)
        }
    }

    /**
     * On API 33+ the SSID comes from wifiSsid with surrounding quotes stripped; older versions
     * return the raw SSID field, which may still be quoted.
     */
    fun ScanResult.getSsid(): String {
        val ssidStr = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            "$wifiSsid".removeSurrounding("\"")
        } else {
            SSID
        }
        return ssidStr
    }

    /**
     * Returns the current Wi-Fi SSID and stores it in the view model, using "<unknown ssid>" when
     * it cannot be found. It blocks for up to about five seconds.
     */
    fun resolveSsid(
        context: Context,
        wifiManager: WifiManager,
        viewModel: ACWifiViewModel
    ): String {

        val cm = getConnectivityManager(context)

        // With neither a bound nor an active network, the lookup is skipped and the unknown marker
        // is returned at once.
        if (cm.boundNetworkForProcess != null || cm.activeNetwork != null) {

            val ssidRef = AtomicReference<String?>(null)

            val networkRequest = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build()

            var callback: NetworkCallback? = null
            val callbackDone = AtomicBoolean(false)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Without FLAG_INCLUDE_LOCATION_INFO, API 31+ redacts the SSID in transportInfo.
                // The callback is unregistered after its first capability report, or after the wait below.
                callback = object : NetworkCallback(NetworkCallback.FLAG_INCLUDE_LOCATION_INFO) {
                    override fun onCapabilitiesChanged(
                        network: Network,
                        networkCapabilities: NetworkCapabilities
                    ) {
                        // When transportInfo is not a WifiInfo or carries no SSID, the older
                        // connectionInfo SSID is used instead.
                        val wifiInfo = networkCapabilities.transportInfo as? WifiInfo
                        ssidRef.set(wifiInfo?.ssid?.removeSurrounding("\"") ?:
                                wifiManager.connectionInfo.ssid.removeSurrounding("\""))
                        // The flag makes sure the callback is unregistered only once, whether here
                        // or after the wait below.
                        if (callbackDone.compareAndSet(false, true)) {
                            cm.unregisterNetworkCallback(this)
                        }
                    }
                }
            } else {
                // Below API 31 the SSID is read directly, so the wait loop ends on its first pass
                // unless the system reports the unknown marker.
                ssidRef.set(wifiManager.connectionInfo.ssid.removeSurrounding("\""))
            }

            if (callback != null) {
                cm.registerNetworkCallback(networkRequest, callback)
            }

            // Waits up to ten times 500 ms for the callback to deliver a known SSID
            val thread = object : Thread() {
                override fun run() {
                    for (i in 1..10) {
                        // If the SSID stays null or unknown, all ten passes sleep, so about 5000
                        // ms pass before returning the unknown marker.
                        if (ssidRef.get() == null || ssidRef.get() == "<unknown ssid>") {
                            Thread.sleep(500)
                        } else {
                            break
                        }
                    }
                }
            }
            thread.start()
            thread.join()

            // Unregisters the callback if it never fired, so it does not stay registered after the
            // method returns.
            if (callback != null && callbackDone.compareAndSet(false, true)) {
                cm.unregisterNetworkCallback(callback)
            }

            viewModel.setSsid(ssidRef.get() ?: "<unknown ssid>")

            return ssidRef.get() ?: "<unknown ssid>"

        } else {

            viewModel.setSsid("<unknown ssid>")

            return "<unknown ssid>"
        }
    }

    /**
     * True only when the resolved SSID equals the SSID of one of this app's current network
     * suggestions. Below API 30 the suggestion list cannot be read, so the result is always false.
     * The call also carries the blocking and view-model side effects of resolveSsid.
     */
    fun isSuggested(
        context: Context,
        wifiManager: WifiManager,
        viewModel: ACWifiViewModel
    ): Boolean {
        val ssid = resolveSsid(context, wifiManager, viewModel)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            for (s in wifiManager.networkSuggestions) {
                if (s.ssid == ssid) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Replaces the app's Wi-Fi suggestions with the two known SSIDs. It returns true only when the
     * system accepts them, and always returns false below API 29.
     */
    fun setSuggestedNetworks(
        context: Context,
        wifiManager: WifiManager,
        viewModel: ACWifiViewModel
    ): Boolean {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            // The two highest priorities rank the first SSID just above the second.
            val suggestion1 = WifiNetworkSuggestion.Builder()
                .setPriority(Integer.MAX_VALUE)
                .setSsid("Turk Telekom WiFi Fly")
                .build()

            val suggestion2 = WifiNetworkSuggestion.Builder()
                .setPriority(Integer.MAX_VALUE - 1)
                .setSsid("TK WiFi")
                .build()

            // On API 30+ every existing suggestion is removed. On 29, where the list cannot be
            // read, only suggestions equal to these two are removed, so adding them again does not
            // hit a duplicate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                wifiManager.removeNetworkSuggestions(wifiManager.networkSuggestions)
            } else {
                wifiManager.removeNetworkSuggestions(listOf(suggestion1, suggestion2))
            }

            val addNetworkSuggestionStatus =
                wifiManager.addNetworkSuggestions(listOf(suggestion1, suggestion2))

            L.i("Suggested: ${addNetworkSuggestionStatus == WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS}")

            // On rejection the user is sent to the Wi-Fi settings dialog, and false tells the
            // caller that the suggestions are not in place.
            if (addNetworkSuggestionStatus != WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS) {
                DialogUtil.openSettings(
                    context,
                    viewModel,
                    DialogUtil.OpenSettings.ChangeWifiSettings
                )
                return false
            }
            return true
        }
        return false
    }
}
