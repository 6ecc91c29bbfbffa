package com.weltatix.mobile.ui.common.viewmodel

import android.os.Bundle
import android.text.Spanned
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.db.entities.RouteRestriction
import com.weltatix.mobile.network.requests.model.SelectedPaidMeal
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.model.FlightCheckinReferenceList
import com.weltatix.mobile.network.responses.model.OfferItem
import com.weltatix.mobile.network.responses.model.THYCountryPhone
import com.weltatix.mobile.network.responses.model.THYEmdPurchaseResultInfo
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYPassengerFare
import com.weltatix.mobile.network.responses.model.THYPaymentItem
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo
import com.weltatix.mobile.network.responses.model.THYThreeDParam
import com.weltatix.mobile.network.responses.model.TotalFare
import com.weltatix.mobile.ui.booking.util.model.SummaryInformationModel
import com.weltatix.mobile.ui.booking.viewmodel.FlightDetailViewModel
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.ManageBookingFFIdTransactionType
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.reissue.PageDataReissue
import com.weltatix.mobile.ui.reissue.util.model.CheckInRecyclerItem
import com.weltatix.mobile.util.ancillary.AdditionalServicesTYPViewModel
import com.weltatix.mobile.util.payment.SsrType

/**
 * The constructor fixes moduleType, selectedAncillaries and paymentTransactionType for the life of
 * this view model, while manageBookingType and flowStarterModule stay reassignable.
 * selectedAncillaries may be null, which is distinct from an empty set.
 */
class FRManageBookingViewModel(
    val moduleType: ModuleType,
    var manageBookingType: Int,
    var flowStarterModule: FlowStarterModule,
    val selectedAncillaries: HashSet<AncillaryType>?,
    val paymentTransactionType: PaymentTransactionType
) : ViewModel() {
    /**
     * Null until a reservation detail is assigned, so read it with a null check.
     */
    var reservationDetailInfo: THYReservationDetailInfo? = null

    /**
     * Starts as an empty map rather than null. Offers are keyed by String, so a second put with
     * the same key replaces the earlier TotalFare.
     */
    private var thyAncillaryOfferHashMap: HashMap<String, TotalFare> = HashMap()

    /**
     * These four strings stay null until set. A null here is different from an empty string, so
     * readers have to handle both.
     */
    private var tvEmdReissueWarningDesc: String? = null
    private var tvEmdReissueWarningEmdNumberList: String? = null
    private var tvVolEmdReissueWarningDesc: String? = null
    private var tvVolEmdReissueWarningEmdNumberList: String? = null

    /**
     * Null until payment parameters are assigned, which is distinct from an empty list.
     */
    var payParamList: ArrayList<THYThreeDParam>? = null
    private var countryList: ArrayList<THYCountryPhone>? = null
    /**
     * Both stay null until assigned, so reads need a null check.
     */
    private var bundleArguments: Bundle? = null
    private var bundleBarWarningMessage: String? = null

    var paymentTrackId: String? = null
    /**
     * Private and false at start, so only this class can mark the ancillary query as sent for
     * retry.
     */
    private var sentQueryAncillaryForRetry = false
    /**
     * Null until assigned, which is distinct from an empty map. Entries are keyed by String, so a
     * repeated key replaces the earlier SelectedPaidMeal.
     */
    private var selectedPaidMealList: HashMap<String, SelectedPaidMeal>? = null
    /**
     * Same null-versus-empty rule for both OfferItem maps. A repeated String key replaces the
     * earlier offer rather than adding a second one.
     */
    private var selectedAdditionalServicesMap: HashMap<String, OfferItem>? = null
    private var succeedAdditionalServicesMap: HashMap<String, OfferItem>? = null
    /**
     * These three flags start false and can only be changed inside this class.
     */
    private var isLoadedOthelloMeal = false
    private var isLoadedOthelloPassengerRight = false
    private var isRemoveForEditForFqtvRequest = false

    var selectedOption: THYOriginDestinationOption? = null
    /**
     * -1 can never be a list position, so it marks that no option has been chosen for fare rules
     * yet. Check for it before using the value as an index.
     */
    private var selectedOptionPositionForFareRules = -1
    var passengerFares: ArrayList<THYPassengerFare>? = null
    var emdPurchaseInfo: THYEmdPurchaseResultInfo? = null
    /**
     * The LinkedHashMap keeps SsrType entries in insertion order, so iteration yields services in
     * the order they were added. A plain HashMap would not keep that order. Null until built,
     * which is not the same as an empty map.
     */
    private var additionalServicesViewModelMap:
            LinkedHashMap<SsrType, AdditionalServicesTYPViewModel>? = null
    /**
     * A fixed String rather than an Int, and never reassigned.
     */
    private val flightIndex = "1"

    /**
     * Same -1 convention: no boarding pass position has been picked until this is set to 0 or
     * above.
     */
    private var checkinBoardingPassPosition: Int = -1

    private var isBackToDashBoard: Boolean = false
    /**
     * Non-null and empty by default, so it can be iterated without a null check. Assigning a new
     * list swaps the reference instead of clearing the old one.
     */
    var flightCheckinReferenceList: ArrayList<FlightCheckinReferenceList> = arrayListOf()

    /**
     * Starts as a fresh BasePage, so pageData is never null even before a caller assigns the real
     * page data.
     */
    private var mutablePageData: BasePage = BasePage()

    /**
     * Public view of mutablePageData. Assigning replaces the reference rather than copying fields,
     * so anything still holding the previous object keeps the old data and its own pageDataReissue
     * cast.
     */
    var pageData: BasePage
        get() = this.mutablePageData
        set(value) {
            this.mutablePageData = value
        }

    /**
     * Recomputed from pageData on every read, so it always follows the current assignment and
     * never goes stale. It is null whenever the current page data is not a PageDataReissue, so
     * each use needs a null check.
     */
    private val pageDataReissue: PageDataReissue?
        get() = pageData as? PageDataReissue

    /**
     * Every state field below follows this pattern. The MutableLiveData stays private and only a
     * read-only LiveData is exposed, so only this class can post values. It is created without an
     * initial value, so observers receive nothing until the first set. The getter reads the field
     * on each call, so keep posting to the same instance; reassigning the field would leave
     * already-attached observers on the old object.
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

    /**
     * Separate from clFlightSavedToDevice. Posting to one never changes the other, so each needs
     * its own value.
     */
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

    private var _showFailedEmdDialog = MutableLiveData<Int>()
    val showFailedEmdDialog: LiveData<Int>
        get() = _showFailedEmdDialog

    /**
     * Posting the same Int twice still notifies observers, since LiveData does not skip repeated
     * values.
     */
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
     * Like the other send* flags, this acts as a request trigger. LiveData hands its latest value
     * to every new observer, so a true left in place is delivered again when the screen observes
     * anew, for example after rotation.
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

    /**
     * Kept apart from selectedPassengerInfoForEdit. If the same THYTravelerPassenger object is
     * posted to both, it is shared, so changes to it show through either one.
     */
    private var _selectedPassengerInfo = MutableLiveData<THYTravelerPassenger>()
    val selectedPassengerInfo: LiveData<THYTravelerPassenger>
        get() = _selectedPassengerInfo

    private var _selectedPassengerInfoForEdit = MutableLiveData<THYTravelerPassenger>()
    val selectedPassengerInfoForEdit: LiveData<THYTravelerPassenger>
        get() = _selectedPassengerInfoForEdit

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

    /**
     * Both start true rather than false, so an explicit change is needed to turn either off.
     */
    private var showBaggageTracking = true
    private var continueEnabled = true

}
