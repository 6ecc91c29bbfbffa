/*
 * Collects the fields that the payment-step requests send, as a mutable holder extended by
 * GetPaymentStep1Request, GetPaymentStep2Request and GetPaymentStep3Request, which pass the whole
 * object to the service provider. Callers fill it through setters in any order, and nothing here
 * checks that the fields agree or are present. Most setters store the given value or list
 * reference as is. setAction and setTransactionType instead turn an enum into a string and ignore
 * null. The @SerializedName on irr shows that Gson maps the fields, which is why many fields have
 * no getter and are written only to be serialized.
 */
package com.weltatix.mobile.network.requests;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.requests.model.THYBillingInfo;
import com.weltatix.mobile.network.requests.model.THYClientBrowserDetail;
import com.weltatix.mobile.network.requests.model.THYPaymentInfo;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.requests.model.emd.BaseEmdFareItemInfo;
import com.weltatix.mobile.network.responses.model.BaseAncillaryRequest;
import com.weltatix.mobile.network.responses.model.THYAllocatePayback;
import com.weltatix.mobile.network.responses.model.THYCancelPriceItem;
import com.weltatix.mobile.network.responses.model.THYContactInfo;
import com.weltatix.mobile.network.responses.model.THYEMDInfo;
import com.weltatix.mobile.network.responses.model.THYItinTotalFare;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYPassengerExtraBaggageInfo;
import com.weltatix.mobile.network.responses.model.THYPassengerPaidMealInfo;
import com.weltatix.mobile.network.responses.model.THYPspInfo;
import com.weltatix.mobile.network.responses.model.THYReissuePassengerStatus;
import com.weltatix.mobile.network.responses.model.THYSeatPurchaseTransaction;
import com.weltatix.mobile.network.responses.model.THYThreeDParam;
import com.weltatix.mobile.ui.miles.model.enums.TransactionType;
import com.weltatix.mobile.ui.reissue.util.enums.ReissueActionType;

import java.util.ArrayList;
import java.util.List;

public abstract class GetPaymentBaseRequest extends BaseAncillaryRequest
{

    /**
     * Diversion flag that goes with divertedRphList, but nothing ties the two together, so setting
     * one leaves the other as it was.
     */
    private boolean divert;
    private List<String> divertedRphList;
    private int messageExistPaymentType;
    /**
     * Holds the int passed to setPaymentCase, even though that setter's parameter is named
     * paymentType; it is read back through getPaymentCase.
     */
    private int paymentCase;
    /**
     * Filled by setPnrNo, since there is no setter named after the field.
     */
    private String pnr;
    private String surname;
    private String orderId;
    /**
     * Has the same THYPaymentInfo type as milePaymentInfo, but the two are set and read separately
     * through their own accessors.
     */
    private THYPaymentInfo paymentInfo;
    private THYPaymentInfo milePaymentInfo;
    private String cardType;
    /**
     * Stores the string from ReissueActionType.getAction(), not the enum itself, and stays null
     * until setAction receives a non-null value.
     */
    private String action;
    private String paymentTrackId;
    private ArrayList<THYTravelerPassenger> airTravelerList;
    private THYContactInfo contactInfo;
    private ArrayList<THYThreeDParam> payParamList;
    private ArrayList<THYCancelPriceItem> cancelPriceList;
    private ArrayList<THYReissuePassengerStatus> reissuePassengerStatusList;
    private ArrayList<THYEMDInfo> emdInfos;
    private boolean ticketed;
    private String changeType;
    private boolean keepReservation;
    private ArrayList<THYOriginDestinationOption> currentOptionList;
    private ArrayList<THYOriginDestinationOption> removedOptionList;
    private ArrayList<THYOriginDestinationOption> addedOptionList;
    private ArrayList<String> lastNameList;
    /**
     * Written by setLastName. lastNameList is a separate list set through setLastNameList, and
     * neither setter updates the other.
     */
    private String contactLastName;
    private THYBillingInfo billingInfo;
    /**
     * Holds the string made by getTransactionName, not the enum; for example,
     * TransactionType.TRANSFER is stored as "mileTransfer".
     */
    private String transactionType;
    private boolean award;
    private ArrayList<THYAllocatePayback> allocatePayback;
    private String taxId;
    /**
     * Has the same name as its getter isMultiplePayment(), which Java allows because fields and
     * methods are kept in separate namespaces.
     */
    private boolean isMultiplePayment;
    private String countryCode;
    private THYSeatPurchaseTransaction seatPurchaseTransactionInfo;
    /**
     * Gson writes and reads this flag under the key "iRR" instead of the field name irr, so
     * renaming the field keeps the key, while editing the annotation changes the JSON key.
     */
    @SerializedName("iRR")
    private boolean irr = false;
    /**
     * This is a Boolean object, so it starts as null and can hold three states, unlike the
     * primitive flags, which always hold true or false; with Gson's default settings a null field
     * is left out of the JSON.
     */
    private Boolean cardSubmissionNeeded;
    private THYPspInfo pspTypeInfo;
    /**
     * Written through setAcceptedFlights, whose name differs from the field; the explicit false is
     * the same as the default for a boolean field.
     */
    private boolean acceptFlights = false;
    private THYClientBrowserDetail clientBrowserDetail;
    private ArrayList<THYItinTotalFare> itinTotalFareList;

    private ArrayList<THYPassengerPaidMealInfo> passengerPaidMealList;
    private ArrayList<THYPassengerExtraBaggageInfo> passengerBaggageList;
    private boolean additionalServicesToExitSeat = false;
    /**
     * The wildcard type lets setEmdFareItemInfoList accept a list of any BaseEmdFareItemInfo
     * subtype, but no element except null can be added through this field.
     */
    private List<? extends BaseEmdFareItemInfo> emdFareItemInfoList;

    /**
     * Returns the fixed value 10 for every request built on this class, overriding the value from
     * BaseAncillaryRequest.
     */
    @Override
    public float successFulRequestDuration()
    {
        return 10;
    }

    /**
     * Stores the caller's list reference itself, not a copy, so later changes to that list show up
     * in this request; the other list setters and getters in this class work the same way.
     */
    public void setLastNameList(ArrayList<String> lastNameList)
    {
        this.lastNameList = lastNameList;
    }

    public boolean isDivert() {
        return divert;
    }

    public void setDivert(boolean divert)
    {
        this.divert = divert;
    }

    public void setDivertedRphList(List<String> divertedRphList)
    {
        this.divertedRphList = divertedRphList;
    }

    public String getChangeType()
    {
        return changeType;
    }

    public void setChangeType(String changeType)
    {
        this.changeType = changeType;
    }

    public void setMessageExistPaymentType(int messageExistPaymentType)
    {
        this.messageExistPaymentType = messageExistPaymentType;
    }

    public boolean isAdditionalServicesToExitSeat()
    {
        return additionalServicesToExitSeat;
    }

    public void setAdditionalServicesToExitSeat(boolean additionalServicesToExitSeat)
    {
        this.additionalServicesToExitSeat = additionalServicesToExitSeat;
    }

    public void setAcceptedFlights(boolean isAcceptedFlights)
    {
        this.acceptFlights = isAcceptedFlights;
    }

    /**
     * A null action leaves any earlier action string in place instead of clearing it.
     */
    public void setAction(ReissueActionType action)
    {
        if (action != null)
        {
            this.action = action.getAction();
        }
    }

    public ArrayList<THYOriginDestinationOption> getAddedOptionList() {
        return addedOptionList;
    }

    public void setAddedOptionList(ArrayList<THYOriginDestinationOption> addedOptionList)
    {
        this.addedOptionList = addedOptionList;
    }

    public ArrayList<THYTravelerPassenger> getAirTravelerList() {
        return airTravelerList;
    }

    public void setAirTravelerList(ArrayList<THYTravelerPassenger> airTravelerList)
    {
        this.airTravelerList = airTravelerList;
    }

    public void setAllocatePayback(ArrayList<THYAllocatePayback> allocatePayback)
    {
        this.allocatePayback = allocatePayback;
    }

    public boolean isAward() {
        return award;
    }

    public void setAward(boolean award)
    {
        this.award = award;
    }

    public void setBillingInfo(THYBillingInfo billingInfo)
    {
        this.billingInfo = billingInfo;
    }

    public ArrayList<THYCancelPriceItem> getCancelPriceList() {
        return cancelPriceList;
    }

    public void setCancelPriceList(ArrayList<THYCancelPriceItem> cancelPriceList)
    {
        this.cancelPriceList = cancelPriceList;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType)
    {
        this.cardType = cardType;
    }

    public THYContactInfo getContactInfo()
    {
        return contactInfo;
    }

    public void setContactInfo(THYContactInfo contactInfo)
    {
        this.contactInfo = contactInfo;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode)
    {
        this.countryCode = countryCode;
    }

    public ArrayList<THYOriginDestinationOption> getCurrentOptionList() {
        return currentOptionList;
    }

    public void setCurrentOptionList(ArrayList<THYOriginDestinationOption> currentOptionList)
    {
        this.currentOptionList = currentOptionList;
    }

    public ArrayList<THYEMDInfo> getEmdInfos() {
        return emdInfos;
    }

    public void setEmdInfos(ArrayList<THYEMDInfo> emdInfos)
    {
        this.emdInfos = emdInfos;
    }

    public boolean isIrr() {
        return irr;
    }

    public void setIrr(boolean irr)
    {
        this.irr = irr;
    }

    public boolean isKeepReservation() {
        return keepReservation;
    }

    public void setKeepReservation(boolean keepReservation)
    {
        this.keepReservation = keepReservation;
    }

    /**
     * Despite its name, this fills contactLastName; the surname field is written only by
     * setSurname.
     */
    public void setLastName(String lastName)
    {
        this.contactLastName = lastName;
    }

    public void setPayParamList(ArrayList<THYThreeDParam> payParamList)
    {
        this.payParamList = payParamList;
    }

    public int getPaymentCase() {
        return paymentCase;
    }

    public void setPaymentCase(int paymentType)
    {
        this.paymentCase = paymentType;
    }

    public THYPaymentInfo getPaymentInfo() {
        return paymentInfo;
    }

    public void setPaymentInfo(THYPaymentInfo paymentInfo)
    {
        this.paymentInfo = paymentInfo;
    }

    public void setPaymentTrackId(String paymentTrackId)
    {
        this.paymentTrackId = paymentTrackId;
    }

    public void setPnrNo(String pnr)
    {
        this.pnr = pnr;
    }

    public ArrayList<THYReissuePassengerStatus> getReissuePassengerStatusList() {
        return reissuePassengerStatusList;
    }

    public void setReissuePassengerStatusList(ArrayList<THYReissuePassengerStatus> reissuePassengerStatusList)
    {
        this.reissuePassengerStatusList = reissuePassengerStatusList;
    }

    public ArrayList<THYOriginDestinationOption> getRemovedOptionList() {
        return removedOptionList;
    }

    public void setRemovedOptionList(ArrayList<THYOriginDestinationOption> removedOptionList)
    {
        this.removedOptionList = removedOptionList;
    }

    public void setSurname(String surname)
    {
        this.surname = surname;
    }

    public boolean isTicketed() {
        return ticketed;
    }

    public void setTicketed(boolean ticketed)
    {
        this.ticketed = ticketed;
    }

    public String getTransactionType() {
        return transactionType;
    }

    /**
     * A null argument returns early, so the previous transactionType string is kept; any other
     * value is translated by getTransactionName.
     */
    public void setTransactionType(TransactionType transactionType)
    {
        if (transactionType == null)
        {
            return;
        }
        this.transactionType = getTransactionName(transactionType);
    }

    private String getTransactionName(TransactionType transactionType)
    {
        if (transactionType == null)
        {
            return null;
        }

        // Three constants are mapped to fixed strings (BONUS to "bonus", TRANSFER to
        // "mileTransfer", STATU to "statu"); every other constant falls to default and is sent as
        // its enum name exactly as declared.
        switch (transactionType)
        {
            case BONUS:
                return "bonus";
            case TRANSFER:
                return "mileTransfer";
            case STATU:
                return "statu";
            default:
                return transactionType.name();
        }
    }

    public void setPassengerBaggageList(ArrayList<THYPassengerExtraBaggageInfo> passengerBaggageList)
    {
        this.passengerBaggageList = passengerBaggageList;
    }

    public void setEmdFareItemInfoList(List<? extends BaseEmdFareItemInfo> emdFareItemInfoList)
    {
        this.emdFareItemInfoList = emdFareItemInfoList;
    }

    public void setSeatPurchaseTransactionInfo(THYSeatPurchaseTransaction seatPurchaseTransactionInfo)
    {
        this.seatPurchaseTransactionInfo = seatPurchaseTransactionInfo;
    }

    public void setCardSubmissionNeeded(Boolean cardSubmissionNeeded)
    {
        this.cardSubmissionNeeded = cardSubmissionNeeded;
    }

    public void setPspTypeInfo(THYPspInfo pspTypeInfo)
    {
        this.pspTypeInfo = pspTypeInfo;
    }

    public void setClientBrowserDetail(THYClientBrowserDetail clientBrowserDetail)
    {
        this.clientBrowserDetail = clientBrowserDetail;
    }

    public THYClientBrowserDetail getClientBrowserDetail()
    {
        return clientBrowserDetail;
    }

    public boolean isMultiplePayment() {
        return isMultiplePayment;
    }

    public void setMultiplePayment(boolean multiplePayment)
    {
        isMultiplePayment = multiplePayment;
    }

    public void setOrderId(String orderId)
    {
        this.orderId = orderId;
    }

    public ArrayList<THYPassengerPaidMealInfo> getPassengerPaidMealList() {
        return passengerPaidMealList;
    }

    public void setPassengerPaidMealList(ArrayList<THYPassengerPaidMealInfo> passengerPaidMealList)
    {
        this.passengerPaidMealList = passengerPaidMealList;
    }

    public void setTaxId(String taxId)
    {
        this.taxId = taxId;
    }

    public THYPaymentInfo getMilePaymentInfo()
    {
        return milePaymentInfo;
    }

    public void setMilePaymentInfo(THYPaymentInfo milePaymentInfo)
    {
        this.milePaymentInfo = milePaymentInfo;
    }

    public ArrayList<THYItinTotalFare> getItinTotalFareList()
    {
        return itinTotalFareList;
    }

    public void setItinTotalFareList(ArrayList<THYItinTotalFare> itinTotalFareList)
    {
        this.itinTotalFareList = itinTotalFareList;
    }
}
