/*
 * Runs the Wi-Fi connectivity screen. It decides which page fragment to show, starts automatic
 * login, sends verification requests and handles their results. initSetup connects four connection
 * helpers to one shared ACWifiViewModel and its viewModelScope. asyncSetup then reads the SSID and
 * inflight status off the main thread before it attaches the LiveData observers. Each
 * wifiConnectionStatus change runs observeFieldsHandler, which asks routeResolver for the next
 * ConnectivityRoute and passes it to setFragment. @Subscribe handlers receive responses and
 * errors, then reset or keep the request flags. The isAuto, isFirstAuto and isFromCaptive flags
 * decide whether the flow logs in on its own.
 */
package com.weltatix.mobile.ui.wifi.view

import android.Manifest
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseActivity
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.requests.PublicKeyRequest
import com.weltatix.mobile.network.requests.model.Barcode
import com.weltatix.mobile.network.responses.PublicKeyResponse
import com.weltatix.mobile.network.responses.WifiConnectionResultInfo
import com.weltatix.mobile.network.responses.WifiOnboardVerifyUserStatusResponse
import com.weltatix.mobile.network.responses.WifiVerifyByMsMemberResponse
import com.weltatix.mobile.network.responses.WifiVerifyFlightInformationResponse
import com.weltatix.mobile.network.responses.WifiVerifyPassengerByBarcodeResponse
import com.weltatix.mobile.ui.login.ACLogin
import com.weltatix.mobile.ui.wifi.view.airplane.FRWifiAirplaneWebView
import com.weltatix.mobile.ui.wifi.view.common.FRWiFiAuthRequired
import com.weltatix.mobile.ui.wifi.view.common.FRWiFiFlightInformationRequired
import com.weltatix.mobile.ui.wifi.view.common.FRWifiConnect
import com.weltatix.mobile.ui.wifi.view.common.FRWifiConnected
import com.weltatix.mobile.ui.wifi.view.common.FRWifiConnectionFailed
import com.weltatix.mobile.ui.wifi.viewmodel.ACWifiViewModel
import com.weltatix.mobile.ui.wifi.viewmodel.FRWifiFlightInformationViewModel
import com.weltatix.mobile.util.BarcodeUtil
import com.weltatix.mobile.util.BoardingPassUtil
import com.weltatix.mobile.util.DeviceUtil
import com.weltatix.mobile.util.OnActionClickListener
import com.weltatix.mobile.util.OnBackPressedListener
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.analytics.ga4.GA4Util
import com.weltatix.mobile.util.analytics.ga4.model.LoginEventCategory
import com.weltatix.mobile.util.enums.AnimationType
import com.weltatix.mobile.util.enums.RangedStatusCode
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.util.inflightPanasonic.InflightPanasonicStatus
import com.weltatix.mobile.util.logger.L
import com.weltatix.mobile.util.wifi.manager.THYWifiManagerV2
import com.weltatix.mobile.util.wifi.manager.THYWifiManagerV2Impl
import com.weltatix.mobile.util.wifi.manager.connection.listener.ConnectionStateListenerV2
import com.weltatix.mobile.util.wifi.manager.connection.listener.ConnectionStateListenerV2Impl
import com.weltatix.mobile.util.wifi.manager.connection.post.PostConnectionV2
import com.weltatix.mobile.util.wifi.manager.connection.post.PostConnectionV2Impl
import com.weltatix.mobile.util.wifi.manager.connection.pre.PreConnectionV2
import com.weltatix.mobile.util.wifi.manager.connection.pre.PreConnectionV2Impl
import com.weltatix.mobile.util.wifi.states.ConnectivityRoute
import com.weltatix.mobile.util.wifi.states.WifiConnectionStatus
import com.weltatix.mobile.util.wifi.util.CaptiveTokenUtil
import com.weltatix.mobile.util.wifi.util.CommonWifiUtil
import com.weltatix.mobile.util.wifi.util.DialogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ACWifi : BaseActivity(), OnBackPressedListener {
    /**
     * These four helpers and wifiManager are assigned only in initSetup, which onCreate calls. Any
     * method that reaches them before onCreate has run would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var thyWifiManager: THYWifiManagerV2
    private lateinit var postConnection: PostConnectionV2
    private lateinit var preConnection: PreConnectionV2
    private lateinit var connectionStateListener: ConnectionStateListenerV2

    /**
     * The system WifiManager is passed to three of the helpers. onResume also uses it directly to
     * scan and reconnect, and resolveSsid reads the current SSID through it.
     */
    private lateinit var wifiManager: WifiManager

    /**
     * ViewModelProvider(this) scopes this to the activity, so it survives configuration changes.
     * The same instance is given to every connection helper and holds all routing and request
     * state.
     */
    internal val viewModel: ACWifiViewModel by lazy {
        ViewModelProvider(this).get(ACWifiViewModel::class.java)
    }

    /**
     * Also scoped to the activity. authorizeWifi reads the flight number, surname and seat from
     * it, and setFragment resets its input UI when it leaves the flight information fragment.
     */
    private val flightViewModel: FRWifiFlightInformationViewModel by lazy {
        ViewModelProvider(this).get(FRWifiFlightInformationViewModel::class.java)
    }

    /**
     * Set from the "deep_link_url" extra, or by asyncSetup when it finds a listed SSID, a stored
     * token and READY status. While it is true, routeResolver turns isAuto off after every
     * resolution.
     */
    private var isFromCaptive: Boolean = false
    private var isFromLogin: Boolean = false
    /**
     * Marks the first automatic attempt. connectWifi clears it 500 ms after autoLogin returns. The
     * failure branch of the user-status response may keep it or clear it.
     */
    var isFirstAuto: Boolean = false
    /**
     * Decides whether routeResolver may pick AUTO_LOGIN_PROCESS. connectWifi, reconnectWifi and a
     * failed token check turn it on.
     */
    internal var isAuto: Boolean = false

    /**
     * Collects every permission from ACWifiViewModel.permissions that is not yet granted and asks
     * for all of them in one request with code 106. If all are granted it does nothing; otherwise
     * the answer arrives in onRequestPermissionsResult.
     */
    private fun getPermissions() {
        val neededPermissions = ArrayList<String>()
        for (permission in ACWifiViewModel.permissions) {
            val result = ContextCompat.checkSelfPermission(this, permission)
            if (result != PackageManager.PERMISSION_GRANTED) {
                neededPermissions.add(permission)
            }
        }
        if (neededPermissions.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                this,
                neededPermissions.toTypedArray(),
                106
            )
        }
    }

    /**
     * Does the same check as getPermissions, but when nothing is missing it connects at once. When
     * something is missing, the connection waits for onRequestPermissionsResult, which connects
     * only if isFirstAuto and isFromCaptive are both true.
     */
    private fun prepareForConnectionAndPermissions() {
        val neededPermissions = ArrayList<String>()
        for (permission in ACWifiViewModel.permissions) {
            val result = ContextCompat.checkSelfPermission(this, permission)
            if (result != PackageManager.PERMISSION_GRANTED) {
                neededPermissions.add(permission)
            }
        }

        if (neededPermissions.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                this,
                neededPermissions.toTypedArray(),
                106
            )
        } else {
            connectWifi()
        }
    }

    override fun getToolbarProperties(): ToolbarProperties {
        val props = super.getToolbarProperties()
        props.title = Strings.getString(R.string.WifiConnectivityCapital)
        props.color = ToolbarProperties.ToolbarColor.WHITE
        props.actionType = ToolbarProperties.ActionType.CANCEL
        props.iconType = ToolbarProperties.IconType.MENU
        // The props are stored as well as returned. Their CANCEL action matches
        // setOnActionClickListener below, which finishes the activity on CANCEL.
        toolbarProperties = props
        return props
    }

    override fun isBackEnable(): Boolean {
        return true
    }

    override fun getContentLayoutId(): Int {
        return R.layout.ac_wifi
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The permission dialog opens asynchronously and does not block the setup below. Its
        // result is handled later in onRequestPermissionsResult.
        getPermissions()
        this.isFromCaptive = intent.extras?.getBoolean("deep_link_url") ?: false
        this.isFromLogin = intent.extras?.getBoolean("bundleKeySignIn") ?: false
        // Example: a plain launch with no extras and no stored token gives false for both flags. A
        // launch with "bundleKeySignIn" true gives true for both.
        this.isAuto = isFromCaptive || isFromLogin || CaptiveTokenUtil.getCaptiveToken() != null
        this.isFirstAuto = (isFromCaptive || isFromLogin || CaptiveTokenUtil.getCaptiveToken() != null)
        showLoading()
        // This shows a page straight away, without network work, so the screen is not empty while
        // asyncSetup runs. The method returns early when router already holds a value, for example
        // when the retained ViewModel is reused after recreation.
        setDefaultFragment()
        initSetup()
    }

    /**
     * Builds the helpers in order of dependency. The listener and postConnection come first,
     * preConnection receives postConnection, and the manager receives all three. They all share
     * viewModelScope, so their coroutines end when the ViewModel is cleared, not when the activity
     * is destroyed.
     */
    private fun initSetup() {
        wifiManager = getSystemService(WIFI_SERVICE) as WifiManager

        connectionStateListener = ConnectionStateListenerV2Impl(
            context = this,
            viewModel = viewModel,
            wifiManager = wifiManager,
            scope = viewModel.viewModelScope
        )

        postConnection = PostConnectionV2Impl(
            context = this,
            viewModel = viewModel,
            scope = viewModel.viewModelScope,
            connectWifi = ::authorizeWifi,
        )

        preConnection = PreConnectionV2Impl(
            context = this,
            viewModel = viewModel,
            wifiManager = wifiManager,
            postConnection = postConnection,
            scope = viewModel.viewModelScope
        )

        thyWifiManager = THYWifiManagerV2Impl(
            context = this,
            wifiManager = wifiManager,
            viewModel = viewModel,
            preConnection = preConnection,
            postConnection = postConnection,
            connectionStateListener = connectionStateListener,
            scope = viewModel.viewModelScope
        )

        asyncSetup()
    }

    private fun asyncSetup() {
        // SSID lookup and the inflight fetch run on Dispatchers.IO. Only observer setup and
        // fragment changes switch back to Main below.
        lifecycleScope.launch(Dispatchers.IO) {
            val ssid = CommonWifiUtil.resolveSsid(applicationContext, wifiManager, viewModel)
            L.i("FetchInflightData from main")

            val connectivityManager = CommonWifiUtil.getConnectivityManager(applicationContext)
            val inflightStatus = viewModel.fetchInflightDataV2(connectivityManager)

            L.i("Initial ssid: $ssid")
            val existingToken = CaptiveTokenUtil.getCaptiveToken()
            // All three conditions must hold: the SSID is one of the two listed names, a captive
            // token is stored, and the inflight status is READY. Example: a listed SSID with a
            // token but status NOT_READY leaves both flags unchanged.
            if (listOf("TK WiFi", "Turk Telekom WiFi Fly").contains(ssid) && existingToken != null && inflightStatus == InflightPanasonicStatus.READY) {
                isFromCaptive = true
                isAuto = true
            }

            thyWifiManager.setupConnectivityManager()


            withContext(Dispatchers.Main) {
                // Observers are attached only after the inflight fetch. LiveData gives a new
                // observer the current value at once, so observeFieldsHandler runs immediately if
                // a status is already set.
                setupObserveFields()
                if (isAuto) {
                    // The route is set first. setFragment then handles AUTO_LOGIN_PROCESS with no
                    // previousRoute by keeping this route and calling connectWifi instead of
                    // showing a fragment.
                    viewModel.setRoute(ConnectivityRoute.AUTO_LOGIN_PROCESS)
                    setFragment(route = ConnectivityRoute.AUTO_LOGIN_PROCESS, type = AnimationType.NO_ANIM)
                }
            }
        }
    }

    /**
     * The barcode login page is chosen only when the user is neither logged in nor has a barcode;
     * otherwise the connection page is shown. isBarcodeExists may also decode and store a boarding
     * pass barcode as a side effect.
     */
    private fun setDefaultFragment() {
        if (viewModel.router.value != null) return

        val isLogged = THYApp.getInstance().loginInfo != null
        val isExist = isBarcodeExists()

        if (!isLogged && !isExist) {
            viewModel.setRoute(ConnectivityRoute.BARCODE_LOGIN_PAGE)
            setFragment(route = ConnectivityRoute.BARCODE_LOGIN_PAGE, type = AnimationType.NO_ANIM)
        } else {
            viewModel.setRoute(ConnectivityRoute.CONNECTION_PAGE)
            setFragment(route = ConnectivityRoute.CONNECTION_PAGE, type = AnimationType.NO_ANIM)
        }
    }

    /**
     * Two page guards come first. A locked flight information page, or the airplane web view,
     * keeps its route whatever the status is. Only after that is the status mapped to a route.
     */
    private fun routeResolver(status: WifiConnectionStatus?): ConnectivityRoute {
        val isLocked = viewModel.lockFlightInformationPage.value == true
        val isFlight = currentFragment() is FRWiFiFlightInformationRequired && isLocked
        if (isFlight) return ConnectivityRoute.FLIGHT_INFORMATION_PAGE
        val isAirplaneWebViewPage = currentFragment() is FRWifiAirplaneWebView
        if (isAirplaneWebViewPage) return ConnectivityRoute.AIRPLANE_WEB_VIEW_PAGE

        val isMsUserLoggedIn = isMsUserLoggedIn()
        val isBarcodeExists = isBarcodeExists()
        val isFlightInfoExists: Boolean = viewModel.flightInformationExits.value == true
        // Any single source is enough: an MS member login, a stored barcode, or flight information
        // entered on the flight page.
        val authOpportunity: Boolean = listOf(isMsUserLoggedIn, isBarcodeExists, isFlightInfoExists).any { it }
        val isInflightDataExists: Boolean = viewModel.jwt.value != null
        val isCaptiveTokenExists: Boolean = CaptiveTokenUtil.getCaptiveToken() != null

        // Example: status AIRPLANE with no jwt but a stored barcode gives AUTO_LOGIN_PROCESS. With
        // no jwt and no auth source it gives BARCODE_LOGIN_PAGE.
        val nextRoute: ConnectivityRoute = when (status) {
            WifiConnectionStatus.AIRPLANE -> {
                when {
                    isInflightDataExists -> ConnectivityRoute.AIRPLANE_WEB_VIEW_PAGE
                    authOpportunity -> ConnectivityRoute.AUTO_LOGIN_PROCESS
                    else -> ConnectivityRoute.BARCODE_LOGIN_PAGE
                }
            }

            WifiConnectionStatus.ACTIVE_LOGGED_IN -> {
                ConnectivityRoute.CONNECTION_SUCCESS_PAGE
            }

            WifiConnectionStatus.UNSUCCESSFUL -> {
                ConnectivityRoute.CONNECTION_FAILURE_PAGE
            }

            else -> {
                // Covers every other status. With an auth source, auto mode retries login and
                // manual mode shows the connection page. With only a captive token, auto mode
                // retries and manual mode shows the barcode page.
                when {
                    authOpportunity -> if (isAuto) ConnectivityRoute.AUTO_LOGIN_PROCESS else ConnectivityRoute.CONNECTION_PAGE
                    isCaptiveTokenExists -> if (isAuto) ConnectivityRoute.AUTO_LOGIN_PROCESS else ConnectivityRoute.BARCODE_LOGIN_PAGE
                    else -> ConnectivityRoute.BARCODE_LOGIN_PAGE
                }
            }
        }

        // The resolver also has side effects. In auto mode it shows loading. A captive launch uses
        // isAuto up after one resolution. Example: with isFromCaptive true, the first call returns
        // AUTO_LOGIN_PROCESS and sets isAuto to false, so the next call with the same inputs
        // returns CONNECTION_PAGE.
        if (isAuto) showLoading()
        if (isFromCaptive) isAuto = false

        return nextRoute
    }

    /**
     * Every status change runs routing again. Each open-page observer acts only when its value
     * becomes false and ignores true and null. The openX methods below set true before they
     * connect.
     */
    internal fun setupObserveFields() {
        viewModel.wifiConnectionStatus.observe(this) {
            observeFieldsHandler()
        }

        viewModel.openLoginPage.observe(this) {
            if (it == false) {
                openLoginPage()
                resetOpenIndicators()
            }
        }
        viewModel.openBarcodePage.observe(this) {
            if (it == false) {
                openBarcodePage()
                resetOpenIndicators()
            }
        }
        viewModel.openFlightPage.observe(this) {
            if (it == false) {
                openFlightInformationPage()
                resetOpenIndicators()
            }
        }
    }

    /**
     * The indicators are set to null rather than false, because false would fire the observers
     * above again and reopen the page.
     */
    private fun resetOpenIndicators() {
        viewModel.setOpenLoginPage(null)
        viewModel.setOpenBarcodePage(null)
        viewModel.setOpenFlightPage(null)
    }

    private fun observeFieldsHandler() {
        L.i("Updating UI")
        val currentRoute = viewModel.router.value
        val connectionStatus = viewModel.wifiConnectionStatus.value
        val isAuthRequired = viewModel.isWifiAuthRequired.value
        val isDisconnectedProgrammatically = viewModel.isDisconnectedProgrammatically.value
        val isTokenTrial = viewModel.isAutoLoginTrial.value
        val isSentRequest = viewModel.isRequestSent.value
        // The value is copied before routeResolver can set isAuto to false, so the loading check
        // below uses the value from the start of this pass.
        val isAuto = isAuto

        L.i("""
                currentRoute: $currentRoute
                connectionStatus: $connectionStatus
                isWifiAuthRequired: $isAuthRequired
                isDisconnectedProgrammatically: $isDisconnectedProgrammatically
                isAutoLoginTrial: $isTokenTrial
                isSentRequest: $isSentRequest
            """.trimIndent()
        )

        // Any busy state keeps the spinner and skips routing: no status yet, a pending request, a
        // programmatic disconnect, or an auto-login trial. Only true counts as busy; null and
        // false pass.
        if (connectionStatus == null || isSentRequest == true || isDisconnectedProgrammatically == true || isTokenTrial == true) {
            showLoading()
            return
        }

        val nextRoute = routeResolver(connectionStatus)

        // The spinner stays only when the next route is AUTO_LOGIN_PROCESS and auto mode was on at
        // the start of this pass. Otherwise it is hidden.
        if (nextRoute != ConnectivityRoute.AUTO_LOGIN_PROCESS || !isAuto) {
            onHideLoading()
        }

        // Other routes are applied only when they differ, so the same page is not rebuilt.
        // AUTO_LOGIN_PROCESS is applied every time, because for that route setFragment calls
        // connectWifi again rather than showing a fragment.
        if (currentRoute != nextRoute || nextRoute == ConnectivityRoute.AUTO_LOGIN_PROCESS) {
            viewModel.setRoute(nextRoute)
            // Pages opened from no route, or after an auto-login pass, appear without animation. A
            // null type makes setFragment use the showFragment overload that takes booleans.
            val animationType =
                if (currentRoute == null || currentRoute == ConnectivityRoute.AUTO_LOGIN_PROCESS) AnimationType.NO_ANIM
                else null

            L.i("Animation: ${animationType?.name}")
            L.i("Next Route: ${nextRoute.name}")
            setFragment(nextRoute, currentRoute, animationType)
        }
    }

    /**
     * Shows the failure page unless it is already current. The router value is not changed.
     */
    internal fun setRetryPage() {
        if (currentFragment() is FRWifiConnectionFailed) return
        showFragment(FRWifiConnectionFailed.newInstance(), false, false)
    }

    private fun setFragment(
        route: ConnectivityRoute,
        previousRoute: ConnectivityRoute? = null,
        type: AnimationType? = null,
    ) {
        // When the flight information fragment is current, its input UI is cleared before any
        // route is applied, including a re-show of the same page.
        if (currentFragment() is FRWiFiFlightInformationRequired) {
            flightViewModel.resetInputUi()
        }

        when (route) {
            ConnectivityRoute.AUTO_LOGIN_PROCESS -> {
                // No fragment is shown here. The router goes back to previousRoute, so it keeps
                // naming the visible page. The loading call is posted, so it runs after the
                // current main-thread message finishes.
                if (previousRoute != null) viewModel.setRoute(previousRoute)
                connectWifi()
                Handler(Looper.getMainLooper()).post {
                    showLoading()
                }
            }

            ConnectivityRoute.BARCODE_LOGIN_PAGE -> {
                if (type != null) showFragment(FRWiFiAuthRequired.newInstance(), type, false)
                else showFragment(FRWiFiAuthRequired.newInstance(), false, false)
            }

            ConnectivityRoute.CONNECTION_PAGE -> {
                if (type != null) showFragment(FRWifiConnect.newInstance(), type, false)
                else showFragment(FRWifiConnect.newInstance(), false, false)
            }

            ConnectivityRoute.CONNECTION_SUCCESS_PAGE -> {
                if (type != null) showFragment(FRWifiConnected.newInstance(), type, false)
                else showFragment(FRWifiConnected.newInstance(), false, false)
            }

            ConnectivityRoute.AIRPLANE_WEB_VIEW_PAGE -> {
                // Without a jwt the web view page cannot be built, so the method returns and the
                // visible page stays.
                val jwt = viewModel.jwt.value ?: return
                if (type != null) showFragment(
                    FRWifiAirplaneWebView.newInstance(jwt),
                    type,
                    false
                )
                else showFragment(
                    FRWifiAirplaneWebView.newInstance(jwt),
                    false,
                    false
                )
            }

            ConnectivityRoute.CONNECTION_FAILURE_PAGE -> {
                if (type != null) showFragment(FRWifiConnectionFailed.newInstance(), type, false)
                else showFragment(FRWifiConnectionFailed.newInstance(), false, false)
            }

            ConnectivityRoute.FLIGHT_INFORMATION_PAGE -> {
                // True only for READY or NOT_READY. A null inflight status gives false, and that
                // flag is passed to the fragment.
                val isAirplaneStatus = viewModel.inflightStatus.value in listOf(
                    InflightPanasonicStatus.READY,
                    InflightPanasonicStatus.NOT_READY
                )
                L.i("In Airplane: $isAirplaneStatus")
                if (type != null) showFragment(FRWiFiFlightInformationRequired.newInstance(isAirplaneStatus), type, true)
                else showFragment(FRWiFiFlightInformationRequired.newInstance(isAirplaneStatus), true, false)
                onHideLoading()
            }

            else -> {
                // no-op
            }
        }
    }

    /**
     * A barcode already stored in the ViewModel wins. Otherwise the QR code of the nearest
     * matching flight is decoded and stored, so later calls return true through the first check.
     * If decoding yields null, null is stored and the method returns false.
     */
    private fun isBarcodeExists(): Boolean {
        val nearestMatchingFlight = BoardingPassUtil.getNearestMatchingFlight()

        if (viewModel.boardingPassBarcodeData.value != null) return true

        if (nearestMatchingFlight != null) {
            showLoading()
            val barcode = BarcodeUtil.decodeBase64QRCodeToBarcode(nearestMatchingFlight.qrCode)
            viewModel.setBoardingPassBarcodeData(barcode)
            onHideLoading()
            return barcode != null
        }

        return false
    }

    /**
     * The gates run in order. The captive portal flag is cleared. A true tokenControl means a
     * user-status check is in flight, so the method returns without sending anything else.
     */
    internal fun authorizeWifi() {
        // openCaptivePortal varsa sıfırlıyoruz
        if (viewModel.openCaptivePortal.value != null) {
            viewModel.setOpenCaptivePortal(null)
        }
        if (viewModel.tokenControl.value == true) return

        val isMsUserLogged: Boolean = isMsUserLoggedIn()
        val isBarcodeExists: Boolean = isBarcodeExists()

        val ipAddress = viewModel.ipAddress.value
        val captiveToken = CaptiveTokenUtil.getCaptiveToken()
        val isFlightInfoFragment = currentFragment() is FRWiFiFlightInformationRequired

        // With inflight status NOT_READY or unknown, no request is sent. The request state is
        // reset with endCycle true.
        if (viewModel.inflightStatus.value == InflightPanasonicStatus.NOT_READY || viewModel.inflightStatus.value == null) {
            resetRequestStates()
            return
        }

        // The captive token path runs at most once until tokenControl becomes null again. Setting
        // it to true makes repeat calls stop at the earlier check. The answer comes to
        // onResponse(WifiOnboardVerifyUserStatusResponse), which leaves tokenControl false.
        if (viewModel.tokenControl.value == null
            && captiveToken != null
            && viewModel.inflightStatus.value == InflightPanasonicStatus.READY
            && viewModel.validateCaptiveToken(captiveToken)
        ) {
            viewModel.setTokenControl(true)
            enqueue(viewModel.setOnboardVerifyUserStatus(captiveToken.jwt))
            return
        }

        // An IP address and an auth source are both required. The barcode has priority over the MS
        // member, and flight details are sent only while the flight information fragment is
        // current. Example: with a barcode and an MS login, only the barcode request is sent.
        if (ipAddress != null && (isBarcodeExists || isMsUserLogged || isFlightInfoFragment)) {
            L.i("Ip Address: $ipAddress")
            when {
                isBarcodeExists -> {
                    enqueue(viewModel.checkVerifyPassengerByBarcodeRequest(ipAddress))
                }

                isMsUserLogged -> {
                    enqueue(
                        viewModel.checkVerifyByMsMemberRequest(
                            ffid = loginUserInfo.msNumber,
                            surname = loginUserInfo.identityInfo.surname,
                            ipAddress = ipAddress
                        )
                    )
                }

                else -> {
                    enqueue(
                        viewModel.checkVerifyBySurnameFlightInfoOriginSeatRequest(
                            ipAddress = ipAddress,
                            flightNumber = flightViewModel.flightNumber,
                            lastName = flightViewModel.surname.value,
                            seatNumber = flightViewModel.seatNumber
                        )
                    )
                }
            }
            return
        }

        // No request could be sent. isRequestSent is set to false, which observeFieldsHandler does
        // not treat as busy, so routing can go on.
        viewModel.setIsRequestSent(false)
    }

    private fun fetchPublicKey() {
        if (viewModel.publicKey.isNullOrEmpty()) {
            enqueue(PublicKeyRequest())
        }
    }

    /**
     * Marks flight information as an auth source and unlocks the flight page, so routeResolver no
     * longer pins that route. Then it connects.
     */
    fun connectWithFlightInformation() {
        viewModel.setFlightInformationExits(true)
        viewModel.setLockFlightInformationPage(false)
        connectWifi()
        showLoading()
    }

    // ------ COMMON RESPONSE HANDLER ------

    @Subscribe
    fun onResponse(response: WifiOnboardVerifyUserStatusResponse?) {
        // Both checks must pass. A null response or null resultInfo makes isSuccess false, so the
        // else branch runs.
        val isSuccess = response?.resultInfo?.success == true
        val notFullSuccess = response?.resultInfo?.statusCode != "FAILURE"

        if (isSuccess && notFullSuccess) {
            // token geçerli
            viewModel.setJwt(CaptiveTokenUtil.getCaptiveToken())
            viewModel.setOpenCaptivePortal(true)
            // endCycle false keeps the cycle open after a valid token, unlike the default reset.
            resetRequestStates(endCycle = false)
        } else {
            // token silinip istek durumları sıfırlanıyor
            CaptiveTokenUtil.deleteToken()
            viewModel.setJwt(null)
            viewModel.setOpenCaptivePortal(false)
            viewModel.setTokenControl(null)
            viewModel.setFlightInformationExits(null)
            viewModel.setIsRequestSent(false)
            // After a rejected token the next routing pass retries automatically.
            isAuto = true

            // The token was just deleted, so its check here is always false. isFirstAuto stays
            // true only if it was already true and the screen came from captive or login. Example:
            // isFirstAuto true with isFromCaptive true stays true, and the reconnect below runs.
            isFirstAuto = if (isFirstAuto && (isFromCaptive || isFromLogin || CaptiveTokenUtil.getCaptiveToken() != null)) true else false
            // Only the first captive attempt reconnects. Clearing the trial and disconnect flags
            // keeps observeFieldsHandler from staying in its busy early return.
            if (isFromCaptive && isFirstAuto) {
                viewModel.setAutoLoginTrial(false)
                viewModel.setIsDisconnectedProgrammatically(false)
                prepareForConnectionAndPermissions()
            }
        }
        // Both branches end with tokenControl false. The captive path in authorizeWifi needs null,
        // so the token is not checked again until a reset sets null.
        viewModel.setTokenControl(false)
    }

    @Subscribe
    fun onResponse(response: WifiVerifyByMsMemberResponse?) {
        // The three verify responses all pass their resultInfo to the shared private handler
        // below, so all three behave the same way.
        onResponse(response?.resultInfo)
    }

    @Subscribe
    fun onResponse(response: WifiVerifyPassengerByBarcodeResponse?) {
        onResponse(response?.resultInfo)
    }

    @Subscribe
    fun onResponse(response: WifiVerifyFlightInformationResponse?) {
        onResponse(response?.resultInfo)
    }

    // Public key response
    @Subscribe
    fun onResponse(response: PublicKeyResponse?) {
        // A response without a public key leaves the cached key as it was.
        val key = response?.resultInfo?.publicKey ?: return
        viewModel.publicKey = key
    }

    private fun onResponse(response: WifiConnectionResultInfo?) {
        // All inputs are cleared, so the same credentials are not sent again on the next
        // authorizeWifi.
        viewModel.setBoardingPassBarcodeData(null)
        viewModel.setFlightInformationExits(null)
        viewModel.setTokenControl(null)
        viewModel.setIsRequestSent(null)

        // yanıttan gelen JWT'yi kaydet
        viewModel.setJwt(response?.jwt?.let { viewModel.createCaptiveToken(it) })
        L.i("Response: ${response?.tkWifi}")

        // A FAILURE status ends the cycle and shows the information dialog. Otherwise the spinner
        // is shown only when auth is reported as not required; null or true leaves it as it is.
        if (response?.statusCode == "FAILURE") {
            viewModel.setEndCycle(true)
            DialogUtil.openInformationDialog(
                this,
                viewModel,
                R.string.CheckWifiConnectionInfo
            )
            return
        }

        if (viewModel.isWifiAuthRequired.value == false) {
            showLoading()
        }
    }

    @Subscribe
    fun onErrorReceived(errorModel: ErrorModel) {
        // Errors from any of the six verify methods reset the request state with endCycle true.
        // The technical error dialog is skipped when the response status code equals the
        // FAILED_WITH_POPUP code. Errors from other methods are ignored.
        when (errorModel.serviceMethod) {
            // verify istekleri
            ServiceMethod.WIFI_VERIFY_PASSENGER_BY_BARCODE.methodId,
            ServiceMethod.WIFI_VERIFY_FLIGHT_INFORMATION.methodId,
            ServiceMethod.WIFI_VERIFY_BY_MS_MEMBER.methodId,
            ServiceMethod.WIFI_ONBOARD_VERIFY_PASSENGER_BY_BARCODE.methodId,
            ServiceMethod.WIFI_ONBOARD_VERIFY_FLIGHT_INFORMATION.methodId,
            ServiceMethod.WIFI_ONBOARD_VERIFY_BY_MS_MEMBER.methodId -> {
                resetRequestStates()
                L.i("Error: ${errorModel.statusDesc}")
                if (errorModel.response?.statusCode != RangedStatusCode.FAILED_WITH_POPUP.code) {
                    DialogUtil.openInformationDialog(
                        this,
                        viewModel,
                        R.string.WifiTechnicalErrorMessage
                    )
                }
            }

            // onboard verify user status hata verdi ise persist token'ı sil ve captiveToken'ı sıfırla
            ServiceMethod.WIFI_ONBOARD_VERIFY_USER_STATUS.methodId -> {
                CaptiveTokenUtil.deleteToken()
                viewModel.setJwt(null)
                viewModel.setOpenCaptivePortal(false)
                // Here the reset leaves tokenControl null, not false, and isAuto is not changed,
                // unlike the failed user-status response.
                resetRequestStates()
            }
        }
    }

    /**
     * endCycle defaults to true; only the successful token check passes false. tokenControl
     * becomes null, which lets the captive token path run again when a token exists.
     */
    fun resetRequestStates(endCycle: Boolean = true) {
        viewModel.setTokenControl(null)
        viewModel.setBoardingPassBarcodeData(null)
        viewModel.setFlightInformationExits(null)
        viewModel.setIsRequestSent(null)
        viewModel.setEndCycle(endCycle)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only ACCESS_FINE_LOCATION is checked. If it was not part of the request, it counts as
        // granted. A denial opens the location settings dialog and skips connecting. A grant
        // connects only on the first automatic captive attempt.
        if (requestCode == 106) {
            val index = permissions.indexOf(Manifest.permission.ACCESS_FINE_LOCATION)
            val result = if (index != -1) grantResults[index] else PackageManager.PERMISSION_GRANTED
            if (result != PackageManager.PERMISSION_GRANTED) {
                DialogUtil.openSettings(this, viewModel, DialogUtil.OpenSettings.LocationSettings)
                return
            }
            if (isFirstAuto && isFromCaptive) {
                connectWifi()
            }
        } else if (requestCode == 1001) {
            // A granted CAMERA permission opens the barcode flow. A denial is ignored without
            // feedback.
            val index = permissions.indexOf(Manifest.permission.CAMERA)
            val result = if (index != -1) grantResults[index] else PackageManager.PERMISSION_GRANTED
            if (result == PackageManager.PERMISSION_GRANTED) {
                openBarcode()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        super.hideNetworkErrorDialog()
        showLoading()
        // Runs on every resume, including after returning from the login activity. It reconnects
        // only when the router is still on auto-login and the screen came from captive.
        if (viewModel.router.value == ConnectivityRoute.AUTO_LOGIN_PROCESS && isFromCaptive) {
            connectWifi()
        }
        thyWifiManager.handleNetwork(true)

        // After 5000 ms, if the inflight status is still unknown, the code nudges the Wi-Fi stack.
        // runCatching swallows any exception from allowAutojoinGlobal on API 33 and above, so the
        // log line still runs. lifecycleScope cancels the wait if the activity is destroyed first.
        lifecycleScope.launch {
            delay(5000)
            if (viewModel.inflightStatus.value == null) {
                val started = wifiManager.startScan()
                val reconnect = wifiManager.reconnect()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    runCatching { wifiManager.allowAutojoinGlobal(true) }
                }
                L.i("Started scan: $started, ReAtteched: $reconnect")
            }
        }
    }

    override fun setOnActionClickListener(onActionClickListener: OnActionClickListener?) {
        // Every action is forwarded, even when the given listener is null, and CANCEL always
        // finishes the activity afterwards.
        super.setOnActionClickListener { actionType ->
            onActionClickListener?.onClickedActionType(actionType)
            if (actionType == ToolbarProperties.ActionType.CANCEL) finish()
        }
    }

    override fun onBackPressed() {
        // On the flight information page, back returns the route to the barcode page, unlocks it,
        // runs the onResume logic again, then does the default back. On any other page, back acts
        // like the toolbar CANCEL action.
        if (currentFragment() is FRWiFiFlightInformationRequired) {
            viewModel.setRoute(ConnectivityRoute.BARCODE_LOGIN_PAGE)
            viewModel.setLockFlightInformationPage(false)
            onResume()
            super.onBackPressed()
        } else {
            super.onActionClicked(ToolbarProperties.ActionType.CANCEL)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        L.i("Closing network listeners")
        // Only the manager's listeners are closed here. Helper coroutines in viewModelScope live
        // until the ViewModel is cleared.
        thyWifiManager.closeListener()
    }

    /**
     * autoLogin is not called here. Setting INACTIVE fires the status observer, and with isAuto
     * true routeResolver returns AUTO_LOGIN_PROCESS when an auth source or token exists.
     * setFragment then calls connectWifi.
     */
    fun reconnectWifi() {
        isAuto = true
        viewModel.setFlightStatus(null)
        viewModel.setWifiConnectionStatus(WifiConnectionStatus.INACTIVE)
    }

    /**
     * Turns on auto mode, clears the flight status and runs autoLogin on Dispatchers.IO.
     * isFirstAuto is cleared 500 ms after autoLogin returns, so checks made during that window
     * still see the first attempt.
     */
    private fun connectWifi() {
        isAuto = true
        viewModel.setFlightStatus(null)

        lifecycleScope.launch(Dispatchers.IO) {
            thyWifiManager.autoLogin()
            delay(500)
            if (isFirstAuto) isFirstAuto = false
        }
    }

    /**
     * The result depends only on whether the SSID is one of the two listed names.
     */
    private suspend fun isNetworkAvailable(): Boolean {
        return withContext(Dispatchers.IO) {
            DeviceUtil.isNetworkConnected(applicationContext, true)
            val currentSsid = CommonWifiUtil.resolveSsid(applicationContext, wifiManager, viewModel)
            val isTkAvailable = listOf("Turk Telekom WiFi Fly", "TK WiFi").contains(currentSsid)
            return@withContext isTkAvailable
        }
    }


    /**
     * The flight page is locked first, so routeResolver pins that route. On a listed network the
     * page opens now; otherwise the open flag is set and a connection starts.
     */
    fun openFlightInformation() = lifecycleScope.launch {
        showLoading()
        viewModel.setLockFlightInformationPage(true)
        if (isNetworkAvailable()) {
            openFlightInformationPage()
        } else {
            viewModel.setOpenFlightPage(true)
            connectWifi()
        }
    }


    /**
     * Opens login directly on a listed network; otherwise sets the open-login flag and connects
     * first.
     */
    fun openSignIn() = lifecycleScope.launch {
        showLoading()
        if (isNetworkAvailable()) {
            openLoginPage()
        } else {
            viewModel.setOpenLoginPage(true)
            connectWifi()
        }
    }

    /**
     * Has the same shape as openSignIn, for the barcode scanner.
     */
    fun openBarcode() = lifecycleScope.launch {
        showLoading()
        if (isNetworkAvailable()) {
            openBarcodePage()
        } else {
            viewModel.setOpenBarcodePage(true)
            connectWifi()
        }
    }

    private fun openFlightInformationPage() {
        L.i("Flight Information scanner opening")
        // The page opens only when no auto-login trial is running and the auth required fragment
        // is current; otherwise nothing happens.
        if (viewModel.isAutoLoginTrial.value != true && currentFragment() is FRWiFiAuthRequired) {
            viewModel.setRoute(ConnectivityRoute.FLIGHT_INFORMATION_PAGE)
            setFragment(route = ConnectivityRoute.FLIGHT_INFORMATION_PAGE, type = AnimationType.NO_ANIM)
        }
    }

    private fun openLoginPage() {
        GA4Util.setLoginEventCategory(LoginEventCategory.WIFI)
        val bundle = Bundle()
        // Uses the same "deep_link_url" key that onCreate reads to set isFromCaptive.
        bundle.putBoolean("deep_link_url", true)
        bundle.putBoolean("from_wifi", true)
        startActivity(ACLogin::class.java, bundle)
    }

    private fun openBarcodePage() {
        L.i("Barcode scanner opening")
        if (viewModel.isAutoLoginTrial.value != true) {
            // Scanning is left to the current fragment. Only these two fragment types handle it;
            // any other fragment ignores the call.
            when (val fragment = currentFragment()) {
                is FRWiFiAuthRequired -> fragment.openBarcodeScanner()
                is FRWifiConnectionFailed -> fragment.openBarcodeScanner()
            }
        }
    }

    fun setIsAutoLogin(isAutoLogin: Boolean) {
        isAuto = isAutoLogin
    }

    fun setBarcodeAndConnectWifi(barcode: Barcode?) {
        // A null barcode clears the stored data and shows the invalid info dialog without
        // connecting.
        if (barcode == null) {
            viewModel.setBoardingPassBarcodeData(null)
            DialogUtil.invalidInfoDialog(this)
        } else {
            viewModel.setBoardingPassBarcodeData(barcode)
            // A new boarding pass is a new check: a cycle that a failed check ended is opened again.
            viewModel.setEndCycle(false)
            // false rather than null, and neither counts as busy in observeFieldsHandler, so the
            // next status change is routed.
            viewModel.setIsRequestSent(false)
            connectWifi()
            showLoading()
        }
    }

    override fun isPageShowing(): Boolean {
        return false
    }

    /**
     * Every showLoading call in this class comes through here, including the posted one. The
     * spinner is suppressed while the Wi-Fi dialog is open.
     */
    override fun showLoading() {
        if (viewModel.isWifiDialogOpened.value != true) {
            super.showLoading()
        }
    }

    /**
     * Returns the launched Job. The disconnect runs in lifecycleScope, so it is cancelled if the
     * activity is destroyed.
     */
    fun disconnectWifi() = lifecycleScope.launch {
        thyWifiManager.disconnect()
    }

}
