package com.weltatix.mobile.ui.common.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltatix.mobile.R
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.network.requests.model.SelectedPaidMeal
import com.weltatix.mobile.network.responses.model.BaggageStatusModel
import com.weltatix.mobile.network.responses.model.IrrEmdInfoModel
import com.weltatix.mobile.network.responses.model.OfferItem
import com.weltatix.mobile.network.responses.model.THYEmdPurchaseResultInfo
import com.weltatix.mobile.network.responses.model.THYPassengerExtraBaggageInfo
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo
import com.weltatix.mobile.ui.baggage.viewmodel.BaggageStatusViewPagerVM
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.paidmeal.model.PaidMealSelectionDetailDialogPagerVM
import com.weltatix.mobile.ui.paidmeal.viewmodel.PaidMealLayoutMode
import com.weltatix.mobile.ui.reissue.PageDataReissue
import com.weltatix.mobile.ui.reissue.model.AirportMapModel
import com.weltatix.mobile.ui.reissue.util.enums.FlowType
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.ancillary.AdditionalServicesSelectionInfoEvent
import com.weltatix.mobile.util.ancillary.AdditionalServicesTYPViewModel
import com.weltatix.mobile.util.ancillary.AncillaryUtil
import com.weltatix.mobile.util.ancillary.BaseAncillaryViewModel
import com.weltatix.mobile.util.ancillary.EmdResultType
import com.weltatix.mobile.util.enums.IRRType
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.util.paidmeal.PaidMealUtil
import com.weltatix.mobile.util.payment.SsrType
import java.util.Locale

class FRManageBookingViewModel : ViewModel() {
    private var selectedAdditionalServicesMap: HashMap<String, OfferItem>? = null
    private var succeedAdditionalServicesMap: HashMap<String, OfferItem>? = null
    private var additionalServicesViewModelMap: LinkedHashMap<SsrType, AdditionalServicesTYPViewModel>? = null
    private lateinit var _showFailedEmdDialog: MutableLiveData<Int?>
    private lateinit var _showEmdSummaryBySsrType: MutableLiveData<SsrType>
    private var selectedPaidMealList: HashMap<String, SelectedPaidMeal>? = null
    private var emdPurchaseInfo: THYEmdPurchaseResultInfo? = null
    private var reservationDetailInfo: THYReservationDetailInfo? = null
    private val selectedAncillaries = HashSet<AncillaryType>()

    fun getAirportMapList(): List<AirportMapModel> {
        val modelList = arrayListOf<AirportMapModel>()

        // Airport codes are upper-cased with Locale.ROOT so a device locale cannot change the
        // letters, as the Turkish dotless i would. A null code is passed on as orEmpty().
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
     * Keeps only the first EMD of each type, compared case-sensitively. The cast throws
     * ClassCastException unless pageData is a PageDataReissue.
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
                        ssrDescription = "",
                        ssrMessage = getEmdTitleAndMessage(emdInfo)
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
        // Creates one pager item for every segment of every current flight, in flight order. The
        // lookup key is the flight number, not the full code.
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
                    // arrivalCarousel comes from the first status entry for the flight and is set
                    // only when that list is non-empty.
                    if (isNotNullAndEmpty(segmentListForBaggageStatus[segment.flightCode.flightNumber]))
                        viewModel.arrivalCarousel =
                            segmentListForBaggageStatus[segment.flightCode.flightNumber]?.get(0)?.arrivalCarousel.orEmpty()
                } else
                    viewModel.segmentListForBaggageStatus = arrayListOf()

                // When a segment has no status entry, it is still added, with an empty list and no
                // flightNumber.
                baggageStatusPagerList.add(viewModel)
            }
        }
    }

    private fun createAdditionalServicesViewModels(emdPurchaseInfo: THYEmdPurchaseResultInfo) {
        // Previous price info is cleared only when a purchase result exists.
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

        // Success, fail and partial-success results are merged in this order into one map keyed by
        // SsrType, so for a type that appears in more than one list the later list wins: a
        // partial-success entry replaces a fail or success entry, and a fail replaces a success.
        // LinkedHashMap keeps the first insertion position of a replaced key, so the order of this
        // map is the order the type was first seen.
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
            // Added after the three purchase lists, so when visa is selected this always overrides
            // any BAE_VISA entry from them and marks it successful.
            additionalServicesViewModelMap?.put(SsrType.BAE_VISA,
                AdditionalServicesTYPViewModel(SsrType.BAE_VISA,
                    AncillaryUtil.getAdditionalServiceItemOrderWithSsrType(
                        SsrType.BAE_VISA,
                        pageData.additionalServicesOrderMap
                    ), EmdResultType.EMD_RESULT_SUCCESSFUL))
        }

        // Runs last so it sees the complete map, including the visa entry.
        sortAndSetAdditionalServiceList(emdPurchaseInfo.illegalCase)
    }

    fun onAdditionalServicesSelection(event: AdditionalServicesSelectionInfoEvent) {
        // A null itemSsrType posts nothing to either observer.
        event.itemSsrType?.let { itemSsrType ->
            var hasPayment =
                if (AncillaryUtil.isEmdPurchaseInfoNull(emdPurchaseInfo)) {
                    //beklenen ssr sell ssr başarılı ise
                    //ya da yanlızca koltuk ekran hata mesajı gösterilmesiz yalnızca koltuk seçim durumlarında çalıştırılıyor.
                    //ya da bağımsız visa seçimi durumlarında çalıştırılıyor.
                    if (pageData.fromAccessibilityFlow == FlowType.SELECT_ONLY_SEAT)
                        // With no purchase result, only a seat counts as paid in the seat-only
                        // flows. Otherwise only a BAE_VISA selection counts as paid.
                        itemSsrType == SsrType.SEAT
                    else if (pageData.fromAncillaryBannerFlow == FlowType.SELECT_ONLY_SEAT)
                        itemSsrType == SsrType.SEAT
                    else
                        itemSsrType == SsrType.BAE_VISA
                } else
                    AncillaryUtil.isAncillarySellSuccessful(itemSsrType, emdPurchaseInfo)

            // A seat that did not pass the check above still goes to the summary when the page
            // data holds no payment for seats, so an unpaid seat selection is not reported as a
            // failed EMD.
            if (itemSsrType == SsrType.SEAT && !hasPayment)
                hasPayment = !pageData.hasPaymentForSeat()

            // Both LiveData fields are lateinit and must be assigned before this runs. postValue
            // hands the value to the main thread, so this can be called from a background thread.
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
        // Returns null when there is no insurance detail. A detail whose totalPrice is null throws
        // at the !! below.
        pageData.getxCoverInsuranceDetailInfo()?.let {
            return AncillaryUtil.getViewModelsForInsurance(
                insuranceOfferItemList = pageData.optionList,
                PriceUtil.getFareForValues(it.totalPrice!!, it.currency),
                details,
                title
            )
        } ?: return null
    }

    fun getSeatPackageInfoModels(): ArrayList<out BaseAncillaryViewModel>? {
        var selectedDatas: ArrayList<out BaseAncillaryViewModel>? = null

        // Returns null when no seat package offer is selected.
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
            arrayListOf(pageData.latestSeatedOption!!)
        else
            pageData.selectedFlightSeats

        // Returns null when the chosen seat list is null or empty.
        if (isNotNullAndEmpty(selectedFlights))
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

    fun getExtraBaggageInfoModels(
        title: String,
        selectedList: ArrayList<THYPassengerExtraBaggageInfo>?
    ): ArrayList<BaseAncillaryViewModel> {
        return AncillaryUtil.getBaggageDetailViewModel(
            options = pageData.currentFlights,
            passengers = pageData.travelerPassengers,
            selectedList,
            baggageOfferList = pageData.selectedExtraBaggageOffer,
            title,
            succeedAdditionalServicesMap,
            pageData.baggageParameters
        )
    }

    fun getPaidMealInfoModels(): PaidMealSelectionDetailDialogPagerVM {
        pageData.passengerPaidMealList.forEach { passengerPaidMealInfo ->
            if (passengerPaidMealInfo.fare == null) {
                // Only fares that are still null are filled. The key joins segment and passenger
                // RPH with a comma, so segment 2 and passenger 1 give "2,1". With no matching
                // entry the fare stays null.
                passengerPaidMealInfo.fare = selectedPaidMealList?.get("${passengerPaidMealInfo.segmentRph},${passengerPaidMealInfo.passengerRph}")?.getTotalPrice()
            }
        }
        //dummy bir viewmodel oluşturmak için paidmeal icin available olmayan yolculuklar da icin dummy option list olusturuluyor.
        if (pageData.optionListForPaidMeal == null) {
            // Filled only while the list is null, so this happens once. Every segment is then
            // flagged paidMealAvailable so each flight gets an entry in the info pager.
            pageData.optionListForPaidMeal = pageData.currentFlights
            pageData.optionListForPaidMeal.forEach { option ->
                option.flightSegments.forEach { segment ->
                    segment.paidMealAvailable = true
                }
            }
        }

        return PaidMealUtil.getPaidMealSelectionDetailDialogPagerVM(
            options = pageData.optionListForPaidMeal,
            passengers = pageData.travelerPassengers,
            paidMealList =  pageData.passengerPaidMealList,
            selectedPaidMealList =  selectedPaidMealList,
            layoutMode = PaidMealLayoutMode.INFO
        )
    }

    fun getSpeqInfoModels(): ArrayList<BaseAncillaryViewModel> {
        return AncillaryUtil.getSpeqDetailViewModel(
            options = pageData.currentFlights,
            passengers = pageData.travelerPassengers,
            passengerSpeqInfoList = AncillaryUtil.getPassengerSpeqInfoListForSpeq(pageData.selectedSpeqMap),
            speqOfferList = pageData.selectedSpeqOffer,
            succeedAdditionalServicesMap
        )
    }

    fun getPassengerAdapterAddTCKNActive(): Boolean {
        // Throws NullPointerException when reissue page data is null and TCKN and left-menu checks
        // both pass, because isHasCompletedSSR is forced with !!. Results of OHAL type never show
        // the option.
        return THYApp.getInstance().identificationNumberActive && isFromLeftMenu() && !getPageDataReissue()?.isHasCompletedSSR!! && getPageDataReissue()?.irrType != IRRType.OHAL
    }

    fun getAddTCKNPopupActive(): Boolean {
        return THYApp.getInstance().myTripsTCKNAddButtonActive && isFromLeftMenu() && !getPageDataReissue()?.isHasCompletedSSR!! && getPageDataReissue()?.irrType != IRRType.OHAL
    }

    fun getIdentificationNumberActive(): Boolean {
        // Throws when the LiveData has not been given a value yet.
        return getIdentificationButtonActive().value!!
    }

    fun getCipLoungeInfoModels(): ArrayList<BaseAncillaryViewModel> {
        return AncillaryUtil.getCipDetailViewModel(
            options = pageData.currentFlights,
            passengers = pageData.travelerPassengers,
            selectedCipMap = pageData.selectedCipMap,
            cipOfferList = pageData.selectedCipOffer,
            succeedAdditionalServicesMap
        )
    }

    fun getPetcAvihInfoModels(): ArrayList<BaseAncillaryViewModel> {
        return AncillaryUtil.getPetcAvihInfoViewModels(
            options = pageData.currentFlights,
            passengers = pageData.travelerPassengers,
            petcAvihMap = pageData.selectedPetcAvihMap
        )
    }

    /**
     * Types not listed here map to null, and that null is still posted to the failed-EMD observer.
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

    private fun checkAncillarySelected(ancillaryType: AncillaryType) =
        selectedAncillaries?.let { selectedAncillaries.contains(ancillaryType) } ?: false
}
