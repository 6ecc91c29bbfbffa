/*
 * Contract for a Wi-Fi listener: a request and callback for ConnectivityManager registration, plus
 * a suspend handler taking an optional network and hideLoading flag.
 */
package com.weltatix.mobile.util.wifi.manager.connection.listener

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest

interface ConnectionStateListenerV2 {
    val networkListenerRequest: NetworkRequest
    val networkListenerCallback: ConnectivityManager.NetworkCallback

    suspend fun networkHandler(hideLoading: Boolean = false, network: Network? = null)
}
