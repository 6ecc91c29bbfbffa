/*
 * Contract for detecting, joining, logging into and leaving Wi-Fi, and for releasing its callbacks
 * and coroutine jobs.
 */
package com.weltatix.mobile.util.wifi.manager

interface THYWifiManagerV2 {
    fun handleNetwork(refresh: Boolean = false)
    suspend fun autoLogin()
    suspend fun disconnect()
    fun setupConnectivityManager()
    fun closeListener()
    fun stopHandleNetworkJob()
    fun cancelAllJobs()
}
