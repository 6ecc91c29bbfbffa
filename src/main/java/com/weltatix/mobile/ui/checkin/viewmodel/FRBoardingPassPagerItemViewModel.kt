/*
 * Prepares the display values for one page of a boarding-pass pager. initialize reads a serialized
 * list of boarding flights and a position from a Bundle and selects one flight into
 * boardingFlight. It then derives the ticket number, API text, cabin label, frequent-flyer tier,
 * barcode visibility and fast-track flag into separate LiveData fields for the page to observe.
 * Every derived value reads boardingFlight, so initialize must run before any of them are observed
 * to hold data.
 */
package com.weltatix.mobile.ui.checkin.viewmodel

import android.os.Build
import android.os.Bundle
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.weltatix.mobile.network.responses.model.THYBoardingFlight
import com.weltatix.mobile.util.BoardingPassUtil
import com.weltatix.mobile.util.DateUtil

import java.util.Calendar
import java.util.Date

class FRBoardingPassPagerItemViewModel : ViewModel() {

    var position: Int = 0
    private var boardingFlights: ArrayList<THYBoardingFlight>? = null
    /**
     * The version check uses the typed getSerializable on API 33 and above and the untyped one
     * below it. A missing or mistyped list leaves boardingFlights null, which makes every derived
     * value fall back to "-", false or null. A position outside the list throws when get is
     * called.
     */
    fun initialize(bundle: Bundle) {
        boardingFlights = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable("tagBoardingResponse", ArrayList::class.java) as ArrayList<THYBoardingFlight>?
        } else {
            bundle.getSerializable("tagBoardingResponse") as? ArrayList<THYBoardingFlight>
        }
        position = bundle.getInt("position")
        _boardingFlight.value = boardingFlights?.get(position)

        // These setters must run after the flight has been stored above, since each one reads
        // boardingFlight.value.
        setTicketNumber()
        setApi()
        setCabin()
        setFrequentFlyer()
        setBarcode()
        setFastTrack()
    }

    private val _boardingFlight = MutableLiveData<THYBoardingFlight>()
    val boardingFlight: LiveData<THYBoardingFlight>
        get() = _boardingFlight

    private val _ticketNumber = MutableLiveData<String>()
    val ticketNumber: LiveData<String>
        get() = _ticketNumber

    private val _api = MutableLiveData<String>()
    val api: LiveData<String>
        get() = _api

    /**
     * Splits the time-free date string on "-", reading the third piece as year, the second as
     * month and the first as day. The month is decremented because Calendar months are zero-based,
     * so a piece of 3 becomes 2. Hour, minute and second stay at the current time. The !! throws
     * if DateUtil returns null.
     */
    fun getCalender(flightDate: Date): Calendar {
        val date = DateUtil.getDateWithoutTime(flightDate)!!
        val dateTab = date.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val mCal = Calendar.getInstance()
        mCal.set(Calendar.YEAR, dateTab[2].toInt())
        mCal.set(Calendar.MONTH, dateTab[1].toInt() - 1)
        mCal.set(Calendar.DAY_OF_MONTH, dateTab[0].toInt())

        return mCal
    }

    private val _cabin = MutableLiveData<String>()
    val cabin: LiveData<String>
        get() = _cabin

    private val _frequentFlyer = MutableLiveData<String>()
    val frequentFlyer: LiveData<String>
        get() = _frequentFlyer

    private val _barcodeError = MutableLiveData<String>()
    val barcodeError: LiveData<String>
        get() = _barcodeError

    private val _isBarcodeVisible  = MutableLiveData<Boolean>()
    val isBarcodeVisible: LiveData<Boolean>
        get() = _isBarcodeVisible

    private val _isFrequentFlyerVisible  = MutableLiveData<Boolean>()
    val isFrequentFlyerVisible: LiveData<Boolean>
        get() = _isFrequentFlyerVisible

    private val _isFastTrack  = MutableLiveData<Boolean>()
    val isFastTrack: LiveData<Boolean>
        get() = _isFastTrack

    /**
     * Shows "-" when the flight or its API text is null or empty.
     */
    private fun setApi(): Unit {
        if (boardingFlight.value?.apiText.isNullOrEmpty())
            _api.value = "-"
        else {
            _api.value = boardingFlight.value?.apiText
        }
    }

    private fun setCabin() {
        _cabin.value = BoardingPassUtil.getBoardingCabinTextByCabinType(boardingFlight.value?.cabin)

    }

    /**
     * Builds "ticket / coupon" when both are present, the ticket alone when the coupon is empty,
     * and "-" when there is no formatted ticket number.
     */
    private fun setTicketNumber() {
        if (!TextUtils.isEmpty(boardingFlight.value?.getFormattedTicketNumber())) {
            _ticketNumber.value = boardingFlight.value?.getFormattedTicketNumber()
            if (!TextUtils.isEmpty(boardingFlight.value?.couponCode)) {
                _ticketNumber.value = _ticketNumber.value + " / " + boardingFlight.value?.couponCode
            }
        } else {
            _ticketNumber.value = "-"
        }

    }


    /**
     * A non-empty mbpMessage replaces the barcode with that message. Otherwise the barcode is
     * shown and barcodeError is left unset.
     */
    private fun setBarcode() {
        if ( !TextUtils.isEmpty(boardingFlight.value?.mbpMessage)) {
            _barcodeError.value = boardingFlight.value?.mbpMessage
            _isBarcodeVisible.value = false
        } else {
            _isBarcodeVisible.value = true
        }
    }

    /**
     * The tier text is only set when it is non-empty. Otherwise the row is hidden and the last
     * value is kept.
     */
    private fun setFrequentFlyer() {
        if(!TextUtils.isEmpty(boardingFlight.value?.ffTier)){
            _isFrequentFlyerVisible.value = true
            _frequentFlyer.value = boardingFlight.value?.ffTier
        }else {
            _isFrequentFlyerVisible.value = false
        }
    }

    /**
     * Posts null when no flight was selected.
     */
    private fun setFastTrack() {
        _isFastTrack.value = boardingFlight.value?.isFastTrack
    }

}
