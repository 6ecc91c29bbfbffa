/*
 * Holds the form state for an award-ticket flight search and turns it into network request
 * objects. The screen fills the public fields (trip type, dates, origin and destination ports,
 * passenger controller) and then calls availabilityInfoByOndRequest, getAvailabilityRequest or
 * getValidatePassengerRequest. These builders read the fields at call time, so the fields must be
 * set first. departureDate, and returnDate on round-trip paths, are dereferenced with !! and throw
 * if still null. Restriction state and the database handle are exposed as LiveData for observers,
 * and the nested factory supplies pageData and moduleType to the constructor.
 */
package com.weltatix.mobile.ui.miles.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.db.THYRoomDatabase
import com.weltatix.mobile.db.entities.RouteRestriction
import com.weltatix.mobile.network.requests.CheckKycStatusRequest
import com.weltatix.mobile.network.requests.GetAvailabilityBaseRequest
import com.weltatix.mobile.network.requests.GetAvailabilityMatrixRequest
import com.weltatix.mobile.network.requests.GetAvailabilityRequest
import com.weltatix.mobile.network.requests.GetValidatePassengerRequest
import com.weltatix.mobile.network.requests.model.GetAvailabilityInfoByOndRequest
import com.weltatix.mobile.network.requests.model.THYDepartureDateTimeReq
import com.weltatix.mobile.network.requests.model.THYOriginDestinationInformationReq
import com.weltatix.mobile.network.responses.GetAvailabilityResponse
import com.weltatix.mobile.network.responses.GetPassengerTypeResponse
import com.weltatix.mobile.network.responses.model.THYPort
import com.weltatix.mobile.ui.booking.util.BookingPassengerController
import com.weltatix.mobile.ui.common.util.enums.TripType
import com.weltatix.mobile.ui.miles.model.enums.TransactionType
import com.weltatix.mobile.util.BookingUtil
import com.weltatix.mobile.util.ModuleTypeUtil
import com.weltatix.mobile.util.extensions.getOrFalse

import java.util.ArrayList
import java.util.Calendar

/**
 * moduleType is fixed at construction. It decides the spa flag of availability requests and the
 * module type of the origin-destination request.
 */
class FRAwardFlightViewModel(var pageData: PageDataMiles, private val moduleType: ModuleType) : ViewModel() {

    var tripType: TripType? = null
    var departureDate: Calendar? = null
    var returnDate: Calendar? = null
    var selectedFrom: THYPort? = null
    var selectedTo: THYPort? = null
    val availabilityResponse: GetAvailabilityResponse? = null
    var passengerTypeResponse: GetPassengerTypeResponse? = null
    var bookingPassengerController: BookingPassengerController? = null

    /**
     * Written only through setThyRoomDatabase with postValue, so observers receive it
     * asynchronously on the main thread.
     */
    private val _thyRoomDataBase = MutableLiveData<THYRoomDatabase>()
    val thyRoomDataBase: LiveData<THYRoomDatabase> get() = _thyRoomDataBase
    /**
     * Reset to false each time getAvailabilityRequest builds a request.
     */
    private var isCabinSelected: Boolean? = false

    /**
     * Public read, but writes go only through setIsFromClicked.
     */
    var isFromClicked:Boolean? = false
        private set
    /**
     * When true, getAvailabilityRequest builds a matrix request and applies date windows to each
     * leg. Null and false both select the plain request.
     */
    var isClickedFlexSearch:Boolean? = false
        private set

    var restrictionList: ArrayList<RouteRestriction> = arrayListOf()

    private val _isRestricted = MutableLiveData<Boolean>()
    val isRestricted : LiveData<Boolean> get() = _isRestricted

    /**
     * Uses LiveData.setValue, so it must be called on the main thread.
     */
    fun setRestricted(isRestricted: Boolean){
        _isRestricted.value = isRestricted
    }

    /**
     * Reads the current value synchronously. Before any setRestricted call the LiveData holds
     * null, and that null is what getOrFalse receives.
     */
    fun isRestrictedValue() = _isRestricted.value.getOrFalse()

    fun setIsClickedFlexSearch(isClickedFlexSearch: Boolean) {
        this.isClickedFlexSearch = isClickedFlexSearch
    }

    fun setIsFromClicked(isFromClicked: Boolean) {
        this.isFromClicked = isFromClicked
    }

    fun setThyRoomDatabase(thyRoomDatabase: THYRoomDatabase?) {
        // postValue is safe to call from a background thread. If several posts happen before the
        // main thread runs, only the last value is delivered.
        _thyRoomDataBase.postValue(thyRoomDatabase)
    }

    /**
     * The trip type comes from this view model's tripType field, not from pageData, and the legs
     * come from setInformationListWithTripType.
     */
    fun availabilityInfoByOndRequest(): GetAvailabilityInfoByOndRequest {
        return GetAvailabilityInfoByOndRequest().apply {
            moduleType = ModuleTypeUtil.getModuleTypeByFlow(this@FRAwardFlightViewModel.moduleType)
            setSourceType(pageData.getSourceTypeAsString())
            setTripType(this@FRAwardFlightViewModel.tripType?.value)
            setOriginDestinationInformationList(setInformationListWithTripType())
        }
    }

    /**
     * ONEWAY yields one outbound leg. ROUNDTRIP yields one leg when both dates are equal and two
     * legs otherwise. A null or any other trip type yields an empty list. Multiport flags default
     * to false when the port's isMultiple is null.
     */
    private fun setInformationListWithTripType(): ArrayList<THYOriginDestinationInformationReq> {
        val informationList: ArrayList<THYOriginDestinationInformationReq> = arrayListOf()
        tripType?.let {
            if (it == TripType.ONEWAY) {
                informationList.add(
                    THYOriginDestinationInformationReq().apply {
                        departureDateTime = THYDepartureDateTimeReq().apply {
                            departureDate = this@FRAwardFlightViewModel.departureDate!!.time
                        }
                        destinationAirportCode = selectedTo?.code
                        destinationCountryCode = selectedTo?.countryCode
                        isDestinationMultiport = selectedTo?.isMultiple?: false
                        originAirportCode = selectedFrom?.code
                        originCountryCode = selectedFrom?.countryCode
                        isOriginMultiport = selectedFrom?.isMultiple?: false
                    }
                )
            }else if(tripType == TripType.ROUNDTRIP)
            {
                // A round trip on a single day is sent as one leg
                if(departureDate!!.time.compareTo(returnDate!!.time)==0){

                    // Same-moment round trip: only the outbound leg is sent. Date.compareTo
                    // compares milliseconds, so the same day with a different time of day takes
                    // the two-leg branch.
                    informationList.add(
                        THYOriginDestinationInformationReq().apply {
                            departureDateTime = THYDepartureDateTimeReq().apply {
                                departureDate = this@FRAwardFlightViewModel.departureDate!!.time
                            }
                            destinationAirportCode = selectedTo?.code
                            destinationCountryCode = selectedTo?.countryCode
                            isDestinationMultiport = selectedTo?.isMultiple?: false
                            originAirportCode = selectedFrom?.code
                            originCountryCode = selectedFrom?.countryCode
                            isOriginMultiport = selectedFrom?.isMultiple?: false
                        }
                    )
                }else{
                    informationList.add(
                        THYOriginDestinationInformationReq().apply {
                            departureDateTime = THYDepartureDateTimeReq().apply {
                                departureDate = this@FRAwardFlightViewModel.departureDate!!.time
                            }
                            destinationAirportCode = selectedTo?.code
                            destinationCountryCode = selectedTo?.countryCode
                            isDestinationMultiport = selectedTo?.isMultiple?: false
                            originAirportCode = selectedFrom?.code
                            originCountryCode = selectedFrom?.countryCode
                            isOriginMultiport = selectedFrom?.isMultiple?: false
                        }
                    )

                    // The return leg swaps the ports and uses returnDate. For example, IST to LHR
                    // departing on the 10th and returning on the 15th gives a second leg LHR to
                    // IST on the 15th.
                    informationList.add(
                        THYOriginDestinationInformationReq().apply {
                            departureDateTime = THYDepartureDateTimeReq().apply {
                                departureDate = this@FRAwardFlightViewModel.returnDate!!.time
                            }
                            destinationAirportCode = selectedFrom?.code
                            destinationCountryCode = selectedFrom?.countryCode
                            isDestinationMultiport = selectedFrom?.isMultiple?: false
                            originAirportCode = selectedTo?.code
                            originCountryCode = selectedTo?.countryCode
                            isOriginMultiport = selectedTo?.isMultiple?: false
                        }
                    )
                }
            }
        }
        return informationList
    }

    fun getAvailabilityRequest(): GetAvailabilityBaseRequest {
        // Flexible search uses the matrix request subtype. Both subtypes receive the same settings
        // below.
        val request: GetAvailabilityBaseRequest = if (isClickedFlexSearch == true)
            GetAvailabilityMatrixRequest()
        else
            GetAvailabilityRequest()

        request.apply {
            // spa is true for every module type except REISSUE.
            setSpa((moduleType != ModuleType.REISSUE))
            setTripType(this@FRAwardFlightViewModel.tripType?.value)
            setPassengerTypeList(bookingPassengerController?.getPassengerItems())
            // Legs are built by getAvailableRequest, passing the flex flag explicitly rather than
            // reading the field again.
            originDestinationInformationList = getAvailableRequest(isClickedFlexSearch == true)
            setTransactionType(TransactionType.AWARD_TICKET)
            setDomestic(pageData.isDomesticFlight())
        }

        // Runs after the request is fully built, so every new availability search starts with no
        // cabin selected.
        isCabinSelected = false

        return request
    }

    /**
     * In flex mode the outbound leg gets a window of 2 on each side and the return leg a window of
     * 1. Without flex, neither leg has a window set. Unlike setInformationListWithTripType,
     * whether a return leg exists depends on pageData.getTripType(), not on the tripType field.
     */
    private fun getAvailableRequest(isClickedFlexSearch: Boolean): ArrayList<THYOriginDestinationInformationReq> {

        val departureDateTime = THYDepartureDateTimeReq(departureDate!!.time)
        if(isClickedFlexSearch) {
            departureDateTime.apply {
                setWindowAfter(2)
                setWindowBefore(2)
            }
        }

        // BookingUtil receives the same from and to ports for both legs. The boolean argument is
        // false here and true for the return leg.
        val thyOriginDestinationInformationReqToReturn = BookingUtil.getTHYOriginDestinationInformationReq(
            false,
            selectedFrom,
            selectedTo
        ).apply { this.departureDateTime = departureDateTime }

        // Return date
        var thyOriginDestinationInformationReqFromReturn: THYOriginDestinationInformationReq? = null
        if (pageData.getTripType() == TripType.ROUNDTRIP) {
            // returnDate must be non-null whenever pageData reports ROUNDTRIP, or the !! throws.
            val departDateTime = THYDepartureDateTimeReq(returnDate!!.time)
            if(isClickedFlexSearch) {
                departDateTime.apply {
                    setWindowAfter(1)
                    setWindowBefore(1)
                }
            }

            thyOriginDestinationInformationReqFromReturn = BookingUtil.getTHYOriginDestinationInformationReq(
                true,
                selectedFrom,
                selectedTo
            ).apply { this.departureDateTime = departDateTime }
        }

        // For GetAvailabilityRequest
        val informationList = ArrayList<THYOriginDestinationInformationReq>()
        // The outbound leg is always first, and the return leg, if present, is second. The list
        // therefore holds one or two entries.
        informationList.add(thyOriginDestinationInformationReqToReturn)
        thyOriginDestinationInformationReqFromReturn?.let {
            informationList.add(it) // Add returning flight
        }

        return informationList
    }

    /**
     * Builds a single outbound leg with a fixed window of 2 on each side, whether or not flex
     * search was used. The return date is not included.
     */
    fun getValidatePassengerRequest(): GetValidatePassengerRequest {
        // DepartureDateTime for ValidatePassengerRequest
        val departureDateTime = THYDepartureDateTimeReq().apply {
            setWindowAfter(2)
            setWindowBefore(2)
            departureDate = this@FRAwardFlightViewModel.departureDate!!.time
        }

        // OriginDestinationInformation for ValidatePassengerRequest
        val originDestination = THYOriginDestinationInformationReq().apply {
            this.originAirportCode = selectedFrom?.code
            this.destinationAirportCode = selectedTo?.code
        }

        return GetValidatePassengerRequest().apply {
            // PassengerTypeList for ValidatePassengerRequest
            setPassengerTypeList(bookingPassengerController?.getPassengerItems())
            // Country codes come from the port's city.country.code, unlike the other builders,
            // which use the port's own countryCode. If the city or country is null, the code is
            // left unset.
            if (selectedFrom?.city != null && selectedFrom?.city?.country != null)
                originDestination.originCountryCode = selectedFrom?.city?.country?.code
            if (selectedTo?.city != null && selectedTo?.city?.country != null)
                originDestination.destinationCountryCode = selectedTo?.city?.country?.code
            // The departure window is attached after the country codes, then the single leg is set
            // on the request.
            originDestination.departureDateTime = departureDateTime
            setOriginDestinationInformation(originDestination)
        }
    }

    /**
     * Carries nothing from this view model's state. It returns a freshly constructed request on
     * every call.
     */
    fun getCheckKycStatusRequest(): CheckKycStatusRequest {
        return CheckKycStatusRequest()
    }

    /**
     * Lets ViewModelProvider build the view model with constructor arguments, because the default
     * factory cannot supply pageData and moduleType.
     */
    class FRAwardFlightViewModelFactory(
        var pageData: PageDataMiles,
        var moduleType: ModuleType
    ) : ViewModelProvider.Factory {
        /**
         * create ignores modelClass and always returns an FRAwardFlightViewModel through an
         * unchecked cast. It must therefore only be used when requesting this class.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FRAwardFlightViewModel(pageData, moduleType) as T
        }
    }
}
