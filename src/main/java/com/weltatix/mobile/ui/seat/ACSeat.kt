/*
 * Builds the seat-flow activity's launch Intents and, on first creation, hands their extras to an
 * activity-scoped view model that decides what the screen shows. Each factory packs a Bundle under
 * fixed string keys, and the seat-map and banner factories delegate to the general newIntent and
 * then merge their own bundle on top. onCreate lets the view model evaluate the extras, then
 * checks four flags in a fixed order, each of which may show a fragment or navigate away. Otto
 * @Subscribe handlers take network responses; the merch offer handler writes reservation-option
 * data and the rhs token into the shared page data before it shows the reservation options
 * fragment.
 */
package com.weltatix.mobile.ui.seat

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseTimeoutActivity
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.DeletePetcAvihSsrHubReservationOption
import com.weltatix.mobile.network.responses.GetResumeTokenResponse
import com.weltatix.mobile.network.responses.PrePnrRHSOfferSeatResponse
import com.weltatix.mobile.network.responses.enums.RHSAdditionalServiceType
import com.weltatix.mobile.network.responses.model.GetReservationOptionsMerchOfferResponse
import com.weltatix.mobile.network.responses.model.OfferItem
import com.weltatix.mobile.network.responses.model.SeatMerchPackagesOffer
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYPassengerFare
import com.weltatix.mobile.network.responses.model.THYRefundableSeatInfo
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo
import com.weltatix.mobile.ui.booking.util.model.ContactPassenger
import com.weltatix.mobile.ui.booking.util.model.TimeOutEvent
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.common.util.enums.TripType
import com.weltatix.mobile.ui.reissue.PageDataReissue
import com.weltatix.mobile.ui.reissue.util.enums.FlowType
import com.weltatix.mobile.ui.reservation.FRReservationOptions
import com.weltatix.mobile.ui.seat.viewmodel.ACSeatViewModel
import com.weltatix.mobile.util.BookingUtil
import com.weltatix.mobile.util.ReservationUtil
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.util.ancillary.AncillaryUtil
import com.weltatix.mobile.util.enums.AnimationType
import com.weltatix.mobile.util.enums.SourceType
import com.weltatix.mobile.util.flowinfo.FlowInfoManager
import com.weltatix.mobile.util.logger.RemoteLogger

import java.io.Serializable

/**
 * Activity for the seat flow; its page data and display decisions live in ACSeatViewModel, and the
 * companion object holds every way of building its launch Intent.
 */
class ACSeat : BaseTimeoutActivity() {

    /**
     * Created on first access and scoped to this activity through ViewModelProvider, so
     * pageDataSeat survives configuration-change recreation, unlike a plain field.
     */
    private val viewModel: ACSeatViewModel by lazy {
        ViewModelProvider(this)[ACSeatViewModel::class.java]
    }

    override fun getModuleType(): ModuleType {
        return ModuleType.SEAT
    }

    override fun getPageData(): PageDataSeat {
        return viewModel.pageDataSeat
    }

    /**
     * Unchecked cast: any object that is not a PageDataSeat throws ClassCastException here instead
     * of being ignored.
     */
    override fun setPageData(pageData: Any) {
        viewModel.pageDataSeat = pageData as PageDataSeat
    }

    override fun getContentLayoutId(): Int {
        return R.layout.ac_exit_seat
    }

    /**
     * Only the pair of request code 1 and result code 10 clears the back stack; every other result
     * is left to the base class alone.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1
            && resultCode == 10
        ) {
            clearBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation from saved state it returns before the conditions run again, so the extras
        // are not re-evaluated and no fragment transaction is repeated.
        if (savedInstanceState != null) return

        // extras can be null when the activity was started without a Bundle, and it is passed on
        // unchanged.
        val intent = intent.extras
        viewModel.executeAcSeatConditions(intent, this)

        // Each flag is compared with == true, so a null value counts as false; the four checks are
        // independent, so more than one fragment can be shown, in this order.
        // getFlowStarterModule()!! throws if the view model left it null.
        if (viewModel.isShowSeatSelection.value == true) {
            showFragment(
                FRSeatSelection.newInstance(
                    PaymentTransactionType.SEAT,
                    viewModel.getFlowStarterModule()!!,
                    null,
                    viewModel.getSeatModel(),
                    0,
                    null,
                    viewModel.getReservationDetailInfo(),
                    viewModel.getFromSeatPackage()
                )
            )
        }

        // The refund summary is built straight from the page data fields that the refundable-seat
        // newIntent packs.
        if (viewModel.isShowFRSeatRefundSummary.value == true) {
            showFragment(
                FRSeatRefundSummary.newInstance(
                    viewModel.pageDataSeat.selectedSegmentRph,
                    viewModel.pageDataSeat.originDestinationOptionList,
                    viewModel.pageDataSeat.refundableSeatList,
                    viewModel.pageDataSeat.showedOptions
                ), AnimationType.ENTER_WITH_ALPHA, false
            )
        }

        // The flight-selection fragment receives its own view model object plus the transaction
        // type, flow starter and selected ancillaries taken from this view model.
        if (viewModel.isShowFRSeatFlightSelection.value == true) {
            showFragment(
                FRSeatFlightSelection.newInstance(
                    viewModel.getFlightSelectionViewModel(),
                    viewModel.getPaymentTransactionType(),
                    viewModel.getFlowStarterModule(),
                    viewModel.getSelectedAncillaries(),
                    null),
                AnimationType.ENTER_WITH_ALPHA,
                false
            )
        }

        // Checked last, so any fragment shown above is requested before the booking-start
        // navigation.
        if (viewModel.isNavigateBookingStart.value == true) {
            navigateBookingStart()
        }
    }

    @Subscribe
    override fun onEvent(event: TimeOutEvent) {
        super.onEvent(event)
    }

    @Subscribe
    override fun onResponse(response: GetResumeTokenResponse) {
        super.onResponse(response)
    }

    @Subscribe
    fun onResponse(response: PrePnrRHSOfferSeatResponse?) {
        super.onResponse(response)
    }


    /**
     * Builds the pre-PNR offer request from the current page data, limited to the seat
     * additional-service type, and enqueues it.
     */
    fun sendPrePnrRHSOfferRequest() {
        enqueue(
            BookingUtil.createPrePnrOfferRequest(
                viewModel.pageDataSeat,
                RHSAdditionalServiceType.RHS_SEAT_ADDITIONAL_SERVICE
            )
        )
    }

    /**
     * Acts only when the cancel listener reports RHS shown and both isRhsShowed and isRhsSelected
     * are set; otherwise the response is dropped. A null response still passes: the token becomes
     * null through the safe calls.
     */
    @Subscribe
    fun onResponse(response: GetReservationOptionsMerchOfferResponse?) {
        if (onCancelListener.isRhsShow()) {
            if (viewModel.pageDataSeat.isRhsShowed&&viewModel.pageDataSeat.isRhsSelected) {
                viewModel.pageDataSeat.reservationOptionInfo =
                    ReservationUtil.getReservationOptionOffer(response)
                viewModel.pageDataSeat.rhsToken =
                    response?.thyReservationOptionResultInfo?.rhsToken
                // The set holds only RESERVATION_OPTION, and the fragment is always started with
                // FlowStarterModule.BOOKING, whatever module began this flow.
                val resOptions: HashSet<AncillaryType> = HashSet()


                resOptions.add(AncillaryType.RESERVATION_OPTION)


                showFragment(
                    FRReservationOptions.newInstance(
                        FlowStarterModule.BOOKING,
                        resOptions
                    )
                )
            }

        }
    }

    @Subscribe
    fun onResponse(response: DeletePetcAvihSsrHubReservationOption?) {
        onCancelListener.clearAdditionalServices()
        sendGetReservationOptionsMerchOfferRequest()
    }

    companion object {
        /**
         * Intent for the refundable-seat path: key_direct_refundable_seat is always true here, and
         * the segment, rph, refundable list and shown options are packed for the refund summary.
         */
        fun newIntent(
            context: Context?,
            pnr: String?,
            surname: String?,
            isTicketed: Boolean,
            contactPassenger: ContactPassenger,
            passengerTypes: ArrayList<THYPassengerTypeReq?>,
            optionList: ArrayList<THYOriginDestinationOption?>?,
            isDomestic: Boolean,
            sourceType: SourceType,
            segment: THYBookingFlightSegment,
            reservationDetailInfo: THYReservationDetailInfo,
            travellerPassengers: ArrayList<THYTravelerPassenger?>?,
            segmentRph: String?,
            originDestinationOptionList: ArrayList<THYOriginDestinationOption?>,
            refundableSeatList: ArrayList<THYRefundableSeatInfo?>,
            showedOptions: List<THYOriginDestinationOption>?,
            tripType: TripType?,
            additionalServicesPopupText: String?
        ): Intent {
            val bundle = Bundle()
            bundle.putBoolean("key_direct_refundable_seat", true)
            bundle.putString("key_pnr", pnr)
            bundle.putString("key_surname", surname)
            bundle.putBoolean("is_ticketed", isTicketed)
            bundle.putSerializable("contact_info", contactPassenger)
            bundle.putSerializable("key_passenger_types", passengerTypes)
            bundle.putBoolean("key_is_domestic", isDomestic)
            bundle.putSerializable("option_list", optionList)
            // Only the enum ordinal is stored, so the reader must map it back by position;
            // reordering SourceType changes what an already-built Intent means.
            bundle.putInt("key_source_type", sourceType.ordinal)
            bundle.putSerializable("bundleSegment", segment)
            bundle.putString("bundleSegmentRph", segmentRph)
            bundle.putSerializable("bundleTripType", tripType)
            bundle.putString("bundleAdditionalServicesPopupText", additionalServicesPopupText)
            bundle.putSerializable("bundleOriginDestinationOption", originDestinationOptionList)
            bundle.putSerializable("key_reservation_info", reservationDetailInfo)
            bundle.putSerializable("bundleTravellerPassengers", travellerPassengers)
            bundle.putSerializable("bundleRefundableSeatList", refundableSeatList)
            // The cast throws if the runtime list is not Serializable; a null list passes through
            // as a null value.
            bundle.putSerializable("bundleShowedOptions", showedOptions as Serializable?)
            val intent = Intent(context, ACSeat::class.java)
            intent.putExtras(bundle)
            return intent
        }

        /**
         * General seat Intent that the seat-map and banner factories build on. Most values are
         * stored even when null, so the key is present with a null value.
         */
        fun newIntent(
            context: Context?,
            pnr: String?,
            surname: String?,
            isInternationalFree: Boolean,
            isTicketed: Boolean,
            optionIndex: String?,
            contactPassenger: ContactPassenger?,
            agencyAddPassengers: ArrayList<THYTravelerPassenger?>?,
            passengerTypes: ArrayList<THYPassengerTypeReq?>?,
            optionList: ArrayList<THYOriginDestinationOption?>?,
            isDomestic: Boolean,
            sourceType: SourceType,
            flowType: FlowType?,
            currencySeatMap: String?,
            defaultCurrencySeatMap: String?,
            tagFlowInfo: String?,
            tripType: TripType?,
            additionalServicesPopupText: String?,
            tagSeatPackageOfferList: SeatMerchPackagesOffer? = null
        ): Intent {
            val bundle = Bundle()
            bundle.putString("key_pnr", pnr)
            bundle.putString("key_surname", surname)
            bundle.putBoolean("is_ticketed", isTicketed)
            bundle.putString("option_index", optionIndex)
            bundle.putSerializable("contact_info", contactPassenger)
            bundle.putInt("key_source_type", sourceType.ordinal)
            bundle.putBoolean("key_is_domestic", isDomestic)
            bundle.putSerializable("option_list", optionList)
            bundle.putSerializable("key_flow_type", flowType)
            bundle.putSerializable("key_passenger_types", passengerTypes)
            bundle.putString("key_currency_seat_map", currencySeatMap)
            bundle.putString("key_default_currency_seat_map", defaultCurrencySeatMap)
            bundle.putString("bundleTagFlowInfo", tagFlowInfo)
            bundle.putSerializable("bundleTripType", tripType)
            bundle.putString(
                "bundleAdditionalServicesPopupText",
                additionalServicesPopupText
            )
            bundle.putBoolean("key_international_seat_free", isInternationalFree)
            // The seat package offer list and the agency passengers are the only extras skipped
            // when null, so for these two the key is absent rather than null.
            if (tagSeatPackageOfferList != null)
                bundle.putSerializable("bundleTagSeatPackageOfferList", tagSeatPackageOfferList)

            if (agencyAddPassengers != null) {
                bundle.putSerializable("agency_added_passengers", agencyAddPassengers)
            }
            val intent = Intent(context, ACSeat::class.java)
            intent.putExtras(bundle)
            return intent
        }

        /**
         * Reissue entry: the whole PageDataReissue goes under key_page_data with only the source
         * type and flow info beside it.
         */
        @JvmStatic
        fun newIntent(
            context: Context?,
            pageData: PageDataReissue?,
            sourceType: SourceType,
            tagFlowInfo: String?
        ): Intent {
            val bundle = Bundle()
            bundle.putSerializable("key_page_data", pageData)
            bundle.putInt("key_source_type", sourceType.ordinal)
            // Stored with putSerializable although the value is a String, so getString on the same
            // key still returns it.
            bundle.putSerializable("bundleTagFlowInfo", tagFlowInfo)
            val intent = Intent(context, ACSeat::class.java)
            intent.putExtras(bundle)
            return intent
        }

        /**
         * Convenience overload that passes a null reservationDetailInfo to the full version below.
         */
        fun <T : BasePage?> newIntentForAncillaryHub(
            context: Context?,
            pageData: T,
            isFromSeatPackageDetails: Boolean,
            sourceType: SourceType,
            flowStarterModule: FlowStarterModule?,
            paymentTransactionType: PaymentTransactionType,
            tagSeatPackageOffer: OfferItem?
        ): Intent {
            return newIntentForAncillaryHub(context,
                pageData, isFromSeatPackageDetails,
                sourceType, flowStarterModule, paymentTransactionType, null,tagSeatPackageOffer)
        }

        /**
         * Ancillary hub Intent: copies seat selection, fares and flights out of any BasePage
         * subtype into flat keys. pageData!! throws if it is null, even though T allows null.
         */
        fun <T : BasePage?> newIntentForAncillaryHub(
            context: Context?,
            pageData: T,
            isFromSeatPackageDetails: Boolean,
            sourceType: SourceType,
            flowStarterModule: FlowStarterModule?,
            paymentTransactionType: PaymentTransactionType,
            reservationDetailInfo : THYReservationDetailInfo?,
            tagSeatPackageOffer: OfferItem?
        ): Intent {
            val bundle = Bundle()
            bundle.putSerializable("key_page_data", pageData)
            bundle.putInt("key_source_type", sourceType.ordinal)
            bundle.putSerializable("key_reservation_info", reservationDetailInfo)

            // An explicit flow starter wins; only when it is null is one derived from the source
            // type.
            val fsm: FlowStarterModule = flowStarterModule ?: BookingUtil.getFlowType(sourceType)

            val flowInfo = FlowInfoManager.createFlowInfoKeyForValues(fsm, AncillaryUtil.getSeatAncillaryType())

            // An empty flow info key is only logged as a non-fatal exception; the Intent is still
            // built and carries that empty value.
            if (StringsUtil.isEmpty(flowInfo)) {
                RemoteLogger.logToCrashlyticsAsException(
                    "FlowException - Method:newIntentForAncillaryHub ClassName:ACSeat flowStarterModule:" + fsm.name + " sourceType:${sourceType.name}")
            }
            bundle.putSerializable("bundleTagFlowInfo", flowInfo)

            bundle.putInt("bundleTagPaymentType", paymentTransactionType.ordinal)
            // The package offer comes from the page data, while the tagSeatPackageOffer parameter
            // goes under a separate key further down.
            bundle.putSerializable("bundleTagSeatPackageOffer", pageData!!.selectedSeatPackageOffer)
            bundle.putSerializable("bundleSeatFare", pageData.seatFare)
            bundle.putSerializable("bundleSelectedFlightSeats", pageData.selectedFlightSeats)
            bundle.putSerializable("bundleTagSeatPackageOfferFare", pageData.seatPackageOfferFare)
            bundle.putSerializable("bundleTagSeatFromDetails", isFromSeatPackageDetails)
            bundle.putString("bundleAdditionalServicesPopupText", pageData.ancillaryPriceBreakDownPopUpText)
            // Current flights take precedence; the page's option list is used only when
            // currentFlights is null.
            if (pageData.currentFlights != null){
                bundle.putSerializable("option_list", pageData.currentFlights)
            }else{
                bundle.putSerializable("option_list", pageData.optionList)
            }

            // bundleCatalogOfferItem is added only for a non-null offer, so readers must treat the
            // key as optional.
            if(tagSeatPackageOffer != null){
                bundle.putSerializable("bundleCatalogOfferItem", tagSeatPackageOffer)
            }

            val intent = Intent(context, ACSeat::class.java)
            intent.putExtras(bundle)
            return intent
        }

        /**
         * Seat-map Intent for package offers and fares: it builds its own bundle, gets the base
         * Intent from the general newIntent, then merges this bundle over it.
         */
        fun newIntentForSeatMap(
            context: Context?,
            pnr: String?,
            surname: String?,
            isTicketed: Boolean,
            optionIndex: String?,
            contactPassenger: ContactPassenger?,
            agencyAddedPassengers: ArrayList<THYTravelerPassenger?>?,
            passengerTypes: ArrayList<THYPassengerTypeReq?>?,
            optionList: ArrayList<THYOriginDestinationOption?>?,
            selectedFlightSeats: ArrayList<THYOriginDestinationOption?>?,
            isDomestic: Boolean,
            sourceType: SourceType,
            flowType: FlowType?,
            currencySeatMap: String?,
            selectedPassenger: Int,
            flowStarterModule: FlowStarterModule?,
            seatPackageOfferList: OfferItem?,
            packageOfferFare: THYFare?,
            seatFare: THYFare?,
            ticketPrice: THYFare?,
            passengersFares: ArrayList<THYPassengerFare?>?,
            tripType: TripType?,
            additionalServicesPopupText: String?
        ): Intent {
            val fsm: FlowStarterModule = flowStarterModule ?: BookingUtil.getFlowType(sourceType)

            val flowInfo = FlowInfoManager.createFlowInfoKeyForValues(fsm, AncillaryUtil.getSeatAncillaryType())

            // The log names the flow type or "ErrorFlowType" when it is null, then building
            // continues as in the hub factory.
            if (StringsUtil.isEmpty(flowInfo)) {
                RemoteLogger.logToCrashlyticsAsException(
                    "FlowException - Method:newIntentForSeatMap ClassName:ACSeat  " +
                            "isDomestic:$isDomestic ticketed:$isTicketed " +
                            "flowType:" + (flowType?.name ?: "ErrorFlowType") + " sourceType:${sourceType.name}")
            }

            val bundle = Bundle()
            // Marks the direct seat-map path; the refundable-seat factory sets
            // key_direct_refundable_seat instead.
            bundle.putBoolean("key_direct_seat_map", true)
            bundle.putInt("key_selected_passenger", selectedPassenger)
            bundle.putSerializable("bundleTagSeatPackageOffer", seatPackageOfferList)
            bundle.putSerializable("bundleTagSeatPackageOfferFare", packageOfferFare)
            bundle.putSerializable("bundleSeatFare", seatFare)
            bundle.putSerializable("bundleSelectedFlightSeats", selectedFlightSeats)
            bundle.putSerializable("bundleTicketPrice", ticketPrice)
            bundle.putSerializable("bundleTagPassengerFares", passengersFares)
            bundle.putSerializable("bundleTripType", tripType)
            bundle.putString("bundleAdditionalServicesPopupText", additionalServicesPopupText)
            // Derived from the offer: for example, a null seatPackageOfferList stores false, and
            // any offer stores true.
            bundle.putBoolean("bundleTagFromSeatPackage", seatPackageOfferList != null)


            // Positional arguments: false is isInternationalFree, and the null after
            // currencySeatMap is the default currency, so neither the default currency nor a
            // package offer list is ever set through this path.
            val intent = newIntent(
                context,
                pnr,
                surname,
                false,
                isTicketed,
                optionIndex,
                contactPassenger,
                agencyAddedPassengers,
                passengerTypes,
                optionList,
                isDomestic,
                sourceType,
                flowType,
                currencySeatMap,
                null,
                flowInfo,
                tripType,
                additionalServicesPopupText,
            )

            // putExtras runs after the base extras are in place, so this bundle wins for shared
            // keys; bundleTripType and bundleAdditionalServicesPopupText are written twice with
            // the same values.
            intent.putExtras(bundle)
            return intent
        }

        /**
         * Seat-map variant that carries reservation info and an accessibility flag instead of
         * package offers and fares.
         */
        fun newIntentForSeatMap(
            context: Context?,
            pnr: String?,
            surname: String?,
            isTicketed: Boolean,
            optionIndex: String?,
            contactPassenger: ContactPassenger?,
            agencyAddedPassengers: ArrayList<THYTravelerPassenger?>?,
            passengerTypes: ArrayList<THYPassengerTypeReq?>?,
            optionList: ArrayList<THYOriginDestinationOption?>?,
            isDomestic: Boolean,
            sourceType: SourceType,
            flowType: FlowType?,
            currencySeatMap: String?,
            selectedPassenger: Int,
            flowStarterModule: FlowStarterModule?,
            reservationDetailInfo: THYReservationDetailInfo?,
            fromAccessibility:Boolean,
            tripType: TripType?,
            additionalServicesPopupText: String?
        ): Intent {
            val fsm: FlowStarterModule = flowStarterModule ?: BookingUtil.getFlowType(sourceType)

            val flowInfo = FlowInfoManager.createFlowInfoKeyForValues(fsm, AncillaryUtil.getSeatAncillaryType())

            // Same empty-flow-info logging as the other seat-map factory; building continues
            // regardless.
            if (StringsUtil.isEmpty(flowInfo)) {
                RemoteLogger.logToCrashlyticsAsException(
                    "FlowException - Method:newIntentForSeatMap ClassName:ACSeat  isDomestic:$isDomestic ticketed:$isTicketed flowType:" + (flowType?.name ?: "ErrorFlowType") + " sourceType:${sourceType.name}")

            }

            val bundle = Bundle()
            bundle.putBoolean("key_direct_seat_map", true)
            bundle.putInt("key_selected_passenger", selectedPassenger)
            bundle.putSerializable("key_reservation_info", reservationDetailInfo)
            // The Boolean is autoboxed and stored with putSerializable, so a reader using
            // getBoolean gets false instead of the stored value.
            bundle.putSerializable("bundleFromAccessibility", fromAccessibility)
            bundle.putSerializable("bundleTripType", tripType)
            bundle.putString("bundleAdditionalServicesPopupText", additionalServicesPopupText)

            // Uses the same positional defaults as the other seat-map factory: isInternationalFree
            // false and no default currency.
            val intent = newIntent(
                context,
                pnr,
                surname,
                false,
                isTicketed,
                optionIndex,
                contactPassenger,
                agencyAddedPassengers,
                passengerTypes,
                optionList,
                isDomestic,
                sourceType,
                flowType,
                currencySeatMap,
                null,
                flowInfo,
                tripType,
                additionalServicesPopupText,
            )

            intent.putExtras(bundle)
            return intent
        }


        /**
         * Banner entry: the flow starter, source type and flow type are fixed, and no option index
         * or option list is passed.
         */
        fun newIntentFromBanner(
            context: Context?,
            pnr: String?,
            surname: String?,
            isTicketed: Boolean,
            contactPassenger: ContactPassenger?,
            isDomestic: Boolean,
            agencyAddedPassengers: ArrayList<THYTravelerPassenger?>?,
            passengerTypes: ArrayList<THYPassengerTypeReq?>?,
            currencySeatMap: String?,
            tripType: TripType?,
            additionalServicesPopupText: String?
        ): Intent {
            // Unlike the other factories, an empty flow info key is not logged here.
            val flowInfo = FlowInfoManager.createFlowInfoKeyForValues(FlowStarterModule.BANNER, AncillaryUtil.getSeatAncillaryType())

            // Everything is delegated to the general newIntent; the result is returned with no
            // bundle merged on top.
            val intent = newIntent(
                context,
                pnr,
                surname,
                false,
                isTicketed,
                null,
                contactPassenger,
                agencyAddedPassengers,
                passengerTypes,
                null,
                isDomestic,
                SourceType.BANNER,
                FlowType.SELECT_ONLY_SEAT,
                currencySeatMap,
                null,
                flowInfo,
                tripType,
                additionalServicesPopupText
            )
            return intent
        }

    }
}
