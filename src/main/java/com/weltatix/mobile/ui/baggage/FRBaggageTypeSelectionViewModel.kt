/*
 * Holds the state behind the screen where the user picks extra-bag or overweight baggage for one
 * flight option. setFlowData stores the page data and reads the option, payment type and flow info
 * from the bundle. It then derives this option's extra-bag, overweight and offer selections from
 * the page data. Those maps feed getPassengerBaggageList, which builds the per-passenger info view
 * model. The chosen type is kept on the page data, and getOverWeightCatalogRequest builds the
 * overweight offer request from the same page data and option.
 */
package com.weltatix.mobile.ui.baggage

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.network.requests.GetOverWeightBaggageOfferRequest
import com.weltatix.mobile.network.requests.model.ReservationIdentifier
import com.weltatix.mobile.network.responses.model.OfferItem
import com.weltatix.mobile.network.responses.model.Specification
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.ui.baggage.model.BaggageType
import com.weltatix.mobile.ui.baggage.model.BaggageTypeModel
import com.weltatix.mobile.ui.baggage.model.SelectedExtraBaggage
import com.weltatix.mobile.ui.baggage.viewmodel.BaggageLayoutMode
import com.weltatix.mobile.ui.baggage.viewmodel.FlightExtraBaggageSelectionVM
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.util.baggage.ExtraBaggageUtil
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.util.flowinfo.FlowInfoManager
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

class FRBaggageTypeSelectionViewModel : ViewModel() {

    /**
     * Set only in setFlowData, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var flowStarterModule: FlowStarterModule
    private var pageData: BasePage? = null
    private var option: THYOriginDestinationOption? = null
    private var selectedAncillaries: HashSet<AncillaryType>? = null
    /**
     * Starts as NONE, but setFlowData replaces it with null when the bundle or its key is missing.
     */
    private var paymentTransactionType: PaymentTransactionType? = PaymentTransactionType.NONE
    private var baggageTypeList: List<BaggageTypeModel>? = null

    /**
     * These three maps are written only by setSelectionForOption and stay null until both page
     * data and option are present.
     */
    private var selectedBaggageMap: HashMap<String, SelectedExtraBaggage>? = null
    private var selectedOverWeightMap: HashMap<String, SelectedExtraBaggage>? = null
    private var selectedOffer: HashMap<Int, List<Specification>>? = null

    fun setFlowData(pageData: BasePage?, bundle: Bundle?) {
        this.pageData = pageData
        // The bundle keys must match the ones the caller used when filling the bundle.
        option = bundle?.getThySerializable("bundleTagOption")
        paymentTransactionType = bundle?.getThySerializable("bundleTagPaymentType")
        val flowInfoParameter = bundle?.getThySerializable<String>("bundleTagFlowInfo")
        val flowInfo = FlowInfoManager.parseFlowInfo(flowInfoParameter)
        flowStarterModule = flowInfo.starterModule
        selectedAncillaries = flowInfo.selectedAncillaries
        // Runs last because it reads the pageData and option assigned just above.
        setSelectionForOption()
    }

    fun getPageData(): BasePage? {
        return pageData
    }

    /**
     * This does not recompute the selection maps, which keep the values derived at setFlowData
     * time; setOption behaves the same way.
     */
    fun setPageData(pageData: BasePage?) {
        this.pageData = pageData
    }

    fun getOption(): THYOriginDestinationOption? {
        return option
    }

    fun setOption(option: THYOriginDestinationOption?) {
        this.option = option
    }

    fun getSelectedAncillaries(): HashSet<AncillaryType>? {
        return selectedAncillaries
    }

    fun setSelectedAncillaries(selectedAncillaries: HashSet<AncillaryType>?) {
        this.selectedAncillaries = selectedAncillaries
    }

    fun getPaymentTransactionType(): PaymentTransactionType? {
        return paymentTransactionType
    }

    fun setPaymentTransactionType(paymentTransactionType: PaymentTransactionType?) {
        this.paymentTransactionType = paymentTransactionType
    }

    fun getBaggageTypeList(): List<BaggageTypeModel>? {
        return baggageTypeList
    }

    fun setBaggageTypeList(baggageTypeList: List<BaggageTypeModel>?) {
        this.baggageTypeList = baggageTypeList
    }

    private fun setSelectionForOption() {
        // An early return leaves the maps at their previous values, which is null on the first
        // call.
        if (pageData == null || option == null) return
        selectedBaggageMap = ExtraBaggageUtil.getSelectionForFlight(
            pageData!!.selectedExtraBaggageMap, option!!.optionId
        )
        selectedOverWeightMap = ExtraBaggageUtil.getSelectionForFlight(
            pageData!!.selectedOverWeightBaggageMap, option!!.optionId
        )
        // Only the offer entries matching the option's first segment are kept, through
        // getOfferSelection.
        selectedOffer = getOfferSelection(pageData!!.selectedExtraBaggageOffer)

    }

    fun setBaggageTypes(
        xBagTitle: String, xBagDesc: String,
        overWeightTitle: String, overWeightDesc: String
    ) {
        // XBAG is added before OVERWEIGHT, so the list shows them in that order.
        val list = ArrayList<BaggageTypeModel>()
        list.add(BaggageTypeModel(BaggageType.XBAG, xBagTitle, xBagDesc))
        list.add(BaggageTypeModel(BaggageType.OVERWEIGHT, overWeightTitle, overWeightDesc))
        baggageTypeList = list
    }

    /**
     * When pageData is not PageDataExtraBaggage, the selection is dropped without notice.
     */
    fun setSelectedBaggageType(selectedItem: BaggageTypeModel) {
        (pageData as? PageDataExtraBaggage)?.let {
            it.selectedBaggageType = selectedItem
        }
    }

    /**
     * Returns null both when pageData has another type and when nothing has been selected yet.
     */
    fun getSelectedBaggageType(): BaggageTypeModel? {
        (pageData as? PageDataExtraBaggage)?.let {
            return it.selectedBaggageType
        }
        return null
    }

    /**
     * Returns null unless both pageData and option are set, and builds the model in INFO layout
     * mode.
     */
    fun getPassengerBaggageList(): FlightExtraBaggageSelectionVM? {
        return pageData?.let {
            option?.let { option ->
                ExtraBaggageUtil.getViewModelForOption(
                    option,
                    it.travelerPassengers,
                    it.passengerBaggageList,
                    selectedBaggageMap,
                    selectedOverWeightMap,
                    selectedOffer,
                    null,
                    null,
                    BaggageLayoutMode.INFO
                )
            }
        }
    }

    /**
     * The elvis operator binds before orEmpty. A null currencyCode therefore falls back to
     * defaultCurrencyCode, and only that fallback becomes an empty string. The module name is
     * always BOOKING, whatever flowStarterModule holds.
     */
    fun getOverWeightCatalogRequest(): GetOverWeightBaggageOfferRequest {
        return GetOverWeightBaggageOfferRequest(
            pageData?.currencyCode ?: pageData?.defaultCurrencyCode.orEmpty(),
            pageData?.sourceType?.name.orEmpty(),
            ReservationIdentifier(pageData?.pnr.orEmpty(), pageData?.lastName.orEmpty()),
            FlowStarterModule.BOOKING.name,
            option?.optionId.orEmpty()
        )
    }

    /**
     * Gives 0 when pageData or its passenger list is null.
     */
    fun getPassengerCount(): Int {
        return pageData?.travelerPassengers?.size.getOrZero()

    }

    /**
     * Returns an empty map, not null, when the offer item or option is missing. The rph passed on
     * is null if the option has no segments.
     */
    private fun getOfferSelection(item: OfferItem?): HashMap<Int, List<Specification>> {
        if (item != null && option != null) {
            return ExtraBaggageUtil.getOfferSelectionForFlight(
                item.passengerServiceList,
                option!!.segments.firstOrNull()?.rph
            )
        } else {
            return hashMapOf()
        }
    }
}

// Reads a Serializable from the bundle, using the typed API on Android 13 and later.
private inline fun <reified T : Serializable> Bundle.getThySerializable(key: String): T? {
    return if (Build.VERSION.SDK_INT >= 33) {
        getSerializable(key, T::class.java)
    } else {
        // On older versions, as? yields null on a type mismatch instead of throwing.
        @Suppress("DEPRECATION")
        getSerializable(key) as? T
    }
}
