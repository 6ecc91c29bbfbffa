/*
 * Mutable pricing result for merchandising offers. It holds a status block of status code, module
 * code, success flag and combined message. It also holds bundle and campaign offers as BundleOffer
 * lists, one alacarte offer with its THYFareSummary, and lists of what is missing for alacarte
 * services, bundle items and campaign offers. Every field except the fare summary has a setter, so
 * the object can be built or adjusted in code as well as deserialized.
 */
package com.weltatix.mobile.network.responses.model;

import java.util.List;

public class GetMerchOfferPricingInfo {

    /**
     * These four status fields are declared in this class, not inherited from BaseResponse, and
     * they match the set in BaggageStatusMapByFlightNumber.
     */
    private String combinedMessage;
    private String moduleCode;
    private String statusCode;
    /**
     * Primitive boolean, so it reads as false when the data leaves it out.
     */
    private boolean success;

    /**
     * Campaign offers reuse BundleOffer, so code that handles bundles can treat both lists in the
     * same way; both getters return the lists themselves.
     */
    private List<BundleOffer> bundleOfferList;
    private List<BundleOffer> campaignOfferList;
    private List<MissingAlacartePassengerService> missingAlacartePassengerServiceList;
    private List<MissingBundleOfferItem> missingBundleOfferItemList;
    /**
     * Its accessors are named getMissingCampaignOfferItemList and setMissingCampaignOfferItemList,
     * but reflective binding reads this field name, which has no Item in it.
     */
    private List<MissingAlacartePassengerService> missingCampaignOfferList;
    private AlacarteOffer alacarteOffer;
    /**
     * The only field without a setter, so it is filled only through deserialization or reflection.
     */
    private THYFareSummary alacarteOfferFareSummary;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCombinedMessage() {
        return combinedMessage;
    }

    public void setCombinedMessage(String combinedMessage) {
        this.combinedMessage = combinedMessage;
    }

    public List<BundleOffer> getBundleOfferList() {
        return bundleOfferList;
    }

    public void setBundleOfferList(List<BundleOffer> bundleOfferList) {
        this.bundleOfferList = bundleOfferList;
    }

    public List<BundleOffer> getCampaignOfferList() {
        return campaignOfferList;
    }

    public void setCampaignOfferList(List<BundleOffer> campaignOfferList) {
        this.campaignOfferList = campaignOfferList;
    }

    public List<MissingAlacartePassengerService> getMissingAlacartePassengerServiceList() {
        return missingAlacartePassengerServiceList;
    }

    public void setMissingAlacartePassengerServiceList(List<MissingAlacartePassengerService> missingAlacartePassengerServiceList) {
        this.missingAlacartePassengerServiceList = missingAlacartePassengerServiceList;
    }

    public List<MissingBundleOfferItem> getMissingBundleOfferItemList() {
        return missingBundleOfferItemList;
    }

    public void setMissingBundleOfferItemList(List<MissingBundleOfferItem> missingBundleOfferItemList) {
        this.missingBundleOfferItemList = missingBundleOfferItemList;
    }

    public List<MissingAlacartePassengerService> getMissingCampaignOfferItemList() {
        return missingCampaignOfferList;
    }

    public void setMissingCampaignOfferItemList(List<MissingAlacartePassengerService> missingCampaignOfferItemList) {
        this.missingCampaignOfferList = missingCampaignOfferItemList;
    }

    public AlacarteOffer getAlacarteOffer() {
        return alacarteOffer;
    }

    public void setAlacarteOffer(AlacarteOffer alacarteOffer) {
        this.alacarteOffer = alacarteOffer;
    }

    public THYFareSummary getAlacarteOfferFareSummary() {
        return alacarteOfferFareSummary;
    }
}
