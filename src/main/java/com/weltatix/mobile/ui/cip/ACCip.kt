/*
 * An activity hosts a lounge purchase flow. The static newIntent builders pack booking, fare and
 * passenger data into a Bundle under string keys. On a fresh start, onCreate passes those extras
 * to ACCipViewModel, which owns the screen's PageDataCip. It then shows either the lounge
 * selection fragment for one chosen flight option or the flight selection fragment. Methods marked
 * @Subscribe receive network responses and timeout events from the event bus. A
 * reservation-options response opens the reservation options fragment, but only when three RHS
 * flags all hold.
 */
package com.weltatix.mobile.ui.cip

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
import com.weltatix.mobile.network.responses.PrePnrRHSOfferCipLoungeResponse
import com.weltatix.mobile.network.responses.model.CipLoungeCatalogFare
import com.weltatix.mobile.network.responses.model.CipLoungeMerchPackagesOffer
import com.weltatix.mobile.network.responses.model.GetReservationOptionsMerchOfferResponse
import com.weltatix.mobile.network.responses.model.OfferItem
import com.weltatix.mobile.network.responses.model.THYExtraBaggageFareMap
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYPackageOffer
import com.weltatix.mobile.network.responses.model.THYPassengerFare
import com.weltatix.mobile.network.responses.model.THYTax
import com.weltatix.mobile.ui.booking.util.model.ContactPassenger
import com.weltatix.mobile.ui.booking.util.model.FlightItem
import com.weltatix.mobile.ui.booking.util.model.TimeOutEvent
import com.weltatix.mobile.ui.cip.viewmodel.ACCipViewModel
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.common.util.enums.TripType
import com.weltatix.mobile.ui.reservation.FRReservationOptions
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.MapSerializer
import com.weltatix.mobile.util.ReservationUtil
import com.weltatix.mobile.util.enums.AnimationType
import com.weltatix.mobile.util.enums.SourceType
import com.weltatix.mobile.util.flight.FlightUtil
import com.weltatix.mobile.util.fragment.ToolbarProperties

/**
 * Screen state lives in ACCipViewModel rather than in activity fields, so getPageData and
 * setPageData read and replace that view model's PageDataCip.
 */
class ACCip : BaseTimeoutActivity() {
    companion object {
        /**
         * Short form for callers with no priced booking context: it forwards to the full overload,
         * leaving every fare, seat, package and flight-info argument null and passing an empty
         * popup text. Because paymentTransactionType is null, the stored payment type becomes
         * LOUNGE.
         */
        fun newIntent(
            context: Context?,
            options: ArrayList<THYOriginDestinationOption>?,
            selectedPassengers: ArrayList<THYTravelerPassenger>?,
            cipLoungeCatalogFares: ArrayList<CipLoungeCatalogFare>?,
            packagesOffer: CipLoungeMerchPackagesOffer?,
            lastName: String?,
            reservationCode: String?,
            ageToken: String?,
            contact: ContactPassenger?,
            isAgency: Boolean,
            sourceType: SourceType?,
            flowInfo: String?,
            isCheckInSummary: Boolean,
            passengerTypes: ArrayList<THYPassengerTypeReq?>?,
            tripType: TripType?,
            optionId: String?
        ): Intent {
            // Arguments are positional, so each null must line up with the full overload's
            // parameter order: optionId is the sixteenth argument, isCheckInSummary the
            // twenty-seventh and tripType the thirty-eighth.
            return newIntent(
                context,
                null,
                null,
                null,
                options,
                selectedPassengers,
                cipLoungeCatalogFares,
                packagesOffer,
                lastName,
                reservationCode,
                ageToken,
                contact,
                isAgency,
                sourceType,
                flowInfo,
                optionId,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                isCheckInSummary,
                passengerTypes,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                tripType,
                ""
            )

        }
        @JvmStatic
        fun newIntent(
            context: Context?,
            flightItemList: ArrayList<FlightItem>? = null,
            departureInformation: THYOriginDestinationInformation? = null,
            returnInformation: THYOriginDestinationInformation? = null,
            options: ArrayList<THYOriginDestinationOption>?,
            selectedPassengers: ArrayList<THYTravelerPassenger>?,
            cipLoungeCatalogFares: ArrayList<CipLoungeCatalogFare>?,
            packagesOffer: CipLoungeMerchPackagesOffer?,
            lastName: String?,
            reservationCode: String?,
            ageToken: String?,
            contactPassenger: ContactPassenger?,
            isAgency: Boolean,
            sourceType: SourceType?,
            flowInfo: String?,
            optionId: String? = null,
            paymentTransactionType: PaymentTransactionType? = null,
            selectedPassengerFareList: ArrayList<THYPassengerFare?>? = null,
            tax: THYTax? = null,
            mPriceTicket: THYFare? = null,
            mPriceMile: THYFare? = null,
            seatFare: THYFare? = null,
            paidMealFare: THYFare? = null,
            speqFaremPriceMile: THYFare? = null,
            bagFare: THYFare? = null,
            selectedFlightSeats: ArrayList<THYOriginDestinationOption?>? = null,
            checkInSummary: Boolean,
            passengerTypes: ArrayList<THYPassengerTypeReq?>?,
            promoCode: String? = null,
            selectedPackageOfferItem: THYPackageOffer? = null,
            seatPackageOffer: OfferItem? = null,
            seatPackageOfferFare: THYFare? = null,
            cipFromWeb: OfferItem? = null,
            cipMap: HashMap<String?, CipLoungeCatalogFare?>? = null,
            isAwardFightSelected: Boolean? = null,
            mPricePetc: THYFare? = null,
            cipDefaultCurrencyCode: String? = null,
            tripType: TripType?,
            additionalServicesPopupText: String?
        ): Intent {
            // The puts in this block run unconditionally, so a null argument is stored as a key
            // mapped to null rather than leaving the key absent.
            val bundle = Bundle()
            bundle.putSerializable("bundleTagFlightItems", flightItemList)
            bundle.putSerializable("bundleTagDepartureInformation", departureInformation)
            bundle.putSerializable("bundleTagReturnInformation", returnInformation)
            bundle.putSerializable("bundleTagOptions", options)
            bundle.putSerializable("bundleTagPassengers", selectedPassengers)
            bundle.putString("bundleLastName", lastName)
            bundle.putString("bundlePnr", reservationCode)
            bundle.putString("bundleToken", ageToken)
            bundle.putSerializable("bundleContact", contactPassenger)
            bundle.putBoolean("bundleTagIsAgency", isAgency)
            bundle.putSerializable("bundleTagSourceType", sourceType)
            bundle.putString("bundleTagFlowInfo", flowInfo)
            bundle.putSerializable("bundleTicketPrice", mPriceTicket)
            bundle.putSerializable("bundleMilePrice", mPriceMile)
            bundle.putSerializable("bundleSeatFare", seatFare)
            bundle.putSerializable("bundlePaidMealFare", paidMealFare)
            bundle.putSerializable("bundleSpeqFare", speqFaremPriceMile)
            bundle.putSerializable("bundlebagFare", bagFare)
            bundle.putSerializable("bundleSelectedFlightSeats", selectedFlightSeats)
            bundle.putBoolean("bundleCheckInSummary", checkInSummary)
            bundle.putSerializable("bundleCipFare", cipLoungeCatalogFares)
            bundle.putSerializable("bundlePassengerTypes", passengerTypes)
            bundle.putSerializable("bundlePromoCode", promoCode)
            bundle.putSerializable("bundleTagSeatPackageOfferFare", seatPackageOfferFare)
            bundle.putSerializable("bundleTagSeatPackageOffer", seatPackageOffer)
            bundle.putSerializable("bundleTagFromCip", cipFromWeb)
            bundle.putSerializable("bundleTagCipMap", cipMap)
            bundle.putSerializable("bundleTagPetcFare", mPricePetc)
            bundle.putString("bundleAdditionalServicesPopupText", additionalServicesPopupText)
            // The single-baggage flag follows optionId and is written in both branches, so the key
            // is always present. For example, optionId "A1" stores the id and true, while null
            // stores false and no option id.
            if (optionId != null) {
                bundle.putString("bundleTagOptionId", optionId)
                bundle.putBoolean("bundleTagSingleBaggage", true)
            } else {
                bundle.putBoolean("bundleTagSingleBaggage", false)
            }
            // Enums are stored by ordinal, so reordering the PaymentTransactionType constants
            // changes what an already built Intent means. Without an explicit type, the flow is
            // treated as LOUNGE.
            if (paymentTransactionType == null) {
                bundle.putInt(
                    "bundleTagPaymentType",
                    PaymentTransactionType.LOUNGE.ordinal
                )
            } else {
                bundle.putInt("bundleTagPaymentType", paymentTransactionType.ordinal)
            }
            // A null or empty fare list is not stored at all, so a reader finds the key missing
            // rather than an empty list.
            if (!CollectionUtil.isNullOrEmpty(selectedPassengerFareList)) {
                bundle.putSerializable("bundleTagPassengerFares", selectedPassengerFareList)
            }
            if (tax != null) {
                bundle.putSerializable("bundleTagTax", tax)
            }
            if (selectedPackageOfferItem != null) {
                bundle.putSerializable("bundleSelectedPackageOfferItem", selectedPackageOfferItem)
            }
            if (seatPackageOfferFare != null) {
                bundle.putSerializable("bundleTagSeatPackageOfferFare", seatPackageOfferFare)
            }
            if (seatPackageOffer != null) {
                bundle.putSerializable("bundleTagSeatPackageOffer", seatPackageOffer)
            }
            if (packagesOffer != null) {
                bundle.putSerializable("bundleCipOffer", packagesOffer)
            }
            // The award flag is written only when known; for a missing key, Bundle.getBoolean
            // returns false, so a null argument reads back as false.
            if (isAwardFightSelected != null) {
                bundle.putBoolean("bundleTagIsAward", isAwardFightSelected)
            }
            // Currency code and trip type follow the same rule: a key is present only when a value
            // was given.
            if (cipDefaultCurrencyCode != null) {
                bundle.putSerializable("bundleTagCipDefaultCurrencyCode", cipDefaultCurrencyCode)
            }
            if (tripType != null) {
                bundle.putSerializable("bundleTripType", tripType)
            }
            val intent = Intent(context, ACCip::class.java)
            intent.putExtras(bundle)
            return intent
        }

        /**
         * Each call returns a new MapSerializer, typed for values of THYExtraBaggageFareMap.
         */
        fun getMapSerializerForFareMap(): MapSerializer<THYExtraBaggageFareMap?> {
            return MapSerializer()
        }
    }
    /**
     * ViewModelProvider is scoped to this activity, so the view model and its page data outlive
     * configuration changes. The lazy delegate defers the lookup until first use.
     */
    private val viewModel: ACCipViewModel by lazy {
        ViewModelProvider(this)[ACCipViewModel::class.java]
    }

    override fun getPageData(): PageDataCip {
        return viewModel.pageData
    }

    /**
     * The cast throws ClassCastException if anything other than a PageDataCip is passed.
     */
    override fun setPageData(pageData: Any) {
        viewModel.pageData = pageData as PageDataCip
    }

    override fun getModuleType(): ModuleType {
        return ModuleType.LOUNGE
    }

    override fun getContentLayoutId(): Int {
        return R.layout.ac_cip
    }

    /**
     * The toolbar keeps the base class properties and changes only the color.
     */
    override fun getToolbarProperties(): ToolbarProperties {
        val properties = super.getToolbarProperties()
        properties.setColor(ToolbarProperties.ToolbarColor.WHITE)
        return properties
    }

    /**
     * When savedInstanceState is non-null, the bundle is not read again and no fragment is shown.
     * The screen then relies on what the framework restores and on the retained view model. A
     * fresh start reads the extras first, because the branch below depends on the page data they
     * fill.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            return
        }
        readBundleData()
        // The single-baggage path skips flight choice and goes straight to the selection screen
        // for one option.
        if (viewModel.pageData.isSingleBaggageSelection) {
            proceedToBaggageSelectionByOptionId()
        } else {
            proceedToFlightSelection()
        }
    }

    /**
     * The option is looked up by viewModel.selectedOptionId among the current flights. If no
     * option matches, for example a stale id or an empty flight list, the flow falls back to
     * flight selection instead of failing.
     */
    private fun proceedToBaggageSelectionByOptionId() {
        val selectedOption = FlightUtil.getOptionById(
            viewModel.pageData.getCurrentFlights(), viewModel.selectedOptionId)
        if (selectedOption == null) {
            proceedToFlightSelection()
        } else {
            // flowStarterModule is passed here as it stands, possibly null, while flight selection
            // below substitutes BOOKING for null.
            showFragment(FRCipSelection.newInstance(
                selectedOption,
                viewModel.flowStarterModule,
                viewModel.paymentTransactionType,
                viewModel.selectedAncillaries))
        }
    }

    /**
     * The flight list comes from viewModel.proceedToFlightSelection, called with this activity,
     * and the fragment enters with an alpha animation.
     */
    private  fun proceedToFlightSelection(){
        showFragment(
            FRCipFlightSelection.newInstance(
                viewModel.proceedToFlightSelection(this),
                viewModel.paymentTransactionType,
                viewModel.flowStarterModule ?: FlowStarterModule.BOOKING,
                viewModel.selectedAncillaries
            ),
            AnimationType.ENTER_WITH_ALPHA,
            false)
    }
    fun sendPrePnrRHSOfferRequest(){
        enqueue(viewModel.getPrePnrOfferRequest())
    }

    /**
     * If the Intent has no extras, nothing is read and the view model keeps whatever page data it
     * already holds.
     */
    private fun readBundleData(){
        val extras = intent.extras ?: return
        viewModel.readFromBundleData(extras)
    }

    /**
     * Airport list responses only feed setAirports; nothing else on this screen reacts to them.
     */
    @Subscribe
    override fun onResponse(response: GetAllAirportResponse) {
        setAirports(response)
    }

    @Subscribe
    fun onResponse(response: PrePnrRHSOfferCipLoungeResponse?){
        super.onResponse(response)
    }

    @Subscribe
    override fun onEvent(event: TimeOutEvent) {
        super.onEvent(event)
    }

    /**
     * Resume-token responses likewise go straight to the base class handling.
     */
    @Subscribe
    override fun onResponse(response: GetResumeTokenResponse) {
        super.onResponse(response)
    }

    /**
     * The response is ignored unless the cancel listener reports RHS showing and the page data
     * marks RHS as both shown and selected. When all three flags hold, the derived offer and the
     * RHS token are stored before the fragment opens. The token is null if the response or its
     * result info is null.
     */
    @Subscribe
    fun onResponse(response: GetReservationOptionsMerchOfferResponse?) {
        if (onCancelListener.isRhsShow() && viewModel.pageData.isRhsShowed && viewModel.pageData.isRhsSelected) {
            viewModel.pageData.setReservationOptionInfo(
                ReservationUtil.getReservationOptionOffer(
                    response
                )
            )
            viewModel.pageData.setRhsToken(response?.getThyReservationOptionResultInfo()?.getRhsToken())
            // The ancillary set holds only RESERVATION_OPTION, so the opened fragment is limited
            // to that one ancillary under the BOOKING flow.
            val list = HashSet<AncillaryType>()
            list.add(AncillaryType.RESERVATION_OPTION)
            showFragment(FRReservationOptions.newInstance(FlowStarterModule.BOOKING, list))
        }
    }
}
