/*
 * Prepares the seat refund confirmation screen. It reads the refunded seat EMDs and the total
 * refunded fare from a bundle, and the reservation and traveler list from PageDataSeat. It then
 * builds a passenger id map and, from that map and the EMDs, the list of refunded passenger items.
 * initialize() fixes the order: the bundle and page data are read first, the map is built next,
 * and the filter runs last, because each step reads LiveData the step before it set.
 */
package com.weltatix.mobile.ui.reissue.viewmodel

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo
import com.weltatix.mobile.network.responses.model.THYSeatEmd
import com.weltatix.mobile.ui.reissue.util.model.FlightDetailSeatItem
import com.weltatix.mobile.ui.seat.PageDataSeat
import com.weltatix.mobile.util.PassengerUtil
import com.weltatix.mobile.util.seat.SeatUtil

class FRSeatRefundThankYouViewModel : ViewModel() {
	private val _reservationDetailInfo: MutableLiveData<THYReservationDetailInfo> = MutableLiveData()
	val reservationDetailInfo: LiveData<THYReservationDetailInfo> = _reservationDetailInfo

	private val _passengerItems: MutableLiveData<ArrayList<FlightDetailSeatItem>> = MutableLiveData()
	val passengerItems: LiveData<ArrayList<FlightDetailSeatItem>> = _passengerItems

	private val _successSeatEmdInfoList: MutableLiveData<ArrayList<THYSeatEmd>> = MutableLiveData()
	val successSeatEmdInfoList: LiveData<ArrayList<THYSeatEmd>> = _successSeatEmdInfoList

	private val _refundedTotalSeatFare: MutableLiveData<THYFare?> = MutableLiveData()
	val refundedTotalSeatFare: LiveData<THYFare?> = _refundedTotalSeatFare

	private val _passengerIdMap: MutableLiveData<Map<String, THYTravelerPassenger>> = MutableLiveData()
	val passengerIdMap: LiveData<Map<String, THYTravelerPassenger>> = _passengerIdMap

	private val _airTravelerList: MutableLiveData<List<THYTravelerPassenger>> = MutableLiveData()
	val airTravelerList: LiveData<List<THYTravelerPassenger>> = _airTravelerList

	private var pageDataSeat = PageDataSeat()


	fun initialize(bundle: Bundle?, pageDataSeat: PageDataSeat?) {
		readDataBundle(bundle)
		readPageData(pageDataSeat)
		// The map is built from whatever traveler list readPageData set. When no PageDataSeat was
		// given, that list is still unset.
		setPassengerIdMap(PassengerUtil.getTravelerPassengerIdMap(_airTravelerList.value as ArrayList<THYTravelerPassenger>?))
		filterFlightPassenger()
	}

	fun readDataBundle(bundle: Bundle?) {
		// The bundle must be non-null or !! throws. Absent keys leave the matching LiveData unset.
		if (bundle!!.containsKey("bundleSuccessSeatEmdInfoList"))
			_successSeatEmdInfoList.value = bundle.getSerializable("bundleSuccessSeatEmdInfoList") as ArrayList<THYSeatEmd>?
		if (bundle.containsKey("bundleRefundedTotalSeatFare"))
			// On API 33 and later the typed getSerializable is used. Earlier versions use the
			// untyped call with a safe cast, which yields null for a value that is not a THYFare.
			_refundedTotalSeatFare.value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				bundle.getSerializable("bundleRefundedTotalSeatFare", THYFare::class.java)
			} else bundle.getSerializable("bundleRefundedTotalSeatFare") as? THYFare

	}

	/**
	 * A null argument keeps the default PageDataSeat and leaves both LiveData unset. The traveler
	 * list prefers passengersByPnrType. When that is null or empty it falls back to the
	 * reservation's travelers, and the reservation must then be non-null.
	 */
	fun readPageData(pageDataSeat: PageDataSeat?) {
		pageDataSeat?.let {
			this.pageDataSeat = pageDataSeat
			_reservationDetailInfo.value = this.pageDataSeat.reservationDetailInfo
			_airTravelerList.value = if (this.pageDataSeat.passengersByPnrType
					.isNullOrEmpty()
			) _reservationDetailInfo.value!!.airTravelerList else this.pageDataSeat.passengersByPnrType
		}

	}

	private fun setPassengerIdMap(passengerIdMap: Map<String, THYTravelerPassenger>) {
		_passengerIdMap.value = passengerIdMap
	}
	/**
	 * Must run after both the map and the EMD list are set. Otherwise it passes nulls to SeatUtil.
	 */
	private fun filterFlightPassenger() {
		_passengerItems.value = SeatUtil.getRefundedPassengersViewModel(
			_passengerIdMap.value,
			_successSeatEmdInfoList.value
		)
	}

}
