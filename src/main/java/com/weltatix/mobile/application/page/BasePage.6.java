package com.weltatix.mobile.application.page;

import com.weltatix.mobile.network.ErrorModel;
import com.weltatix.mobile.network.requests.GetFareNotesRequest;
import com.weltatix.mobile.network.requests.model.THYContactPhonePassenger;
import com.weltatix.mobile.network.requests.model.THYTkWalletInfo;
import com.weltatix.mobile.network.responses.GetFareNotesResponse;
import com.weltatix.mobile.network.responses.model.BaggageParameters;
import com.weltatix.mobile.network.responses.model.CipLoungeCatalogFare;
import com.weltatix.mobile.network.responses.model.IrrEmdInfoModel;
import com.weltatix.mobile.network.responses.model.SeatRequestObject;
import com.weltatix.mobile.network.responses.model.SplitOfferItem;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYPassengerPetcAvihInfo;
import com.weltatix.mobile.network.responses.model.THYPaymentWalletInfo;
import com.weltatix.mobile.network.responses.model.THYPetcAvihCatalog;
import com.weltatix.mobile.ui.booking.stopover.viewmodel.StopOverAdapterViewModel;
import com.weltatix.mobile.ui.booking.util.model.BookingSelectedFlightEvent;
import com.weltatix.mobile.ui.booking.util.model.EcoToPrimeComparingMap;
import com.weltatix.mobile.ui.petc.model.SelectedPetcAvih;
import com.weltatix.mobile.ui.wallet.util.enums.WalletPaymentActionType;
import com.weltatix.mobile.util.busevent.BrandSelectedChange;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * Implements Serializable, so every non-transient field added here must hold a serializable type;
 * otherwise writing the page out fails with NotSerializableException. Most setters store the
 * passed object by reference, with no copy.
 */
public class BasePage implements Serializable {

    private boolean showTaxId;
    private String taxId, taxCountryCode, taxMessage;
    private WalletPaymentActionType walletSelectedActionType;
    private THYTkWalletInfo tkWalletInfo;
    private boolean isWalletOtpRequired;
    private String walletPaymentPermission;
    private int walletSelectedPosition;
    private ArrayList<SplitOfferItem> splitOfferItem;
    private THYPaymentWalletInfo walletInfo;
    private boolean isWallet;
    private boolean isCreditCardForWallet;
    private THYFare selectedWalletBalanceFare;
    private String walletId;
    private ArrayList<IrrEmdInfoModel> irrEmdWarningInfoList;
    private ArrayList<THYPassengerPetcAvihInfo> passengerPetcAvihList;
    private BookingSelectedFlightEvent bookingSelectedFlightEventFirstFlight,bookingSelectedFlightEventReturnFlight;
    private EcoToPrimeComparingMap ecoToPrimeComparingMap;
    private BrandSelectedChange brandUpdateToPrimeFlyForFirstFlight, brandUpdateToPrimeFlyForReturnFlight;
    private Double firstFlightUpgradePriceForDifference;

    // Stopover
    private String stopOverNumberOfDays;
    //This is for checking the trip is Stopover or not.
    private boolean isStopoverFlow = false;
    //isOfferExist: true if the offer exist, otherwise false
    private boolean isOfferExist = true;
    private String emailQuickSignUp;
    private boolean isRhsShowed;
    private boolean isRhsSelected;
    //offload
    private Boolean offload;
    //Prime fly
    private boolean isEcoFlyPrimeFlyComparingPopupActive;
    private boolean isFreeSeatChangeFromAccessibility = false;
    private String rhsToken;
    private ArrayList<String> awardSelectedFareClass;
    private GetFareNotesRequest getFareNotesRequest = null;
    private ErrorModel fareNotesErrorModel;
    private GetFareNotesResponse getFareNotesResponse = null;
    private String countryBasedAttentionMessage, countryBasedAttentionMessageTitle;
    private boolean buyWithMileCreditSelected = false;

    private Set<StopOverAdapterViewModel> stopOverAdapterViewModels;
    private ArrayList<SeatRequestObject> seatRequestList;
    private boolean dontCallGetBrandedFareNotes;
    private String timeCalledFares;
    private THYContactPhonePassenger contactPhonePassenger;
    private ArrayList<THYPetcAvihCatalog> petcAvihCatalogList;
    private BaggageParameters baggageParameters;
    /**
     * Starts as true, so isGooglePay3DMandatory reports true until setGooglePay3DMandatory(false)
     * is called.
     */
    private boolean isGooglePay3DMandatory = true;
    private boolean groupPnr;
    private THYFare petcAvihFare;
    private ArrayList<THYOriginDestinationOption> mixPackageOptionList;
    private String selectedSofortCountryCode;
    private THYFare grandTotalFare;
    /**
     * These three lists, like the other list fields, are kept by reference by their setters, so
     * one list passed to several of them is shared by all.
     */
    private ArrayList<THYOriginDestinationOption> optionListForCip, optionListForBaggage, optionListForPetcAvih;
    private ArrayList<THYOriginDestinationOption> faresResponseOptionList;

    /**
     * Starts at 0. The setter stores any int as given, with no lower or upper bound.
     */
    private int availabilityTimeOutCount = 0;
    private HashMap<String, CipLoungeCatalogFare> selectedCipMap;

    /**
     * Public as well as having accessors, so it can be read or written directly without going
     * through setCalledForCancellation.
     */
    public boolean calledForCancellation;

    private HashMap<String, SelectedPetcAvih> selectedPetcAvihMap;
    //==============================================================================================
    // Getters & Setters
    //==============================================================================================

    //ecofly
    public boolean isEcoFlyPrimeFlyComparingPopupActive() {
        return isEcoFlyPrimeFlyComparingPopupActive;
    }

    public void setEcoFlyPrimeFlyComparingPopupActive(boolean ecoFlyPrimeFlyComparingPopupActive) {
        isEcoFlyPrimeFlyComparingPopupActive = ecoFlyPrimeFlyComparingPopupActive;
    }

    //ecofly to primeFly
    public EcoToPrimeComparingMap getEcoToPrimeComparingMap() {
        return ecoToPrimeComparingMap;
    }
    public void setEcoToPrimeComparingMap(EcoToPrimeComparingMap ecoToPrimeComparingMap) {
        this.ecoToPrimeComparingMap = ecoToPrimeComparingMap;
    }

    //Brand update to Prime Fly
    public BrandSelectedChange getBrandUpdateToPrimeFlyForFirstFlight() {
        return brandUpdateToPrimeFlyForFirstFlight;
    }
    public void setBrandUpdateToPrimeFlyForFirstFlight(BrandSelectedChange brandUpdateToPrimeFlyForFirstFlight) {
        this.brandUpdateToPrimeFlyForFirstFlight = brandUpdateToPrimeFlyForFirstFlight;
    }

    public BrandSelectedChange getBrandUpdateToPrimeFlyForReturnFlight() {
        return brandUpdateToPrimeFlyForReturnFlight;
    }
    public void setBrandUpdateToPrimeFlyForReturnFlight(BrandSelectedChange brandUpdateToPrimeFlyForReturnFlight) {
        this.brandUpdateToPrimeFlyForReturnFlight = brandUpdateToPrimeFlyForReturnFlight;
    }

    public BookingSelectedFlightEvent getBookingSelectedFlightEventFirstFlight() {
        return bookingSelectedFlightEventFirstFlight;
    }
    public void setBookingSelectedFlightEventFirstFlight(BookingSelectedFlightEvent bookingSelectedFlightEventFirstFlight) {
        this.bookingSelectedFlightEventFirstFlight = bookingSelectedFlightEventFirstFlight;
    }

    public BookingSelectedFlightEvent getBookingSelectedFlightEventReturnFlight() {
        return bookingSelectedFlightEventReturnFlight;
    }
    public void setBookingSelectedFlightEventReturnFlight(BookingSelectedFlightEvent bookingSelectedFlightEventReturnFlight) {
        this.bookingSelectedFlightEventReturnFlight = bookingSelectedFlightEventReturnFlight;
    }

    public Double getFirstFlightUpgradePriceForDifference() {
        // A boxed Double that is null until set and again after clearDataForPrimeFlyUpgrade.
        // Unboxing it into a double without a null check throws NullPointerException.
        return firstFlightUpgradePriceForDifference;
    }
    public void setFirstFlightUpgradePriceForDifference(Double firstFlightUpgradePriceForDifference) {
        this.firstFlightUpgradePriceForDifference = firstFlightUpgradePriceForDifference;
    }

    //primefly
    private boolean primeFlyUpgradeApprovedForBoth;
    public boolean isPrimeFlyUpgradeApprovedForBoth() {
        return primeFlyUpgradeApprovedForBoth;
    }
    public void setPrimeFlyUpgradeApprovedForBoth(boolean primeFlyUpgradeApprovedForBoth) {
        this.primeFlyUpgradeApprovedForBoth = primeFlyUpgradeApprovedForBoth;
    }
    /**
     * Resets the Prime Fly upgrade state for both the first and the return flight in one step. The
     * price difference becomes null and the approval flag false. ecoToPrimeComparingMap and the
     * comparing-popup flag are left as they are.
     */
    public void clearDataForPrimeFlyUpgrade(){
        setBrandUpdateToPrimeFlyForFirstFlight(null);
        setBrandUpdateToPrimeFlyForReturnFlight(null);
        setBookingSelectedFlightEventFirstFlight(null);
        setBookingSelectedFlightEventReturnFlight(null);
        setFirstFlightUpgradePriceForDifference(null);
        setPrimeFlyUpgradeApprovedForBoth(false);
    }
    //Cip
    public HashMap<String, CipLoungeCatalogFare> getSelectedCipMap() {
        // Returns the held copy itself, not another copy, so changes made through it change this
        // page's state.
        return selectedCipMap;
    }
    public void setSelectedCipMap(HashMap<String, CipLoungeCatalogFare> selectedCipMap) {
        if (selectedCipMap != null) {
            // A shallow copy: adding or removing keys in the caller's map afterwards does not
            // change this page, but the CipLoungeCatalogFare values are shared.
            this.selectedCipMap = new HashMap<>(selectedCipMap);
        }else{
            // A null argument clears the selection, and the getter then returns null, unlike the
            // PETC/AVIH getter, which returns an empty map.
            this.selectedCipMap = null;
        }
    }

    //Offload
    public Boolean getOffload() {
        // A boxed Boolean with three states: null until set, then true or false. Using it directly
        // in a condition while it is null throws NullPointerException.
        return offload;
    }
    public void setOffload(Boolean offload) {
        this.offload = offload;
    }

    public ArrayList<THYOriginDestinationOption> getMixPackageOptionList() {
        return mixPackageOptionList;
    }
    public void setMixPackageOptionList(ArrayList<THYOriginDestinationOption> mixPackageOptionList) {
        this.mixPackageOptionList = mixPackageOptionList;
    }

    //Baggage
    public ArrayList<THYOriginDestinationOption> getOptionListForBaggage() {
        return optionListForBaggage;
    }
    public void setOptionListForBaggage(ArrayList<THYOriginDestinationOption> optionListForBaggage) {
        this.optionListForBaggage = optionListForBaggage;
    }
    //Cip
    public ArrayList<THYOriginDestinationOption> getOptionListForCip() {
        return optionListForCip;
    }
    public void setOptionListForCip(ArrayList<THYOriginDestinationOption> optionListForCip) {
        this.optionListForCip = optionListForCip;
    }

    //wallet payment
    public THYFare getSelectedWalletBalanceFare() {
        return selectedWalletBalanceFare;
    }
    public void setSelectedWalletBalanceFare(THYFare selectedWalletBalanceFare) {
        this.selectedWalletBalanceFare = selectedWalletBalanceFare;
    }
    public String getWalletId() {
        return walletId;
    }
    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }

    //petcAvih
    public THYFare getPetcAvihFare() {
        return petcAvihFare;
    }
    public void setPetcAvihFare(THYFare petcAvihFare) {
        this.petcAvihFare = petcAvihFare;
    }

    public HashMap<String, SelectedPetcAvih> getSelectedPetcAvihMap() {
        // When no map is held, this returns a new empty map that is not stored. Callers never get
        // null, but entries put into that map are lost, and each such call hands out a different
        // map. To keep a selection, pass it to setSelectedPetcAvihMap or
        // setSelectedPetcAvihMapForResult.
        return selectedPetcAvihMap == null ? new HashMap<>() : selectedPetcAvihMap;
    }
    // Merges into the existing map; null clears it
    public void setSelectedPetcAvihMap(HashMap<String, SelectedPetcAvih> selectedPetcAvihMap) {
        if (selectedPetcAvihMap == null) {
            // Drops the whole map, not just the entries of some argument. The getter then returns
            // a fresh empty map on each call.
            this.selectedPetcAvihMap = null;
        } else {
            if (this.selectedPetcAvihMap == null) {
                this.selectedPetcAvihMap = new HashMap<>();
            }
            // putAll overwrites entries whose keys already exist and keeps keys that the new map
            // lacks. Through this setter a selection is removed only by passing null, which drops
            // all of them.
            this.selectedPetcAvihMap.putAll(selectedPetcAvihMap);
        }
    }
    /**
     * Replaces the held map with the given one, dropping earlier entries, unlike
     * setSelectedPetcAvihMap, which merges. The argument is kept by reference, so later changes
     * the caller makes to it show up here. Null clears the selection.
     */
    public void setSelectedPetcAvihMapForResult(HashMap<String, SelectedPetcAvih> selectedPetcAvihMap) {
        this.selectedPetcAvihMap = selectedPetcAvihMap;
    }
    public boolean isWalletOtpRequired() {
        return isWalletOtpRequired;
    }
    public void setWalletOtpRequired(boolean walletOtpRequired) {
        isWalletOtpRequired = walletOtpRequired;
    }
    public String getWalletPaymentPermission() {
        return walletPaymentPermission;
    }
    public void setWalletPaymentPermission(String walletPaymentPermission) {
        this.walletPaymentPermission = walletPaymentPermission;
    }
    public void setWalletSelectedPosition(int walletSelectedPosition) {
        this.walletSelectedPosition = walletSelectedPosition;
    }
    public int getWalletSelectedPosition() {
        return walletSelectedPosition;
    }
    public void setSplitOfferItem(ArrayList<SplitOfferItem> splitOfferItem) {
        this.splitOfferItem = splitOfferItem;
    }
    public ArrayList<SplitOfferItem> getSplitOfferItem() {
        return splitOfferItem;
    }
    public THYTkWalletInfo getTkWalletInfo() {
        return tkWalletInfo;
    }
    public void setTkWalletInfo(THYTkWalletInfo tkWalletInfo) {
        this.tkWalletInfo = tkWalletInfo;
    }
    public THYPaymentWalletInfo getWalletInfo() {
        return walletInfo;
    }
    public void setWalletInfo(THYPaymentWalletInfo walletInfo) {
        this.walletInfo = walletInfo;
    }
    public boolean isWallet() {
        return isWallet;
    }
    public void setWallet(boolean wallet) {
        isWallet = wallet;
    }
    public boolean isCreditCardForWallet() {
        return isCreditCardForWallet;
    }
    public void setCreditCardForWallet(boolean creditCardForWallet) {
        isCreditCardForWallet = creditCardForWallet;
    }
    public boolean isStopoverFlow() {
        return isStopoverFlow;
    }
    public void setStopoverFlow(boolean stopoverFlow) {
        isStopoverFlow = stopoverFlow;
    }
    public boolean isRhsShowed() {
        return isRhsShowed;
    }
    public void setRhsShowed(boolean rhsShowed) {
        isRhsShowed = rhsShowed;
    }
    public boolean isRhsSelected() {
        return isRhsSelected;
    }
    public void setRhsSelected(boolean rhsSelected) {
        isRhsSelected = rhsSelected;
    }
    public boolean isOfferExist() {
        return isOfferExist;
    }
    public void setOfferExist(boolean offerExist) {
        isOfferExist = offerExist;
    }

    public boolean isCalledForCancellation() {
        return calledForCancellation;
    }

    public void setCalledForCancellation(boolean calledForCancellation) {
        this.calledForCancellation = calledForCancellation;
    }
    public void setWalletSelectedActionType(WalletPaymentActionType walletSelectedActionType) {
        this.walletSelectedActionType = walletSelectedActionType;
    }
    public WalletPaymentActionType getWalletSelectedActionType() {
        return walletSelectedActionType;
    }
    public String getTaxId() {
        return taxId;
    }
    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }
    public String getTaxCountryCode() {
        return taxCountryCode;
    }
    public void setTaxCountryCode(String taxCountryCode) {
        this.taxCountryCode = taxCountryCode;
    }
    public String getTaxMessage() {
        return taxMessage;
    }
    public void setTaxMessage(String taxMessage) {
        this.taxMessage = taxMessage;
    }
    public boolean isShowTaxId() {
        return showTaxId;
    }
    public void setShowTaxId(boolean showTaxId) {
        this.showTaxId = showTaxId;
    }
    public ArrayList<THYPetcAvihCatalog> getPetcAvihCatalogList() {
        return petcAvihCatalogList;
    }
    public void setPetcAvihCatalogList(ArrayList<THYPetcAvihCatalog> petcAvihCatalogList) {
        this.petcAvihCatalogList = petcAvihCatalogList;
    }
    public ArrayList<THYOriginDestinationOption> getOptionListForPetcAvih() {
        return optionListForPetcAvih;
    }

    public void setOptionListForPetcAvih(
            ArrayList<THYOriginDestinationOption> optionListForPetcAvih) {
        this.optionListForPetcAvih = optionListForPetcAvih;
    }

    public ArrayList<IrrEmdInfoModel> getIrrEmdWarningLabelList() {
        return irrEmdWarningInfoList;
    }
    public void setIrrEmdWarningLabelList(ArrayList<IrrEmdInfoModel> irrEmdWarningInfoList) {
        this.irrEmdWarningInfoList = irrEmdWarningInfoList;
    }
    public ArrayList<THYPassengerPetcAvihInfo> getPassengerPetcAvihList() {
        return passengerPetcAvihList;
    }
    public void setPassengerPetcAvihList(
            ArrayList<THYPassengerPetcAvihInfo> passengerPetcAvihList) {
        this.passengerPetcAvihList = passengerPetcAvihList;
    }
    public String getTimeCalledFares() {
        return timeCalledFares;
    }
    public void setTimeCalledFares(String timeCalledFares) {
        this.timeCalledFares = timeCalledFares;
    }
    public GetFareNotesResponse getGetFareNotesResponse() {
        return getFareNotesResponse;
    }
    public void setGetFareNotesResponse(GetFareNotesResponse getFareNotesResponse) {
        this.getFareNotesResponse = getFareNotesResponse;
    }
    public void setDontCallGetBrandedFareNotes(boolean setDontCallGetBrandedFareNotes) {
        this.dontCallGetBrandedFareNotes = setDontCallGetBrandedFareNotes;
    }
    public boolean isDontCallGetBrandedFareNotes() {
        return dontCallGetBrandedFareNotes;
    }
    public void setFareNotesErrorModel(ErrorModel errorModel) {
        fareNotesErrorModel = errorModel;
    }
    public ErrorModel getFareNotesErrorModel() {
        return fareNotesErrorModel;
    }
    public ArrayList<SeatRequestObject> getSeatRequestList() {
        return seatRequestList;
    }
    public void setSeatRequestList(ArrayList<SeatRequestObject> seatRequestList) {
        this.seatRequestList = seatRequestList;
    }
    public void setBuyWithMileCreditSelected(boolean buyWithMileCreditSelected){
        this.buyWithMileCreditSelected = buyWithMileCreditSelected;
    }
    public boolean getBuyWithMileCreditSelected(){
        return buyWithMileCreditSelected;
    }
    public String getCountryBasedAttentionMessageTitle() {
        return countryBasedAttentionMessageTitle;
    }
    public void setCountryBasedAttentionMessageTitle(String countryBasedAttentionMessageTitle) {
        this.countryBasedAttentionMessageTitle = countryBasedAttentionMessageTitle;
    }
    public String getCountryBasedAttentionMessage() {
        return countryBasedAttentionMessage;
    }
    public void setCountryBasedAttentionMessage(String countryBasedAttentionMessage) {
        this.countryBasedAttentionMessage = countryBasedAttentionMessage;
    }
    public Set<StopOverAdapterViewModel> getStopOverAdapterViewModels() {
        return stopOverAdapterViewModels;
    }
    public void setStopOverAdapterViewModels(Set<StopOverAdapterViewModel> stopOverAdapterViewModels) {
        this.stopOverAdapterViewModels = stopOverAdapterViewModels;
    }
    public String getStopOverNumberOfDays() {
        return stopOverNumberOfDays;
    }
    public void setStopOverNumberOfDays(String stopOverNumberOfDays) {
        this.stopOverNumberOfDays = stopOverNumberOfDays;
        // Any non-null value turns the stopover flow on. Null leaves isStopoverFlow as it was, so
        // passing null here never ends the flow; clearStopOverData does.
        if(stopOverNumberOfDays != null){
            // Only sets the flag. The days value itself is stored unchanged, with no check on its
            // contents.
            isStopoverFlow = true;
        }
    }
    /**
     * Resets the day count, the flag and the adapter view models together, so that isStopoverFlow
     * is false afterwards. Setting the days to null alone would leave the flag true.
     */
    public void clearStopOverData() {
        this.stopOverNumberOfDays = null;
        this.isStopoverFlow = false;
        // Also drops the adapter view models, so getStopOverAdapterViewModels returns null after a
        // clear.
        this.stopOverAdapterViewModels = null;
    }
    public GetFareNotesRequest getGetFareNotesRequest() { return getFareNotesRequest;}
    public void setGetFareNotesRequest(GetFareNotesRequest getFareNotesRequest) {this.getFareNotesRequest = getFareNotesRequest;}
    public ArrayList<String> getAwardSelectedFareClass() { return awardSelectedFareClass; }
    public void setAwardSelectedFareClass(ArrayList<String> awardSelectedFareClass) {
        this.awardSelectedFareClass = awardSelectedFareClass;
    }
    public int getAvailabilityTimeOutCount() {
        return availabilityTimeOutCount;
    }
    public void setAvailabilityTimeOutCount(int availabilityTimeOutCount) {
        this.availabilityTimeOutCount = availabilityTimeOutCount;
    }
    public void setSelectedSofortCountryCode(String countryCode) {
        this.selectedSofortCountryCode = countryCode;
    }
    public String getSelectedSofortCountryCode() {
        return selectedSofortCountryCode;
    }
    public boolean isFreeSeatChangeFromAccessibility() {
        return isFreeSeatChangeFromAccessibility;
    }
    public void setFreeSeatChangeFromAccessibility(boolean freeSeatChangeFromAccessibility) {
        isFreeSeatChangeFromAccessibility = freeSeatChangeFromAccessibility;
    }
    public String getRhsToken() {
        return rhsToken;
    }
    public void setRhsToken(String rhsToken) {
        this.rhsToken = rhsToken;
    }
    public boolean isGooglePay3DMandatory() {
        return isGooglePay3DMandatory;
    }
    public void setGooglePay3DMandatory(boolean googlePay3DMandatory) {
        isGooglePay3DMandatory = googlePay3DMandatory;
    }

    public boolean isGroupPnr() {
        return groupPnr;
    }

    public void setGroupPnr(boolean groupPnr) {
        this.groupPnr = groupPnr;
    }

    public THYFare getGrandTotalFare() {
        return grandTotalFare;
    }
    public void setGrandTotalFare(THYFare grandTotalFare) {
        this.grandTotalFare = grandTotalFare;
    }

    public ArrayList<THYOriginDestinationOption> getFaresResponseOptionList() {
        return faresResponseOptionList;
    }

    public void setFaresResponseOptionList(ArrayList<THYOriginDestinationOption> faresResponseOptionList) {
        this.faresResponseOptionList = faresResponseOptionList;
    }

    public BaggageParameters getBaggageParameters() {
        return baggageParameters;
    }

    public void setBaggageParameters(BaggageParameters baggageParameters) {
        this.baggageParameters = baggageParameters;
    }

    public THYContactPhonePassenger getContactPhonePassenger() {
        return contactPhonePassenger;
    }

    public void setContactPhonePassenger(THYContactPhonePassenger contactPhonePassenger) {
        this.contactPhonePassenger = contactPhonePassenger;
    }

    public String getEmailQuickSignUp() {
        return emailQuickSignUp;
    }

    public void setEmailQuickSignUp(String emailQuickSignUp) {
        this.emailQuickSignUp = emailQuickSignUp;
    }
}
