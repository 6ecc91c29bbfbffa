/*
 * Shows a reservation-change menu in which each option either sends a validation request through
 * enqueue or, for a sales-office cancellation, builds a refund URL and posts it at once. The
 * option tapped is kept in selectedAction so that the later GetValidateReissueResponse handler
 * knows which ReissueClickEvent to post. Both @Subscribe handlers copy response fields into the
 * shared pageDataReissue, post an event on BusProvider and then dismiss the dialog.
 * pageDataReissue comes from casting the inherited pageData, so the dialog only works where that
 * page data is a PageDataReissue.
 */
package com.weltatix.mobile.dialog

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.network.requests.GetValidateInfantAdditionRequest
import com.weltatix.mobile.network.responses.GetAddInfantValidationResponse
import com.weltatix.mobile.network.responses.GetValidateReissueResponse
import com.weltatix.mobile.network.responses.model.THYItinTotalFare
import com.weltatix.mobile.ui.booking.util.model.ReissueClickEvent
import com.weltatix.mobile.ui.booking.util.model.SalesOfficeCanceledEvent
import com.weltatix.mobile.ui.reissue.PageDataReissue
import com.weltatix.mobile.ui.reissue.util.enums.ReissueActionType
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.PassengerTypeUtil
import com.weltatix.mobile.util.ReissueRequestUtil
import com.weltatix.mobile.util.enums.PassengerTypeCode
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.reissue.ModifyBookingUtil

class DGModifyBooking(context: Context, hideAddFlight: Boolean, showBusinessUpgrade: Boolean) :
    DGBase(context) {

    /**
     * Set just before each reissue validation and read in onResponse. The add-infant path never
     * sets it, so a reissue response arriving with it still null only updates page data and
     * dismisses.
     */
    private var selectedAction: ReissueActionType? = null

    lateinit var pageDataReissue: PageDataReissue

    init {
        setTitle(R.string.ModifyBooking)
        // Must run before setUI, which reads pageDataReissue; the cast throws ClassCastException
        // if pageData is not a PageDataReissue.
        pageDataReissue = pageData as PageDataReissue
        setUI(hideAddFlight, showBusinessUpgrade)
    }

    override fun getGAScreenName(): String {
        // Only the REISSUE module gets its own screen name; every other module falls back to the
        // base name.
        if (moduleType == ModuleType.REISSUE) {
            return "My_Trips_Manage_Reservation_Manage_Menu"
        }

        return super.getGAScreenName()
    }

    /**
     * True only for an agency PNR that is neither a call-center nor a sales-office PNR.
     */
    private fun isAgencyNotOtherChannelTicketed(): Boolean {
        return isNonITT() && !pageDataReissue.isCallCenterPnr && !pageDataReissue.isSalesOfficePnr
    }

    private fun isNonITT(): Boolean {
        return pageDataReissue.isAgency
    }

    /**
     * Every option gets this dialog as its click listener, and the visibility checks below only
     * ever hide views. Example: an agency PNR that is not call-center or sales-office loses add
     * flight even when hideAddFlight is false.
     */
    private fun setUI(hideAddFlight: Boolean, showBusinessUpgrade: Boolean) {
        val flAddInfant = findViewById<FrameLayout>(R.id.dgModifyBooking_flAddInfant)
        val flAddFlight = findViewById<FrameLayout>(R.id.dgModifyBooking_flAddFlight)
        val flChangeFlight = findViewById<FrameLayout>(R.id.dgModifyBooking_flChangeFlight)
        val flCancelFlight = findViewById<FrameLayout>(R.id.dgModifyBooking_flCancelFlight)
        val flBusinessUpgrade = findViewById<FrameLayout>(R.id.dgModifyBooking_flBusinessUpgrade)

        flAddInfant.setOnClickListener(this)
        flAddFlight.setOnClickListener(this)
        flChangeFlight.setOnClickListener(this)
        flCancelFlight.setOnClickListener(this)
        flBusinessUpgrade.setOnClickListener(this)

        if (isAgencyNotOtherChannelTicketed()) {
            flAddFlight.gone()
        } else if (hideAddFlight) {
            flAddFlight.gone()
        }

        // Business upgrade is hidden here for sales-office PNRs, or below when showBusinessUpgrade
        // is false, so either condition alone is enough to hide it.
        if (pageDataReissue.isSalesOfficePnr) {
            flAddInfant.gone()
            flBusinessUpgrade.gone()
        }

        if (!showBusinessUpgrade) {
            flBusinessUpgrade.gone()
        }
    }

    /**
     * Example: passengers with tickets ["1", ""] and ["2"] give "1,2"; a null passenger list gives
     * "".
     */
    private fun getETicketNumbers(): String {
        return pageDataReissue.agencyPassengers?.flatMap {
            it.eTicketNumbers
        }?.filter {
            it.isNotEmpty()
        }?.joinToString(",") ?: ""
    }

    /**
     * selectedAction must be assigned first, since its action value goes into the request; a
     * non-null irrType is sent only as a true flag.
     */
    private fun validateReissueRequest() {
        enqueue(
            ReissueRequestUtil.getValidateReissueRequest(
                pageDataReissue.pnr,
                pageDataReissue.lastName,
                pageDataReissue.currencyCode,
                selectedAction?.action,
                pageDataReissue.irrType != null
            )
        )
    }

    override fun getContentLayoutId(): Int {
        return R.layout.dg_reissue_modify_booking
    }

    override fun onClick(v: View?) {
        // Every branch below sends lastName, so the reservation surname fills it in when it is
        // empty.
        if (pageDataReissue.lastName.isNullOrEmpty()) {
            pageDataReissue.lastName = pageDataReissue.reservationDetailInfo.surname
        }
        when (v?.id) {
            R.id.dgModifyBooking_flAddInfant -> {
                // This path leaves selectedAction unchanged and is answered by the
                // GetAddInfantValidationResponse handler.
                val request = GetValidateInfantAdditionRequest()
                request.setReferenceId(pageDataReissue.pnr)
                request.lastName = pageDataReissue.lastName
                request.currency = pageDataReissue.currencyCode
                request.firstFlightDate =
                    DateUtil.dateToStringAsEnDateTimeFormat(pageDataReissue.firstDepartureDate)
                request.lastFlightDate =
                    DateUtil.dateToStringAsEnDateTimeFormat(pageDataReissue.lastFlightDate)
                enqueue(request)
            }

            R.id.dgModifyBooking_flAddFlight -> {
                selectedAction = ReissueActionType.ADD
                validateReissueRequest()
            }

            R.id.dgModifyBooking_flChangeFlight -> {
                selectedAction = ReissueActionType.CHANGE
                validateReissueRequest()
            }

            R.id.dgModifyBooking_flCancelFlight -> {
                selectedAction = ReissueActionType.REMOVE
                // Sales-office cancellation makes no validation call; if the URL builder returns
                // null, nothing is posted and the dialog stays open.
                if (pageDataReissue.isSalesOfficePnr) {
                    ModifyBookingUtil.generateSalesOfficeRefundUrl(
                        pageDataReissue.pnr,
                        pageDataReissue.lastName,
                        getETicketNumbers()
                    )?.let {
                        val event = SalesOfficeCanceledEvent(it)
                        BusProvider.post(event)
                        dismiss()
                    }
                } else {
                    validateReissueRequest()
                }
            }

            R.id.dgModifyBooking_flBusinessUpgrade -> {
                selectedAction = ReissueActionType.BUSINESS_UPGRADE
                validateReissueRequest()
            }

            else -> {
                super.onClick(v)
            }
        }

    }

    /**
     * The fields are copied first and the action-specific event is posted after them, so
     * subscribers see updated page data; dismiss runs even when info is null.
     */
    @Subscribe
    fun onResponse(response: GetValidateReissueResponse) {

        response.info?.let {
            pageDataReissue.apply {
                isCardSubmissionNeeded = it.isCardSubmissionNeeded
                irrEmdWarningLabelList = it.irrEmdWarningInfoList
                isTaxWithMiles = it.isTaxWithMiles
                fqtrProgramNumber = it.fqtrProgramNumber
            }
        }

        // The reservation's origin-destination list is replaced only when the response marks
        // lowest brands as available.
        if (response.info != null && response.info.isLowestBrandsAvailable) {
            pageDataReissue.reservationDetailInfo.originDestinationOptionList =
                response.info.originDestinationOptionList
        }

        response.info?.irrEmdWarningInfoList?.let {
            pageDataReissue.irrEmdWarningLabelList = it
        }

        response.info?.let { pageDataReissue.offload = it.offload }
        // Only the first fare's ticket designator is kept; the cast throws ClassCastException if
        // that entry is not a THYItinTotalFare.
        if (response.info != null && response.info.itinTotalFareList.isNotNullAndEmpty()) {
            pageDataReissue.ticketDesignatorCode =
                (response.info.itinTotalFareList[0] as THYItinTotalFare).getTicketDesignatorCode()
        }
        when (selectedAction) {
            ReissueActionType.ADD -> {
                response.info?.let {
                    // The domestic flag is recorded only for the add-flight action.
                    pageDataReissue.isDomesticBeforeReissue = it.isDomestic
                }
                BusProvider.post(ReissueClickEvent().setAddFlight(true))
            }

            ReissueActionType.REMOVE -> {
                BusProvider.post(ReissueClickEvent().setCancelFlight(true))
            }

            ReissueActionType.CHANGE -> {
                BusProvider.post(ReissueClickEvent().setChangeFlight(true))
            }

            ReissueActionType.BUSINESS_UPGRADE -> {
                BusProvider.post(ReissueClickEvent().setBusinessUpgrade(true))
            }

            else -> {

            }
        }
        dismiss()
    }

    @Subscribe
    fun onResponse(response: GetAddInfantValidationResponse) {
        pageDataReissue.addableInfantCount = response.validateInfantAdditionInfo.addibleInfantCount
        // The infant passenger type is added only when none is present, so repeated validations do
        // not stack duplicate INF entries.
        if (!PassengerTypeUtil.hasPassengerType(
                pageDataReissue.passengerTypes,
                PassengerTypeCode.INF
            )
        ) {
            pageDataReissue.passengerTypes.add(
                PassengerTypeUtil.convertToTHYPassengerTypeReq(
                    response.validateInfantAdditionInfo.infantPassenger
                )
            )
        }

        BusProvider.post(ReissueClickEvent().setAddInfant(true))

        dismiss()
    }

}
