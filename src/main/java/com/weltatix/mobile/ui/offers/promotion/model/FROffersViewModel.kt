/*
 * Keeps the form state of the promotion sign-up screen and turns its inputs into a
 * SavePromotionRequest. The screen sets the promotion, the country codes and the flags through the
 * setters, then calls prepareSavePromotionRequest. That call reads isTCNumberChecked and
 * thyPromotion at the moment it runs, so both must be set first.
 */
package com.weltatix.mobile.ui.offers.promotion.model

import android.text.TextUtils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.weltatix.mobile.network.requests.SavePromotionRequest
import com.weltatix.mobile.network.responses.model.THYCountryPhone
import com.weltatix.mobile.network.responses.model.THYPromotion
import com.weltatix.mobile.ui.offers.PageDataOffers

class FROffersViewModel(val pageData: PageDataOffers) : ViewModel() {

    private var _thyPromotion: THYPromotion? = null
    val thyPromotion get() = _thyPromotion

    private var _isFormHasError: Boolean = false
    val isFormHasError get() = _isFormHasError

    fun setIsFormHasError(value: Boolean) {
        _isFormHasError = value
    }

    private var _isButtonActive: Boolean = false
    var isButtonActive
        get() = _isButtonActive
        set(value) {
            _isButtonActive = value
        }

    /**
     * Defaults to true, so the identity number goes into tckn unless the screen switches this off.
     */
    private var _isTCNumberChecked: Boolean = true
    var isTCNumberChecked
        get() = _isTCNumberChecked
        set(value) {
            _isTCNumberChecked = value
        }

    private var _currentCountryCode: String? = null
    val currentCountryCode get() = _currentCountryCode

    private var _countryPhoneCodes: List<THYCountryPhone>? = null
    var countryPhoneCodes
        get() = _countryPhoneCodes
        set(value) {
            _countryPhoneCodes = value
        }

    private var _selectedCountryCode: String? = null
    val selectedCountryCode get() = _selectedCountryCode

    /**
     * Lets a ViewModelProvider build this view model with the shared pageData; it ignores
     * modelClass and casts the result.
     */
    class FROffersViewModelFactory(val pageData: PageDataOffers) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FROffersViewModel(pageData) as T
        }
    }

    fun setTHYPromotion(value: THYPromotion) {
        _thyPromotion = value
    }

    fun setSelectedCountryCode(value: String) {
        _selectedCountryCode = value
    }

    fun setCurrentCountryCode(value: String) {
        _currentCountryCode = value
    }

    /**
     * Email and phone are set only when their subscribe flag is true, while both flags are always
     * sent. Example: countryCode "+44" with phoneNumber "7700900123" gives phone "447700900123".
     */
    fun prepareSavePromotionRequest(name: String, surname: String,subscribeWithEmail: Boolean, mail: String,
                                    subscribeWithPhone: Boolean, countryCode: String, phoneNumber: String,
                                    identityNumber: String) : SavePromotionRequest {
        val savePromotionRequest = SavePromotionRequest()
        savePromotionRequest.setName(name)
        savePromotionRequest.setSurname(surname)
        if (subscribeWithEmail) {
            savePromotionRequest.setEmail(mail)
        }
        savePromotionRequest.setSubscribeWithEmail(subscribeWithEmail)
        savePromotionRequest.setSubscribeWithPhone(subscribeWithPhone)
        if (subscribeWithPhone) {
            savePromotionRequest.phone = countryCode.replace("+", "")+phoneNumber
        }
        // The same identity number goes into exactly one of tckn or passport, chosen by
        // isTCNumberChecked.
        if (isTCNumberChecked) {
            savePromotionRequest.tckn = identityNumber
        } else {
            savePromotionRequest.passport = identityNumber
        }

        // Origin and destination are set only when the departure airport has a city, and each only
        // if its city code is non-empty. So a departure without a city leaves both unset even when
        // the arrival city is known.
        thyPromotion?.let {
            it.departureAirport?.let {
                it.city?.let {
                    if (!TextUtils.isEmpty(it.cityCode)) {
                        savePromotionRequest.setOriginLocation(it.cityCode)
                    }
                    if (!TextUtils.isEmpty(thyPromotion?.arrivalAirport?.city?.cityCode)) {
                        savePromotionRequest.setDestinationLocation(thyPromotion?.arrivalAirport?.city?.cityCode)
                    }
                }
            }
        }

        return savePromotionRequest
    }


}
