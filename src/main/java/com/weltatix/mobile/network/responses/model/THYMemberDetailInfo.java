/*
 * Gathers a member's profile data in one Serializable object: identity, personal, preference and
 * security info objects, plus feature flags. Most members are plain getters and setters, but a few
 * derive values. getAddress copies address fields out of personalInfo. getName and getMsNumber
 * fall back to empty values. The German card getters turn null into false. isProfileMissing
 * inspects the list held by profileStatusInfo. Each non-null nested object must itself be
 * Serializable for Java serialization of the whole object to succeed.
 */
package com.weltatix.mobile.network.responses.model;

import com.weltatix.mobile.network.requests.model.ConfirmationInfo;
import com.weltatix.mobile.ui.kyc.util.model.KycProfilePageItemStatus;

import java.io.Serializable;

public class THYMemberDetailInfo implements Serializable {
    private THYApisInfo apisInfo;
    private THYBanner banner;
    private int flightCount;
    private THYIdentityInfo identityInfo;
    private THYInterestInfo interestInfo;
    private THYMiles myMiles;
    private THYPersonalInfo personalInfo;
    private THYPreferencesInfo preferencesInfo;
    private THYProfileStatusInfo profileStatusInfo;
    private THYQrCodeData qrCodeData;
    private THYSecurityInfo securityInfo;
    private THYWishlistCities wishingCities;
    private CommunicationsPermissionsInfo communicationsPermissionsInfo;
    private boolean eligibleForYouthClub;
    private ConfirmationInfo confirmationInfo;
    private String oneTimePassword;
    private String oneTimePasswordSeq;
    /**
     * This is boxed, so it stays null when never set, and getEligibleForWalletPilot returns that
     * null unchanged.
     */
    private Boolean eligibleForWalletPilot;
    private String memberDevicePopupType;
    private boolean eligibleForVoucherUpgrade;
    /**
     * Unlike the German flags below, the American flags are primitives that default to false with
     * no null handling.
     */
    private boolean showAmericanCreditCardPopUp;
    private boolean showAmericanCreditCardMenuItem;
    /**
     * These two are boxed and may be null; their getters map null to false.
     */
    private Boolean showGermanCreditCardPopUp;
    private Boolean showGermanCreditCardSideMenuItem;
    private KycProfilePageItemStatus kycProfilePageItemStatus;

    /**
     * Builds a new THYAddress on each call from personalInfo's address, zip code, country, city
     * and area, so personalInfo must be set first; setting fields on the returned address leaves
     * personalInfo's own fields as they were.
     */
    public THYAddress getAddress() {
        THYAddress address = new THYAddress();
        address.setAddress1(personalInfo.getAddress());
        address.setZipCode(personalInfo.getZipCode());
        address.setCountry(personalInfo.getCountry());
        address.setCity(personalInfo.getCity());
        address.setArea(personalInfo.getArea());
        return address;
    }

    public Boolean getShowGermanCreditCardPopUp() {
        // Null and false both give false, and only a stored true gives true: null yields false,
        // TRUE yields true.
        return showGermanCreditCardPopUp == null ? false : showGermanCreditCardPopUp;
    }

    public void setShowGermanCreditCardPopUp(Boolean showGermanCreditCardPopUp) {
        this.showGermanCreditCardPopUp = showGermanCreditCardPopUp;
    }

    public Boolean getShowGermanCreditCardSideMenuItem() {
        // Same null-to-false rule as the pop-up flag above.
        return showGermanCreditCardSideMenuItem == null ? false : showGermanCreditCardSideMenuItem;
    }

    public void setShowGermanCreditCardSideMenuItem(Boolean showGermanCreditCardSideMenuItem) {
        this.showGermanCreditCardSideMenuItem = showGermanCreditCardSideMenuItem;
    }

    public CommunicationsPermissionsInfo getCommunicationsPermissionsInfo() {
        return communicationsPermissionsInfo;
    }

    public void setCommunicationsPermissionsInfo(CommunicationsPermissionsInfo communicationsPermissionsInfo) {
        this.communicationsPermissionsInfo = communicationsPermissionsInfo;
    }

    public THYApisInfo getApisInfo() {
        return apisInfo;
    }

    public void setApisInfo(THYApisInfo apisInfo) {
        this.apisInfo = apisInfo;
    }

    public THYBanner getBanner() {
        return banner;
    }

    public int getFlightCount() {
        return flightCount;
    }

    public void setFlightCount(int flightCount) {
        this.flightCount = flightCount;
    }

    public THYIdentityInfo getIdentityInfo() {
        return identityInfo;
    }

    public void setIdentityInfo(THYIdentityInfo identityInfo) {
        this.identityInfo = identityInfo;
    }

    public THYInterestInfo getInterestInfo() {
        return interestInfo;
    }

    public void setInterestInfo(THYInterestInfo interestInfo) {
        this.interestInfo = interestInfo;
    }

    public String getMsNumber() {
        // Returns an empty string when personalInfo is null, otherwise personalInfo's ffid.
        return personalInfo == null ? "" : personalInfo.getFfid();
    }

    public THYMiles getMyMiles() {
        return myMiles;
    }

    public THYName getName() {
        // Falls back to a fresh THYName built from two empty strings when identityInfo or its name
        // object is null, so the result is never null.
        if (identityInfo != null && identityInfo.getNameObject() != null) {
            return identityInfo.getNameObject();
        }
        return new THYName("", "");
    }

    public THYPersonalInfo getPersonalInfo() {
        return personalInfo;
    }

    public void setPersonalInfo(THYPersonalInfo personalInfo) {
        this.personalInfo = personalInfo;
    }

    public THYPreferencesInfo getPreferencesInfo() {
        return preferencesInfo;
    }

    public void setPreferencesInfo(THYPreferencesInfo preferencesInfo) {
        this.preferencesInfo = preferencesInfo;
    }

    public boolean isEligibleForYouthClub() {
        return eligibleForYouthClub;
    }

    public void setEligibleForYouthClub(boolean eligibleForYouthClub) {
        this.eligibleForYouthClub = eligibleForYouthClub;
    }

    public THYProfileStatusInfo getProfileStatusInfo() {
        return profileStatusInfo;
    }

    public THYQrCodeData getQrCodeData() {
        return qrCodeData;
    }

    public THYSecurityInfo getSecurityInfo() {
        return securityInfo;
    }

    public void setSecurityInfo(THYSecurityInfo securityInfo) {
        this.securityInfo = securityInfo;
    }

    public THYWishlistCities getWishingCities() {
        return wishingCities;
    }

    public void setWishingCities(THYWishlistCities wishingCities) {
        this.wishingCities = wishingCities;
    }

    public boolean isProfileMissing() {
        // True only when the empty-field list exists and holds at least one entry; a null status
        // object, a null list or an empty list all give false.
        return profileStatusInfo != null && profileStatusInfo.getEmptyFiledList() != null
                && profileStatusInfo.getEmptyFiledList().size() > 0;

    }

    public void setConfirmationInfo(ConfirmationInfo confirmationInfo) {
        this.confirmationInfo = confirmationInfo;
    }

    public ConfirmationInfo getConfirmationInfo() {
        return confirmationInfo;
    }

    public void setOneTimePassword(String oneTimePassword) {
        this.oneTimePassword = oneTimePassword;
    }

    public void setOneTimePasswordSeq(String oneTimePasswordSeq) {
        this.oneTimePasswordSeq = oneTimePasswordSeq;
    }

    public Boolean getEligibleForWalletPilot() {
        return eligibleForWalletPilot;
    }

    public String getMemberDevicePopupType() {
        return memberDevicePopupType;
    }

    /**
     * The field is a primitive boolean, so the boxed result is never null and defaults to false.
     */
    public Boolean getEligibleForVoucherUpgrade() {
        return eligibleForVoucherUpgrade;
    }

    public boolean isShowAmericanCreditCardPopUp() {
        return showAmericanCreditCardPopUp;
    }

    public void setShowAmericanCreditCardPopUp(boolean showAmericanCreditCardPopUp) {
        this.showAmericanCreditCardPopUp = showAmericanCreditCardPopUp;
    }

    public boolean isShowAmericanCreditCardMenuItem() {
        return showAmericanCreditCardMenuItem;
    }

    public void setShowAmericanCreditCardMenuItem(boolean showAmericanCreditCardMenuItem) {
        this.showAmericanCreditCardMenuItem = showAmericanCreditCardMenuItem;
    }

    /**
     * Returns the stored KycProfilePageItemStatus object, which is null until
     * setKycProfilePageItemStatus is called.
     */
    public KycProfilePageItemStatus isKycProfilePageItemStatus() {
        return kycProfilePageItemStatus;
    }

    public void setKycProfilePageItemStatus(KycProfilePageItemStatus status) {
        this.kycProfilePageItemStatus = status;
    }
}
