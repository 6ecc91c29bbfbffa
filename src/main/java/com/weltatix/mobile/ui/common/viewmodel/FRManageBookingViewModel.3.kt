package com.weltatix.mobile.ui.common.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltatix.mobile.R
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.db.entities.RouteRestriction
import com.weltatix.mobile.network.responses.model.EmdRefundLabelInfo
import com.weltatix.mobile.network.responses.model.THYEmdPurchaseResultInfo
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo
import com.weltatix.mobile.ui.booking.util.model.SummaryInformationModel
import com.weltatix.mobile.ui.common.util.enums.CabinTypes
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.ManageBookingFFIdTransactionType
import com.weltatix.mobile.ui.reissue.PageDataReissue
import com.weltatix.mobile.ui.reissue.util.enums.FlowType
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.ancillary.AncillaryUtil
import com.weltatix.mobile.util.ancillary.EmdResultType
import com.weltatix.mobile.util.enums.IRRType
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.flight.SavedReservationPreferencesUtil
import com.weltatix.mobile.util.payment.SsrType
import java.util.ArrayList
import java.util.Locale

/**
 * Holds the manage-booking screen state as LiveData that the screen observes. execute() fills it
 * from pageData, reservationDetailInfo and emdPurchaseInfo, and only flags which requests to send
 * rather than sending them.
 */
class FRManageBookingViewModel(
    private val moduleType: ModuleType,
) : ViewModel() {

    private val _llBaggageTrackingVisible = MutableLiveData<Boolean>()
    private val _llAvailableMilesVisible = MutableLiveData<Boolean>()
    private val _llBillVisible = MutableLiveData<Boolean>()
    private val _llPassengerNameChangeVisible = MutableLiveData<Boolean>()
    private val _cvCovid19InsuranceVisible = MutableLiveData<Boolean>()
    private val _cvBupBannerVisible = MutableLiveData<Boolean>()
    private val _cvMsCardBannerVisible = MutableLiveData<Boolean>()
    private val _btnBookingPayVisible = MutableLiveData<Boolean>()
    private val _llBupSuccessVisible = MutableLiveData<Boolean>()
    private val _tvThankYouTitleVisible = MutableLiveData<Boolean>()
    private val _tvPaymentTitleVisible = MutableLiveData<Boolean>()
    private val _emdRelocateLabelInfoVisible = MutableLiveData<Boolean>()
    private val _volEmdRelocateLabelInfoVisible = MutableLiveData<Boolean>()

    private val _tvAttentionRomaniaText = MutableLiveData<String>()
    private val _tvAvailableMilesText = MutableLiveData<String>()
    private val _eftSummaryModel = MutableLiveData<SummaryInformationModel>()
    private val _ohalWarningMessage = MutableLiveData<String>()
    private val _clWkscNoIndicatorAlertVisible = MutableLiveData<Boolean>()
    private val _wkscNoIndicatorWarning = MutableLiveData<String>()

    private val _sendStopOverRightRequest = MutableLiveData<Boolean>()
    private val _sendSavedCardRequest = MutableLiveData<Boolean>()
    private val _sendBupOfferRequest = MutableLiveData<Boolean>()
    private val _sendQueryAncillaryRequest = MutableLiveData<Boolean>()
    private val _sendOthelloRequest = MutableLiveData<Boolean>()
    private val _sendOthelloPassengerRightRequest = MutableLiveData<Boolean>()
    private val _sendGetCheckinInfoRequest = MutableLiveData<Boolean>()
    private val _addTCKNButtonActive = MutableLiveData<Boolean>()
    private val _identificationButtonActive = MutableLiveData<Boolean>()
    private var continueEnabled: Boolean = false

    private var manageBookingType = 0

    private var emdPurchaseInfo: THYEmdPurchaseResultInfo? = null
    private var reservationDetailInfo: THYReservationDetailInfo? = null

    private val _clFlightSavedToDevice = MutableLiveData<Boolean>()
    private val _clFlightNotSavedToDevice = MutableLiveData<Boolean>()

    private var bundleBarWarningMessage: String? = null

    private val _clEmdReissueFailVisible = MutableLiveData<Boolean>()
    private val _barWarningMessage = MutableLiveData<String>()

    private val _restrictionItems = MutableLiveData<ArrayList<RouteRestriction>>()

    private val _companyShortName = MutableLiveData<String>()
    private val _companyShortNameForEdit = MutableLiveData<String>()

    private val _selectedPassengerRph = MutableLiveData<String>()
    private val _selectedPassengerSurname = MutableLiveData<String>()
    private val _selectedPassengerCardType = MutableLiveData<String>()
    private val _selectedPassengerFFId = MutableLiveData<String>()
    private val _selectedPassengerProgramName = MutableLiveData<String>()
    private val _currentTransactionType = MutableLiveData<ManageBookingFFIdTransactionType>()

    private val _pnr = MutableLiveData<String>()
    private val _initBanners = MutableLiveData<Boolean>()

    private val _onlinePaymentMade = MutableLiveData<Boolean>()
    private val _deleteTimeOut = MutableLiveData<Boolean>()
    private val _updatePriceDetails = MutableLiveData<Boolean>()
    private val _cmTotalPriceUpdate = MutableLiveData<Boolean>()
    private val _myTripsBackPriceUpdate = MutableLiveData<Boolean>()
    private val _logPurchaseEvent = MutableLiveData<Boolean>()

    private val _showBupRelocateSuccess = MutableLiveData<Boolean>()
    private val _showPnrUpdateFailMessage = MutableLiveData<Boolean>()
    private val _showEmdWarning = MutableLiveData<Boolean>()

    private var sentQueryAncillaryForRetry = false

    private var flowStarterModule: FlowStarterModule? = null

    fun execute() {
        // Only the BOOKING and SEAT modules ask for the timeout to be deleted.
        _deleteTimeOut.postValue(moduleType == ModuleType.BOOKING || moduleType == ModuleType.SEAT)

        _sendStopOverRightRequest.postValue(
            reservationDetailInfo != null &&
                    pageData.isStopoverFlow &&
                    Utils.checkFlow(flowStarterModule, FlowStarterModule.BOOKING)
        )

        _addTCKNButtonActive.value = addTCKNPopupActive
        _identificationButtonActive.value = passengerAdapterAddTCKNActive

        // Full page info is built only when reservation details exist and manageBookingType is 0.
        // Otherwise only banners, titles and the bundle warning are set.
        if (reservationDetailInfo != null && manageBookingType == 0) {
            setPageInfo()
            setEmdPurchaseInfoData(emdPurchaseInfo)

            // Posts true when no online payment has been made.
            _onlinePaymentMade.postValue(!hasOnlinePaymentMade())

            _sendSavedCardRequest.postValue(pageData.savedCreditCard != null)

            _eftSummaryModel.postValue(pageData.summaryInformationModel)
            _btnBookingPayVisible.postValue(false)

            _llBupSuccessVisible.postValue(isBupPayment)
            _barWarningMessage.postValue(reservationDetailInfo!!.barWarningMessage)

            _cvCovid19InsuranceVisible.postValue(reservationDetailInfo!!.isCovid19InsuranceSellable)

        } else {
            setBannerVisibility()
            _tvThankYouTitleVisible.postValue(!isReissueOrPayFly)
            _tvPaymentTitleVisible.postValue(!isReissueOrPayFly)
            _barWarningMessage.postValue(bundleBarWarningMessage)

        }

        // The BUP banner is hidden on every run, whichever branch ran above.
        _cvBupBannerVisible.postValue(false)
        _pnr.postValue(pageData.pnr)
        THYApp.getInstance().setCampaignId(null)

        setIRRLayout()
        setRefreshData()

        _initBanners.postValue(true)

        sendEventsToGTM()

        setTotalMiles()
        getOffers()

        checkEmdRetrial()
        _cmTotalPriceUpdate.postValue(pageData.isCM)

        checkBackFromMyTripsAdditionalServices()

        // When reservationDetailInfo is null, nothing in this block runs, and those LiveData keep
        // their earlier values.
        reservationDetailInfo?.let {
            _showBupRelocateSuccess.postValue(it.isBupRelocateSuccessful)
            _showPnrUpdateFailMessage.postValue(it.isPnrUpdateFail)
            _logPurchaseEvent.postValue(Utils.checkFlow(flowStarterModule, FlowStarterModule.BOOKING))

            setSaveDeviceVisibility()

            // Continue is disabled only for a reissue flow on a reservation with an extra seat.
            continueEnabled =
                !(it.isHasExtraSeat && Utils.checkFlow(flowStarterModule, FlowStarterModule.REISSUE))

            checkSeatSelection()

            checkRouteRestrictions()
            _sendGetCheckinInfoRequest.postValue(!CollectionUtil.isNullOrEmpty(it.airTravelerList))

            _llPassengerNameChangeVisible.postValue(
                it.isPnrValidForNameChange && isFromLeftMenu
            )
            _cvMsCardBannerVisible.postValue(
                it.isShowMsBanner && Utils.checkFlow(flowStarterModule, FlowStarterModule.BOOKING)
            )

            // Baggage tracking visibility is only set for reissue page data. Other page types
            // leave it unset.
            if (pageData is PageDataReissue) {
                _llBaggageTrackingVisible.value = it.isShowBaggageTrackingButton
            }
        }

        _tvAttentionRomaniaText.postValue(pageData.getCountryBasedAttentionMessageTitle())

        // This and the passenger-right request below share the same condition, so they are always
        // flagged together.
        _sendOthelloRequest.postValue(
            moduleType == ModuleType.REISSUE
                    && reservationDetailInfo != null
                    && pageData is PageDataReissue
        )

        _sendOthelloPassengerRightRequest.postValue(
            moduleType == ModuleType.REISSUE
                    && reservationDetailInfo != null
                    && pageData is PageDataReissue
        )

        // Runs last, so the grand total on the reissue page data reflects the reservation details
        // as of this run.
        if (reservationDetailInfo != null && pageData is PageDataReissue) {
            pageData.setGrandTotalFare(reservationDetailInfo!!.grandTotal)
        }

    }

    fun setCompanyShortName(shortName: String) {
        _companyShortName.value = shortName
    }

    fun setCompanyShortNameForEdit(shortName: String) {
        _companyShortNameForEdit.value = shortName
    }

    /**
     * A null or empty message list posts nothing, so earlier restriction items stay in place. Each
     * message becomes a RouteRestriction with only its third field set.
     */
    private fun checkRouteRestrictions() {
        if (reservationDetailInfo != null &&
            !CollectionUtil.isNullOrEmpty(reservationDetailInfo!!.availabilityInfoByOndMessageList)
        ) {
            val restrictionItems = arrayListOf<RouteRestriction>()
            reservationDetailInfo!!.availabilityInfoByOndMessageList.forEach {
                restrictionItems.add(
                    RouteRestriction(null, null, it, null, null)
                )
            }
            _restrictionItems.postValue(restrictionItems)
        }
    }

    fun setSelectedPassengerRph(rph: String) {
        _selectedPassengerRph.value = rph
    }

    fun setSelectedPassengerFFId(ffId: String) {
        _selectedPassengerFFId.value = ffId
    }

    fun setSelectedPassengerCardType(cardType: String) {
        _selectedPassengerCardType.value = cardType
    }

    fun setSelectedPassengerProgramName(programName: String) {
        _selectedPassengerProgramName.value = programName
    }

    fun setCurrentTransactionType(type: ManageBookingFFIdTransactionType) {
        _currentTransactionType.value = type
    }

    fun setSelectedPassengerSurname(surname: String) {
        _selectedPassengerSurname.value = surname
    }

    fun setRestrictionItems(restrictions: ArrayList<RouteRestriction>) {
        _restrictionItems.value = restrictions
    }

    /**
     * Only these four flows show the save-to-device state. The two flags posted are always
     * opposites.
     */
    private fun setSaveDeviceVisibility() {
        if (listOf(
                FlowStarterModule.BOOKING,
                FlowStarterModule.PAY_AND_FLY,
                FlowStarterModule.OUTBOUND,
                FlowStarterModule.MILES_AND_SMILES
            ).contains(flowStarterModule)
        ) {
            val isSaved = SavedReservationPreferencesUtil.isReservationSaved(reservationDetailInfo)
            _clFlightSavedToDevice.postValue(isSaved)
            _clFlightNotSavedToDevice.postValue(!isSaved)
        }
    }

    /**
     * Marks the seat as successfully sold only when all of these hold: no seat package offer, no
     * seat failure in the EMD fail list, seats requested or a seat-only flow, no seat fare, an
     * exit seat selected, and either no seat payment or a successful seat EMD.
     */
    private fun checkSeatSelection() {
        if (pageData.selectedSeatPackageOffer == null) {
            val seatType = SsrType.SEAT
            if (!AncillaryUtil.isAncillarySellFail(
                    seatType,
                    emdPurchaseInfo?.failList
                )
            ) {
                if ((reservationDetailInfo?.seatRequestList.isNotNullAndEmpty() || pageData.flowType == FlowType.SELECT_ONLY_SEAT)
                    && pageData.seatFare == null &&
                    pageData.isExitSeatSelected &&
                    (!pageData.hasPaymentForSeat() ||
                            AncillaryUtil.isAncillarySellSuccessful(
                                seatType,
                                emdPurchaseInfo
                            ))
                ) {
                    // pageData.seatFare is always null here because the condition requires it.
                    setAdditionalServiceItemState(
                        seatType,
                        pageData.seatFare,
                        EmdResultType.EMD_RESULT_SUCCESSFUL
                    )
                }
            }
        }
    }

    fun setShowEmdWarning(showWarning: Boolean) {
        _showEmdWarning.value = showWarning
    }

    /**
     * In the failed-booking EMD retry case, the ancillary query is flagged only on the first call
     * per ViewModel. In every other case it is flagged on each call.
     */
    private fun checkEmdRetrial() {
        if (isBookingFailedEmdRetrial) {
            if (!sentQueryAncillaryForRetry) {
                _sendQueryAncillaryRequest.postValue(true)
            }
            sentQueryAncillaryForRetry = true
        } else {
            _sendQueryAncillaryRequest.postValue(true)
        }
    }

    fun getTotalMiles(): String? {
        val total = pageDataReissue?.reservationDetailInfo?.totalEarningMilesFromFlight
        // Zero earned miles yields null rather than "0".
        return if (total == 0) {
            null
        } else {
            total.toString()
        }
    }

    private fun setTotalMiles() {
        // When there are no remaining miles or flowType is null, visibility is left untouched
        // rather than hidden.
        if (pageData.remainingMileAmount > 0 && pageData.flowType != null) {
            if (moduleType == ModuleType.MILES || pageData.isBusinessUpgradePayment || pageData.flowType == FlowType.OUTBOUND) {
                _llAvailableMilesVisible.postValue(true)
                _tvAvailableMilesText.postValue(Utils.getDotedString(pageData.remainingMileAmount))
            } else {
                _llAvailableMilesVisible.postValue(false)
            }
        }
    }

    /**
     * The flag is cleared after handling, so ancillary data is reloaded and prices are refreshed
     * once per return from My Trips.
     */
    private fun checkBackFromMyTripsAdditionalServices() {
        if (pageData.getbackFromMyTripsAdditional()) {
            pageData.clearAncillary()
            getInitialAncillaryData()
            _updatePriceDetails.postValue(true)
            pageData.setBackFromMyTripsAdditional(false)
            _myTripsBackPriceUpdate.postValue(true)
        }
    }

    private fun setIRRLayout() {
        // Vol and non-vol EMD labels drive separate LiveData. The combined fail layout shows if
        // either is present.
        if (pageData is PageDataReissue || pageData.isReissueExitFlow) {
            (pageData as PageDataReissue).let { page ->
                handleOHALAlertVisibility(page)
                handleDelayIRRWaiver(page)
                handleWkscNoIndicatorAlert(page)
                _clEmdReissueFailVisible.postValue(
                    page.emdRefundLabelInfo != null || page.volEmdRelocateLabelInfo != null
                )
                handleEMDRefundLayout(page.volEmdRelocateLabelInfo, true)
                handleEMDRefundLayout(page.emdRefundLabelInfo, false)
                _llBillVisible.postValue(!page.isHolidayPnr)
            }
        }
    }

    /**
     * A null label posts false and skips setEmdInfo. isVol chooses which LiveData and which
     * setEmdInfo mode is used.
     */
    private fun handleEMDRefundLayout(emdRefundInfo: EmdRefundLabelInfo?, isVol: Boolean) {
        val isVisible = emdRefundInfo != null
        if (isVol) {
            _volEmdRelocateLabelInfoVisible.postValue(isVisible)
            emdRefundInfo?.let {
                setEmdInfo(it, true)
            }
        } else {
            _emdRelocateLabelInfoVisible.postValue(isVisible)
            emdRefundInfo?.let {
                setEmdInfo(it, false)
            }
        }
    }

    private fun handleWkscNoIndicatorAlert(reissuePageData: PageDataReissue) {
        _clWkscNoIndicatorAlertVisible.postValue(
            reissuePageData.isWkScWithNoIndicator
        )
        // The warning text is only replaced when the flag is set, so an older message can remain
        // while the alert is hidden.
        if (reissuePageData.isWkScWithNoIndicator) {
            _wkscNoIndicatorWarning.value = reissuePageData.wkScWithNoIndicatorMessage
        }
    }

    private fun handleDelayIRRWaiver(reissuePageData: PageDataReissue) {
        if (reissuePageData.irrType == IRRType.DELAY) {
            reissuePageData.run {
                // Inside run, reservationDetailInfo resolves to the reissue page data's property,
                // not this ViewModel's field.
                val ohalWarning = if (reservationDetailInfo.waiverInfo.overrideRefund) {
                    R.string.IrrDelayWithRefundWarning
                } else {
                    R.string.IrrDelayWithoutRefundWarning
                }
                _ohalWarningMessage.value = Strings.getString(ohalWarning)
            }
        }
    }

    private fun getOffers() {
        // Offers are skipped entirely for BUP payments and outbound flows. Offers already on
        // pageData are reused instead of requested.
        if (!isBupPayment && !Utils.checkFlow(flowStarterModule, FlowStarterModule.OUTBOUND)) {
            if (pageData.offersInfo != null) {
                setOffers(pageData.offersInfo)
            } else if (!isFromBupFlow) {
                // No upgrade offer is requested when every leg is already in business cabin
                if (reservationDetailInfo != null) {
                    // An empty originDestinationOptionList leaves isBusiness true, so no offer
                    // request is made. Cabin names are compared after uppercasing both sides, so
                    // case does not matter.
                    var isBusiness = true
                    reservationDetailInfo!!.originDestinationOptionList.forEach {
                        if (!TextUtils.equals(
                                it.cabinType.uppercase(Locale.getDefault()),
                                CabinTypes.Business.name.uppercase(Locale.getDefault())
                            )
                        ) {
                            isBusiness = false
                        }
                    }
                    if (isBusiness) {
                        return
                    }
                }
                // Also reached when reservationDetailInfo is null, in which case the cabin check
                // is skipped and the request is always flagged.
                _sendBupOfferRequest.postValue(true)
            }
        }
    }

}
