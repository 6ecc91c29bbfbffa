/*
 * Routes a reissue or manage-booking session to its next screen after a reservation has been
 * loaded. Entry goes through showIRRWarning or directByITTType, which settle agency passenger
 * control, then directByIRRType sends irregular-operation types to FRScheduleChange while OHAL and
 * DELAY reach proceedByFlow. proceedByFlow picks a screen from flowType: seat and upgrade flows
 * enqueue a request and continue in the matching onResponse overload, and the other ancillaries
 * start their activities directly. Every method reads or writes the shared pageDataReissue, so it
 * must be assigned before any of them runs.
 */
package com.weltatix.mobile.ui.reissue

import androidx.databinding.ViewDataBinding
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.requests.GetBupOffersRequest
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.GetBupOffersResponse
import com.weltatix.mobile.network.responses.GetSeatSellResponse
import com.weltatix.mobile.ui.baggage.ACExtraBaggage
import com.weltatix.mobile.ui.cip.ACCip
import com.weltatix.mobile.ui.common.FRManageBooking
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.paidmeal.ACPaidMeal
import com.weltatix.mobile.ui.petc.ACPetcAvih
import com.weltatix.mobile.ui.reissue.util.enums.FlowType
import com.weltatix.mobile.ui.reservation.FRReservationPayAndFly
import com.weltatix.mobile.ui.seat.ACSeat
import com.weltatix.mobile.ui.speq.ACSportEquipment
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.ReissueUtil
import com.weltatix.mobile.util.ReservationUtil
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.util.ancillary.AncillaryUtil
import com.weltatix.mobile.util.cip.CipUtil
import com.weltatix.mobile.util.enums.IRRType
import com.weltatix.mobile.util.enums.PassengerTypeCode
import com.weltatix.mobile.util.enums.SourceType
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.util.flowinfo.FlowInfoManager
import com.weltatix.mobile.util.logger.RemoteLogger
import com.weltatix.mobile.util.seat.SeatUtil

import java.util.ArrayList
import java.util.HashSet

abstract class FRReissueBaseNew<VB : ViewDataBinding> : BindableBaseFragment<VB>() {

    /**
     * Shared session state for every routing step; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pageDataReissue: PageDataReissue

    /**
     * Both calls in this class pass pageDataReissue itself, so the mixed use of the parameter and
     * the field reads one object. For a non-agency booking with a null irrType, directByIRRType
     * does nothing, so no screen opens.
     */
    open fun directByITTType(pageData: PageDataReissue) {
        if (pageData.isAgency) {
            // With a known traveler list and passenger adding closed, everyone counts as
            // controlled. A null irrType then falls through to proceedByFlow instead of the IRR
            // router.
            if (!pageDataReissue.airTravelerList.isNullOrEmpty() &&
                !pageData.reservationDetailInfo.isOpenAddPassenger
            ) {
                pageDataReissue.isAllPassengerControlled = true
                pageData.irrType?.let {
                    directByIRRType(pageData.irrType)
                } ?: kotlin.run { proceedByFlow() }
            } else if (pageData.reservationDetailInfo.isOpenAddPassenger) {
                goToAgencyPage()
            } else {
                // The traveler list is empty and adding is closed, so the booking's own passengers
                // become the agency list. A null irrType ends here with no navigation.
                pageData.agencyPassengers = pageData.travelerPassengers
                pageData.isAllPassengerControlled = true
                directByIRRType(pageData.irrType)
            }
        } else {
            directByIRRType(pageData.irrType)
        }
    }

    /**
     * OHAL and DELAY skip the warning dialog entirely. Dashboard WKSC entries use their own
     * router. Every other type waits for the dialog's positive button, and dismissing it leaves
     * the user on this screen.
     */
    open fun showIRRWarning() {
        with(pageDataReissue) {
            if (irrType == IRRType.OHAL || irrType == IRRType.DELAY) {
                directByITTType(pageDataReissue)
            } else if (isFromDashboardWKSCInfo) {
                directByIRRTypeFromDashboardWKSCInfo(irrType)
            } else {
                DialogUtils.showIRRWarningDialog(
                    context, irrType,
                    object : DGBase.OnDialogListener() {
                        override fun onPositiveClicked() {
                            directByITTType(pageDataReissue)
                        }
                    })
            }
        }
    }

    /**
     * Reads context and shows fragments, so it returns early when the fragment is detached.
     */
    open fun goToAgencyPage() {
        if (!isAdded) return
        with(pageDataReissue) {
            // Saved passenger data is looked up by PNR and only used when the flight was opened
            // from the saved list and not from the dashboard.
            val savedPassengersInfo = ReissueUtil.getSavedPassengersForAgency(context, pnr)

            // Restore the passengers previously saved for this agency reservation
            if (!isAgencyFromDashboard && isClickedFromSavedFlight && savedPassengersInfo != null && savedPassengersInfo.addedPassengers.isNotNullAndEmpty()
            ) {
                // Sets the all-entered and all-controlled flags from the saved list before that
                // list replaces the traveler and agency passengers.
                checkNonITTAllPassengersEntered(savedPassengersInfo.addedPassengers)
                passengerETicketInfoList = savedPassengersInfo.passengerETicketInfoList
                travelerPassengers = savedPassengersInfo.addedPassengers
                agencyPassengers = savedPassengersInfo.addedPassengers
                travelerPassengers = savedPassengersInfo.addedPassengers
                // Meal and assistance lists are rebuilt against passengersByPnrType only after the
                // passenger lists above have been replaced.
                passengerMeals = AncillaryUtil.fixMealListForAgency(
                    passengersByPnrType,
                    passengerMeals
                )
                passengerAssistances = AncillaryUtil.fixAsistanceListForAgency(
                    passengersByPnrType,
                    passengerAssistances
                )

                irrType?.let {
                    directByIRRType(irrType)
                } ?: kotlin.run { proceedByFlow() }

            } else if (!reservationDetailInfo.isOpenAddPassenger &&
                (!isAgency || !airTravelerList.isNullOrEmpty())
            ) {
                // Second case: adding passengers is closed, and the booking is either not an
                // agency one or already has air travelers. Everyone is treated as controlled, and
                // the existing travelers are reused as the agency list.
                this.isAllPassengerControlled = true
                agencyPassengers = travelerPassengers
                irrType?.let {
                    directByIRRType(
                        irrType
                    )
                } ?: kotlin.run {
                    proceedByFlow()
                }
            } else {
                // Otherwise the agency passenger entry page opens. Null PNR or last name values
                // are passed as empty strings.
                showFragment(
                    FRAgencyIRR.newInstance(pageDataReissue.pnr.orEmpty(), pageDataReissue.lastName.orEmpty(), false)
                )
            }
        }

    }

    /**
     * Sums quantities of all non-infant passenger types. For example, ADT 2, CHD 1 and INF 1 give
     * 3.
     */
    fun getPassengerTypeCount(): Int {
        var passengerTypeCount = 0
        for (passengerType in pageDataReissue.thyReservationDetailInfo.passengerTypeQuantityList) {
            if (passengerType.passengerType != PassengerTypeCode.INF) {
                passengerTypeCount += passengerType.quantity
            }
        }
        return passengerTypeCount
    }

    /**
     * Changes the flags only when the list is non-empty and more than one non-infant passenger is
     * expected. With a count of 1 or a null list, both flags keep their earlier values. For
     * example, a count of 3 with three adults sets both to true.
     */
    private fun checkNonITTAllPassengersEntered(addedPassengers: ArrayList<THYTravelerPassenger>?) {
        addedPassengers?.let {
            if (!it.isNullOrEmpty() && getPassengerTypeCount() > 1) {
                // Both checks ignore infants, because the type count excludes them. With a count of
                // 2 and a list of one adult plus one infant, entered and controlled are both false.
                val allEntered = it.count { passenger ->
                    passenger.passengerTypeCode != PassengerTypeCode.INF
                } >= getPassengerTypeCount()
                pageDataReissue.isNonITTAllPassengersEntered = allEntered
                pageDataReissue.isAllPassengerControlled = allEntered
            }
        }
    }

    /**
     * SCHEDULE opens schedule change with true, and the IRROPS variants and DIVERT open it with
     * false. OHAL and DELAY continue to the selected flow. Null and any other type do nothing.
     */
    open fun directByIRRType(irrType: IRRType?) {
        when (irrType) {
            IRRType.SCHEDULE -> showFragment(
                FRScheduleChange.newInstance(true)
            )

            IRRType.IRROPS_SC, IRRType.IRROPS, IRRType.IRROPS_PURGE_OR_NOITIN, IRRType.DIVERT -> {
                showFragment(FRScheduleChange.newInstance(false))
            }

            IRRType.OHAL, IRRType.DELAY -> proceedByFlow()
            else -> Unit
        }
    }

    /**
     * Handles only SCHEDULE and the two IRROPS types, passing false and true as extra showFragment
     * arguments. OHAL and DELAY never reach here because showIRRWarning checks them first.
     */
    open fun directByIRRTypeFromDashboardWKSCInfo(irrType: IRRType?) {
        when (irrType) {
            IRRType.SCHEDULE ->
                showFragment(
                    FRScheduleChange.newInstance(true), false, true
                )

            IRRType.IRROPS_SC, IRRType.IRROPS ->
                showFragment(
                    FRScheduleChange.newInstance(false), false, true
                )

            else -> Unit
        }
    }

    open fun proceedByFlow() {
        // Without a flow type the manage-booking page opens, and REISSUE is used when no starter
        // module was recorded.
        if (pageDataReissue.flowType == null) {
            showFragment(
                FRManageBooking.newInstance(
                    pageDataReissue.thyReservationDetailInfo, pageDataReissue.flowStarterModule
                        ?: FlowStarterModule.REISSUE, null, pageDataReissue.barWarningMessage, null, 1
                )
            )
        } else {
            val reissueActivity = activity as? ACReissue
            // The flow type is mirrored into the host view model only when the activity is an
            // ACReissue. With any other host this step is silently skipped.
            reissueActivity?.viewModel?.flowType = pageDataReissue.flowType

            when (pageDataReissue.flowType) {
                FlowType.REISSUE_WITH_SEAT, FlowType.SELECT_ONLY_SEAT -> sendExitSellRequest()
                FlowType.EXTRA_BAGGAGE -> goToExtraBaggage()
                FlowType.PAID_MEAL -> goToPaidMeal()
                FlowType.BUSINESS_UPGRADE_FROM_MENU,
                FlowType.BUSINESS_UPGRADE,
                FlowType.OUTBOUND -> sendOfferRequest()

                FlowType.CIP_LOUNGE -> goToCip()
                FlowType.SPORT_EQUIPMENT -> goToSportsEquipment()
                FlowType.PETC_AVIH -> goToPetcAvih()
                else -> {
                    // For a reservation option, meaning an unticketed hold as judged by
                    // ReservationUtil, pay-and-fly opens. Otherwise manage booking opens, always
                    // with REISSUE as the starter module.
                    if (!ReservationUtil.isNotReservationOption(
                            pageDataReissue.isTicketed,
                            pageDataReissue.isAward
                        )
                    ) {
                        showFragment(FRReservationPayAndFly.newInstance())
                    } else {
                        showFragment(
                            FRManageBooking.newInstance(
                                pageDataReissue.thyReservationDetailInfo, FlowStarterModule.REISSUE,
                                null, pageDataReissue.barWarningMessage, null, 1
                            )
                        )
                    }
                }
            }
        }
    }

    open fun showUpdateContactDialog() {
        showFragment(FRUpdatePassengerInfo.newInstance())
    }

    open fun showControlPassengersPage() {
        showFragment(FRCheckAllPassenger.newInstance())
    }

    /**
     * The result arrives in onResponse(GetSeatSellResponse). Only agency bookings send their
     * e-ticket list; others send null.
     */
    open fun sendExitSellRequest() {
        enqueue(
            SeatUtil.createGetSeatSellInfoRequest(
                pageDataReissue.pnr,
                pageDataReissue.lastName,
                false,
                SourceType.MENU.name,
                ModuleType.BOOKING.name,
                if (pageDataReissue.isAgency) pageDataReissue.passengerETicketInfoList else null
            )
        )
    }

    /**
     * Currency falls back from currencyCode to defaultCurrencyCode to the grand total's currency.
     * The result arrives in onResponse(GetBupOffersResponse).
     */
    open fun sendOfferRequest() {
        enqueue(GetBupOffersRequest().apply {
            setCurrency(pageDataReissue.currencyCode ?: pageDataReissue.defaultCurrencyCode
            ?: pageDataReissue.grandTotal.currencyCode)
            moduleType = ModuleType.BOOKING
            setSourceType(
                if (pageDataReissue.flowType == FlowType.OUTBOUND) SourceType.OUTBOUND else SourceType.MENU)
            setReservationIdentifier(pageDataReissue.pnr, pageDataReissue.lastName)
            isNonITTAllPassengersEntered = pageDataReissue.isNonITTAllPassengersEntered
            setPassengerETicketInfoList(
                if (pageDataReissue.isAgency) pageDataReissue.passengerETicketInfoList else null)
        })
    }

    /**
     * A response that arrives while the activity is paused is dropped with no feedback.
     */
    open fun onResponse(response: GetSeatSellResponse) {
        if (!isActivityPaused()) {
            // A missing info block or an empty or null option list shows a generic error toast,
            // and state is left unchanged.
            if (response.info == null || response.info.optionList == null ||
                response.info.optionList.isEmpty()
            ) {
                DialogUtils.showToast(context, getStrings(R.string.error_something_wrong))
                return
            }

            pageDataReissue.seatMerchPackagesOffer = response.info.seatMerchPackagesOffer
            pageDataReissue.currentFlights = response.info.optionList
            // MENU maps to SELECT_ONLY_SEAT in goToSeatFlow, even when the flow began as
            // REISSUE_WITH_SEAT.
            goToSeatFlow(SourceType.MENU)
        }
    }

    open fun onResponse(response: GetBupOffersResponse) {
        if (!isActivityPaused()) {
            val offersInfo = response.resultInfo
            // Stored even when null, which clears any earlier offers.
            pageDataReissue.offersInfo = offersInfo
            if (offersInfo == null) {
                DialogUtils.showInfoDialog(
                    context, getStrings(R.string.NoOfferFound), null
                )
            } else {
                // An upgrade screen opens only for a ticketed booking with a successful result and
                // at least one single-segment or all-segment offer. Any other result shows the
                // same no-offer dialog as a null result.
                if (pageDataReissue.isTicketed && offersInfo.isSuccess && (!offersInfo.singleOfferList.isNullOrEmpty() || !offersInfo.allSegmentsOfferList.isNullOrEmpty())) {
                    if (pageDataReissue.isAgency) {
                        // Agency bookings pass the current travelers on to the upgrade screen
                        // through agencyPassengers.
                        pageDataReissue.agencyPassengers = pageDataReissue.travelerPassengers
                    }

                    // Outbound entry opens the upgrade with default showFragment arguments. Menu
                    // entry passes false and false explicitly.
                    if (pageDataReissue.flowType == FlowType.OUTBOUND) {
                        showFragment(FRBusinessUpgrade.newInstance(FlowStarterModule.OUTBOUND))
                    } else {
                        showFragment(
                            FRBusinessUpgrade.newInstance(
                                FlowStarterModule.MENU
                            ), false, false
                        )
                    }
                } else {
                    DialogUtils.showInfoDialog(
                        context, getStrings(R.string.NoOfferFound), null
                    )
                }
            }
        }
    }

    open fun goToExtraBaggage() {
        with(pageDataReissue) {
            // Agency bookings use a copy of passengersByPnrType, and others use the reservation's
            // air traveler list.
            val travelers: ArrayList<THYTravelerPassenger> = if (isAgency) {
                ArrayList(passengersByPnrType)
            } else {
                ArrayList(
                    (pageData as PageDataReissue).reservationDetailInfo.airTravelerList
                )
            }
            val flowTypeString = FlowInfoManager.createFlowInfoKeyForValues(
                FlowStarterModule.MENU,
                AncillaryUtil.getBaggageAncillaryType()
            )
            // An empty flow key is only logged as a non-fatal exception, and the baggage screen
            // still opens with it.
            if (StringsUtil.isEmpty(flowTypeString)) {
                RemoteLogger.logToCrashlyticsAsException("FlowException - Method:goToExtraBaggage - Class Name:" + this@FRReissueBaseNew.javaClass.getSimpleName() + " isAgency:" + isAgency + " sourceType:" + SourceType.MENU.name)
            }
            val intent = ACExtraBaggage.newIntent(
                context, currentFlights, travelers, passengerBaggageList,
                extraBaggageFareMap, lastName, this.pnr, token,
                contactPassenger, isAgency, SourceType.MENU, flowTypeString, false,
                passengerTypes, extraBaggageBundleOffer,
                this.defaultCurrencyCode, baggageParameters, this.tripType,
                this.ancillaryPriceBreakDownPopUpText
            )
            baseActivity.startActivity(intent)
        }
    }

    open fun goToPaidMeal() {
        with(pageDataReissue) {
            // The non-agency branch passes travelerPassengers as it is, which the nullable type
            // allows.
            val travelers: ArrayList<THYTravelerPassenger?>? = if (isAgency) {
                ArrayList(
                    passengersByPnrType
                )
            } else {
                travelerPassengers
            }
            val flowTypeString = FlowInfoManager.createFlowInfoKeyForValues(
                FlowStarterModule.MENU,
                AncillaryUtil.getPaidMealAncillaryType()
            )
            val intent = ACPaidMeal.newIntent(
                context, null, null, null, currentFlights, travelers, passengerPaidMealList,
                passengerPaidMealCatalogList, selectedPaidMealMap, lastName,
                pnr, token, contactPassenger, isAgency, SourceType.MANAGE_FLIGHT,
                flowTypeString, null, null, null, null, null, null,
                null, null, passengerTypes, null, null, null,
                null, this.tripType, this.ancillaryPriceBreakDownPopUpText
            )
            startActivity(intent)
        }
    }

    open fun goToCip() {
        with(pageDataReissue) {
            val travelers: ArrayList<THYTravelerPassenger>? = if (isAgency) {
                ArrayList(
                    passengersByPnrType
                )
            } else {
                travelerPassengers
            }
            val flowTypeString = FlowInfoManager.createFlowInfoKeyForValues(
                FlowStarterModule.MENU,
                CipUtil.getCipAncillaryType()
            )

            val intent = ACCip.newIntent(
                context, null, null, null, currentFlights, travelers,
                cipLoungeCatalogFareList, cipLoungeMerchPackagesOffer, lastName, pnr,
                token, contactPassenger, isAgency, SourceType.MENU, flowTypeString, null, null, this.passengerFares,
                tax, grandTotal, grandMile, seatFare, paidMealFare,
                speqFare, baggageFare, selectedFlightSeats,
                false, passengerTypes, userPromoCode, selectedPackageOffer, selectedSeatPackageOffer,
                seatPackageOfferFare, selectedCipOffer, selectedCipMap,
                isAward, petcAvihFare, this.defaultCurrencyCode,
                this.tripType, this.ancillaryPriceBreakDownPopUpText
            )
            // Unlike the other ancillary screens, CIP is launched for a result with request code
            // 1.
            startActivityForResult(intent,1)

        }
    }

    open fun goToSeatFlow(sourceType: SourceType) {
        // Only a REISSUE source gives REISSUE_WITH_SEAT; every other source, including MENU from
        // the seat-sell response, gives SELECT_ONLY_SEAT.
        val type = if (sourceType == SourceType.REISSUE) FlowType.REISSUE_WITH_SEAT else FlowType.SELECT_ONLY_SEAT

        val flowTypeString = FlowInfoManager.createFlowInfoKeyForValues(
            ReissueUtil.getFlowType(sourceType),
            AncillaryUtil.getSeatAncillaryType(pageDataReissue.seatMerchPackagesOffer != null)
        )

        if (StringsUtil.isEmpty(flowTypeString)) {
            RemoteLogger.logToCrashlyticsAsException(
                "FlowException - Method:goToExitSeatFlow - Class Name:" + javaClass.getSimpleName() + " isAgency:" + pageDataReissue.isAgency + " flowType:" + type.name + " sourceType:" + sourceType.name
            )
        }

        // Agency bookings pass individual fields and a copy of passengersByPnrType, and
        // pageDataReissue.flowType is left untouched.
        if (pageDataReissue.isAgency) {
            val travelers = ArrayList(pageDataReissue.passengersByPnrType)
            val intent = ACSeat.newIntent(
                context, pageDataReissue.pnr, pageDataReissue.lastName,
                pageDataReissue.isInternationalSeatFree, pageDataReissue.isTicketed,
                null, pageDataReissue.contactPassenger, travelers, pageDataReissue.passengerTypes,
                pageDataReissue.currentFlights, pageDataReissue.isDomesticFlight,
                sourceType, type, pageDataReissue.currencyCode,
                pageDataReissue.defaultCurrencyCode, flowTypeString, pageDataReissue.tripType,
                pageDataReissue.ancillaryPriceBreakDownPopUpText, pageDataReissue.seatMerchPackagesOffer
            )
            baseActivity.startActivity(intent)
        } else {
            // The whole pageDataReissue goes to the seat screen, so flowType is written first for
            // the screen to read it.
            pageDataReissue.flowType = type
            val seatIntent = ACSeat.newIntent(
                baseActivity, pageDataReissue, sourceType, flowTypeString
            )

            baseActivity.startActivity(seatIntent)
        }
    }

    open fun goToSportsEquipment() {
        with(pageDataReissue) {
            val travelers: ArrayList<THYTravelerPassenger> = if (isAgency) {
                ArrayList(
                    passengersByPnrType
                )
            } else {
                // Non-agency bookings require travelerPassengers to be set; the !! assertion
                // throws if it is null.
                travelerPassengers!!
            }
            // The flow key for sports equipment is built from a set with the single SPEQ entry.
            val ancillaries = HashSet<AncillaryType?>()
            ancillaries.add(AncillaryType.SPEQ)
            val flowTypeString = FlowInfoManager.createFlowInfoKeyForValues(
                FlowStarterModule.MENU,
                ancillaries
            )

            val intent = ACSportEquipment.newIntent(
                context, optionListForSpeq, speqBundleOffer, travelers, speqFareMap, selectedSpeqMap,
                selectedSpeqOffer, lastName, pnr, token, contactPassenger, isAgency, isDomesticFlight,
                SourceType.MENU, flowTypeString, passengerTypes, isAward, isTaxWithMiles, tripType, this.defaultCurrencyCode,
                isFromEditSelection, ancillaryPriceBreakDownPopUpText
            )
            startActivity(intent)
        }
    }

    open fun goToPetcAvih() {
        with(pageDataReissue) {
            val passengers: ArrayList<THYTravelerPassenger> = if (isAgency) {
                ArrayList(passengersByPnrType)
            } else {
                // As with sports equipment, non-agency bookings must already have
                // travelerPassengers.
                travelerPassengers!!
            }
            val ancillaries = HashSet<AncillaryType?>()
            // The flow key for pet and AVIH is built from a set with the single PETC_AVIH entry.
            ancillaries.add(AncillaryType.PETC_AVIH)
            val flowTypeString = FlowInfoManager.createFlowInfoKeyForValues(
                FlowStarterModule.MENU,
                ancillaries
            )

            val intent = ACPetcAvih.newIntent(
                context, optionListForPetcAvih, passengers, lastName, pnr, token,
                contactPassenger, isAgency, SourceType.MENU, flowTypeString,
                petcAvihCatalogList, selectedPetcAvihMap, passengerPetcAvihList,
                allInformation, seatRequestList, this.defaultCurrencyCode, false, this.petcAvihOptionInfo, this.tripType,
                this.ancillaryPriceBreakDownPopUpText, isAward
            )
            startActivity(intent)
        }
    }

    /**
     * Network errors from the enqueued requests are shown in a standard error dialog.
     */
    open fun showError(error: ErrorModel) {
        DialogUtils.showErrorDialog(context, error)
    }
}
