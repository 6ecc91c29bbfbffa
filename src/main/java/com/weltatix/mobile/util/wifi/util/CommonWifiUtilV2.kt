/*
 * Helpers for the Wi-Fi screen. They pick a network to query (the given one, then the
 * process-bound one, then the active one), read its address and ask whether it still needs a web
 * login. They also resolve the SSID and register network suggestions. Both setState overloads end
 * in the first one, which writes view-model fields under a mutex and, on every call, recomputes
 * the auth flag and the connection status. resolveSsid runs on the IO dispatcher and polls for up
 * to five seconds; isSuggested calls it, so it also updates the model's SSID.
 */
package com.weltatix.mobile.util.wifi.util

import android.content.Context
import android.net.ConnectivityManager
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
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

object CommonWifiUtilV2 {

    /**
     * The manufacturer or brand is matched as a lowercase substring, and the check runs again on
     * each read.
     */
    val isHuawei: Boolean
        get() = Build.MANUFACTURER.lowercase().contains("huawei") || Build.BRAND.lowercase().contains("huawei")

    /**
     * Guards the first setState. kotlinx Mutex is not reentrant, so code run inside the lock must
     * not call setState again or it will suspend forever.
     */
    private val stateMutex = Mutex()

    fun getConnectivityManager(context: Context) =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    fun getIpAddress(context: Context, network: Network? = null): String? {
        val connectivityManager = getConnectivityManager(context)

        // If no network is passed, the process-bound network is tried first and the active one
        // after it. If there is no network, or it has no link properties, the method returns null.
        val targetNetwork = network
            ?: connectivityManager.boundNetworkForProcess
            ?: connectivityManager.activeNetwork

        val networkCapabilities = connectivityManager.getLinkProperties(targetNetwork ?: return null) ?: return null

        return networkCapabilities.linkAddresses?.firstOrNull { !it.address.isLinkLocalAddress }?.address?.hostAddress
    }

    suspend fun isWifiAuthRequired(context: Context, network: Network? = null): Boolean {
        val connectivityManager = getConnectivityManager(context)

        // Each candidate is used only if it has Wi-Fi transport. A non-Wi-Fi candidate yields
        // null, and the elvis falls through to the next one. For example, a cellular network
        // passed in is skipped, and the active Wi-Fi network's result is used.
        val targetNetwork = network?.let {
            if (connectivityManager.getNetworkCapabilities(network)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true) {
                L.i("Wifi")
                NetworkUtils.isWifiAuthRequiredV2(network)
            } else null
        } ?: connectivityManager.boundNetworkForProcess?.let {
            if (connectivityManager.getNetworkCapabilities(it)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true) {
                L.i("Wifi")
                NetworkUtils.isWifiAuthRequiredV2(it)
            } else null
        } ?: connectivityManager.activeNetwork?.let {
            if (connectivityManager.getNetworkCapabilities(it)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true) {
                L.i("Wifi")
                NetworkUtils.isWifiAuthRequiredV2(it)
            } else null
        }

        // If no candidate is a Wi-Fi network, login is assumed to be required.
        return targetNetwork ?: true
    }

    suspend fun setState(
        context: Context,
        model: ACWifiViewModel,
        isRequestSent: Boolean? = null,
        autoLoginTrial: Boolean? = null,
        isWifiAuthRequired: Boolean? = null,
        isDisconnectedProgrammatically: Boolean? = null,
        openLoginPage: Boolean? = null,
        setOpenLoginPage: Boolean = true,
        openBarcodePage: Boolean? = null,
        setOpenBarcodePage: Boolean = true,
        openFlightPage: Boolean? = null,
        setOpenFlightPage: Boolean = true,
        endCycle: Boolean? = null,
        clearJwt: Boolean = false,
        status: WifiConnectionStatus? = null
    ) {
        stateMutex.withLock {
            with(model) {
                // A null argument leaves that field unchanged.
                isRequestSent?.let { setIsRequestSent(it) }
                autoLoginTrial?.let { setAutoLoginTrial(it) }
                isWifiAuthRequired?.let { setIsWifiAuthRequired(it) }
                isDisconnectedProgrammatically?.let { setIsDisconnectedProgrammatically(it) }
                endCycle?.let { setEndCycle(it) }

                // This reads the SSID already stored in the model and does not resolve it again,
                // so call resolveSsid first when a fresh value matters.
                val ssid = ssid.value
                val flyNetworks = listOf("Example Cabin Net", "Example Sky Net")
                // No explicit network is passed, so the bound or active network decides. The
                // result overwrites any value just set from the isWifiAuthRequired argument.
                val requireAuth = CommonWifiUtilV2.isWifiAuthRequired(context)

                setIsWifiAuthRequired(requireAuth)
                // The flag always ends as false, whatever the argument set just before.
                setIsDisconnectedProgrammatically(false)

                // An explicit status wins. Otherwise one of the two listed SSIDs without a pending
                // login gives ACTIVE_LOGGED_IN, and anything else gives UNSUCCESSFUL. For example,
                // with status null and ssid "Example Sky Net", no login gives ACTIVE_LOGGED_IN,
                // while a required login gives UNSUCCESSFUL.
                when {
                    status != null -> {
                        // Every branch casts context to ACWifi, so a context of another type
                        // throws ClassCastException.
                        L.i("Setting status $status")
                        (context as ACWifi).setIsAutoLogin(false)
                        setWifiConnectionStatus(status)
                    }

                    ssid in flyNetworks && !requireAuth -> {
                        (context as ACWifi).setIsAutoLogin(false)
                        setWifiConnectionStatus(WifiConnectionStatus.ACTIVE_LOGGED_IN)
                    }

                    else -> {
                        (context as ACWifi).setIsAutoLogin(false)
                        setWifiConnectionStatus(WifiConnectionStatus.UNSUCCESSFUL)
                    }
                }

                // When the set flag is true, the page value is written even if it is null, which
                // clears it. Pass false to keep the current value.
                if (setOpenLoginPage) setOpenLoginPage(openLoginPage)
                if (setOpenBarcodePage) setOpenBarcodePage(openBarcodePage)
                if (setOpenFlightPage) setOpenFlightPage(openFlightPage)

                // The captive-portal value is cleared on every call, but the JWT only when
                // clearJwt is true.
                setOpenCaptivePortal(null)
                if (clearJwt) setJwt(null)
            }
        }
    }

    /**
     * The state update the connection steps make: the status (wifiSettingStatus or
     * wifiConnectionStatus), the pages to open and the end of the connecting trial (isConnecting
     * false, the auto-login trial is over) go through the setState above. The Wi-Fi screen keeps
     * no loading, retry, network or page-visibility state of its own (ACWifi shows the page that
     * belongs to the status), so those flags are not stored.
     */
    suspend fun setState(
        context: Context,
        viewModel: ACWifiViewModel,
        isLoading: Boolean? = null,
        isConnecting: Boolean? = null,
        isConnected: Boolean? = null,
        isCurrentPage: Boolean? = null,
        hasNetwork: Boolean? = null,
        wasOnTheInformationPage: Boolean? = null,
        wrongWifi: Boolean? = null,
        isWifiDisabled: Boolean? = null,
        isRetryVisible: Boolean? = null,
        openSettings: Boolean? = null,
        openLoginPage: Boolean? = null,
        isLoginPageVisible: Boolean? = null,
        openBarcodePage: Boolean? = null,
        isBarcodePageVisible: Boolean? = null,
        openFlightPage: Boolean? = null,
        isFlightPageVisible: Boolean? = null,
        wifiSettingStatus: WifiConnectionStatus? = null,
        wifiConnectionStatus: WifiConnectionStatus? = null
    ) {
        // Only isConnecting, the three page flags and the status are forwarded. When both statuses
        // are given, wifiSettingStatus takes precedence over wifiConnectionStatus.
        setState(
            context = context,
            model = viewModel,
            autoLoginTrial = isConnecting,
            openLoginPage = openLoginPage,
            openBarcodePage = openBarcodePage,
            openFlightPage = openFlightPage,
            status = wifiSettingStatus ?: wifiConnectionStatus
        )
    }

    /**
     * From Tiramisu on, the WifiSsid text has its surrounding quotes stripped. Older versions
     * return SSID as the platform gives it.
     */
    fun getSsid(scanResult: ScanResult): String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        scanResult.wifiSsid.toString().removeSurrounding("\"")
    } else {
        scanResult.SSID
    }

    suspend fun resolveSsid(context: Context, manager: WifiManager, model: ACWifiViewModel): String {
        return withContext(Dispatchers.IO) {
            val connectivityManager = getConnectivityManager(context)
            val wifiNetwork = connectivityManager.boundNetworkForProcess ?: connectivityManager.activeNetwork
            // With no network at all, the placeholder is stored and returned without waiting.
            if (wifiNetwork == null) {
                model.setSsid("<unknown ssid>")
                return@withContext "<unknown ssid>"
            }

            // The network callback writes on a framework thread while this coroutine polls, so the
            // value is kept atomically.
            val ssid = AtomicReference<String?>(null)
            var wifiCallback: ConnectivityManager.NetworkCallback? = null
            val wifiRequest = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build()

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // On S and later, location info must be requested or the WifiInfo in transportInfo
                // carries a redacted SSID. The callback unregisters itself after its first update,
                // or is unregistered after the wait below if no update comes.
                val callback = object : ConnectivityManager.NetworkCallback(ConnectivityManager.NetworkCallback.FLAG_INCLUDE_LOCATION_INFO) {
                    override fun onCapabilitiesChanged(
                        network: Network,
                        networkCapabilities: NetworkCapabilities
                    ) {
                        // If the capabilities carry no WifiInfo, the SSID from connectionInfo is
                        // used instead.
                        ssid.set((networkCapabilities.transportInfo as? WifiInfo)?.ssid?.removeSurrounding("\"")
                            ?: manager.connectionInfo.ssid.removeSurrounding("\""))

                        // The first update is enough, so the callback removes itself. runCatching
                        // absorbs the error if it is already unregistered.
                        runCatching { connectivityManager.unregisterNetworkCallback(this) }
                    }
                }
                connectivityManager.registerNetworkCallback(wifiRequest, callback)
                wifiCallback = callback
            } else {
                // Before S the value is set once here. If it is the placeholder, the loop below
                // waits out the full five seconds.
                ssid.set(manager.connectionInfo.ssid.removeSurrounding("\""))
            }

            // Wait up to 10 rounds of 500 ms for the SSID to become known
            repeat(10) {
                // return@repeat ends only the current round. Later rounds find the SSID known and
                // skip the delay, so waiting stops, with at most 10 × 500 ms = 5 s spent.
                if (ssid.get() == null || ssid.get() == "<unknown ssid>") {
                    delay(500)
                } else {
                    return@repeat
                }
            }

            // This removes the callback if no update arrived during the wait. If the callback has
            // already removed itself, the error is absorbed.
            wifiCallback?.let { runCatching { connectivityManager.unregisterNetworkCallback(it) } }

            // A null at this point means no update came, so the placeholder is stored.
            val finalSsid = ssid.get() ?: "<unknown ssid>"
            model.setSsid(finalSsid)
            finalSsid
        }
    }

    suspend fun isSuggested(context: Context, manager: WifiManager, model: ACWifiViewModel): Boolean {
        val ssid = resolveSsid(context, manager, model)
        // The resolved SSID has its quotes removed and is compared with this app's suggestions.
        // Below R the result is always false.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val suggestions = manager.networkSuggestions
            suggestions.any { it.ssid == ssid }
        } else {
            false
        }
    }

    fun setSuggestedNetworks(context: Context, wifiManager: WifiManager, viewModel: ACWifiViewModel): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Int.MAX_VALUE and Int.MAX_VALUE - 1 give "Example Sky Net" priority over "Example
            // Cabin Net".
            val primaryBuilder = WifiNetworkSuggestion.Builder().apply {
                setPriority(Int.MAX_VALUE)
                setSsid("Example Sky Net")
            }
            val secondaryBuilder = WifiNetworkSuggestion.Builder().apply {
                setPriority(Int.MAX_VALUE - 1)
                setSsid("Example Cabin Net")
            }

            val suggestionNetworks = arrayListOf(
                primaryBuilder.build(),
                secondaryBuilder.build()
            )

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // From R on, every suggestion this app currently holds is removed. Below R, only
                // entries equal to the two about to be added are removed.
                wifiManager.removeNetworkSuggestions(wifiManager.networkSuggestions)
            } else {
                wifiManager.removeNetworkSuggestions(suggestionNetworks)
            }

            val result = wifiManager.addNetworkSuggestions(suggestionNetworks)
            // The log compares the result to 0, while the return value uses the success constant.
            L.i("Suggested: ${result == 0}")
            // On failure a dialog opens the Wi-Fi settings and false is returned. Below Q nothing
            // is registered and the result is false.
            return if (result == WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS) {
                true
            } else {
                DialogUtil.openSettings(context, viewModel, DialogUtil.OpenSettings.ChangeWifiSettings)
                false
            }
        } else {
            return false
        }
    }

}
