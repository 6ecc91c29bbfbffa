/*
 * Carries a catalog response: the call's status and messages, the offer, the origin-destination
 * options and the travelers. For each extra product it also holds a sale-available flag, an image
 * URL and a catalog order value. Most fields have getter and setter pairs. The xCover, petcAvih
 * and seat base-fare fields have getters only, so their values come from the deserialized
 * response.
 */
package com.weltatix.mobile.network.responses.model;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;

import java.util.ArrayList;
import java.util.List;

public class THYGetCatalogResultInfo
{
    /**
     * statusCode, moduleCode and success each describe the outcome of the call; nothing here
     * derives one from another.
     */
    private String statusCode;
    private String moduleCode;
    private boolean success;
    /**
     * The JSON key is all lowercase, so without this annotation Gson would not match it and the
     * list would stay null.
     */
    @SerializedName("messagelist")
    private List<String> messageList;
    /**
     * Kept separately from messageList; nothing in this class joins the list into this string.
     */
    private String combinedMessage;
    private Offer offer;
    private THYQueryInsuranceDetailInfo queryInsuranceDetailInfo;
    private ArrayList<THYOriginDestinationOption> originDestinationOptionList;
    /**
     * Reuses the passenger model from the requests package for the travelers in the response.
     */
    private ArrayList<THYTravelerPassenger> airTravelerList;
    /**
     * Its getter is getxCoverInsuranceDetailInfo, with a lowercase x after get, like the
     * is-getters of the two xCover flags below.
     */
    private XCoverInsuranceInfo xCoverInsuranceDetailInfo;

    /**
     * Boolean flags default to false when they are never set, so a missing flag reads as not
     * available.
     */
    private boolean promoCodeActive;
    private boolean insuranceSaleAvailable;
    private boolean paidMealSaleAvailable;
    private boolean baeVisaSaleAvailable;
    private boolean carRentalSaleAvailable;
    /**
     * Only stored and returned; no code here ties it to carRentalSaleAvailable.
     */
    private String carRentalDeeplinkUrl;
    private String insuranceSaleImageUrl;
    private String paidMealSaleImageUrl;
    private String baeVisaSaleImageUrl;
    /**
     * Catalog order values default to 0 when never set, so two missing orders compare as equal.
     */
    private int insuranceSaleCatalogOrder;
    private int paidMealSaleCatalogOrder;
    private int baeVisaSaleCatalogOrder;
    /**
     * Neither xCover flag has a setter.
     */
    private boolean xCoverInsuranceSecondChanceActive;
    private boolean xCoverInsuranceSaleAvailable;

    /**
     * The petcAvih fields follow the same flag, image URL and order pattern as the other products,
     * but have no setters.
     */
    private boolean petcAvihSaleAvailable;
    private String petcAvihSaleImageUrl;
    private int petcAvihCatalogOrder;

    /**
     * Read-only flag with no setter.
     */
    private boolean showSeatBaseFareOnHubPage;

    /**
     * Held as received; unlike the fields just above, it can be replaced through its setter.
     */
    private String ancillaryPriceBreakDownPopUpText;


    public String getCarRentalDeeplinkUrl() {
        return carRentalDeeplinkUrl;
    }

    public void setCarRentalDeeplinkUrl(String carRentalDeeplinkUrl) {
        this.carRentalDeeplinkUrl = carRentalDeeplinkUrl;
    }

    public boolean isCarRentalSaleAvailable() {
        return carRentalSaleAvailable;
    }

    public void setCarRentalSaleAvailable(boolean carRentalSaleAvailable) {
        this.carRentalSaleAvailable = carRentalSaleAvailable;
    }

    public boolean isPromoCodeActive() {
        return promoCodeActive;
    }

    public void setPromoCodeActive(boolean promoCodeActive) {
        this.promoCodeActive = promoCodeActive;
    }

    public String getInsuranceSaleImageUrl() {
        return insuranceSaleImageUrl;
    }

    public String getPaidMealSaleImageUrl() {
        return paidMealSaleImageUrl;
    }

    public String getBaeVisaSaleImageUrl()
    {
        return baeVisaSaleImageUrl;
    }

    public String getStatusCode()
    {
        return statusCode;
    }

    public void setStatusCode(String statusCode)
    {
        this.statusCode = statusCode;
    }

    public String getModuleCode()
    {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode)
    {
        this.moduleCode = moduleCode;
    }

    public boolean isSuccess()
    {
        return success;
    }

    public void setSuccess(boolean success)
    {
        this.success = success;
    }

    public List<String> getMessageList()
    {
        return messageList;
    }

    public void setMessageList(List<String> messageList)
    {
        this.messageList = messageList;
    }

    public String getCombinedMessage() {
        return combinedMessage;
    }

    public void setCombinedMessage(String combinedMessage) {
        this.combinedMessage = combinedMessage;
    }

    public Offer getOffer()
    {
        return offer;
    }

    public void setOffer(Offer offer)
    {
        this.offer = offer;
    }

    public boolean isInsuranceSaleAvailable() {
        return insuranceSaleAvailable;
    }

    public void setInsuranceSaleAvailable(boolean insuranceSaleAvailable) {
        this.insuranceSaleAvailable = insuranceSaleAvailable;
    }

    public boolean isPaidMealSaleAvailable() {
        return paidMealSaleAvailable;
    }

    public void setPaidMealSaleAvailable(boolean paidMealSaleAvailable) {
        this.paidMealSaleAvailable = paidMealSaleAvailable;
    }

    /**
     * Insurance details arrive in two objects: this one, guarded by insuranceSaleAvailable, and
     * xCoverInsuranceDetailInfo, guarded by xCoverInsuranceSaleAvailable.
     */
    public THYQueryInsuranceDetailInfo getQueryInsuranceDetailInfo()
    {
        return queryInsuranceDetailInfo;
    }

    public boolean isBaeVisaSaleAvailable()
    {
        return baeVisaSaleAvailable;
    }

    public void setBaeVisaSaleAvailable(boolean baeVisaSaleAvailable)
    {
        this.baeVisaSaleAvailable = baeVisaSaleAvailable;
    }

    public void setQueryInsuranceDetailInfo(THYQueryInsuranceDetailInfo queryInsuranceDetailInfo)
    {
        this.queryInsuranceDetailInfo = queryInsuranceDetailInfo;
    }

    public void setInsuranceSaleImageUrl(String insuranceSaleImageUrl) {
        this.insuranceSaleImageUrl = insuranceSaleImageUrl;
    }

    public void setPaidMealSaleImageUrl(String paidMealSaleImageUrl) {
        this.paidMealSaleImageUrl = paidMealSaleImageUrl;
    }

    public int getInsuranceSaleCatalogOrder()
    {
        return insuranceSaleCatalogOrder;
    }

    public void setInsuranceSaleCatalogOrder(int insuranceSaleCatalogOrder)
    {
        this.insuranceSaleCatalogOrder = insuranceSaleCatalogOrder;
    }

    public int getPaidMealSaleCatalogOrder()
    {
        return paidMealSaleCatalogOrder;
    }

    public void setPaidMealSaleCatalogOrder(int paidMealSaleCatalogOrder)
    {
        this.paidMealSaleCatalogOrder = paidMealSaleCatalogOrder;
    }

    public int getBaeVisaSaleCatalogOrder() {
        return baeVisaSaleCatalogOrder;
    }

    public void setBaeVisaSaleCatalogOrder(int baeVisaSaleCatalogOrder) {
        this.baeVisaSaleCatalogOrder = baeVisaSaleCatalogOrder;
    }

    public boolean isxCoverInsuranceSaleAvailable()
    {
        return xCoverInsuranceSaleAvailable;
    }

    public boolean isxCoverInsuranceSecondChanceActive()
    {
        return xCoverInsuranceSecondChanceActive;
    }

    public XCoverInsuranceInfo getxCoverInsuranceDetailInfo()
    {
        return xCoverInsuranceDetailInfo;
    }

    /**
     * Returns the held list itself, so a caller's changes to it are seen by every later reader of
     * this object.
     */
    public ArrayList<THYOriginDestinationOption> getOriginDestinationOptionList()
    {
        return originDestinationOptionList;
    }

    public void setOriginDestinationOptionList(ArrayList<THYOriginDestinationOption> originDestinationOptionList)
    {
        this.originDestinationOptionList = originDestinationOptionList;
    }

    public ArrayList<THYTravelerPassenger> getAirTravelerList()
    {
        return airTravelerList;
    }

    public void setAirTravelerList(ArrayList<THYTravelerPassenger> airTravelerList)
    {
        this.airTravelerList = airTravelerList;
    }

    public boolean isPetcAvihSaleAvailable() {
        return petcAvihSaleAvailable;
    }

    public String getPetcAvihSaleImageUrl() {
        return petcAvihSaleImageUrl;
    }

    public int getPetcAvihCatalogOrder() {
        return petcAvihCatalogOrder;
    }

    public boolean isShowSeatBaseFareOnHubPage() {
        return showSeatBaseFareOnHubPage;
    }

    public String getAncillaryPriceBreakDownPopUpText() {
        return ancillaryPriceBreakDownPopUpText;
    }

    public void setAncillaryPriceBreakDownPopUpText(String ancillaryPriceBreakDownPopUpText) {
        this.ancillaryPriceBreakDownPopUpText = ancillaryPriceBreakDownPopUpText;
    }
}
