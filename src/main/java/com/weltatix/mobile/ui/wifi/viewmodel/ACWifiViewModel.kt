/*
 * Holds the UI state of the in-flight Wi-Fi login flow as LiveData and builds the verification
 * request for the login method the user picks. fetchInflightData or fetchInflightDataV2 queries
 * the onboard system through InflightPanasonicManager, records the resulting status and keeps the
 * returned InflightData. The three check methods then read that status to choose between three
 * outcomes: an onboard request built from InflightData, reuse of a stored captive token, or a
 * ground request built from the caller's IP. The fetch therefore has to run before any check
 * method. Captive tokens are stored through CaptiveTokenUtil and tied to the IP, MAC and tail
 * number of the current InflightData, and validateCaptiveToken deletes them when those no longer
 * match.
 */
package com.weltatix.mobile.ui.wifi.viewmodel

import android.Manifest
import android.net.ConnectivityManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.network.requests.BaseRequest
import com.weltatix.mobile.network.requests.WifiOnboardVerifyByMsMemberRequest
import com.weltatix.mobile.network.requests.WifiOnboardVerifyFlightInformationRequest
import com.weltatix.mobile.network.requests.WifiOnboardVerifyPassengerByBarcodeRequest
import com.weltatix.mobile.network.requests.WifiOnboardVerifyUserStatusRequest
import com.weltatix.mobile.network.requests.WifiVerifyByMsMemberRequest
import com.weltatix.mobile.network.requests.WifiVerifyFlightInformationRequest
import com.weltatix.mobile.network.requests.WifiVerifyPassengerByBarcodeRequest
import com.weltatix.mobile.network.requests.model.Barcode
import com.weltatix.mobile.network.requests.model.FlightInformation
import com.weltatix.mobile.network.requests.model.GetMemberDetailsDetail
import com.weltatix.mobile.network.requests.model.WifiRequestHeader
import com.weltatix.mobile.util.inflightPanasonic.InflightPanasonicManager
import com.weltatix.mobile.util.inflightPanasonic.InflightPanasonicResult
import com.weltatix.mobile.util.inflightPanasonic.InflightPanasonicStatus
import com.weltatix.mobile.util.inflightPanasonic.responses.InflightData
import com.weltatix.mobile.util.wifi.states.ConnectivityRoute
import com.weltatix.mobile.util.wifi.states.WifiConnectionStatus
import com.weltatix.mobile.util.wifi.util.CaptiveTokenUtil
import kotlinx.coroutines.runBlocking

class ACWifiViewModel : ViewModel() {
    private val _ssid = MutableLiveData<String>()
    val ssid: LiveData<String> = _ssid

    private val _lockFlightInformationPage = MutableLiveData(false)
    val lockFlightInformationPage: LiveData<Boolean> = _lockFlightInformationPage

    private val _tokenControl = MutableLiveData<Boolean>()
    val tokenControl: LiveData<Boolean> = _tokenControl

    private val _isWifiDialogOpened = MutableLiveData<Boolean>()
    val isWifiDialogOpened: LiveData<Boolean> = _isWifiDialogOpened

    private val _openCaptivePortal = MutableLiveData<Boolean>()
    val openCaptivePortal: LiveData<Boolean> = _openCaptivePortal

    private val _openFlightPage = MutableLiveData<Boolean>()
    val openFlightPage: LiveData<Boolean> = _openFlightPage

    private val _openBarcodePage = MutableLiveData<Boolean>()
    val openBarcodePage: LiveData<Boolean> = _openBarcodePage

    private val _openLoginPage = MutableLiveData<Boolean>()
    val openLoginPage: LiveData<Boolean> = _openLoginPage

    private val _endCycle = MutableLiveData(false)
    val endCycle: LiveData<Boolean> = _endCycle

    private val _ipAddress = MutableLiveData<String>()
    val ipAddress: LiveData<String> = _ipAddress

    private val _isAutoLoginTrial = MutableLiveData(false)
    val isAutoLoginTrial: LiveData<Boolean> = _isAutoLoginTrial

    private val _isDisconnectedProgrammatically = MutableLiveData(false)
    val isDisconnectedProgrammatically: LiveData<Boolean> = _isDisconnectedProgrammatically

    private val _wifiConnectionStatus = MutableLiveData<WifiConnectionStatus>()
    val wifiConnectionStatus: LiveData<WifiConnectionStatus> = _wifiConnectionStatus

    private val _router = MutableLiveData<ConnectivityRoute>()
    val router: LiveData<ConnectivityRoute> = _router

    private val _isWifiAuthRequired = MutableLiveData<Boolean>()
    val isWifiAuthRequired: LiveData<Boolean> get() = _isWifiAuthRequired
    private val _isRequestSent = MutableLiveData(false)
    val isRequestSent: LiveData<Boolean> = _isRequestSent

    private val _boardingPassBarcodeData = MutableLiveData<Barcode>()

    val boardingPassBarcodeData: LiveData<Barcode> = _boardingPassBarcodeData

    private val _flightInformationExits = MutableLiveData<Boolean>()
    val flightInformationExits: LiveData<Boolean> = _flightInformationExits

    private val _inflightStatus = MutableLiveData<InflightPanasonicStatus>()
    val inflightStatus: LiveData<InflightPanasonicStatus> = _inflightStatus

    /**
     * Written only by the two fetch methods: a successful fetch fills it and a failed fetch clears
     * it. It stays null before the first fetch. Onboard headers and captive token binding read it,
     * so their fields are null while it is null.
     */
    var inflightData: InflightData? = null

    private val _jwt = MutableLiveData<String>()
    val jwt: LiveData<String> = _jwt

    private val _publicKeyRequestState = MutableLiveData<Boolean>()
    val publicKeyRequestState: LiveData<Boolean> = _publicKeyRequestState

    /**
     * Read once when the view model is created and never reassigned here, so every request header
     * built by this instance carries that language code.
     */
    private var languageCode: String = THYApp.getInstance().languageItem.languageCode
    /**
     * Fixed value sent as clientMac in every ground (INACTIVE) request header; onboard headers use
     * inflightData.macID instead.
     */
    private var macAddress: String = "02:00:00:00:00:00"
    var publicKey: String? = null

    // setValue fails off the main thread; postValue covers that case
    fun setLockFlightInformationPage(bool: Boolean) {
        try{
            _lockFlightInformationPage.value = bool
            // On the main thread the previous line has already delivered the value, and this post
            // queues the same value again for a later dispatch. Every setter below follows this
            // pattern.
            _lockFlightInformationPage.postValue(bool)
        }catch (ex:Throwable){
            _lockFlightInformationPage.postValue(bool)
        }

    }

    fun setOpenCaptivePortal(bool: Boolean?) {
        try{
            _openCaptivePortal.value = bool
            _openCaptivePortal.postValue(bool)
        }catch (ex:Throwable){
            _openCaptivePortal.postValue(bool)
        }

    }

    fun setTokenControl(bool: Boolean?) {
        try{
            _tokenControl.value = bool
            _tokenControl.postValue(bool)
        }catch (ex:Throwable){
            _tokenControl.postValue(bool)
        }

    }

    fun setSsid(ssid: String?) {
        try{
            _ssid.value = ssid
            _ssid.postValue(ssid)
        }catch (ex:Throwable){
            _ssid.postValue(ssid)
        }

    }

    fun setJwt(captiveToken: CaptiveTokenUtil.CaptiveToken?) {
        // The token is persisted only when non-null; passing null clears the published jwt but
        // leaves any stored token in CaptiveTokenUtil untouched.
        captiveToken?.let { CaptiveTokenUtil.setCaptiveToken(it) }
        try{
            _jwt.value = captiveToken?.jwt
            _jwt.postValue(captiveToken?.jwt)
        }catch (ex:Throwable){
            _jwt.postValue(captiveToken?.jwt)
        }

    }

    fun setIsWifiDialogOpened(bool: Boolean) {
        try{
            _isWifiDialogOpened.value = bool
            _isWifiDialogOpened.postValue(bool)
        }catch (ex:Throwable){
            _isWifiDialogOpened.postValue(bool)
        }

    }

    fun setOpenBarcodePage(bool: Boolean?) {
        try{
            _openBarcodePage.value = bool
            _openBarcodePage.postValue(bool)
        }catch (ex:Throwable){
            _openBarcodePage.postValue(bool)
        }

    }

    fun setOpenFlightPage(bool: Boolean?) {
        try{
            _openFlightPage.value = bool
            _openFlightPage.postValue(bool)
        }catch (ex:Throwable){
            _openFlightPage.postValue(bool)
        }

    }

    fun setOpenLoginPage(bool: Boolean?) {
        try{
            _openLoginPage.value = bool
            _openLoginPage.postValue(bool)
        }catch (ex:Throwable){
            _openLoginPage.postValue(bool)
        }

    }

    fun setEndCycle(bool: Boolean?) {
        try{
            _endCycle.value = bool
            _endCycle.postValue(bool)
        }catch (ex:Throwable){
            _endCycle.postValue(bool)
        }

    }

    fun setIpAddress(ipAddressInString: String?) {
        try{
            _ipAddress.value = ipAddressInString
            _ipAddress.postValue(ipAddressInString)
        }catch (ex:Throwable){
            _ipAddress.postValue(ipAddressInString)
        }

    }


    fun setRoute(route: ConnectivityRoute) {
        try{
            _router.value = route
            _router.postValue(route)
        }catch (ex:Throwable){
            _router.postValue(route)
        }

    }

    fun setIsRequestSent(boolean: Boolean?) {
        try{
            _isRequestSent.value = boolean
            _isRequestSent.postValue(boolean)
        }catch (ex:Throwable){
            _isRequestSent.postValue(boolean)
        }

    }

    fun setAutoLoginTrial(boolean: Boolean) {
        try{
            _isAutoLoginTrial.value = boolean
            _isAutoLoginTrial.postValue(boolean)
        }catch (ex:Throwable){
            _isAutoLoginTrial.postValue(boolean)
        }

    }

    fun setIsDisconnectedProgrammatically(boolean: Boolean) {
        try{
            _isDisconnectedProgrammatically.value = boolean
            _isDisconnectedProgrammatically.postValue(boolean)
        }catch (ex:Throwable){
            _isDisconnectedProgrammatically.postValue(boolean)
        }

    }

    fun setIsWifiAuthRequired(boolean: Boolean) {
        try{
            _isWifiAuthRequired.value = boolean
            _isWifiAuthRequired.postValue(boolean)
        }catch (ex:Exception){
            _isWifiAuthRequired.postValue(boolean)
        }

    }

    fun setWifiConnectionStatus(status: WifiConnectionStatus) {
        try{
            _wifiConnectionStatus.value = status
            _wifiConnectionStatus.postValue(status)
        }catch (ex:Exception){
            _wifiConnectionStatus.postValue(status)
        }

    }

    fun setBoardingPassBarcodeData(barcodeData: Barcode?) {
        try{
            _boardingPassBarcodeData.value = barcodeData
            _boardingPassBarcodeData.postValue(barcodeData)
        }catch (ex:Exception){
            _boardingPassBarcodeData.postValue(barcodeData)
        }

    }

    fun setFlightInformationExits(flightInformationExits: Boolean?) {
        try{
            _flightInformationExits.value = flightInformationExits
            _flightInformationExits.postValue(flightInformationExits)
        }catch (ex:Exception){
            _flightInformationExits.postValue(flightInformationExits)
        }

    }

    fun checkVerifyByMsMemberRequest(
        ffid: String,
        surname: String,
        ipAddress: String,
    ): BaseRequest? {
        // The branch is chosen by the last value set through setFlightStatus, so a status that was
        // only posted from a background thread may not be visible here yet.
        when (_inflightStatus.value) {
            // With NOT_READY or no status yet, the method builds no request and the caller gets
            // null.
            InflightPanasonicStatus.NOT_READY -> {
            }

            InflightPanasonicStatus.READY -> {
                // A stored token short-circuits the login: it is re-stored and published through
                // jwt, and the method falls through to return null. The token is not compared with
                // inflightData here.
                val captiveToken = CaptiveTokenUtil.getCaptiveToken()
                if (captiveToken != null) {
                    setJwt(captiveToken)
                } else {
                    // The onboard member request carries only the ffid; surname and ipAddress are
                    // not used on this path, and the header comes from inflightData.
                    return setOnboardVerifyByMsMemberRequest(ffid)
                }
            }

            // Only the INACTIVE path uses the caller's surname and IP, sending them in a ground
            // request with the fixed macAddress.
            InflightPanasonicStatus.INACTIVE -> return setVerifyByMsMemberRequest(
                ffid,
                surname,
                ipAddress
            )

            null -> {
            }
        }
        return null
    }

    fun checkVerifyPassengerByBarcodeRequest(
        ipAddress: String,
    ): BaseRequest? {
        // Without scanned barcode data this returns null before the status is even checked,
        // whatever the inflight state.
        val barcode = boardingPassBarcodeData.value ?: return null
        // Same three-way choice as checkVerifyByMsMemberRequest: null for NOT_READY or no status,
        // a stored token or an onboard request for READY, and a ground request for INACTIVE.
        when (_inflightStatus.value) {
            InflightPanasonicStatus.NOT_READY -> {
            }

            InflightPanasonicStatus.READY -> {
                val captiveToken = CaptiveTokenUtil.getCaptiveToken()
                if (captiveToken != null) {
                    setJwt(captiveToken)
                } else {
                    return setOnboardVerifyPassengerByBarcodeRequest(barcode)
                }
            }

            InflightPanasonicStatus.INACTIVE -> return setVerifyPassengerByBarcodeRequest(
                ipAddress,
                barcode
            )

            null -> {
            }
        }
        return null
    }

    fun checkVerifyBySurnameFlightInfoOriginSeatRequest(
        ipAddress: String?,
        lastName: String?,
        flightNumber: String?,
        seatNumber: String?
    ): BaseRequest? {
        when (_inflightStatus.value) {
            InflightPanasonicStatus.NOT_READY -> {
            }

            InflightPanasonicStatus.READY -> {
                val captiveToken = CaptiveTokenUtil.getCaptiveToken()
                if (captiveToken != null) {
                    setJwt(captiveToken)
                } else {
                    // The onboard flight request carries only flight number and seat; lastName
                    // and ipAddress go only into the INACTIVE request.
                    return setOnboardVerifyBySurnameFlightInfoOriginSeatRequest(
                        flightNumber,
                        seatNumber
                    )
                }
            }

            // The ground request sends all four values, including lastName as surname, with the
            // caller's IP in the header.
            InflightPanasonicStatus.INACTIVE -> return setVerifyBySurnameFlightInfoOriginSeatRequest(
                ipAddress,
                lastName,
                flightNumber,
                seatNumber
            )

            null -> {
            }
        }
        return null
    }


    private fun setVerifyByMsMemberRequest(
        ffp: String,
        lastName: String,
        ipAddress: String,
    ): WifiVerifyByMsMemberRequest {
        return WifiVerifyByMsMemberRequest().apply {
            // Ground header: the caller's IP plus the fixed macAddress and the language code taken
            // at construction, with no jwt, clientId or tail number.
            setHeaderData(WifiRequestHeader(
                clientIp = ipAddress,
                clientMac = macAddress,
                clientCode = "MOBILE",
                languageCode = languageCode,
                channel = "SMARTMOBILE"
            ))
            // Both ffid and surname are sent here, unlike the onboard member request, which sends
            // ffid alone.
            setMemberDetailsDetail(GetMemberDetailsDetail(ffid = ffp, surname = lastName))
        }
    }

    private fun setVerifyPassengerByBarcodeRequest(
        ipAddress: String,
        barcodeData: Barcode
    ): WifiVerifyPassengerByBarcodeRequest {
        return WifiVerifyPassengerByBarcodeRequest().apply {
            setHeaderData(WifiRequestHeader(
                clientIp = ipAddress,
                clientMac = macAddress,
                clientCode = "MOBILE",
                languageCode = languageCode,
                channel = "SMARTMOBILE"
            ))
            // The barcode goes to the request unchanged; the same object is used for the onboard
            // barcode request.
            setBarcodeData(barcodeData)
        }
    }

    /**
     * Binds the jwt to the IP, MAC and raw tail number of the current inflightData. A token
     * created while inflightData is null carries nulls, and validateCaptiveToken returns false for
     * it as long as inflightData stays null.
     */
    fun createCaptiveToken(jwt: String) = CaptiveTokenUtil.CaptiveToken(
        jwt,
        inflightData?.clientIP,
        inflightData?.macID,
        inflightData?.tailNumber
    )

    fun validateCaptiveToken(captiveToken: CaptiveTokenUtil.CaptiveToken?): Boolean {
        // IP, MAC and tail number must all match to keep the token. Without inflightData or a
        // token this returns false.
        val data = inflightData
        if (data != null && captiveToken != null && data.clientIP == captiveToken.ip && data.macID == captiveToken.mac && data.tailNumber == captiveToken.tail) {
            return true
        }
        // Any mismatch also removes the stored token through CaptiveTokenUtil, so the false result
        // comes with a side effect.
        CaptiveTokenUtil.deleteToken()
        return false
    }

    /**
     * Header for the user status check: jwt, clientIp and clientId from inflightData, but no MAC,
     * tail number or language code, unlike getOnboardRequestHeader.
     */
    fun setOnboardVerifyUserStatus(jwt: String): WifiOnboardVerifyUserStatusRequest {
        return WifiOnboardVerifyUserStatusRequest().apply {
            setHeaderData(WifiRequestHeader(
                clientIp = inflightData?.clientIP, clientId = inflightData?.clientID,
                jwt = jwt, clientCode = "MOBILE", channel = "SMARTMOBILE"
            ))
        }
    }

    private fun setVerifyBySurnameFlightInfoOriginSeatRequest(
        ipAddress: String?,
        lastName: String?,
        flightNumber: String?,
        seatNumber: String?
    ): WifiVerifyFlightInformationRequest {
        return WifiVerifyFlightInformationRequest().apply {
            setHeaderData(WifiRequestHeader(
                clientIp = ipAddress,
                clientMac = macAddress,
                clientCode = "MOBILE",
                languageCode = languageCode,
                channel = "SMARTMOBILE"
            ))
            // The ground flight request includes the surname. The onboard flight request below
            // sets it to null.
            setVerificationData(FlightInformation(
                flightNumber = flightNumber,
                surname = lastName,
                seatNumber = seatNumber
            ))
        }
    }

    fun setFlightStatus(inflightPanasonicStatus: InflightPanasonicStatus?) {
        try {
            // Order is post first, then set. On the main thread the value is visible at once and
            // is delivered again when the post runs. Off the main thread, setValue throws after
            // the post, and the catch posts the same value a second time.
            _inflightStatus.postValue(inflightPanasonicStatus)
            _inflightStatus.value = inflightPanasonicStatus
        }catch (ex:Throwable){
            _inflightStatus.postValue(inflightPanasonicStatus)
        }
    }

    fun fetchInflightData(manager: ConnectivityManager): InflightPanasonicStatus? {
        // runBlocking holds the calling thread until executeRequests returns. fetchInflightDataV2
        // handles the result the same way but suspends instead of blocking.
        return runBlocking {
            when (val result =
                InflightPanasonicManager.executeRequests(manager)) {
                is InflightPanasonicResult.Success -> {
                    // Success always maps to READY, whatever status the result might carry, and
                    // keeps result.data for the onboard headers and token checks.
                    setFlightStatus(InflightPanasonicStatus.READY)
                    inflightData = result.data
                    InflightPanasonicStatus.READY
                }

                is InflightPanasonicResult.Failure -> {
                    setFlightStatus(result.status)
                    // A failure clears inflightData, so any onboard header or token built
                    // afterwards carries null client fields and validateCaptiveToken returns
                    // false.
                    inflightData = null
                    result.status
                }

                // A null result changes nothing: the previous status and inflightData stay in
                // place and the caller gets null.
                null -> null
            }
        }
    }

    suspend fun fetchInflightDataV2(manager: ConnectivityManager): InflightPanasonicStatus? {
        return when (val result =
            InflightPanasonicManager.executeRequests(manager)) {
            is InflightPanasonicResult.Success -> {
                setFlightStatus(InflightPanasonicStatus.READY)
                inflightData = result.data
                InflightPanasonicStatus.READY
            }

            is InflightPanasonicResult.Failure -> {
                setFlightStatus(result.status)
                inflightData = null
                result.status
            }

            // As in fetchInflightData, a null result leaves status and inflightData as they were.
            null -> null
        }
    }

    private fun setOnboardVerifyByMsMemberRequest(ffp: String): WifiOnboardVerifyByMsMemberRequest {
        return WifiOnboardVerifyByMsMemberRequest().apply {
            // The onboard header is built from inflightData at call time, so it reflects the most
            // recent successful fetch.
            setHeaderData(getOnboardRequestHeader())
            setMemberDetailsDetail(
                GetMemberDetailsDetail(ffid = ffp))
        }
    }

    private fun setOnboardVerifyPassengerByBarcodeRequest(
        barcodeData: Barcode
    ): WifiOnboardVerifyPassengerByBarcodeRequest {
        return WifiOnboardVerifyPassengerByBarcodeRequest().apply {
            setHeaderData(getOnboardRequestHeader())
            setBarcodeData(barcodeData)
        }
    }

    private fun setOnboardVerifyBySurnameFlightInfoOriginSeatRequest(
        flightNumber: String?,
        seatNumber: String?
    ): WifiOnboardVerifyFlightInformationRequest {
        return WifiOnboardVerifyFlightInformationRequest().apply {
            setHeaderData(getOnboardRequestHeader())
            setVerificationData(
                FlightInformation(surname = null, flightNumber = flightNumber, seatNumber = seatNumber))
        }
    }

    private fun getOnboardRequestHeader(): WifiRequestHeader {
        // Onboard header fields come from inflightData, with the tail number's dashes removed: for
        // example "AB-CDE" is sent as "ABCDE". Captive tokens keep the raw tail number, so token
        // validation compares the dashed form.
        return WifiRequestHeader(
            clientIp = inflightData?.clientIP,
            clientId = inflightData?.clientID,
            macId = inflightData?.macID,
            languageCode = languageCode,
            tailNumber = inflightData?.tailNumber?.replace("-", ""),
            clientCode = "MOBILE",
            channel = "SMARTMOBILE"
        )
    }

    companion object{
        /**
         * Six permissions for Wi-Fi, network and location control. Of these, only the two location
         * permissions are runtime permissions on Android that the user must grant; the others are
         * granted at install time.
         */
        val permissions = listOf(
            // Connected Wi-Fi control permissions
            Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,

            // Internet control permissions
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.CHANGE_NETWORK_STATE,

            // Location coordinates control permissions
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )
    }
}
