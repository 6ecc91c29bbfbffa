package com.weltatix.mobile.application.page;
import com.weltatix.mobile.network.responses.model.BundleOffer;
import com.weltatix.mobile.network.responses.model.CipLoungeMerchPackagesOffer;
import com.weltatix.mobile.network.responses.model.DuTaxBean;
import com.weltatix.mobile.network.responses.model.Offer;
import com.weltatix.mobile.network.responses.model.OfferItem;
import com.weltatix.mobile.network.responses.model.SeatMerchPackagesOffer;
import com.weltatix.mobile.network.responses.model.THYBrandInfo;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYPackageOffer;
import com.weltatix.mobile.network.responses.model.THYPassengerSpeqInfo;
import com.weltatix.mobile.network.responses.model.THYSpeqFareMap;
import com.weltatix.mobile.network.responses.model.XCoverInsuranceInfo;
import com.weltatix.mobile.ui.booking.util.model.EcoToPrimeComparingMap;
import com.weltatix.mobile.util.ancillary.BaseAncillaryViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds selection, fare and flag state for a page. Because it implements Serializable, every field
 * must hold a serializable object at runtime when an instance is written. A List field backed by a
 * non-serializable implementation, or a model type that is not serializable, makes the write fail
 * with NotSerializableException. Getters return the stored references and setters keep the given
 * ones, so a caller that mutates a returned list or model changes this page's state directly.
 */
public class BasePage implements Serializable {

    private ArrayList<THYOriginDestinationOption> optionListForSpeq;
    private ArrayList<BaseAncillaryViewModel> speqDetailViewModels;

    private THYFare speqFare;
    private THYFare speqFareMile;
    private THYFare cipFare;
    private THYFare cipFareMile;

    private ArrayList<BaseAncillaryViewModel> cipDetailViewModels;
    private OfferItem selectedSpeqOffer;
    private OfferItem selectedCipOffer;

    private ArrayList<BaseAncillaryViewModel> packageOffersDetailViewModels;
    private THYPackageOffer selectedPackageOffer;
    private THYFare selectedCipPackageOfferFare;

    private CipLoungeMerchPackagesOffer cipBundleOffer;
    private Offer speqBundleOffer;

    /**
     * Two fields share one declaration; both start as null, like every other reference field here.
     */
    private String otherAirlineBookingReferenceId, reservationDateBooking;

    private String operatingAirlineCode;

    private HashMap<String, Integer> additionalServicesOrderMap;

    /**
     * The speq, cip, seat and extra baggage package fares sit in their own fields, apart from the
     * offers they belong to. The mixed package offer instead keeps its fare on the THYPackageOffer
     * object, so clearing or replacing that offer also drops its fare.
     */
    private THYFare selectedSpeqPackageOfferFare;
    /**
     * Read and written only through getSelectedSeatPackageOffer and setSelectedSeatPackageOffer,
     * not through accessors named after this field.
     */
    private OfferItem selectedSeatOffer;
    private THYFare selectedSeatPackageOfferFare;

    private List<BundleOffer> bundlePackageOfferList;

    private boolean isFlightHasDifferentAirline;
    private THYFare bestFare;

    private boolean cipSelected;
    private boolean speqSelected;
    private boolean baeVisaSelected;

    private THYSpeqFareMap speqFareMap;

    private EcoToPrimeComparingMap ecoFlyEkstraFlyComparingMap;
    private EcoToPrimeComparingMap ecoJetEkstraJetComparingMap;

    private boolean comparePopupShowed;
    private boolean nonITTAllPassengersEntered;

    private boolean domesticBeforeReissue;
    private boolean multiCityComparePopupShowed;

    private String fareBasisCodeIrrAwardTicket;
    private boolean isInternationalSeatFree;

    private boolean isClearClicked;
    private boolean codeShare;
    private THYSpeqFareMap sportsEquipmentCatalogMap;
    private boolean isEcoFlyExtraFlyComparingPopupActive;

    private boolean addPackageFareBreakdown;
    /**
     * Starts at 0 until set, so readers cannot tell an unset count from a real zero.
     */
    private int nonInfantPassengerCount;

    public void setFlightHasDifferentAirline(boolean flightHasDifferentAirline) {
        isFlightHasDifferentAirline = flightHasDifferentAirline;
    }

    private DuTaxBean duTaxBean;

    private THYBrandInfo selectedBrandInfo;

    private boolean insuranceXCoverAccepted;
    private String brandCode;
    private String brandName;

    private SeatMerchPackagesOffer seatMerchPackagesOffer;

    private Offer sportsEquipmentBundleOffer;

    /**
     * Google Pay values are stored and returned exactly as given; this class neither checks nor
     * copies them.
     */
    private List<String> googlePaySupportedCardNetworkList;
    private List<String> googlePayAllowedCardAuthNetworkList;
    private String googlePayMerchantId;
    private String googlePayMerchantName;
    private String googlePayCountryCode;
    private String googlePaySignature;
    private String googlePayProtocolVersion;
    private String googlePaySignedMessage;
    private String googlePayGatewayName;

    private boolean otherAncillariesUnselected = false;

    private XCoverInsuranceInfo xCoverInsuranceDetailInfo;

    private Offer extraBaggageBundleOffer;
    private OfferItem selectedExtraBaggageOffer;
    private THYFare selectedExtraBaggagePackageOfferFare;

    private boolean fromConfirmationPage = false;

    private ArrayList<THYBrandInfo> brandInfoList;

    private ArrayList<THYPassengerSpeqInfo> passengerSpeqList;

    public ArrayList<THYBrandInfo> getBrandInfoList() {
        return brandInfoList;
    }

    public void setBrandInfoList(final ArrayList<THYBrandInfo> brandInfoList) {
        this.brandInfoList = brandInfoList;
    }

    public DuTaxBean getDuTaxBean() {
        return duTaxBean;
    }

    public void setDuTaxBean(final DuTaxBean duTaxBean) {
        this.duTaxBean = duTaxBean;
    }

    public int getNonInfantPassengerCount() {
        return nonInfantPassengerCount;
    }

    public void setNonInfantPassengerCount(final int nonInfantPassengerCount) {
        this.nonInfantPassengerCount = nonInfantPassengerCount;
    }

    public THYFare getBestFare() {
        return bestFare;
    }

    public void setBestFare(THYFare bestFare) {
        this.bestFare = bestFare;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setEcoFlyEkstraFlyComparingMap(final EcoToPrimeComparingMap ecoFlyEkstraFlyComparingMap) {
        this.ecoFlyEkstraFlyComparingMap = ecoFlyEkstraFlyComparingMap;
    }

    public EcoToPrimeComparingMap getEcoFlyEkstraFlyComparingMap() {
        return ecoFlyEkstraFlyComparingMap;
    }

    public void setEcoJetEkstraJetComparingMap(final EcoToPrimeComparingMap ecoJetEkstraJetComparingMap) {
        this.ecoJetEkstraJetComparingMap = ecoJetEkstraJetComparingMap;
    }

    public EcoToPrimeComparingMap getEcoJetEkstraJetComparingMap() {
        return ecoJetEkstraJetComparingMap;
    }

    public boolean isComparePopupShowed() {
        return comparePopupShowed;
    }

    public void setComparePopupShowed(final boolean comparePopupShowed) {
        this.comparePopupShowed = comparePopupShowed;
    }

    public boolean isNonITTAllPassengersEntered() {
        return nonITTAllPassengersEntered;
    }

    public void setNonITTAllPassengersEntered(final boolean nonITTAllPassengersEntered) {
        this.nonITTAllPassengersEntered = nonITTAllPassengersEntered;
    }

    public void setDomesticBeforeReissue(final boolean domesticBeforeReissue) {
        this.domesticBeforeReissue = domesticBeforeReissue;
    }

    public boolean isDomesticBeforeReissue() {
        return domesticBeforeReissue;
    }

    public boolean isMultiCityComparePopupShowed() {
        return multiCityComparePopupShowed;
    }

    public void setFareBasisCodeIrrAwardTicket(final String fareBasisCodeIrrAwardTicket) {
        this.fareBasisCodeIrrAwardTicket = fareBasisCodeIrrAwardTicket;
    }

    public String getFareBasisCodeIrrAwardTicket() {
        return fareBasisCodeIrrAwardTicket;
    }

    public boolean isInternationalSeatFree() {
        return isInternationalSeatFree;
    }

    public void setInternationalSeatFree(final boolean internationalSeatFree) {
        isInternationalSeatFree = internationalSeatFree;
    }

    public boolean isClearClicked() {
        return isClearClicked;
    }

    public void setClearClicked(final boolean clearClicked) {
        isClearClicked = clearClicked;
    }

    public boolean isCodeShare() {
        return codeShare;
    }

    public void setCodeShare(final boolean codeShare) {
        this.codeShare = codeShare;
    }

    public boolean isBaeVisaSelected() {
        return baeVisaSelected;
    }

    public void setBaeVisaSelected(boolean baeVisaSelected) {
        this.baeVisaSelected = baeVisaSelected;
    }

    public boolean isOtherAncillariesUnselected() {
        return otherAncillariesUnselected;
    }

    public void setOtherAncillariesUnselected(boolean otherAncillariesUnselected) {
        this.otherAncillariesUnselected = otherAncillariesUnselected;
    }

    public THYFare getSpeqFare() {
        return speqFare;
    }

    public void setSpeqFare(final THYFare speqFare) {
        this.speqFare = speqFare;
    }

    public boolean isSpeqSelected() {
        return speqSelected;
    }

    public void setSpeqSelected(final boolean speqSelected) {
        this.speqSelected = speqSelected;
    }

    public THYFare getCipFareMile() {
        return cipFareMile;
    }

    public void setCipFareMile(final THYFare cipFareMile) {
        this.cipFareMile = cipFareMile;
    }

    public THYFare getCipFare() {
        return cipFare;
    }

    public void setCipFare(final THYFare cipFare) {
        this.cipFare = cipFare;
    }

    public boolean isCipSelected() {
        return cipSelected;
    }

    public void setCipSelected(final boolean cipSelected) {
        this.cipSelected = cipSelected;
    }

    public ArrayList<THYOriginDestinationOption> getOptionListForSpeq() {
        return optionListForSpeq;
    }

    public void setOptionListForSpeq(final ArrayList<THYOriginDestinationOption> optionListForSpeq) {
        this.optionListForSpeq = optionListForSpeq;
    }

    public THYSpeqFareMap getSpeqFareMap() {
        return speqFareMap;
    }

    public void setSpeqFareMap(THYSpeqFareMap speqFareMap) {
        this.speqFareMap = speqFareMap;
    }

    public ArrayList<BaseAncillaryViewModel> getSpeqDetailViewModels() {
        return speqDetailViewModels;
    }

    public THYFare getSpeqFareMile() {
        return speqFareMile;
    }

    public void setSpeqFareMile(final THYFare speqFareMile) {
        this.speqFareMile = speqFareMile;
    }

    public void setSpeqDetailViewModels(final ArrayList<BaseAncillaryViewModel> speqDetailViewModels) {
        this.speqDetailViewModels = speqDetailViewModels;
    }

    public void setSpeqBundleOffer(final Offer speqBundleOffer) {
        this.speqBundleOffer = speqBundleOffer;
    }

    public Offer getSpeqBundleOffer() {
        return speqBundleOffer;
    }

    public ArrayList<BaseAncillaryViewModel> getCipDetailViewModels() {
        return cipDetailViewModels;
    }

    public void setCipDetailViewModels(final ArrayList<BaseAncillaryViewModel> cipDetailViewModels) {
        this.cipDetailViewModels = cipDetailViewModels;
    }

    public THYPackageOffer getSelectedPackageOffer() {
        return selectedPackageOffer;
    }

    /**
     * Stores the offer and, when non-null, flags its package offer item as a mix package offer.
     * The flag is set without a null check, so a non-null offer must return an item from
     * getPackageOfferItem(). Passing null clears the selection, and its fare goes with it because
     * the fare lives on the offer object.
     */
    public void setSelectedPackageOffer(THYPackageOffer selectedPackageOffer) {
        this.selectedPackageOffer = selectedPackageOffer;

        if (selectedPackageOffer != null) {
            this.selectedPackageOffer.getPackageOfferItem().setMixPackageOffer(true);
        }
    }

    /**
     * The fare is written onto the currently selected offer, so call this after
     * setSelectedPackageOffer or updatePackageOfferItem. With no offer selected the call does
     * nothing, the fare is dropped, and getPackageOfferFare keeps returning null.
     */
    public void setPackageOfferFare(final THYFare fare) {
        if (selectedPackageOffer != null) {
            selectedPackageOffer.setPackageOfferFare(fare);
        }
    }

    /**
     * Wraps the item in a new THYPackageOffer and makes it the selection. A null item is ignored
     * and the previous selection stays. A new offer object replaces the old one, so a fare set
     * earlier through setPackageOfferFare is not carried over here and has to be set again.
     */
    public void updatePackageOfferItem(final OfferItem offerItem) {
        if (offerItem != null) {
            // The item is flagged before wrapping, and setSelectedPackageOffer flags whatever item
            // the new offer exposes, so the mix flag ends up true either way.
            offerItem.setMixPackageOffer(true);
            setSelectedPackageOffer(new THYPackageOffer(offerItem));
        }
    }

    /**
     * Null whenever no package offer is selected; otherwise whatever fare the selected offer
     * holds.
     */
    public THYFare getPackageOfferFare() {
        return selectedPackageOffer != null ? selectedPackageOffer.getPackageOfferFare() : null;
    }

    public OfferItem getSelectedCipOffer() {
        return selectedCipOffer;
    }

    public THYFare getSelectedCipPackageOfferFare() {
        return selectedCipPackageOfferFare;
    }

    public void setSelectedCipOffer(final OfferItem selectedCipOffer) {
        this.selectedCipOffer = selectedCipOffer;
    }

    public void setSelectedCipPackageOfferFare(final THYFare selectedCipPackageOfferFare) {
        this.selectedCipPackageOfferFare = selectedCipPackageOfferFare;
    }

    public void setCipBundleOffer(final CipLoungeMerchPackagesOffer cipBundleOffer) {
        this.cipBundleOffer = cipBundleOffer;
    }

    public List<BundleOffer> getBundlePackageOfferList() {
        return bundlePackageOfferList;
    }

    public OfferItem getSelectedSpeqOffer() {
        return selectedSpeqOffer;
    }

    public void setSelectedSpeqOffer(final OfferItem selectedSpeqOffer) {
        this.selectedSpeqOffer = selectedSpeqOffer;
    }

    public THYFare getSelectedSpeqPackageOfferFare() {
        return selectedSpeqPackageOfferFare;
    }

    public void setSelectedSpeqPackageOfferFare(final THYFare selectedSpeqPackageOfferFare) {
        this.selectedSpeqPackageOfferFare = selectedSpeqPackageOfferFare;
    }

    public CipLoungeMerchPackagesOffer getCipBundleOffer() {
        return cipBundleOffer;
    }

    public void setBundlePackageOfferList(List<BundleOffer> bundlePackageOfferList) {
        this.bundlePackageOfferList = bundlePackageOfferList;
    }

    /**
     * Reads the field selectedSeatOffer; these accessors carry "PackageOffer" in their names
     * because every non-null item stored through them is flagged as a package offer.
     */
    public OfferItem getSelectedSeatPackageOffer() {
        return selectedSeatOffer;
    }

    /**
     * A non-null item is marked as a package offer before it is kept. Null clears only the
     * selection: selectedSeatPackageOfferFare is a separate field and keeps its value until
     * setSeatPackageOfferFare changes it.
     */
    public void setSelectedSeatPackageOffer(final OfferItem selectedSeatOffer) {
        this.selectedSeatOffer = selectedSeatOffer;

        if (selectedSeatOffer != null) {
            this.selectedSeatOffer.setPackageOffer(true);
        }
    }

    /**
     * Selects the item, then takes the seat fare from the base fare of the item's total fare, in
     * that order. A null item is ignored, and both the previous selection and the previous fare
     * stay. getTotalFare() must be non-null for a non-null item, since its base fare is read
     * without a check.
     */
    public void updateSeatPackageOfferItem(final OfferItem offerItem) {
        if (offerItem != null) {
            offerItem.setPackageOffer(true);
            setSelectedSeatPackageOffer(offerItem);
            setSeatPackageOfferFare(offerItem.getTotalFare().getBaseFare());
        }
    }

    public THYFare getSeatPackageOfferFare() {
        return selectedSeatPackageOfferFare;
    }

    public void setSeatPackageOfferFare(THYFare selectedSeatPackageOfferFare) {
        this.selectedSeatPackageOfferFare = selectedSeatPackageOfferFare;
    }

    public ArrayList<BaseAncillaryViewModel> getPackageOffersDetailViewModels() {
        return packageOffersDetailViewModels;
    }

    public void setPackageOffersDetailViewModels(final ArrayList<BaseAncillaryViewModel> packageOffersDetailViewModels) {
        this.packageOffersDetailViewModels = packageOffersDetailViewModels;
    }

    public String getOtherAirlineBookingReferenceId() {
        return otherAirlineBookingReferenceId;
    }

    public void setOtherAirlineBookingReferenceId(final String otherAirlineBookingReferenceId) {
        this.otherAirlineBookingReferenceId = otherAirlineBookingReferenceId;
    }

    public String getReservationDateBooking() {
        return reservationDateBooking;
    }

    public void setReservationDateBooking(final String reservationDateBooking) {
        this.reservationDateBooking = reservationDateBooking;
    }

    public String getOperatingAirlineCode() {
        return operatingAirlineCode;
    }

    public void setOperatingAirlineCode(final String operatingAirlineCode) {
        this.operatingAirlineCode = operatingAirlineCode;
    }

    public String getGooglePaySignature() {
        return googlePaySignature;
    }

    public void setGooglePaySignature(final String googlePaySignature) {
        this.googlePaySignature = googlePaySignature;
    }

    public String getGooglePayProtocolVersion() {
        return googlePayProtocolVersion;
    }

    public void setGooglePayProtocolVersion(String googlePayProtocolVersion) {
        this.googlePayProtocolVersion = googlePayProtocolVersion;
    }

    public String getGooglePaySignedMessage() {
        return googlePaySignedMessage;
    }

    public void setGooglePaySignedMessage(final String googlePaySignedMessage) {
        this.googlePaySignedMessage = googlePaySignedMessage;
    }

    public String getGooglePayGatewayName() {
        return googlePayGatewayName;
    }

    public void setGooglePayGatewayName(final String googlePayGatewayName) {
        this.googlePayGatewayName = googlePayGatewayName;
    }

    public String getGooglePayMerchantId() {
        return googlePayMerchantId;
    }

    public void setGooglePayMerchantId(final String googlePayMerchantId) {
        this.googlePayMerchantId = googlePayMerchantId;
    }

    public String getGooglePayMerchantName() {
        return googlePayMerchantName;
    }

    public void setGooglePayMerchantName(final String googlePayMerchantName) {
        this.googlePayMerchantName = googlePayMerchantName;
    }

    public String getGooglePayCountryCode() {
        return googlePayCountryCode;
    }

    public void setGooglePayCountryCode(final String googlePayCountryCode) {
        this.googlePayCountryCode = googlePayCountryCode;
    }

    public List<String> getGooglePayAllowedCardAuthNetworkList() {
        return googlePayAllowedCardAuthNetworkList;
    }

    public void setGooglePayAllowedCardAuthNetworkList(final List<String> googlePayAllowedCardAuthNetworkList) {
        this.googlePayAllowedCardAuthNetworkList = googlePayAllowedCardAuthNetworkList;
    }

    public List<String> getGooglePaySupportedCardNetworkList() {
        return googlePaySupportedCardNetworkList;
    }

    public void setGooglePaySupportedCardNetworkList(final List<String> googlePaySupportedCardNetworkList) {
        this.googlePaySupportedCardNetworkList = googlePaySupportedCardNetworkList;
    }

    /**
     * Stored and returned by reference and null until set. For a key missing from the map,
     * HashMap.get returns null rather than a default order, so unboxing that result into an int
     * throws.
     */
    public HashMap<String, Integer> getAdditionalServicesOrderMap() {
        return additionalServicesOrderMap;
    }

    public void setAdditionalServicesOrderMap(final HashMap<String, Integer> additionalServicesOrderMap) {
        this.additionalServicesOrderMap = additionalServicesOrderMap;
    }

    public THYSpeqFareMap getSportsEquipmentCatalogMap() {
        return sportsEquipmentCatalogMap;
    }

    public void setSportsEquipmentCatalogMap(final THYSpeqFareMap sportsEquipmentCatalogMap) {
        this.sportsEquipmentCatalogMap = sportsEquipmentCatalogMap;
    }

    public Offer getSportsEquipmentBundleOffer() {
        return sportsEquipmentBundleOffer;
    }

    public void setSportsEquipmentBundleOffer(final Offer sportsEquipmentBundleOffer) {
        this.sportsEquipmentBundleOffer = sportsEquipmentBundleOffer;
    }

    public void setEcoFlyExtraFlyComparingPopupActive(final boolean ecoFlyExtraFlyComparingPopupActive) {
        isEcoFlyExtraFlyComparingPopupActive = ecoFlyExtraFlyComparingPopupActive;
    }

    public boolean isEcoFlyExtraFlyComparingPopupActive() {
        return isEcoFlyExtraFlyComparingPopupActive;
    }

    public ArrayList<THYPassengerSpeqInfo> getPassengerSpeqList() {
        return passengerSpeqList;
    }

    public void setPassengerSpeqList(final ArrayList<THYPassengerSpeqInfo> passengerSpeqList) {
        this.passengerSpeqList = passengerSpeqList;
    }

    public boolean isAddPackageFareBreakdown() {
        return addPackageFareBreakdown;
    }

    public void setAddPackageFareBreakdown(boolean addPackageFareBreakdown) {
        this.addPackageFareBreakdown = addPackageFareBreakdown;
    }

    public XCoverInsuranceInfo getxCoverInsuranceDetailInfo() {
        return xCoverInsuranceDetailInfo;
    }

    public void setxCoverInsuranceDetailInfo(XCoverInsuranceInfo xCoverInsuranceDetailInfo) {
        this.xCoverInsuranceDetailInfo = xCoverInsuranceDetailInfo;
    }

    public boolean isInsuranceXCoverAccepted() {
        return insuranceXCoverAccepted;
    }

    public void setInsuranceXCoverAccepted(final boolean insuranceXCoverAccepted) {
        this.insuranceXCoverAccepted = insuranceXCoverAccepted;
    }

    public Offer getExtraBaggageBundleOffer() {
        return extraBaggageBundleOffer;
    }

    public void setExtraBaggageBundleOffer(Offer extraBaggageBundleOffer) {
        this.extraBaggageBundleOffer = extraBaggageBundleOffer;
    }

    public OfferItem getSelectedExtraBaggageOffer() {
        return selectedExtraBaggageOffer;
    }

    public void setSelectedExtraBaggageOffer(OfferItem selectedExtraBaggageOffer) {
        this.selectedExtraBaggageOffer = selectedExtraBaggageOffer;
    }

    public THYFare getSelectedExtraBaggagePackageOfferFare() {
        return selectedExtraBaggagePackageOfferFare;
    }

    public void setSelectedExtraBaggagePackageOfferFare(THYFare selectedExtraBaggagePackageOfferFare) {
        this.selectedExtraBaggagePackageOfferFare = selectedExtraBaggagePackageOfferFare;
    }

    public SeatMerchPackagesOffer getSeatMerchPackagesOffer() {
        return seatMerchPackagesOffer;
    }

    public void setSeatMerchPackagesOffer(SeatMerchPackagesOffer seatMerchPackagesOffer) {
        this.seatMerchPackagesOffer = seatMerchPackagesOffer;
    }

    public THYBrandInfo getSelectedBrandInfo() {
        return selectedBrandInfo;
    }

    public void setSelectedBrandInfo(THYBrandInfo selectedBrandInfo) {
        this.selectedBrandInfo = selectedBrandInfo;
    }

    public boolean isFromConfirmationPage() {
        return fromConfirmationPage;
    }

    public void setFromConfirmationPage(boolean fromConfirmationPage) {
        this.fromConfirmationPage = fromConfirmationPage;
    }

}
