/*
 * Runs the step after the device joins a Wi-Fi network: one coroutine job polls the shared view
 * model up to 30 times to decide whether the onboard captive portal is already authorized, still
 * needs a login, or the wrong network was joined. authorizeWifi starts that job, and each attempt
 * routes to one of the private handlers, which push the outcome into the view model through
 * CommonWifiUtilV2.setState. The view model is the shared state. Its page-request flags, jwt,
 * inflight status, endCycle and isRequestSent values choose the branches, and several handlers
 * reset those flags so that a request is acted on once. stopPostConnectionJob ends a running poll,
 * and authorizeWifi calls it itself before it starts a new one.
 */
package com.weltatix.mobile.util.wifi.manager.connection.post

import android.content.Context
import android.net.Network
import com.weltatix.mobile.R
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.ui.wifi.view.ACWifi
import com.weltatix.mobile.ui.wifi.viewmodel.ACWifiViewModel
import com.weltatix.mobile.util.inflightPanasonic.InflightPanasonicStatus
import com.weltatix.mobile.util.logger.L
import com.weltatix.mobile.util.wifi.states.WifiConnectionStatus
import com.weltatix.mobile.util.wifi.util.CaptiveTokenUtil
import com.weltatix.mobile.util.wifi.util.CommonWifiUtilV2
import com.weltatix.mobile.util.wifi.util.DialogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PostConnectionV2Impl(
    private val context: Context,
    private val viewModel: ACWifiViewModel,
    scope: CoroutineScope,
    connectWifi: () -> Unit,
) : PostConnectionV2 {

    private val coroutineScope = scope

    /**
     * Callback that starts the login request; the polling job invokes it only on the main
     * dispatcher, and only when isRequestSent was false.
     */
    private val login = connectWifi

    /**
     * Holds the single polling job; authorizeWifi cancels any active one before replacing it, so
     * this instance does not run two polls side by side.
     */
    private var postConnectionJob: Job? = null
    override fun stopPostConnectionJob() {
        L.i("Stopping PostConnection Job")
        // The reference is cleared after cancel so that a later isActive check in authorizeWifi
        // finds no job; any throwable raised here is logged and not propagated, so callers carry
        // on.
        try {
            postConnectionJob?.cancel()
            postConnectionJob = null
        } catch (e: Throwable) {
            L.i("Stopping PostConnection cancellation exception : ${e.message}")
        }
    }

    override fun authorizeWifi() {
        // A second call restarts the poll instead of being ignored, so the view model state at the
        // newest call drives the attempts.
        if (postConnectionJob?.isActive == true) {
            L.i("Post connection Job is already active.")
            stopPostConnectionJob()
        }
        // The loop runs on the IO dispatcher and switches to Main only to invoke the login
        // callback.
        postConnectionJob = coroutineScope.launch(Dispatchers.IO) {
            var isWifiAuthRequired: Boolean
            var currentSsid = viewModel.ssid.value ?: ""
            // Only the two known SSIDs, an empty value or "<unknown ssid>" pass. The last two let
            // a network whose name cannot be read yet enter the loop, where they match no branch
            // and simply wait for the next attempt.
            if (
                currentSsid != "TK WiFi" &&
                currentSsid != "Turk Telekom WiFi Fly" &&
                currentSsid != "" &&
                currentSsid != "<unknown ssid>"
            ) {
                L.w("Wifi is not connected to TK WiFi")
                wrongWifiConnection()
                return@launch
            }

            val connectivityManager = CommonWifiUtilV2.getConnectivityManager(context)
            // Read once before the loop and then refreshed only while it is still null, so a
            // status that is known is kept for all remaining attempts.
            var inflightStatus = viewModel.inflightStatus.value

            L.i("Auto login trials began ...")
            // Up to 30 attempts. A checked attempt waits 1000 ms, while an attempt with no
            // inflight status waits 500 ms and skips the rest. For example, a status that never
            // resolves gives about 15 s of delays in total, and 30 checked attempts give about 30
            // s.
            repeat(30) {
                L.i("Auto login trials $it")
                currentSsid = viewModel.ssid.value ?: ""

                if (inflightStatus == null) {
                    inflightStatus = viewModel.inflightStatus.value ?: viewModel.fetchInflightDataV2(connectivityManager)
                }

                if (inflightStatus == null) {
                    delay(500L)
                    return@repeat
                } else {
                    // Only an INACTIVE status triggers a real probe of whether authorization is
                    // still needed; any other non-null status is treated as requiring
                    // authorization and goes to the captive handling.
                    isWifiAuthRequired = if (inflightStatus == InflightPanasonicStatus.INACTIVE)
                        CommonWifiUtilV2.isWifiAuthRequired(context)
                    else {
                        true
                    }
                }

                L.i("Wifi Auth required: $isWifiAuthRequired")
                // A wrong SSID ends the job with a settings prompt, a known SSID with no
                // authorization needed ends it as logged in, and a known SSID that needs
                // authorization ends it only when the handler returns true.
                when {
                    currentSsid != "TK WiFi" &&
                            currentSsid != "Turk Telekom WiFi Fly" &&
                            currentSsid != "<unknown ssid>" &&
                            currentSsid != "" -> {
                        wrongWifiConnection()
                        return@launch
                    }

                    !isWifiAuthRequired &&
                            listOf("TK WiFi", "Turk Telekom WiFi Fly")
                                .contains(currentSsid) -> {
                        L.i("Wifi authorization achieved")
                        captiveAuthorizedAndSsidIsCorrect()
                        return@launch
                    }

                    isWifiAuthRequired &&
                            listOf("TK WiFi", "Turk Telekom WiFi Fly")
                                .contains(currentSsid) -> {
                        if (wifiConnectedButCaptiveIsNotAuthorized())
                            return@launch
                    }
                }
                delay(1000L)
            }
            // Reached only when no branch ended the job in all 30 attempts; the state then shows
            // all three pages and marks the status UNSUCCESSFUL.
            L.e("Auto login trials could not be succeeded in 30 secs")
            (context as? ACWifi)?.resetRequestStates()
            CommonWifiUtilV2.setState(
                context = context,
                viewModel = viewModel,
                isLoading = false,
                isConnecting = false,
                openLoginPage = null,
                isLoginPageVisible = true,
                openBarcodePage = null,
                isBarcodePageVisible = true,
                openFlightPage = null,
                isFlightPageVisible = true,
                isRetryVisible = false,
                wifiSettingStatus = WifiConnectionStatus.UNSUCCESSFUL
            )
        }
    }

    /**
     * Serves only the first pending page request, in the order login, flight, barcode. The
     * setState below runs after it, so ACTIVE_LOGGED_IN is the status written last and replaces
     * the ACTIVE_NOT_LOGGED_IN that the page helpers set.
     */
    private suspend fun captiveAuthorizedAndSsidIsCorrect() {
        val isOpenBarcodePage = viewModel.openBarcodePage.value
        val isOpenLoginPage = viewModel.openLoginPage.value
        val isOpenFlightPage = viewModel.openFlightPage.value
        when {
            isOpenLoginPage != null -> openLoginPage(isOpenLoginPage)
            isOpenFlightPage != null -> openFlightPage(isOpenFlightPage)
            isOpenBarcodePage != null -> openBarcodePage(isOpenBarcodePage)
        }
        L.i("captiveAuthorizedAndSsidIsCorrect")
        CommonWifiUtilV2.setState(
            context = context,
            viewModel = viewModel,
            isLoading = false,
            isConnecting = false,
            wrongWifi = false,
            isWifiDisabled = false,
            isRetryVisible = false,
            wifiSettingStatus = WifiConnectionStatus.ACTIVE_LOGGED_IN
        )
    }

    /**
     * This is the only path in this class that sets wrongWifi to true; it then opens the system
     * Wi-Fi settings through DialogUtil.
     */
    private suspend fun wrongWifiConnection() {
        L.i("wrongWifiConnection")
        CommonWifiUtilV2.setState(
            context = context,
            viewModel = viewModel,
            isConnecting = false,
            wrongWifi = true,
            isWifiDisabled = false,
            wifiSettingStatus = WifiConnectionStatus.UNSUCCESSFUL
        )
        DialogUtil.openSettings(context, viewModel, DialogUtil.OpenSettings.WifiSettings)
    }

    /**
     * Returns true when the outcome is final and the polling job should stop, and false to keep
     * polling on the next attempt.
     */
    private suspend fun wifiConnectedButCaptiveIsNotAuthorized(networkForConnectivityCheck: Network? = null): Boolean {
        L.i("wifiConnectedButCaptiveIsNotAuthorized")
        val thyApp = THYApp.getInstance()
        // Entered while the cycle has not ended and no captive-portal request is pending, and at
        // least one of these holds: barcode data, login info, flight information or a captive
        // token exists, or no request state was recorded yet (isRequestSent is null).
        if (
            viewModel.endCycle.value != true &&
            viewModel.openCaptivePortal.value == null &&
            (viewModel.boardingPassBarcodeData.value != null ||
                    thyApp.loginInfo!= null ||
                    viewModel.flightInformationExits.value != null ||
                    CaptiveTokenUtil.getCaptiveToken() != null  ||
                    viewModel.isRequestSent.value == null)
        ) {
            // A jwt ends the poll. READY maps to AIRPLANE, NOT_READY shows an information dialog
            // and maps to UNSUCCESSFUL, and any other status, including null, maps to
            // UNSUCCESSFUL.
            if (viewModel.jwt.value != null) {
                val inflightStatus = viewModel.inflightStatus.value
                val wifiConnectionStatus = when (inflightStatus) {
                    InflightPanasonicStatus.READY -> WifiConnectionStatus.AIRPLANE
                    InflightPanasonicStatus.NOT_READY -> {
                        DialogUtil.openInformationDialog(context, viewModel, R.string.InFlightNotReadyWifiConnectionDescription)
                        WifiConnectionStatus.UNSUCCESSFUL
                    }
                    else -> WifiConnectionStatus.UNSUCCESSFUL
                }
                CommonWifiUtilV2.setState(
                    context = context,
                    viewModel = viewModel,
                    isLoading = false,
                    isConnecting = false,
                    wrongWifi = false,
                    isWifiDisabled = false,
                    isRetryVisible = false,
                    wifiSettingStatus = wifiConnectionStatus
                )
                return true
            } else {
                // The isRequestSent flag makes login fire once even though this runs on every
                // attempt. For example, attempt 1 sees false, sets it to true and sends; attempt 2
                // sees true and returns false without sending. When the flag is null, nothing is
                // sent and polling continues.
                if (viewModel.isRequestSent.value == false) {
                    L.i("Sending request")
                    viewModel.setIsRequestSent(true)
                    val ipAddress = CommonWifiUtilV2.getIpAddress(context, networkForConnectivityCheck)
                    viewModel.setIpAddress(ipAddress)
                    withContext(Dispatchers.Main) {
                        login.invoke()
                    }
                }

                return false
            }
        } else if (networkForConnectivityCheck != null) {
            return true
        } else {
            // Snapshot of the flags. The when below checks them in this priority: nothing pending,
            // ended cycle, unknown inflight status, login, flight, barcode, captive portal, and
            // finally sending the request.
            val isOpenLoginPage = viewModel.openLoginPage.value
            val isOpenBarcodePage = viewModel.openBarcodePage.value
            val isOpenFlightPage = viewModel.openFlightPage.value
            val isJwtNotNull = viewModel.jwt.value != null
            val isBarcodeNotNull = viewModel.boardingPassBarcodeData.value != null

            when {
                // With no page request, no jwt and no barcode, the settings prompt is opened. The
                // status is ACTIVE_NOT_LOGGED_IN, except when endCycle is true and
                // openCaptivePortal is true or null, which gives UNSUCCESSFUL.
                isOpenBarcodePage == null &&
                        isOpenLoginPage == null &&
                        isOpenFlightPage == null &&
                        !isJwtNotNull &&
                        !isBarcodeNotNull -> {
                    CommonWifiUtilV2.setState(
                        context = context,
                        viewModel = viewModel,
                        isLoading = false,
                        isConnecting = false,
                        wrongWifi = false,
                        isWifiDisabled = false,
                        isRetryVisible = false,
                        openSettings = true,
                        wifiSettingStatus =
                        if (viewModel.endCycle.value == true) {
                            if (viewModel.openCaptivePortal.value == false)
                                WifiConnectionStatus.ACTIVE_NOT_LOGGED_IN
                            else
                                WifiConnectionStatus.UNSUCCESSFUL
                        } else {
                            WifiConnectionStatus.ACTIVE_NOT_LOGGED_IN
                        }
                    )
                    L.i("Wifi connected but authorization required")
                    return true
                }

                // An ended cycle with some request or token still present stops the poll as
                // UNSUCCESSFUL without opening any page.
                viewModel.endCycle.value == true -> {
                    L.i("Ending cycle for open barcode $isOpenBarcodePage")
                    CommonWifiUtilV2.setState(
                        context = context,
                        viewModel = viewModel,
                        isLoading = false,
                        isConnecting = false,
                        wrongWifi = false,
                        isWifiDisabled = false,
                        isRetryVisible = false,
                        wifiSettingStatus = WifiConnectionStatus.UNSUCCESSFUL
                    )
                    L.i("Wifi connected but authorization required")
                    return true
                }

                // Without a stored inflight status, no page is chosen and the loop tries again.
                viewModel.inflightStatus.value == null -> {
                    return false
                }

                isOpenLoginPage != null -> {
                    L.i("Opening login page $isOpenLoginPage")
                    openLoginPage(isOpenLoginPage)
                    L.i("Wifi connected but authorization required")
                    return true
                }

                isOpenFlightPage != null -> {
                    L.i("Opening flight page $isOpenFlightPage")
                    openFlightPage(isOpenFlightPage)
                    L.i("Wifi connected but authorization required")
                    return true
                }

                isOpenBarcodePage != null -> {
                    L.i("Opening barcode page $isOpenBarcodePage")
                    openBarcodePage(isOpenBarcodePage)
                    L.i("Wifi connected but authorization required")
                    return true
                }

                // The captive web view is opened only when no login, flight or barcode page
                // request is pending.
                viewModel.openCaptivePortal.value == true -> {
                    L.i("Opening captive view")
                    openInFlightWebView()
                    L.i("Wifi connected but authorization required")
                    return true
                }

                else -> {
                    // Same once-only login send as in the first branch; here the IP address is
                    // read without a network argument.
                    if (viewModel.isRequestSent.value == false) {
                        L.i("Sending request")
                        viewModel.setIsRequestSent(true)
                        val ipAddress = CommonWifiUtilV2.getIpAddress(context)
                        viewModel.setIpAddress(ipAddress)
                        withContext(Dispatchers.Main) {
                            login.invoke()
                        }
                    }

                    return false
                }
            }
        }
    }

    /**
     * Sets openLoginPage to false so the request is consumed, shows the login page according to
     * the passed value and hides the barcode and flight pages.
     */
    private suspend fun openLoginPage(isOpenLoginPage: Boolean) {
        CommonWifiUtilV2.setState(
            context = context,
            viewModel = viewModel,
            isLoading = false,
            isConnecting = false,
            wrongWifi = false,
            isWifiDisabled = false,
            openLoginPage = false,
            isLoginPageVisible = isOpenLoginPage,
            isBarcodePageVisible = false,
            isFlightPageVisible = false,
            isRetryVisible = false,
            wifiSettingStatus = WifiConnectionStatus.ACTIVE_NOT_LOGGED_IN
        )
    }

    /**
     * Consumes the flight-page request by setting it to false, shows the flight page according to
     * the passed value and hides the login and barcode pages.
     */
    private suspend fun openFlightPage(isOpenFlightPage: Boolean) {
        CommonWifiUtilV2.setState(
            context = context,
            viewModel = viewModel,
            isLoading = false,
            isConnecting = false,
            wrongWifi = false,
            isWifiDisabled = false,
            isLoginPageVisible = false,
            isBarcodePageVisible = false,
            openFlightPage = false,
            isFlightPageVisible = isOpenFlightPage,
            isRetryVisible = false,
            wifiSettingStatus = WifiConnectionStatus.ACTIVE_NOT_LOGGED_IN
        )
    }

    /**
     * openCaptivePortal is reset to null first, which consumes the request; null is also what the
     * first check in wifiConnectedButCaptiveIsNotAuthorized requires on a later call. The status
     * becomes AIRPLANE.
     */
    private suspend fun openInFlightWebView() {
        viewModel.setOpenCaptivePortal(null)
        CommonWifiUtilV2.setState(
            context = context,
            viewModel = viewModel,
            isLoading = false,
            isConnecting = false,
            wrongWifi = false,
            isWifiDisabled = false,
            isRetryVisible = false,
            wifiSettingStatus = WifiConnectionStatus.AIRPLANE
        )
    }

    /**
     * Consumes the barcode-page request by setting it to false, shows the barcode page according
     * to the passed value and hides the login and flight pages.
     */
    private suspend fun openBarcodePage(isOpenBarcodePage: Boolean) {
        CommonWifiUtilV2.setState(
            context = context,
            viewModel = viewModel,
            isLoading = false,
            isConnecting = false,
            wrongWifi = false,
            isWifiDisabled = false,
            isLoginPageVisible = false,
            openBarcodePage = false,
            isBarcodePageVisible = isOpenBarcodePage,
            isFlightPageVisible = false,
            isRetryVisible = false,
            wifiSettingStatus = WifiConnectionStatus.ACTIVE_NOT_LOGGED_IN
        )
    }
}
