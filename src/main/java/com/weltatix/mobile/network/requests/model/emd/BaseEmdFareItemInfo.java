/*
 * Holds the fields shared by every EMD fare item: SSR type, passenger and booking indexes,
 * ancillary type, base fare, segment list, package flags and offer identifiers. Subclasses stamp
 * their SSR type in their constructors and override the chainable setters with narrower return
 * types. The offer, package, code and product setters return void and do not chain.
 */
package com.weltatix.mobile.network.requests.model.emd;

import com.weltatix.mobile.network.responses.model.THYFare;

import java.io.Serializable;
import java.util.List;

public class BaseEmdFareItemInfo implements Serializable, EmdFareItemInfoInterface
{
    private String ssrType;
    /**
     * Boxed, so null means not yet set.
     */
    private Integer passengerIndex;
    private String ancillaryItemType;
    private THYFare baseFare;
    private List<String> segmentIndexList;
    /**
     * Primitive, so it reads 0 when never set and cannot hold null.
     */
    private int bookingIndex;
    private boolean mixPackageOffer;
    private boolean packageOffer;
    private String ssrCode;
    private int productIndex;

    /**
     * The five offer fields have setters only; this class exposes no getters for them.
     */
    private String offerOwner;
    private String offerId;
    private String offerItemId;
    private String offerServiceId;
    private String offerCategory;

    public BaseEmdFareItemInfo setAncillaryItemType(String ancillaryItemType)
    {
        this.ancillaryItemType = ancillaryItemType;
        return this;
    }

    public BaseEmdFareItemInfo setBaseFare(THYFare baseFare)
    {
        this.baseFare = baseFare;
        return this;
    }

    /**
     * Subclass constructors call this with an SsrType name; being public, a caller can overwrite
     * that value afterwards.
     */
    public BaseEmdFareItemInfo setSsrType(String ssrType)
    {
        this.ssrType = ssrType;
        return this;
    }

    public BaseEmdFareItemInfo setPassengerIndex(Integer passengerIndex)
    {
        this.passengerIndex = passengerIndex;
        return this;
    }

    /**
     * The boxed argument is unboxed into an int field, so passing null throws
     * NullPointerException.
     */
    public BaseEmdFareItemInfo setBookingIndex(Integer bookingIndex)
    {
        this.bookingIndex = bookingIndex;
        return this;
    }

    public void setOfferOwner(String offerOwner)
    {
        this.offerOwner = offerOwner;
    }

    public void setOfferId(String offerId)
    {
        this.offerId = offerId;
    }

    public void setOfferItemId(String offerItemId)
    {
        this.offerItemId = offerItemId;
    }

    public void setOfferServiceId(String offerServiceId)
    {
        this.offerServiceId = offerServiceId;
    }

    public void setOfferCategory(String offerCategory)
    {
        this.offerCategory = offerCategory;
    }

    public Integer getPassengerIndex()
    {
        return passengerIndex;
    }

    public THYFare getBaseFare()
    {
        return baseFare;
    }

    public String getSsrType()
    {
        return ssrType;
    }

    /**
     * Chainable, but this class has no getter for the list.
     */
    public BaseEmdFareItemInfo setSegmentIndexList(List<String> segmentIndexList)
    {
        this.segmentIndexList = segmentIndexList;
        return this;
    }

    public boolean isMixPackageOffer()
    {
        return mixPackageOffer;
    }

    public void setMixPackageOffer(boolean mixPackageOffer)
    {
        this.mixPackageOffer = mixPackageOffer;
    }

    public boolean isPackageOffer()
    {
        return packageOffer;
    }

    public void setPackageOffer(boolean packageOffer)
    {
        this.packageOffer = packageOffer;
    }

    public String getSsrCode()
    {
        return ssrCode;
    }

    public void setSsrCode(String ssrCode)
    {
        this.ssrCode = ssrCode;
    }

    public int getProductIndex()
    {
        return productIndex;
    }

    public void setProductIndex(int productIndex)
    {
        this.productIndex = productIndex;
    }

    public int getBookingIndex()
    {
        return bookingIndex;
    }
}
