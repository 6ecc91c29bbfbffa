/*
 * Serializable offer made of a key, its items, a payment type, segment references and several fare
 * totals. It can point to another THYOffer as its discounted variant. Only the key, the item list,
 * the item ID and the two THYFare amounts have setters.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.List;

public class THYOffer implements Serializable
{
    private String offerKey;
    private List<THYOfferItem> offerItemList;
    private String paymentType;
    private String segmentIds;
    private THYFare totalAmount;
    private String offerItemID;
    /**
     * The nested field has the same type, so serializing an offer also serializes its discounted
     * offer and any offer that one holds in turn.
     */
    private THYOffer discountedOffer;
    private TotalFare totalFare;
    /**
     * Separate from totalAmount; setTotalAmount and setTotalInitialAmount each change only their
     * own field.
     */
    private THYFare totalInitialAmount;
    private String segmentRph;

    public THYOffer getDiscountedOffer() {
        return discountedOffer;
    }

    public String getOfferKey()
    {
        return offerKey;
    }

    public void setOfferKey(String offerKey)
    {
        this.offerKey = offerKey;
    }

    public List<THYOfferItem> getOfferItemList()
    {
        return offerItemList;
    }

    public String getPaymentType()
    {
        return paymentType;
    }

    public String getSegmentIds()
    {
        return segmentIds;
    }

    public THYFare getTotalAmount()
    {
        return totalAmount;
    }

    public String getSegmentRph() {
        return segmentRph;
    }

    public TotalFare getTotalFare() {
        return totalFare;
    }

    public void setTotalAmount(THYFare totalAmount)
    {
        this.totalAmount = totalAmount;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through
     * getOfferItemList.
     */
    public void setOfferItemList(List<THYOfferItem> offerItemList)
    {
        this.offerItemList = offerItemList;
    }

    public String getOfferItemID() {
        return offerItemID;
    }

    public void setOfferItemID(String offerItemID) {
        this.offerItemID = offerItemID;
    }

    public THYFare getTotalInitialAmount()
    {
        return totalInitialAmount;
    }

    public void setTotalInitialAmount(THYFare totalInitialAmount)
    {
        this.totalInitialAmount = totalInitialAmount;
    }
}
