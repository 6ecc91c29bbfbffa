/*
 * Hosts the package offers screen. onCreate copies the intent extras into
 * ACPackageOffersViewModel, then shows FRPackageOffers built from the view model's payment type,
 * flow starter module and selected ancillaries. The view model's pageData is the state shared with
 * the base activity through getPageData and setPageData, and the offer request is built from it.
 * Responses arrive through Otto @Subscribe methods, and the reservation options response can
 * replace the fragment with FRReservationOptions. newIntent packs the booking values into the
 * extras that readBundleData later hands to the view model.
 */
package com.weltatix.mobile.ui.packageoffers

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseTimeoutActivity
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.GetResumeTokenResponse
import com.weltatix.mobile.network.responses.PrePnrRHSOfferPackageResponse
import com.weltatix.mobile.network.responses.enums.RHSAdditionalServiceType
import com.weltatix.mobile.network.responses.model.CipLoungeCatalogFare
import com.weltatix.mobile.network.responses.model.GetReservationOptionsMerchOfferResponse
import com.weltatix.mobile.network.responses.model.OfferItem
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYPackageOffer
import com.weltatix.mobile.network.responses.model.THYPassengerFare
import com.weltatix.mobile.network.responses.model.THYPassengerPaidMealInfo
import com.weltatix.mobile.network.responses.model.THYTax
import com.weltatix.mobile.ui.booking.util.model.ContactPassenger
import com.weltatix.mobile.ui.booking.util.model.FlightItem
import com.weltatix.mobile.ui.booking.util.model.TimeOutEvent
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.common.util.enums.TripType
import com.weltatix.mobile.ui.packageoffers.viewmodel.ACPackageOffersViewModel
import com.weltatix.mobile.ui.reservation.FRReservationOptions
import com.weltatix.mobile.util.BookingUtil
import com.weltatix.mobile.util.ReservationUtil
import com.weltatix.mobile.util.enums.AnimationType
import com.weltatix.mobile.util.enums.SourceType
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.fragment.ToolbarProperties

class ACPackageOffers : BaseTimeoutActivity() {
    /**
     * Obtained lazily from ViewModelProvider, so the same instance and its pageData survive
     * configuration changes of this activity.
     */
    private val viewModel: ACPackageOffersViewModel by lazy {
        ViewModelProvider(this)[ACPackageOffersViewModel::class.java]
    }

    override fun getToolbarProperties(): ToolbarProperties {
        val toolbarProperties = super.getToolbarProperties()
        toolbarProperties.color = ToolbarProperties.ToolbarColor.WHITE
        return toolbarProperties
    }

    override fun getPageData(): PageDataPackageOffers {
        return viewModel.pageData
    }

    /**
     * The cast throws ClassCastException for any other type.
     */
    override fun setPageData(pageData: Any) {
        viewModel.pageData = pageData as PageDataPackageOffers
    }

    override fun getModuleType(): ModuleType {
        return ModuleType.PACKAGE_OFFERS
    }

    override fun getContentLayoutId(): Int {
        return R.layout.ac_package_offers
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before showPackageOffersFragment, whose arguments are read from the view model.
        readBundleData()
        showPackageOffersFragment()
    }

    private fun showPackageOffersFragment() {
        showFragment(
            FRPackageOffers.newInstance(
                viewModel.paymentTransactionType, viewModel.flowStarterModule,
                viewModel.selectedAncillaries
            ), AnimationType.ENTER_WITH_ALPHA, false
        )
    }

    private fun readBundleData() {
        // Without extras, the view model keeps its current values.
        intent.extras?.let { viewModel.readFromDataFromBundle(it) } ?: return
    }

    /**
     * Builds the request from the current pageData for the package offers service and enqueues it;
     * the handler for its response below only delegates.
     */
    fun sendPrePnrRHSOfferRequest() {
        enqueue(BookingUtil.createPrePnrOfferRequest(
            viewModel.pageData,
            RHSAdditionalServiceType.RHS_PACKAGE_OFFERS_SERVICE
        ))
    }

    @Subscribe
    fun onResponse(prePnrRHSOfferPackageResponse: PrePnrRHSOfferPackageResponse?) {
        super.onResponse(prePnrRHSOfferPackageResponse)
    }

    @Subscribe
    fun onResponse(rhsOptionsMerchOfferResponse: GetReservationOptionsMerchOfferResponse?) {
        // Ignored unless the listener reports the RHS as shown and pageData marks it both showed
        // and selected. Otherwise the option offer is stored in pageData, and FRReservationOptions
        // opens for booking with only RESERVATION_OPTION selected.
        if (onCancelListener.isRhsShow() && viewModel.pageData.isRhsShowed && viewModel.pageData.isRhsSelected) {
            val reservationOptionInfo = ReservationUtil.getReservationOptionOffer(rhsOptionsMerchOfferResponse)
            viewModel.pageData.reservationOptionInfo = reservationOptionInfo

            val selectedAncillariesSet = java.util.HashSet<AncillaryType>()
            selectedAncillariesSet.add(AncillaryType.RESERVATION_OPTION)
            showFragment(
                FRReservationOptions.newInstance(
                    FlowStarterModule.BOOKING,
                    selectedAncillariesSet
                )
            )
        }
    }

    /**
     * Same delegation as the response handler above.
     */
    @Subscribe
    override fun onEvent(event: TimeOutEvent) {
        super.onEvent(event)
    }

    @Subscribe
    override fun onResponse(response: GetResumeTokenResponse) {
        super.onResponse(response)
    }

    companion object {

        /**
         * Each argument goes under a fixed key, and any reader of these extras must use the same
         * strings. Values put unconditionally are stored even when null, while the conditional
         * puts below leave their key absent.
         */
        fun newIntent(
            context: Context?,
            flightItems: ArrayList<FlightItem>?,
            departureInformation: THYOriginDestinationInformation?,
            returnInformation: THYOriginDestinationInformation?,
            info: String?,
            options: ArrayList<THYOriginDestinationOption>?,
            thyPassengers: ArrayList<THYTravelerPassenger>?,
            infoItems: ArrayList<THYPassengerPaidMealInfo>?,
            cipFares: ArrayList<CipLoungeCatalogFare>?,
            lastName: String?,
            pnr: String?,
            token: String?,
            contactPassenger: ContactPassenger?,
            isAgency: Boolean,
            isAward: Boolean,
            isTaxWithMile: Boolean?,
            sourceType: SourceType?,
            optionId: String?,
            paymentTransactionType: PaymentTransactionType?,
            passengerFares: ArrayList<THYPassengerFare?>?,
            tax: THYTax?,
            ticketPrice: THYFare?,
            milePrice: THYFare?,
            seatFare: THYFare?,
            extraBaggageFare: THYFare?,
            speqFare: THYFare?,
            selectedFlightSeats: ArrayList<THYOriginDestinationOption?>?,
            passengerTypes: ArrayList<THYPassengerTypeReq?>?,
            packageOffersItems: ArrayList<OfferItem?>?,
            packageOffer: THYPackageOffer?,
            selectedCipOffer: OfferItem?,
            selectedCipList: ArrayList<CipLoungeCatalogFare>?,
            seatPackageOfferFare: THYFare?,
            seatPackageOffer: OfferItem?,
            petcFare: THYFare?,
            tripType: TripType
        ): Intent {
            val bundle = Bundle().apply {
                putSerializable("bundleTagOptions", options)
                putSerializable("bundleTagFlightItems", flightItems)
                putSerializable(
                    "bundleTagDepartureInformation",
                    departureInformation
                )
                putSerializable(
                    "bundleTagReturnInformation",
                    returnInformation
                )
                putSerializable(
                    "bundlePackageOffersItems",
                    packageOffersItems
                )
                putString("bundleTagFlowInfo", info)
                putSerializable("bundleTagPassengers", thyPassengers)
                putSerializable("bundleInfoItems", infoItems)
                putString("bundleLastName", lastName)
                putString("bundlePnr", pnr)
                putString("bundleToken", token)
                putSerializable("bundleContact", contactPassenger)
                putBoolean("bundleTagIsAgency", isAgency)
                putSerializable("bundleTagSourceType", sourceType)
                putString("bundleTagFlowInfo", info)
                putSerializable("bundleTicketPrice", ticketPrice)
                putSerializable("bundleSeatFare", seatFare)
                putSerializable("bundleExtraBaggageFare", extraBaggageFare)
                putSerializable(
                    "bundleSelectedFlightSeats",
                    selectedFlightSeats
                )
                putSerializable("bundlePassengerTypes", passengerTypes)
                putSerializable("bundleCipFare", cipFares)
                putSerializable("bundleSpeqFare", speqFare)
                putSerializable("bundleMilePrice", milePrice)
                putBoolean("bundleTagIsAward", isAward)
                putSerializable("bundleTagPetcFare", petcFare)
                putSerializable("bundleTripType", tripType)

                // Absent when null, so a reader finds no key rather than false.
                isTaxWithMile?.let { putBoolean("bundleTagIsTaxWithMile", it) }
                // A present optionId also sets bundleTagSinglePaidMeal to true; a null one stores
                // only false.
                optionId?.let {
                    putString("bundleTagOptionId", it)
                    putBoolean("bundleTagSinglePaidMeal", true)
                } ?: run {
                    putBoolean("bundleTagSinglePaidMeal", false)
                }
                // Stored as an ordinal, with null defaulting to PAID_MEAL, so reordering
                // PaymentTransactionType changes what the reader decodes.
                if (paymentTransactionType == null) putInt(
                    "bundleTagPaymentType",
                    PaymentTransactionType.PAID_MEAL.ordinal
                ) else putInt(
                    "bundleTagPaymentType", paymentTransactionType.ordinal
                )
                // Written only when isNotNullAndEmpty holds for passengerFares.
                if (passengerFares.isNotNullAndEmpty()) putSerializable(
                    "bundleTagPassengerFares",
                    passengerFares
                )
                if (tax != null) {
                    putSerializable("bundleTagTax", tax)
                }
                if (packageOffer != null) {
                    putSerializable("bundleSelectedPackageOfferItem", packageOffer);
                }
                if (selectedCipOffer != null) {
                    putSerializable("bundleCipSelectedOffer", selectedCipOffer)
                }
                if (selectedCipList != null) {
                    putSerializable("bundleCipSelectedList", selectedCipList);
                }
                if (seatPackageOfferFare != null) {
                    putSerializable(
                        "bundleTagSeatPackageOfferFare", seatPackageOfferFare
                    );
                }
                if (seatPackageOffer != null) {
                    putSerializable(
                        "bundleTagSeatPackageOffer",
                        seatPackageOffer
                    );
                }
            }

            // The bundle is attached as extras to an explicit intent for this activity.
            return Intent(
                context,
                ACPackageOffers::class.java
            ).apply {
                putExtras(bundle)
            }
        }
    }
}
