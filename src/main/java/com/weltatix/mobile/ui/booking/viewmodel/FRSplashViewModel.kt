/*
 * Holds flags that callers set and read back, and builds the location, promotion, integrity-token
 * and init request objects by delegating to Utils. The common-pay flag is the only state that
 * flows into a built request, so setIsCommonPayApplicable must run before getInitRequest to take
 * effect. The other flags only record progress for the caller and do not change any result here.
 * Two helpers inspect the environment: one reads the Chrome major version from a user-agent
 * string, the other matches the device name.
 */
package com.weltatix.mobile.ui.booking.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltatix.mobile.network.requests.GetLocationRequest
import com.weltatix.mobile.network.requests.GetPromotionRequest
import com.weltatix.mobile.network.requests.InitRequest
import com.weltatix.mobile.network.requests.PlayIntegrityTokenRequest
import com.weltatix.mobile.util.Utils
import java.util.Locale
import java.util.regex.Pattern

class FRSplashViewModel : ViewModel() {

    private var _isSplashFinishCalled = false
    val isSplashFinishCalled: Boolean
        get() = _isSplashFinishCalled

    private var _isRequestStarted = false
    val isRequestStarted: Boolean
        get() = _isRequestStarted

    private var _isGetLocationRequestStarted = false
    val isGetLocationRequestStarted: Boolean
        get() = _isGetLocationRequestStarted

    /**
     * Defaults to true and is copied into every request built by getInitRequest.
     */
    private var _isCommonPayApplicable = true
    val isCommonPayApplicable: Boolean
        get() = _isCommonPayApplicable

    private val _deviceIdListForTechzone = MutableLiveData<List<String>>()
    val deviceIdListForTechzone: LiveData<List<String>> = _deviceIdListForTechzone

    fun setIsSplashFinishCalled(isSplashFinishCalled: Boolean) {
        _isSplashFinishCalled = isSplashFinishCalled
    }

    fun setIsRequestStarted(isRequestStarted: Boolean) {
        _isRequestStarted = isRequestStarted
    }

    fun setIsGetLocationRequestStarted(isGetLocationRequestStarted: Boolean) {
        _isGetLocationRequestStarted = isGetLocationRequestStarted
    }

    fun setIsCommonPayApplicable(isCommonPayApplicable: Boolean) {
        _isCommonPayApplicable = isCommonPayApplicable
    }

    /**
     * Takes the first "Chrome/a.b.c.d" match and returns its first part as a number. For example,
     * "Chrome/120.0.6099.43" gives "120" and then 120.0. It returns null if there is no match or
     * the version has fewer than four numeric parts.
     */
    fun extractChromeVersion(userAgent: String): Double? {
        val pattern = Pattern.compile("Chrome/(\\d+\\.\\d+\\.\\d+\\.\\d+)")
        val matcher = pattern.matcher(userAgent)

        if (matcher.find()) {
            val chromeVersionFull = matcher.group(1)
            chromeVersionFull?.let {
                val versionParts = it.split(".")
                if (versionParts.isNotEmpty()) {
                    val mainVersion = versionParts[0]
                    return mainVersion.toDoubleOrNull()
                }
            }
        }
        return null
    }

    /**
     * Only the coordinates vary; the three leading flags are fixed for every call.
     */
    fun getGetLocationRequest(latitude: Double?, longitude: Double?): GetLocationRequest {
        return Utils.getGetLocationRequest(
            false,
            true,
            false,
            latitude,
            longitude
        )
    }

    fun getGetPromotionRequest(
        locationControl: Boolean,
        country: String,
        async: Boolean,
        isoCountryCode: String?
    ): GetPromotionRequest {
        return Utils.getGetPromotionRequest(locationControl, country, async, isoCountryCode)
    }

    fun getPlayIntegrityTokenRequest(token: String?): PlayIntegrityTokenRequest {
        return Utils.getPlayIntegrityTokenRequest(token)
    }

    fun getInitRequest(async: Boolean, hideLoading: Boolean, cancelOnDestroy: Boolean): InitRequest {
        // The !! throws NullPointerException if Utils returns no request. apply changes the
        // returned object in place, and this@FRSplashViewModel reads the view model's flag, not a
        // member of the request.
        return Utils.getInitRequest()!!.apply {
            setAsync(async)
            setHideLoading(hideLoading)
            setCancelOnDestroy(cancelOnDestroy)
            setCommonPayApplicable(this@FRSplashViewModel.isCommonPayApplicable)
        }
    }

    /**
     * "OnePlus" is upper-cased to "ONEPLUS", and contains is case-sensitive, so this is true only
     * when the device name holds both "ONEPLUS" and "A5000".
     */
    fun deviceControl(): Boolean {
        return Utils.getDeviceName().contains("OnePlus".uppercase(Locale.getDefault())) &&
                Utils.getDeviceName().contains("A5000")
    }
}
