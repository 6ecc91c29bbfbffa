package com.weltatix.mobile.ui.common.viewmodel

import android.text.Spanned
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltatix.mobile.db.entities.RouteRestriction
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.model.FlightCheckinReferenceList
import com.weltatix.mobile.network.responses.model.THYCountryPhone
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYPaymentItem
import com.weltatix.mobile.ui.baggage.model.SelectedExtraBaggage
import com.weltatix.mobile.ui.booking.util.model.SummaryInformationModel
import com.weltatix.mobile.ui.booking.viewmodel.FlightDetailViewModel
import com.weltatix.mobile.ui.common.util.enums.ManageBookingFFIdTransactionType
import com.weltatix.mobile.ui.reissue.util.model.CheckInRecyclerItem
import com.weltatix.mobile.util.ancillary.AdditionalServicesTYPViewModel
import com.weltatix.mobile.util.payment.SsrType

/**
 * Screen state for the manage-booking flow. Each field pairs a private MutableLiveData with a
 * public read-only LiveData, so only this class can post values and views can only observe them.
 * Because this is a ViewModel, every value here outlives Activity or Fragment recreation.
 */
class FRManageBookingViewModel : ViewModel() {

    /**
     * The getters return whatever instance the backing field holds when they are read, so
     * observers attach to that object. Post new values into the existing instance rather than
     * reassigning the field, or observers stay on the old one. A MutableLiveData created with no
     * argument holds null until first set, and observers are not called before that.
     */
    private var _cvCovid19InsuranceVisible: MutableLiveData<Boolean> = MutableLiveData()
    val cvCovid19InsuranceVisible: LiveData<Boolean> get() = _cvCovid19InsuranceVisible

    private var _cvBupBannerVisible: MutableLiveData<Boolean> = MutableLiveData()
    val cvBupBannerVisible: LiveData<Boolean> get() = _cvBupBannerVisible

    private var _cvMsCardBannerVisible: MutableLiveData<Boolean> = MutableLiveData()
    val cvMsCardBannerVisible: LiveData<Boolean> get() = _cvMsCardBannerVisible

    private var _hideProgress: MutableLiveData<Boolean> = MutableLiveData()
    val hideProgress: LiveData<Boolean> get() = _hideProgress

    private var _emdRetrialTextVisible: MutableLiveData<Boolean> = MutableLiveData()
    val emdRetrialTextVisible: LiveData<Boolean> get() = _emdRetrialTextVisible

    private var _additionalServicesTextVisible: MutableLiveData<Boolean> = MutableLiveData()
    val additionalServicesTextVisible: LiveData<Boolean> get() = _additionalServicesTextVisible

    private var _btnBookingPayVisible: MutableLiveData<Boolean> = MutableLiveData()
    val btnBookingPayVisible: LiveData<Boolean> get() = _btnBookingPayVisible

    private var _llBupSuccessVisible: MutableLiveData<Boolean> = MutableLiveData()
    val llBupSuccessVisible: LiveData<Boolean> get() = _llBupSuccessVisible

    private var _tvThankYouTitleVisible: MutableLiveData<Boolean> = MutableLiveData()
    val tvThankYouTitleVisible: LiveData<Boolean> get() = _tvThankYouTitleVisible

    private var _tvPaymentTitleVisible: MutableLiveData<Boolean> = MutableLiveData()
    val tvPaymentTitleVisible: LiveData<Boolean> get() = _tvPaymentTitleVisible

    private var _rlOhalAlertVisible: MutableLiveData<Boolean> = MutableLiveData()
    val rlOhalAlertVisible: LiveData<Boolean> get() = _rlOhalAlertVisible

    private var _clWkscNoIndicatorAlertVisible: MutableLiveData<Boolean> = MutableLiveData()
    val clWkscNoIndicatorAlertVisible: LiveData<Boolean> get() = _clWkscNoIndicatorAlertVisible

    private var _llEftTimeVisible: MutableLiveData<Boolean> = MutableLiveData()
    val llEftTimeVisible: LiveData<Boolean> get() = _llEftTimeVisible

    private var _tvDescriptionTitleVisible: MutableLiveData<Boolean> = MutableLiveData()
    val tvDescriptionTitleVisible: LiveData<Boolean> get() = _tvDescriptionTitleVisible

    private var _rvCheckinVisible: MutableLiveData<Boolean> = MutableLiveData()
    val rvCheckinVisible: LiveData<Boolean> get() = _rvCheckinVisible

    private var _llAttentionVisible: MutableLiveData<Boolean> = MutableLiveData()
    val llAttentionVisible: LiveData<Boolean> get() = _llAttentionVisible

    private var _clBottomVisible: MutableLiveData<Boolean> = MutableLiveData()
    val clBottomVisible: LiveData<Boolean> get() = _clBottomVisible

    private var _btnContinueVisible: MutableLiveData<Boolean> = MutableLiveData()
    val btnContinueVisible: LiveData<Boolean> get() = _btnContinueVisible

    private var _clPriceVisible: MutableLiveData<Boolean> = MutableLiveData()
    val clPriceVisible: LiveData<Boolean> get() = _clPriceVisible

    private var _clPassengerVisible: MutableLiveData<Boolean> = MutableLiveData()
    val clPassengerVisible: LiveData<Boolean> get() = _clPassengerVisible

    private var _imPassengerArrowVisible: MutableLiveData<Boolean> = MutableLiveData()
    val imPassengerArrowVisible: LiveData<Boolean> get() = _imPassengerArrowVisible

    private var _llPaymentItemHolderVisible: MutableLiveData<Boolean> = MutableLiveData()
    val llPaymentItemHolderVisible: LiveData<Boolean> get() = _llPaymentItemHolderVisible

    private var _llPaymentMileHolderVisible: MutableLiveData<Boolean> = MutableLiveData()
    val llPaymentMileHolderVisible: LiveData<Boolean> get() = _llPaymentMileHolderVisible

    private var _llAvailableMilesVisible: MutableLiveData<Boolean> = MutableLiveData()
    val llAvailableMilesVisible: LiveData<Boolean> get() = _llAvailableMilesVisible

    private var _clFlightSavedToDevice: MutableLiveData<Boolean> = MutableLiveData()
    val clFlightSavedToDevice: LiveData<Boolean> get() = _clFlightSavedToDevice

    private var _clFlightNotSavedToDevice: MutableLiveData<Boolean> = MutableLiveData()
    val clFlightNotSavedToDevice: LiveData<Boolean> get() = _clFlightNotSavedToDevice

    private var _clEmdReissueFailVisible: MutableLiveData<Boolean> = MutableLiveData()
    val clEmdReissueFailVisible: LiveData<Boolean> get() = _clEmdReissueFailVisible


    private var _eftSummaryModel: MutableLiveData<SummaryInformationModel> = MutableLiveData()
    val eftSummaryModel: LiveData<SummaryInformationModel> get() = _eftSummaryModel

    private var _passengersByPnrType: MutableLiveData<List<THYTravelerPassenger>> =
        MutableLiveData()
    val passengersByPnrType: LiveData<List<THYTravelerPassenger>> get() = _passengersByPnrType

    private var _flightDetailViewModels: MutableLiveData<List<FlightDetailViewModel>> =
        MutableLiveData()
    val flightDetailViewModels: LiveData<List<FlightDetailViewModel>> get() = _flightDetailViewModels

    private var _additionalServiceList: MutableLiveData<List<AdditionalServicesTYPViewModel>> =
        MutableLiveData()
    val additionalServiceList: LiveData<List<AdditionalServicesTYPViewModel>>
        get() = _additionalServiceList

    private var _checkInViewModels: MutableLiveData<List<CheckInRecyclerItem>> = MutableLiveData()
    val checkInViewModels: LiveData<List<CheckInRecyclerItem>> get() = _checkInViewModels

    /**
     * The list inside is mutable, but changing it in place does not notify observers. Set the list
     * again to publish a change.
     */
    private var _paymentItems: MutableLiveData<ArrayList<THYPaymentItem>> = MutableLiveData()
    val paymentItems: LiveData<ArrayList<THYPaymentItem>> get() = _paymentItems

    private var _restrictionItems: MutableLiveData<ArrayList<RouteRestriction>> = MutableLiveData()
    val restrictionItems: LiveData<ArrayList<RouteRestriction>> get() = _restrictionItems

    private var _showRating: MutableLiveData<Boolean> = MutableLiveData()
    val showRating: LiveData<Boolean> get() = _showRating

    private var _tvThankYouTitleText: MutableLiveData<String> = MutableLiveData()
    val tvThankYouTitleText: LiveData<String> get() = _tvThankYouTitleText

    private var _emdRelocateLabelInfoVisible: MutableLiveData<Boolean> = MutableLiveData()
    val emdRelocateLabelInfoVisible: LiveData<Boolean> get() = _emdRelocateLabelInfoVisible

    /**
     * Plain properties, not LiveData, so writing them notifies nobody. Readers see only the value
     * present at the moment they read it.
     */
    var tvEmdReissueWarningDesc: String? = null
    var tvEmdReissueWarningEmdNumberList: String? = null

    private var _volEmdRelocateLabelInfoVisible: MutableLiveData<Boolean> = MutableLiveData()
    val volEmdRelocateLabelInfoVisible: LiveData<Boolean> get() = _volEmdRelocateLabelInfoVisible

    /**
     * Same rule as the fields above: these are read on demand and not observed.
     */
    var tvVolEmdReissueWarningDesc: String? = null
    var tvVolEmdReissueWarningEmdNumberList: String? = null

    private var _companyShortName: MutableLiveData<String> = MutableLiveData()
    val companyShortName: LiveData<String> get() = _companyShortName

    private var _companyShortNameForEdit: MutableLiveData<String> = MutableLiveData()
    val companyShortNameForEdit: LiveData<String> get() = _companyShortNameForEdit


    /**
     * Spanned keeps styling and spans with the text. Whether it reacts to taps is carried
     * separately by tvDescriptionTitleClickable.
     */
    private var _tvDescriptionTitleText: MutableLiveData<Spanned> = MutableLiveData()
    val tvDescriptionTitleText: LiveData<Spanned> get() = _tvDescriptionTitleText

    private var _tvDescriptionTitleClickable: MutableLiveData<Boolean> = MutableLiveData()
    val tvDescriptionTitleClickable: LiveData<Boolean> get() = _tvDescriptionTitleClickable

    private var _barWarningMessage: MutableLiveData<String> = MutableLiveData()
    val barWarningMessage: LiveData<String> get() = _barWarningMessage


    private var _pnr: MutableLiveData<String> = MutableLiveData()
    val pnr: LiveData<String> get() = _pnr

    private var _tvLocalTimeText: MutableLiveData<String> = MutableLiveData()
    val tvLocalTimeText: LiveData<String> get() = _tvLocalTimeText


    private var _passengerCount: MutableLiveData<Int> = MutableLiveData()
    val passengerCount: LiveData<Int> get() = _passengerCount

    private var _editContact: MutableLiveData<Boolean> = MutableLiveData()
    val editContact: LiveData<Boolean> get() = _editContact

    private var _initBanners: MutableLiveData<Boolean> = MutableLiveData()
    val initBanners: LiveData<Boolean> get() = _initBanners

    private var _tvAvailableMilesText: MutableLiveData<String> = MutableLiveData()
    val tvAvailableMilesText: LiveData<String> get() = _tvAvailableMilesText

    private var _showEmdSummaryBySsrType: MutableLiveData<SsrType> = MutableLiveData()
    val showEmdSummaryBySsrType: LiveData<SsrType> get() = _showEmdSummaryBySsrType

    /**
     * Observers receive a bare Int here. What the number denotes is fixed by the observer, not by
     * this class.
     */
    private var _showFailedEmdDialog: MutableLiveData<Int> = MutableLiveData()
    val showFailedEmdDialog: LiveData<Int> get() = _showFailedEmdDialog

    private var _showErrorToast: MutableLiveData<Int> = MutableLiveData()
    val showErrorToast: LiveData<Int> get() = _showErrorToast

    private var _showFlightDetail: MutableLiveData<ArrayList<THYOriginDestinationOption>> =
        MutableLiveData()
    val showFlightDetail: LiveData<ArrayList<THYOriginDestinationOption>> get() = _showFlightDetail

    private var _tvAttentionRomaniaText: MutableLiveData<String> = MutableLiveData()
    val tvAttentionRomaniaText: LiveData<String> get() = _tvAttentionRomaniaText

    /**
     * These request triggers are plain LiveData, which hands its latest value to every new
     * observer. A trigger left set is delivered again when the view re-subscribes, for example
     * after recreation.
     */
    private var _sendCatalogRequest: MutableLiveData<Boolean> = MutableLiveData()
    val sendCatalogRequest: LiveData<Boolean> get() = _sendCatalogRequest

    private var _sendOthelloRequest: MutableLiveData<Boolean> = MutableLiveData()
    val sendOthelloRequest: LiveData<Boolean> get() = _sendOthelloRequest

    private var _sendOthelloPassengerRightRequest: MutableLiveData<Boolean> = MutableLiveData()
    val sendOthelloPassengerRightRequest: LiveData<Boolean> get() = _sendOthelloPassengerRightRequest

    private var _sendStopOverRightRequest: MutableLiveData<Boolean> = MutableLiveData()
    val sendStopOverRightRequest: LiveData<Boolean> get() = _sendStopOverRightRequest

    private var _sendSavedCardRequest: MutableLiveData<Boolean> = MutableLiveData()
    val sendSavedCardRequest: LiveData<Boolean> get() = _sendSavedCardRequest

    private var _sendAssignSeatRequest: MutableLiveData<Boolean> = MutableLiveData()
    val sendAssignSeatRequest: LiveData<Boolean> get() = _sendAssignSeatRequest

    private var _sendGtmECommerceEvent: MutableLiveData<Boolean> = MutableLiveData()
    val sendGtmECommerceEvent: LiveData<Boolean> get() = _sendGtmECommerceEvent

    private var _sendBupOfferRequest: MutableLiveData<Boolean> = MutableLiveData()
    val sendBupOfferRequest: LiveData<Boolean> get() = _sendBupOfferRequest

    private var _sendQueryAncillaryRequest: MutableLiveData<Boolean> = MutableLiveData()
    val sendQueryAncillaryRequest: LiveData<Boolean> get() = _sendQueryAncillaryRequest

    private var _sendGetCheckinInfoRequest: MutableLiveData<Boolean> = MutableLiveData()
    val sendGetCheckinInfoRequest: LiveData<Boolean> get() = _sendGetCheckinInfoRequest

    private var _sendPnrBoardingPassInfoRequest: MutableLiveData<Boolean> = MutableLiveData()
    val sendPnrBoardingPassInfoRequest: LiveData<Boolean> get() = _sendPnrBoardingPassInfoRequest

    private var _sendPrepaymentRequestForSeat: MutableLiveData<Boolean> = MutableLiveData()
    val sendPrepaymentRequestForSeat: LiveData<Boolean> get() = _sendPrepaymentRequestForSeat

    private var _selectedPassengerRph: MutableLiveData<String> = MutableLiveData()
    val selectedPassengerRph: LiveData<String> get() = _selectedPassengerRph

    private var _selectedPassengerSurname: MutableLiveData<String> = MutableLiveData()
    val selectedPassengerSurname: LiveData<String> get() = _selectedPassengerSurname

    private var _totalPriceByPaymentTransactionType: MutableLiveData<THYFare> = MutableLiveData()
    val totalPriceByPaymentTransactionType: LiveData<THYFare> get() = _totalPriceByPaymentTransactionType


    private var _onlinePaymentMade: MutableLiveData<Boolean> = MutableLiveData()
    val onlinePaymentMade: LiveData<Boolean> get() = _onlinePaymentMade

    private var _deleteTimeOut: MutableLiveData<Boolean> = MutableLiveData()
    val deleteTimeOut: LiveData<Boolean> get() = _deleteTimeOut

    private var _updateTotalPriceForRefreshData: MutableLiveData<Boolean> = MutableLiveData()
    val updateTotalPriceForRefreshData: LiveData<Boolean> get() = _updateTotalPriceForRefreshData

    private var _updatePriceDetails: MutableLiveData<Boolean> = MutableLiveData()
    val updatePriceDetails: LiveData<Boolean> get() = _updatePriceDetails

    private var _gtmScreenEventName: MutableLiveData<String> = MutableLiveData()
    val gtmScreenEventName: LiveData<String> get() = _gtmScreenEventName

    private var _gtmPaymentEventName: MutableLiveData<String> = MutableLiveData()
    val gtmPaymentEventName: LiveData<String> get() = _gtmPaymentEventName

    private var _cmTotalPriceUpdate: MutableLiveData<Boolean> = MutableLiveData()
    val cmTotalPriceUpdate: LiveData<Boolean> get() = _cmTotalPriceUpdate

    private var _myTripsBackPriceUpdate: MutableLiveData<Boolean> = MutableLiveData()
    val myTripsBackPriceUpdate: LiveData<Boolean> get() = _myTripsBackPriceUpdate

    private var _logPurchaseEvent: MutableLiveData<Boolean> = MutableLiveData()
    val logPurchaseEvent: LiveData<Boolean> get() = _logPurchaseEvent

    //Passenger Information FFId
    private var _selectedPassengerInfo: MutableLiveData<THYTravelerPassenger> = MutableLiveData()
    /**
     * This type is non-null; to clear the selection, use selectedPassengerInfoForEdit instead.
     */
    val selectedPassengerInfo: LiveData<THYTravelerPassenger> get() = _selectedPassengerInfo

    /**
     * The nullable type lets null be posted here to clear the selected passenger.
     * selectedPassengerInfo cannot take null.
     */
    private var _selectedPassengerInfoForEdit: MutableLiveData<THYTravelerPassenger?> = MutableLiveData()
    val selectedPassengerInfoForEdit: LiveData<THYTravelerPassenger?> get() = _selectedPassengerInfoForEdit

    private var _currentTransactionType: MutableLiveData<ManageBookingFFIdTransactionType> =
        MutableLiveData()
    val currentTransactionType: LiveData<ManageBookingFFIdTransactionType>
        get() = _currentTransactionType

    /**
     * The read-only view is private as well, so these FFId values are visible only inside this
     * class.
     */
    private var _selectedPassengerFFId: MutableLiveData<String> = MutableLiveData()
    private val selectedPassengerFFId: LiveData<String> get() = _selectedPassengerFFId

    private var _selectedPassengerProgramName: MutableLiveData<String> = MutableLiveData()
    private val selectedPassengerProgramName: LiveData<String> get() = _selectedPassengerProgramName

    private var _selectedPassengerCardType: MutableLiveData<String> = MutableLiveData()
    private val selectedPassengerCardType: LiveData<String> get() = _selectedPassengerCardType

    private var _ohalWarningMessage: MutableLiveData<String> = MutableLiveData()
    val ohalWarningMessage : LiveData<String> get() = _ohalWarningMessage

    private var _wkscNoIndicatorWarning: MutableLiveData<String> = MutableLiveData()
    val wkscNoIndicatorWarning : LiveData<String> get() = _wkscNoIndicatorWarning



    private var _addTCKNButtonActive: MutableLiveData<Boolean> = MutableLiveData()
    val addTCKNButtonActive : LiveData<Boolean> get() = _addTCKNButtonActive

    private var _identificationButtonActive: MutableLiveData<Boolean> = MutableLiveData()
    val identificationButtonActive : LiveData<Boolean> get() = _identificationButtonActive

    private var _showEmdWarning: MutableLiveData<Boolean> = MutableLiveData()
    val showEmdWarning: LiveData<Boolean> get() = _showEmdWarning

    private var _showBupRelocateSuccess: MutableLiveData<Boolean> = MutableLiveData()
    val showBupRelocateSuccess: LiveData<Boolean> get() = _showBupRelocateSuccess

    private var _showPnrUpdateFailMessage: MutableLiveData<Boolean> = MutableLiveData()
    val showPnrUpdateFailMessage: LiveData<Boolean> get() = _showPnrUpdateFailMessage

    /**
     * Starts false; it is a plain var, so changes are not observed.
     */
    var isRemoveForEditForFqtvRequest = false

    //SELECT THE FARE RULES
    var selectedOptionPositionForFareRules = -1

    val flightIndex = "1"


    /**
     * Starts at 0, the first position.
     */
    var checkinBoardingPassPosition: Int = 0
    /**
     * Starts as an empty list, never null, so callers can iterate without a null check.
     */
    var flightCheckinReferenceList = ArrayList<FlightCheckinReferenceList>()

    /**
     * These flags start false and, living in the ViewModel, keep their value across view
     * recreation until reset in code.
     */
    var isBackToDashBoard = false

    /**
     * Once set, these stay set for the ViewModel's lifetime, because nothing in this class clears
     * them.
     */
    var isLoadedOthelloMeal = false
    var isLoadedOthelloPassengerRight = false

    var showBaggageTracking = false

    /**
     * Returns true only when at least one entry's thyExtraBaggage carries a non-null
     * overWeightItem. A null map gives false, because filter on null yields null and isNullOrEmpty
     * treats that as empty. An empty map also gives false. Example: {"1" -> overWeightItem set,
     * "2" -> overWeightItem null} gives true; with both null it gives false.
     */
    fun isOverWeightFlow(passengerListHashMap: HashMap<String, SelectedExtraBaggage>?): Boolean {
        // return true if overweightItem is not null for any item

        val extraBaggages = passengerListHashMap?.filter {
            // The safe call counts an entry with no thyExtraBaggage as not overweight instead of
            // throwing.
            it.value.thyExtraBaggage?.overWeightItem != null
        }
        // Any single matching entry is enough; the filtered map is used only to test for
        // emptiness.
        return !extraBaggages.isNullOrEmpty()

    }

    /**
     * Starts false until something sets it.
     */
    var continueEnabled: Boolean = false

    /**
     * Declared nullable but starts as an empty list, so it is null only if a caller assigns null.
     */
    var countryList: ArrayList<THYCountryPhone>? = ArrayList()
}
