/*
 * Restores the CIP lounge screen's state from an Android Bundle into a PageDataCip, then builds
 * the objects the screen passes onward. readFromBundleData copies fares, flights, passengers,
 * offers and session strings into pageData, and then calls readFlowData to parse the flow-info
 * string into the starter module and the selected ancillaries. proceedToFlightSelection and
 * getPrePnrOfferRequest both read that stored state, so they give meaningful results only after
 * readFromBundleData has run. As a ViewModel, the instance and its pageData outlive configuration
 * changes. A second read overwrites every key present in the new bundle; most absent keys keep
 * their earlier values, but a fixed group of unguarded fields is reset.
 */
package com.weltatix.mobile.ui.cip.viewmodel

import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq
import android.content.Context
import android.os.Build
import android.os.Bundle

import androidx.lifecycle.ViewModel

import com.weltatix.mobile.R
import com.weltatix.mobile.network.requests.PrePnrRHSOfferRequest
import com.weltatix.mobile.network.responses.enums.RHSAdditionalServiceType
import com.weltatix.mobile.network.responses.model.CipLoungeCatalogFare
import com.weltatix.mobile.network.responses.model.CipLoungeMerchPackagesOffer
import com.weltatix.mobile.network.responses.model.OfferItem
import com.weltatix.mobile.network.responses.model.THYExtraBaggageFareMap
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation
import com.weltatix.mobile.network.responses.model.THYPackageOffer
import com.weltatix.mobile.network.responses.model.THYTax
import com.weltatix.mobile.ui.booking.util.model.ContactPassenger
import com.weltatix.mobile.ui.cip.ACCip
import com.weltatix.mobile.ui.cip.PageDataCip
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.common.util.enums.TripType
import com.weltatix.mobile.ui.seat.viewmodel.FlightSelectionViewModel
import com.weltatix.mobile.util.BookingUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.ancillary.AncillaryUtil
import com.weltatix.mobile.util.booking.BookingViewModelCreator
import com.weltatix.mobile.util.enums.SourceType
import com.weltatix.mobile.util.flowinfo.FlowInfoManager

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

/**
 * All fields are public vars that callers may read or replace directly, and pageData is the single
 * store that the other methods read.
 */
class ACCipViewModel : ViewModel() {

    /**
     * Created empty together with the ViewModel; readFromBundleData fills it in place rather than
     * replacing it, so values from an earlier read persist for guarded keys that a later bundle
     * lacks.
     */
    var pageData = PageDataCip()
    /**
     * Set on every read from bundleTagOptionId and becomes null when that key is missing.
     */
    var selectedOptionId: String? = null
    /**
     * Filled only by readFlowData from the parsed flow info, so it stays null until a bundle
     * carries a flow string that passes the emptiness check.
     */
    var selectedAncillaries : HashSet<AncillaryType>? = null
    /**
     * Set only by readFlowData; proceedToFlightSelection compares it with MANAGE_FLIGHT, so a null
     * value behaves like any flow that did not start from managing a flight.
     */
    var flowStarterModule : FlowStarterModule? = null
    /**
     * Always assigned on each read, and defaults to BAGGAGE when bundleTagPaymentType is absent.
     */
    var paymentTransactionType : PaymentTransactionType? = null

    // Raw collections from the bundle are handed over to the typed page data properties as they are
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any?.uncheckedCast(): T? = this as T?

    fun readFromBundleData(data: Bundle) {
        // Each optional key is guarded by containsKey, so a missing key leaves the matching
        // pageData value from an earlier read untouched instead of clearing it. On API 33
        // (TIRAMISU) and later, the class-checked getSerializable(key, Class) is used, which
        // returns null when the stored value is of another type. Older versions use the untyped
        // call with a safe as? cast, which also yields null on a mismatch, so both branches end up
        // with the same result.
        if (data.containsKey("bundleTagFlightItems")) {
            // The same pattern serves every ArrayList and HashMap key below: only the container
            // class is checked. uncheckedCast then gives the raw collection the property's element
            // type without checking any element.
            pageData.flightItems = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable(
                    "bundleTagFlightItems",
                    ArrayList::class.java
                ).uncheckedCast()
            } else {
                (data.getSerializable("bundleTagFlightItems") as? ArrayList<*>).uncheckedCast()
            }
        }
        // The departure and return legs are read independently. If bundleTagReturnInformation is
        // absent, returnInformation keeps its prior value while departureInformation can still
        // change.
        if (data.containsKey("bundleTagDepartureInformation")) {
            pageData.departureInformation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable(
                    "bundleTagDepartureInformation",
                    THYOriginDestinationInformation::class.java
                ) as THYOriginDestinationInformation?
            } else {
                data.getSerializable("bundleTagDepartureInformation") as? THYOriginDestinationInformation
            }
        }
        if (data.containsKey("bundleTagReturnInformation")) {
            pageData.returnInformation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable(
                    "bundleTagReturnInformation",
                    THYOriginDestinationInformation::class.java
                ) as THYOriginDestinationInformation?
            } else {
                data.getSerializable("bundleTagReturnInformation") as? THYOriginDestinationInformation
            }
        }
        // bundleTagOptions fills currentFlights, the list that proceedToFlightSelection later
        // turns into flight view models.
        if (data.containsKey("bundleTagOptions")) {
            pageData.currentFlights = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable(
                    "bundleTagOptions",
                    ArrayList::class.java
                ).uncheckedCast()
            } else {
                (data.getSerializable("bundleTagOptions") as? ArrayList<*>).uncheckedCast()
            }
        }
        if (data.containsKey("bundleTagPassengers")) {
            pageData.travelerPassengers = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable(
                    "bundleTagPassengers",
                    ArrayList::class.java
                ).uncheckedCast()
            } else {
                (data.getSerializable("bundleTagPassengers") as? ArrayList<*>).uncheckedCast()
            }
        }
        if (data.containsKey("bundleContact")) {
            pageData.contactPassenger = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable(
                    "bundleContact",
                    ContactPassenger::class.java
                )
            } else {
                data.getSerializable("bundleContact") as? ContactPassenger
            }
        }
        if (data.containsKey("bundleTagFareMap")) {
            // The fare map is read through ACCip's map serializer instead of getSerializable. The
            // result is cast with a plain as, so null passes through, but an object of any other
            // type would throw ClassCastException.
            pageData.extraBaggageFareMap = ACCip.getMapSerializerForFareMap().getMapExtra(
                data,
                "bundleTagFareMap"
            ) as THYExtraBaggageFareMap?
        }
        if (data.containsKey("bundleInfoItems")) {
            pageData.passengerBaggageList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable(
                    "bundleInfoItems",
                    ArrayList::class.java
                ).uncheckedCast()
            } else {
                (data.getSerializable("bundleInfoItems") as? ArrayList<*>).uncheckedCast()
            }
        }
        if (data.containsKey("bundleCheckInSummary")) {
            // The flag goes through a setter instead of a direct assignment. getBoolean would
            // return false for a missing key, so the containsKey guard is what keeps the previous
            // flag when the key is absent.
            pageData.setCheckInSummaryHub(data.getBoolean("bundleCheckInSummary"))
        }
        if (data.containsKey("bundlePassengerTypes")) {
            pageData.passengerTypes = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The cast to ArrayList<THYPassengerTypeReq> does not verify the elements, which are
                // checked only when read.
                data.getSerializable(
                    "bundlePassengerTypes",
                    ArrayList::class.java
                ) as ArrayList<THYPassengerTypeReq>?
            } else {
                data.getSerializable("bundlePassengerTypes") as? ArrayList<THYPassengerTypeReq>
            }
        }
        if (data.containsKey("bundlePromoCode")) {
            pageData.userPromoCode = data.getString("bundlePromoCode")
        }
        // Reads an ordinal and indexes values(); for example, a stored 0 maps to the first
        // declared constant. The stored int must lie between 0 and values().size minus one, or the
        // lookup throws ArrayIndexOutOfBoundsException.
        paymentTransactionType = PaymentTransactionType.values()[data.getInt("bundleTagPaymentType", PaymentTransactionType.BAGGAGE.ordinal)]
        // From here through isSingleBaggageSelection the reads are unguarded: a missing key sets
        // the field to null, or to false for the booleans, which overwrites any earlier value.
        pageData.grandTotal = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            data.getSerializable(
                "bundleTicketPrice",
                THYFare::class.java
            ) as THYFare?
        } else {
            data.getSerializable("bundleTicketPrice") as? THYFare
        }
        pageData.grandMile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            data.getSerializable(
                "bundleMilePrice",
                THYFare::class.java
            ) as THYFare?
        } else {
            data.getSerializable("bundleMilePrice") as? THYFare
        }
        // lastName, pnr and token are stored as given, with no check for null or empty strings.
        pageData.lastName = data.getString("bundleLastName")
        pageData.pnr = data.getString("bundlePnr")
        pageData.token = data.getString("bundleToken")
        pageData.ancillaryPriceBreakDownPopUpText =
            data.getString("bundleAdditionalServicesPopupText")
        pageData.isAgency = data.getBoolean("bundleTagIsAgency")
        pageData.sourceType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            data.getSerializable(
                "bundleTagSourceType",
                SourceType::class.java
            ) as SourceType?
        } else {
            data.getSerializable("bundleTagSourceType") as? SourceType
        }
        pageData.isSingleBaggageSelection =
            data.getBoolean("bundleTagSingleBaggage")

        // Guarded reads resume here, covering the tax and the separate per-service fares for seat,
        // meal, special equipment, baggage and pet.
        if (data.containsKey("bundleTagTax")) {
            pageData.tax = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable(
                    "bundleTagTax",
                    THYTax::class.java
                )
            } else {
                data.getSerializable("bundleTagTax") as? THYTax
            }
        }

        if (data.containsKey("bundleTagPassengerFares")) {
            pageData.passengerFares = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable(
                    "bundleTagPassengerFares",
                    ArrayList::class.java
                ).uncheckedCast()
            } else {
                (data.getSerializable("bundleTagPassengerFares") as? ArrayList<*>).uncheckedCast()
            }
        }

        if (data.containsKey("bundleSeatFare")) {
            pageData.seatFare = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable(
                    "bundleSeatFare",
                    THYFare::class.java
                )
            } else {
                data.getSerializable("bundleSeatFare") as? THYFare
            }
        }

        if (data.containsKey("bundlePaidMealFare")) {
            pageData.paidMealFare = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable(
                    "bundlePaidMealFare",
                    THYFare::class.java
                )
            } else {
                data.getSerializable("bundlePaidMealFare") as? THYFare
            }
        }

        if(data.containsKey("bundleSelectedFlightSeats")) {
            pageData.selectedFlightSeats = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable(
                    "bundleSelectedFlightSeats",
                    ArrayList::class.java
                ).uncheckedCast()
            } else {
                (data.getSerializable("bundleSelectedFlightSeats") as? ArrayList<*>).uncheckedCast()
            }
        }



        // bundleCipFare supplies the lounge catalog fare list. As with passengerTypes, its
        // elements are not verified by this cast.
        if(data.containsKey("bundleCipFare")) {
            pageData.cipLoungeCatalogFareList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable(
                    "bundleCipFare",
                    ArrayList::class.java
                ) as ArrayList<CipLoungeCatalogFare>?
            } else {
                data.getSerializable("bundleCipFare") as? ArrayList<CipLoungeCatalogFare>
            }
        }

        if (data.containsKey("bundleSpeqFare")) {
            pageData.speqFare = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable(
                    "bundleSpeqFare",
                    THYFare::class.java
                )
            } else {
                data.getSerializable("bundleSpeqFare") as? THYFare
            }
        }

        if (data.containsKey("bundlebagFare")) {
            pageData.baggageFare = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable(
                    "bundlebagFare",
                    THYFare::class.java
                )
            } else {
                data.getSerializable("bundlebagFare") as? THYFare
            }
        }


        if (data.containsKey("bundleSelectedPackageOfferItem")) {
            pageData.selectedPackageOffer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable(
                    "bundleSelectedPackageOfferItem",
                    THYPackageOffer::class.java
                )
            } else {
                data.getSerializable("bundleSelectedPackageOfferItem") as? THYPackageOffer
            }
        }

        if (data.containsKey("bundleTagSeatPackageOffer")) {
            pageData.selectedSeatPackageOffer =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable(
                    "bundleTagSeatPackageOffer",
                    OfferItem::class.java
                )
            } else {
                data.getSerializable("bundleTagSeatPackageOffer") as? OfferItem
            }
        }

        // bundleTagFromCip holds a single OfferItem read into selectedCipOffer. The
        // bundleTagCipMap entry below is a HashMap whose key and value types go unchecked.
        if (data.containsKey("bundleTagFromCip")) {
            pageData.selectedCipOffer =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable(
                    "bundleTagFromCip",
                    OfferItem::class.java
                )
            } else {
                data.getSerializable("bundleTagFromCip") as? OfferItem
            }
        }

        if(data.containsKey("bundleTagCipMap")) {
            pageData.selectedCipMap =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable(
                    "bundleTagCipMap",
                    HashMap::class.java
                ).uncheckedCast()
            } else {
                (data.getSerializable("bundleTagCipMap") as? HashMap<*, *>).uncheckedCast()
            }
        }

        if(data.containsKey("bundleTagSeatPackageOfferFare")) {
            pageData.seatPackageOfferFare =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable(
                    "bundleTagSeatPackageOfferFare",
                    THYFare::class.java
                )
            } else {
                data.getSerializable("bundleTagSeatPackageOfferFare") as? THYFare
            }
        }

        // cipLoungeMerchPackagesOffer is the value that proceedToFlightSelection later attaches as
        // the package offer.
        if (data.containsKey("bundleCipOffer")) {
            pageData.cipLoungeMerchPackagesOffer =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable(
                    "bundleCipOffer",
                    CipLoungeMerchPackagesOffer::class.java
                )
            } else {
                data.getSerializable("bundleCipOffer") as? CipLoungeMerchPackagesOffer
            }
        }

        if (data.containsKey("bundleTagPetcFare")) {
            pageData.petcAvihFare =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable(
                    "bundleTagPetcFare",
                    THYFare::class.java
                )
            } else {
                data.getSerializable("bundleTagPetcFare") as? THYFare
            }
        }

        if(data.containsKey("bundleTagCipDefaultCurrencyCode")) {
            // The currency string is passed to setDefaultEmdCurrency, so how a null value is
            // handled depends on that setter.
            pageData.setDefaultEmdCurrency(data.getString("bundleTagCipDefaultCurrencyCode"))
        }

        if (data.containsKey("bundleTripType")) {
            pageData.tripType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable(
                    "bundleTripType",
                    TripType::class.java
                ) as TripType?
            } else {
                data.getSerializable("bundleTripType") as? TripType
            }
        }

        // Assigned unconditionally, so a bundle without bundleTagOptionId clears it to null.
        selectedOptionId = data.getString("bundleTagOptionId")
        // Flow data is parsed last, after all page data is in place, and it affects only
        // flowStarterModule and selectedAncillaries.
        readFlowData(data)
    }

    private fun readFlowData(bundle: Bundle) {
        val flowInfo = bundle.getString("bundleTagFlowInfo")
        // When StringsUtil.isEmpty treats the string as empty, the method returns early and leaves
        // flowStarterModule and selectedAncillaries at their earlier values. The !! below relies
        // on this check having excluded null.
        if (StringsUtil.isEmpty(flowInfo))
            return

        // Both values come from one parse, so the starter module and the ancillary set always
        // describe the same flow string.
        val parsedFlow = FlowInfoManager.parseFlowInfo(flowInfo!!)
        flowStarterModule = parsedFlow.starterModule
        selectedAncillaries = parsedFlow.selectedAncillaries
    }

    fun proceedToFlightSelection(context: Context): FlightSelectionViewModel {
        // Builds per-flight view models from currentFlights. Apart from the flights, the only
        // argument taken from this ViewModel's state is the manage-flight flag, which is true only
        // when flowStarterModule is MANAGE_FLIGHT. Calling this before readFromBundleData
        // therefore passes false and whatever currentFlights holds.
        val flightViewModels = BookingViewModelCreator.getAncillaryFlightViewModels(
            pageData.currentFlights, 4, false,
            flowStarterModule == FlowStarterModule.MANAGE_FLIGHT,
            null, true, null
        )
        // Wraps the flights with the CIP flight-selection title, the lounge icon and the lounge
        // description. The context is needed only to load drawables, because the strings come from
        // Strings.getString.
        val viewModel = AncillaryUtil.getFlightSelectionForCip(
            flightViewModels,
            Strings.getString(R.string.CipFlightSelection),
            Utils.getDrawable(context, R.drawable.ic_cip_lounge),
            Strings.getString(R.string.CIPLoungeDesc),
            true
        )

        // These properties are set after construction, so the package-offer button shows the CIP
        // packages text and icon. packageOffer takes whatever cipLoungeMerchPackagesOffer holds,
        // and that value is filled only from the bundleCipOffer key.
        viewModel.packageOfferTypeButtonText = Strings.getString(R.string.SeeCIPPackages)
        viewModel.packageOfferImageView = Utils.getDrawable(context, R.drawable.ic_package_offers)
        viewModel.packageOffer = pageData.cipLoungeMerchPackagesOffer

        return viewModel
    }

    fun getPrePnrOfferRequest() : PrePnrRHSOfferRequest {
        // Delegates to BookingUtil with the whole pageData and the CIP lounge service type. The
        // request reflects whatever readFromBundleData stored, so calling it first leaves the
        // request built from an unfilled pageData.
        return BookingUtil.createPrePnrOfferRequest(pageData, RHSAdditionalServiceType.RHS_CIP_LOUNGE_ADDITIONAL_SERVICE)
    }
}
