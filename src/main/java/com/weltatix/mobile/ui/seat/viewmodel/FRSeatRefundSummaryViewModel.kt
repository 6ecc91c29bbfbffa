/*
 * Builds the seat refund summary for one flight segment and exposes each result as LiveData.
 * initialize fixes the order of the steps. It reads the shown options from the bundle, then the
 * reservation and traveller list from PageDataSeat. Next it picks the refundable seat entry for
 * the segment's RPH and builds a traveller ID map. From these it creates the passenger rows and
 * the grand total text. seatRefundRequest later reuses the stored traveller list and the
 * refundable seat entry. It combines them with the PNR and last name to build the refund request.
 */
package com.weltatix.mobile.ui.seat.viewmodel

import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltatix.mobile.network.requests.GetRefundSeatRequest
import com.weltatix.mobile.network.requests.model.ReservationIdentifier
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYRefundableSeatInfo
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo
import com.weltatix.mobile.ui.reissue.util.model.FlightDetailSeatItem
import com.weltatix.mobile.ui.seat.PageDataSeat
import com.weltatix.mobile.util.PassengerUtil
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.seat.SeatUtil
import java.io.Serializable

class FRSeatRefundSummaryViewModel : ViewModel() {
    
    private val _reservationDetailInfo = MutableLiveData<THYReservationDetailInfo>()
    private val _passengerIdMap = MutableLiveData<Map<String, THYTravelerPassenger?>>()
    private val _airTravelerList = MutableLiveData<List<THYTravelerPassenger?>?>()
    private val _refundableSeatInfo = MutableLiveData<THYRefundableSeatInfo>()
    private val _grandTotalText = MutableLiveData<SpannableString>()
    private val _passengerItems = MutableLiveData<ArrayList<FlightDetailSeatItem>>()
    private val _showedOptions = MutableLiveData<List<THYOriginDestinationOption?>?>()
    
    private var pageDataSeat: PageDataSeat = PageDataSeat()

    
    /**
     * Sets showed options only when the key is present, so a missing key leaves them null. On API
     * 33 and above it uses the typed getSerializable overload. The unchecked cast checks only that
     * the value is a List, not its element type.
     */
    private fun readDataBundle(bundle: Bundle?) {
        bundle?.let { bundle ->
            if (bundle.containsKey("bundleShowedOptions")) {
                val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getSerializable("bundleShowedOptions", Serializable::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getSerializable("bundleShowedOptions")
                }
                @Suppress("UNCHECKED_CAST")
                _showedOptions.setValue(serializable as List<THYOriginDestinationOption?>?)
            }
        }
    }
    
    // Getters for LiveData
    fun getReservationDetailInfo(): LiveData<THYReservationDetailInfo> = _reservationDetailInfo
    
    fun getPassengerIdMap(): LiveData<Map<String, THYTravelerPassenger?>> = _passengerIdMap
    
    fun getAirTravelerList(): LiveData<List<THYTravelerPassenger?>?> = _airTravelerList
    
    fun getRefundableSeatInfo(): LiveData<THYRefundableSeatInfo> = _refundableSeatInfo
    
    fun getGrandTotalText(): LiveData<SpannableString> = _grandTotalText
    
    fun getPassengerItems(): LiveData<ArrayList<FlightDetailSeatItem>> = _passengerItems
    
    fun getShowedOptions(): LiveData<List<THYOriginDestinationOption?>?> = _showedOptions
    
    /**
     * The order matters. Later steps read the reservation, the refundable seat entry and the ID
     * map with !! or casts. filterFlightPassenger therefore needs a refundable seat entry that
     * matches the segment.
     */
    fun initialize(bundle: Bundle?, pageDataSeat: PageDataSeat) {
        readDataBundle(bundle)
        readPageData(pageDataSeat)

        filterRefundableSeatInfo()
        
        // _airTravelerList must hold an ArrayList or null here, because the value is cast before
        // the ID map is built.
        val passengerIdMap = PassengerUtil.getTravelerPassengerIdMap(_airTravelerList.getValue() as ArrayList<THYTravelerPassenger?>?)
        setPassengerIdMap(passengerIdMap)

        filterFlightPassenger()
        
        sumPrices()
    }
    
    private fun readPageData(pageDataSeat: PageDataSeat) {
        this.pageDataSeat = pageDataSeat
        _reservationDetailInfo.setValue(pageDataSeat.reservationDetailInfo)
        
        // Travellers grouped by PNR type take priority when there is at least one. Otherwise the
        // reservation's own traveller list is used, which requires reservationDetailInfo to be
        // non-null.
        if (pageDataSeat.passengersByPnrType != null && pageDataSeat.passengersByPnrType.isNotEmpty()) {
            _airTravelerList.setValue(pageDataSeat.passengersByPnrType)
        } else {
            _airTravelerList.setValue(_reservationDetailInfo.getValue()!!.airTravelerList)
        }
    }
    
    /**
     * A null or empty argument falls back to every origin-destination option of the reservation.
     * Because of that fallback, this must be called after initialize has stored the reservation.
     */
    fun setShowedOptions(showedOptions: List<THYOriginDestinationOption>?) {
        val actualShowedOptions = if (showedOptions.isNullOrEmpty()) {
            _reservationDetailInfo.getValue()!!.originDestinationOptionList
        } else {
            showedOptions
        }
        _showedOptions.setValue(actualShowedOptions)
    }
    
    fun setPassengerIdMap(passengerIdMap: Map<String, THYTravelerPassenger?>) {
        _passengerIdMap.setValue(passengerIdMap)
    }
    
    /**
     * Picks the entry of [THYReservationDetailInfo.getRefundableSeatList] whose flight RPH
     * matches the RPH of the current segment in [PageDataSeat]
     */
    private fun filterRefundableSeatInfo() {
        // The loop never stops early, so if two entries share the segment's RPH, the last one is
        // kept.
        getReservationDetailInfo().getValue()!!.refundableSeatList.forEach { refundableSeatInfo ->
            if (refundableSeatInfo.flightRph == pageDataSeat.segment.rph) {
                _refundableSeatInfo.setValue(refundableSeatInfo)
            }
        }
    }
    
    private fun filterFlightPassenger() {
        _passengerItems.setValue(
            SeatUtil.getRefundSeatDetail(
                _passengerIdMap.getValue() as Map<String, THYTravelerPassenger>?, _reservationDetailInfo.getValue()!!.isTicketed, false, true,
                _showedOptions.getValue(), _airTravelerList.getValue(), getRefundableSeatInfo().getValue()!!
            )
        )
    }
    
    /**
     * Only seats whose travelerRph is a key of the passenger ID map count, and seats without a
     * fare are skipped. For example, with three refundable seats where two belong to mapped
     * travellers and one of those has a null fare, a single fare is summed.
     */
    fun sumPrices() {
        val prices: ArrayList<THYFare> = ArrayList()
        
        getRefundableSeatInfo().getValue()?.let { refundableSeatInfo ->
            refundableSeatInfo.passengerSeatList?.forEach { passengerSeat ->
                _passengerIdMap.getValue()?.let { passengerIdMap ->
                    if (passengerIdMap.containsKey(passengerSeat.travelerRph)) {
                        passengerSeat.seatFare?.let { seatFare ->
                            prices.add(seatFare)
                        }
                    }
                }
            }
        }
        
        val priceAmount = PriceUtil.sumPrices(prices)
        _grandTotalText.setValue(PriceUtil.getSpannableAmount(priceAmount))
    }
    
    /**
     * Requires the traveller list set by initialize. The refundable seat entry is passed as is and
     * may be null.
     */
    fun seatRefundRequest(): GetRefundSeatRequest {
        return SeatUtil.getRefundSeatRequest(
            ReservationIdentifier(pageDataSeat.pnr,  pageDataSeat.lastName),
            _airTravelerList.getValue()!!,
            _refundableSeatInfo.getValue()
        )
    }
}
