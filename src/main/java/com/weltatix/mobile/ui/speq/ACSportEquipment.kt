/*
 * Hosts the sports-equipment ancillary flow. A caller builds the Intent with one of the newIntent
 * overloads, which packs booking state into a Bundle. The Bundle is stored in IntentDataTransactor
 * under this class's simple name, and only that key travels in the Intent extra. On a fresh start,
 * onCreate reads the Bundle back into the view model and then shows the flight-selection fragment.
 * The view model's PageDataSpeq is the shared state that the page-data overrides, the request
 * builder and the Otto response handlers all read and update.
 */
package com.weltatix.mobile.ui.speq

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
import com.weltatix.mobile.network.responses.GetAllAirportResponse
import com.weltatix.mobile.network.responses.GetResumeTokenResponse
import com.weltatix.mobile.network.responses.PrePnrRHSOfferSpeqResponse
import com.weltatix.mobile.network.responses.enums.RHSAdditionalServiceType
import com.weltatix.mobile.network.responses.model.GetReservationOptionsMerchOfferResponse
import com.weltatix.mobile.network.responses.model.Offer
import com.weltatix.mobile.network.responses.model.OfferItem
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYPackageOffer
import com.weltatix.mobile.network.responses.model.THYPassengerFare
import com.weltatix.mobile.network.responses.model.THYPassengerPaidMealInfo
import com.weltatix.mobile.network.responses.model.THYSpeqFareMap
import com.weltatix.mobile.network.responses.model.THYTax
import com.weltatix.mobile.ui.booking.util.model.ContactPassenger
import com.weltatix.mobile.ui.booking.util.model.FlightItem
import com.weltatix.mobile.ui.booking.util.model.TimeOutEvent
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.common.util.enums.TripType
import com.weltatix.mobile.ui.reservation.FRReservationOptions
import com.weltatix.mobile.ui.speq.model.SelectedSpeq
import com.weltatix.mobile.ui.speq.viewmodel.ACSportEquipmentViewModel
import com.weltatix.mobile.util.BookingUtil
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.IntentDataTransactor
import com.weltatix.mobile.util.MapSerializer
import com.weltatix.mobile.util.ReservationUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.ancillary.AncillaryUtil
import com.weltatix.mobile.util.booking.BookingViewModelCreator
import com.weltatix.mobile.util.enums.AnimationType
import com.weltatix.mobile.util.enums.SourceType
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.util.speq.SpeqUtil

import java.util.ArrayList
import java.util.HashMap

/**
 * The view model lives in a ViewModelProvider scoped to this activity, so its page data outlives a
 * configuration change; onCreate relies on this when it skips reloading on restore.
 */
class ACSportEquipment : BaseTimeoutActivity() {
    /**
     * Lazy, so the provider is first touched when page data is needed; later accesses return the
     * same view model instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[ACSportEquipmentViewModel::class.java]
    }

    override fun getModuleType(): ModuleType {
        return ModuleType.SPEQ
    }

    override fun getPageData(): PageDataSpeq {
        return viewModel.pageDataSpeq
    }

    /**
     * The cast is unchecked beyond the language's own check: passing anything other than a
     * PageDataSpeq throws ClassCastException instead of being ignored.
     */
    override fun setPageData(pageData: Any) {
        viewModel.setPageData(pageData as PageDataSpeq)
    }

    override fun getToolbarProperties(): ToolbarProperties {
        // Keeps every base toolbar setting and only switches the colour to white, since apply
        // returns the same properties object.
        return super.getToolbarProperties().apply { setColor(ToolbarProperties.ToolbarColor.WHITE) }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.ac_sport_equipment
    }

    companion object {
        /**
         * Returns a fresh serializer on each call; newIntent uses it because the fare map is
         * written with putMapExtra rather than putSerializable, so a reader needs the matching
         * serializer.
         */
        fun getMapSerializerForFareMap() = MapSerializer<THYSpeqFareMap>()

        /**
         * Short overload for callers without full booking context. It forwards to the full
         * overload with flight items and all fare and tax arguments left null, and with departure
         * and return information, info items and payment type set to null. As a result, payment
         * type falls back to SPORTS_EQUIPMENT and none of the optional fare keys are written.
         */
        fun newIntent(
            context: Context?, options: ArrayList<THYOriginDestinationOption>?,
            offer: Offer?,
            passengers: ArrayList<THYTravelerPassenger>?,
            thySpeqFareMap: THYSpeqFareMap,
            selectedSpeqMap: HashMap<String?, SelectedSpeq?>?,
            item: OfferItem?,
            lastName: String?,
            pnr: String?,
            token: String?,
            contactPassenger: ContactPassenger?,
            isAgency: Boolean,
            isDomestic: Boolean,
            sourceType: SourceType?,
            flowInfo: String?,
            passengerTypes: ArrayList<THYPassengerTypeReq?>?,
            isAward: Boolean,
            isTaxWithMile: Boolean,
            tripType: TripType,
            defaultCurrencyCode: String,
            isFromEditSelection: Boolean,
            additionalServicesPopupText: String?
        ): Intent {
            // flightItems is not passed here, so it takes its default of null; defaultCurrencyCode
            // is forwarded under the parameter name defaultCurrency.
            return newIntent(
                context,
                departureInformation = null,
                returnInformation = null,
                infoItems = null,
                options = options,
                offer = offer,
                passengers = passengers,
                thySpeqFareMap = thySpeqFareMap,
                selectedSpeqMap = selectedSpeqMap,
                item = item,
                lastName = lastName,
                pnr = pnr,
                token = token,
                contactPassenger = contactPassenger,
                isAgency = isAgency,
                isDomestic = isDomestic,
                sourceType = sourceType,
                flowInfo = flowInfo,
                paymentType = null,
                passengerFares = null,
                tax = null,
                ticketPrice = null,
                milePrice = null,
                seatFare = null,
                extraBaggageFare = null,
                cipFare = null,
                selectedFlightSeats = null,
                passengerTypes = passengerTypes,
                selectedPackageOfferItem = null,
                seatPackageOfferFare = null,
                seatPackageOffer = null,
                petcFare = null,
                paidMealFare = null,
                defaultCurrency = defaultCurrencyCode,
                isAward = isAward,
                isTaxWithMile = isTaxWithMile,
                tripType = tripType,
                isFromEditSelection = isFromEditSelection,
                additionalServicesPopupText = additionalServicesPopupText
            )
        }

        /**
         * Full overload. Every argument may be null except the fare map and the booleans, and each
         * value lands under a fixed string key that the reading side must match exactly.
         */
        fun newIntent(
            context: Context?, flightItems: ArrayList<FlightItem?>? = null,
            departureInformation: THYOriginDestinationInformation? = null,
            returnInformation: THYOriginDestinationInformation? = null,
            options: ArrayList<THYOriginDestinationOption>? = null, offer: Offer?,
            passengers: ArrayList<THYTravelerPassenger>?,
            infoItems: ArrayList<THYPassengerPaidMealInfo?>? = null,
            thySpeqFareMap: THYSpeqFareMap,
            selectedSpeqMap: HashMap<String?, SelectedSpeq?>? = null,
            item: OfferItem? = null,
            lastName: String?,
            pnr: String?,
            token: String?,
            contactPassenger: ContactPassenger?,
            isAgency: Boolean,
            isDomestic: Boolean,
            sourceType: SourceType? = null,
            flowInfo: String? = null,
            paymentType: PaymentTransactionType? = null,
            passengerFares: ArrayList<THYPassengerFare?>? = null, tax: THYTax? = null,
            ticketPrice: THYFare? = null, milePrice: THYFare? = null,
            seatFare: THYFare? = null, extraBaggageFare: THYFare? = null,
            cipFare: THYFare? = null,
            selectedFlightSeats: ArrayList<THYOriginDestinationOption?>? = null,
            passengerTypes: ArrayList<THYPassengerTypeReq?>? = null,
            selectedPackageOfferItem: THYPackageOffer? = null,
            seatPackageOfferFare: THYFare? = null, seatPackageOffer: OfferItem? = null,
            petcFare: THYFare? = null, paidMealFare: THYFare? = null,
            defaultCurrency: String?,
            isAward: Boolean,
            isTaxWithMile: Boolean,
            tripType: TripType?,
            isFromEditSelection: Boolean,
            additionalServicesPopupText: String?
        ): Intent {
            // The data is collected in a standalone Bundle rather than written to the Intent's
            // extras directly; only a lookup key is put on the Intent further down.
            val bundle = Bundle()
            bundle.putSerializable("bundleTagFlightItems", flightItems)
            bundle.putSerializable(
                "bundleTagDepartureInformation",
                departureInformation
            )
            bundle.putSerializable("bundleTagReturnInformation", returnInformation)
            bundle.putSerializable("bundleTagOptions", options)
            bundle.putSerializable("bundleTagPassengers", passengers)
            bundle.putSerializable("bundleInfoItems", infoItems)
            // The fare map is the only value written through MapSerializer, so it cannot be read
            // back with getSerializable.
            getMapSerializerForFareMap().putMapExtra(
                bundle,
                "bundleTagSpeqFareMap",
                thySpeqFareMap
            )
            bundle.putString("bundleLastName", lastName)
            bundle.putString("bundlePnr", pnr)
            bundle.putString("bundleToken", token)
            bundle.putSerializable("bundleContact", contactPassenger)
            bundle.putBoolean("bundleTagIsAgency", isAgency)
            bundle.putSerializable("bundleTagSourceType", sourceType)
            bundle.putString("bundleTagFlowInfo", flowInfo)
            bundle.putSerializable("bundleTicketPrice", ticketPrice)
            bundle.putSerializable("bundleMilePrice", milePrice)
            bundle.putSerializable("bundleSeatFare", seatFare)
            bundle.putSerializable("bundleExtraBaggageFare", extraBaggageFare)
            bundle.putSerializable("bundleCipFare", cipFare)
            bundle.putSerializable("bundleSelectedFlightSeats", selectedFlightSeats)
            bundle.putSerializable("bundlePassengerTypes", passengerTypes)
            bundle.putSerializable("bundleSelectedSpeqMap", selectedSpeqMap)
            bundle.putSerializable("bundleTagPetcFare", petcFare)
            bundle.putSerializable("bundlePaidMealFare", paidMealFare)
            // This flag's key follows a different naming pattern from its neighbours; any reader
            // has to use this exact string.
            bundle.putBoolean("key_is_domestic", isDomestic)
            bundle.putString("bundleDefaultCurrency", defaultCurrency)
            bundle.putBoolean("bundleTagIsFromEditSelection", isFromEditSelection)
            bundle.putString("bundleAdditionalServicesPopupText", additionalServicesPopupText)
            // Stored as an enum ordinal, with null mapped to SPORTS_EQUIPMENT. Because ordinals
            // are stored, reordering PaymentTransactionType's constants would change what an
            // already-built Bundle decodes to.
            if (paymentType == null) bundle.putInt(
                "bundleTagPaymentType",
                PaymentTransactionType.SPORTS_EQUIPMENT.ordinal
            ) else bundle.putInt("bundleTagPaymentType", paymentType.ordinal)
            // An empty list is treated like null and the key is left out. For example, a list of
            // zero fares produces no "bundleTagPassengerFares" entry at all.
            if (!CollectionUtil.isNullOrEmpty(passengerFares)) bundle.putSerializable(
                "bundleTagPassengerFares",
                passengerFares
            )
            // From here down, each optional value is written only when non-null, so a reader sees
            // a missing key instead of an explicit null entry.
            if (tax != null) bundle.putSerializable("bundleTagTax", tax)
            if (selectedPackageOfferItem != null) {
                bundle.putSerializable(
                    "bundleSelectedPackageOfferItem",
                    selectedPackageOfferItem
                )
            }
            if (seatPackageOfferFare != null) bundle.putSerializable(
                "bundleTagSeatPackageOfferFare",
                seatPackageOfferFare
            )
            if (seatPackageOffer != null) bundle.putSerializable(
                "bundleTagSeatPackageOffer",
                seatPackageOffer
            )
            // The offer and the chosen offer item go under speq package keys, separate from the
            // seat package keys written just above.
            if (offer != null) bundle.putSerializable("bundleSpeqPackageOffer", offer)
            if (item != null) bundle.putSerializable("bundleSelectedSpeqPackageOffer", item)
            if (tripType != null) {
                bundle.putSerializable("bundleTripType", tripType)
            }
            // Both award flags are always written, so a reader gets an explicit true or false for
            // them.
            bundle.putBoolean("bundleTagIsAward", isAward)
            bundle.putBoolean("bundleTagIsTaxWithMile", isTaxWithMile)

            // The same simple-name string is used both as the storage key here and as the Intent
            // extra below; readBundleData uses the extra to find this Bundle.
            IntentDataTransactor.setIntentData(ACSportEquipment::class.java.simpleName, bundle)

            val intent = Intent(context, ACSportEquipment::class.java)
            intent.putExtra("EXTRA_INTENT_DATA", ACSportEquipment::class.java.simpleName)
            return intent
        }
    }

    /**
     * Initial setup runs only on a fresh start. On a restore, the framework brings back the
     * fragments and the view model already holds the data, so re-reading the Bundle and showing
     * another flight-selection fragment is skipped.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return

        // This must run before proceedToFlightSelection, which reads current flights, the flow
        // starter module and the selected ancillaries from the view model that this call fills.
        readBundleData()

        proceedToFlightSelection()
    }

    /**
     * Create ancillary flight selection view model that will be displayed on first fragment of
     * sport equipment module.
     */
    private fun proceedToFlightSelection() {
        // Builds ancillary flight view models from the page data's current flights, passing
        // whether the flow was started from manage-flight. These are wrapped with the
        // sports-equipment title, icon and description into the selection model shown first.
        val flightSelection = AncillaryUtil.getFlightSelection(
            BookingViewModelCreator.getAncillaryFlightViewModels(
                viewModel.pageDataSpeq.getCurrentFlights(),
                3,
                false,
                viewModel.flowStarterModule == FlowStarterModule.MANAGE_FLIGHT,
                null,
                true,
                null
            ),
            Strings.getString(R.string.SportEquipmentSelection),
            SpeqUtil.getSpeqDrawable(true, this),
            Strings.getString(R.string.SportEquipmentDesc),
            false
        )

        // The package-offer fields are set after construction; packageOffer comes from the page
        // data's speq bundle offer and may be whatever that getter returns, including null.
        flightSelection.packageOfferTypeButtonText = Strings.getString(R.string.SeeSpeqPackages)
        flightSelection.packageOfferImageView = SpeqUtil.getSpeqDrawable(false, this)
        flightSelection.packageOffer = viewModel.pageDataSpeq.getSpeqBundleOffer()
        flightSelection.changeSelectedOfferIv =
            Utils.getDrawable(this, R.drawable.ic_sport_equipment_white)

        // A null flow starter module is passed on as BOOKING; the payment type and selected
        // ancillaries come straight from the view model.
        showFragment(
            FRSpeqFlightSelection.newInstance(
                flightSelection,
                viewModel.paymentTransactionType,
                viewModel.flowStarterModule ?: FlowStarterModule.BOOKING,
                viewModel.selectedAncillaries
            ),
            AnimationType.ENTER_WITH_ALPHA,
            false
        )
    }

    private fun readBundleData() {
        // If there are no extras or no "EXTRA_INTENT_DATA" key, nothing is read and the view model
        // keeps its defaults. If the key is present but maps to null, the !! throws.
        val bundle = intent.extras
        if (bundle != null && bundle.containsKey("EXTRA_INTENT_DATA")) {
            val key = bundle.getString("EXTRA_INTENT_DATA")!!
            // A missing stored Bundle ends the method silently, again leaving the view model
            // unfilled before the fragment is shown.
            val intentData = IntentDataTransactor.getIntentData(key) ?: return

            viewModel.readFromBundleData(intentData)
        }
    }

    /**
     * Builds a pre-PNR offer request for the speq RHS additional service from the current page
     * data and enqueues it; it is public so code outside this activity can trigger it.
     */
    fun sendPrePnrRHSOfferRequest() {
        enqueue(
            BookingUtil.createPrePnrOfferRequest(
                viewModel.pageDataSpeq,
                RHSAdditionalServiceType.RHS_SPEQ_ADDITIONAL_SERVICE
            )
        )
    }

    @Subscribe
    fun onResponse(response: PrePnrRHSOfferSpeqResponse?) {
        super.onResponse(response)
    }

    @Subscribe
    override fun onResponse(response: GetAllAirportResponse?) {
        // Unlike the neighbouring handlers, this one does not call super; it passes the airport
        // response to setAirports.
        setAirports(response)
    }

    @Subscribe
    override fun onEvent(event: TimeOutEvent?) {
        super.onEvent(event)
    }

    @Subscribe
    override fun onResponse(response: GetResumeTokenResponse) {
        super.onResponse(response)
    }

    /**
     * The response is ignored unless the cancel listener reports RHS shown and the page data marks
     * RHS as both shown and selected. All three must hold, so a response that arrives after the
     * user deselects RHS changes nothing.
     */
    @Subscribe
    fun onResponse(response: GetReservationOptionsMerchOfferResponse?) {
        if (onCancelListener.isRhsShow() && viewModel.pageDataSpeq.isRhsShowed &&
            viewModel.pageDataSpeq.isRhsSelected
        ) {
            // Overwrites any earlier reservation option info. A null response still reaches
            // getReservationOptionOffer, and the safe calls below set rhsToken to null.
            viewModel.pageDataSpeq.reservationOptionInfo = (
                ReservationUtil.getReservationOptionOffer(response)
            )
            viewModel.pageDataSpeq.rhsToken = (
                response?.thyReservationOptionResultInfo?.rhsToken
            )

            // The reservation options fragment always opens in BOOKING mode with only
            // RESERVATION_OPTION in the ancillary set, whatever flow starter module the view model
            // holds.
            showFragment(
                FRReservationOptions.newInstance(
                    FlowStarterModule.BOOKING,
                    hashSetOf(AncillaryType.RESERVATION_OPTION)
                )
            )
        }
    }
}
