/*
 * Holds the state of a contact-info step and turns it, together with user input, into network
 * request objects. Most builders read from pageData, and user and login data come from the THYApp
 * singleton. Some calls also write back: sendCreateProfileRequest reorders the travelers in
 * pageData and stores the contact there, and the two update methods edit matching passengers in
 * place. pageData must be assigned before the lazy flags are first read, because they compute once
 * and cache. resetSavedItems must run before any call that looks up savedItems by position.
 */
package com.weltatix.mobile.ui.common.viewmodel

import androidx.lifecycle.ViewModel
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.network.requests.CreateProfileRequest
import com.weltatix.mobile.network.requests.GetAnalyticsRecorderRequest
import com.weltatix.mobile.network.requests.GetCountryPhoneRequest
import com.weltatix.mobile.network.requests.GetFaresRequest
import com.weltatix.mobile.network.requests.GetOneTimeAwardPasswordRequest
import com.weltatix.mobile.network.requests.GetQuickMemberRequest
import com.weltatix.mobile.network.requests.GetUpdateCompanionRequest
import com.weltatix.mobile.network.requests.GetValidateSpaStatusRequest
import com.weltatix.mobile.network.requests.model.ContactPersonName
import com.weltatix.mobile.network.requests.model.GetCatalogRequest
import com.weltatix.mobile.network.requests.model.ReservationIdentifier
import com.weltatix.mobile.network.requests.model.THYContactPhonePassenger
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.GetCatalogResponse
import com.weltatix.mobile.network.responses.GetQuickMemberResponse
import com.weltatix.mobile.network.responses.model.THYCountryPhone
import com.weltatix.mobile.network.responses.model.THYIdentityInfo
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo
import com.weltatix.mobile.network.responses.model.THYPersonalInfo
import com.weltatix.mobile.network.responses.model.THYQueryAncillary
import com.weltatix.mobile.network.responses.model.THYSecurityInfo
import com.weltatix.mobile.ui.booking.PageDataBooking
import com.weltatix.mobile.ui.booking.util.enums.BookingResStatus
import com.weltatix.mobile.ui.booking.util.model.ContactPassenger
import com.weltatix.mobile.ui.common.util.enums.PassengerProviderType
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.reissue.PageDataReissue
import com.weltatix.mobile.util.BookingUtil
import com.weltatix.mobile.util.LanguageSupport
import com.weltatix.mobile.util.PassengerUtil
import com.weltatix.mobile.util.Preferences
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.SavedPassengerUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.enums.PassengerTypeCode
import com.weltatix.mobile.util.enums.SourceType
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.getOrUndefined
import com.weltatix.mobile.util.extensions.ifNullOrEmpty
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.util.extensions.extractNumbers
import com.weltatix.mobile.util.flight.FlightUtil
import java.util.Locale

class FRAddContactInfoViewModel : ViewModel() {

    /**
     * Shared input for every builder below. The lazy flags capture whatever it holds when they are
     * first read, so replacing it later does not refresh them.
     */
    var pageData: BasePage? = null

    /**
     * Matched case-insensitively against countryPhoneCodes by getCountryPhone.
     */
    var selectedCountryCode: String? = null
    var selectedPassenger: THYTravelerPassenger? = null
    var currentPassenger: THYTravelerPassenger? = null
    var previousPassenger: THYTravelerPassenger? = null
    /**
     * Filled by resetSavedItems in pageData order. sendCreateProfileRequest and
     * getAnalyticsRecorderRequest both index it with the same position, so the two must agree on
     * that list.
     */
    var savedItems: java.util.ArrayList<THYTravelerPassenger>? = null
    var countryPhoneCodes: List<THYCountryPhone> = ArrayList()
    var setUpPage = false
    /**
     * True when no traveler has a type other than CHD or UNN, so one INF or ADT makes it false. An
     * empty traveler list gives any() == false, which makes this true.
     */
    val isAllPassengersChild: Boolean by lazy {
        val passengerTypes = listOf(PassengerTypeCode.CHD, PassengerTypeCode.UNN)
        !pageData?.getTravelerPassengers()?.any {
            return@any !passengerTypes.contains(it.getPassengerTypeCode())
        }.getOrFalse()
    }

    /**
     * The !! throws at first read if pageData or its traveler list is null. Only ADT travelers are
     * counted, so two adults give true and one adult plus children gives false.
     */
    val isMultipleAdultPassenger: Boolean by lazy {
        pageData?.getTravelerPassengers()?.count { it.getPassengerTypeCode() == PassengerTypeCode.ADT }!! > 1
    }

    /**
     * True as soon as any traveler carries a non-empty frequent-flyer number.
     */
    val isFfNumberRegistered: Boolean by lazy {
        pageData?.getTravelerPassengers()?.any {
            return@any it.getFFNumber().isNotNullAndEmpty()
        }.getOrFalse()
    }

    /**
     * Both must be non-empty before sendCreateProfileRequest copies them into the request;
     * otherwise neither is sent.
     */
    var otp = ""
    var otpSeq = ""
    fun getPhoneCode(): String? {
        return THYApp.getInstance().getPhoneCode()
    }

    fun getCountryCode(): String? {
        return THYApp.getInstance().getCity()?.getCountryCode()
    }

    /**
     * Login is judged only by whether login info is present in the app singleton.
     */
    fun isUserLoggedIn(): Boolean {
        return THYApp.getInstance().getLoginInfo() != null
    }

    fun getUserInfo(): THYMemberDetailInfo? {
        return THYApp.getInstance().getLoginInfo()
    }

    fun getPersonalInfo(): THYPersonalInfo? {
        return THYApp.getInstance().getLoginInfo()?.personalInfo
    }

    fun getCreateProfileAndUpdateMemberOtpActive(): Boolean {
        return THYApp.getInstance().getCreateProfileAndUpdateMemberOtpActive()
    }

    /**
     * Every entry is checked, so when several codes match, the last one wins. With no match, or a
     * null selectedCountryCode, a fresh THYCountryPhone with unset fields is returned.
     */
    fun getCountryPhone(): THYCountryPhone {
        val countryPhone = THYCountryPhone()
        countryPhoneCodes.forEach {
            if (it.code.equals(selectedCountryCode, true)) {
                countryPhone.phone = it.phone
                countryPhone.code = it.code
                countryPhone.length = it.length
            }
        }
        return countryPhone
    }

    /**
     * flyerID stays null when no user is logged in.
     */
    fun getOneTimeAwardPasswordRequest(): GetOneTimeAwardPasswordRequest {
        val request = GetOneTimeAwardPasswordRequest()
        request.flyerID = getUserInfo()?.getMsNumber()
        return request
    }

    fun getPassengerList(): java.util.ArrayList<THYTravelerPassenger> {
        // adults keep their order at the front, infants and children go to the end
        val passengerList = java.util.ArrayList<THYTravelerPassenger>()
        val filterList = listOf(PassengerTypeCode.INF, PassengerTypeCode.CHD)
        var adultIndex = 0

        // Trace for [CHD A, ADT B, INF C, ADT D]: A is appended to give [A], B is inserted at 0 to
        // give [B, A], C is appended to give [B, A, C], and D is inserted at 1 to give [B, D, A,
        // C]. Any type outside INF and CHD, including UNN, joins the front group.
        pageData?.getTravelerPassengers()?.forEach {
            if (filterList.contains(it.getPassengerTypeCode()))
                passengerList.add(it)
            else
                passengerList.add(adultIndex++, it)
        }

        return PassengerUtil.setUniqueID(passengerList)
    }

    fun resetSavedItems() {
        savedItems = java.util.ArrayList()
        // exclude infant and child passengers
        val filterList = listOf(PassengerTypeCode.INF, PassengerTypeCode.CHD)

        // UNN passengers are kept here, because only INF and CHD are filtered out.
        pageData?.getTravelerPassengers()?.forEach {
            if (!filterList.contains(it.getPassengerTypeCode())) savedItems?.add(it)
        }
    }

    /**
     * Builds and returns the create-profile request without sending it. As side effects it
     * replaces the pageData travelers with the reordered list, stores the phone country on the app
     * singleton, and stores the assembled contact in pageData.
     */
    fun sendCreateProfileRequest(
        phoneCountryCode: String?, phoneCityCode: String, phoneNumber: String, phoneCountry: String?, contactEmail: String,
        contactName: String, position: Int, isCheckBoxEmailSelected: Boolean, isCheckBoxPhoneSelected: Boolean
    ): CreateProfileRequest {

        val travelers = getPassengerList()
        // Writing the reordered list back means later reads of pageData see adults first, and
        // getSignUpContactPerson then returns the first of them.
        pageData?.setTravelerPassengers(travelers)
        THYApp.getInstance().setPhoneCountryCode(phoneCountry)

        val contactPhone = THYContactPhonePassenger()
        contactPhone.setPhoneCountryCode(phoneCountryCode)
        contactPhone.setPhoneCityCode(phoneCityCode)
        contactPhone.setPhone(phoneNumber)
        contactPhone.setPhoneCountry(phoneCountry)

        val contactPersonTemp = ContactPassenger()
        contactPersonTemp.setContactPhonePassenger(contactPhone)
        contactPersonTemp.setContactEmail(contactEmail)

        // With only children aboard, the contact name is the typed text and the last name comes
        // from the first traveler. Otherwise the contact is savedItems[position]. An out-of-range
        // position or null savedItems leaves the name, first name, last name and index unset.
        if (isAllPassengersChild) {
            contactPersonTemp.setContactName(contactName)
            pageData?.setLastName(travelers.firstOrNull()?.getSurname())
        } else {
            savedItems?.getOrNull(position)?.let { curPassenger ->
                contactPersonTemp.setContactName(curPassenger.getName() + " " + curPassenger.getSurname())
                contactPersonTemp.setLastName(curPassenger.getSurname())
                contactPersonTemp.setFirstName(curPassenger.getName())
                // The same rph value serves as both the unique ID and the contact index.
                contactPersonTemp.setUniqueID(curPassenger.getRph())
                contactPersonTemp.setContactIndex(curPassenger.getRph())
            }
        }

        val contactPhones = ArrayList<THYContactPhonePassenger>()
        contactPhones.add(contactPhone)

        pageData?.setContactPassenger(contactPersonTemp)
        val request = CreateProfileRequest()
        request.setTapToCancelEnable(true)
        // The travelers are modified in place, so clearing HES codes here also changes the objects
        // now held in pageData.
        request.airTraveler = updateHesCodesForInternationalFlights(travelers)
        request.contactEmail = contactPersonTemp.getContactEmail()
        request.contactName = contactPersonTemp.getContactName()
        request.contactPhone = contactPhones
        request.transactionID = pageData?.getToken()
        request.setFirstDepartureDate(pageData?.getFirstDepartureDate())
        request.setLastDepartureDate(pageData?.getLastFlightDate())
        request.subscribeWithEmail = isCheckBoxEmailSelected
        request.subscribeWithPhone = isCheckBoxPhoneSelected
        request.firstName = contactPersonTemp.getFirstName()
        request.lastName = contactPersonTemp.getLastName()
        request.setTotalAmount(pageData?.getGrandTotal())
        request.timeCalledFares = pageData?.getTimeCalledFares()

        if (otp.isNotEmpty() && otpSeq.isNotEmpty()) {
            request.oneTimePassword = otp
            request.oneTimePasswordSeq = otpSeq
        }
        // Extra-seat selection exists only on booking page data, so other page types leave it
        // unset.
        if (pageData is PageDataBooking) {
            (pageData as PageDataBooking?)?.let {
                request.extraSeatSelected = it.isExtraSeatSelected
            }
        }

        // saveHesCode is assigned only when true, so otherwise the request keeps its own default.
        if (pageData?.isSaveHesCode.getOrFalse())
            request.saveHesCode = pageData?.isSaveHesCode.getOrFalse()

        // No contact index is sent in the all-child case, because no saved adult was picked.
        if (!isAllPassengersChild)
            request.contactIndex = contactPersonTemp.getContactIndex()
        // The session ID is attached only when there is no PNR yet and a non-empty session ID
        // exists.
        if (pageData?.getPnr().isNullOrEmpty())
            if (pageData?.getJsessionId().isNotNullAndEmpty())
                request.setjSessionId(pageData?.getJsessionId())

        return request
    }

    fun updateHesCodesForInternationalFlights(passengerList: ArrayList<THYTravelerPassenger>): ArrayList<THYTravelerPassenger> {
        // Unless the flight is reported as domestic, every passenger's HES code is blanked. The
        // same list instance is returned.
        if (pageData?.isDomesticFlight().getOrFalse().not()) {
            for (passenger in passengerList) {
                passenger.setHesCode("")
            }
        }
        return passengerList
    }

    fun getAnalyticsRecorderRequest(
        countryCode: String,
        cityCode: String,
        phoneNumber: String,
        phoneCountry: String?,
        position: Int
    ): GetAnalyticsRecorderRequest {
        val contactPhonePassenger = THYContactPhonePassenger()
        contactPhonePassenger.setPhoneCountryCode(countryCode)
        contactPhonePassenger.setPhoneCityCode(cityCode)
        contactPhonePassenger.setPhone(phoneNumber)
        contactPhonePassenger.setPhoneCountry(phoneCountry)

        // In the all-child case the name comes from the first passenger after reordering, without
        // writing that order back to pageData. Missing name parts become empty strings below.
        val thyName = if (isAllPassengersChild) getPassengerList().firstOrNull()?.getNameModel()
        else savedItems?.getOrNull(position)?.getNameModel()

        val contactPersonName = ContactPersonName(
            thyName?.getLastName().orEmpty(),
            thyName?.getNamePrefix().orEmpty(),
            thyName?.getGivenName().orEmpty()
        )

        val request = GetAnalyticsRecorderRequest()
        // Travelers are sent in their current pageData order, which may differ from the order used
        // to pick the name above.
        request.airTraveler = pageData?.getTravelerPassengers()
        request.originDestinationOptions = pageData?.getOptionList()

        request.contactPhone = arrayListOf(contactPhonePassenger)
        request.contactPersonName = contactPersonName

        if (pageData is PageDataBooking) {
            (pageData as PageDataBooking?)?.let {
                request.extraSeatSelected = it.isExtraSeatSelected
            }
        }
        // Marked async and returned without being sent.
        request.setAsync(true)
        return request
    }

    fun getGetCatalogRequest(moduleType: ModuleType): GetCatalogRequest {
        val request = GetCatalogRequest()
        request.setCurrency(pageData?.getCurrencyCode())
        request.setxCoverCountry(FlightUtil.getPhoneCountryCode())
        request.setPhoneCountryCode(FlightUtil.getPhoneCountryCode())

        // Award flows always report the BOOKING module and the AWARD_TICKET source, whatever
        // moduleType is passed in.
        if (pageData?.isAward().getOrFalse())
            request.setModuleType(ModuleType.BOOKING.name)
        else request.setModuleType(moduleType.toString())

        request.setSourceType(
            if (pageData?.isAward().getOrFalse())
                SourceType.AWARD_TICKET.name
            else SourceType.IN_FLOW.name
        )
        // Falls back to the first traveler's surname when pageData has no last name.
        val lastName = pageData?.getLastName()
            .ifNullOrEmpty { pageData?.getTravelerPassengers()?.firstOrNull()?.getSurname().orEmpty() }
        // Reissue uses the new PNR and surname rather than the pageData PNR and the lastName
        // computed above.
        if (pageData is PageDataReissue)
            request.setReservationIdentifier(
                ReservationIdentifier(
                    (pageData as PageDataReissue).getNewPnrInfo().pnr,
                    (pageData as PageDataReissue).getNewPnrInfo().surname
                )
            )
        else
            request.setReservationIdentifier(ReservationIdentifier(pageData?.getPnr(), lastName))
        request.setExtraSeatSelected(pageData?.isExtraSeatSelected.getOrFalse())

        return request
    }

    fun getFaresRequest(): GetFaresRequest {
        // The currency comes from the grand total and is an empty string when that is missing.
        val currencyCode = pageData?.getGrandTotal()?.getCurrencyCode().orEmpty()
        val isExtraSeatSelected = (pageData as? PageDataBooking)?.isExtraSeatSelected.getOrFalse()
        // The arguments are positional. The itinerary total fare list is passed only for award
        // bookings, and an empty list otherwise. The mile-payment flag is true only for the
        // AWARD_WITH_MIL payment type.
        return PriceUtil.createFaresRequest(
            pageData?.getPassengerTypes(),
            pageData?.getPnr(),
            pageData?.getLastName(),
            BookingResStatus.Quote.name,
            BookingUtil.selectTHYInformation(pageData, pageData?.isAward().getOrFalse()),
            if (pageData?.isAward().getOrFalse()) pageData?.getItinTotalFareList() else ArrayList(),
            currencyCode,
            pageData?.getStarterCurrency(),
            pageData?.getPaymentType() == PaymentType.AWARD_WITH_MIL,
            pageData?.isAward(),
            null,
            false,
            isExtraSeatSelected,
            false,
            THYApp.getInstance().getSkyScannerSr()
        )
    }

    /**
     * Identity fields come from selectedPassenger and are null if none is selected. The password
     * is stored as the security PIN.
     */
    fun getQuickMemberRequest(password: String, email: String, phoneNumber: String, countryCode: String): GetQuickMemberRequest {
        val identityInfo = THYIdentityInfo()
        identityInfo.setBirthDate(selectedPassenger?.dateOfBirth)
        identityInfo.setName(selectedPassenger?.name)
        identityInfo.setSurname(selectedPassenger?.surname)
        identityInfo.setGender(selectedPassenger?.getGender())

        val memberDetailInfo = THYMemberDetailInfo()
        memberDetailInfo.setIdentityInfo(identityInfo)

        val securityInfo = THYSecurityInfo()
        securityInfo.setPin(password)

        memberDetailInfo.setSecurityInfo(securityInfo)

        val personalInfo = THYPersonalInfo()
        personalInfo.setEmail(email)
        personalInfo.setMobilePhone(phoneNumber)
        personalInfo.setMobilePhoneCountryCode(countryCode)

        memberDetailInfo.setPersonalInfo(personalInfo)

        val request = GetQuickMemberRequest()
        request.setMemberDetailInfo(memberDetailInfo)

        return request
    }

    fun getCountryPhoneCodeRequest(): GetCountryPhoneRequest {
        val request = GetCountryPhoneRequest()
        // The language code is uppercased using the root locale.
        request.setLanguageCode(
            LanguageSupport.getSupport().getLanguageString().uppercase(Locale.ROOT)
        )
        return request
    }

    /**
     * Saves the returned token and login info app-wide, then updates the passenger whose index
     * matches the spinner choice in both passenger collections.
     */
    fun updatePassengerPickController(response: GetQuickMemberResponse, thyTravelerPassengerSelectedOnSpinner: THYTravelerPassenger) {
        THYApp.getInstance().setHeaderToken(response.getAuthenticationInfo().token)
        THYApp.getInstance().setLoginInfo(response.getLoginInfo())

        pageData?.getPickPassengerController()?.selectedPassengers?.forEach { passenger ->
            if (passenger.getPassengerIndex() == thyTravelerPassengerSelectedOnSpinner.getPassengerIndex()) {
                // This LOCAL check has to run before the provider type is switched to SERVER
                // below; otherwise it could never match.
                if (passenger.getPassengerProviderType() == PassengerProviderType.LOCAL) {
                    val localPassengerList = SavedPassengerUtil.getLocalStoredPassengers()
                    val isExist = pageData?.getPickPassengerController()?.isPassengerExist(localPassengerList, passenger)
                    // The matching entry is removed only when the lookup result is not -1. Either
                    // way the local list is rewritten to preferences as JSON.
                    if (isExist.getOrUndefined() != -1) {
                        localPassengerList.removeAt(isExist.getOrUndefined())
                    }
                    Preferences.setString(Preferences.Keys.SAVED_TRAVELER_PASSENGER, THYApp.getInstance().gson.toJson(localPassengerList))
                }
                passenger.setFFNumber(
                    response.getLoginInfo().getPersonalInfo().getFfid().extractNumbers()
                )
                passenger.setFFProgramme("Miles&Smiles")
                passenger.setFFPProgramCardType("TK")
                passenger.setPassengerProviderType(PassengerProviderType.SERVER)
                passenger.setEmail(response.getLoginInfo().getPersonalInfo().getEmail())
                passenger.setEditable(false)
            }
        }
        // Same update for the traveler list, but local storage is left untouched.
        pageData?.getTravelerPassengers()?.forEach { passenger ->
            if (passenger.getPassengerIndex() == thyTravelerPassengerSelectedOnSpinner.getPassengerIndex()) {
                passenger.setFFNumber(
                    response.getLoginInfo().getPersonalInfo().getFfid().extractNumbers()
                )
                passenger.setEmail(response.getLoginInfo().getPersonalInfo().getEmail())
                passenger.setFFProgramme("Miles&Smiles")
                passenger.setFFPProgramCardType("TK")
                passenger.setPassengerProviderType(PassengerProviderType.SERVER)
                passenger.setEditable(false)
            }
        }
    }

    /**
     * Nothing changes while currentPassenger is null. Email is always updated on a match, but
     * phone fields only for LOCAL passengers.
     */
    fun updatePassengerOnPageData(email: String, countryCode: String, phoneNumber: String) {
        pageData?.getTravelerPassengers()?.forEach { passenger ->
            if (currentPassenger != null && passenger.getPassengerIndex() == currentPassenger?.getPassengerIndex()) {
                passenger.setEmail(email)
                if (passenger.getPassengerProviderType() == PassengerProviderType.LOCAL) {
                    passenger.setMobilePhoneCountryCode(countryCode)
                    passenger.setMobilePhone(phoneNumber)
                }
            }
        }
        pageData?.getPickPassengerController()?.selectedPassengers?.forEach { passenger ->
            if (currentPassenger != null && passenger.getPassengerIndex() == currentPassenger?.getPassengerIndex()) {
                passenger.setEmail(email)
                if (passenger.getPassengerProviderType() == PassengerProviderType.LOCAL) {
                    passenger.setMobilePhoneCountryCode(countryCode)
                    passenger.setMobilePhone(phoneNumber)
                }
            }
        }
    }

    fun getUpdateCompanionRequest(): GetUpdateCompanionRequest {
        val request = GetUpdateCompanionRequest()
        // Asks the server to add the member themself, with currentPassenger as the traveler.
        request.setAddSelf(true)
        request.setAirTraveler(currentPassenger)
        return request
    }

    fun getValidateSpaStatusRequest(): GetValidateSpaStatusRequest {
        val request = GetValidateSpaStatusRequest()
        request.setPnr(pageData?.getPnr())
        return request
    }

    /**
     * Copies the catalog result into an ancillary model.
     */
    fun getQueryAncillaryInfo(getCatalogResponse: GetCatalogResponse): THYQueryAncillary {
        val resultInfo = getCatalogResponse.resultInfo
        val queryAncillary = THYQueryAncillary()
        queryAncillary.setInsuranceSaleImageUrl(resultInfo.insuranceSaleImageUrl)
        queryAncillary.setPaidMealSaleAvailable(resultInfo.isPaidMealSaleAvailable)
        queryAncillary.setPaidMealSaleImageUrl(resultInfo.paidMealSaleImageUrl)
        queryAncillary.setBaeVisaSaleCatalogOrder(resultInfo.baeVisaSaleCatalogOrder)
        queryAncillary.setInsuranceSaleCatalogOrder(resultInfo.insuranceSaleCatalogOrder)
        queryAncillary.setPaidMealSaleCatalogOrder(resultInfo.paidMealSaleCatalogOrder)
        queryAncillary.setBaeVisaSaleAvailable(resultInfo.isBaeVisaSaleAvailable)
        queryAncillary.setBaeVisaSaleImageUrl(resultInfo.baeVisaSaleImageUrl)
        queryAncillary.setxCoverInsuranceSaleAvailable(resultInfo.isxCoverInsuranceSaleAvailable())
        queryAncillary.setxCoverInsuranceSecondChanceActive(resultInfo.isxCoverInsuranceSecondChanceActive())
        queryAncillary.setPetcAvihSaleAvailable(resultInfo.isPetcAvihSaleAvailable)
        queryAncillary.setPetcAvihSaleImageUrl(resultInfo.petcAvihSaleImageUrl)
        queryAncillary.setPetcAvihCatalogOrder(resultInfo.petcAvihCatalogOrder)
        queryAncillary.setShowSeatBaseFareOnHubPage(resultInfo.isShowSeatBaseFareOnHubPage)
        // The cover detail is copied only when that sale is available and the detail exists. The
        // offer is copied only when it has an item list; otherwise both keep the model's defaults.
        if (resultInfo.isxCoverInsuranceSaleAvailable() && resultInfo.getxCoverInsuranceDetailInfo() != null) {
            queryAncillary.setxCoverInsuranceDetailInfo(resultInfo.getxCoverInsuranceDetailInfo())
        }
        if (resultInfo.offer?.offerItemList != null) queryAncillary.setAllAncillariesOffer(resultInfo.offer)
        return queryAncillary
    }

    /**
     * Returns null when pageData or its travelers are missing. Which traveler comes first depends
     * on whether sendCreateProfileRequest has already reordered the list.
     */
    fun getSignUpContactPerson(): THYTravelerPassenger? {
        return pageData?.getTravelerPassengers()?.firstOrNull()
    }
}
