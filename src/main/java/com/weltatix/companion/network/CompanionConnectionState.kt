/*
 * Lists the connection states, with checks that group them: two states count as IFE available, and
 * connected and paired can each be tested alone.
 */
package com.weltatix.companion.network

enum class CompanionConnectionState {
    IFE_CONNECTED,
    IFE_PAIRED,
    NO_IFE_INTERNET_AVAILABLE,
    NO_IFE_NO_INTERNET_WIFI_CONNECTED,
    NO_IFE_NO_WIFI,
    /**
     * UNKNOWN returns false from all three checks.
     */
    UNKNOWN;

    fun isIFEAvailable(): Boolean {
        return this == IFE_CONNECTED || this == IFE_PAIRED
    }

    fun isIFEConnected(): Boolean {
        return this == IFE_CONNECTED
    }

    fun isIFEPaired(): Boolean {
        return this == IFE_PAIRED
    }
}
