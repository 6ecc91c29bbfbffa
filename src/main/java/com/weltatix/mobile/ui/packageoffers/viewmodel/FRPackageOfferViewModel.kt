/*
 * Holds the state of the package-offer screen: the page data, the offer the user picked, the flow
 * that opened the screen and the payment transaction type. Callers set the page data, then copy
 * its selected offer with setSelectionPackageOffer. Only after that do
 * setSumPricesAndGetClonedData and getPackageOfferViewModels reflect the choice, because both read
 * selectedPackageOfferItem. setSumPricesAndGetClonedData fills sumPrices as a side effect and
 * returns a copy of the page data trimmed for the next step.
 */
package com.weltatix.mobile.ui.packageoffers.viewmodel

import androidx.lifecycle.ViewModel

import com.weltatix.mobile.network.responses.model.OfferItem
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYPackageOffer
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule.AWARD_TICKET
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule.BOOKING
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule.CHECK_IN
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule.MANAGE_FLIGHT
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule.PAY_AND_FLY
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.packageoffers.PageDataPackageOffers
import com.weltatix.mobile.ui.packageoffers.model.PackageOfferType
import com.weltatix.mobile.ui.packageoffers.model.PackageOfferViewModel
import com.weltatix.mobile.util.Utils

class FRPackageOfferViewModel: ViewModel() {

    /**
     * Starts as an empty PageDataPackageOffers, so the getters have an object to read before
     * setPageData is called.
     */
    private var pageDataPackageOffers: PageDataPackageOffers = PageDataPackageOffers()
    var selectedPackageOfferItem: THYPackageOffer? = null
    var flowStarterModule: FlowStarterModule? = null
    /**
     * Null until the first call to setSumPricesAndGetClonedData, which replaces it with a new list
     * each time, so repeated calls never accumulate entries.
     */
    var sumPrices :MutableList<THYFare?>? = null
    var paymentTransactionType: PaymentTransactionType = PaymentTransactionType.NONE

    fun getPageDataPackageOffers() = pageDataPackageOffers

    fun setPageData(pageData: PageDataPackageOffers) {
        pageDataPackageOffers = pageData
    }
    /**
     * Must run after setPageData; later changes to the page data's selected offer are not seen
     * until this is called again.
     */
    fun setSelectionPackageOffer(){
        selectedPackageOfferItem= pageDataPackageOffers.selectedPackageOffer
    }
    /**
     * Example: BOOKING, not MY_TRIPS_ANCILLARY gives 9 entries (grandTotal, seven ancillary fares,
     * then the offer fare). MY_TRIPS_ANCILLARY gives 8, without grandTotal. MANAGE_FLIGHT alone
     * gives only the offer fare. Entries may be null.
     */
    fun setSumPricesAndGetClonedData(): PageDataPackageOffers {
        sumPrices=ArrayList()
        val paidPrice=selectedPackageOfferItem?.packageOfferFare
        val list = listOf(BOOKING, PAY_AND_FLY, AWARD_TICKET, CHECK_IN)
        val isMyTrips=paymentTransactionType==PaymentTransactionType.MY_TRIPS_ANCILLARY

        sumPrices?.let {
            if ((list.contains(flowStarterModule))|| isMyTrips) {
                if (!isMyTrips){
                    it.add(pageDataPackageOffers.grandTotal)
                }
                it.add(pageDataPackageOffers.seatFare)
                it.add(pageDataPackageOffers.paidMealFare)
                it.add(pageDataPackageOffers.baggageFare)
                it.add(pageDataPackageOffers.speqFare)
                it.add(pageDataPackageOffers.cipFare)
                it.add(pageDataPackageOffers.seatPackageOfferFare)
                it.add(pageDataPackageOffers.petcAvihFare)
            }

            it.add(paidPrice)
        }

        // The sum list and the clearing list differ: PAY_AND_FLY is summed but not cleared, and
        // MANAGE_FLIGHT is cleared but not summed. If deepClone returns null, null is returned
        // unchanged.
        val clonedData= Utils.deepClone(pageDataPackageOffers)
        val moduleList = listOf(BOOKING, MANAGE_FLIGHT, AWARD_TICKET, CHECK_IN)
        clonedData?.let {
            if(moduleList.contains(flowStarterModule) && !isMyTrips){
                clonedData.seatFare=null
                clonedData.baggageFare=null
                clonedData.passengerBaggageList=null
                clonedData.speqFare=null
                clonedData.seatPackageOfferFare=null
                clonedData.petcAvihFare=null
                clonedData.cipFare=null
                clonedData.paidMealFare=null
            }
            clonedData.selectedPackageOffer=this.selectedPackageOfferItem

        }
        return clonedData
    }

    /**
     * A row is MULTIPLE_PASSENGER_PACKAGE when its offer has more than one passenger service (for
     * example 3), otherwise SINGLE. It is marked selected when its offerItemID equals the chosen
     * offer's.
     */
    fun getPackageOfferViewModels(): List<PackageOfferViewModel> {
        val packages: List<OfferItem> = pageDataPackageOffers.packageOfferList

        return packages.map {
            PackageOfferViewModel(
                if (it.passengerServiceList.size > 1) PackageOfferType.MULTIPLE_PASSENGER_PACKAGE else
                    PackageOfferType.SINGLE_PASSENGER_PACKAGE,
                it, selectedPackageOfferItem?.offerItemID == it.offerItemID
            )
        }.toList()
    }
}
