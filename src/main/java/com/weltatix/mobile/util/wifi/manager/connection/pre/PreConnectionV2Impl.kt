/*
 * Creates the Wi-Fi network request and the network callback that run before the device joins one
 * of two hard-coded target SSIDs, and runs a timed loop that waits for the connection to finish.
 * getNetworkConnectionListenerRequest looks through the last scan results and builds a request
 * tied to the first target SSID it finds. getNetworkCallback always returns the one callback built
 * when the object is created. The callback unregisters itself on every event it handles. When
 * network suggestions can be set, it starts reconnectionHandler, which polls the view model and
 * resolveSsid until authorization starts, the device lands on another network, or 45 seconds pass.
 * reconnectionJob and the view model's SSID, status and flag fields are the state shared between
 * the callback and the loop.
 */
package com.weltatix.mobile.util.wifi.manager.connection.pre

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import com.weltatix.mobile.R
import com.weltatix.mobile.ui.wifi.view.ACWifi
import com.weltatix.mobile.ui.wifi.viewmodel.ACWifiViewModel
import com.weltatix.mobile.util.logger.L
import com.weltatix.mobile.util.wifi.manager.connection.post.PostConnectionV2
import com.weltatix.mobile.util.wifi.states.WifiConnectionStatus
import com.weltatix.mobile.util.wifi.util.CommonWifiUtilV2
import com.weltatix.mobile.util.wifi.util.DialogUtil
import com.weltatix.mobile.util.wifi.util.PermissionUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The deprecation warnings being suppressed come from older Wi-Fi APIs such as
 * WifiManager.connectionInfo, which only the pre-S callback uses.
 */
@Suppress("DEPRECATION")
class PreConnectionV2Impl(
    internal val context: Context,
    internal val viewModel: ACWifiViewModel,
    internal val wifiManager: WifiManager,
    internal val postConnection: PostConnectionV2,
    scope: CoroutineScope
) : PreConnectionV2 {

    /**
     * The reconnection loop and the failure-state updates are launched in this injected scope, so
     * they end when the owner cancels it.
     */
    private val coroutineScope = scope

    /**
     * Only one reconnection loop may run at a time. reconnectionHandler checks this job before
     * launching a new loop, and stopReconnectionHandlerJob cancels it and sets it to null.
     */
    private var reconnectionJob: Job? = null

    /**
     * The callback is created once, during construction. Every call therefore gets the same
     * instance, and the callbacks' own unregisterNetworkCallback calls remove exactly the object
     * that was registered.
     */
    private val networkConnectionCallback: ConnectivityManager.NetworkCallback =
        getNetworkConnectionListenerCallback()

    override fun getNetworkCallback(): ConnectivityManager.NetworkCallback {
        return networkConnectionCallback
    }

    /**
     * The result is null in three cases: below API 29 (WifiNetworkSpecifier needs Q), when
     * location permission is missing, or when neither target SSID is in the scan.
     */
    override fun getNetworkConnectionListenerRequest(): NetworkRequest? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (PermissionUtil.checkLocationPermission(context, viewModel)) {
                // This reads the cached results of the last scan and does not start a new scan, so
                // an old scan can miss a network that is now in range.
                val wifiList = wifiManager.scanResults
                // The second SSID is only searched for when the first is absent. If both are in
                // the scan, the first name always wins, whatever the order of the list.
                val tkReteringWifiNetworkSSID: ScanResult? =
                    wifiList.firstOrNull {
                        CommonWifiUtilV2.getSsid(scanResult = it) == "Turk Telekom WiFi Fly"
                    }
                        ?: wifiList.firstOrNull {
                            CommonWifiUtilV2.getSsid(scanResult = it) == "TK WiFi"
                        }
                if (tkReteringWifiNetworkSSID != null) {
                    // The specifier matches on the SSID only. No BSSID or passphrase is set.
                    val specifier =
                        WifiNetworkSpecifier.Builder().setSsid(CommonWifiUtilV2.getSsid(
                            tkReteringWifiNetworkSSID))
                            .build()
                    val networkListenerRequest =
                        NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                            .setNetworkSpecifier(specifier).build()
                    return networkListenerRequest
                } else {
                    // Only this null path shows a dialog. The API-level and permission paths
                    // return null without one.
                    DialogUtil.openInformationDialog(context,
                                                     viewModel,
                                                     R.string.DeactiveUnsuccessfulWifiConnectionDescription)
                    return null
                }
            } else {
                return null
            }
        }
        return null
    }

    /**
     * A second call while the loop is still active only logs and returns, so repeated capability
     * events cannot start parallel loops.
     */
    override fun reconnectionHandler() {
        if (reconnectionJob?.isActive == true) {
            L.i("ReconnectionJob is active.")
            return
        }
        reconnectionJob = coroutineScope.launch(Dispatchers.IO) {
            L.i("Reconnecting to one of the TK Wi-Fis")
            viewModel.setFlightStatus(null)

            // The lambda can end with true (authorization started), false (another network), or
            // Unit (all 45 rounds used). withTimeoutOrNull gives null once 45 seconds pass. Only
            // true skips the failure handling below.
            val connected = withTimeoutOrNull(45000L) {
                // Wait for the assigned SSID to be TK WiFi
                repeat(45) {
                    L.i("Reconnection trial $it")
                    // Fetch the candidate SSID again
                    val currentSsid = viewModel.ssid.value
                    // Both sources are checked each round. The view model SSID can be empty, for
                    // example after the callback clears it, while resolveSsid may still report the
                    // network.
                    val secondarySsid =
                        CommonWifiUtilV2.resolveSsid(context, wifiManager, viewModel)
                    val isTkWifi = listOf("TK WiFi", "Turk Telekom WiFi Fly").any { name ->
                        name == currentSsid || name == secondarySsid
                    }
                    // A known, non-target SSID ends the wait at once. Empty or unknown values mean
                    // the connection is still settling. Example: currentSsid is "" and
                    // secondarySsid is not a target, so the loop waits another second.
                    if (!isTkWifi && currentSsid != "" && currentSsid != WifiManager.UNKNOWN_SSID) {
                        return@withTimeoutOrNull false
                    }
                    // This works in two steps. A round with no inflight data starts the fetch and
                    // waits. A later round, once inflightStatus is non-null, calls authorizeWifi
                    // and returns true. If the data is already present, the first matching round
                    // authorizes immediately.
                    if (isTkWifi && viewModel.inflightStatus.value == null) {
                        viewModel.fetchInflightDataV2(CommonWifiUtilV2.getConnectivityManager(context))
                    } else if (isTkWifi) {
                        postConnection.authorizeWifi()
                        return@withTimeoutOrNull true
                    }
                    delay(1000L)
                }
            }

            L.e("Wifi could not connected to TK WiFi in 45 secs")
            // On every outcome except true, the state is marked UNSUCCESSFUL and the Wi-Fi
            // settings dialog opens.
            if (connected != true) {
                CommonWifiUtilV2.setState(context = context,
                                          viewModel = viewModel,
                                          isConnected = false,
                                          isCurrentPage = true,
                                          isLoading = false,
                                          wifiConnectionStatus = WifiConnectionStatus.UNSUCCESSFUL)
                DialogUtil.openSettings(context = context,
                                        viewModel = viewModel,
                                        type = DialogUtil.OpenSettings.WifiSettings)
            }
        }
    }

    /**
     * Cancellation is cooperative. The loop stops at its next suspension point, such as the
     * one-second delay. Setting the job to null lets the next reconnectionHandler call launch a
     * new loop. With no job, this method only logs.
     */
    override fun stopReconnectionHandlerJob() {
        L.i("Stopping reconnection handler")

        try {
            reconnectionJob?.cancel()
            reconnectionJob = null
        } catch (e: Throwable) {
            L.i("Stopping reconnection handler cancellation exception : ${e.message}")
        }
    }

    /**
     * On API 31 and above, FLAG_INCLUDE_LOCATION_INFO is needed for WifiInfo in transportInfo to
     * carry the real SSID. Before S, the SSID is read from WifiManager.connectionInfo instead.
     */
    private fun getNetworkConnectionListenerCallback(): ConnectivityManager.NetworkCallback {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return object : ConnectivityManager.NetworkCallback(ConnectivityManager.NetworkCallback.FLAG_INCLUDE_LOCATION_INFO) {
                /**
                 * Clears the SSID, removes any process binding and stops listening before asking
                 * postConnection to authorize.
                 */
                override fun onLost(network: Network) {
                    L.i("Setting SSID as EMPTY_STRING")
                    viewModel.setSsid("")
                    CommonWifiUtilV2.getConnectivityManager(context).apply {
                        bindProcessToNetwork(null)
                        unregisterNetworkCallback(networkConnectionCallback)
                    }
                    postConnection.authorizeWifi()
                    L.e("lost wifi connection")
                }

                /**
                 * The context must be an ACWifi instance, or the cast below throws. Auto-login is
                 * turned off and Wi-Fi auth is marked as required.
                 */
                override fun onUnavailable() {
                    L.i("Setting SSID as EMPTY_STRING")
                    viewModel.setSsid("")
                    CommonWifiUtilV2.getConnectivityManager(context).apply {
                        bindProcessToNetwork(null)
                        unregisterNetworkCallback(networkConnectionCallback)
                    }
                    viewModel.setAutoLoginTrial(false)
                    viewModel.setIsWifiAuthRequired(true)
                    (context as ACWifi).apply {
                        setIsAutoLogin(false)
                        onHideLoading()
                    }
                    // Writes the current status back unchanged. Nothing is written when it is
                    // null.
                    viewModel.wifiConnectionStatus.value?.let {
                        viewModel.setWifiConnectionStatus(it)
                    }

                    L.e("user closed wifi connection")
                }

                override fun onCapabilitiesChanged(
                    network: Network,
                    networkCapabilities: NetworkCapabilities
                ) {
                    // This flag is set back to false only in the branch where setting suggestions
                    // fails. The reconnection path leaves it true.
                    viewModel.setIsDisconnectedProgrammatically(true)

                    // The SSID comes quoted, so the quotes are stripped. Example: "\"Net\""
                    // becomes Net. An unknown SSID keeps the stored value. When transportInfo is
                    // not a WifiInfo, the plain let still runs, and null is stored.
                    val ssid =
                        ((networkCapabilities.transportInfo as? WifiInfo)?.ssid)?.removeSurrounding("\"")
                            .let {
                                if (it.equals(WifiManager.UNKNOWN_SSID)) {
                                    viewModel.ssid.value
                                } else {
                                    it
                                }
                            }

                    viewModel.setSsid(ssid)
                    // The order here leaves the process unbound and the stored SSID empty. Since
                    // the callback is unregistered, it gets no further events until it is
                    // registered again.
                    CommonWifiUtilV2.getConnectivityManager(context).apply {
                        bindProcessToNetwork(network)
                        L.i("Setting SSID as EMPTY_STRING")
                        viewModel.setSsid("")
                        bindProcessToNetwork(null)
                        unregisterNetworkCallback(networkConnectionCallback)
                    }
                    // Success hands over to the polling loop. On failure, setState is launched
                    // asynchronously, so the settings dialog opens without waiting for it.
                    if (CommonWifiUtilV2.setSuggestedNetworks(
                            context, wifiManager,
                            viewModel
                        )
                    ) {
                        L.i("wifi connection trials has begun")
                        reconnectionHandler()
                    } else {
                        viewModel.setIsDisconnectedProgrammatically(false)
                        coroutineScope.launch {
                            CommonWifiUtilV2.setState(context = context,
                                                      viewModel = viewModel,
                                                      isConnected = false,
                                                      isCurrentPage = true,
                                                      isLoading = false,
                                                      wifiConnectionStatus = WifiConnectionStatus.UNSUCCESSFUL)
                        }
                        DialogUtil.openSettings(context = context, viewModel, type = DialogUtil.OpenSettings.WifiSettings )
                    }
                }
            }
        } else {
            // Same flow as the API 31+ callback, except that onCapabilitiesChanged reads the SSID
            // from WifiManager.
            return object : ConnectivityManager.NetworkCallback() {
                override fun onLost(network: Network) {
                    L.i("Setting SSID as EMPTY_STRING")
                    viewModel.setSsid("")
                    CommonWifiUtilV2.getConnectivityManager(context).apply {
                        bindProcessToNetwork(null)
                        unregisterNetworkCallback(networkConnectionCallback)
                    }
                    postConnection.authorizeWifi()
                    L.e("lost wifi connection")
                }

                override fun onUnavailable() {
                    L.i("Setting SSID as EMPTY_STRING")
                    viewModel.setSsid("")
                    CommonWifiUtilV2.getConnectivityManager(context).apply {
                        bindProcessToNetwork(null)
                        unregisterNetworkCallback(networkConnectionCallback)
                    }
                    viewModel.setAutoLoginTrial(false)
                    viewModel.setIsWifiAuthRequired(true)
                    (context as ACWifi).apply {
                        setIsAutoLogin(false)
                        onHideLoading()
                    }
                    viewModel.wifiConnectionStatus.value?.let {
                        viewModel.setWifiConnectionStatus(it)
                    }

                    L.e("user closed wifi connection")
                }

                override fun onCapabilitiesChanged(
                    network: Network,
                    networkCapabilities: NetworkCapabilities
                ) {
                    viewModel.setIsDisconnectedProgrammatically(true)
                    viewModel.setSsid(wifiManager.connectionInfo.ssid.removeSurrounding("\"")
                                          .let {
                                              if (it.equals(WifiManager.UNKNOWN_SSID)) {
                                                  viewModel.ssid.value
                                              } else {
                                                  it
                                              }
                                          })
                    CommonWifiUtilV2.getConnectivityManager(context).apply {
                        bindProcessToNetwork(network)
                        L.i("Setting SSID as EMPTY_STRING")
                        viewModel.setSsid("")
                        bindProcessToNetwork(null)
                        unregisterNetworkCallback(networkConnectionCallback)
                    }
                    if (CommonWifiUtilV2.setSuggestedNetworks(
                            context, wifiManager,
                            viewModel
                        )
                    ) {
                        L.i("wifi connection trials has begun")
                        reconnectionHandler()
                    } else {
                        viewModel.setIsDisconnectedProgrammatically(false)
                        coroutineScope.launch {
                            CommonWifiUtilV2.setState(context = context,
                                                      viewModel = viewModel,
                                                      isConnected = false,
                                                      isCurrentPage = true,
                                                      isLoading = false,
                                                      wifiConnectionStatus = WifiConnectionStatus.UNSUCCESSFUL)
                        }
                        DialogUtil.openSettings(context = context, viewModel, type = DialogUtil.OpenSettings.WifiSettings )
                    }
                }
            }
        }
    }

}
