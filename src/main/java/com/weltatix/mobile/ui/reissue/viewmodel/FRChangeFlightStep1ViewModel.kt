/*
 * Prepares the first step of changing flights after an irregular operation. initialize stores the
 * options, ports and IRR type, then filters the segments into oldFlights and sets
 * isSelectedDomestic. The setters do not re-run that filtering, so a value changed after
 * initialize does not affect oldFlights. The model also builds the reissue event-log request and
 * looks up waiver date ranges by rph.
 */
package com.weltatix.mobile.ui.reissue.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltatix.mobile.network.requests.IRREventLogRequest
import com.weltatix.mobile.network.responses.THYWaiverInfo
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYPort
import com.weltatix.mobile.ui.reissue.util.model.FlightChangeItem
import com.weltatix.mobile.util.enums.FlightIRRStatus
import com.weltatix.mobile.util.enums.IRREventLogType
import com.weltatix.mobile.util.enums.IRROperationLogType
import com.weltatix.mobile.util.enums.IRRType
import com.weltatix.mobile.util.irr.IRREventLogUtil
import java.util.Date

class FRChangeFlightStep1ViewModel : ViewModel() {

    /**
     * parseChangedSegments reads this only when initialize calls it; assigning it directly does
     * not refresh oldFlights.
     */
    var options: ArrayList<THYOriginDestinationOption> = arrayListOf()
    private var irrType: IRRType? = null
    private var selectedFrom: THYPort? = null
    private var selectedTo: THYPort? = null


    fun getSelectedFrom(): THYPort? {
        return selectedFrom
    }

    fun setSelectedFrom(selectedFrom: THYPort?) {
        this.selectedFrom = selectedFrom
    }

    fun getSelectedTo(): THYPort? {
        return selectedTo
    }

    fun setSelectedTo(selectedTo: THYPort?) {
        this.selectedTo = selectedTo
    }

    fun getIrrType(): IRRType? {
        return irrType
    }

    fun setIrrType(irrType: IRRType?) {
        this.irrType = irrType
    }

    private val _oldFlights = MutableLiveData<ArrayList<FlightChangeItem>>()
    val oldFlights: LiveData<ArrayList<FlightChangeItem>> get() = _oldFlights

    private val _isSelectedDomestic = MutableLiveData<Boolean>()
    val isSelectedDomestic: LiveData<Boolean> get() = _isSelectedDomestic

    /**
     * The fields are set before parsing because the filter reads irrType; if either port is null,
     * isSelectedDomestic keeps its previous value.
     */
    fun initialize(options: ArrayList<THYOriginDestinationOption>, selectedFrom: THYPort?, selectedTo: THYPort?, irrType: IRRType?) {
        this.options = options
        this.selectedFrom = selectedFrom
        this.selectedTo = selectedTo
        this.irrType = irrType
        parseChangedSegments()
        if (selectedFrom != null && selectedTo != null) {
            setSelectedPortDomesticOrNot(selectedFrom, selectedTo)
        }
    }

    private fun parseChangedSegments() {
        // Starts from an empty list, so each call replaces the previous segments.
        val list = ArrayList<FlightChangeItem>()

        for (ond in options) {
            // Options whose segment list is null or empty contribute nothing.
            ond.flightSegments?.takeIf { it.isNotEmpty() }?.forEach { segment ->
                val segmentStatus: FlightIRRStatus = FlightIRRStatus.parse(segment.status)

                // Historical segments are never listed, not even for the purge type.
                if (segment.isHistoricalData) return@forEach

                val flightItem = FlightChangeItem(segment).apply {
                    optionID = ond.optionId
                }

                // For IRROPS_PURGE_OR_NOITIN, every non-historical segment is listed whatever its
                // status.
                irrType?.let {
                    if (it == IRRType.IRROPS_PURGE_OR_NOITIN) {
                        list.add(flightItem)
                        return@forEach
                    }
                }

                // Otherwise only HK, WK and NO segments are kept; for example, a segment with any
                // other parsed status is dropped.
                when (segmentStatus) {
                    FlightIRRStatus.HK, FlightIRRStatus.WK, FlightIRRStatus.NO -> list.add(flightItem)
                    else -> {}
                }
            }
        }

        // Assigned once after the loop, so observers receive the complete list in a single update.
        _oldFlights.value = list
    }

    private fun setSelectedPortDomesticOrNot(from: THYPort, to: THYPort) {
        // Both ports must be domestic; one international port makes this false.
        _isSelectedDomestic.value = from.isDomestic && to.isDomestic
    }

    fun sendIRREventLogRequest(): IRREventLogRequest {
        return IRREventLogUtil.createIRREventLogRequestWithActionType(
            IRROperationLogType.REISSUE,
            IRREventLogType.CHANGE_TICKET_SEARCH
        )
    }

    fun getDateForIRRDelay(waiverInfo: THYWaiverInfo, rph: String, useStartDate: Boolean): Date? {
        // Takes the first range whose rph matches and returns null when none matches; useStartDate
        // then picks the start or the end of that range.
        val info = waiverInfo.segmentDateRangeInfoList.find { it.rph == rph }
        if (info != null) {
            return if (useStartDate) info.effectiveStartDate else info.effectiveEndDate
        }
        return null
    }

}
