/*
 * Holds the form state for a one-way reissue flight search: origin (preset to the home airport),
 * destination, departure date, passenger count and route restrictions, each exposed as LiveData
 * for the screen to observe. Continue is enabled only once both ports are chosen. The chosen
 * values feed either an availability request or are copied into the shared PageDataReissue. Call
 * setPageData(pageData) before anything that reads page data, and call setDataBase before
 * getDataBase. Both ports and the date must be set before getAvailabilityInfoByOndRequest or
 * setPageData(), or their !! reads throw NullPointerException.
 */
package com.weltatix.mobile.ui.reissue.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltatix.mobile.adapter.list.ReissueTravelerPassengersAdapter
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.db.THYRoomDatabase
import com.weltatix.mobile.db.entities.RouteRestriction
import com.weltatix.mobile.network.requests.model.GetAvailabilityInfoByOndRequest
import com.weltatix.mobile.network.requests.model.THYDepartureDateTimeReq
import com.weltatix.mobile.network.responses.model.THYPort
import com.weltatix.mobile.ui.booking.util.model.FlightItem
import com.weltatix.mobile.ui.common.util.enums.TripType
import com.weltatix.mobile.ui.reissue.PageDataReissue
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.flight.FlightUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.Calendar

class FRBookAFlightViewModel : ViewModel() {
    /**
     * Being lateinit, reading this before setDataBase throws UninitializedPropertyAccessException.
     */
    private lateinit var thyRoomDatabase: THYRoomDatabase
    /**
     * An empty default instance, replaced by setPageData(pageData); every read below uses
     * whichever instance is current.
     */
    private var pageDataReissue = PageDataReissue()
    private val _enableContinue = MutableLiveData<Boolean>()
    private val _selectedFrom = MutableLiveData<THYPort?>()
    private val _selectedTo = MutableLiveData<THYPort?>()
    private val _departureDate = MutableLiveData<Calendar?>()
    private val _passengerSize = MutableLiveData<Int>()
    private val _restrictions = MutableLiveData<ArrayList<RouteRestriction>>()

    init {
        // The home airport from the application singleton may be null, in which case Continue
        // stays disabled until an origin is chosen.
        _selectedFrom.value = THYApp.getInstance().getHomeAirPort()
        // Starts as an empty list so that addRestriction has a list to append to.
        _restrictions.value = arrayListOf()
        _enableContinue.value = false
    }

    fun setPageData(pageDataReissue: PageDataReissue) {
        this.pageDataReissue = pageDataReissue
    }


    fun controlContinue() {
        // Only the two ports count here, not the date; for example, with an origin set but no
        // destination the value is false.
        _enableContinue.value = getSelectedFrom().value != null && getSelectedTo().value != null
    }

    fun canCheckRestrictions(): Boolean {
        // Returns true as soon as any one of origin, destination or date is missing.
        return getSelectedFrom().value == null || getSelectedTo().value == null || getDepartureDate().value == null
    }

    fun setRestrictions(list: ArrayList<RouteRestriction>?) {
        // Replaces the whole list; if null is passed, a later addRestriction hits the !! and
        // throws.
        _restrictions.value = list
    }

    fun addRestriction(restrictions: RouteRestriction) {
        // Mutates the list in place without assigning value, so observers of getRestrictions are
        // not notified of the addition.
        _restrictions.value!!.add(restrictions)
    }

    fun getEnableContinue(): LiveData<Boolean> {
        return _enableContinue
    }

    fun getSelectedFrom(): LiveData<THYPort?> {
        return _selectedFrom
    }

    fun getSelectedTo(): LiveData<THYPort?> {
        return _selectedTo
    }

    fun getDepartureDate(): LiveData<Calendar?> {
        return _departureDate
    }

    fun getPassengerSize(): LiveData<Int> {
        return _passengerSize
    }

    fun getRestrictions(): LiveData<ArrayList<RouteRestriction>> {
        return _restrictions
    }

    fun getSelectedFromPort(): THYPort? {
        return getSelectedFrom().value
    }

    fun getSelectedToPort(): THYPort? {
        return getSelectedTo().value
    }

    fun getDepartureDateValue(): Calendar? {
        return getDepartureDate().value
    }

    fun getDataBase(): THYRoomDatabase {
        return thyRoomDatabase
    }

    fun setDataBase(base: THYRoomDatabase) {
        thyRoomDatabase = base
    }

    fun getRestrictionsList(): ArrayList<RouteRestriction>? {
        return getRestrictions().value
    }

    /**
     * Collects subscriptions from addComposite so that dispose can end them together.
     */
    private var compositeDisposables = CompositeDisposable()

    fun addComposite(compositeDisposable: Disposable) {
        compositeDisposables.add(compositeDisposable)
    }

    fun getAvailabilityInfoByOndRequest(module: String): GetAvailabilityInfoByOndRequest {
        val req = THYDepartureDateTimeReq()
        // Only the date part of the Calendar is sent, formatted through DateUtil.
        req.departureDate = DateUtil.getFormatedDateAsEn(getDepartureDate().value!!.time)
        return Utils.getAvailabilityInfoByOndRequest(
            module,
            pageDataReissue.getSourceTypeAsString(),
            req,
            getSelectedTo().value!!,
            getSelectedFrom().value!!
        )
    }

    fun dispose() {
        // dispose, unlike clear, leaves the container unusable, so any Disposable added afterwards
        // is disposed at once by RxJava.
        compositeDisposables.dispose()
    }

    /**
     * Copies the chosen ports and date into the shared page data, always as a one-way trip, so
     * that later reissue steps read them from there.
     */
    fun setPageData() {
        val item = FlightItem()
        item.selectedFrom = getSelectedFrom().value
        item.selectedTo = getSelectedTo().value
        item.departureDate = getDepartureDate().value!!.time
        pageDataReissue.setDepartureDate(getDepartureDate().value!!.time)
        pageDataReissue.setDeparturePort(getSelectedFrom().value)
        pageDataReissue.setArrivalPort(getSelectedTo().value)
        pageDataReissue.setTripType(TripType.ONEWAY)
        // Computed from the ports that were just stored, so it is domestic only when FlightUtil
        // finds no international leg between them.
        pageDataReissue.setDomesticFlight(
            !FlightUtil.hasInternationalFlight(
                pageDataReissue.getDeparturePort(),
                pageDataReissue.getArrivalPort()
            )
        )
    }

    fun isDomestic(): Boolean {
        // Reflects the flag written by setPageData(); before that call, it is whatever the page
        // data already holds.
        return pageDataReissue.isDomesticFlight()
    }

    fun setSelectedFrom(port: THYPort) {
        _selectedFrom.value = port
    }

    fun setSelectedTo(port: THYPort) {
        _selectedTo.value = port
    }

    fun setPassengerSize() {
        // In the PNR divide flow only the selected passengers count; otherwise all traveler
        // passengers do, and if that list is null the count keeps its previous value.
        if (pageDataReissue.isPnrDivideFlow()) {
            _passengerSize.value = pageDataReissue.getSelectedPassengers().size
        } else {
            if (pageDataReissue.getTravelerPassengers() != null) {
                _passengerSize.value = pageDataReissue.getTravelerPassengers().size
            }
        }
    }

    fun setDepartureDate(calendar: Calendar) {
        _departureDate.value = calendar
    }

    fun getAdapter(): ReissueTravelerPassengersAdapter {
        // Branches on the same flag as setPassengerSize, so the list that is shown matches the
        // count.
        return if (pageDataReissue.isPnrDivideFlow()) {
            ReissueTravelerPassengersAdapter(pageDataReissue.getSelectedPassengers())
        } else {
            ReissueTravelerPassengersAdapter(pageDataReissue.getTravelerPassengers())
        }
    }
}
