/*
 * Contract that supplies a nullable network request and a ConnectivityManager callback, and starts
 * and stops reconnection handling.
 */
package com.weltatix.mobile.util.wifi.manager.connection.pre

import android.net.ConnectivityManager
import android.net.NetworkRequest

interface PreConnectionV2 {
    fun getNetworkConnectionListenerRequest(): NetworkRequest?

    fun getNetworkCallback(): ConnectivityManager.NetworkCallback

    fun reconnectionHandler()

    fun stopReconnectionHandlerJob()
}
