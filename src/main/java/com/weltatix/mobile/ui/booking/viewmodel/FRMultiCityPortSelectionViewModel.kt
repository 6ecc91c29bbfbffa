/*
 * Holds the departure and arrival ports for one leg of a multi-city flight search as observable
 * LiveData, together with the leg's position. The ports are filled from a serialized FlightItem
 * stored under "item", and the position from the int stored under "position". Both come from the
 * constructor arguments when those exist, and from the bundle given to initializePorts otherwise.
 * Once filled, the ports can be swapped or replaced through the setters, and observers are
 * notified on each write.
 */
package com.weltatix.mobile.ui.booking.viewmodel

import android.os.Bundle
import android.os.SystemClock
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltatix.mobile.network.responses.model.THYPort
import com.weltatix.mobile.ui.booking.util.model.FlightItem
import com.weltatix.mobile.util.Utils

class FRMultiCityPortSelectionViewModel(private val arguments: Bundle?) : ViewModel() {
    /**
     * Stores the elapsedRealtime reading, in milliseconds, of the last call to lastClickTime()
     * that was at least a second after the one before it.
     */
    private var lastClickTime = 0L
    private val _departurePort = MutableLiveData<THYPort?>()
    private val _arrivalPort = MutableLiveData<THYPort?>()
    private var position: Int? = 0

    init {
        // The returned FlightItem is discarded here, so this call only fills position.
        readBundle(arguments)
    }

    fun getArguments(): Bundle? = arguments
    fun getDeparturePort(): LiveData<THYPort?> = _departurePort
    fun getArrivalPort(): LiveData<THYPort?> = _arrivalPort

    fun initializePorts(bundle: Bundle?) {

        // Ports are read from a bundle only while both are still empty. Otherwise the current
        // values are written back unchanged, which makes LiveData notify its observers again.
        if (getDeparturePort().value == null && getArrivalPort().value == null) {

            val savedFlightItem: FlightItem? = readBundle(bundle)
            if (savedFlightItem != null) {

                savedFlightItem.let {
                    if (it.selectedFrom != null) {
                        setDeparturePort(it.selectedFrom)
                    }
                    if (it.selectedTo != null) {
                        setArrivalPort(it.selectedTo)
                    }
                }
            }
        } else {

            if (getDeparturePort().value != null) {

                setDeparturePort(getDeparturePort().value)
            }
            if (getArrivalPort().value != null) {

                setArrivalPort(getArrivalPort().value)
            }
        }
    }

    private fun readBundle(bundle: Bundle?): FlightItem? {

        // Constructor arguments win: the bundle passed in is read only when arguments is null, and
        // each path resets position, defaulting to 0.
        if (arguments != null) {
            position = arguments.getInt(
                "position",
                0
            )
            return readFlightItemFromBundle(arguments)!!

        } else if (bundle != null) {
            position = bundle.getInt(
                "position",
                0
            )
            return readFlightItemFromBundle(bundle)
        }
        return null

    }

    private fun readFlightItemFromBundle(bundle: Bundle?): FlightItem? {
        // Yields null when there is no bundle or no "item" entry.
        return bundle?.getSerializable("item") as FlightItem?
    }

    fun setColorFilter(portType: Int, img: ImageView) {

        Utils.setColorFilterForDrawable(portType, img)
    }

    fun getDeparturePortValue(): THYPort? {
        return (getDeparturePort().value)
    }

    fun setDeparturePort(startPort: THYPort?) {
        _departurePort.value = startPort
    }

    fun setArrivalPort(selectedTo: THYPort?) {
        _arrivalPort.value = selectedTo
    }

    fun getArrivalPortValue(): THYPort? {
        return getArrivalPort().value
    }

    fun getPosition(): Int {
        return position ?: 0
    }

    fun lastClickTime() {
        // With the last time at 5000 ms, a call at 5400 returns without changing anything, and a
        // call at 6000 stores 6000.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()

    }

    // Swaps the departure and arrival ports
    fun onClickedPortChange() {

        if (getDeparturePort().value != null || getArrivalPort().value != null) {

            // The departure is copied before it is overwritten by the arrival below, so the old
            // value can still become the new arrival.
            val prevDeparture =
                if (getDeparturePort().value != null) Utils.deepClone(getDeparturePort().value) else null

            if (getArrivalPort().value != null) _departurePort.value =
                Utils.deepClone(getArrivalPort().value)
            else _departurePort.value = null
            if (prevDeparture != null) {
                _arrivalPort.value = Utils.deepClone(prevDeparture)
            } else {
                _arrivalPort.value = null
            }

            // These writes put back the values just set, so observers are notified once more.
            setArrivalPort(getArrivalPort().value)
            setDeparturePort(getDeparturePort().value)

        }

    }


    fun getCity(selectedCity: THYPort): THYPort? {

        // Returns a deep copy, so later changes to the result leave selectedCity untouched.
        return Utils.deepClone(selectedCity)
    }

}
