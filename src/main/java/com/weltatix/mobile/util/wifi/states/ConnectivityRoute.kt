/*
 * Enumerates the pages and processes a Wi-Fi connectivity flow can route to.
 */
package com.weltatix.mobile.util.wifi.states

enum class ConnectivityRoute{
    BARCODE_LOGIN_PAGE,
    CONNECTION_PAGE,
    CONNECTION_SUCCESS_PAGE,
    CONNECTION_FAILURE_PAGE,
    AUTO_LOGIN_PROCESS,
    FLIGHT_INFORMATION_PAGE,
    AIRPLANE_WEB_VIEW_PAGE,
}
