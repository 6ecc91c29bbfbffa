/*
 * Drives the manage-booking and thank-you screen by reading and rewriting a shared BasePage in
 * pageData and exposing the outcome as LiveData. readManageBundleData loads reservationDetailInfo,
 * manageBookingType and emdPurchaseInfo from the bundle, and execute then reads them to copy
 * reservation fields into pageData, pick prices and post flags and texts. Network calls stay with
 * the observer: send* triggers are posted, the view builds each request through the matching
 * create* or prepare* method, and responses return through setters such as setQueryAncillary or
 * setSeatSellResponse. EMD purchase results become per-service fares in pageData and one sorted
 * view model per service type.
 */
package com.weltatix.mobile.ui.common.viewmodel

import android.graphics.Color
import android.os.Bundle
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltatix.mobile.R
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.application.page.ProcessType
import com.weltatix.mobile.db.entities.RouteRestriction
import com.weltatix.mobile.network.requests.AddFQTVRequest
import com.weltatix.mobile.network.requests.CheckStopOverRightRequest
import com.weltatix.mobile.network.requests.GetAssignSeatRequest
import com.weltatix.mobile.network.requests.GetAttentionsRequest
import com.weltatix.mobile.network.requests.GetBaggageStatusRequest
import com.weltatix.mobile.network.requests.GetBupOffersRequest
import com.weltatix.mobile.network.requests.GetFFProgramDetailRequest
import com.weltatix.mobile.network.requests.GetFaresRequest
import com.weltatix.mobile.network.requests.GetQuickMemberRequest
import com.weltatix.mobile.network.requests.GetReservationMiniRulesRequest
import com.weltatix.mobile.network.requests.GetSearchPassengerRequest
import com.weltatix.mobile.network.requests.GetSeatSellRequest
import com.weltatix.mobile.network.requests.OthelloMealRequest
import com.weltatix.mobile.network.requests.OthelloPassengerRightRequest
import com.weltatix.mobile.network.requests.SavePaymentPreferenceRequest
import com.weltatix.mobile.network.requests.UpdatePassengerInformationRequest
import com.weltatix.mobile.network.requests.ValidateFQTVPassengerRequest
import com.weltatix.mobile.network.requests.model.AirPassengerModel
import com.weltatix.mobile.network.requests.model.AirTraveler
import com.weltatix.mobile.network.requests.model.AncillaryPrepaymentRequest
import com.weltatix.mobile.network.requests.model.GetCatalogRequest
import com.weltatix.mobile.network.requests.model.ReservationIdentifier
import com.weltatix.mobile.network.requests.model.SelectedPaidMeal
import com.weltatix.mobile.network.requests.model.ServiceRequestType
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.requests.model.emd.EmdFareItemInfoInterface
import com.weltatix.mobile.network.responses.GetCatalogResponse
import com.weltatix.mobile.network.responses.GetSeatSellResponse
import com.weltatix.mobile.network.responses.model.BaggageStatusModel
import com.weltatix.mobile.network.responses.model.EmdRefundLabelInfo
import com.weltatix.mobile.network.responses.model.FlightCheckinReferenceList
import com.weltatix.mobile.network.responses.model.IrrEmdInfoModel
import com.weltatix.mobile.network.responses.model.OfferItem
import com.weltatix.mobile.network.responses.model.THYCountryPhone
import com.weltatix.mobile.network.responses.model.THYEMDInfo
import com.weltatix.mobile.network.responses.model.THYEmdPurchaseDetail
import com.weltatix.mobile.network.responses.model.THYEmdPurchaseResultInfo
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYFareSummary
import com.weltatix.mobile.network.responses.model.THYGetCatalogResultInfo
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo
import com.weltatix.mobile.network.responses.model.THYOffersInfo
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYPassengerExtraBaggageInfo
import com.weltatix.mobile.network.responses.model.THYPassengerFare
import com.weltatix.mobile.network.responses.model.THYPaymentItem
import com.weltatix.mobile.network.responses.model.THYQueryAncillary
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo
import com.weltatix.mobile.network.responses.model.THYThreeDParam
import com.weltatix.mobile.network.responses.model.TotalFare
import com.weltatix.mobile.ui.baggage.model.SelectedExtraBaggage
import com.weltatix.mobile.ui.baggage.viewmodel.BaggageStatusViewPagerVM
import com.weltatix.mobile.ui.booking.util.enums.BookingResStatus
import com.weltatix.mobile.ui.booking.util.model.ContactPassenger
import com.weltatix.mobile.ui.booking.util.model.EventEditContactModel
import com.weltatix.mobile.ui.booking.util.model.SummaryInformationModel
import com.weltatix.mobile.ui.booking.viewmodel.FlightDetailViewModel
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.AttentionsType
import com.weltatix.mobile.ui.common.util.enums.CabinTypes
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.ManageBookingFFIdTransactionType
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.common.util.enums.TripType
import com.weltatix.mobile.ui.paidmeal.model.PaidMealSelectionDetailDialogPagerVM
import com.weltatix.mobile.ui.paidmeal.viewmodel.PaidMealLayoutMode
import com.weltatix.mobile.ui.reissue.PageDataReissue
import com.weltatix.mobile.ui.reissue.model.AirportMapModel
import com.weltatix.mobile.ui.reissue.util.enums.DocumentType
import com.weltatix.mobile.ui.reissue.util.enums.FlowType
import com.weltatix.mobile.ui.reissue.util.enums.ReissueType
import com.weltatix.mobile.ui.reissue.util.model.CheckInRecyclerItem
import com.weltatix.mobile.ui.reissue.util.model.EmdPaymentType
import com.weltatix.mobile.ui.reissue.util.model.FrequentFlyerDetailsForFqtvRequest
import com.weltatix.mobile.ui.seat.viewmodel.SeatFlightViewModel
import com.weltatix.mobile.util.BoardingPassUtil
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.PassengerUtil
import com.weltatix.mobile.util.PaymentUtil
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.ReissueRequestUtil
import com.weltatix.mobile.util.ReissueUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.ancillary.AdditionalServicesSelectionInfoEvent
import com.weltatix.mobile.util.ancillary.AdditionalServicesTYPViewModel
import com.weltatix.mobile.util.ancillary.AncillaryUtil
import com.weltatix.mobile.util.ancillary.BaseAncillaryViewModel
import com.weltatix.mobile.util.ancillary.EmdResultType
import com.weltatix.mobile.util.baggage.ExtraBaggageUtil
import com.weltatix.mobile.util.booking.BookingViewModelCreator
import com.weltatix.mobile.util.checkin.CheckInUtil
import com.weltatix.mobile.util.enums.BoardingPassInformationStatus
import com.weltatix.mobile.util.enums.CallerPage
import com.weltatix.mobile.util.enums.CatalogType
import com.weltatix.mobile.util.enums.IRRType
import com.weltatix.mobile.util.enums.QueryAncillaryType
import com.weltatix.mobile.util.enums.SaleItemType
import com.weltatix.mobile.util.enums.SourceType
import com.weltatix.mobile.util.extensions.asArrayList
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.getOrTrue
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.isNotNullAndBlank
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.util.flight.FlightUtil
import com.weltatix.mobile.util.flight.SavedReservationPreferencesUtil
import com.weltatix.mobile.util.othello.OthelloRequestUtil
import com.weltatix.mobile.util.paidmeal.PaidMealUtil
import com.weltatix.mobile.util.payment.SsrType
import com.weltatix.mobile.util.seat.SeatUtil
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Locale

/**
 * The constructor values fix the screen's mode. moduleType and paymentTransactionType never
 * change. manageBookingType can be overwritten from the bundle in readManageBundleData, and
 * getSeatFlightViewModel switches flowStarterModule to MANAGE_FLIGHT. A null selectedAncillaries
 * makes checkAncillarySelected false for every type, so no per-service fare is summed from EMD
 * results and getAncillariesTotal sums an empty list.
 */
class FRManageBookingViewModel(
    val moduleType: ModuleType,
    var manageBookingType: Int,
    var flowStarterModule: FlowStarterModule,
    val selectedAncillaries: HashSet<AncillaryType>?,
    val paymentTransactionType: PaymentTransactionType
) : ViewModel() {
    /**
     * Reservation shown on the screen, set from the bundle in readManageBundleData or directly by
     * the owner. When it is null, execute skips setPageInfo and the reservation block, and the
     * Othello, stop-over and check-in info triggers post false. Several methods use !! on it after
     * their own null check.
     */
    var reservationDetailInfo: THYReservationDetailInfo? = null

    /**
     * Per-catalog-type totals filled by setPriceByFareSummary through
     * AncillaryUtil.sumOfAncillaryFare, under keys such as XBAG or SEAT. The class never clears
     * it. It is handed to pageData.ancillaryOfferFare only when it holds at least one entry
     * afterwards.
     */
    private var thyAncillaryOfferHashMap: HashMap<String, TotalFare> = HashMap()

    /**
     * Label text and comma-joined EMD numbers written by setEmdInfo. The Vol pair is filled when
     * setEmdInfo gets isEmdv true, and the other pair otherwise.
     */
    private var tvEmdReissueWarningDesc: String? = null
    private var tvEmdReissueWarningEmdNumberList: String? = null
    private var tvVolEmdReissueWarningDesc: String? = null
    private var tvVolEmdReissueWarningEmdNumberList: String? = null

    var payParamList: ArrayList<THYThreeDParam>? = null
    var countryList: ArrayList<THYCountryPhone>? = null
    /**
     * Kept after readManageBundleData. A null bundle is replaced with an empty one, so the later
     * getString calls can use !! and simply return null for absent keys.
     */
    private var bundleArguments: Bundle? = null
    private var bundleBarWarningMessage: String? = null

    var paymentTrackId: String? = null
    /**
     * Set by checkEmdRetrial in failed-EMD retry mode so that the query ancillary trigger is
     * posted at most once per ViewModel instance, even when execute runs again.
     */
    private var sentQueryAncillaryForRetry = false
    /**
     * Paid meal selections keyed as segmentRph,passengerRph, for example "2,1". Filled from
     * pageData.selectedPaidMealMap when a PAID_MEAL EMD succeeds, and read by
     * getPaidMealInfoModels to fill in missing fares.
     */
    private var selectedPaidMealList: HashMap<String, SelectedPaidMeal>? = null
    /**
     * Offer items picked by the user, looked up by offerItemId in setEmdInfoPurchaseState. Rebuilt
     * on each createAdditionalServicesViewModels call and dereferenced with !! there, so it has to
     * be built before any package or fare is summed.
     */
    private var selectedAdditionalServicesMap: HashMap<String, OfferItem>? = null
    /**
     * The subset of selected offers that appear in the success or partial success lists. Passed to
     * the baggage, sports equipment and lounge detail builders, and null until the first EMD
     * result has been processed.
     */
    private var succeedAdditionalServicesMap: HashMap<String, OfferItem>? = null
    private var isLoadedOthelloMeal = false
    private var isLoadedOthelloPassengerRight = false
    /**
     * When true, getValidateFQTVPassengerRequest takes frequent flyer details from the passenger
     * being edited rather than from the values entered on screen.
     */
    var isRemoveForEditForFqtvRequest = false

    /**
     * Option whose segments supply the meal and SSR availability flags in setSeatSellResponse. If
     * it is null when a response segment is reached, an error toast is posted and the response is
     * dropped.
     */
    var selectedOption: THYOriginDestinationOption? = null
    private var selectedOptionPositionForFareRules = -1
    /**
     * Snapshot of pageData.passengerFares taken with Utils.deepClone on the first setRefreshData.
     * Later runs copy it back into pageData, so fares cleared in between reappear.
     */
    var passengerFares: ArrayList<THYPassengerFare>? = null
    /**
     * Result of the EMD purchase, read from the bundle. Null means no SSR sell took place, and
     * setEmdPurchaseInfoData, onAdditionalServicesSelection and isOnlyFreeSeatSelection each
     * handle that as a separate case.
     */
    var emdPurchaseInfo: THYEmdPurchaseResultInfo? = null
    /**
     * One view model per SsrType, in insertion order. Putting the same type again replaces the
     * earlier entry, and sortAndSetAdditionalServiceList publishes the values sorted by order.
     */
    private var additionalServicesViewModelMap:
            LinkedHashMap<SsrType, AdditionalServicesTYPViewModel>? = null
    private val flightIndex = "1"

    private var checkinBoardingPassPosition: Int = -1

    /**
     * Becomes true in readManageBundleData only when a divide-flow reservation is opened from the
     * left menu or without new PNR info.
     */
    private var isBackToDashBoard: Boolean = false
    /**
     * Boarding pass references built by getBoardingPassInfo. The list is cleared at its start,
     * then filled with cached entries first and check-in available entries after them.
     */
    var flightCheckinReferenceList: ArrayList<FlightCheckinReferenceList> = arrayListOf()

    private var mutablePageData: BasePage = BasePage()

    /**
     * Shared page state that nearly every method reads and writes. Replacing it also changes what
     * pageDataReissue returns.
     */
    var pageData: BasePage
        get() = this.mutablePageData
        set(value) {
            this.mutablePageData = value
        }

    /**
     * Evaluated on each access, so it is null whenever pageData is not a PageDataReissue. Methods
     * that need reissue fields use it with ?. or cast pageData directly.
     */
    private val pageDataReissue: PageDataReissue?
        get() = pageData as? PageDataReissue

    /**
     * Every screen value follows the same pattern: a private MutableLiveData written here and a
     * read-only LiveData for the view. Values set with postValue reach observers later on the main
     * thread. When the same LiveData is posted twice before that dispatch, only the last value is
     * delivered, which is why the later of two posts in execute decides what the view shows.
     */
    private var _llBaggageTrackingVisible = MutableLiveData<Boolean>()
    val llBaggageTrackingVisible: LiveData<Boolean>
        get() = _llBaggageTrackingVisible

    private var _llBillVisible = MutableLiveData<Boolean>()
    val llBillVisible: LiveData<Boolean>
        get() = _llBillVisible

    private var _llPassengerNameChangeVisible = MutableLiveData<Boolean>()
    val llPassengerNameChangeVisible: LiveData<Boolean>
        get() = _llPassengerNameChangeVisible

    private var _cvHotelVisible = MutableLiveData<Boolean>()
    val cvHotelVisible: LiveData<Boolean>
        get() = _cvHotelVisible

    private var _cvCarbonVisible = MutableLiveData<Boolean>()
    val cvCarbonVisible: LiveData<Boolean>
        get() = _cvCarbonVisible

    private var _cvRentACarVisible = MutableLiveData<Boolean>()
    val cvRentACarVisible: LiveData<Boolean>
        get() = _cvRentACarVisible

    private var _cvInsuranceVisible = MutableLiveData<Boolean>()
    val cvInsuranceVisible: LiveData<Boolean>
        get() = _cvInsuranceVisible

    private var _cvAncillaryVisible = MutableLiveData<Boolean>()
    val cvAncillaryVisible: LiveData<Boolean>
        get() = _cvAncillaryVisible

    private var _cvCovid19InsuranceVisible = MutableLiveData<Boolean>()
    val cvCovid19InsuranceVisible: LiveData<Boolean>
        get() = _cvCovid19InsuranceVisible

    private var _cvBupBannerVisible = MutableLiveData<Boolean>()
    val cvBupBannerVisible: LiveData<Boolean>
        get() = _cvBupBannerVisible

    private var _cvMsCardBannerVisible = MutableLiveData<Boolean>()
    val cvMsCardBannerVisible: LiveData<Boolean>
        get() = _cvMsCardBannerVisible

    private var _hideProgress = MutableLiveData<Boolean>()
    val hideProgress: LiveData<Boolean>
        get() = _hideProgress

    private var _emdRetrialTextVisible = MutableLiveData<Boolean>()
    val emdRetrialTextVisible: LiveData<Boolean>
        get() = _emdRetrialTextVisible

    private var _additionalServicesTextVisible = MutableLiveData<Boolean>()
    val additionalServicesTextVisible: LiveData<Boolean>
        get() = _additionalServicesTextVisible

    private var _btnBookingPayVisible = MutableLiveData<Boolean>()
    val btnBookingPayVisible: LiveData<Boolean>
        get() = _btnBookingPayVisible

    private var _llBupSuccessVisible = MutableLiveData<Boolean>()
    val llBupSuccessVisible: LiveData<Boolean>
        get() = _llBupSuccessVisible

    private var _tvThankYouTitleVisible = MutableLiveData<Boolean>()
    val tvThankYouTitleVisible: LiveData<Boolean>
        get() = _tvThankYouTitleVisible

    private var _tvPaymentTitleVisible = MutableLiveData<Boolean>()
    val tvPaymentTitleVisible: LiveData<Boolean>
        get() = _tvPaymentTitleVisible

    private var _rlOhalAlertVisible = MutableLiveData<Boolean>()
    val rlOhalAlertVisible: LiveData<Boolean>
        get() = _rlOhalAlertVisible

    private var _clWkscNoIndicatorAlertVisible = MutableLiveData<Boolean>()
    val clWkscNoIndicatorAlertVisible: LiveData<Boolean>
        get() = _clWkscNoIndicatorAlertVisible

    private var _llEftTimeVisible = MutableLiveData<Boolean>()
    val llEftTimeVisible: LiveData<Boolean>
        get() = _llEftTimeVisible

    private var _tvDescriptionTitleVisible = MutableLiveData<Boolean>()
    val tvDescriptionTitleVisible: LiveData<Boolean>
        get() = _tvDescriptionTitleVisible

    private var _rvCheckinVisible = MutableLiveData<Boolean>()
    val rvCheckinVisible: LiveData<Boolean>
        get() = _rvCheckinVisible

    private var _llAttentionVisible = MutableLiveData<Boolean>()
    val llAttentionVisible: LiveData<Boolean>
        get() = _llAttentionVisible

    private var _clBottomVisible = MutableLiveData<Boolean>()
    val clBottomVisible: LiveData<Boolean>
        get() = _clBottomVisible

    private var _btnContinueVisible = MutableLiveData<Boolean>()
    val btnContinueVisible: LiveData<Boolean>
        get() = _btnContinueVisible

    private var _clPriceVisible = MutableLiveData<Boolean>()
    val clPriceVisible: LiveData<Boolean>
        get() = _clPriceVisible

    private var _clPassengerVisible = MutableLiveData<Boolean>()
    val clPassengerVisible: LiveData<Boolean>
        get() = _clPassengerVisible

    private var _imPassengerArrowVisible = MutableLiveData<Boolean>()
    val imPassengerArrowVisible: LiveData<Boolean>
        get() = _imPassengerArrowVisible

    private var _llPaymentItemHolderVisible = MutableLiveData<Boolean>()
    val llPaymentItemHolderVisible: LiveData<Boolean>
        get() = _llPaymentItemHolderVisible

    private var _llPaymentMileHolderVisible = MutableLiveData<Boolean>()
    val llPaymentMileHolderVisible: LiveData<Boolean>
        get() = _llPaymentMileHolderVisible

    private var _llAvailableMilesVisible = MutableLiveData<Boolean>()
    val llAvailableMilesVisible: LiveData<Boolean>
        get() = _llAvailableMilesVisible

    private var _clFlightSavedToDevice = MutableLiveData<Boolean>()
    val clFlightSavedToDevice: LiveData<Boolean>
        get() = _clFlightSavedToDevice

    private var _clFlightNotSavedToDevice = MutableLiveData<Boolean>()
    val clFlightNotSavedToDevice: LiveData<Boolean>
        get() = _clFlightNotSavedToDevice

    private var _clEmdReissueFailVisible = MutableLiveData<Boolean>()
    val clEmdReissueFailVisible: LiveData<Boolean>
        get() = _clEmdReissueFailVisible

    private var _eftSummaryModel = MutableLiveData<SummaryInformationModel>()
    val eftSummaryModel: LiveData<SummaryInformationModel>
        get() = _eftSummaryModel

    private var _passengersByPnrType = MutableLiveData<List<THYTravelerPassenger>>()
    val passengersByPnrType: LiveData<List<THYTravelerPassenger>>
        get() = _passengersByPnrType

    private var _flightDetailViewModels = MutableLiveData<List<FlightDetailViewModel>>()
    val flightDetailViewModels: LiveData<List<FlightDetailViewModel>>
        get() = _flightDetailViewModels

    private var _additionalServiceList = MutableLiveData<List<AdditionalServicesTYPViewModel>>()
    val additionalServiceList: LiveData<List<AdditionalServicesTYPViewModel>>
        get() = _additionalServiceList

    private var _checkInViewModels = MutableLiveData<List<CheckInRecyclerItem>>()
    val checkInViewModels: LiveData<List<CheckInRecyclerItem>>
        get() = _checkInViewModels

    private var _paymentItems = MutableLiveData<ArrayList<THYPaymentItem>>()
    val paymentItems: LiveData<ArrayList<THYPaymentItem>>
        get() = _paymentItems

    private var _restrictionItems = MutableLiveData<ArrayList<RouteRestriction>>()
    val restrictionItems: LiveData<ArrayList<RouteRestriction>>
        get() = _restrictionItems

    private var _showRating = MutableLiveData<Boolean>()
    val showRating: LiveData<Boolean>
        get() = _showRating

    private var _tvThankYouTitleText = MutableLiveData<String>()
    val tvThankYouTitleText: LiveData<String>
        get() = _tvThankYouTitleText

    private var _emdRelocateLabelInfoVisible = MutableLiveData<Boolean>()
    val emdRelocateLabelInfoVisible: LiveData<Boolean>
        get() = _emdRelocateLabelInfoVisible

    private var _volEmdRelocateLabelInfoVisible = MutableLiveData<Boolean>()
    val volEmdRelocateLabelInfoVisible: LiveData<Boolean>
        get() = _volEmdRelocateLabelInfoVisible

    private var _companyShortName = MutableLiveData<String>()
    val companyShortName: LiveData<String>
        get() = _companyShortName

    private var _companyShortNameForEdit = MutableLiveData<String>()
    val companyShortNameForEdit: LiveData<String>
        get() = _companyShortNameForEdit

    private var _tvDescriptionTitleText = MutableLiveData<Spanned>()
    val tvDescriptionTitleText: LiveData<Spanned>
        get() = _tvDescriptionTitleText

    private var _tvDescriptionTitleClickable = MutableLiveData<Boolean>()
    val tvDescriptionTitleClickable: LiveData<Boolean>
        get() = _tvDescriptionTitleClickable

    private var _barWarningMessage = MutableLiveData<String>()
    val barWarningMessage: LiveData<String>
        get() = _barWarningMessage

    private var _pnr = MutableLiveData<String>()
    val pnr: LiveData<String>
        get() = _pnr

    private var _tvLocalTimeText = MutableLiveData<String>()
    val tvLocalTimeText: LiveData<String>
        get() = _tvLocalTimeText

    private var _passengerCount = MutableLiveData<Int>()
    val passengerCount: LiveData<Int>
        get() = _passengerCount

    private var _editContact = MutableLiveData<Boolean>()
    val editContact: LiveData<Boolean>
        get() = _editContact

    private var _initBanners = MutableLiveData<Boolean>()
    val initBanners: LiveData<Boolean>
        get() = _initBanners

    private var _tvAvailableMilesText = MutableLiveData<String>()
    val tvAvailableMilesText: LiveData<String>
        get() = _tvAvailableMilesText

    private var _showEmdSummaryBySsrType = MutableLiveData<SsrType>()
    val showEmdSummaryBySsrType: LiveData<SsrType>
        get() = _showEmdSummaryBySsrType

    /**
     * Carries a string resource id from getFailedEmdDialogMessage. It is null for service types
     * that have no failure text, such as BAE_VISA.
     */
    private var _showFailedEmdDialog = MutableLiveData<Int>()
    val showFailedEmdDialog: LiveData<Int>
        get() = _showFailedEmdDialog

    private var _showErrorToast = MutableLiveData<Int>()
    val showErrorToast: LiveData<Int>
        get() = _showErrorToast

    private var _showFlightDetail = MutableLiveData<ArrayList<THYOriginDestinationOption>>()
    val showFlightDetail: LiveData<ArrayList<THYOriginDestinationOption>>
        get() = _showFlightDetail

    private var _tvAttentionRomaniaText = MutableLiveData<String>()
    val tvAttentionRomaniaText: LiveData<String>
        get() = _tvAttentionRomaniaText

    /**
     * The send* values act as request triggers: the view observes them and, on true, builds the
     * request with the matching create method. False is delivered to observers as well, so only
     * the posted value tells whether a request is due.
     */
    private var _sendCatalogRequest = MutableLiveData<Boolean>()
    val sendCatalogRequest: LiveData<Boolean>
        get() = _sendCatalogRequest

    private var _sendOthelloRequest = MutableLiveData<Boolean>()
    val sendOthelloRequest: LiveData<Boolean>
        get() = _sendOthelloRequest

    private var _sendOthelloPassengerRightRequest = MutableLiveData<Boolean>()
    val sendOthelloPassengerRightRequest: LiveData<Boolean>
        get() = _sendOthelloPassengerRightRequest

    private var _sendStopOverRightRequest = MutableLiveData<Boolean>()
    val sendStopOverRightRequest: LiveData<Boolean>
        get() = _sendStopOverRightRequest

    private var _sendSavedCardRequest = MutableLiveData<Boolean>()
    val sendSavedCardRequest: LiveData<Boolean>
        get() = _sendSavedCardRequest

    private var _sendAssignSeatRequest = MutableLiveData<Boolean>()
    val sendAssignSeatRequest: LiveData<Boolean>
        get() = _sendAssignSeatRequest

    private var _sendGtmECommerceEvent = MutableLiveData<Boolean>()
    val sendGtmECommerceEvent: LiveData<Boolean>
        get() = _sendGtmECommerceEvent

    private var _sendBupOfferRequest = MutableLiveData<Boolean>()
    val sendBupOfferRequest: LiveData<Boolean>
        get() = _sendBupOfferRequest

    private var _sendQueryAncillaryRequest = MutableLiveData<Boolean>()
    val sendQueryAncillaryRequest: LiveData<Boolean>
        get() = _sendQueryAncillaryRequest

    private var _sendGetCheckinInfoRequest = MutableLiveData<Boolean>()
    val sendGetCheckinInfoRequest: LiveData<Boolean>
        get() = _sendGetCheckinInfoRequest

    private var _sendPnrBoardingPassInfoRequest = MutableLiveData<Boolean>()
    val sendPnrBoardingPassInfoRequest: LiveData<Boolean>
        get() = _sendPnrBoardingPassInfoRequest

    private var _sendPrepaymentRequestForSeat = MutableLiveData<Boolean>()
    val sendPrepaymentRequestForSeat: LiveData<Boolean>
        get() = _sendPrepaymentRequestForSeat

    /**
     * Frequent flyer form state for the selected passenger, read back by prepareAddFQTVRequest and
     * getAirTravelerPassenger. These values are written with value, so their setters must be
     * called on the main thread.
     */
    private var _selectedPassengerRph = MutableLiveData<String>()
    val selectedPassengerRph: LiveData<String>
        get() = _selectedPassengerRph

    private var _selectedPassengerSurname = MutableLiveData<String>()
    val selectedPassengerSurname: LiveData<String>
        get() = _selectedPassengerSurname

    private var _totalPriceByPaymentTransactionType = MutableLiveData<THYFare>()
    val totalPriceByPaymentTransactionType: LiveData<THYFare>
        get() = _totalPriceByPaymentTransactionType

    private var _onlinePaymentMade = MutableLiveData<Boolean>()
    val onlinePaymentMade: LiveData<Boolean>
        get() = _onlinePaymentMade

    private var _deleteTimeOut = MutableLiveData<Boolean>()
    val deleteTimeOut: LiveData<Boolean>
        get() = _deleteTimeOut

    private var _updateTotalPriceForRefreshData = MutableLiveData<Boolean>()
    val updateTotalPriceForRefreshData: LiveData<Boolean>
        get() = _updateTotalPriceForRefreshData

    private var _updatePriceDetails = MutableLiveData<Boolean>()
    val updatePriceDetails: LiveData<Boolean>
        get() = _updatePriceDetails

    private var _gtmScreenEventName = MutableLiveData<String>()
    val gtmScreenEventName: LiveData<String>
        get() = _gtmScreenEventName

    private var _gtmPaymentEventName = MutableLiveData<String>()
    val gtmPaymentEventName: LiveData<String>
        get() = _gtmPaymentEventName

    private var _cmTotalPriceUpdate = MutableLiveData<Boolean>()
    val cmTotalPriceUpdate: LiveData<Boolean>
        get() = _cmTotalPriceUpdate

    private var _myTripsBackPriceUpdate = MutableLiveData<Boolean>()
    val myTripsBackPriceUpdate: LiveData<Boolean>
        get() = _myTripsBackPriceUpdate

    private var _logPurchaseEvent = MutableLiveData<Boolean>()
    val logPurchaseEvent: LiveData<Boolean>
        get() = _logPurchaseEvent

    private var _selectedPassengerInfo = MutableLiveData<THYTravelerPassenger>()
    val selectedPassengerInfo: LiveData<THYTravelerPassenger>
        get() = _selectedPassengerInfo

    private var _selectedPassengerInfoForEdit = MutableLiveData<THYTravelerPassenger>()
    val selectedPassengerInfoForEdit: LiveData<THYTravelerPassenger>
        get() = _selectedPassengerInfoForEdit

    /**
     * Chooses whose surname prepareAddFQTVRequest sends: EditMember uses the passenger held for
     * editing, and any other type uses the selected passenger.
     */
    private var _currentTransactionType = MutableLiveData<ManageBookingFFIdTransactionType>()
    val currentTransactionType: LiveData<ManageBookingFFIdTransactionType>
        get() = _currentTransactionType

    private var _selectedPassengerFFId = MutableLiveData<String>()
    val selectedPassengerFFId: LiveData<String>
        get() = _selectedPassengerFFId

    private var _selectedPassengerProgramName = MutableLiveData<String>()
    val selectedPassengerProgramName: LiveData<String>
        get() = _selectedPassengerProgramName

    private var _selectedPassengerCardType = MutableLiveData<String>()
    val selectedPassengerCardType: LiveData<String>
        get() = _selectedPassengerCardType

    private var _ohalWarningMessage = MutableLiveData<String>()
    val ohalWarningMessage: LiveData<String>
        get() = _ohalWarningMessage

    private var _wkscNoIndicatorWarning = MutableLiveData<String>()
    val wkscNoIndicatorWarning: LiveData<String>
        get() = _wkscNoIndicatorWarning

    /**
     * Filled in execute from getAddTCKNPopupActive and getPassengerAdapterAddTCKNActive.
     * getIdentificationNumberActive reads identificationButtonActive with !!, so execute has to
     * run first.
     */
    private var _addTCKNButtonActive = MutableLiveData<Boolean>()
    val addTCKNButtonActive: LiveData<Boolean>
        get()= _addTCKNButtonActive

    private var _identificationButtonActive = MutableLiveData<Boolean>()
    val identificationButtonActive: LiveData<Boolean>
        get()= _identificationButtonActive

    private var _showEmdWarning = MutableLiveData<Boolean>()
    val showEmdWarning: LiveData<Boolean>
        get() = _showEmdWarning

    private var _showBupRelocateSuccess = MutableLiveData<Boolean>()
    val showBupRelocateSuccess: LiveData<Boolean>
        get() = _showBupRelocateSuccess

    private var _showPnrUpdateFailMessage = MutableLiveData<Boolean>()
    val showPnrUpdateFailMessage: LiveData<Boolean>
        get() = _showPnrUpdateFailMessage

    private var showBaggageTracking = true
    private var continueEnabled = true

    fun isOverWeightFlow(passengerListHashMap: HashMap<String, SelectedExtraBaggage>?): Boolean {
        // return true if overweightItem is not null for any item

        val extraBaggages = passengerListHashMap?.filter {
            it.value.thyExtraBaggage?.overWeightItem != null
        }
        // A null map makes the filter yield null and an empty map yields an empty result, so both
        // return false. Two entries where only one has overWeightItem set return true. The
        // isOverWeightFlow property answers a similar question from the reservation's
        // passengerBaggageList through ExtraBaggageUtil.
        return !extraBaggages.isNullOrEmpty()

    }

    /**
     * Main entry point. Publishes every screen value from pageData, reservationDetailInfo and
     * emdPurchaseInfo, so readManageBundleData has to run first when those come from the bundle.
     * The steps run in a fixed order because later helpers read what earlier ones wrote into
     * pageData: setPageInfo fills pnr, passengers and prices, setEmdPurchaseInfoData then adjusts
     * fares, and setRefreshData reads the result. Some steps use LiveData.value, so this must run
     * on the main thread.
     */
    fun execute() {
        // Posts true only for the BOOKING and SEAT modules; every other module posts false.
        _deleteTimeOut.postValue(moduleType == ModuleType.BOOKING || moduleType == ModuleType.SEAT)

        // The stop-over right check runs only when a reservation exists, pageData is in the
        // stopover flow and the flow began in BOOKING.
        _sendStopOverRightRequest.postValue(
            reservationDetailInfo != null &&
                    pageData.isStopoverFlow &&
                    Utils.checkFlow(flowStarterModule, FlowStarterModule.BOOKING)
        )

        // Both helpers return false unless isFromLeftMenu is true. When it is true, they read
        // pageDataReissue with !!, so a left-menu screen needs pageData to be a PageDataReissue.
        _addTCKNButtonActive.value = getAddTCKNPopupActive()
        _identificationButtonActive.value = getPassengerAdapterAddTCKNActive()

        // Type 0 with a reservation copies the reservation into pageData and evaluates EMD
        // results. Any other case only sets banners and titles and uses the bar warning text read
        // from the bundle.
        if (reservationDetailInfo != null && manageBookingType == 0) {
            setPageInfo()
            setEmdPurchaseInfoData(emdPurchaseInfo)

            // Posts the inverse of hasOnlinePaymentMade: CREDIT_CARD posts true, while EFT,
            // RESERVATION, INTERNET_BANKING or AWARD_WITH_MIL post false.
            _onlinePaymentMade.postValue(!hasOnlinePaymentMade())

            _sendSavedCardRequest.postValue(pageData.savedCreditCard != null)

            _eftSummaryModel.postValue(pageData.summaryInformationModel)
            _btnBookingPayVisible.postValue(false)

            // isBupPayment also requires the REISSUE module, so the business upgrade success block
            // stays hidden for every other module.
            _llBupSuccessVisible.postValue(isBupPayment)
            _barWarningMessage.postValue(reservationDetailInfo!!.barWarningMessage)

            _cvCovid19InsuranceVisible.postValue(reservationDetailInfo!!.isCovid19InsuranceSellable)

        } else {
            // The titles are hidden for REISSUE and shown for every other module.
            setBannerVisibility()
            _tvThankYouTitleVisible.postValue(!isReissueOrPayFly)
            _tvPaymentTitleVisible.postValue(!isReissueOrPayFly)
            _barWarningMessage.postValue(bundleBarWarningMessage)

        }

        // Hidden first. getOffers, later in this method, can post true through setOffers, and as
        // the later post it wins.
        _cvBupBannerVisible.postValue(false)
        _pnr.postValue(pageData.pnr)
        // Clears the campaign id on the app singleton each time the screen is built.
        THYApp.getInstance().setCampaignId(null)

        setIRRLayout()
        setRefreshData()

        _initBanners.postValue(true)

        sendEventsToGTM()

        setTotalMiles()
        getOffers()

        // checkEmdRetrial posts the query ancillary trigger, at most once in retry mode and on
        // every call otherwise.
        checkEmdRetrial()
        _cmTotalPriceUpdate.postValue(pageData.isCM)

        checkBackFromMyTripsAdditionalServices()

        // Everything below needs a reservation. Without one, these flags keep whatever value they
        // already had.
        reservationDetailInfo?.let {
            _showBupRelocateSuccess.postValue(it.isBupRelocateSuccessful)
            _showPnrUpdateFailMessage.postValue(it.isPnrUpdateFail)
            _logPurchaseEvent.postValue(Utils.checkFlow(flowStarterModule, FlowStarterModule.BOOKING))

            setSaveDeviceVisibility()

            // Continue stays enabled unless the reservation has an extra seat and the flow is
            // REISSUE.
            continueEnabled =
                !(it.isHasExtraSeat && Utils.checkFlow(flowStarterModule, FlowStarterModule.REISSUE))

            checkSeatSelection()

            checkRouteRestrictions()
            // Requests check-in information only when the reservation lists at least one air
            // traveler.
            _sendGetCheckinInfoRequest.postValue(!CollectionUtil.isNullOrEmpty(it.airTravelerList))

            // Name change is offered only from the left menu, which means a REISSUE module with
            // manageBookingType 1, and only when the reservation allows it.
            _llPassengerNameChangeVisible.postValue(
                it.isPnrValidForNameChange && isFromLeftMenu()
            )
            _cvMsCardBannerVisible.postValue(
                it.isShowMsBanner && Utils.checkFlow(flowStarterModule, FlowStarterModule.BOOKING)
            )

            // Set with value, not postValue, and only for reissue page data. Other pages leave
            // baggage tracking unset.
            if (pageData is PageDataReissue) {
                _llBaggageTrackingVisible.value = it.isShowBaggageTrackingButton
            }
        }

        _tvAttentionRomaniaText.postValue(pageData.getCountryBasedAttentionMessageTitle())

        // The Othello meal and passenger right triggers share one condition. Their create methods
        // read the reservation's pnr and surname, so they are requested only when both the
        // reservation and reissue page data exist.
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

        // Copies the reservation grand total into the reissue page after the price steps above
        // have run.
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
     * Wraps each availability message in a RouteRestriction with all other fields null. With no
     * reservation or an empty list nothing is posted, so a list set earlier through
     * setRestrictionItems stays.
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

    /**
     * Writes with value, so it must be called on the main thread. checkRouteRestrictions may later
     * replace this list with postValue.
     */
    fun setRestrictionItems(restrictions: ArrayList<RouteRestriction>) {
        _restrictionItems.value = restrictions
    }

    /**
     * Only the BOOKING, PAY_AND_FLY, OUTBOUND and MILES_AND_SMILES flows show the saved-to-device
     * rows, and the two posted flags are always opposite. For any other flow, neither flag is
     * posted.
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
     * Marks the seat row successful without an EMD when all of these hold: no seat package offer
     * is selected, the seat sell did not fail, and the reservation has seat requests or the flow
     * is seat-only. In addition, no seat fare is set, an exit seat was chosen, and either no seat
     * payment was needed or the seat sell succeeded. The fare passed is pageData.seatFare, which
     * the condition requires to be null, so the row shows no amount.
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
     * In failed-EMD retry mode, the trigger is posted only on the first call and the flag then
     * blocks later ones. Outside that mode each call posts. For example, two execute calls post
     * once in retry mode and twice in any other mode.
     */
    private fun checkEmdRetrial() {
        if (isBookingFailedEmdRetrial()) {
            if (!sentQueryAncillaryForRetry) {
                _sendQueryAncillaryRequest.postValue(true)
            }
            sentQueryAncillaryForRetry = true
        } else {
            _sendQueryAncillaryRequest.postValue(true)
        }
    }

    /**
     * Reads earned miles from the reissue page only. Returns null when pageData is not a
     * PageDataReissue, the value is missing or it is 0; otherwise returns its decimal text, so
     * 1500 gives "1500".
     */
    fun getTotalMiles(): String? {
        val total = pageDataReissue?.reservationDetailInfo?.totalEarningMilesFromFlight
        return if (total == 0) {
            null
        } else {
            total?.toString()
        }
    }

    /**
     * Does nothing unless remaining miles are above 0 and a flow type is set. Miles are then shown
     * for the MILES module, business upgrade payments or the OUTBOUND flow type, formatted by
     * Utils.getDotedString, and hidden for anything else.
     */
    private fun setTotalMiles() {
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
     * Runs once per return from the My Trips additional services. It restores the fares saved by
     * setInitialAncillaryData, asks for the price details to be redrawn, and clears the flag so a
     * later execute does not restore them again.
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

    /**
     * Runs for reissue page data and for the reissue exit flow, and in both cases treats pageData
     * as a PageDataReissue.
     */
    private fun setIRRLayout() {
        if (pageData is PageDataReissue || pageData.isReissueExitFlow) {
            (pageData as PageDataReissue).let { page ->
                handleOHALAlertVisibility(page)
                handleDelayIRRWaiver(page)
                handleWkscNoIndicatorAlert(page)
                // The EMD reissue failure box appears when either the refund label or the Vol
                // relocate label exists. Each label then fills its own text pair through
                // handleEMDRefundLayout.
                _clEmdReissueFailVisible.postValue(
                    page.emdRefundLabelInfo != null || page.volEmdRelocateLabelInfo != null
                )
                handleEMDRefundLayout(page.volEmdRelocateLabelInfo, true)
                handleEMDRefundLayout(page.emdRefundLabelInfo, false)
                // setRefreshData posts this flag again from the reservation's invoice link. Being
                // the later post in execute, that value is the one delivered.
                _llBillVisible.postValue(!page.isHolidayPnr)
            }
        }
    }

    /**
     * isVol picks which visibility flag and which text pair the label updates. A null label posts
     * false and leaves the earlier texts untouched.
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
        // The message is written with value only when the flag is set, so an earlier message stays
        // when the flag turns false.
        if (reissuePageData.isWkScWithNoIndicator) {
            _wkscNoIndicatorWarning.value = reissuePageData.wkScWithNoIndicatorMessage
        }
    }

    /**
     * Applies only to DELAY irregularities. Inside run, reservationDetailInfo resolves to the
     * page's own property, not this ViewModel's, and is read without a null check. overrideRefund
     * picks the with-refund or without-refund warning text.
     */
    private fun handleDelayIRRWaiver(reissuePageData: PageDataReissue) {
        if (reissuePageData.irrType == IRRType.DELAY) {
            reissuePageData.run {
                val ohalWarning = if (reservationDetailInfo.waiverInfo.overrideRefund) {
                    R.string.IrrDelayWithRefundWarning
                } else {
                    R.string.IrrDelayWithoutRefundWarning
                }
                _ohalWarningMessage.value = Strings.getString(ohalWarning)
            }
        }
    }

    /**
     * Skipped for business upgrade payments and OUTBOUND flows. Offers already in pageData are
     * shown directly; otherwise an upgrade offer request is posted unless isFromBupFlow holds.
     */
    private fun getOffers() {
        if (!isBupPayment && !Utils.checkFlow(flowStarterModule, FlowStarterModule.OUTBOUND)) {
            if (pageData.offersInfo != null) {
                setOffers(pageData.offersInfo)
            } else if (!isFromBupFlow) {
                // No upgrade offer is requested when every leg is already in business cabin
                if (reservationDetailInfo != null) {
                    var isBusiness = true
                    reservationDetailInfo!!.originDestinationOptionList.forEach {
                        // Cabin names are compared after uppercasing both sides with the default
                        // locale, so "business" and "Business" both match. One non-business leg is
                        // enough to request offers, and with no reservation the request is posted
                        // without this check.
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
                _sendBupOfferRequest.postValue(true)
            }
        }
    }

    /**
     * OHAL alert banner'ının görünürlüğünü belirliyor.
     * Sol menüden gelinmediyse banner görünmez.
     * OHAL veya DELAY türlerinde banner her zaman görünür,
     * diğer durumlarda tamamlanmış SSR varsa görünür.
     * @param pageData (PageDataReissue): Sayfa verileri.
     */
    private fun handleOHALAlertVisibility(pageData: PageDataReissue) {
        val isOHALAlertVisible = if (isFromLeftMenu()) {
            if (pageData.irrType == IRRType.OHAL
                || pageData.irrType == IRRType.DELAY
            ) {
                true
            } else {
                pageDataReissue?.isHasCompletedSSR!!
            }
        } else false

        _rlOhalAlertVisible.postValue(isOHALAlertVisible)
    }

    /**
     * Emd bilgilerini göstermek için kullanıyoruz
     */
    private fun setEmdInfo(emdRefundLabelInfo: EmdRefundLabelInfo, isEmdv: Boolean) {
        // A null number list leaves the text null; ["A", "B"] becomes "A, B".
        val emdNumbers = emdRefundLabelInfo.emdNumberList?.let {
            TextUtils.join(
                ", ",
                it
            )
        }

        if (isEmdv) {
            tvVolEmdReissueWarningDesc = emdRefundLabelInfo.label
            tvVolEmdReissueWarningEmdNumberList = emdNumbers
        } else {
            tvEmdReissueWarningDesc = emdRefundLabelInfo.label
            tvEmdReissueWarningEmdNumberList = emdNumbers
        }
    }

    /**
     * Parse the [reservationDetailInfo] object to retrieve flights available for check-in to boarding pass.
     * Save the flights in the [flightCheckinReferenceList] list.
     */
    private fun checkinAvailableFlightsBoardingPassInfo() {
        // Appends one reference per check-in available option to flightCheckinReferenceList
        // without clearing it, so entries added from the cache by
        // checkinNonAvailableFlightsBoardingPassInfo stay in front.
        val checkinAvailableOriginDestinationOptions =
            reservationDetailInfo?.originDestinationOptionList?.filter { it.isCheckinAvailable }
        val references = mutableListOf<FlightCheckinReferenceList>()

        // Each option needs at least one segment. The reference takes the first segment's
        // departure airport and the last segment's arrival airport, so an A to B to C option
        // becomes A to C, with all three boarding pass flags false.
        checkinAvailableOriginDestinationOptions?.forEach { originDestinationOption ->
            val reference = FlightCheckinReferenceList(
                originDestinationOption.segments[0].departureAirportCode,
                originDestinationOption.segments[originDestinationOption.segments.size - 1].arrivalAirportCode,
                false,
                false,
                false,
                originDestinationOption.segments[0].departureCity,
                originDestinationOption.segments[0].arrivalCity
            )

            references.add(reference)
        }

        flightCheckinReferenceList.addAll(references)

        // Without available options, nothing happens here. Otherwise, reissue pages with the
        // boarding pass feature on post the request, and every other page builds the check-in list
        // at once from the references gathered so far.
        if (checkinAvailableOriginDestinationOptions.isNotNullAndEmpty()) {
            /**
            For an agency login, the saved reservation is first updated with the passengers' ticket numbers;
            then the boarding pass information request is triggered.
             **/
            if (pageData is PageDataReissue && THYApp.getInstance().isPnrBoardingPassInformationActive) {
                if (pageData.isAgency) {
                    SavedReservationPreferencesUtil.updateSavedReservationAfterAgencyPassengersAdded(
                        pageData.pnr,
                        getAgencyPassengersTicketNumbers()?.map { it.eTicketNumber }
                    )
                }
                _sendPnrBoardingPassInfoRequest.postValue(true)
            } else {
                setCheckInAdapter(flightCheckinReferenceList)
            }
        }
    }

    /**
     * Parse the [reservationDetailInfo] object to retrieve flights non-available for check-in to boarding pass.
     * Find flights from saved cache and save the relevant ones to the [flightCheckinReferenceList].
     */
    private fun checkinNonAvailableFlightsBoardingPassInfo() {
        // Only saved boarding passes for the current PNR count. With none, the list stays as
        // getBoardingPassInfo cleared it.
        val savedBoardingPasses =
            BoardingPassUtil.getSavedBoardingPasses().values.filter { it?.pnr == pageData.pnr }

        if (savedBoardingPasses.isNotEmpty()) {
            val checkinNotAvailableOriginDestinationOptions =
                reservationDetailInfo?.originDestinationOptionList?.filter { !it.isCheckinAvailable }
                    ?: emptyList()
            val references = mutableListOf<FlightCheckinReferenceList>()

            for (originDestinationOption in checkinNotAvailableOriginDestinationOptions) {
                for (segment in originDestinationOption.segments) {
                    // Matches per segment by departure and arrival airport and keeps the first
                    // saved pass found. A two-segment option can therefore add two references, one
                    // for each leg that has a saved pass.
                    val boardingPassFlight = savedBoardingPasses.filter { bp ->
                        bp?.arrivalInformation?.airportCode == segment.arrivalAirportCode &&
                                bp?.departureInformation?.airportCode == segment.departureAirportCode
                    }.firstOrNull()

                    if (boardingPassFlight != null) {
                        references.add(
                            FlightCheckinReferenceList(
                                boardingPassFlight.departureInformation.airportCode,
                                boardingPassFlight.arrivalInformation.airportCode,
                                createBoardingPass = false,
                                showBoardingPass = false,
                                showBoardingPassFromCache = true,
                                departureCity = segment.departureCity,
                                arrivalCity = segment.arrivalCity
                            )
                        )
                    }
                }
            }

            // Replaces the list only when a cached pass matched, then shows it.
            // checkinAvailableFlightsBoardingPassInfo adds to this same list afterwards.
            if (references.isNotEmpty()) {
                flightCheckinReferenceList = ArrayList(references)
                setCheckInAdapter(flightCheckinReferenceList)
            }
        }
    }

    /**
     * Checks if there are saved boarding passes for a given reservation item.
     *
     * @param item The reservation item for which boarding passes are checked.
     * @return `true` if the item's boarding passes are shown from cache, or if saved boarding passes
     * exist for every passenger of the specified item, `false` otherwise.
     */
    fun hasSavedBoardingPasses(item: CheckInRecyclerItem?): Boolean {
        val boardingPasses = BoardingPassUtil.getSavedBoardingPasses().values

        val filteredBoardingPasses = boardingPasses.filter { boardingPass ->
            (boardingPass?.pnr == pageData.pnr) &&
                    (boardingPass?.departureInformation?.airportCode == item?.cityFrom) &&
                    (boardingPass?.arrivalInformation?.airportCode == item?.cityTo)
        }

        // SHOW_BOARDINGPASS needs one saved pass per traveler on that route: with two travelers,
        // exactly two matching passes return true, while one or three return false. Cached items
        // always return true, and a null item or any other status returns false.
        return when (item?.boardingPassStatus) {
            BoardingPassInformationStatus.SHOW_BOARDINGPASS -> {
                filteredBoardingPasses.size == pageData.travelerPassengers.size
            }

            BoardingPassInformationStatus.SHOW_BOARDINGPASS_FROM_CACHE -> {
                true
            }

            else -> {
                false
            }
        }
    }

    /**
     * Builds texts, prices and passenger data for the page after setPageInfo. Its price step
     * either triggers seat assignment or publishes the fare for this payment. setBottomLayout runs
     * last because it reads the passengers and payment items set before it.
     */
    private fun setRefreshData() {
        setPnrAndSurnameForDivideFlow()

        // Marks the page as GC when the reissue reservation's other fare uses that currency code.
        if (isGcPayment()) {
            pageData.setGC(true)
        }

        // Thank-you title: in a divide flow, the reservation contact name when it is not empty,
        // otherwise the new PNR's contact name; outside it, the contact passenger's name;
        // otherwise null.
        _tvThankYouTitleText.postValue(
            when {
                pageDataReissue?.isPnrDivideFlow() == true -> {
                    reservationDetailInfo?.contact?.contactName.takeIf { it.isNotNullAndEmpty() } ?: pageDataReissue?.getNewPnrInfo()?.contact?.contactName
                }
                pageData.getContactPassenger() != null -> {
                    pageData.contactPassenger.contactName
                }
                else -> {
                    null
                }
            }
        )

        // Agency bookings use the agency passengers as travelers.
        if (pageData.isAgency && pageDataReissue?.getAgencyPassengers()?.isNotNullAndEmpty()
                .getOrFalse()
        ) {
            // Both the traveler list and airTravelerList are set to the same agency passenger
            // list.
            pageDataReissue?.setTravelerPassengers(pageDataReissue?.getAgencyPassengers() as ArrayList<THYTravelerPassenger>)
            pageDataReissue?.airTravelerList = pageDataReissue?.getAgencyPassengers() as ArrayList<THYTravelerPassenger>
        }

        when {
            (pageData.fromAccessibilityFlow != null || pageData.fromAncillaryBannerFlow != null) && pageData.seatFare != null && checkAncillarySelected(
                AncillaryType.SEAT
            ) -> {
                // Branches are tried in order, and only the first match posts. The order is:
                // accessibility or banner seat selections with a fare; the SEAT module; the
                // EXTRA_BAGGAGE module; a logged-in member whose FF number is on the booking; a
                // non-agency contact with an email. The first three do not post visibility or
                // clickability.
                setAdditionalServiceItemState(SsrType.SEAT, pageData.seatFare, EmdResultType.EMD_RESULT_SUCCESSFUL)
                _tvDescriptionTitleText.postValue(Strings.getStringHtml(R.string.ResultExitSeat))
            }
            moduleType == ModuleType.SEAT -> {
                _tvDescriptionTitleText.postValue(Strings.getStringHtml(R.string.ResultExitSeat))
            }
            moduleType == ModuleType.EXTRA_BAGGAGE -> {
                _tvDescriptionTitleText.postValue(Strings.getStringHtml(R.string.ExtraBaggageSuccessful))
            }
            // With a contact email, the text shows it in upper case and underlines the My Flights
            // part in gray; without one, a plain text is used. In both cases the title becomes
            // clickable.
            THYApp.getInstance().getLoginInfo() != null && isPassengerExistWithMatchedFFNumber() -> {
                if (pageData.getContactPassenger().getContactEmail().isNullOrEmpty()
                        .not()
                ) {
                    _tvDescriptionTitleText.postValue(
                        StringsUtil.underlineSpecificTextWithColor(
                            Color.GRAY,
                            Strings.getStringHtml(
                                R.string.ResultPnrTextAnd,
                                Strings.getString(R.string.MyFlights),
                                pageData.getContactPassenger().getContactEmail().uppercase()
                            ).toString(),
                            Strings.getString(R.string.MyFlights).toString()
                        )
                    )
                } else {
                    _tvDescriptionTitleText.postValue(
                        Strings.getStringHtml(
                            R.string.ResultPnrTextWithoutEmailAnd
                        )
                    )
                }

                _tvDescriptionTitleClickable.postValue(true)
            }
            pageData.getContactPassenger()?.getContactEmail().isNullOrEmpty().not() && !pageData.isAgency -> {
                _tvDescriptionTitleText.postValue(
                    Strings.getStringHtml(
                        R.string.ResultPnrTextWithoutYourFlightsAnd,
                        pageData.getContactPassenger().getContactEmail()
                    )
                )

                _tvDescriptionTitleVisible.postValue(true)
                _tvDescriptionTitleClickable.postValue(false)
            }
            else -> {
                _tvDescriptionTitleVisible.postValue(false)
                _tvDescriptionTitleClickable.postValue(false)
            }
        }

        // The last-date row shows only when pageData has a last reservation date, and the text is
        // posted only then.
        _llEftTimeVisible.postValue(pageData.lastDateReservation != null)

        if (pageData.lastDateReservation != null) {
            _tvLocalTimeText.postValue(pageData.lastDateReservation)
        }

        // Free seat changes clear all fares before the price is shown.
        val isFreeSeat = isSeatPayment() && flowStarterModule == FlowStarterModule.MANAGE_FLIGHT && pageData.fromAccessibilityFlow != null && pageData.fromAccessibilityFlow == FlowType.SELECT_ONLY_SEAT && pageData.isFreeSeatChangeFromAccessibility
        val isFreeSeatFromMenu = flowStarterModule == FlowStarterModule.MENU && pageData.flowType == FlowType.SELECT_ONLY_SEAT && pageData.isFreeSeatChangeFromStandalone
        // In the reissue exit flow, the seat must be assigned before prices are shown, so this
        // posts the assign request and skips the price step; setAssignSeatResponse continues from
        // there. Once the assignment is done, or in other flows, the price is chosen below.
        if (!pageData.isAssingSeatCompleted && pageData.isReissueExitFlow) {
            _sendAssignSeatRequest.postValue(true)
        } else {
            // My Trips ancillary payments show no transaction total. A free seat that is the only
            // selection is also shown as a successful seat row without a fare.
            if (isMyTripsAncillaryPayment) { // my trips ancillary payment
                if (isOnlyFreeSeatSelection()) {
                    pageData.setSeatFare(null)
                    setAdditionalServiceItemState(SsrType.SEAT, pageData.seatFare, EmdResultType.EMD_RESULT_SUCCESSFUL)
                }
                _totalPriceByPaymentTransactionType.postValue(null)
            } else if (isFreeSeat || isFreeSeatFromMenu) {
                // Both free seat cases show the seat row as successful with no amount and post a
                // null total.
                pageData.setSeatFare(null)
                pageData.setGrandTotal(null)
                pageData.baggageFare = null
                pageData.cipFare = null
                pageData.speqFare = null
                pageData.petcAvihFare = null
                pageData.paidMealFare = null

                setAdditionalServiceItemState(
                    SsrType.SEAT,
                    pageData.seatFare,
                    EmdResultType.EMD_RESULT_SUCCESSFUL
                )
                _totalPriceByPaymentTransactionType.postValue(null)
            } else {
                // When this payment type maps to a fare, that fare is posted; otherwise the view
                // is told to recompute the total itself. The value write here needs the main
                // thread.
                if (getTotalPriceByPaymentTransactionType() != null) {
                    _totalPriceByPaymentTransactionType.postValue(
                        getTotalPriceByPaymentTransactionType()
                    )
                } else {
                    _updateTotalPriceForRefreshData.value = true
                }
            }

            // Price details are redrawn in every case except the pending seat assignment above.
            _updatePriceDetails.postValue(true)
        }

        // A null passenger list counts as 0.
        _passengerCount.postValue(pageData.getPassengersByPnrType()?.size ?: 0)

        // The first call keeps a deep copy of the fares, and later calls write that copy back.
        // Reissued reservations then drop passenger fares altogether, whatever the snapshot holds.
        if (passengerFares == null) {
            passengerFares = Utils.deepClone(pageData.passengerFares)
        } else {
            pageData.setPassengerFares(passengerFares)
        }

        if (pageData.isReissued()) {
            pageData.setPassengerFares(null)
        }

        // The bill shows only with a non-empty invoice link and a reservation that is known not to
        // be a holiday PNR; a null reservation hides it.
        _llBillVisible.postValue(
            reservationDetailInfo?.invoiceLink.isNullOrEmpty().not() && (reservationDetailInfo?.isHolidayPnr == false)
        )

        _passengersByPnrType.postValue(pageData.getPassengersByPnrType())
        // Whether the contact can be edited is decided by PassengerUtil.canEditContactInfo from
        // agency state, passenger type quantities and ticketing.
        _editContact.postValue(
            PassengerUtil.canEditContactInfo(
                pageData.isAgency,
                reservationDetailInfo?.passengerTypeQuantityList,
                pageData.isTicketed()
            )
        )

        // Adds flight details into the list.
        setFlightViewModels()

        // The pay button appears only before ticketing and only when no reservation is loaded.
        // SEAT modules hide the attention block.
        _btnBookingPayVisible.postValue(!pageData.isTicketed() && reservationDetailInfo == null)
        _llAttentionVisible.postValue(moduleType != ModuleType.SEAT)

        setBottomLayout()
    }

    /**
     * Agency bookings set the bottom bar, passenger row and payment holders; other bookings only
     * publish payment items. Among agency cases, an irregularity wins over an exit seat sold from
     * the menu, which wins over manageBookingType 0.
     */
    private fun setBottomLayout() {
        if (pageData.isAgency()) {
            var irrType: IRRType? = null
            var hasIRR = false
            if (pageData is PageDataReissue || pageData.isReissueExitFlow()) {
                irrType = pageDataReissue?.irrType
                hasIRR = (pageData as PageDataReissue).irrType != null
            }
            if (hasIRR) {
                _clBottomVisible.postValue(true)
                _btnContinueVisible.postValue(true)
                // OHAL and DELAY irregularities hide the price; any other irregularity type shows
                // it.
                _clPriceVisible.postValue(irrType != IRRType.OHAL && irrType != IRRType.DELAY)
            } else if (pageData.isExitSeatSelected() && pageData.isMenuSeatSell()) {
                // Only the bottom bar is shown here; continue and price keep their earlier values.
                _clBottomVisible.postValue(true)
            } else if (manageBookingType == 0) {
                _clBottomVisible.postValue(true)
                _btnContinueVisible.postValue(true)
                _clPriceVisible.postValue(true)
            } else {
                _btnContinueVisible.postValue(true)
                _clPriceVisible.postValue(false)
            }

            // The elvis binds before the comparison, so both flags are true exactly when at least
            // one passenger exists, and false for a null list.
            _clPassengerVisible.postValue(pageData.getPassengersByPnrType()?.size ?: 0 > 0)
            _imPassengerArrowVisible.postValue((pageData.getPassengersByPnrType()?.size
                ?: 0).takeIf { it > 0 } != null)

            _paymentItems.postValue(pageData.getPaymentItems())
            _llPaymentItemHolderVisible.postValue(true)
            _llPaymentMileHolderVisible.postValue(false)
        } else {
            _paymentItems.postValue(pageData.getPaymentItems())
        }
    }

    /**
     * Does nothing for an unticketed page, so references gathered before ticketing are not shown.
     */
    fun setCheckInAdapter(list: ArrayList<FlightCheckinReferenceList>) {
        if (pageData.isTicketed()) {
            _rvCheckinVisible.postValue(pageData.isTicketed())

            _checkInViewModels.postValue(
                CheckInUtil.getCheckInViewModelForBoardingPassStatus(list)
            )
        }
    }

    fun getBoardingPassInfo() {
        // Clears the references, then adds cached passes for non-check-in flights on reissue pages
        // with the feature on, then adds check-in available flights. This order decides the list
        // order.
        flightCheckinReferenceList.clear()
        if (pageData is PageDataReissue && THYApp.getInstance()
                .isPnrBoardingPassInformationActive
        ) {
            checkinNonAvailableFlightsBoardingPassInfo()
        }
        checkinAvailableFlightsBoardingPassInfo()
    }

    private fun setFlightViewModels() {
        if (pageData.currentFlights != null) {
            // Runs only when current flights exist. Missing mini-rules and domestic flags count as
            // true before ReissueUtil.isShowFareNotes decides whether fare notes appear.
            val showFareNotes = ReissueUtil.isShowFareNotes(
                moduleType,
                pageData.isPnrHasAtLeastOneInternationalFlight,
                paymentTransactionType,
                pageData.isHolidayPnr,
                (pageData as? PageDataReissue)?.isCanCheckReservationMiniRules()
                    .getOrTrue(),
                pageData.isDomesticFlight().getOrTrue()
            )

            val flightViewModels = BookingViewModelCreator.getFlightDetailsForManageBooking(
                pageData.currentFlights,
                showFareNotes,
                isBupPayment,
                pageData.isHolidayPnr
            )

            _flightDetailViewModels.postValue(flightViewModels)
        }
    }

    fun onCvAncillaryBannerClicked(fare: THYFare) {
        pageData.setInitialGrandTotal(fare)
        // Saves the current ancillary fares as initial values before clearing them, so
        // checkBackFromMyTripsAdditionalServices can restore them on return. Clearing first would
        // save nulls.
        setInitialAncillaryData()

        pageData.setReservationOptionExist(false)
        pageData.clearAncillary()
        pageData.seatFare = null
        pageData.isExtraSeatSelected = false
        pageData.baggageFareMile = null
    }

    /**
     * Copies the baggage, seat, paid meal and sports equipment fares into their initial slots.
     * Other fares are not saved.
     */
    private fun setInitialAncillaryData() {
        pageData.setInitialBaggegeFare(pageData.getBaggageFare())
        pageData.setInitialSeatFare(pageData.getSeatFare())
        pageData.setInitialPaidMealFare(pageData.getPaidMealFare())
        pageData.setInitialSpeqFare(pageData.getSpeqFare())
    }

    /**
     * Inverse of setInitialAncillaryData for the same four fares.
     */
    private fun getInitialAncillaryData() {
        pageData.setBaggageFare(pageData.getInitialBaggegeFare())
        pageData.setSeatFare(pageData.getInitialSeatFare())
        pageData.setPaidMealFare(pageData.getInitialPaidMealFare())
        pageData.setSpeqFare(pageData.getInitialSpeqFare())
    }

    /**
     * Needs the map to exist. When removeSeatServices is true, both seat entries are removed from
     * the map itself, so they stay gone for later publishes. The published list is a copy sorted
     * by each view model's order.
     */
    private fun sortAndSetAdditionalServiceList(removeSeatServices: Boolean) {
        if (removeSeatServices) {
            additionalServicesViewModelMap!!.remove(SsrType.SEAT)
            additionalServicesViewModelMap!!.remove(SsrType.SEAT_PACKAGE_OFFER)
        }
        val list = ArrayList(additionalServicesViewModelMap!!.values)
        _additionalServiceList.postValue(list.sortedBy { it.order })
    }

    /**
     * In a divide flow, pnr and last name switch to the new PNR's values, and any missing field
     * keeps its old value.
     */
    private fun setPnrAndSurnameForDivideFlow() {
        val isPnrDivideFlow = pageDataReissue?.isPnrDivideFlow ?: false
        if (isPnrDivideFlow) {
            pageData.pnr = pageDataReissue?.getNewPnrInfo()?.pnr ?: pageData.pnr
            pageData.lastName = pageDataReissue?.getNewPnrInfo()?.surname ?: pageData.lastName
        }
    }

    /**
     * Copies the current total, tax and passenger fares into the manage-booking slots and marks
     * the page as opened from the manage menu.
     */
    fun saveManageBookingData() {
        pageData.isManageMenu = true
        pageData.setManageBookingTotalFare(pageData.getTotalFare())
        pageData.setManageBookingTax(pageData.getTax())
        pageData.setManageBookingPassengerFares(pageData.getPassengerFares())
    }

    /**
     * Clears the accessibility and banner flow markers so a later screen does not treat its seat
     * selection as part of these flows.
     */
    fun setPageDataOnDestroy() {
        pageData.setFromAccessibilityFlow(null)
        pageData.setFromAncillaryBannerFlow(null)
    }

    /**
     * Left-menu screens use the manage booking title; every other entry shows the thank-you title.
     */
    fun getToolBarTitle(): Int {
        return if (isFromLeftMenu()) R.string.ManageBooking else R.string.ThankYou
    }

    /**
     * Must run before execute. Keys are read only when present, so constructor values such as
     * manageBookingType survive a bundle without them. paymentTrackId and the bar warning become
     * null when absent.
     */
    fun readManageBundleData(bundle: Bundle?) {
        pageData.isManageBookingOpened = true
        pageData.isManageMenu = false

        isBackToDashBoard = false
        // A divide-flow reservation opened from the left menu, or lacking new PNR info, ends
        // divide mode here and records that in isBackToDashBoard. With new PNR info outside the
        // left menu, divide mode stays on.
        if (pageDataReissue?.isPnrDivideFlow == true && (isFromLeftMenu() || pageDataReissue?.getNewPnrInfo() == null)) {
            isBackToDashBoard = pageDataReissue?.isPnrDivideFlow ?: false
            pageDataReissue?.isPnrDivideFlow = false
        }

        bundleArguments = bundle

        if (bundleArguments == null)
            bundleArguments = Bundle()

        if (bundleArguments?.containsKey("BUNDLE_RESERVATION_DETAIL") == true)
            reservationDetailInfo = bundleArguments!!.getSerializable("BUNDLE_RESERVATION_DETAIL") as THYReservationDetailInfo?

        if (bundleArguments?.containsKey("BUNDLE_MANAGE_BOOKING_TYPE") == true)
            manageBookingType = bundleArguments!!.getInt("BUNDLE_MANAGE_BOOKING_TYPE")

        if (bundleArguments?.containsKey("BUNDLE_PAY_PARAM_LIST") == true)
            payParamList = bundleArguments!!.getSerializable("BUNDLE_PAY_PARAM_LIST") as ArrayList<THYThreeDParam>?
        if (bundleArguments?.containsKey("BUNDLE_PURCHASE_EMD_INFO_LIST") == true)
            emdPurchaseInfo = bundleArguments!!.getSerializable("BUNDLE_PURCHASE_EMD_INFO_LIST") as THYEmdPurchaseResultInfo?
        paymentTrackId = bundleArguments!!.getString("BUNDLE_PAYMENT_TRACK_ID")

        bundleBarWarningMessage = bundleArguments!!.getString("BUNDLE_BAR_WARNING_MESSAGE")
    }

    /**
     * Copies reservation fields into pageData and picks the price source. The baggage and paid
     * meal lists are taken only in BOOKING flows.
     */
    private fun setPageInfo() {
        _llBillVisible.postValue(!reservationDetailInfo?.getInvoiceLink().isNullOrEmpty() && reservationDetailInfo?.isHolidayPnr == false)

        pageData.isTcc = reservationDetailInfo?.isTcc ?: false
        pageData.setAward(reservationDetailInfo?.isAward() ?: false)
        pageData.pnr = reservationDetailInfo?.getPnr()
        pageData.setTravelerPassengers(reservationDetailInfo?.getAirTravelerList())
        pageData.isTicketed = reservationDetailInfo?.isTicketed ?: false
        pageData.setCurrentFlights(reservationDetailInfo?.getOriginDestinationOptionList())
        pageData.setPassengerTypes(reservationDetailInfo?.getPassengerTypeQuantityList())
        pageData.setPaymentItems(reservationDetailInfo?.getPaymentItems())
        pageData.setDefaultEmdCurrency(reservationDetailInfo?.getDefaultEmdCurrencyCode())
        pageData.setCheckInFlights(reservationDetailInfo?.getCheckinOptionList())

        if (Utils.checkFlow(flowStarterModule, FlowStarterModule.BOOKING)) {
            pageData.setPassengerBaggageList(reservationDetailInfo?.getPassengerBaggageList())
            pageData.setPassengerPaidMealList(reservationDetailInfo?.getPassengerPaidMealList())
        }
        pageData.setPassengerMeals(reservationDetailInfo?.getPassengerMealList())

        pageData.setPassengerSpeqList(reservationDetailInfo?.getPassengerSpeqList())
        pageData.setPassengerAssistances(reservationDetailInfo?.getPassengerAssistanceList())
        pageData.setInvoiceLink(reservationDetailInfo?.getInvoiceLink())
        pageData.setTransactionTime(reservationDetailInfo?.getTransactionDate())
        pageData.setLastDateReservation(reservationDetailInfo?.getLastDateReservation())
        pageData.isReissued = reservationDetailInfo?.isReissued() ?: false
        pageData.setPnrActions(reservationDetailInfo?.getPnrActions())
        pageData.isAgency = reservationDetailInfo?.isAgency ?: false
        pageData.isSalesOfficePnr = reservationDetailInfo?.isSalesOfficePnr ?: false
        pageData.isHolidayPnr = reservationDetailInfo?.isHolidayPnr ?: false
        pageData.isCallCenterPnr = reservationDetailInfo?.isCallCenterPnr ?: false
        pageData.tripType = TripType.parse(reservationDetailInfo?.getTripType())
        pageData.setPnrHasAtLeastOneInternationalFlight(FlightUtil.hasInternationalFlight(reservationDetailInfo?.originDestinationOptionList))
        pageData.setCarbonOffsetUrl(reservationDetailInfo?.getCarbonOffsetUrl())
        pageData.setPassengerPetcAvihList(reservationDetailInfo?.getPassengerPetcAvihList())
        pageData.setHotelReservationInfo(reservationDetailInfo?.getHotelReservationInfo())

        // Outside the reissue exit flow, the price source is chosen in this order. Internet
        // banking without a fare summary rebuilds one from the page. Reservations without EMD
        // payment totals use the fare summary. All others take totals per EMD payment type.
        if (!pageData.isReissueExitFlow()) {
            if (pageData.paymentType == PaymentType.INTERNET_BANKING && reservationDetailInfo?.fareSummary == null) {
                setPriceByFareSummary(getFareSummaryForInternetBanking())
            } else if (CollectionUtil.isNullOrEmpty(reservationDetailInfo?.getPaymentTypePurchasedEmdFareMap())) {
                setPriceByFareSummary(reservationDetailInfo?.fareSummary)
            } else {
                setPricesByEmdPayments(reservationDetailInfo?.getPaymentTypePurchasedEmdFareMap())
            }
        }

        // A contact is created from the reservation only when the page has none and the
        // reservation contact has a phone.
        pageData.run {
            if (contactPassenger == null) {
                reservationDetailInfo?.getContact()?.run {
                    if (getContactPhone() != null) {
                        contactPassenger = ContactPassenger(reservationDetailInfo?.getContact())
                    }
                }
            }
        }
        // Pay-and-fly is reset last; createFaresRequest sets it back to true.
        pageData.setPayAndFly(false)
    }

    /**
     * Builds a summary from the tax, grand total and passenger fares already in pageData.
     */
    private fun getFareSummaryForInternetBanking(): THYFareSummary {
        return THYFareSummary().apply {
            setTax(pageData.getTax())
            grandTotal = pageData.getGrandTotal()
            passengerFares = pageData.getPassengerFares()
        }
    }

    /*************** Totals ******************/

    private fun setPriceByFareSummary(fareSummary: THYFareSummary?) {
        // Prices are cleared first, so a null summary leaves every price empty. Multi-currency
        // award payments outside MENU and My Trips ancillary flows split the summary: the tax
        // total becomes the cash grand total and the summary's grand total becomes the miles. MENU
        // flows show no grand total, and any other flow shows the summary's grand total as cash.
        clearPriceInfo()
        if (fareSummary == null) return

        if(!isMyTripsAncillaryPayment && !Utils.checkFlow(flowStarterModule, FlowStarterModule.MENU) && fareSummary.isMultiCurrency &&
            (Utils.checkFlow(flowStarterModule, FlowStarterModule.AWARD_TICKET) || pageData.isAward)) {
            // For example, a multi-currency award summary with tax total 80 and grand total 20000
            // gives grandTotal 80 and grandMile 20000.
            pageData.grandTotal = fareSummary.tax.taxTotal //cash- > fareSummary.tax
            pageData.grandMile = fareSummary.grandTotal //miles-. fareSummary.grandTotal

        } else if (Utils.checkFlow(flowStarterModule, FlowStarterModule.MENU)) {
            pageData.grandMile = null
            pageData.grandTotal = null

        } else {
            pageData.grandMile = null
            pageData.grandTotal = fareSummary.grandTotal
        }
        pageData.tax = fareSummary.tax
        // Business upgrade reissues carry no passenger fares; all others take them from the
        // summary.
        pageData.passengerFares =
            if (pageData.reissueType != null && pageData.reissueType == ReissueType.BUSSINESS_UPGRADE)
                null else fareSummary.passengerFares

        // Only non-null summary fares are copied. Since clearPriceInfo ran first, absent ones stay
        // null.
        fareSummary.seatFare?.let { pageData.seatFare = it }
        fareSummary.seatFareMile?.let { pageData.seatFareMile = it }
        fareSummary.baggageFare?.let { pageData.baggageFare = it }
        fareSummary.baggageFareMile?.let { pageData.baggageFareMile = it }
        fareSummary.paidMealFare?.let { pageData.paidMealFare = it }
        fareSummary.speqFare?.let { pageData.speqFare = it }
        fareSummary.speqFareMile?.let { pageData.speqFareMile = it }
        fareSummary.cipLoungeFare?.let { pageData.cipFare = it }
        fareSummary.cipLoungeFareMile?.let { pageData.cipFareMile = it }
        fareSummary.petcAvihFare?.let { pageData.petcAvihFare = it }

        // Each per-item fare list is summed into thyAncillaryOfferHashMap under its catalog type.
        fareSummary.baggageItemFare?.let {
            AncillaryUtil.sumOfAncillaryFare(
                it,
                thyAncillaryOfferHashMap,
                CatalogType.XBAG.catalogType
            )
        }
        fareSummary.sportsEquipmentItemFare?.let {
            AncillaryUtil.sumOfAncillaryFare(
                it,
                thyAncillaryOfferHashMap,
                CatalogType.SPEQ.catalogType
            )
        }
        fareSummary.cipLoungeItemFare?.let {
            AncillaryUtil.sumOfAncillaryFare(
                it,
                thyAncillaryOfferHashMap,
                CatalogType.LNG.catalogType
            )
        }
        fareSummary.seatItemFare?.let {
            AncillaryUtil.sumOfAncillaryFare(
                it,
                thyAncillaryOfferHashMap,
                CatalogType.SEAT.catalogType
            )
        }
        fareSummary.petcAvihItemFare?.let {
            AncillaryUtil.sumOfAncillaryFare(
                it,
                thyAncillaryOfferHashMap,
                CatalogType.PETC_AVIH.catalogType
            )
        }
        // An empty map leaves pageData.ancillaryOfferFare as clearPriceInfo left it.
        if (!CollectionUtil.isNullOrEmpty(thyAncillaryOfferHashMap)) {
            pageData.ancillaryOfferFare = thyAncillaryOfferHashMap
        }
    }

    /**
     * A null map changes nothing, not even the old prices. Otherwise totals are looked up by
     * EmdPaymentType name, so a map holding only CREDIT_CARD sets the grand total and leaves miles
     * null.
     */
    private fun setPricesByEmdPayments(emdPayments: HashMap<String, THYFare>?) {
        if (emdPayments != null) {
            clearPriceInfo()
            pageData.grandTotal = emdPayments[EmdPaymentType.CREDIT_CARD.name]
            pageData.grandMile = emdPayments[EmdPaymentType.MILE.name]
        }
    }

    /**
     * For each ancillary, the cash fare is used when set and the mile fare otherwise; a null seat
     * fare with a seat mile fare of 500 puts the 500 mile fare in the list. Baggage, sports
     * equipment, lounge and the seat package are included too, so a SEAT payment total covers them
     * all.
     */
    private val totalPricesForSeat: THYFare?
        get() {
            val fares = ArrayList<THYFare?>()
            fares.add(if (pageData.seatFare != null) pageData.seatFare else pageData.seatFareMile)
            fares.add(pageData.seatPackageOfferFare)
            fares.add(if (pageData.baggageFare != null) pageData.baggageFare else pageData.baggageFareMile)
            fares.add(if (pageData.speqFare != null) pageData.speqFare else pageData.speqFareMile)
            fares.add(if (pageData.cipFare != null) pageData.cipFare else pageData.cipFareMile)
            return PriceUtil.sumPrices(fares)
        }

    /**
     * The price of the ancillary paid in this flow; the JVM name keeps it apart from the getter
     * of the totalPriceByPaymentTransactionType LiveData.
     */
    @JvmName("getTotalPriceByPaymentTransactionTypeFare")
    private fun getTotalPriceByPaymentTransactionType(): THYFare? = when (paymentTransactionType) {
        // Baggage prefers cash over miles, SEAT uses totalPricesForSeat, PETC_AVIH_SELL takes its
        // cash fare, and every other transaction type returns null.
        PaymentTransactionType.BAGGAGE -> if (pageData.baggageFare != null) pageData.baggageFare else pageData.baggageFareMile
        PaymentTransactionType.SEAT -> totalPricesForSeat
        PaymentTransactionType.PETC_AVIH_SELL -> pageData.petcAvihFare
        else -> null
    }


    /**
     * Left menu means a REISSUE module opened with manageBookingType 1.
     */
    fun isFromLeftMenu() = isReissueOrPayFly && manageBookingType == 1


    /**
     * For enum constants, === and == give the same result.
     */
    fun isBookingFailedEmdRetrial() =
        Utils.checkFlow(flowStarterModule, FlowStarterModule.BOOKING) && paymentTransactionType === PaymentTransactionType.RETRY_FAILED_EMD

    /**
     * False when pageData is not a PageDataReissue.
     */
    fun isPnrDivideFlow(): Boolean = pageDataReissue?.isPnrDivideFlow.getOrFalse()

    val isReissueOrPayFly get() = moduleType == ModuleType.REISSUE
    /**
     * True only when there is no EMD purchase info and seat is the sole selected ancillary. A null
     * selection set returns false.
     */
    private fun isOnlyFreeSeatSelection() =
        AncillaryUtil.isEmdPurchaseInfoNull(emdPurchaseInfo) && selectedAncillaries?.let {
            it.size == 1 && checkAncillarySelected(
                AncillaryType.SEAT
            )
        } == true

    /**
     * Clears every total, tax, passenger fare, offer and ancillary fare, as well as the catalog
     * entries for these ancillaries in ancillaryOfferFare. pageData.ancillaryOfferFare is read
     * again before each removal.
     */
    private fun clearPriceInfo() {
        pageData.grandTotal = null
        pageData.tax = null
        pageData.grandMile = null
        pageData.passengerFares = null
        pageData.priceInfo = null
        pageData.offerMileFare = null
        pageData.offerPriceFare = null

        pageData.baggageFare = null
        pageData.baggageFareMile = null
        pageData.seatFare = null
        pageData.seatFareMile = null
        pageData.paidMealFare = null
        pageData.speqFare = null
        pageData.speqFareMile = null
        pageData.cipFare = null
        pageData.cipFareMile = null
        pageData.packageOfferFare = null
        pageData.seatPackageOfferFare = null
        pageData.petcAvihFare = null
        if (pageData.ancillaryOfferFare != null) {
            pageData.ancillaryOfferFare.remove(CatalogType.XBAG.catalogType)
        }
        if (pageData.ancillaryOfferFare != null) {
            pageData.ancillaryOfferFare.remove(CatalogType.SEAT.catalogType)
        }
        if (pageData.ancillaryOfferFare != null) {
            pageData.ancillaryOfferFare.remove(CatalogType.PETC_AVIH.catalogType)
        }
        if (pageData.ancillaryOfferFare != null) {
            pageData.ancillaryOfferFare.remove(CatalogType.SPEQ.catalogType)
        }
        if (pageData.ancillaryOfferFare != null) {
            pageData.ancillaryOfferFare.remove(CatalogType.LNG.catalogType)
        }
        if (pageData.ancillaryOfferFare != null) {
            pageData.ancillaryOfferFare.remove(CatalogType.PACKAGE.catalogType)
        }
        if (pageData.ancillaryOfferFare != null) {
            pageData.ancillaryOfferFare.remove(CatalogType.SEAT_MIX_PACKAGE.catalogType)
        }
    }

    /**
     * Does the same ancillary clearing as clearPriceInfo but keeps grand totals, tax, passenger
     * fares, priceInfo and offer fares. An EMD result can then rebuild the ancillary fares on top
     * of the booking total.
     */
    private fun clearAdditionalServicesPriceInfo() {
        pageData.baggageFare = null
        pageData.baggageFareMile = null
        pageData.seatFare = null
        pageData.seatFareMile = null
        pageData.paidMealFare = null
        pageData.speqFare = null
        pageData.speqFareMile = null
        pageData.cipFare = null
        pageData.cipFareMile = null
        pageData.packageOfferFare = null
        pageData.seatPackageOfferFare = null
        pageData.petcAvihFare = null
        if (pageData.ancillaryOfferFare != null) {
            pageData.ancillaryOfferFare.remove(CatalogType.XBAG.catalogType)
        }
        if (pageData.ancillaryOfferFare != null) {
            pageData.ancillaryOfferFare.remove(CatalogType.SEAT.catalogType)
        }
        if (pageData.ancillaryOfferFare != null) {
            pageData.ancillaryOfferFare.remove(CatalogType.PETC_AVIH.catalogType)
        }
        if (pageData.ancillaryOfferFare != null) {
            pageData.ancillaryOfferFare.remove(CatalogType.SPEQ.catalogType)
        }
        if (pageData.ancillaryOfferFare != null) {
            pageData.ancillaryOfferFare.remove(CatalogType.LNG.catalogType)
        }
        if (pageData.ancillaryOfferFare != null) {
            pageData.ancillaryOfferFare.remove(CatalogType.PACKAGE.catalogType)
        }
        if (pageData.ancillaryOfferFare != null) {
            pageData.ancillaryOfferFare.remove(CatalogType.SEAT_MIX_PACKAGE.catalogType)
        }
    }

    /**
     * With offers and ancillary data dropped, getOffers and checkBannerVisibility have nothing
     * cached and may post fresh requests on the next execute.
     */
    fun clearOnBackPressed() {
        pageData.offersInfo = null
        pageData.ancillary = null
    }

    fun createOthelloMealRequest(): OthelloMealRequest {
        var pnr = ""
        var surname = ""
        var passengers: ArrayList<THYTravelerPassenger>? = null

        // Takes pnr and surname from the reissue page's reservation, using the page's last name
        // when that surname is null. Without that reservation, this ViewModel's reservation is
        // used with !!. Passengers come only from reissue page data and stay null otherwise.
        pageDataReissue?.reservationDetailInfo?.let { reservationDetailInfo ->
            pnr = reservationDetailInfo.pnr
            surname = if (reservationDetailInfo.surname != null)
                reservationDetailInfo.surname
            else pageData.lastName
        } ?: run {
            pnr = this.reservationDetailInfo!!.pnr
            surname = this.reservationDetailInfo!!.surname
        }

        pageDataReissue?.let { pageDataReissue ->
            pageDataReissue.passengersByPnrType?.let {
                passengers = it.asArrayList()
            }
        }

        return OthelloRequestUtil.createOthelloMealRequest(pnr, surname, passengers)
    }

    /**
     * Uses the same pnr, surname and passenger rules as createOthelloMealRequest, for the
     * passenger right request.
     */
    fun createOthelloPassengerRightRequest(): OthelloPassengerRightRequest {
        var pnr = ""
        var surname = ""
        var passengers: ArrayList<THYTravelerPassenger>? = null

        pageDataReissue?.reservationDetailInfo?.let { reservationDetailInfo ->
            pnr = reservationDetailInfo.pnr
            surname = if (reservationDetailInfo.surname != null)
                reservationDetailInfo.surname
            else pageData.lastName
        } ?: run {
            pnr = this.reservationDetailInfo!!.pnr
            surname = this.reservationDetailInfo!!.surname
        }

        pageDataReissue?.let { pageDataReissue ->
            pageDataReissue.passengersByPnrType?.let {
                passengers = it.asArrayList()
            }
        }

        return OthelloRequestUtil.createOthelloPassengerRightRequest(pnr, surname, passengers)
    }

    fun createStopOverRightRequest(): CheckStopOverRightRequest {
        return CheckStopOverRightRequest().apply {

            // Source priority: the new PNR in a divide flow, then the reissue page's reservation,
            // then the page's pnr and last name; without reissue page data, the reservation is
            // used. orEmpty turns missing values into empty strings.
            pageDataReissue?.let { pageDataReissue ->
                if (pageDataReissue.isPnrDivideFlow && pageDataReissue.newPnrInfo != null) {
                    pnr = pageDataReissue.newPnrInfo?.pnr.orEmpty()
                    surname = pageDataReissue.newPnrInfo?.surname.orEmpty()
                } else if (pageDataReissue.reservationDetailInfo != null) {
                    pnr = reservationDetailInfo?.pnr.orEmpty()
                    surname = (if (pageDataReissue.reservationDetailInfo.surname != null)
                        pageDataReissue.reservationDetailInfo.surname
                    else pageData.lastName).orEmpty()
                } else {
                    pnr = pageData.pnr.orEmpty()
                    surname = pageData.lastName.orEmpty()
                }
            } ?: run {
                pnr = reservationDetailInfo?.pnr.orEmpty()
                surname = reservationDetailInfo?.surname.orEmpty()
            }
        }
    }

    //region Request

    fun createCatalogRequest(): GetCatalogRequest {
        val catalogRequest = GetCatalogRequest()
        // A page priced in MILE asks for the catalog in the default currency instead, so
        // currencyCode "MILE" with a default of "EUR" sends EUR.
        if (pageData.currencyCode == "MILE") {
            catalogRequest.currency = pageData.defaultCurrencyCode
        } else {
            catalogRequest.currency = pageData.currencyCode
        }
        catalogRequest.setxCoverCountry(FlightUtil.getPhoneCountryCode())
        catalogRequest.setPhoneCountryCode(FlightUtil.getPhoneCountryCode())
        catalogRequest.callerPage = CallerPage.MANAGE_BOOKING
        catalogRequest.moduleType = QueryAncillaryType.BOOKING.toString()
        catalogRequest.sourceType = SourceType.BANNER.toString()
        catalogRequest.setExtraSeatSelected(false)
        catalogRequest.setPassengerETicketInfoList(if (pageData.isAgency) pageData.passengerETicketInfoList else null)
        // Falls back to the first traveler's surname when the page has no last name. A divide flow
        // sends the new PNR and its surname instead.
        var surname = pageData.lastName
        if (surname.isNullOrEmpty() && pageData.travelerPassengers != null && pageData.travelerPassengers.size != 0) {
            surname = pageData.travelerPassengers[0].surname
        }
        val reissue = pageDataReissue
        if (reissue?.isPnrDivideFlow == true) {
            catalogRequest.reservationIdentifier = ReservationIdentifier(
                pageDataReissue?.newPnrInfo?.pnr,
                pageDataReissue?.newPnrInfo?.surname
            )
        } else {
            catalogRequest.reservationIdentifier = ReservationIdentifier(pageData.pnr, surname)
        }
        return catalogRequest
    }

    fun createSavedCardRequest(): SavePaymentPreferenceRequest {
        val requestSavedCard = SavePaymentPreferenceRequest()
        // The saved-card preference is sent asynchronously. execute triggers it only when a saved
        // card exists.
        requestSavedCard.async = true
        requestSavedCard.setPaymentInfo(pageData.savedCreditCard)
        return requestSavedCard
    }

    /**
     * Only flights whose code matches a selected seat flight are sent for assignment.
     */
    fun createAssignSeatRequest(): GetAssignSeatRequest {
        return SeatUtil.createAssignSeatRequest(
            pageData.pnr,
            FlightUtil.getFlightListMatchedByFlightCode(
                reservationDetailInfo?.originDestinationOptionList,
                pageData.selectedFlightSeats
            ),
            pageData.operatingAirlineCode,
            pageData.otherAirlineBookingReferenceId,
            pageData.reservationDateBooking
        )
    }

    fun createBupOfferRequest(): GetBupOffersRequest {
        // The surname falls back from the page's last name to the reservation surname.
        var lastName = pageData.lastName
        if (lastName == null) {
            lastName = reservationDetailInfo?.surname
        }
        val request = GetBupOffersRequest()
        if (pageDataReissue?.isPnrDivideFlow == true) {
            if (pageDataReissue?.newPnrInfo?.pnr != null) {
                request.setReservationIdentifier(
                    pageDataReissue?.newPnrInfo?.pnr,
                    pageDataReissue?.newPnrInfo?.surname
                )
            } else {
                request.setReservationIdentifier(pageData.pnr, lastName)
            }
        } else {
            request.setReservationIdentifier(pageData.pnr, lastName)
        }
        // The first non-empty currency wins: the page currency, then the default currency, then
        // the grand total's currency, otherwise an empty string. For example, "" and "USD" give
        // USD.
        request.currency =
            if (pageData.currencyCode.isNotNullAndEmpty()) { pageData.currencyCode } else if (pageData.defaultCurrencyCode.isNotNullAndEmpty()) {
                pageData.defaultCurrencyCode } else if (pageData.grandTotal?.currencyCode.isNotNullAndEmpty()) {
                pageData.grandTotal.currencyCode } else { "" }
        request.setModuleType(ModuleType.BOOKING)
        request.setSourceType(SourceType.MANAGE_FLIGHT)
        request.setReservationIdentifier(pageData.pnr, lastName)

        // Agency bookings whose reservation is closed to adding passengers and already lists
        // travelers send all passengers as entered, with ticket numbers only on reissue pages. All
        // other agency cases and non-agency bookings use the page's stored flag and ticket list,
        // and the list is null for non-agency bookings.
        if (pageData.isAgency) {
            if (reservationDetailInfo != null && !(reservationDetailInfo?.isOpenAddPassenger)!!) {
                if (reservationDetailInfo?.airTravelerList.isNotNullAndEmpty()) {
                    request.setNonITTAllPassengersEntered(true)
                    request.setPassengerETicketInfoList(if (pageData is PageDataReissue) getAgencyPassengersTicketNumbers() else null)
                } else {
                    request.setNonITTAllPassengersEntered(pageData.isNonITTAllPassengersEntered)
                    request.setPassengerETicketInfoList(if (pageData.isAgency) pageData.passengerETicketInfoList else null)
                }
            } else {
                request.setNonITTAllPassengersEntered(pageData.isNonITTAllPassengersEntered)
                request.setPassengerETicketInfoList(if (pageData.isAgency) pageData.passengerETicketInfoList else null)
            }
        } else {
            request.setNonITTAllPassengersEntered(pageData.isNonITTAllPassengersEntered)
            request.setPassengerETicketInfoList(if (pageData.isAgency) pageData.passengerETicketInfoList else null)
        }

        request.async = true
        return request
    }

    fun createAttentionRequest(): GetAttentionsRequest {
        val request = GetAttentionsRequest()
        // The first matching branch wins. REISSUE and MILES modules ignore the payment type, and a
        // selected insurance forces the credit card attention. BKM, UNION, IDEALBANK, PAYPAL,
        // KLARNA and any unlisted type share ANOTHER_PAYMENT.
        when {
            moduleType == ModuleType.REISSUE -> request.setAttentionType(AttentionsType.REISSUE.value())
            moduleType == ModuleType.MILES -> request.setAttentionType(AttentionsType.AWARD_TICKET.value())
            pageData.isInsuranceSelected -> request.setAttentionType(AttentionsType.CREDIT_CARD.value())
            pageData.paymentType == PaymentType.CREDIT_CARD -> request.setAttentionType(AttentionsType.CREDIT_CARD.value())
            pageData.paymentType == PaymentType.EFT -> request.setAttentionType(AttentionsType.EFT.value())
            pageData.paymentType == PaymentType.SOFORT -> request.setAttentionType(AttentionsType.SOFORT.value())
            pageData.paymentType == PaymentType.RESERVATION -> request.setAttentionType(AttentionsType.RESERVATION.value())
            pageData.paymentType == PaymentType.INTERNET_BANKING -> request.setAttentionType(AttentionsType.ONLINE_BOOKING.value())
            pageData.paymentType == PaymentType.BKM || pageData.paymentType == PaymentType.UNION || pageData.paymentType == PaymentType.IDEALBANK
                    || pageData.paymentType == PaymentType.PAYPAL || pageData.paymentType == PaymentType.KLARNA -> request.setAttentionType(AttentionsType.ANOTHER_PAYMENT.value())
            else -> request.setAttentionType(AttentionsType.ANOTHER_PAYMENT.value())
        }
        return request
    }

    /**
     * Seat sell info always requests exit seat data for the manage-flight source; agency bookings
     * add their ticket list.
     */
    fun createSeatSellInfoRequest(): GetSeatSellRequest {
        val request = SeatUtil.createGetSeatSellInfoRequest(
            pageData.pnr,
            pageData.lastName,
            true,
            SourceType.MANAGE_FLIGHT.name,
            PaymentUtil.getModuleTypeByFlow(FlowStarterModule.MANAGE_FLIGHT),
            pageData.userPromoCode,
            if (pageData.isAgency) pageData.passengerETicketInfoList else null)

        // EMD info comes from the reservation when one is loaded, otherwise from the reissue page.
        // If neither applies, the request keeps no EMD list.
        if (reservationDetailInfo != null) {
            request.emdInfoList =
                reservationDetailInfo?.emdInfos
        } else if (pageData is PageDataReissue || pageData.isReissueExitFlow) {
            request.setEmdInfoList((pageData as PageDataReissue).allEMDinfo)
        }
        return request
    }

    fun getAgencyPassengersTicketNumbers(): MutableList<AirPassengerModel> {
        // pageData must be a PageDataReissue or the cast throws. Each traveler contributes its
        // surname and first e-ticket number, and get(0) throws for a traveler with an empty ticket
        // list. With no traveler list, the page's stored ticket list is returned.
        return (pageData as PageDataReissue).travelerPassengers?.let {
            it.map { airTraveler -> AirPassengerModel(airTraveler.surname, airTraveler.eTicketNumbers?.get(0)) }.toMutableList()
        } ?: pageData.passengerETicketInfoList
    }

    fun createUpdatePassengerInformationRequest(eventEditPassenger : EventEditContactModel): UpdatePassengerInformationRequest {
        val request = UpdatePassengerInformationRequest()
        // When the edit event reports an empty full phone, country code, city code and number are
        // joined; otherwise only the stored number is sent, and it must be present.
        val passengerPhone = if (eventEditPassenger.isFullPhoneEmpty()) pageData.contactPassenger.contactPhonePassenger?.phoneCountryCode + pageData.contactPassenger.contactPhonePassenger?.phoneCityCode +  pageData.contactPassenger.contactPhonePassenger?.phone
        else  pageData.contactPassenger.contactPhonePassenger?.phone!!
        request.setSendMail(pageData.contactPassenger.isSendMail)
        request.setEmail(pageData.contactPassenger.contactEmail)
        request.setName(pageData.contactPassenger.firstName + " " + pageData.contactPassenger.lastName)
        request.setFullPhone(passengerPhone)
        request.setPnr(pageData.pnr)
        request.setLastName(pageData.lastName)
        request.setPassengerLastName(pageData.travelerPassengers?.firstOrNull()?.surname ?: pageData.lastName)
        // The passenger index is sent only when the contact has one.
        if (!TextUtils.isEmpty(pageData.contactPassenger.contactIndex)) {
            request.setPassengerIndex(pageData.contactPassenger.contactIndex)
        }
        request.setAgency(pageData.isAgency)
        request.setAward(pageData.isAward)
        request.setTcc(pageData.isTcc)
        // The approval code is sent only for bookings that are not agency, award or TCC bookings.
        if (!pageData.isAgency && !pageData.isAward && !pageData.isTcc) {
            request.setApprovalCode(eventEditPassenger.code)
        }
        return request
    }

    fun createFaresRequest(): GetFaresRequest {
        // Side effect: marks the page as pay-and-fly, which isFromPaymentFlow and isFromBupFlow
        // read for REISSUE modules.
        pageData.isPayAndFly = true
        val getFaresRequest = PriceUtil.createFaresRequest(
            pageData.passengerTypes, pageData.pnr,
            pageData.lastName, BookingResStatus.PayAndFly.name,
            pageData.allInformation,
            pageData.itinTotalFareList,
            pageData.currencyCode, null,
            null, pageData.isAward, null, false
        )
        return getFaresRequest
    }

    /**
     * The default index -1 is passed as the option id. The passenger list is copied from
     * passengersByPnrType.
     */
    fun createMiniRulesInternationalFareRequest(index : Int = -1): GetReservationMiniRulesRequest {
        return ReissueRequestUtil.getMiniFareRulesInternationalFlights(
            pnr = pageData.pnr,
            lastName = pageData.lastName,
            tripType = pageData.tripType.value,
            optionId = index,
            airTravelerList = pageData.passengersByPnrType.toCollection(ArrayList()),
            originDestinationOptionList = pageData.currentFlights
        )
    }

    fun createSearchPassengerRequest(): GetSearchPassengerRequest {
        // Writes the reissue reservation surname into pageData when the page has no last name, so
        // later requests see it too.
        if (pageData.lastName.isNullOrEmpty() && pageDataReissue?.reservationDetailInfo != null) {
            pageData.lastName = pageDataReissue?.reservationDetailInfo?.surname
        }
        return CheckInUtil.getSearchPassengerRequest(pageData.lastName, pageData.pnr,
            pageData.passengerETicketInfoList)
    }

    //endregion

    fun createQueryAncillaryRequest(): GetCatalogRequest {
        // Unlike createCatalogRequest, this carries the page's extra seat flag and takes its
        // caller page from bannerConstantRentACar.
        val getCatalogRequest = GetCatalogRequest()

        if (pageData.currencyCode == "MILE") {
            getCatalogRequest.currency =
                pageData.defaultCurrencyCode
        } else {
            getCatalogRequest.currency =
                pageData.currencyCode
        }

        getCatalogRequest.setxCoverCountry(FlightUtil.getPhoneCountryCode())
        getCatalogRequest.setPhoneCountryCode(FlightUtil.getPhoneCountryCode())
        getCatalogRequest.moduleType = QueryAncillaryType.BOOKING.name
        getCatalogRequest.sourceType = SourceType.BANNER.name
        getCatalogRequest.setExtraSeatSelected(pageData.isExtraSeatSelected)
        getCatalogRequest.setCallerPage(bannerConstantRentACar)
        getCatalogRequest.setPassengerETicketInfoList(if (pageData.isAgency) pageData.passengerETicketInfoList else null)

        var lastName = pageData.lastName
        if ((lastName == null || lastName.isEmpty()) && pageData.travelerPassengers != null && pageData.travelerPassengers.size != 0) {
            lastName = pageData.travelerPassengers[0].surname
        }

        var pnr = pageData.pnr
        // In a divide flow, pnr and surname come from the new PNR info, and both become null when
        // that info is missing.
        if (pageDataReissue != null && pageDataReissue!!.isPnrDivideFlow()) {
            pnr = pageDataReissue?.newPnrInfo?.pnr
            lastName = pageDataReissue?.newPnrInfo?.surname
        }
        getCatalogRequest.reservationIdentifier = ReservationIdentifier(pnr, lastName)

        return getCatalogRequest
    }

    /**
     * Prepays the seat only: one SEAT sale item and a transaction type derived from reissue type,
     * ticketing and award state. EMD items are included only when seat was a selected ancillary;
     * otherwise the list is empty.
     */
    fun createPrepaymentRequestForSeat(): AncillaryPrepaymentRequest {
        val saleItemList = mutableListOf<SaleItemType>()
        saleItemList.add(SaleItemType.SEAT)
        return PaymentUtil.createAncillaryPrepaymentRequest(
            pageData.pnr,
            pageData.paymentType.type,
            ReissueUtil.getTransactionTypeByReissueType(
                pageData.reissueType,
                pageData.isTicketed(),
                pageData.isAward()
            ),
            PassengerUtil.getSurnameListFromPassengers(pageData.getPassengersByPnrType()),
            getEmdListByUserSelection(),
            SourceType.MANAGE_FLIGHT,
            ModuleType.REISSUE,
            saleItemList,
            pageData.taxId,
            PaymentUtil.getStopOverInfo(pageData.stopOverAdapterViewModels,
                pageData.stopOverNumberOfDays)
        )
    }


    fun createGetBaggageStatusRequest(): GetBaggageStatusRequest {
        val request = GetBaggageStatusRequest()
        request.setLastName(pageData.lastName)
        request.setPnr(pageData.pnr)
        // Agency bookings add e-ticket numbers. The as? cast yields null when the passenger list
        // is not an ArrayList.
        if (pageData.isAgency) {
            val list = PassengerUtil.getETicketNumberList(pageData.getPassengersByPnrType() as? ArrayList<THYTravelerPassenger>)
            request.setETicketNumberList(list)
        }
        return request
    }

    /**
     * Rebuilds the seat sell options. Each response segment is matched by rph against
     * selectedOption's segments. Matching segments receive its meal and SSR flags, and their
     * option is added to the display list once per matching pair. When a segment is reached with
     * no selectedOption, or an option has null segments, an error toast is posted and the method
     * returns before anything is stored.
     */
    fun setSeatSellResponse(response: GetSeatSellResponse) {
        val newShowFlightList = arrayListOf<THYOriginDestinationOption>()
        response.info.optionList.forEach {
            if (it.flightSegments != null) {
                for (segment in it.flightSegments) {
                    selectedOption?.let { option ->
                        for (selectedSegment in option.flightSegments) {
                            if (TextUtils.equals(segment.rph, selectedSegment.rph)) {
                                segment.isMealSelectionAvailable = selectedSegment.isMealSelectionAvailable
                                segment.isSsrSelectionAvailable = selectedSegment.isSsrSelectionAvailable
                                newShowFlightList.add(it)
                            }
                        }
                    } ?: kotlin.run {
                        _showErrorToast.postValue(R.string.error_something_wrong)
                        return
                    }
                }
            } else {
                _showErrorToast.postValue(R.string.error_something_wrong)
                return
            }
            // An option is open for exit seat sale when its first segment has no sell message;
            // otherwise that message is kept as the reason.
            if (it.flightSegments.size > 0 && TextUtils.isEmpty(it.flightSegments[0].seatSellMessage)) {
                it.isExitSellEnable = true
            } else {
                it.isExitSellEnable = false
                it.exitSellMessage = it.flightSegments[0].seatSellMessage
            }
        }
        // Options are stored even when none matched, but the flight detail is posted only when at
        // least one matched.
        pageData.seatSellInfoOptions = response.info.optionList
        if (newShowFlightList.isNotEmpty()) {
            _showFlightDetail.postValue(newShowFlightList)
        }
    }

    /**
     * Marks seat assignment as done. A reissue exit flow with a seat payment continues to
     * prepayment; otherwise, any selected seats make the seat row successful with the current seat
     * fare.
     */
    fun setAssignSeatResponse() {
        pageData.isAssingSeatCompleted = true
        if (pageData.isReissueExitFlow && pageData.hasPaymentForSeat()) {
            _sendPrepaymentRequestForSeat.postValue(true)
        }
        else if (!CollectionUtil.isNullOrEmpty(pageData.selectedFlightSeats)) {
            setAdditionalServiceItemState(
                SsrType.SEAT,
                pageData.seatFare,
                EmdResultType.EMD_RESULT_SUCCESSFUL
            )
        }
    }

    /**
     * Empty unless seat was selected. In that case it holds the seat EMD items for the selected
     * seats and the seat package offer.
     */
    private fun getEmdListByUserSelection(): MutableList<EmdFareItemInfoInterface> {
        val emdInfoList = mutableListOf<EmdFareItemInfoInterface>()

        if (checkAncillarySelected(AncillaryType.SEAT)) {
            val seatList = AncillaryUtil.createEmdInfoForSeat(
                pageData.selectedFlightSeats,
                null,
                pageData.selectedSeatPackageOffer
            )
            emdInfoList.addAll(seatList)
        }
        return emdInfoList
    }

    fun getSeatFlightViewModel(
        originDestinationOption: THYOriginDestinationOption,
        index: Int
    ): SeatFlightViewModel? {
        // Returns null when the option carries an exit sell message from setSeatSellResponse.
        // Otherwise it seats one passenger by index, or every passenger when none matches, and
        // sets the page to a seat-only manage-flight flow. It also switches this ViewModel's
        // flowStarterModule to MANAGE_FLIGHT, which changes later checkFlow results.
        if (TextUtils.isEmpty(originDestinationOption.exitSellMessage)) {
            val travelerPassenger =
                PassengerUtil.getTravelerPassengerByIndex(originDestinationOption.airTravellerList,
                    index)
            val passengerList = arrayListOf<THYTravelerPassenger>()
            if (travelerPassenger != null) {
                passengerList.add(travelerPassenger)
            } else {
                passengerList.addAll(originDestinationOption.airTravellerList)
            }
            pageData.flowType = FlowType.SELECT_ONLY_SEAT
            pageData.sourceType = SourceType.MANAGE_FLIGHT
            return FlightUtil.getViewModelsForFlights(
                originDestinationOption,
                passengerList,
                originDestinationOption.airTravellerList).apply {
                this@FRManageBookingViewModel.flowStarterModule = FlowStarterModule.MANAGE_FLIGHT
                this.flowStarterModule = FlowStarterModule.MANAGE_FLIGHT
            }
        } else {
            return null
        }
    }

    /**
     * On a prepayment failure, baggage, seat and paid meal fares are dropped and services are
     * marked complete. Each of those services that needed payment gets a failed row with no
     * amount.
     */
    fun setPrePaymentError() {
        pageData.baggageFare = null
        pageData.seatFare = null
        pageData.paidMealFare = null
        pageData.isAdditionalServicesCompleted = true
        if (pageData.hasPaymentForSeat()) {
            setAdditionalServiceItemState(
                SsrType.SEAT,
                null,
                EmdResultType.EMD_RESULT_FAILED
            )
        }
        if (pageData.hasPaymentForBaggage()) {
            setAdditionalServiceItemState(
                SsrType.EXTRA_BAGGAGE,
                null,
                EmdResultType.EMD_RESULT_FAILED
            )
        }
        if (pageData.hasPaymentForPaidMeal()) {
            setAdditionalServiceItemState(
                SsrType.PAID_MEAL,
                null,
                EmdResultType.EMD_RESULT_FAILED
            )
        }
    }

    /**
     * Posts whether the business upgrade banner can be shown for the given offers
     */
    fun setOffers(offersInfo: THYOffersInfo) {
        _cvBupBannerVisible.postValue(canShowBusinessUpgrade(offersInfo))
    }

    fun setShowFlightDetail(newShowFlightList: ArrayList<THYOriginDestinationOption>?) {
        _showFlightDetail.postValue(newShowFlightList)
    }

    /**
     * True only on reissue pages that have a non-empty IRR EMD warning list and the page flag that
     * allows showing it.
     */
    fun canShowEmdWarning(): Boolean {
        return (pageData as? PageDataReissue)?.irrEmdWarningLabelList?.isNotNullAndEmpty().getOrFalse()
                && (pageData as? PageDataReissue)?.isShowEmdWarningLabelList.getOrFalse()
    }

    fun showEmdWarning() {
        _showEmdWarning.value = canShowEmdWarning()
    }

    /**
     * Returns an empty list for non-reissue pages or a missing list.
     */
    fun getIrrEmdWarningInfoList(): ArrayList<IrrEmdInfoModel> {
        return (pageData as? PageDataReissue)?.irrEmdWarningLabelList
            ?: arrayListOf()
    }

    fun canShowBusinessUpgrade(
        offersInfo: THYOffersInfo?,
    ): Boolean {
        // Upgrade banner rules, in order. Both the given offers and pageData.offersInfo must
        // exist, and at least one offer list must be present. PAY_AND_FLY, AWARD_TICKET and
        // OUTBOUND flows never show it. Otherwise, a ticketed page with successful offers shows it
        // unless this is a baggage payment.
        if (offersInfo == null || pageData.offersInfo == null)
            return false

        if (offersInfo.singleOfferList == null && offersInfo.allSegmentsOfferList == null)
            return false

        if (Utils.checkFlow(flowStarterModule, FlowStarterModule.PAY_AND_FLY)
            || Utils.checkFlow(flowStarterModule, FlowStarterModule.AWARD_TICKET)
            || Utils.checkFlow(flowStarterModule, FlowStarterModule.OUTBOUND)
        )
            return false

        if (pageData.isTicketed && offersInfo.isSuccess && !isBaggagePayment())
            return true

        return false
    }

    private fun checkBannerVisibility() {
        val ancillary = pageData.ancillary
        // Without catalog data, or when neither extra baggage nor seat sale is available, a
        // catalog request is posted and setQueryAncillary sets the banners from the response.
        // Otherwise the banners are set from the stored data.
        if (ancillary == null || (!ancillary.isExtraBaggageAvailable && !ancillary.isSeatSaleAvailable)) {
            _sendCatalogRequest.postValue(true)
        } else {
            setAncillaryBannerVisibility(ancillary)
            setInsuranceVisibleVisibility(ancillary)
        }
        // Hotel, rental car and carbon banners are set in both cases.
        setBannerVisibility()
    }

    private fun setInsuranceVisibleVisibility(ancillary: THYQueryAncillary) {
        val isAvailable =
            ancillary.isxCoverInsuranceSaleAvailable() && ancillary.insuranceSaleImageUrl.isNotNullAndBlank()
        // Written with value, so callers must be on the main thread. Insurance shows only when its
        // sale is available and its image URL is not blank.
        _cvInsuranceVisible.value = isAvailable
    }

    /**
     * Any of the six sale flags shows the banner, but EFT and internet banking payments hide it.
     */
    private fun setAncillaryBannerVisibility(ancillary: THYQueryAncillary) {
        _cvAncillaryVisible.postValue(checkAncillaryBannerVisibility(ancillary) && pageData.paymentType != PaymentType.EFT && pageData.paymentType != PaymentType.INTERNET_BANKING)
    }

    /**
     * Hotel and rental car default to visible unless this is a holiday PNR. With a reservation, a
     * non-empty hotel link is copied into the page's hotel info, when there is one, and shows the
     * hotel; a null link hides it, and an empty one leaves the default. The last post before
     * dispatch wins. Carbon follows the same rule with its URL.
     */
    private fun setBannerVisibility() {
        _cvHotelVisible.postValue(!pageData.isHolidayPnr)
        _cvRentACarVisible.postValue(!pageData.isHolidayPnr)
        reservationDetailInfo?.let { info ->
            info.hotelReservationInfo?.hotelReservationLink?.let { hotelReservationLink ->
                if (!TextUtils.isEmpty(hotelReservationLink) && pageData.hotelReservationInfo != null) {
                    pageData.hotelReservationInfo.hotelReservationLink = hotelReservationLink
                    _cvHotelVisible.postValue(true)
                }
            } ?: kotlin.run {
                _cvHotelVisible.postValue(false)
            }
            info.carbonOffsetUrl?.let { carbonOffsetUrl ->
                if (!TextUtils.isEmpty(carbonOffsetUrl)) {
                    pageData.carbonOffsetUrl = carbonOffsetUrl
                    _cvCarbonVisible.postValue(true)
                }
            } ?: kotlin.run {
                _cvCarbonVisible.postValue(false)
            }
        }
    }

    fun setEmdPurchaseInfoData(emdPurchaseInfo: THYEmdPurchaseResultInfo?) {
        // Seat-only accessibility flows show the seat as successful with an empty THYFare and skip
        // all EMD processing.
        if (pageData.fromAccessibilityFlow != null && pageData.fromAccessibilityFlow == FlowType.SELECT_ONLY_SEAT) {
            setAdditionalServiceItemState(SsrType.SEAT, THYFare(), EmdResultType.EMD_RESULT_SUCCESSFUL)
            return
        }

        // No EMD result means no SSR sell, so only banner visibility is handled.
        if (emdPurchaseInfo == null) {
            checkBannerVisibility()
            return
        }

        // From here on the services count as completed, and stored catalog data sets the banners
        // again.
        pageData.isAdditionalServicesCompleted = true
        _hideProgress.postValue(true)

        pageData.ancillary?.let {
            setAncillaryBannerVisibility(it)
            setInsuranceVisibleVisibility(it)
            setBannerVisibility()
        }

        // Create the additional service view models
        createAdditionalServicesViewModels(emdPurchaseInfo)

        _additionalServicesTextVisible.postValue(true)
        // The retry text appears when any service failed or only partly succeeded.
        _emdRetrialTextVisible.postValue(!CollectionUtil.isNullOrEmpty(emdPurchaseInfo.failList) || !CollectionUtil.isNullOrEmpty(
            emdPurchaseInfo.partialSuccessList))
        // The double negation reduces to isNullOrEmpty, so rating is asked for only when no EMD
        // failed.
        _showRating.postValue(!CollectionUtil.isNullOrEmpty(emdPurchaseInfo.failList).not())

        // Posted after the view models are built, because setEmdInfoPurchaseState has rewritten by
        // then the fares this total reads.
        _totalPriceByPaymentTransactionType.postValue(getTotalPriceByPaymentTransactionType())
    }

    /**
     * Builds one identical FQTV service request per origin-destination option, carrying the code,
     * count and remark. With no reservation, the list is empty.
     */
    private fun createServiceRequestList(
        ancillaryCode: String?,
        count: Int,
        remark: String?
    ): ArrayList<ServiceRequestType> {
        val serviceRequestTypeList: ArrayList<ServiceRequestType> = ArrayList<ServiceRequestType>()
        reservationDetailInfo?.let {
            it.originDestinationOptionList?.forEach {
                val serviceRequestType = ServiceRequestType(ancillaryCode.toString(), ancillaryCode, "FQTV", "", remark, count)
                serviceRequestTypeList.add(serviceRequestType)
            }
        }
        return serviceRequestTypeList
    }

    /**
     * Builds one map model per reservation airport, with a logo URL made from the upper-cased
     * airport code.
     */
    fun getAirportMapList(): List<AirportMapModel> {
        val modelList = arrayListOf<AirportMapModel>()

        reservationDetailInfo?.airportMapList?.forEach {
            modelList.add(
                AirportMapModel(
                    it.airportCode,
                    it.cityName,
                    it.airportName,
                    getAirportLogoUrl(it.airportCode?.uppercase(Locale.ROOT).orEmpty())
                )
            )
        }
        return modelList
    }

    /**
     * Keeps the first EMD of each type, comparing types case-sensitively, with an empty title and
     * a type-specific message. pageData must be a PageDataReissue.
     */
    fun getNameChangePassengerEmdInfos(): ArrayList<IrrEmdInfoModel> {
        val emdInfoList = arrayListOf<IrrEmdInfoModel>()

        (pageData as PageDataReissue).allEMDinfo.forEach { emdInfo ->
            if (
                emdInfoList.isEmpty() ||
                emdInfoList.firstOrNull { it.ssrType.equals(emdInfo.type, ignoreCase = false) } == null
            ) {
                emdInfoList.add(
                    IrrEmdInfoModel(
                        ssrType = emdInfo.type,
                        emdTitle = "",
                        emdLabelMessage = getEmdTitleAndMessage(emdInfo)
                    )
                )
            }
        }
        return emdInfoList
    }

    fun trackBaggageStatusViewPagerItems(
        segmentListForBaggageStatus: HashMap<String, List<BaggageStatusModel>>,
        baggageStatusPagerList: ArrayList<BaggageStatusViewPagerVM>
    ) {
        // Appends one pager item per segment of the current flights to the caller's list without
        // clearing it. Baggage statuses are looked up by flight number. A hit sets the full flight
        // code, the statuses and the carousel of the first status; a miss leaves an empty status
        // list.
        pageData.currentFlights.forEach { originDestinationOption ->
            originDestinationOption.flightSegments.forEach { segment ->
                val viewModel = BaggageStatusViewPagerVM()
                viewModel.arrivalPort = segment.arrivalAirportObject
                viewModel.departurePort = segment.departureAirportObject
                viewModel.flightDate = segment.departureDate

                if (segmentListForBaggageStatus.containsKey(segment.flightCode.flightNumber)) {
                    viewModel.flightNumber = segment.flightCode.fullCode
                    viewModel.segmentListForBaggageStatus =
                        segmentListForBaggageStatus[segment.flightCode.flightNumber]
                    if (segmentListForBaggageStatus[segment.flightCode.flightNumber].isNotNullAndEmpty())
                        viewModel.arrivalCarousel =
                            segmentListForBaggageStatus[segment.flightCode.flightNumber]?.get(0)?.arrivalCarousel.orEmpty()
                } else
                    viewModel.segmentListForBaggageStatus = arrayListOf()

                baggageStatusPagerList.add(viewModel)
            }
        }
    }

    private fun createAdditionalServicesViewModels(emdPurchaseInfo: THYEmdPurchaseResultInfo) {
        // Ancillary fares are cleared only for a real SSR sell, so the sums below start from
        // nothing.
        if (!AncillaryUtil.isEmdPurchaseInfoNull(emdPurchaseInfo)) //sellSSR ise
            clearAdditionalServicesPriceInfo()

        selectedAdditionalServicesMap =
            AncillaryUtil.getSelectedAdditionalServicesMap(pageData.bundlePackageOfferList, pageData.alacarteOffer)
        succeedAdditionalServicesMap =
            AncillaryUtil.getSucceedAdditionalServicesMap(
                selectedAdditionalServicesMap,
                emdPurchaseInfo.successList,
                emdPurchaseInfo.partialSuccessList
            )

        //EMD Purchase servicelerinde gelen sd order bilgileri ile PageData içerisindeki fiyatlandırma bilgilerinin kontrol edilmesi ve add to basket listesinin oluşturulmasi icin oluşturulan viewmodel.
        additionalServicesViewModelMap = linkedMapOf()

        // The lists are applied in this order: success, then fail, then partial success. A type
        // present in more than one list keeps the state from the last one, so a seat in both the
        // success and fail lists ends up failed.
        additionalServicesViewModelMap?.putAll(
            setEmdInfoPurchaseState(
                emdPurchaseInfo.successList,
                EmdResultType.EMD_RESULT_SUCCESSFUL
            )
        )
        additionalServicesViewModelMap?.putAll(
            setEmdInfoPurchaseState(
                emdPurchaseInfo.failList,
                EmdResultType.EMD_RESULT_FAILED
            )
        )
        additionalServicesViewModelMap?.putAll(
            setEmdInfoPurchaseState(
                emdPurchaseInfo.partialSuccessList,
                EmdResultType.EMD_RESULT_PARTIAL_SUCCESSFUL
            )
        )

        //visa da ssr bilgisi almığımız için oluşturulan extra viewmodel
        if (pageData.isBaeVisaSelected) {
            // BAE visa has no EMD, so a selected visa is always shown as successful.
            additionalServicesViewModelMap?.put(SsrType.BAE_VISA,
                AdditionalServicesTYPViewModel(SsrType.BAE_VISA,
                    AncillaryUtil.getAdditionalServiceItemOrderWithSsrType(
                        SsrType.BAE_VISA,
                        pageData.additionalServicesOrderMap
                    ), EmdResultType.EMD_RESULT_SUCCESSFUL))
        }

        // An illegal case removes both seat rows before the list is published.
        sortAndSetAdditionalServiceList(emdPurchaseInfo.illegalCase)
    }

    fun onAdditionalServicesSelection(event: AdditionalServicesSelectionInfoEvent) {
        // Without purchase info, seat-only flows count only SEAT as paid and other flows count
        // only BAE_VISA. With purchase info, AncillaryUtil.isAncillarySellSuccessful decides. The
        // result picks between the service summary and the failure dialog.
        event.itemSsrType?.let { itemSsrType ->
            var hasPayment =
                if (AncillaryUtil.isEmdPurchaseInfoNull(emdPurchaseInfo)) {
                    //beklenen ssr sell ssr başarılı ise
                    //ya da yanlızca koltuk ekran hata mesajı gösterilmesiz yalnızca koltuk seçim durumlarında çalıştırılıyor.
                    //ya da bağımsız visa seçimi durumlarında çalıştırılıyor.
                    if (pageData.fromAccessibilityFlow == FlowType.SELECT_ONLY_SEAT)
                        itemSsrType == SsrType.SEAT
                    else if (pageData.fromAncillaryBannerFlow == FlowType.SELECT_ONLY_SEAT)
                        itemSsrType == SsrType.SEAT
                    else
                        itemSsrType == SsrType.BAE_VISA
                } else
                    AncillaryUtil.isAncillarySellSuccessful(itemSsrType, emdPurchaseInfo)

            // A SEAT that fails the test above still counts when the page had no seat payment. For
            // example, a free seat outside seat-only flows is not BAE_VISA, but hasPaymentForSeat
            // is false, so the summary opens.
            if (itemSsrType == SsrType.SEAT && !hasPayment)
                hasPayment = !pageData.hasPaymentForSeat()

            if (hasPayment)
                _showEmdSummaryBySsrType.postValue(itemSsrType)
            else
                _showFailedEmdDialog.postValue(getFailedEmdDialogMessage(itemSsrType))
        }
    }

    fun getInsuranceInfoModels(
        title: String,
        details: Array<String>
    ): ArrayList<out BaseAncillaryViewModel>? {
        // Returns null without insurance details. With them, the total price must be present.
        pageData.getxCoverInsuranceDetailInfo()?.let {
            return AncillaryUtil.getViewModelsForInsurance(
                pageData.optionList,
                PriceUtil.getFareForValues(it.totalPrice!!, it.currency),
                details,
                title
            )
        } ?: return null
    }

    fun getSeatPackageInfoModels(): ArrayList<out BaseAncillaryViewModel>? {
        var selectedDatas: ArrayList<out BaseAncillaryViewModel>? = null

        if (pageData.selectedSeatPackageOffer != null) {
            selectedDatas = AncillaryUtil.getDetailOfSelectedSeats(
                false,
                pageData.selectedFlightSeats,
                true,
                pageData.selectedSeatPackageOffer,
                pageData.seatPackageOfferFare,
                pageData.isAgency,
                pageData.passengersByPnrType
            )
        }
        return selectedDatas
    }

    fun getSeatInfoModels(): ArrayList<out BaseAncillaryViewModel>? {
        var selectedDatas: ArrayList<out BaseAncillaryViewModel>? = null

        //ssr sell işleminde son koltuk ekranında seçilen ama henük fare bilgisi gelmemiş option gösterimi yapılıyor.
        val selectedFlights = if (pageData.latestSeatedOption != null)
            // The latest seated option takes priority over all selected seats, so when it is set
            // only that option is detailed.
            arrayListOf(pageData.latestSeatedOption!!)
        else
            pageData.selectedFlightSeats

        if (selectedFlights.isNotNullAndEmpty())
            selectedDatas = AncillaryUtil.getDetailOfSelectedSeats(
                true,
                selectedFlights,
                false,
                pageData.selectedSeatPackageOffer,
                pageData.seatPackageOfferFare,
                pageData.isAgency,
                pageData.passengersByPnrType
            )
        return selectedDatas
    }

    /**
     * succeedAdditionalServicesMap is passed as it stands, so before any EMD result has been
     * processed it is null here.
     */
    fun getExtraBaggageInfoModels(
        title: String,
        selectedList: ArrayList<THYPassengerExtraBaggageInfo>?
    ): ArrayList<BaseAncillaryViewModel> {
        return AncillaryUtil.getBaggageDetailViewModel(
            pageData.currentFlights,
            pageData.travelerPassengers,
            selectedList,
            pageData.selectedExtraBaggageOffer,
            title,
            succeedAdditionalServicesMap,
            pageData.baggageParameters
        )
    }

    fun getPaidMealInfoModels(): PaidMealSelectionDetailDialogPagerVM {
        // Meals without a fare get the total of the matching selection, looked up as
        // segmentRph,passengerRph. A missing selection leaves the fare null.
        pageData.passengerPaidMealList.forEach { passengerPaidMealInfo ->
            if (passengerPaidMealInfo.fare == null) {
                passengerPaidMealInfo.fare = selectedPaidMealList?.get("${passengerPaidMealInfo.segmentRph},${passengerPaidMealInfo.passengerRph}")?.getTotalPrice()
            }
        }
        //dummy bir viewmodel oluşturmak için paidmeal icin available olmayan yolculuklar da icin dummy option list olusturuluyor.
        if (pageData.optionListForPaidMeal == null) {
            // Without a paid meal option list, the current flights are used and every segment is
            // marked paid-meal available.
            pageData.optionListForPaidMeal = pageData.currentFlights
            pageData.optionListForPaidMeal.forEach { option ->
                option.flightSegments.forEach { segment ->
                    segment.setPaidMealAvailable(true)
                }
            }
        }

        return PaidMealUtil.getPaidMealSelectionDetailDialogPagerVM(
            pageData.optionListForPaidMeal,
            pageData.travelerPassengers,
            pageData.passengerPaidMealList,
            selectedPaidMealList,
            PaidMealLayoutMode.INFO
        )
    }

    fun getSpeqInfoModels(): ArrayList<BaseAncillaryViewModel> {
        return AncillaryUtil.getSpeqDetailViewModel(
            pageData.currentFlights,
            pageData.travelerPassengers,
            AncillaryUtil.getPassengerSpeqInfoListForSpeq(pageData.selectedSpeqMap),
            pageData.selectedSpeqOffer,
            succeedAdditionalServicesMap
        )
    }

    /**
     * Both TCKN flags need their app-level switch, a left-menu entry, no completed SSR and an
     * irregularity other than OHAL. isHasCompletedSSR is read with !!, so reissue page data is
     * needed once isFromLeftMenu is true.
     */
    fun getPassengerAdapterAddTCKNActive(): Boolean {
        return THYApp.getInstance().identificationNumberActive && isFromLeftMenu() && !pageDataReissue?.isHasCompletedSSR!! && pageDataReissue?.irrType != IRRType.OHAL
    }

    /**
     * Same rule as above, with the My Trips add-button switch instead.
     */
    fun getAddTCKNPopupActive(): Boolean {
        return THYApp.getInstance().myTripsTCKNAddButtonActive && isFromLeftMenu() && !pageDataReissue?.isHasCompletedSSR!! && pageDataReissue?.irrType != IRRType.OHAL
    }

    /**
     * Throws if identificationButtonActive was never set. execute sets it.
     */
    fun getIdentificationNumberActive(): Boolean {
        return identificationButtonActive.value!!
    }

    fun getCipLoungeInfoModels(): ArrayList<BaseAncillaryViewModel> {
        return AncillaryUtil.getCipDetailViewModel(
            pageData.currentFlights,
            pageData.travelerPassengers,
            pageData.selectedCipMap,
            pageData.selectedCipOffer,
            succeedAdditionalServicesMap
        )
    }

    fun getPetcAvihInfoModels(): ArrayList<BaseAncillaryViewModel> {
        return AncillaryUtil.getPetcAvihInfoViewModels(
            pageData.currentFlights,
            pageData.travelerPassengers,
            pageData.selectedPetcAvihMap
        )
    }

    /**
     * Types without failure text, such as BAE_VISA, return null.
     */
    private fun getFailedEmdDialogMessage(itemSsrType: SsrType): Int? {
        val messageId: Int? = when (itemSsrType) {
            SsrType.SEAT -> R.string.SeatFailedDescription
            SsrType.INSURANCE -> R.string.InsuranceFailedDescription
            SsrType.SEAT_PACKAGE_OFFER -> R.string.ExitSeatMixPackageFailedDesc
            SsrType.EXTRA_BAGGAGE -> R.string.BaggageFailedDescription
            SsrType.PAID_MEAL -> R.string.PaidMealFailedDescription
            SsrType.CIP_LOUNGE -> R.string.LoungeFailedDescription
            SsrType.PACKAGE_OFFER -> R.string.PackageOfferFailedDescription
            SsrType.SPORTS_EQUIPMENT -> R.string.SportEquipmentFailedDescription
            SsrType.PETC_AVIH -> R.string.PetcAvihFailedDescription
            else -> {
                null
            }
        }
        return messageId
    }

    /**
     * False for a null selection set.
     */
    private fun checkAncillarySelected(ancillaryType: AncillaryType) =
        selectedAncillaries?.let { selectedAncillaries.contains(ancillaryType) } ?: false

    // Builds the map of additional service view models from EMD purchase details, updating the
    // fares of each selected service according to the EMD result.
    private fun setEmdInfoPurchaseState(
        listEmdPurchaseDetail: List<THYEmdPurchaseDetail>?,
        emdResultType: EmdResultType
    ): HashMap<SsrType, AdditionalServicesTYPViewModel> {

        val map = HashMap<SsrType, AdditionalServicesTYPViewModel>()

        listEmdPurchaseDetail?.forEach { emdPurchaseDetail ->
            emdPurchaseDetail.emdItems?.let { items ->
                val emdInfo = items[0]
                // Only the first EMD item of each purchase detail is examined. A mix package offer
                // matching the selected package's offer item id is handled first, then a matching
                // seat package offer, and otherwise the item's ssrCode.
                if (emdPurchaseDetail.mixPackageOffer && checkAncillarySelected(AncillaryType.PACKAGE_OFFER) &&
                    pageData.selectedPackageOffer != null && pageData.selectedPackageOffer.offerItemID == emdInfo.offerItemId
                ) {

                    // A failed package clears the selection, removes its offer from the selected
                    // map and drops its catalog total. A successful one adds the offer's fare to
                    // packageOfferFare and to the catalog totals. In both cases the row shows the
                    // resulting fare.
                    if (emdResultType == EmdResultType.EMD_RESULT_FAILED) {
                        // reset package offer
                        pageData.selectedPackageOffer = null
                        selectedAdditionalServicesMap!!.remove(emdInfo.offerItemId)
                        pageData.ancillaryOfferFare?.remove(CatalogType.PACKAGE.catalogType)
                    } else {
                        pageData.packageOfferFare = PriceUtil.sumPriceWithOfferItemFare(
                            pageData.packageOfferFare,
                            selectedAdditionalServicesMap!!.get(emdInfo.offerItemId)
                        )
                        // add fare to total fare map
                        PriceUtil.offerItemFareSum(
                            pageData.ancillaryOfferFare,
                            selectedAdditionalServicesMap!!.get(emdInfo.offerItemId),
                            CatalogType.PACKAGE.catalogType
                        )
                    }
                    val type = SsrType.PACKAGE_OFFER
                    val fare = PriceUtil.getSpannableAmount(pageData.packageOfferFare).toString()
                    val order =
                        AncillaryUtil.getAdditionalServiceItemOrderWithSsrType(
                            type,
                            pageData.additionalServicesOrderMap
                        )
                    map[type] = AdditionalServicesTYPViewModel(
                        type,
                        fare,
                        order,
                        emdResultType
                    )
                } else if (emdPurchaseDetail.packageOffer && checkAncillarySelected(AncillaryType.SEAT_PACKAGE_OFFER) &&
                    pageData.selectedSeatPackageOffer != null && pageData.selectedSeatPackageOffer.offerItemID == emdInfo.offerItemId
                ) {

                    // The seat package works the same way, except that a failure also nulls
                    // seatPackageOfferFare and leaves the selected offer map untouched.
                    if (emdResultType == EmdResultType.EMD_RESULT_FAILED) {
                        // reset seat package offer
                        pageData.selectedSeatPackageOffer = null
                        pageData.seatPackageOfferFare = null
                        pageData.ancillaryOfferFare?.remove(CatalogType.SEAT_MIX_PACKAGE.catalogType)
                    } else {
                        pageData.seatPackageOfferFare = PriceUtil.sumPriceWithOfferItemFare(
                            pageData.seatPackageOfferFare,
                            selectedAdditionalServicesMap!!.get(emdInfo.offerItemId)
                        )
                        // add fare to total fare map
                        PriceUtil.offerItemFareSum(
                            pageData.ancillaryOfferFare,
                            selectedAdditionalServicesMap!!.get(emdInfo.offerItemId),
                            CatalogType.SEAT_MIX_PACKAGE.catalogType
                        )
                    }
                    val type = SsrType.SEAT_PACKAGE_OFFER
                    val fare = PriceUtil.getSpannableAmount(pageData.seatPackageOfferFare).toString()
                    val order =
                        AncillaryUtil.getAdditionalServiceItemOrderWithSsrType(
                            type,
                            pageData.additionalServicesOrderMap
                        )
                    map[type] = AdditionalServicesTYPViewModel(
                        type,
                        fare,
                        order,
                        emdResultType
                    )
                } else {

                    // Each type is handled only when the user selected it. Unselected or unknown
                    // types add no row, and unknown ones are only logged.
                    when (emdInfo.ssrCode) {
                        SsrType.SEAT -> {
                            if (checkAncillarySelected(AncillaryType.SEAT)) {
                                // Success and partial success both fold the offer's fare into the
                                // seat fare and the catalog totals, while failure nulls the seat
                                // fare. The seat row also carries the extra seat flag.
                                if (emdResultType == EmdResultType.EMD_RESULT_SUCCESSFUL ||
                                    emdResultType == EmdResultType.EMD_RESULT_PARTIAL_SUCCESSFUL
                                ) {
                                    pageData.seatFare = PriceUtil.sumPriceWithOfferItemFare(
                                        pageData.seatFare,
                                        selectedAdditionalServicesMap!!.get(emdInfo.offerItemId)
                                    )
                                    // add fare to total fare map
                                    PriceUtil.offerItemFareSum(
                                        pageData.ancillaryOfferFare,
                                        selectedAdditionalServicesMap!!.get(emdInfo.offerItemId),
                                        CatalogType.SEAT.catalogType
                                    )
                                } else {
                                    pageData.seatFare = null
                                    pageData.ancillaryOfferFare?.remove(CatalogType.SEAT.catalogType)
                                }
                                map[emdInfo.ssrCode] =
                                    AdditionalServicesTYPViewModel(
                                        emdInfo.ssrCode,
                                        PriceUtil.getSpannableAmount(pageData.seatFare)
                                            .toString(),
                                        AncillaryUtil.getAdditionalServiceItemOrderWithSsrType(
                                            emdInfo.ssrCode,
                                            pageData.additionalServicesOrderMap
                                        ),
                                        emdResultType,
                                        pageData.isExtraSeatSelected
                                    )
                            }
                        }
                        SsrType.EXTRA_BAGGAGE -> {
                            if (checkAncillarySelected(AncillaryType.BAGGAGE)) {
                                if (emdResultType == EmdResultType.EMD_RESULT_SUCCESSFUL ||
                                    emdResultType == EmdResultType.EMD_RESULT_PARTIAL_SUCCESSFUL
                                ) {
                                    pageData.baggageFare = PriceUtil.sumPriceWithOfferItemFare(
                                        pageData.baggageFare,
                                        selectedAdditionalServicesMap!!.get(emdInfo.offerItemId)
                                    )
                                    // add fare to total fare map
                                    PriceUtil.offerItemFareSum(
                                        pageData.ancillaryOfferFare,
                                        selectedAdditionalServicesMap!!.get(emdInfo.offerItemId),
                                        CatalogType.XBAG.catalogType
                                    )
                                } else {
                                    pageData.baggageFare = null
                                    pageData.ancillaryOfferFare?.remove(CatalogType.XBAG.catalogType)
                                }
                                map[emdInfo.ssrCode] =
                                    AdditionalServicesTYPViewModel(
                                        emdInfo.ssrCode,
                                        PriceUtil.getSpannableAmount(pageData.baggageFare)
                                            .toString(),
                                        AncillaryUtil.getAdditionalServiceItemOrderWithSsrType(
                                            emdInfo.ssrCode,
                                            pageData.additionalServicesOrderMap
                                        ),
                                        emdResultType
                                    )
                            }
                        }
                        SsrType.PAID_MEAL -> {
                            if (checkAncillarySelected(AncillaryType.PAID_MEAL)) {
                                if (emdResultType == EmdResultType.EMD_RESULT_SUCCESSFUL || emdResultType == EmdResultType.EMD_RESULT_PARTIAL_SUCCESSFUL) {
                                    // Paid meal fares come from the reservation fare summary, not
                                    // from offers. The page's meal selections are moved into
                                    // selectedPaidMealList and the page map is cleared, so
                                    // getPaidMealInfoModels can still price them.
                                    if (CollectionUtil.isNullOrEmpty(selectedPaidMealList)) {
                                        selectedPaidMealList = HashMap()
                                    }
                                    pageData.selectedPaidMealMap?.let { pdSelectedPaidMealList ->
                                        if (pdSelectedPaidMealList.isNotEmpty()) {
                                            pageData.selectedPaidMealMap.forEach { entry ->
                                                selectedPaidMealList!!.put(entry.key!!, entry.value!!)
                                            }
                                        }
                                    }
                                    pageData.selectedPaidMealMap = null
                                    // Without a reservation or fare summary, paidMealFare keeps
                                    // its previous value, which createAdditionalServicesViewModels
                                    // cleared for an SSR sell.
                                    reservationDetailInfo?.let {
                                        if (it.fareSummary != null) {
                                            pageData.paidMealFare =
                                                reservationDetailInfo!!.fareSummary.paidMealFare
                                        }
                                    }
                                } else {
                                    pageData.paidMealFare = null
                                }
                                map[emdInfo.ssrCode] =
                                    AdditionalServicesTYPViewModel(
                                        emdInfo.ssrCode,
                                        PriceUtil.getSpannableAmount(pageData.paidMealFare)
                                            .toString(),
                                        AncillaryUtil.getAdditionalServiceItemOrderWithSsrType(
                                            emdInfo.ssrCode,
                                            pageData.additionalServicesOrderMap
                                        ),
                                        emdResultType
                                    )
                            }
                        }
                        SsrType.CIP_LOUNGE -> {
                            if (checkAncillarySelected(AncillaryType.LOUNGE)) {
                                if (emdResultType == EmdResultType.EMD_RESULT_SUCCESSFUL || emdResultType == EmdResultType.EMD_RESULT_PARTIAL_SUCCESSFUL) {
                                    pageData.cipFare = PriceUtil.sumPriceWithOfferItemFare(
                                        pageData.cipFare,
                                        selectedAdditionalServicesMap!!.get(emdInfo.offerItemId)
                                    )
                                    // add fare to total fare map
                                    PriceUtil.offerItemFareSum(
                                        pageData.ancillaryOfferFare,
                                        selectedAdditionalServicesMap!!.get(emdInfo.offerItemId),
                                        CatalogType.LNG.catalogType
                                    )
                                } else {
                                    pageData.cipFare = null
                                    pageData.ancillaryOfferFare?.remove(CatalogType.LNG.catalogType)
                                }
                                map[emdInfo.ssrCode] =
                                    AdditionalServicesTYPViewModel(
                                        emdInfo.ssrCode,
                                        PriceUtil.getSpannableAmount(pageData.cipFare)
                                            .toString(),
                                        AncillaryUtil.getAdditionalServiceItemOrderWithSsrType(
                                            emdInfo.ssrCode,
                                            pageData.additionalServicesOrderMap
                                        ),
                                        emdResultType
                                    )
                            }
                        }
                        SsrType.SPORTS_EQUIPMENT -> {
                            if (checkAncillarySelected(AncillaryType.SPEQ)) {
                                if (emdResultType == EmdResultType.EMD_RESULT_SUCCESSFUL || emdResultType == EmdResultType.EMD_RESULT_PARTIAL_SUCCESSFUL) {
                                    pageData.speqFare = PriceUtil.sumPriceWithOfferItemFare(
                                        pageData.speqFare,
                                        selectedAdditionalServicesMap!!.get(emdInfo.offerItemId)
                                    )
                                    // add fare to total fare map
                                    PriceUtil.offerItemFareSum(
                                        pageData.ancillaryOfferFare,
                                        selectedAdditionalServicesMap!!.get(emdInfo.offerItemId),
                                        CatalogType.SPEQ.catalogType
                                    )
                                } else {
                                    pageData.speqFare = null
                                    pageData.ancillaryOfferFare?.remove(CatalogType.SPEQ.catalogType)
                                }
                                map[emdInfo.ssrCode] =
                                    AdditionalServicesTYPViewModel(
                                        emdInfo.ssrCode,
                                        PriceUtil.getSpannableAmount(pageData.speqFare)
                                            .toString(),
                                        AncillaryUtil.getAdditionalServiceItemOrderWithSsrType(
                                            emdInfo.ssrCode,
                                            pageData.additionalServicesOrderMap
                                        ),
                                        emdResultType
                                    )
                            }
                        }
                        SsrType.INSURANCE -> {
                            if (checkAncillarySelected(AncillaryType.INSURANCE)) {
                                // Insurance rows carry no fare.
                                map[emdInfo.ssrCode] =
                                    AdditionalServicesTYPViewModel(
                                        emdInfo.ssrCode,
                                        AncillaryUtil.getAdditionalServiceItemOrderWithSsrType(
                                            emdInfo.ssrCode,
                                            pageData.additionalServicesOrderMap
                                        ),
                                        emdResultType

                                    )
                            }
                        }
                        SsrType.PETC_AVIH -> {
                            if (checkAncillarySelected(AncillaryType.PETC_AVIH)) {
                                // Unlike the other services, only full success counts here; a
                                // partial success clears the PETC_AVIH fare.
                                if (emdResultType == EmdResultType.EMD_RESULT_SUCCESSFUL) {
                                    pageData.petcAvihFare = PriceUtil.sumPriceWithOfferItemFare(
                                        pageData.petcAvihFare,
                                        selectedAdditionalServicesMap!!.get(emdInfo.offerItemId)
                                    )
                                    // add fare to total fare map
                                    PriceUtil.offerItemFareSum(
                                        pageData.ancillaryOfferFare,
                                        selectedAdditionalServicesMap!!.get(emdInfo.offerItemId),
                                        CatalogType.PETC_AVIH.catalogType
                                    )
                                } else {
                                    pageData.petcAvihFare = null
                                    pageData.ancillaryOfferFare?.remove(CatalogType.PETC_AVIH.catalogType)
                                }
                                map[emdInfo.ssrCode] =
                                    AdditionalServicesTYPViewModel(
                                        emdInfo.ssrCode,
                                        PriceUtil.getSpannableAmount(pageData.petcAvihFare)
                                            .toString(),
                                        AncillaryUtil.getAdditionalServiceItemOrderWithSsrType(
                                            emdInfo.ssrCode,
                                            pageData.additionalServicesOrderMap
                                        ),
                                        emdResultType
                                    )
                            }
                        }
                        else -> Log.e("Error", " SsrType Error")
                    }
                }
            }
        }
        return map
    }

    /**
     * Adds or replaces the row for one service type and republishes all rows. The map is created
     * lazily, so this also works before any EMD result. If the purchase result is an illegal case,
     * seat rows are removed again right after being added.
     */
    fun setAdditionalServiceItemState(itemType: SsrType, fare: THYFare?, resultType: EmdResultType) {
        if (additionalServicesViewModelMap == null) {
            additionalServicesViewModelMap = LinkedHashMap()
        }

        additionalServicesViewModelMap!!.put(
                itemType, AdditionalServicesTYPViewModel(itemType, PriceUtil.getSpannableAmount(fare).toString(),
                AncillaryUtil.getAdditionalServiceItemOrderWithSsrType(itemType, pageData.getAdditionalServicesOrderMap()),
                resultType
        ))

        sortAndSetAdditionalServiceList(emdPurchaseInfo?.illegalCase.getOrFalse())
    }

    /**
     * Looks up the web URL for the key in the app data singleton.
     */
    fun getBannerWebUrl(urlKey: String) = THYAppData.getInstance().getWebUrl(urlKey)

    // Caller page used by the rent-a-car banner on the thank-you screen
    val bannerConstantRentACar: CallerPage
        get() {
            // Later assignments override earlier ones: a RESERVATION payment overrides the
            // transaction-based choice, and the BOOKING or MILES modules override everything. For
            // example, a BOOKING module paid by reservation returns BOOKING_TY, and a left-menu
            // REISSUE outside MENU flows with no matching transaction type keeps MANAGE_BOOKING.
            var callerPage = CallerPage.MANAGE_BOOKING

            if (paymentTransactionType == PaymentTransactionType.BAGGAGE ||
                    paymentTransactionType == PaymentTransactionType.SEAT ||
                    moduleType == ModuleType.SEAT ||
                    paymentTransactionType == PaymentTransactionType.LOUNGE ||
                    moduleType == ModuleType.PACKAGE_OFFERS ||
                    paymentTransactionType == PaymentTransactionType.SPORTS_EQUIPMENT ||
                    paymentTransactionType == PaymentTransactionType.PETC_AVIH_SELL) {
                callerPage = CallerPage.ADDITIONAL_SERVICE_TY
            } else if (paymentTransactionType == PaymentTransactionType.MY_TRIPS_ANCILLARY) {
                callerPage = CallerPage.MANAGE_BOOKING_TY
            } else if (moduleType == ModuleType.REISSUE && Utils.checkFlow(flowStarterModule, FlowStarterModule.MENU)) {
                callerPage = CallerPage.ADDITIONAL_SERVICE_TY
            } else if (!(moduleType == ModuleType.REISSUE && isFromLeftMenu())) {
                // A reissue outside the left menu shows the additional service page for business
                // upgrades and the manage booking thank-you page otherwise.
                if (moduleType == ModuleType.REISSUE) {
                    callerPage = if (pageData.getReissueType() == ReissueType.BUSSINESS_UPGRADE) {
                        CallerPage.ADDITIONAL_SERVICE_TY
                    } else {
                        CallerPage.MANAGE_BOOKING_TY
                    }
                }
            }

            if (pageData.paymentType == PaymentType.RESERVATION) {
                callerPage = CallerPage.RESERVATION_TY
            }

            if (moduleType == ModuleType.BOOKING) {
                callerPage = CallerPage.BOOKING_TY
            } else if (moduleType == ModuleType.MILES) {
                callerPage = CallerPage.AWARD_BOOKING_TY
            }

            return callerPage
        }

    /**
     * Uses the reservation's baggage list with a second argument of true; a null reservation
     * passes null.
     */
    val isOverWeightFlow: Boolean
        get() = ExtraBaggageUtil.isOverWeightPurchaseFlow(reservationDetailInfo?.passengerBaggageList, true)

    private fun checkAncillaryBannerVisibility(ancillary: THYQueryAncillary) =
            ancillary.isSeatSaleAvailable ||
                    ancillary.isExtraBaggageAvailable ||
                    ancillary.isPaidMealSaleAvailable ||
                    ancillary.isPetcAvihSaleAvailable ||
                    ancillary.isCipLoungeSaleAvailable ||
                    ancillary.isSpeqSaleAvailable

    /**
     * Copies the catalog result's sale flags, image URLs, catalog orders and car rental data into
     * a new THYQueryAncillary. Insurance details are copied only when insurance sale is available,
     * and the offer only when it has an item list.
     */
    private fun getQueryAncillaryInfo(response: GetCatalogResponse) = THYQueryAncillary().apply {
        response.resultInfo.run {
            setInsuranceSaleImageUrl(insuranceSaleImageUrl)
            setPaidMealSaleAvailable(isPaidMealSaleAvailable)
            setPaidMealSaleImageUrl(paidMealSaleImageUrl)
            setBaeVisaSaleCatalogOrder(baeVisaSaleCatalogOrder)
            setInsuranceSaleCatalogOrder(insuranceSaleCatalogOrder)
            setPaidMealSaleCatalogOrder(paidMealSaleCatalogOrder)
            setBaeVisaSaleAvailable(isBaeVisaSaleAvailable)
            setBaeVisaSaleImageUrl(baeVisaSaleImageUrl)
            setxCoverInsuranceSaleAvailable(isxCoverInsuranceSaleAvailable())
            setxCoverInsuranceSecondChanceActive(isxCoverInsuranceSecondChanceActive())
            setPetcAvihSaleAvailable(isPetcAvihSaleAvailable)
            setPetcAvihSaleImageUrl(petcAvihSaleImageUrl)
            setPetcAvihCatalogOrder(petcAvihCatalogOrder)
            setCarRentalSaleAvailable(isCarRentalSaleAvailable)
            setCarRentalDeeplinkUrl(carRentalDeeplinkUrl)
            setCarRentalAvailability(this)

            if (isxCoverInsuranceSaleAvailable() && getxCoverInsuranceDetailInfo() != null) {
                setxCoverInsuranceDetailInfo(getxCoverInsuranceDetailInfo())
            }

            if (offer != null && offer.offerItemList != null) {
                setAllAncillariesOffer(offer)
            }
        }
    }

    val isCarRentalAvailable: Boolean
        get() = pageData.isCarRentalAvailable

    val carRentalUrl: String
        get() = pageData.carRentalDeeplinkUrl

    /**
     * Stores car rental availability and the deep link in pageData, where isCarRentalAvailable and
     * carRentalUrl read them.
     */
    fun setCarRentalAvailability(resultInfo: THYGetCatalogResultInfo) {
        pageData.isCarRentalAvailable = resultInfo.isCarRentalSaleAvailable
        pageData.carRentalDeeplinkUrl = resultInfo.carRentalDeeplinkUrl
    }

    /**
     * Handles the catalog response that checkBannerVisibility asked for. It stores the response as
     * the page's ancillary data, updates promo code use, and sets the ancillary and insurance
     * banners. The insurance banner uses value, so this must run on the main thread.
     */
    fun setQueryAncillary(response: GetCatalogResponse) {
        val ancillaryInfo = getQueryAncillaryInfo(response)
        pageData.setAncillary(ancillaryInfo)
        pageData.isPromoCodeUsable = response.resultInfo.isPromoCodeActive
        setAncillaryBannerVisibility(ancillaryInfo)
        setInsuranceVisibleVisibility(ancillaryInfo)
    }

    /**
     * The caller must make sure a login exists, because its msNumber is read without a null check.
     * Passengers with an empty FF number never match.
     */
    private fun isPassengerExistWithMatchedFFNumber(): Boolean {
        if (!CollectionUtil.isNullOrEmpty(pageData.passengersByPnrType)) {

            for (passenger in pageData.passengersByPnrType) {
                if (!TextUtils.isEmpty(passenger.ffNumber)
                        && TextUtils.equals(passenger.ffNumber, THYApp.getInstance().getLoginInfo().msNumber)) {
                    return true
                }
            }
        }

        return false
    }

    private fun sendEventsToGTM() {
        setScreenEventName()
        sendPaymentTypeToGTM()
        // The e-commerce event is posted for payment flows only.
        _sendGtmECommerceEvent.postValue(isFromPaymentFlow)
    }

    /**
     * Only REISSUE modules name the screen. Adding an infant needs a reservation; otherwise the
     * name depends on whether a user is logged in.
     */
    private fun setScreenEventName() {
        if (moduleType == ModuleType.REISSUE) {
            if (pageData.reissueType == ReissueType.ADD_INFANT) {
                if (reservationDetailInfo != null) {
                    _gtmScreenEventName.postValue("My_Trips_Manage_Reservation_Manage_Menu_Add_Infant_Thank_You")
                }
            } else if (THYApp.getInstance().getLoginInfo() != null) {
                _gtmScreenEventName.postValue("Miles_Smiles_My_Reservation_Selected_My_Flight")
            } else {
                _gtmScreenEventName.postValue("My_Trips_Manage_Reservation")
            }
        }
    }

    /**
     * Needs a reservation, a BOOKING, REISSUE or SEAT module, and a payment type. Types missing
     * from the mapping post nothing.
     */
    private fun sendPaymentTypeToGTM() {
        if (reservationDetailInfo != null) {
            if (moduleType == ModuleType.BOOKING || moduleType == ModuleType.REISSUE || moduleType == ModuleType.SEAT) {
                if (pageData.paymentType != null) {
                    var eventName: String? = null

                    when (pageData.paymentType) {
                        PaymentType.BKM -> eventName = "-ThankYou_BKMExpress"
                        PaymentType.EFT -> eventName = "-ThankYou_EFT"
                        PaymentType.RESERVATION -> eventName = "-ThankYou_Reservation"
                        PaymentType.UNION -> eventName = "-ThankYou_UnionPay"
                        PaymentType.SOFORT -> eventName = "-ThankYou_SOFORT"
                        PaymentType.IDEALBANK -> eventName = "-ThankYou_iDEAL"
                        PaymentType.INTERNET_BANKING -> eventName = "-ThankYou_InternetBanking"
                        PaymentType.CREDIT_CARD -> eventName = "-ThankYou_CreditCard"
                        PaymentType.PAYPAL -> eventName = "-ThankYou_PayPal"
                        PaymentType.SHETAB -> eventName = "-ThankYou_SamanBank"
                        else -> {}
                    }

                    if (!TextUtils.isEmpty(eventName)) {
                        _gtmPaymentEventName.postValue(eventName)
                    }
                }
            }
        }
    }

    /**
     * True only for a loaded reservation with a business upgrade payment in the REISSUE module.
     */
    private val isBupPayment: Boolean
        get() = (reservationDetailInfo != null && pageData.isBusinessUpgradePayment
                && (moduleType == ModuleType.REISSUE))

    /**
     * Lists the payment types for which execute posts onlinePaymentMade as false.
     */
    private fun hasOnlinePaymentMade() = (
            pageData.paymentType == PaymentType.AWARD_WITH_MIL ||
                    pageData.paymentType == PaymentType.RESERVATION ||
                    pageData.paymentType == PaymentType.EFT ||
                    pageData.paymentType == PaymentType.INTERNET_BANKING
            )

    private fun isBaggagePayment() = paymentTransactionType == PaymentTransactionType.BAGGAGE

    private fun isSeatPayment() = paymentTransactionType == PaymentTransactionType.SEAT

    /**
     * Compares the reissue reservation's other-fare currency with the literal "GC". Returns false
     * without reissue data or without that fare.
     */
    private fun isGcPayment(): Boolean {
        val pageDataReissue = pageDataReissue
        if (pageDataReissue != null && pageDataReissue.thyReservationDetailInfo != null) {
            val fareOther = pageDataReissue.thyReservationDetailInfo.fareOther
            if (fareOther != null) {
                return "GC" == fareOther.currencyCode
            }
        }
        return false
    }

    /**
     * Card numbers are hidden for SHETAB, IDEALBANK, SOFORT, UNION, KLARNA and BKM, and shown for
     * every other parsed type.
     */
    fun shouldShowCardNumber(paymentItem: THYPaymentItem): Boolean {
        val type = PaymentType.parse(paymentItem.paymentType)
        return !(type == PaymentType.SHETAB || type == PaymentType.IDEALBANK || type == PaymentType.SOFORT
                || type == PaymentType.UNION || type == PaymentType.KLARNA
                || type == PaymentType.BKM)
    }

    /**
     * Payment flows are BOOKING and MILES, REISSUE with pay-and-fly, and SEAT with an exit seat on
     * a ticketed reservation.
     */
    private val isFromPaymentFlow: Boolean
        get() {
            if (((moduleType == ModuleType.REISSUE && pageData.isPayAndFly)
                            || (moduleType == ModuleType.BOOKING) || (moduleType == ModuleType.MILES))
                    || (moduleType == ModuleType.SEAT && pageData.isExitSeatSelected &&
                            reservationDetailInfo != null && reservationDetailInfo!!.isTicketed)) {
                return true
            }

            return false
        }

    /**
     * Covers the same modules as isFromPaymentFlow, but SEAT needs no ticket and every case needs
     * a loaded, unticketed reservation. getOffers skips the upgrade request when this holds.
     */
    private val isFromBupFlow: Boolean
        get() {
            if (((moduleType == ModuleType.REISSUE && pageData.isPayAndFly)
                            || (moduleType == ModuleType.BOOKING) || (moduleType == ModuleType.MILES)
                            || (moduleType == ModuleType.SEAT && pageData.isExitSeatSelected))
                    && reservationDetailInfo != null && !reservationDetailInfo?.isTicketed.getOrFalse()) {
                return true
            }

            return false
        }

    val isMyTripsAncillaryPayment: Boolean
        get() = paymentTransactionType == PaymentTransactionType.MY_TRIPS_ANCILLARY

    /**
     * Only the fares of selected ancillaries go into the sum, so with a seat fare and a baggage
     * fare but only seat selected, only the seat fare is summed. Insurance is not included.
     */
    fun getAncillariesTotal(): THYFare {
        val fares: MutableList<THYFare> = ArrayList()
        if (checkAncillarySelected(AncillaryType.SEAT)) {
            fares.add(pageData.seatFare)
        }
        if (checkAncillarySelected(AncillaryType.BAGGAGE)) {
            fares.add(pageData.baggageFare)
        }
        if (checkAncillarySelected(AncillaryType.PAID_MEAL)) {
            fares.add(pageData.paidMealFare)
        }
        if (checkAncillarySelected(AncillaryType.SPEQ)) {
            fares.add(pageData.speqFare)
        }
        if (checkAncillarySelected(AncillaryType.PETC_AVIH)) {
            fares.add(pageData.petcAvihFare)
        }
        if (checkAncillarySelected(AncillaryType.LOUNGE)) {
            fares.add(pageData.cipFare)
        }
        return PriceUtil.sumPrices(fares)
    }

    fun prepareAddFQTVRequest(isNewMember: Boolean, approvalCode: String?): AddFQTVRequest {
        val airTraveler = getAirTravelerPassenger(isNewMember)
        // The count is 0 for a new member and 1 otherwise. The company short name is sent as the
        // remark, and the selected traveler's rph as the code.
        val serviceRequestTypeList = createServiceRequestList(
                airTraveler.rph,
                if (isNewMember) 0 else 1,
                companyShortName.value
        )

        val addFQTVRequest = AddFQTVRequest()
        addFQTVRequest.airTraveler = airTraveler
        addFQTVRequest.embeddedError = true
        addFQTVRequest.approvalCode = approvalCode

        // EditMember takes the surname of the passenger being edited; any other transaction type
        // takes the selected passenger's.
        addFQTVRequest.lastName =
                if (currentTransactionType.value == ManageBookingFFIdTransactionType.EditMember) {
                    selectedPassengerInfoForEdit.value?.surname.toString()
                } else {
                    selectedPassengerInfo.value?.surname.toString()
                }

        addFQTVRequest.specialServiceRequestTypeList = serviceRequestTypeList
        addFQTVRequest.pnrNumber = pageData.pnr
        return addFQTVRequest
    }

    /**
     * Builds the validation request for the selected passenger with reason code "OTP" and today's
     * date in yyyy-MM-dd as the issue date. The document type is PNR and the document number is
     * the passenger's first e-ticket, which throws when that ticket list is empty.
     */
    fun getValidateFQTVPassengerRequest(): ValidateFQTVPassengerRequest {
        val request = ValidateFQTVPassengerRequest()
        val pageData = pageData as? PageDataReissue

        val defaultPattern = "yyyy-MM-dd"

        val dateWithoutTimeAsDefault = DateUtil.getDateWithoutTimeAsDefaultEn(Calendar.getInstance().time, defaultPattern )

        val docNumber = selectedPassengerInfo.value?.eTicketNumbers?.first()
        val name = selectedPassengerInfo.value?.name
        val lastName = selectedPassengerInfo.value?.surname
        val pnr = pageData?.pnr ?: this.pageData.pnr

        request.apply {
            this.pnr = pnr
            this.docIssueDate = dateWithoutTimeAsDefault
            this.docType = DocumentType.PNR.type
            this.docNumber = docNumber
            this.reasonCode = "OTP"
            this.name = name
            this.lastName = lastName
            // isRemoveForEditForFqtvRequest decides whether the traveler carries the edited
            // passenger's stored FF data or the data entered on screen.
            this.airTraveler = getAirTravelerPassenger(isEditMode = isRemoveForEditForFqtvRequest)
        }

        return request
    }

    private fun getAirTravelerPassenger(isEditMode : Boolean): AirTraveler {
        // Takes the first three components of the details object. The passenger type prefers the
        // edited passenger, while rph prefers the selected rph.
        val (ffNumber, programName, ffId) = getFrequentFlyerDetailsForFqtvRequest(isEditMode)

        return AirTraveler(
            passengerTypeCode = selectedPassengerInfoForEdit.value?.passengerTypeCode?.name ?: selectedPassengerInfo.value?.passengerTypeCode?.name,
            rph = selectedPassengerRph.value  ?: this.selectedPassengerInfoForEdit.value?.rph,
            ffpProgramsName = programName,
            ffpProgramsNumber = ffNumber,
            ffpProgramCardType = ffId
        )
    }

    /**
     * Edit mode sends the passenger's existing FF number and programme with no card type.
     * Otherwise it sends the entered FF id and programme, with the company short name as both card
     * type and short name.
     */
    private fun getFrequentFlyerDetailsForFqtvRequest(isEditMode : Boolean): FrequentFlyerDetailsForFqtvRequest {
        return if (isEditMode) {
            FrequentFlyerDetailsForFqtvRequest(
                ffID = selectedPassengerInfoForEdit.value?.ffNumber,
                programName = selectedPassengerInfoForEdit.value?.ffProgramme,
                cardType = null,
                shortName = null
            )
        } else {
            FrequentFlyerDetailsForFqtvRequest(
                ffID = selectedPassengerFFId.value,
                programName = selectedPassengerProgramName.value,
                cardType = companyShortName.value,
                shortName = companyShortName.value
            )
        }
    }

    fun prepareFFProgramDetailRequest(): GetFFProgramDetailRequest {
        val request = GetFFProgramDetailRequest()
        request.setFfId("1")

        return request
    }

    /**
     * Switches the app to the MANAGE_BOOKING process and flags the change, unless a deep link
     * already started that process.
     */
    fun setupProcess() {
        if (THYApp.getInstance().deepLinkProcessType != ProcessType.MANAGE_BOOKING) {
            THYApp.getInstance().setProcessTypeWithControl(ProcessType.MANAGE_BOOKING)
            THYApp.getInstance().setProcessTypeChange(true)
        }
    }

    /**
     * Written with value, so both passenger setters must be called on the main thread.
     */
    fun setSelectedPassengerInfoForEdit(itemInfo: THYTravelerPassenger?){
        _selectedPassengerInfoForEdit.value = itemInfo
    }
    fun setSelectedPassengerInfo(itemInfo: THYTravelerPassenger?){
        _selectedPassengerInfo.value = itemInfo
    }

    fun prepareQuickMemberRequest(itemInfo: THYMemberDetailInfo): GetQuickMemberRequest {
        val request = GetQuickMemberRequest()
        // Side effect: sets the transaction type to CreateAccount through value, so this must run
        // on the main thread.
        setCurrentTransactionType(ManageBookingFFIdTransactionType.CreateAccount)
        request.setMemberDetailInfo(itemInfo)
        request.setEmbeddedError(true)
        request.setModuleType(ModuleType.MILES.name)
        request.setMobileSourceType("MANAGE_FLIGHT")
        return request
    }

    /**
     * Selecting a passenger for login stores the passenger, its surname and rph, sets LoginMember,
     * and records its index in pageData.
     */
    fun setDataWithItemInfo(itemInfo: THYTravelerPassenger){
        setSelectedPassengerInfo(itemInfo)
        setSelectedPassengerSurname(itemInfo.surname)
        setCurrentTransactionType(ManageBookingFFIdTransactionType.LoginMember)
        setSelectedPassengerRph(itemInfo.rph)
        pageData.indexOfPassenger = itemInfo.passengerIndex
    }

    /**
     * Applies only to award bookings. The remaining miles, with null treated as 0, and the
     * OUTBOUND flow type are set so that setTotalMiles shows them; 0 miles shows nothing.
     */
    fun updateMileInfo(mileAmount: Int?) {
        if (pageData.isAward) {
            pageData.apply {
                remainingMileAmount = mileAmount.getOrZero()
                flowType = FlowType.OUTBOUND
            }
            setTotalMiles()
        }
    }

    /**
     * Ignored for a null reservation or a non-reissue page.
     */
    fun setReservationDetail(reservationDetail: THYReservationDetailInfo?) {
        reservationDetail?.let {
            (pageData as? PageDataReissue)?.setReservationDetail(it, it.surname)
        }
    }

    /**
     * Returns the resource text for the known EMD types as plain text; any other type gives an
     * empty string.
     */
    private fun getEmdTitleAndMessage(emdInfo: THYEMDInfo): String {
        return when (emdInfo.type) {
            SsrType.SEAT.name -> R.string.NameChangeEMDSeatInfo
            SsrType.CIP_LOUNGE.name -> R.string.NameChangeEMDCIPLoungeInfo
            SsrType.SPORTS_EQUIPMENT.name -> R.string.NameChangeEMDSpeqInfo
            SsrType.EXTRA_BAGGAGE.name -> R.string.NameChangeEMDBaggageInfo
            SsrType.PETC_AVIH.name -> R.string.NameChangeEMDPetcInfo
            else -> null
        }?.let {
            Strings.getStringHtmlPure(it, true).toString()
        } ?: ""
    }

    fun getAirportLogoUrl(airportCode: String) : String{
        val url = THYAppData.getInstance().webUrls.find {
            it.name == "WU_InmapperImageUrl"
        }
        // Formats the WU_InmapperImageUrl template with the code. A missing entry formats an empty
        // template and returns "".
        return String.format(url?.url.orEmpty(), airportCode)

    }

    fun getAirportMapUrl(airportMapModel: AirportMapModel) : String{
        val url = THYAppData.getInstance().webUrls.find {
            it.name == "WU_InmapperMapUrl"
        }?.url.orEmpty()
        // The template receives the code twice, lower case first and then upper case. A null code
        // passes null to both.
        return String.format(url, airportMapModel.airportCode?.lowercase(), airportMapModel.airportCode?.uppercase())
    }
}
