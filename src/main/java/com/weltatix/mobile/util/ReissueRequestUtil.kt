/*
 * Builds the request objects for reservation change, cancellation, IRR, purge, divert, name-change
 * and related lookup calls. Each function is a stateless companion function: it creates a new
 * request, fills it from its arguments and returns it without sending it. The large cancel and
 * calculate builders share one shape. They pick a current option list from the IRR, purge and
 * divert flags, build a removed-option list through ReissueUtil helpers and deduplicate it, then
 * copy the remaining flags. Later assignments replace earlier ones, so the order of the flag
 * blocks decides which option lists reach the request.
 */
package com.weltatix.mobile.util

import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.network.requests.AccessTokenFromETicketPortalRequest
import com.weltatix.mobile.network.requests.CancelIRRReservationRequest
import com.weltatix.mobile.network.requests.CheckAirTravelerRequest
import com.weltatix.mobile.network.requests.CheckCanPurchaseRequest
import com.weltatix.mobile.network.requests.CheckSurnameRequest
import com.weltatix.mobile.network.requests.ConfirmIRRReservationRequest
import com.weltatix.mobile.network.requests.DeletePastFlightsRequest
import com.weltatix.mobile.network.requests.FilterPaymentItemsRequest
import com.weltatix.mobile.network.requests.GetBaggageStatusRequest
import com.weltatix.mobile.network.requests.GetCalculateAddFlightRequest
import com.weltatix.mobile.network.requests.GetCalculateCancelRequest
import com.weltatix.mobile.network.requests.GetCancelAllMethodsRequest
import com.weltatix.mobile.network.requests.GetCancelFlightRequest
import com.weltatix.mobile.network.requests.GetDivideReservationRequest
import com.weltatix.mobile.network.requests.GetFilteredCheckinPassengersRequest
import com.weltatix.mobile.network.requests.GetFlightDetailRequest
import com.weltatix.mobile.network.requests.GetFlightStatusByFlightNumberRequest
import com.weltatix.mobile.network.requests.GetInformSalesOfficeRequest
import com.weltatix.mobile.network.requests.GetReceiptInfoRequest
import com.weltatix.mobile.network.requests.GetReservationDetailOutboundRequest
import com.weltatix.mobile.network.requests.GetReservationMiniRulesRequest
import com.weltatix.mobile.network.requests.GetValidateReissueRequest
import com.weltatix.mobile.network.requests.GetWalletAcceptOfferRequest
import com.weltatix.mobile.network.requests.PnrBoardingPassInformationRequest
import com.weltatix.mobile.network.requests.RecreatePurgeInfoRequest
import com.weltatix.mobile.network.requests.ReissueForNameChangeRequest
import com.weltatix.mobile.network.requests.SimulateReissueForNameChangeRequest
import com.weltatix.mobile.network.requests.ValidateDivertPnrRequest
import com.weltatix.mobile.network.requests.ValidateForNameChangeRequest
import com.weltatix.mobile.network.requests.ValidatePurgePnrRequest
import com.weltatix.mobile.network.requests.model.AirPassengerModel
import com.weltatix.mobile.network.requests.model.ReservationIdentifier
import com.weltatix.mobile.network.requests.model.THYCreditCardInfo
import com.weltatix.mobile.network.requests.model.THYGetByNumberRequestFlightListItem
import com.weltatix.mobile.network.requests.model.THYPhoneNumber
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.model.THYAllocatePayback
import com.weltatix.mobile.network.responses.model.THYCancelPriceItem
import com.weltatix.mobile.network.responses.model.THYEMDInfo
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYFlightCode
import com.weltatix.mobile.network.responses.model.THYItinTotalFare
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYPaymentItem
import com.weltatix.mobile.network.responses.model.THYPriceSummary
import com.weltatix.mobile.network.responses.model.THYReissuePassengerStatus
import com.weltatix.mobile.network.responses.model.THYReservationIdentifier
import com.weltatix.mobile.network.responses.model.WalletRefundOfferInfo
import com.weltatix.mobile.ui.booking.util.enums.PaymentCaseType
import com.weltatix.mobile.ui.booking.util.model.ContactPassenger
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.miles.model.enums.TransactionType
import com.weltatix.mobile.ui.reissue.util.enums.ReissueActionType
import com.weltatix.mobile.ui.reissue.util.enums.ReissueType
import com.weltatix.mobile.util.enums.IRRType
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.flight.FlightUtil
import java.util.Locale

/**
 * Has no instance members, so callers reach every builder through the companion, for example
 * ReissueRequestUtil.getCalculateCancelRequest(...).
 */
class ReissueRequestUtil {

    companion object {

        /**
         * Copies the PNR, surname and ticket numbers into the request unchanged. A null argument
         * is passed to the setter as is, and the ticket list is assigned by reference rather than
         * copied.
         */
        fun createInformSalesOffice(
            pnr: String?,
            surname: String?,
            ticketNumberList: ArrayList<String>?
        ): GetInformSalesOfficeRequest {
            val request = GetInformSalesOfficeRequest()
            request.setPnr(pnr)
            request.setSurname(surname)
            request.ticketNumberList = ticketNumberList
            return request
        }

        /**
         * Both arguments are declared nullable, but the !! operators make them required: a null
         * lastName or pnr throws NullPointerException before any request is returned.
         */
        fun confirmIRRReservation(lastName: String?, pnr: String?): ConfirmIRRReservationRequest {
            val request = ConfirmIRRReservationRequest()
            request.lastName = lastName!!
            request.pnr = pnr!!
            return request
        }

        /**
         * Has the same non-null precondition as confirmIRRReservation: a null lastName or pnr
         * throws NullPointerException.
         */
        fun cancelIRRReservation(lastName: String?, pnr: String?): CancelIRRReservationRequest {
            val request = CancelIRRReservationRequest()
            request.lastName = lastName!!
            request.pnr = pnr!!
            return request
        }

        /**
         * The surname list is assigned by reference. pnr, moduleType and sourceType go through !!,
         * so any of them being null throws NullPointerException.
         */
        fun sendCheckSurname(
            lastNameList: List<String>,
            pnr: String?,
            moduleType: String?,
            sourceType: String?
        ): CheckSurnameRequest {
            val request = CheckSurnameRequest()
            request.lastNameList = lastNameList
            request.pnr = pnr!!
            request.moduleType = moduleType!!
            request.sourceType = sourceType!!
            return request
        }

        /**
         * Returns a request with none of its fields set by this code. The overload below fills the
         * full set of cancel parameters.
         */
        fun getCancelFlightRequest(): GetCancelFlightRequest {
            return GetCancelFlightRequest()
        }

        /**
         * Builds the cancel request that carries prices, penalties, wallet refund data and
         * reference IDs. The current option list is chosen by the IRR type and may then be
         * replaced by the purge option list. The removed options are deduplicated before use.
         */
        fun getCancelAllMethodsRequest(
            pnr: String?,
            cancelPriceList: ArrayList<THYCancelPriceItem>?,
            ticketed: Boolean,
            agency: Boolean,
            agencyTravelerList: List<THYTravelerPassenger>?,
            travelerList: ArrayList<THYTravelerPassenger>?,
            emdInfos: ArrayList<THYEMDInfo>?,
            irrType: IRRType?,
            irrOptionList: ArrayList<THYOriginDestinationOption>?,
            currentOptionList: ArrayList<THYOriginDestinationOption>?,
            award: Boolean,
            taxWithMiles: Boolean,
            changeType: String?,
            surname: String?,
            removedOptions: ArrayList<THYOriginDestinationOption>,
            airTravelerList: ArrayList<THYTravelerPassenger>?,
            contact: ContactPassenger?,
            itinTotalFareList: ArrayList<THYItinTotalFare>?,
            allocatePayback: ArrayList<THYAllocatePayback>?,
            priceSummaries: ArrayList<THYPriceSummary>?,
            messageExistPaymentType: Int,
            approvalCode: String?,
            tcc: Boolean,
            lastNameList: ArrayList<String>?,
            purge: Boolean,
            noitin: Boolean,
            segmentInequality: Boolean,
            purgeOptionList: ArrayList<THYOriginDestinationOption>?,
            cancelFlag: Boolean,
            walletRefundOfferInfo: WalletRefundOfferInfo?,
            walletRefund: Boolean,
            extraRemovedOptionList: ArrayList<THYOriginDestinationOption>?,
            tccStatus: Boolean,
            cancelReasonDivide: Boolean
        ): GetCancelAllMethodsRequest {
            val request = GetCancelAllMethodsRequest()
            request.setPnr(pnr)
            request.setCancelPriceList(cancelPriceList)
            request.setTicketed(ticketed)
            request.setCancelReasonDivide(cancelReasonDivide)
            // The agency traveler list is declared as a List but cast to ArrayList. Callers must
            // pass an ArrayList or null, because any other List implementation makes the cast
            // throw ClassCastException.
            if (agency) {
                request.setAirTravelerList(agencyTravelerList as ArrayList<THYTravelerPassenger>?)
            } else {
                request.setAirTravelerList(travelerList)
            }
            request.setEmdInfos(emdInfos)

            // With an IRR type, the IRR options are used unless that list is null or empty or the
            // type is DIVERT; in those cases the current options are used. For example, DIVERT
            // with two IRR options still sends currentOptionList.
            if (irrType != null) {
                request.setIrr(true)
                if (irrOptionList.isNullOrEmpty() || irrType == IRRType.DIVERT) {
                    request.currentOptionList = currentOptionList
                } else {
                    request.currentOptionList = irrOptionList
                }

            } else {
                request.currentOptionList = currentOptionList
            }
            // The change type is set only when it is non-null, so a null leaves whatever value the
            // request already holds.
            changeType?.let {
                request.setChangeType(changeType)
            }

            request.setSurname(surname)

            // The caller's removed options are deduplicated through ReissueUtil.checkDuplicates.
            // The purge/noitin block further down can still replace this list.
            request.removedOptionList = ReissueUtil.checkDuplicates(removedOptions)
            request.setAirTravelerList(airTravelerList)
            contact?.let { request.setContact(contact) }
            request.itinTotalFareList = itinTotalFareList
            request.setAllocatePayback(allocatePayback)
            // Reference IDs are added only for ticketed reservations. They are derived from
            // airTravelerList, not from the agency traveler list.
            if (ticketed)
                request.setReferenceIDList(PassengerUtil.getTravelerPassengerTicketList(airTravelerList))
            // Both prices are looked up by key in priceSummaries, and only when that list has
            // entries. The total key "total_fare_cancel_return" becomes "totalfarecancelreturn"
            // once underscores are removed; lowercasing leaves these all-lowercase literals
            // unchanged.
            if (priceSummaries.isNullOrEmpty().not()) {
                request.setPenaltyPrice(
                    PriceUtil.getPriceSummary("penalty".lowercase(Locale.getDefault()), priceSummaries))
                request.setTotalPrice(PriceUtil.getPriceSummary(
                    "total_fare_cancel_return".lowercase(Locale.getDefault())
                        .replace("_", ""), priceSummaries
                ))
            }
            request.setMessageExistPaymentType(messageExistPaymentType)
            request.setAward(award)
            request.setAgency(agency)
            request.setApprovalCode(approvalCode)
            request.setTcc(tcc)
            request.setLastNameList(lastNameList)

            // When purge or noitin is set, both the current and the removed option lists become
            // purgeOptionList. This discards the IRR choice above and the deduplicated removed
            // list.
            if (purge || noitin) {
                request.currentOptionList = purgeOptionList
                request.removedOptionList = purgeOptionList
            }

            // The wallet refund offer is attached only when the walletRefund flag is true and the
            // offer itself is non-null.
            if(walletRefundOfferInfo!=null&& walletRefund){
                request.setWalletRefundOfferInfo(walletRefundOfferInfo)
            }
            request.setPurge(purge)
            request.setNoitin(noitin)
            request.setSegmentInequality(segmentInequality)
            request.setTcc(tccStatus)
            request.setTaxWithMiles(taxWithMiles)

            return request
        }

        /**
         * Builds the full cancel-flight request. It chooses the current and removed options from
         * the IRR, purge and divert flags, adds payment info for unticketed or award bookings with
         * a positive fare, sets the module and transaction type from the reissue type, and finally
         * deduplicates both option lists.
         */
        fun getCancelFlightRequest(
            pnr: String?,
            cancelPriceList: ArrayList<THYCancelPriceItem>?,
            ticketed: Boolean,
            agency: Boolean,
            agencyTravelerList: List<THYTravelerPassenger>?,
            airTravelerList: ArrayList<THYTravelerPassenger>?,
            emdInfos: ArrayList<THYEMDInfo>?,
            irrType: IRRType?,
            irrOptionList: ArrayList<THYOriginDestinationOption>?,
            currentOptionList: ArrayList<THYOriginDestinationOption>?,
            award: Boolean,
            taxWithMiles: Boolean,
            changeType: String?,
            surname: String?,
            removedOptions: ArrayList<THYOriginDestinationOption>,
            contact: ContactPassenger?,
            itinTotalFareList: ArrayList<THYItinTotalFare>?,
            addedOptionList: ArrayList<THYOriginDestinationOption>?,
            acceptedFlights: Boolean,
            moduleType: ModuleType?,
            reissueType: ReissueType,
            action: ReissueActionType?,
            countryCode: String?,
            fare: THYFare?,
            creditCardInfo: THYCreditCardInfo?,
            reissuePassengerStatusList: ArrayList<THYReissuePassengerStatus>?,
            lastNameList: ArrayList<String>?,
            purge: Boolean,
            noitin: Boolean,
            segmentInequality: Boolean,
            purgeOptionList: ArrayList<THYOriginDestinationOption>?,
            cancelFlag: Boolean,
            cancelReasonDivide: Boolean,
            extraRemovedOptionList: ArrayList<THYOriginDestinationOption>?,
            irrStatus: IRRType?,
            issueDate: String?,
            divert: Boolean,
            divertedRphList: List<String>?,
        ): GetCancelFlightRequest {
            val request = GetCancelFlightRequest()
            request.setPnr(pnr)
            request.setCancelPriceList(cancelPriceList)
            request.setTicketed(ticketed)
            request.setCancelReasonDivide(cancelReasonDivide)
            // The same cast rule applies as in getCancelAllMethodsRequest: the agency traveler
            // list must be an ArrayList or null.
            if (agency) {
                request.setAirTravelerList(agencyTravelerList as ArrayList<THYTravelerPassenger>?)
            } else {
                request.setAirTravelerList(airTravelerList)
            }

            request.setEmdInfos(emdInfos)

            // Unlike getCancelAllMethodsRequest, any non-null IRR type takes irrOptionList here,
            // even when that list is null or empty.
            if (irrType != null) {
                request.setIrr(true)
                request.currentOptionList = irrOptionList
            } else {
                request.currentOptionList = currentOptionList
            }
            // Tax with miles is sent only for award bookings. For example, award=false with
            // taxWithMiles=true sends false.
            request.setTaxWithMiles(award && taxWithMiles)
            request.itinTotalFareList = itinTotalFareList
            request.addedOptionList = addedOptionList

            changeType?.let {
                request.setChangeType(changeType)
            }

            // For IRR cancels the extra removed options are appended to the caller's
            // removedOptions list in place. A list reused across calls therefore keeps the
            // appended entries.
            if (extraRemovedOptionList != null && irrType != null) {
                removedOptions.addAll(extraRemovedOptionList)
            }
            // ReissueUtil.getRemovedOptionList combines the removed options with the IRR type, the
            // accepted-flights flag and the IRR options. Its result is deduplicated before it is
            // stored.
            val removedOptionList = ReissueUtil.getRemovedOptionList(
                removedOptions,
                irrType,
                acceptedFlights,
                irrOptionList
            )

            request.removedOptionList = ReissueUtil.checkDuplicates(removedOptionList)

            // The contact is converted through FlightUtil.getContactInfo. The surname goes to
            // contactLastName, not to a surname field.
            contact?.let { request.setContactInfo(FlightUtil.getContactInfo(contact)) }
            request.setContactLastName(surname)
            request.setReissuePassengerStatusList(reissuePassengerStatusList)
            request.setAcceptedFlights(acceptedFlights)

            // Payment info is added only when the booking is unticketed or an award and the fare
            // amount is above zero after getOrZero. For example, ticketed=true and award=false
            // adds no payment even for a fare of 120. ticketed=false with a fare of 120 adds one,
            // using the award-with-miles type when taxWithMiles is true and the credit-card type
            // otherwise.
            if ((!ticketed || award) && ((fare?.amount).getOrZero() > 0)) {
                request.setPaymentInfo(
                    PriceUtil.getPaymentInfo(
                        if (taxWithMiles) PaymentType.AWARD_WITH_MIL.type else PaymentType.CREDIT_CARD.type,
                        fare,
                        creditCardInfo
                    )
                )
            }

            request.setCountryCode(countryCode)
            request.setAward(award)
            // The payment case is START on every cancel-flight request built here.
            request.setPaymentCase(PaymentCaseType.START.case)

            // The reservation is kept exactly when it is not ticketed.
            request.setKeepReservation(!ticketed)
            request.setAction(action)

            request.setLastNameList(lastNameList)

            // PAY_FLY always sends module BOOKING with transaction type PAY_FLY and does not use
            // the moduleType argument. Every other reissue type passes moduleType through.
            if (reissueType == ReissueType.PAY_FLY) {
                request.setModuleType(ModuleType.BOOKING)
                request.setTransactionType(TransactionType.PAY_FLY)
            } else {
                request.setModuleType(moduleType)
            }

            // The purge/noitin override replaces both option lists with purgeOptionList, including
            // the removed list built from getRemovedOptionList.
            if (purge || noitin) {
                request.currentOptionList = purgeOptionList
                request.removedOptionList = purgeOptionList
            }

            request.setPurge(purge)
            request.setNoitin(noitin)
            request.setSegmentInequality(segmentInequality)

            // The IRR status is sent as the enum constant's name string. A null status leaves the
            // field unset.
            irrStatus?.let { request.setIrrStatus(irrStatus.name) }
            request.setIssueDate(issueDate)

            // Divert replaces only the current option list with purgeOptionList, even when purge
            // and noitin are false. Because this block runs last, it wins over the IRR and purge
            // choices, while the removed list keeps its earlier value.
            if (divert) {
                request.setDivert(divert)
                request.setDivertedRphList(divertedRphList)
                request.currentOptionList = purgeOptionList
            }

            // The final deduplication covers whichever lists the purge and divert blocks assigned,
            // because those blocks run after the first deduplication.
            request.currentOptionList = ReissueUtil.checkDuplicates(request.currentOptionList)
            request.removedOptionList = ReissueUtil.checkDuplicates(request.removedOptionList)

            return request
        }

        /**
         * Copies the option's flight segments into the request. A null option results in a null
         * segment list.
         */
        fun getFlightDetailRequest(
            originDestinationOption: THYOriginDestinationOption?
        ): GetFlightDetailRequest {
            val request = GetFlightDetailRequest()
            request.setFlightSegmentList(originDestinationOption?.flightSegments)
            return request
        }

        /**
         * Builds the calculate request for added flights. The removed options start from
         * ReissueUtil.parseWKFlights over the current options, extra removed options are appended,
         * and the purge and divert flags can then override the option lists.
         */
        fun getCalculateRequest(
            pnr: String?,
            surname: String?,
            action: ReissueActionType?,
            offload: Boolean,
            ticketed: Boolean,
            iRR: Boolean?,
            acceptFlights: Boolean?,
            award: Boolean,
            walletAndOtherPaymentExist: Boolean,
            itinTotalFareList: ArrayList<THYItinTotalFare>?,
            airTravelerList: ArrayList<THYTravelerPassenger>?,
            currentOptionList: ArrayList<THYOriginDestinationOption>?,
            lastNameList: ArrayList<String>?,
            addedFlights: ArrayList<THYOriginDestinationOption>,
            divideReservation: Boolean,
            purge: Boolean,
            noitin: Boolean,
            segmentInequality: Boolean,
            purgeOptionList: ArrayList<THYOriginDestinationOption>?,
            extraRemovedOptionList: ArrayList<THYOriginDestinationOption>?,
            irrStatus: IRRType?,
            issueDate: String?,
            grandTotal: THYFare?,
            divert: Boolean,
            divertedRphList: List<String>?,
            defaultEmdCurrencyCode: String?,
            taxWithMiles: Boolean,
        ): GetCalculateAddFlightRequest {
            val request = GetCalculateAddFlightRequest()
            request.setPnr(pnr)
            request.setSurname(surname)
            request.setAction(action)
            request.offload = offload
            request.setTicketed(ticketed)

            // iRR and acceptFlights are nullable and are set only when given, so a null leaves the
            // request's own value in place.
            iRR?.let {
                request.setiRR(iRR)
            }

            request.setAward(award)

            request.setWalletAndOtherPaymentExist(walletAndOtherPaymentExist)
            request.itinTotalFareList = itinTotalFareList
            request.setAirTravelerList(airTravelerList)
            request.setCurrentOptionList(currentOptionList)
            request.setLastNameList(lastNameList)

            // The removed list is derived from the current options by ReissueUtil.parseWKFlights.
            // The extra options are added to that returned list before it is deduplicated.
            request.removedOptionList = ReissueUtil.parseWKFlights(currentOptionList)

            extraRemovedOptionList?.let {
                if (extraRemovedOptionList.isEmpty().not()) {
                    request.removedOptionList.addAll(it)
                }
            }
            request.removedOptionList = ReissueUtil.checkDuplicates(request.removedOptionList)

            request.setAddedOptionList(addedFlights)

            acceptFlights?.let {
                request.setAcceptFlights(it)
            }

            request.setDivideReservation(divideReservation)

            // Any one of the three flags sets all three flags and replaces the current options
            // with purgeOptionList. The removed list is replaced only for purge or noitin. For
            // example, segmentInequality alone keeps the parsed removed list. When all three flags
            // are false, none of them is set on the request.
            if (purge || noitin || segmentInequality) {
                request.setPurge(purge)
                request.setNoitin(noitin)
                request.setSegmentInequality(segmentInequality)
                request.setCurrentOptionList(purgeOptionList)
                if (noitin || purge)
                    request.removedOptionList = purgeOptionList
            }

            // The IRR status is sent as the enum constant's name; a null status leaves it unset.
            // The issue date and grand total are copied as given.
            irrStatus?.let { request.setIrrStatus(irrStatus.name) }
            request.setIssueDate(issueDate)

            request.setGrandTotal(grandTotal)

            // Divert runs after the purge block, so it decides the current options
            // (purgeOptionList) even when no purge flag is set.
            if (divert) {
                request.setDivert(divert)
                request.setDivertedRphList(divertedRphList)
                request.setCurrentOptionList(purgeOptionList)
            }
            request.setDefaultEmdCurrencyCode(defaultEmdCurrencyCode)
            request.setTaxWithMiles(taxWithMiles)
            return request
        }

        /**
         * The PNR is sent as the booking reference ID. Here the action is a raw string rather than
         * a ReissueActionType.
         */
        fun getValidateReissueRequest(
            pnr: String?,
            lastName: String?,
            currencyCode: String?,
            action: String?,
            irr: Boolean
        ): GetValidateReissueRequest {
            return GetValidateReissueRequest().apply {
                setBookingReferenceID(pnr)
                this.setLastName(lastName)
                setCurrency(currencyCode)
                this.setAction(action)
                this.setIrr(irr)
            }
        }

        /**
         * Builds the calculate request for changed flights. Added options come from updatedFlights
         * at updatedFlightIndexs. Removed options depend on the IRR state and on which page the
         * change came from, and the purge and divert overrides follow the same order as in the
         * other getCalculateRequest.
         */
        fun getCalculateRequest(
            walletAndOtherPaymentExist: Boolean,
            offload: Boolean?,
            pnr: String?,
            surname: String?,
            ticketed: Boolean,
            change: ReissueActionType,
            itinTotalFareList: ArrayList<THYItinTotalFare>?,
            airTravelerList: ArrayList<THYTravelerPassenger>?,
            lastNameList: ArrayList<String>?,
            currentFlights: ArrayList<THYOriginDestinationOption>,
            irr: IRRType?,
            updatedFlights: ArrayList<THYOriginDestinationOption>,
            updatedFlightIndexs: ArrayList<Int>,
            isNotEditorSearchPage: Boolean,
            cancelList: ArrayList<THYOriginDestinationOption>?,
            removedFlightOptionList: ArrayList<THYOriginDestinationOption>?,
            award: Boolean,
            divideReservation: Boolean,
            purge: Boolean,
            noitin: Boolean,
            segmentInequality: Boolean,
            purgeOptionList: ArrayList<THYOriginDestinationOption>?,
            extraRemovedOptionList: ArrayList<THYOriginDestinationOption>?,
            irrStatus: IRRType?,
            issueDate: String?,
            grandTotal: THYFare?,
            divert: Boolean,
            divertedRphList: List<String>?,
            defaultEmdCurrencyCode: String?,
            taxWithMiles: Boolean,
        ): GetCalculateAddFlightRequest {
            val request = GetCalculateAddFlightRequest()

            request.setWalletAndOtherPaymentExist(walletAndOtherPaymentExist)
            request.offload = offload
            request.setPnr(pnr)
            request.setSurname(surname)
            request.setTicketed(ticketed)
            // The action on this request is always ReissueActionType.CHANGE.
            request.setAction(ReissueActionType.CHANGE)
            request.itinTotalFareList = itinTotalFareList
            request.setAirTravelerList(airTravelerList)

            val list = arrayListOf<String>()

            request.setLastNameList(lastNameList)
            request.setCurrentOptionList(currentFlights)

            request.offload = offload
            // Any non-null IRR type turns on iRR. The flag is read back through isiRR() below to
            // decide how the removed list is built.
            if (irr != null) {
                request.setiRR(true)
            }
            // ReissueUtil.getAddedOptionList selects the added options from the updated flights
            // using the updated indexes.
            val addedList =
                ReissueUtil.getAddedOptionList(
                    updatedFlights,
                    updatedFlightIndexs
                )

            // For award bookings the brand codes are cleared from the added list in place, before
            // that list is stored on the request.
            if (award) {
                ReissueUtil.clearBrandCodeFromAddedList(addedList)
            }

            request.setAddedOptionList(addedList)
            // The removed list starts from cancelList unless divert is set. The list is assigned,
            // not copied, so the additions below also change the caller's cancelList.
            var removedList = arrayListOf<THYOriginDestinationOption>()
            if (cancelList != null && !divert)
                removedList = cancelList

            // IRR from the editor or search page adds currentFlights at each updated index; for
            // example, indexes [1] with current flights [A, B, C] add B. An index outside
            // currentFlights throws IndexOutOfBoundsException. IRR from any other page appends the
            // result of getRemovedOptionListWithIndex. Without IRR, that result replaces the list
            // and cancelList is dropped.
            if (request.isiRR() && !isNotEditorSearchPage) {
                for (index in updatedFlightIndexs) {
                    removedList.add(currentFlights[index])
                }
            } else if (request.isiRR() && isNotEditorSearchPage) {
                removedList.addAll(
                    ReissueUtil.getRemovedOptionListWithIndex(
                        currentFlights,
                        updatedFlightIndexs,
                        removedFlightOptionList
                    )
                )
            } else {
                removedList =
                    ReissueUtil.getRemovedOptionListWithIndex(
                        currentFlights,
                        updatedFlightIndexs,
                        removedFlightOptionList
                    )
            }
            request.setDivideReservation(divideReservation)
            // Extra removed options are appended after every case above, then the whole list is
            // deduplicated.
            extraRemovedOptionList?.let {
                removedList.addAll(extraRemovedOptionList)
            }
            request.removedOptionList = ReissueUtil.checkDuplicates(removedList)

            request.setAward(award)

            // Applies the same purge override as the first getCalculateRequest: all three flags
            // are set, the current options become purgeOptionList, and the removed options are
            // replaced only for purge or noitin.
            if (purge || noitin || segmentInequality) {
                request.setPurge(purge)
                request.setNoitin(noitin)
                request.setSegmentInequality(segmentInequality)
                request.setCurrentOptionList(purgeOptionList)
                if (noitin || purge)
                    request.removedOptionList = purgeOptionList
            }

            irrStatus?.let { request.setIrrStatus(irrStatus.name) }
            request.setIssueDate(issueDate)

            request.setGrandTotal(grandTotal)

            // Divert again has the last word on the current options, replacing them with
            // purgeOptionList.
            if (divert) {
                request.setDivert(divert)
                request.setDivertedRphList(divertedRphList)
                request.setCurrentOptionList(purgeOptionList)
            }

            request.setDefaultEmdCurrencyCode(defaultEmdCurrencyCode)
            request.setTaxWithMiles(taxWithMiles)

            return request
        }

        /**
         * The reservation identifier is required: a null identifier throws NullPointerException
         * through !!. The traveler lists and the split flag are passed positionally to the
         * constructor.
         */
        fun getDivideReservationRequest(
            thyReservationIdentifier: THYReservationIdentifier?,
            airTravelerList: ArrayList<THYTravelerPassenger>,
            oldPnrAirTravelerList: ArrayList<THYTravelerPassenger>,
            splitType: Boolean
        ): GetDivideReservationRequest {
            return GetDivideReservationRequest(
                thyReservationIdentifier!!,
                airTravelerList,
                oldPnrAirTravelerList,
                splitType
            )
        }

        /**
         * lastName, eTicketNumber, pnr and sourceType must all be non-null, or !! throws
         * NullPointerException. The module type is sent as its enum name.
         */
        fun getCheckAirTravelerRequest(
            lastName: String?,
            eTicketNumber: String?,
            pnr: String?,
            sourceType: String?,
            moduleType: ModuleType
        ): CheckAirTravelerRequest {
            val request = CheckAirTravelerRequest()
            request.lastName = lastName!!
            request.eTicketNumber = eTicketNumber!!
            request.pnr = pnr!!
            request.sourceType = sourceType!!
            request.moduleType = moduleType.name
            return request
        }

        /**
         * The reservation identifier is built from the PNR and surname. The traveler, surname and
         * ticket option lists are assigned by reference.
         */
        fun getRecreatePurgeInfoRequest(
            pnr: String?, surname: String?,
            irr: Boolean,
            purge: Boolean,
            airTravelerList: List<THYTravelerPassenger>?,
            lastNameList: ArrayList<String>?,
            ticketOptionList: ArrayList<THYOriginDestinationOption>
        ): RecreatePurgeInfoRequest {
            val request = RecreatePurgeInfoRequest()
            request.reservationIdentifier = ReservationIdentifier(pnr, surname)
            request.airTravelerList = airTravelerList
            request.lastNameList = lastNameList
            request.ticketOptionList = ticketOptionList
            return request
        }

        /**
         * The identifier comes from the PNR and surname, the three flags are copied, and the
         * action is always the CHANGE action value.
         */
        fun getValidatePurgeInfoRequest(
            pnr: String?, surname: String?,
            irr: Boolean,
            purge: Boolean,
            noitin: Boolean
        ): ValidatePurgePnrRequest {
            val request = ValidatePurgePnrRequest()
            request.reservationIdentifier = ReservationIdentifier(pnr, surname)
            request.irr = irr
            request.purge = purge
            request.noitin = noitin
            request.action = ReissueActionType.CHANGE.action
            return request
        }

        /**
         * Same shape as getValidatePurgeInfoRequest: the identifier comes from the PNR and
         * surname, the action is fixed to CHANGE, and the divert flag and EMD infos are copied.
         */
        fun getValidateDivertRequest(
            pnr: String?, surname: String?,
            divert: Boolean,
            emdInfos: ArrayList<THYEMDInfo>?
        ): ValidateDivertPnrRequest {
            val request = ValidateDivertPnrRequest()
            request.reservationIdentifier = ReservationIdentifier(pnr, surname)
            request.divert = divert
            request.emdInfos = emdInfos
            request.action = ReissueActionType.CHANGE.action
            return request
        }

        /**
         * The options become the deleted flight list through the named constructor argument. The
         * async flag is set afterwards on the built request.
         */
        fun getDeleteFlightsRequest(
            options: ArrayList<THYOriginDestinationOption>,
            isAsync: Boolean
        ): DeletePastFlightsRequest {
            val request = DeletePastFlightsRequest(
                deletedFlightList = options
            )
            request.isAsync = isAsync
            return request
        }

        /**
         * Passes the payment items, the EMD filter flag and the code straight to the constructor,
         * in that order.
         */
        fun getFilterPaymentItemList(
            paymentItemList: ArrayList<THYPaymentItem>?,
            filterByEmd: Boolean,
            mccCode: String?
        ): FilterPaymentItemsRequest {
            return FilterPaymentItemsRequest(paymentItemList, filterByEmd, mccCode)
        }

        /**
         * Copies the cancel calculation inputs one to one. Exceptions are noted below.
         */
        fun getCalculateCancelRequest(
            pnr: String?,
            surname: String?,
            reservationDate: String?,
            ticketed: Boolean,
            award: Boolean,
            agency: Boolean,
            purge: Boolean,
            noitin: Boolean,
            offload: Boolean?,
            cancelReasonDivide: Boolean,
            irr: IRRType?,
            airTravelerList: ArrayList<THYTravelerPassenger>?,
            referenceIDList: ArrayList<String>?,
            currentOptionList: ArrayList<THYOriginDestinationOption>?,
            removedOptionList: ArrayList<THYOriginDestinationOption>?,
            lastNameList: ArrayList<String>?,
            segmentInequality: Boolean,
            allocatePayback: ArrayList<THYAllocatePayback>?,
            walletAndOtherPaymentExist: Boolean,
            contact: THYPhoneNumber?,
            itinTotalFareList: ArrayList<THYItinTotalFare>?,
            approvalCode: String?,
            tcc: Boolean,
            divert: Boolean,
            divertedRphList: List<String>?,
            taxWithMiles: Boolean,
            fqtrProgramNumber: String?
        ): GetCalculateCancelRequest {
            val request = GetCalculateCancelRequest()
            request.setPnr(pnr)
            request.setSurname(surname)
            request.setReservationDate(reservationDate)
            request.setTicketed(ticketed)
            request.setAward(award)
            request.setAgency(agency)
            request.setPurge(purge)
            request.setNoitin(noitin)
            request.setOffload(offload)
            request.setCancelReasonDivide(cancelReasonDivide)
            // The IRR type is reduced to a flag: a non-null type sets it to true, and a null type
            // leaves it unset rather than setting false.
            irr?.let {
                request.setIrr(true)
            }
            request.setAirTravelerList(airTravelerList)
            request.setReferenceIDList(referenceIDList)
            request.setCurrentOptionList(currentOptionList)
            request.setRemovedOptionList(removedOptionList)
            request.setLastNameList(lastNameList)
            request.setSegmentInequality(segmentInequality)
            request.setAllocatePayback(allocatePayback)
            request.setWalletAndOtherPaymentExist(walletAndOtherPaymentExist)
            request.setContact(contact)
            request.setItinTotalFareList(itinTotalFareList)
            // The approval code is set only when it is non-null.
            approvalCode?.let { request.setApprovalCode(approvalCode) }
            request.setTcc(tcc)
            request.setDivert(divert)
            request.setDivertedRphList(divertedRphList)
            request.setTaxWithMiles(taxWithMiles)
            request.setFqtrProgramNumber(fqtrProgramNumber)
            return request
        }

        /**
         * All six values are passed positionally, so the argument order must match the
         * constructor's parameter order.
         */
        fun getWalletAcceptOfferRequest(
            phoneNumber: THYPhoneNumber?,
            mppMccNumber: String?,
            walletRefundOfferInfo: WalletRefundOfferInfo?,
            ticketed: Boolean,
            cancelReasonDivide: Boolean,
            isWallet: Boolean
        ): GetWalletAcceptOfferRequest {
            return GetWalletAcceptOfferRequest(
                phoneNumber,
                mppMccNumber,
                walletRefundOfferInfo,
                ticketed,
                cancelReasonDivide,
                isWallet
            )
        }

        /**
         * Declared to return a nullable type, but every call returns a new request built from the
         * PNR number.
         */
        fun createGetReservationDetailOutboundRequest(pnrNumber: String?): GetReservationDetailOutboundRequest? {
            return GetReservationDetailOutboundRequest(
                pnrNumber
            )
        }

        /**
         * Every parameter has a default, so callers can name only the fields they need. Omitted
         * strings are sent as empty strings, the option ID as -1 and the lists as null.
         */
        fun getMiniFareRulesInternationalFlights(
            pnr: String = "",
            lastName: String = "",
            tripType: String = "",
            optionId: Int = -1,
            airTravelerList: ArrayList<THYTravelerPassenger>? = null,
            originDestinationOptionList: ArrayList<THYOriginDestinationOption>? = null
        ): GetReservationMiniRulesRequest {
            val request = GetReservationMiniRulesRequest()
            request.pnr = pnr
            request.lastName = lastName
            request.tripType = tripType
            request.optionId = optionId
            request.airTravelerList = airTravelerList
            request.originDestinationOptionList = originDestinationOptionList
            return request
        }

        /**
         * The EMD purchase flag is always false; only the amount varies.
         */
        fun sendCheckCanPurchase(amount: Double): CheckCanPurchaseRequest {
            val request = CheckCanPurchaseRequest()
            request.setAmount(amount)
            request.setPurchaseEmd(false)
            return request
        }

        /**
         * A null passenger list becomes an empty list. toCollection copies the entries into a new
         * ArrayList, so later changes to the caller's list do not reach the request.
         */
        fun getFilteredCheckinPassengersRequest(
            pnrNumber: String,
            surnameTicketNoList: ArrayList<AirPassengerModel>?
        ): GetFilteredCheckinPassengersRequest {
            return GetFilteredCheckinPassengersRequest().apply {
                pnr = pnrNumber
                this.surnameTicketNoList = (surnameTicketNoList ?: emptyList()).toCollection(
                    ArrayList<AirPassengerModel>()
                )
            }
        }

        /**
         * Validates a name change. The reservation identifier is built from the PNR and last name,
         * and the traveler defaults to null.
         */
        fun validateForNameChangeRequest(
            pnr: String?,
            lastName: String?,
            offload: Boolean,
            airTraveler: THYTravelerPassenger? = null
        ): ValidateForNameChangeRequest {
            return ValidateForNameChangeRequest().apply {
                this.offload = offload
                this.airTraveler = airTraveler
                reservationIdentifier = ReservationIdentifier(pnr, lastName)
            }
        }

        /**
         * Has the same fields as validateForNameChangeRequest but returns the simulation request
         * type.
         */
        fun simulateReissueForNameChangeRequest(
            pnr: String?,
            lastName: String?,
            offload: Boolean,
            airTraveler: THYTravelerPassenger? = null
        ): SimulateReissueForNameChangeRequest {
            return SimulateReissueForNameChangeRequest().apply {
                this.offload = offload
                this.airTraveler = airTraveler
                reservationIdentifier = ReservationIdentifier(pnr, lastName)
            }
        }

        /**
         * Has the same fields as the other name-change builders, plus the approval code for the
         * actual reissue.
         */
        fun reissueForNameChangeRequest(
            pnr: String?,
            lastName: String?,
            offload: Boolean,
            airTraveler: THYTravelerPassenger? = null,
            approvalCode: String?
        ): ReissueForNameChangeRequest {
            return ReissueForNameChangeRequest().apply {
                this.offload = offload
                this.airTraveler = airTraveler
                reservationIdentifier = ReservationIdentifier(pnr, lastName)
                this.approvalCode = approvalCode
            }
        }

        /**
         * The e-ticket list is attached only when includeETickets passes the getOrFalse check.
         * With the default of false, only the last name and PNR are set.
         */
        fun getGetBaggageStatusRequest(
            pnr: String?,
            lastName: String?,
            includeETickets: Boolean? = false,
            eTicketNumberList: ArrayList<String>?
        ): GetBaggageStatusRequest {
            val getBaggageStatusRequest = GetBaggageStatusRequest()
            getBaggageStatusRequest.setLastName(lastName)
            getBaggageStatusRequest.setPnr(pnr)
            if (includeETickets.getOrFalse()) {
                getBaggageStatusRequest.setETicketNumberList(eTicketNumberList)
            }
            return getBaggageStatusRequest
        }

        /**
         * Spaces are removed from the flight number. The first two characters become the first
         * code part, and the rest is used for both the second and third parts. For example, "AB
         * 123" becomes "AB123", giving "AB", "123", "123". A number shorter than two characters
         * after removing spaces makes subSequence throw an index exception.
         */
        fun getByNumberRequest(
            flightNumber: String,
            flightDate: String
        ): GetFlightStatusByFlightNumberRequest {
            val request = GetFlightStatusByFlightNumberRequest()
            val flight = THYGetByNumberRequestFlightListItem()
            val number = flightNumber.replace(" ", "")
            flight.flightCode = THYFlightCode(
                number.subSequence(0, 2).toString(),
                number.subSequence(2, number.length).toString(),
                number.subSequence(2, number.length).toString()
            )
            // The date string gets a space and "00:00" appended, so callers pass the date without
            // a time.
            flight.flightDate = "$flightDate 00:00"
            // The request carries a new list that holds only this one flight.
            request.flightList = arrayListOf()
            request.flightList.add(flight)
            return request
        }

        /**
         * The agency flag is always copied. The passenger e-ticket list is attached only for
         * agency requests.
         */
        fun getPnrBoardingPassInformationRequest(
            pnr: String?,
            lastName: String?,
            isAgency:Boolean= false,
            passengerETicketInfoList: List<AirPassengerModel>?
        ): PnrBoardingPassInformationRequest {
            return PnrBoardingPassInformationRequest().apply {
                this.lastName = lastName
                this.pnr = pnr
                this.agency=isAgency
                if(isAgency.getOrFalse()){
                    this.passengerETicketInfoList=passengerETicketInfoList
                }
            }
        }

        /**
         * The PNR goes to pnrNumber. The surname and e-ticket numbers are copied as given.
         */
        fun getReceiptRequest(
            pnr: String?,
            surname: String?,
            eTicketNumberList: ArrayList<String>?
        ): GetReceiptInfoRequest {
            return GetReceiptInfoRequest().apply {
                this.surname = surname
                pnrNumber = pnr
                this.eTicketNumberList = eTicketNumberList
            }
        }

        /**
         * Copies the surname and ticket number unchanged; null values are passed through as null.
         */
        fun getAccessTokenFromETicketPortalRequest(surname: String?, ticketNumber: String?): AccessTokenFromETicketPortalRequest {
            return AccessTokenFromETicketPortalRequest()
                .apply {
                    this.surname = surname
                    this.ticketNumber = ticketNumber
                }
        }
    }
}
