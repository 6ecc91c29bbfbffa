/*
 * Enumerates Wi-Fi connection states, including login status and an airplane state.
 */
package com.weltatix.mobile.util.wifi.states

enum class WifiConnectionStatus{
    ACTIVE_LOGGED_IN,
    ACTIVE_NOT_LOGGED_IN,
    INACTIVE,
    UNSUCCESSFUL,
    SUCCESS,
    AIRPLANE
}
