/*
 * Drives Wi-Fi auto-login by delegating to a pre-connection helper (network request,
 * reconnection), a post-connection helper (authorization) and a connection-state listener, with
 * shared flags kept in ACWifiViewModel. setupConnectivityManager registers the listener's callback
 * and then calls handleNetwork, which runs the listener's handler on an IO coroutine. When Wi-Fi
 * is on, autoLogin authorizes at once if the current SSID is one of two known names, and otherwise
 * requests or suggests that network first. closeListener removes the callbacks and cancelAllJobs
 * stops the coroutines; these are separate calls, so a full teardown needs both.
 */
package com.weltatix.mobile.util.wifi.manager

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.net.wifi.WifiManager

import com.weltatix.mobile.ui.wifi.view.ACWifi
import com.weltatix.mobile.ui.wifi.viewmodel.ACWifiViewModel
import com.weltatix.mobile.util.logger.L
import com.weltatix.mobile.util.wifi.manager.connection.listener.ConnectionStateListenerV2
import com.weltatix.mobile.util.wifi.manager.connection.post.PostConnectionV2
import com.weltatix.mobile.util.wifi.manager.connection.pre.PreConnectionV2
import com.weltatix.mobile.util.wifi.states.WifiConnectionStatus
import com.weltatix.mobile.util.wifi.util.CommonWifiUtilV2
import com.weltatix.mobile.util.wifi.util.DialogUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class THYWifiManagerV2Impl(
    private val context: Context,
    private val wifiManager: WifiManager,
    private val viewModel: ACWifiViewModel,
    private val preConnection: PreConnectionV2,
    private val postConnection: PostConnectionV2,
    private val connectionStateListener: ConnectionStateListenerV2,
    scope: CoroutineScope
) : THYWifiManagerV2 {

    private val coroutineScope = scope
    /**
     * These callbacks are read once at construction, so unregistering later removes the same
     * objects that were registered or requested.
     */
    private val _networkRequest = connectionStateListener.networkListenerRequest
    private val _networkCallback = connectionStateListener.networkListenerCallback
    private val _networkConnectionCallback = preConnection.getNetworkCallback()
    /**
     * Rebuilt on each connectWifi call; a null value aborts that auto-login attempt.
     */
    private var _networkConnectionRequest: NetworkRequest? = null
    /**
     * Kept so that handleNetwork can skip launching a second handler while one is still running.
     */
    private var handleNetworkJob: Job? = null

    private suspend fun connectToTkWifi() {
        // Setting the trial flag to true blocks repeat attempts until it is cleared, which
        // connectWifi does when no request is available; a programmatic disconnect also blocks the
        // attempt.
        if (viewModel.isAutoLoginTrial.value != true && viewModel.isDisconnectedProgrammatically.value != true) {
            viewModel.setAutoLoginTrial(true)
            // Passes the current status back to setWifiConnectionStatus; this is skipped while the
            // status is null.
            viewModel.wifiConnectionStatus.value?.let { viewModel.setWifiConnectionStatus(it) }
            if (CommonWifiUtilV2.resolveSsid(context, wifiManager, viewModel) in listOf("TK WiFi", "Turk Telekom WiFi Fly")) {
                viewModel.wifiConnectionStatus.value?.let { viewModel.setWifiConnectionStatus(it) }
                postConnection.authorizeWifi()
            } else {
                connectWifi()
            }
        }
    }

    private fun connectWifi() {
        val connectivityManager = CommonWifiUtilV2.getConnectivityManager(context)
        _networkConnectionRequest = preConnection.getNetworkConnectionListenerRequest()
        _networkConnectionRequest?.let {
            // The Huawei path relies on network suggestions instead of requestNetwork; if that
            // fails, the state is marked UNSUCCESSFUL and Wi-Fi settings are opened.
            if (CommonWifiUtilV2.isHuawei) {
                if (CommonWifiUtilV2.setSuggestedNetworks(context, wifiManager, viewModel)) {
                    preConnection.reconnectionHandler()
                    L.i("wifi connected")
                } else {
                    // Because setState runs in a launched coroutine, the settings dialog below may
                    // open before it finishes.
                    coroutineScope.launch {
                        CommonWifiUtilV2.setState(
                            context,
                            viewModel,
                            hasNetwork = false,
                            wasOnTheInformationPage = true,
                            isLoading = false,
                            wifiConnectionStatus = WifiConnectionStatus.UNSUCCESSFUL
                        )
                    }
                    DialogUtil.openSettings(
                        context,
                        viewModel,
                        DialogUtil.OpenSettings.WifiSettings
                    )
                }
            } else {
                // Removes any earlier connection callback first, because Android rejects
                // requestNetwork with a callback that is still registered.
                closeNetworkConnectionCallback(connectivityManager)
                connectivityManager.requestNetwork(it, _networkConnectionCallback)
            }
        } ?: run {
            viewModel.setAutoLoginTrial(false)
            (context as ACWifi).setIsAutoLogin(false)
            viewModel.router.value?.let { viewModel.setRoute(it) }
        }
    }

    private fun closeNetworkConnectionCallback(
        connectivityManager: ConnectivityManager,
        closeNetworkCallback: Boolean = false
    ) {
        // The listener's callback is removed only on request, as closeListener does, while the
        // connection callback is always removed. Errors are ignored because unregistering a
        // callback that is not registered throws.
        if (closeNetworkCallback) {
            try {
                connectivityManager.unregisterNetworkCallback(_networkCallback)
            } catch (_: Exception) {
            }
        }
        try {
            connectivityManager.unregisterNetworkCallback(_networkConnectionCallback)
        } catch (_: Exception) {
        }
    }

    override fun handleNetwork(refresh: Boolean) {
        // A call made while the job is active is only logged, so its refresh value is dropped.
        if (handleNetworkJob?.isActive != true) {
            handleNetworkJob = coroutineScope.launch(Dispatchers.IO) {
                // The flag is checked inside the coroutine, so its value at run time decides
                // whether the handler runs.
                if (viewModel.isDisconnectedProgrammatically.value != true) {
                    connectionStateListener.networkHandler(refresh)
                }
            }
        } else {
            L.i("HandleNetworkJob is active.")
        }
    }

    override suspend fun autoLogin() {
        if (wifiManager.isWifiEnabled) {
            connectToTkWifi()
        } else {
            DialogUtil.openSettings(context, viewModel, DialogUtil.OpenSettings.WifiSettings)
        }
    }

    override suspend fun disconnect() {
        // The last argument is true when the current network is not one of the suggested networks.
        DialogUtil.openDisconnect(context, wifiManager, !CommonWifiUtilV2.isSuggested(context, wifiManager, viewModel))
    }

    override fun setupConnectivityManager() {
        CommonWifiUtilV2.getConnectivityManager(context).registerNetworkCallback(
            _networkRequest,
            _networkCallback
        )
        // Starts the first handling pass with refresh false, after the callback is registered.
        handleNetwork()
    }

    override fun closeListener() {
        closeNetworkConnectionCallback(CommonWifiUtilV2.getConnectivityManager(context), true)
    }

    override fun stopHandleNetworkJob() {
        L.i("Stopping handler network job")
        try {
            handleNetworkJob?.cancel()
            // Clearing the reference lets the next handleNetwork call launch a new job.
            handleNetworkJob = null
        } catch (t: Throwable) {
            L.i("Stopping handler network job cancellation exception : ${t.message}")
        }
    }

    /**
     * Only coroutines are stopped here; registered callbacks stay until closeListener is called.
     */
    override fun cancelAllJobs() {
        stopHandleNetworkJob()
        preConnection.stopReconnectionHandlerJob()
        postConnection.stopPostConnectionJob()
    }
}
