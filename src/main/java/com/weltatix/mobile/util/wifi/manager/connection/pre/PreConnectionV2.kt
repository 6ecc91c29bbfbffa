package com.weltatix.mobile.util.wifi.manager.connection.pre

import android.net.ConnectivityManager
import android.net.NetworkRequest

interface PreConnectionV2 {
    /**
     * This request and callback pair go to ConnectivityManager.registerNetworkCallback.
     */
    val networkConnectionListenerRequest: NetworkRequest

    val networkCallback: ConnectivityManager.NetworkCallback

    fun reconnectionHandler()

    fun stopReconnectionHandlerJob()
}
