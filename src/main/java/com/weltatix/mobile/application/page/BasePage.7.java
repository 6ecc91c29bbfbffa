package com.weltatix.mobile.application.page;

import com.weltatix.mobile.network.ErrorModel;
import com.weltatix.mobile.network.requests.CashAndMilesPrePaymentInfo;
import com.weltatix.mobile.network.requests.GetMerchOfferPricingRequest;
import com.weltatix.mobile.network.requests.GiftCardPrePaymentInfo;
import com.weltatix.mobile.network.requests.model.AlacartePassengerService;
import com.weltatix.mobile.network.requests.model.THYContactPhonePassenger;
import com.weltatix.mobile.network.requests.model.THYCreditCardInfo;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.requests.model.emd.EmdFareItemInfoInterface;
import com.weltatix.mobile.network.responses.model.AlacarteOffer;
import com.weltatix.mobile.network.responses.model.BaggageParameters;
import com.weltatix.mobile.network.responses.model.BundleOffer;
import com.weltatix.mobile.network.responses.model.CipLoungeCatalogFare;
import com.weltatix.mobile.network.responses.model.CipLoungeMerchPackagesOffer;
import com.weltatix.mobile.network.responses.model.DuTaxBean;
import com.weltatix.mobile.network.responses.model.Offer;
import com.weltatix.mobile.network.responses.model.THYBrandInfo;
import com.weltatix.mobile.network.responses.model.THYCancelPriceItem;
import com.weltatix.mobile.network.responses.model.THYExtraBaggageFareMap;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYOffer;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYQueryAncillary;
import com.weltatix.mobile.network.responses.model.THYReissuePassengerStatus;
import com.weltatix.mobile.ui.booking.util.model.BookingSelectedFlightEvent;
import com.weltatix.mobile.ui.booking.util.model.ContactPassenger;
import com.weltatix.mobile.ui.booking.util.model.EcoToPrimeComparingMap;
import com.weltatix.mobile.ui.booking.util.model.FlightItem;
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule;
import com.weltatix.mobile.ui.common.util.enums.PaymentType;
import com.weltatix.mobile.ui.common.util.enums.TripType;
import com.weltatix.mobile.ui.miles.model.enums.PurchasingRoute;
import com.weltatix.mobile.ui.reissue.util.enums.FlowType;
import com.weltatix.mobile.util.ancillary.BaseAncillaryViewModel;
import com.weltatix.mobile.util.busevent.BrandSelectedChange;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds the state of one flow across its pages: selected flights, passengers, fares, ancillaries,
 * payment and wallet data, and flow flags. Default serialization writes every non-transient field,
 * so each field's type must be Serializable, or writing the page fails with
 * NotSerializableException.
 */
public class BasePage implements Serializable {

    private THYOriginDestinationInformation departureInformation;

    private String firstName;

    private boolean cancellationWithin24HoursPopupActive;

    private boolean gcMessageAvailable;
    private boolean cmMessageAvailable;

    /**
     * Starts at 0, which is also the value resetData restores.
     */
    private int stayDuration = 0;

    private String ancillaryPriceBreakDownPopUpText;

    private boolean addPackageFareBreakdown;
    private int addableInfantCount;
    private ArrayList<THYOriginDestinationInformation> additionalInformation;
    private HashMap<String, Integer> additionalServicesOrderMap;
    private boolean agency;
    private AlacarteOffer alacarteOffer;
    private List<AlacartePassengerService> alacartePassengerServiceList;
    private THYOffer allOffer;
    private ArrayList<THYOriginDestinationOption> allSelectedFlightSeats;
    private boolean ancillariesShouldBeRemoved;
    private THYQueryAncillary ancillary;
    private String approvalCode;
    private String awardAccountCode;
    private ArrayList<String> awardSelectedFareClass;
    private Double awardTicketCurrentMileAmount;
    private boolean backFromMyTripsAdditional;
    private boolean baeVisaSelected;
    private ArrayList<BaseAncillaryViewModel> baggageDetailViewModels;
    private THYFare baggageFare;
    private THYFare baggageFareMile;
    private BaggageParameters baggageParameters;
    private THYFare bestFare;
    private boolean binPromotion;
    private BookingSelectedFlightEvent bookingSelectedFlightEventFirstFlight;
    private BookingSelectedFlightEvent bookingSelectedFlightEventReturnFlight;
    private String brandCode;
    private ArrayList<THYBrandInfo> brandInfoList;
    private String brandName;
    private BrandSelectedChange brandUpdateToPrimeFlyForFirstFlight;
    private BrandSelectedChange brandUpdateToPrimeFlyForReturnFlight;
    private String browserSessionId;
    private List<BundleOffer> bundleOfferList;
    private List<BundleOffer> bundlePackageOfferList;
    private ArrayList<THYCancelPriceItem> cancelPricesItem;
    private String carRentalDeeplinkUrl;
    private String carbonOffsetUrl;
    private CashAndMilesPrePaymentInfo cashAndMilesInfo;
    private String changeType;
    private ArrayList<THYOriginDestinationOption> checkInFlights;
    private CipLoungeMerchPackagesOffer cipBundleOffer;
    private ArrayList<BaseAncillaryViewModel> cipDetailViewModels;
    private THYFare cipFare;
    private THYFare cipFareMile;
    private ArrayList<CipLoungeCatalogFare> cipLoungeCatalogFareList;
    private CipLoungeMerchPackagesOffer cipLoungeMerchPackagesOffer;
    private boolean cipSelected;
    private THYFare cmMileFare;
    private THYFare cmPriceFare;
    private boolean codeShare;
    private boolean comparePopupShowed;
    private ContactPassenger contactPassenger;
    private THYContactPhonePassenger contactPhonePassenger;
    private THYFare convertedFare;
    private String countryBasedAttentionMessage;
    private String countryBasedAttentionMessageTitle;
    private THYCreditCardInfo creditCardData;
    private String creditCardPaymentToken;
    private String currentCountryCodeForPayPal;
    private ArrayList<THYOriginDestinationOption> currentFlights;
    private String defaultCurrencyCode;
    private THYFare discount;
    private boolean domesticBeforeReissue;
    private boolean dontCallGetBrandedFareNotes;
    private DuTaxBean duTaxBean;
    private EcoToPrimeComparingMap ecoFlyEkstraFlyComparingMap;
    private EcoToPrimeComparingMap ecoJetEkstraJetComparingMap;
    private EcoToPrimeComparingMap ecoToPrimeComparingMap;
    private String emailQuickSignUp;
    private List<EmdFareItemInfoInterface> emdFareItems;
    private Offer extraBaggageBundleOffer;
    private THYExtraBaggageFareMap extraBaggageFareMap;
    private boolean extraSeatSelected;
    private ErrorModel fareNotesErrorModel;
    private ArrayList<THYOriginDestinationOption> faresResponseOptionList;
    private Double firstFlightUpgradePriceForDifference;
    private ArrayList<FlightItem> flightItems;
    private FlowStarterModule flowStarterModule;
    private FlowType flowType;
    private String freePromoCode;
    private FlowType fromAccessibilityFlow;
    private FlowType fromAncillaryBannerFlow;
    private String getCardInfoJWTValue;
    private GetMerchOfferPricingRequest getMerchOfferPricingRequest;
    private GiftCardPrePaymentInfo giftCardInfo;
    private List<String> googlePayAllowedCardAuthNetworkList;
    private String googlePayCountryCode;
    private boolean isFromEditSelection;
    private boolean isTermsAndConditionsChecked;
    private THYOriginDestinationOption latestSeatedOption;
    private String token;
    /**
     * Starts false and resetData sets it false again. It only changes through
     * setCancelApprovalCodeAvailable.
     */
    private boolean isCancelApprovalCodeAvailable = false;

    /**
     * Puts the flow state back to its start values. Most fields go to null, false or 0. A few get
     * non-empty defaults: tripType is ONEWAY, paymentType is NONE, purchasingRoute is
     * MILE_TRANSACTIONS, selectedFlightPos is -1, and isLeftMenuSeatSellOpened,
     * isGooglePay3DMandatory and isOfferExist are true. ancillaryPriceBreakDownPopUpText and
     * isFraudCheckRequestSent are not touched, so they keep their values across a reset.
     */
    public void resetData() {
        // This must run before tripType is set to ONEWAY further down. Moved below that line, it
        // would always see one-way and clear departureInformation even for a round trip. tripType
        // must be non-null here, or isRoundTrip throws NullPointerException. A round trip keeps
        // departureInformation through one reset. A second call clears it, because the first call
        // leaves tripType as ONEWAY.
        if (!tripType.isRoundTrip())
            departureInformation = null;

        cancellationWithin24HoursPopupActive = false;
        gcMessageAvailable = false;
        cmMessageAvailable = false;
        stayDuration = 0;
        additionalInformation = null;
        pickPassengerController = null;
        lastName = null;
        firstName = null;
        if (contactPassenger != null) {
            contactPassenger = null;
        }
        grandTotal = null;
        grandTotalFare = null;
        initialGrandTotal = null;
        if (flightItems != null) {
            flightItems = null;
        }
        if (travelerPassengers != null) {
            travelerPassengers = null;
        }
        if (originalTravelerPassengers != null) {
            originalTravelerPassengers = null;
        }
        if (paymentInfoList != null) {
            paymentInfoList = null;
        }
        isDiscountedPassengerType = false;
        isInsuranceSelected = false;

        xCoverInsuranceDetailInfo = null;
        isPassengerTypeStudent = false;
        sourceType = null;
        otherAncillariesUnselected = false;
        isAdditionalServicesCompleted = false;
        isAssingSeatCompleted = false;
        seatFare = null;
        seatFareMile = null;
        seatSellInfoOptions = null;
        selectedFlightSeats = null;
        selectedFlightSeatsBefore = null;
        latestSeatedOption = null;
        allSelectedFlightSeats = null;
        selectedCipList = null;
        baggageDetailViewModels = null;
        paidMealDetailViewModels = null;
        speqDetailViewModels = null;
        cipDetailViewModels = null;
        // The departureInformation check at the top has already read the old tripType, so
        // overwriting it here is safe for that check.
        tripType = TripType.ONEWAY;
        isDomesticFlight = false;
        multiCurrency = null;
        pnr = null;
        isManageBookingOpened = false;
        // Restored to true, not false, unlike the other menu and flow flags in this method.
        isLeftMenuSeatSellOpened = true;
        isManageMenu = false;
        isCameFromMyTripsFlow = false;
        isClearClicked = false;
        pnrActions = null;
        paymentType = PaymentType.NONE;
        creditCardData = null;
        creditCardPaymentToken = null;
        installmentOption = null;
        savedCreditCard = null;
        token = null;
        timeOutCount = 0;
        // Both timeout counters go back to 0, so the next flow starts with a fresh count.
        this.availabilityTimeOutCount = 0;
        freePromoCode = null;
        installmentCount = 0;
        grandMile = null;
        discount = null;
        convertedFare = null;
        ancillary = null;
        selectedAncillary = null;
        baggageFare = null;
        baggageFareMile = null;
        speqFareMile = null;
        paidMealFare = null;
        cipFare = null;
        cipFareMile = null;
        transactionDirectionType = null;
        transactionTime = null;
        lastDateReservation = null;
        flowType = null;
        reissued = false;

        isCardSubmissionNeeded = false;
        isSummaryPromoCodeAvailable = false;
        agency = false;

        passengerTypes = null;
        originalPassengerTypes = null;

        this.returnInformation = null;
        this.priceInfo = null;
        this.selectedMultiCityPriceType = null;
        this.summaryInformationModel = null;
        this.mileType = null;
        this.isCardListFull = false;
        this.jsessionId = null;
        this.pageTicket = null;
        this.maxCompanionCount = 0;
        this.isBusinessSelected = false;
        this.selectedMultictyIndex = 0;
        this.preSavedCardSelected = false;
        this.isPayAndFly = false;
        this.taxWithMiles = false;
        this.passengerBaggageList = null;
        this.passengerBupInfo = null;
        this.passengerPaidMealList = null;
        this.passengerSpeqList = null;
        this.passengerPaidMealCatalogList = null;
        this.cipLoungeCatalogFareList = null;
        this.cipLoungeMerchPackagesOffer = null;
        this.optionsFlightFamilyMap = null;
        this.currencyCodeChanged = false;
        orderId = null;
        starterCurrency = null;
        this.otherAirlineBookingReferenceId = null;
        this.reservationDateBooking = null;
        operatingAirlineCode = null;
        googlePaySignature = null;
        googlePayProtocolVersion = null;
        googlePaySignedMessage = null;
        googlePayGatewayName = null;
        googlePayMerchantId = null;
        googlePayMerchantName = null;
        googlePayCountryCode = null;
        googlePayAllowedCardAuthNetworkList = null;
        googlePaySupportedCardNetworkList = null;
        fromConfirmationPage = false;
        stopOverNumberOfDays = null;
        stopOverAdapterViewModels = null;
        checkInFlights = null;
        // Reset to -1, while the other positions and indexes here (selectedMultictyIndex,
        // walletSelectedPosition, indexOfPassenger) go to 0.
        selectedFlightPos = -1;
        invoiceLink = null;
        isRefund = false;
        isGoToPayment = false;
        award = false;
        tcc = false;
        addableInfantCount = 0;
        tax = null;
        reissueType = null;

        priceModels = null;
        paymentItems = null;
        ticketed = false;
        updatedFlights = null;
        currentFlights = null;
        passengerFares = null;
        cancelPricesItem = null;
        passengerMeals = null;
        passengerAssistances = null;
        itinTotalFareList = null;
        brandInfoList = null;
        isPnrHasAtLeastOneInternationalFlight = false;
        isModifiedForDiscount = false;
        isPromoCodeActive = false;
        isPromoCodeAvailable = false;
        isPromoCodeUsable = false;
        hidePromoCode = false;
        isInternationalSeatFree = false;
        userPromoCode = null;
        carbonOffsetUrl = null;
        isCallCenterPnr = false;
        isSalesOfficePnr = false;
        this.isHolidayPnr = false;
        manageBookingTotalFare = null;
        manageBookingTax = null;
        manageBookingPassengerFares = null;
        fareBasisCodeIrrAwardTicket = null;
        duTaxBean = null;
        nonInfantPassengerCount = 0;
        bestFare = null;
        brandCode = null;
        brandName = null;
        nonITTAllPassengersEntered = false;
        // Restored to true, so Google Pay after a reset is treated as requiring 3D until something
        // sets this false.
        isGooglePay3DMandatory = true;
        faresResponseOptionList = null;
        selectedBrandInfo = null;
        thyPromotionInfo = null;
        thyCityPromosyonInfo = null;

        // A reset leaves a concrete route here, not null, so code reading purchasingRoute after a
        // reset gets MILE_TRANSACTIONS.
        purchasingRoute = PurchasingRoute.MILE_TRANSACTIONS;
        binPromotion = false;
        awardSelectedFareClass = null;

        offerPriceFare = null;
        cmPriceFare = null;
        cmMileFare = null;
        offerMileFare = null;
        allOffer = null;
        selectedOffer = null;
        selectedOffers = null;
        offerId = null;
        offerFlow = null;
        offerOwner = null;
        offerTicketingCurrency = null;
        offersInfo = null;

        extraBaggageFareMap = null;
        extraBaggageBundleOffer = null;
        selectedExtraBaggageOffer = null;
        selectedExtraBaggagePackageOfferFare = null;
        selectedExtraBaggageMap = null;
        selectedOverWeightBaggageMap = null;
        selectedPaidMealMap = null;
        optionListForPaidMeal = null;
        singlePaidMealSelection = false;
        selectedReservationOption = null;
        reservationOptionInfo = null;
        reservationSelected = false;
        reservationPaymentMile = false;
        pspTypeInfo = null;
        browserSessionId = null;
        worldPaySessionId = null;
        tokenizationInfo = null;
        reservationOptionExist = false;
        hesCodeAvailable = false;
        hesCodePassportMandatory = false;
        insuranceXCoverAccepted = false;
        awardAccountCode = null;
        awardTicketCurrentMileAmount = null;
        extraSeatSelected = false;
        saveHesCode = false;
        isCheckInSummaryHub = false;
        irrEmdWarningInfoList = null;
        alacarteOffer = null;
        bundleOfferList = null;
        alacartePassengerServiceList = null;
        bundlePackageOfferList = null;
        getMerchOfferPricingRequest = null;
        isCM = false;
        isGC = false;
        isGCCreditCard = false;
        cashAndMilesInfo = null;
        giftCardInfo = null;
        milePaymentInfo = null;
        ancillariesShouldBeRemoved = false;
        defaultCurrencyCode = null;
        fromAccessibilityFlow = null;
        fromAncillaryBannerFlow = null;
        requestTYSCurrencyForMile = null;
        isEcoFlyExtraFlyComparingPopupActive = false;
        isEcoFlyPrimeFlyComparingPopupActive = false;
        backFromMyTripsAdditional = false;

        initialBaggegeFare = null;
        initialSeatFare = null;
        initialPaidMealFare = null;
        initialSpeqFare = null;

        ecoFlyEkstraFlyComparingMap = null;
        ecoJetEkstraJetComparingMap = null;
        ecoToPrimeComparingMap = null;
        comparePopupShowed = false;
        multiCityComparePopupShowed = false;
        domesticBeforeReissue = false;
        codeShare = false;
        baeVisaSelected = false;
        showBaeVisaBanner = false;
        cipSelected = false;
        isBeyond = false;

        selectedCipOffer = null;
        selectedCipPackageOfferFare = null;

        selectedSpeq = null;
        speqFareMap = null;
        speqFare = null;
        optionListForSpeq = null;
        speqSelected = false;
        speqBundleOffer = null;

        cipBundleOffer = null;
        selectedSpeqOffer = null;
        selectedSpeqPackageOfferFare = null;

        sportsEquipmentCatalogMap = null;
        sportsEquipmentBundleOffer = null;

        selectedSeatOffer = null;
        selectedSeatPackageOfferFare = null;
        seatMerchPackagesOffer = null;

        selectedPackageOffer = null;
        packageOffersDetailViewModels = null;

        approvalCode = null;
        isFlightHasDifferentAirline = false;
        validateCancelAllMethodsResponse = null;
        paymentProcessOnCustomTabs = false;
        flowStarterModule = null;
        remainingMileAmount = 0;
        this.multipleCheckInFlightAvailable = false;
        this.additionalServicesOrderMap = null;
        addPackageFareBreakdown = false;
        isTermsAndConditionsChecked = false;
        brandUpdateToPrimeFlyForFirstFlight = null;
        brandUpdateToPrimeFlyForReturnFlight = null;
        bookingSelectedFlightEventFirstFlight = null;
        bookingSelectedFlightEventReturnFlight = null;
        firstFlightUpgradePriceForDifference = null;
        primeFlyUpgradeApprovedForBoth = false;
        this.selectedCipMap = null;
        changeType = null;
        getCardInfoJWTValue = null;
        offload = null;
        mixPackageOptionList = null;
        optionListForBaggage = null;
        optionListForCip = null;
        isLiftedOrFlown = false;
        selectedWalletBalanceFare = null;
        passengerETicketInfoList = null;
        walletId = null;

        selectedPetcAvihMap = null;
        petcAvihFare = null;
        petcAvihCatalogList = null;
        optionListForPetcAvih = null;
        passengerPetcAvihList = null;

        taxId = null;
        taxCountryCode = null;
        taxMessage = null;
        timeCalledFares = null;
        showTaxId = false;
        isWalletOtpRequired = false;
        walletPaymentPermission = null;
        walletSelectedPosition = 0;
        splitOfferItem = null;
        tkWalletInfo = null;
        walletInfo = null;
        isWallet = false;
        isCreditCardForWallet = false;
        emdFareItems = null;
        isStopoverFlow = false;
        isRhsShowed = false;
        isRhsSelected = false;
        // Restored to true, unlike the other offer fields above, which are cleared to null.
        isOfferExist = true;
        calledForCancellation = false;
        countryBasedAttentionMessageTitle = null;
        countryBasedAttentionMessage = null;
        walletSelectedActionType = null;
        walletAndOtherPaymentExist = false;
        getFareNotesResponse = null;
        getFareNotesRequest = null;
        indexOfPassenger = 0;
        isFreeSeatChangeFromAccessibility = false;
        isFreeSeatChangeFromStandalone = false;
        // Matches the field initializer, so a reset page and a newly built one agree on this flag.
        isCancelApprovalCodeAvailable = false;
        rhsToken = null;
        seatRequestList = null;
        buyWithMileCreditSelected = false;
        dontCallGetBrandedFareNotes = false;
        isFromNotification=false;
        fareNotesErrorModel = null;
        selectedSofortCountryCode = null;
        baggageParameters = null;
        contactPhonePassenger = null;
        isOndConversionedResponse = false;
        groupPnr = false;
        emailQuickSignUp = null;
        isCarRentalAvailable = false;
        carRentalDeeplinkUrl = null;
        currentCountryCodeForPayPal = null;
        isFromEditSelection = false;
        hotelReservationInfo = null;
        payParamList = null;
        hasPspTypeAsseco = false;
        messageExistPaymentType = 0;
    }

    public boolean isFraudCheckRequestSent() {
        return isFraudCheckRequestSent;
    }

    public void setFraudCheckRequestSent(boolean isFraudCheckRequestSent) {
        this.isFraudCheckRequestSent = isFraudCheckRequestSent;
    }

    public boolean isFreeSeatChangeFromStandalone() {
        return isFreeSeatChangeFromStandalone;
    }

    public void setFreeSeatChangeFromStandalone(boolean freeSeatChangeFromStandalone) {
        isFreeSeatChangeFromStandalone = freeSeatChangeFromStandalone;
    }

    public boolean isCancelApprovalCodeAvailable() {

        return isCancelApprovalCodeAvailable;
    }

    public void setCancelApprovalCodeAvailable(boolean cancelApprovalCodeAvailable) {
        isCancelApprovalCodeAvailable = cancelApprovalCodeAvailable;
    }

    /**
     * A public field that can be written directly as well as through resetData, which sets it to
     * false.
     */
    public boolean calledForCancellation;

    public String getCurrentCountryCodeForPayPal() {
        return currentCountryCodeForPayPal;
    }

    public void setCurrentCountryCodeForPayPal(String currentCountryCodeForPayPal) {
        this.currentCountryCodeForPayPal = currentCountryCodeForPayPal;
    }

    public THYOriginDestinationOption getLatestSeatedOption() {
        return latestSeatedOption;
    }

    public void setLatestSeatedOption(THYOriginDestinationOption latestSeatedOption) {
        this.latestSeatedOption = latestSeatedOption;
    }

    public boolean isTermsAndConditionsChecked() {
        return isTermsAndConditionsChecked;
    }

    public void setTermsAndConditionsChecked(boolean termsAndConditionsChecked) {
        isTermsAndConditionsChecked = termsAndConditionsChecked;
    }

    public boolean isFromEditSelection() {
        return isFromEditSelection;
    }

    public void setFromEditSelection(boolean fromEditSelection) {
        isFromEditSelection = fromEditSelection;
    }

    public String getAncillaryPriceBreakDownPopUpText() {
        return ancillaryPriceBreakDownPopUpText;
    }

    public void setAncillaryPriceBreakDownPopUpText(String ancillaryPriceBreakDownPopUpText) {
        this.ancillaryPriceBreakDownPopUpText = ancillaryPriceBreakDownPopUpText;
    }

    public int getStayDuration() {
        return stayDuration;
    }

    public void setStayDuration(int stayDuration) {
        this.stayDuration = stayDuration;
    }

    /**
     * Always returns null here. Callers must treat null as meaning no added options.
     */
    public ArrayList<THYOriginDestinationOption> getAddedOptions() {
        return null;
    }

    /**
     * Always returns null here. Callers must treat null as meaning no added passengers.
     */
    public ArrayList<THYTravelerPassenger> getAddedPassengers() {
        return null;
    }

    /**
     * Always returns null here. Callers must treat null as meaning no reissue passenger statuses.
     */
    public ArrayList<THYReissuePassengerStatus> getReissuePassengerStatusList() {
        return null;
    }

    /**
     * Always returns null here. Callers must treat null as meaning no removed options.
     */
    public ArrayList<THYOriginDestinationOption> getRemovedOptions() {
        return null;
    }

    /**
     * Cleared by resetData together with the other manage-booking fare fields.
     */
    private String fareBasisCodeIrrAwardTicket;


}
