/*
 * Carries the startup configuration returned with this response: the current airport and language,
 * member details, server time, and many boolean switches for app features and menus. It also holds
 * lists of route restrictions, timeouts, currencies and blocked words, a map of request limits,
 * price calendar settings and payment tab options. Values are parsed into the private fields and
 * read back through getters, several of which use names that differ from the field they return. A
 * few setters let code change a value after parsing.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.ArabicLanguagePopupInfo;
import com.weltatix.mobile.network.responses.model.CurrencyDetail;
import com.weltatix.mobile.network.responses.model.PriceCalendarVariables;
import com.weltatix.mobile.network.responses.model.THYKeyValue;
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo;
import com.weltatix.mobile.network.responses.model.THYPort;
import com.weltatix.mobile.network.responses.model.THYRequestLimit;
import com.weltatix.mobile.network.responses.model.THYRouteRestriction;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Inherits whatever common members BaseResponse declares; nothing in this class reads or overrides
 * them.
 */
public class InitResponse extends BaseResponse {

    private THYPort airport;
    private THYKeyValue lang;
    /**
     * Member details for the response, exposed only through getLoginInfo, so a search for
     * getResultInfo will not find this field.
     */
    private THYMemberDetailInfo resultInfo;
    /**
     * Server time as a Date; stays null when the payload carries no value.
     */
    private Date nowInDate;
    /**
     * Every boolean flag below starts false, so a flag missing from the payload reads as off;
     * widgetActive is the one exception.
     */
    private boolean adjustActive;
    private boolean sessionReplayActive;
    private boolean storylyActive;
    private List<THYRouteRestriction> routeRestrictionList;
    private List<THYKeyValue> timeoutList;
    private String warningMessage;
    private long nowInMilisecond;
    private boolean airportMapsHidden;
    private boolean videoCallCenterHidden;
    private boolean cutover;
    /**
     * Request limits keyed by an Integer id; HashMap returns null for an id it does not hold, so
     * callers must handle a missing entry.
     */
    private HashMap<Integer, THYRequestLimit> clientMap;
    private List<CurrencyDetail> currencyDetailList;
    private boolean signupDisabled;
    private boolean apisButtonHidden;
    private boolean sellableAdditionalServicesWithMile;
    private boolean holidayPackMenuActive;
    private boolean insuranceMenuActive;
    /**
     * Read through isMyWalletMenuActive, not a getter named after this field.
     */
    private boolean tkWalletActive;
    private boolean giftCardMenuActive;
    private boolean digitalMenuActive;
    private boolean hotelReservationMenuActive;
    private boolean wifiMenuActive;
    private boolean asYouWishSelectionActive;
    /**
     * Read and written through isIdVerificationActive and setIdVerificationActive, not accessors
     * named after this field.
     */
    private boolean kycSideMenuItemActive;
    private PriceCalendarVariables priceCalendarVariables;
    private boolean priceCalendarActive;
    private boolean lastFlightStatusBySavedFlightsActive;
    private ClientSdkKey clientSdk;
    private boolean requestReceiptActive;
    private boolean quickApisFormEntryActive;
    private boolean ajetRetroActive;
    private boolean createProfileAndUpdateMemberOtpActive;
    /**
     * Stays null when the payload carries no object; PaymentCustomTabs' all-false defaults apply
     * only to instances built with its constructor.
     */
    private PaymentCustomTabs alternativePaymentCustomTabs;
    /**
     * Boxed, so it is null when absent, and unboxing it into an int would throw
     * NullPointerException.
     */
    private Integer availabilityTimeoutPopupRepeatNumber;
    private boolean youthClubActive;
    /**
     * The field keeps the is prefix in its own name, so renaming it changes the key it is read
     * from when parsing matches by field name.
     */
    private boolean isDynatraceActive;
    private boolean signUpSecurityQuestionActive;
    private boolean pressReaderHidden;
    private boolean studentValidationActive;
    private boolean stopOverActive;
    /**
     * A plain new instance reports the widget as active, unlike every other boolean flag here,
     * which starts false.
     */
    private boolean widgetActive = true;
    private ArabicLanguagePopupInfo arabicLanguagePopupInfo;
    private boolean reshopDUWarningActive;
    private boolean reshopActive;
    private boolean favoriteCitiesActive;
    /**
     * Boxed and nullable like availabilityTimeoutPopupRepeatNumber; compare or unbox only after a
     * null check.
     */
    private Integer hotelReservationMaxChildAge;
    private List<String> blackWordList;
    private boolean identificationNumberActive;
    private boolean nonIttContactInfoMobileActive;
    private boolean hesCodeControlEnabled;
    private boolean myTripsTCKNAddButtonActive;
    private boolean brandFareNotesClientCacheActive;
    private boolean starAllianceBiometricsActive;
    private boolean memberDeviceActive;
    private boolean upgradeCouponsActive;
    private boolean modifySearchActive;
    private boolean pnrBoardingPassInformationActive;
    private boolean lanraliaMenuActive;

    public PriceCalendarVariables getPriceCalendarVariables() {
        return priceCalendarVariables;
    }

    public boolean isPriceCalendarActive() {
        return priceCalendarActive;
    }

    public boolean isYouthClubActive() {
        return youthClubActive;
    }

    /**
     * One of the few flags with a setter: it overwrites the parsed value on this object, and any
     * code holding the same instance sees the new value.
     */
    public void setYouthClubActive(boolean youthClubActive) {
        this.youthClubActive = youthClubActive;
    }

    /**
     * Returns the field also named isDynatraceActive, so getter and field share one name.
     */
    public boolean isDynatraceActive() {
        return isDynatraceActive;
    }

    public boolean isSignUpSecurityQuestionActive() {
        return signUpSecurityQuestionActive;
    }

    public void setSignUpSecurityQuestionActive(boolean signUpSecurityQuestionActive) {
        this.signUpSecurityQuestionActive = signUpSecurityQuestionActive;
    }

    public boolean isPressReaderHidden() {
        return pressReaderHidden;
    }

    public boolean isStudentValidationActive() {
        return studentValidationActive;
    }

    public boolean isStopOverActive() {
        return stopOverActive;
    }

    public boolean isWidgetActive() {
        return widgetActive;
    }

    public boolean isReshopDUWarningActive() {
        return reshopDUWarningActive;
    }

    public boolean isReshopActive() {
        return reshopActive;
    }

    /**
     * May return null; unboxing the result straight into an int throws when the payload carried no
     * value.
     */
    public Integer getHotelReservationMaxChildAge() {
        return hotelReservationMaxChildAge;
    }

    public boolean isStarAllianceBiometricsActive() {
        return starAllianceBiometricsActive;
    }

    public boolean isGiftCardMenuActive() {
        return giftCardMenuActive;
    }

    public boolean isLanraliaMenuActive() {
        return lanraliaMenuActive;
    }

    public boolean isCreateProfileAndUpdateMemberOtpActive() {
        return createProfileAndUpdateMemberOtpActive;
    }

    public PaymentCustomTabs getAlternativePaymentCustomTabs() {
        return alternativePaymentCustomTabs;
    }

    public boolean isHesCodeControlEnabled() {
        return hesCodeControlEnabled;
    }

    public boolean isAdjustActive() {
        return adjustActive;
    }

    public boolean isStorylyActive() {
        return storylyActive;
    }

    /**
     * Uses a get prefix rather than is, so callers must use this exact name.
     */
    public boolean getSessionReplayActive() {
        return sessionReplayActive;
    }

    public THYPort getAirport() {
        return airport;
    }

    public THYKeyValue getLang() {
        return lang;
    }

    public List<String> getBlackWordList() {
        return blackWordList;
    }

    /**
     * Returns the resultInfo field; the getter name and the field name differ.
     */
    public THYMemberDetailInfo getLoginInfo() {
        return resultInfo;
    }

    public Date getNowInDate() { return nowInDate; }

    public List<THYRouteRestriction> getRouteRestrictionList() {
        return routeRestrictionList;
    }

    public List<THYKeyValue> getTimeoutList() {
        return timeoutList;
    }

    public String getWarningMessage() {
        return warningMessage;
    }

    /**
     * Replaces the parsed message; passing null makes later getWarningMessage calls return null.
     */
    public void setWarningMessage(String warningMessage) {
        this.warningMessage = warningMessage;
    }

    public boolean isAirportMapsHidden() {
        return airportMapsHidden;
    }

    public boolean isVideoCallCenterHidden() {
        return videoCallCenterHidden;
    }

    public boolean isCutover() {
        return cutover;
    }

    /**
     * Returns the stored map itself, not a copy, so puts or removes by a caller change this
     * response's limits.
     */
    public HashMap<Integer, THYRequestLimit> getClientMap() {
        return clientMap;
    }

    public List<CurrencyDetail> getCurrencyDetailList() {
        return currencyDetailList;
    }

    public boolean isSignupDisabled() {
        return signupDisabled;
    }

    public boolean isApisButtonHidden() {
        return apisButtonHidden;
    }

    public boolean isHolidayPackMenuActive() {
        return holidayPackMenuActive;
    }

    public boolean isSellableAdditionalServicesWithMile() {
        return sellableAdditionalServicesWithMile;
    }

    public boolean isInsuranceMenuActive() {
        return insuranceMenuActive;
    }

    /**
     * Returns tkWalletActive; the getter and the field carry different names.
     */
    public boolean isMyWalletMenuActive() {
        return tkWalletActive;
    }

    public boolean isDigitalMenuActive() {
        return digitalMenuActive;
    }

    public boolean isHotelReservationMenuActive() {
        return hotelReservationMenuActive;
    }

    public ArabicLanguagePopupInfo getArabicLanguagePopupInfo() {
        return arabicLanguagePopupInfo;
    }

    public boolean isUpgradeCouponsActive() {
        return upgradeCouponsActive;
    }

    public boolean isMemberDeviceActive() {
        return memberDeviceActive;
    }

    public boolean isBrandFareNotesClientCacheActive() {
        return brandFareNotesClientCacheActive;
    }

    public boolean isModifySearchActive() {
        return modifySearchActive;
    }

    public boolean isFavoriteCitiesActive() {
        return favoriteCitiesActive;
    }

    /**
     * Nullable Integer; for example, a payload without this key yields null, not 0.
     */
    public Integer getAvailabilityTimeoutPopupRepeatNumber() {
        return availabilityTimeoutPopupRepeatNumber;
    }

    public boolean isNonIttContactInfoMobileActive() {
        return nonIttContactInfoMobileActive;
    }

    /**
     * Uses a get prefix rather than is, as getIdentificationNumberActive below does.
     */
    public boolean getMyTripsTCKNAddButtonActive() {
        return myTripsTCKNAddButtonActive;
    }

    public boolean getIdentificationNumberActive() {
        return identificationNumberActive;
    }

    public boolean isWifiMenuActive() {
        return wifiMenuActive;
    }

    public void setWifiMenuActive(boolean wifiMenuActive) {
        this.wifiMenuActive = wifiMenuActive;
    }

    public boolean isAsYouWishSelectionActive() {
        return asYouWishSelectionActive;
    }

    public void setAsYouWishSelectionActive(boolean asYouWishSelectionActive) {
        this.asYouWishSelectionActive = asYouWishSelectionActive;
    }

    /**
     * Returns kycSideMenuItemActive, so the id-verification flag and that side-menu field are one
     * value.
     */
    public boolean isIdVerificationActive() {
        return kycSideMenuItemActive;
    }

    /**
     * Writes kycSideMenuItemActive; setting false here also makes isIdVerificationActive return
     * false.
     */
    public void setIdVerificationActive(boolean idVerificationActive) {
        this.kycSideMenuItemActive = idVerificationActive;
    }

    public boolean isLastFlightStatusBySavedFlightsActive() {
        return lastFlightStatusBySavedFlightsActive;
    }

    public void setLastFlightStatusBySavedFlightsActive(boolean lastFlightStatusBySavedFlightsActive) {
        this.lastFlightStatusBySavedFlightsActive = lastFlightStatusBySavedFlightsActive;
    }

    public boolean isAjetRetroActive() {
        return ajetRetroActive;
    }

    public boolean isPnrBoardingPassInformationActive() {
        return pnrBoardingPassInformationActive;
    }

    public boolean isRequestReceiptActive() {
        return requestReceiptActive;
    }

    public boolean isQuickApisFormEntryActive() {
        return quickApisFormEntryActive;
    }
}
