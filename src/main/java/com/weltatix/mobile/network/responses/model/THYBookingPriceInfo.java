/*
 * Holds one priced fare option for a booking: passenger type, booking and fare basis codes,
 * passenger fares, tax, grand totals in money and in miles, brand codes, and the baggage, reissue
 * and refund package contents shown for it. Most fields are only read through getters. The setters
 * cover the selection flag, the single passenger fare, the code lists and the reissue and refund
 * package contents, so these are the only parts that callers can replace. Getters hand out the
 * stored references themselves, so a caller that edits a returned list edits this instance.
 * Because the class is Serializable, every non-null field value must also be serializable for Java
 * serialization to write it out.
 */
package com.weltatix.mobile.network.responses.model;

import com.weltatix.mobile.ui.booking.util.enums.BookingPriceType;
import com.weltatix.mobile.util.enums.PassengerTypeCode;

import java.io.Serializable;
import java.util.ArrayList;

public class THYBookingPriceInfo implements Serializable {

    private PassengerTypeCode passengerTypeCode;
    private ArrayList<String> resBookDesigCodeList;
    private ArrayList<String> fareBasisCodeList;
    private THYOriginDestinationInformation originDestinationInformation;
    private THYPassengerFare passengerFare;
    private ArrayList<THYPassengerFare> passengerFares;
    private THYTax tax;
    private ArrayList<String> fareClassList;
    /**
     * Starts false. It is set through setSelectedPrice, while the similar recommended flag has no
     * setter and can only be read here.
     */
    private boolean selectedPrice;
    private THYFare grandTotal;
    private ArrayList<String> internationalOutboundResBookDesigCodeList;
    private ArrayList<String> internationalOutboundFareBasisCodeList;
    private ArrayList<THYOriginDestinationOption> originDestinationOptionList;
    private String awardAccountCode;
    private THYFare grandTotalMile;
    /**
     * Kept as the raw string. getBookingPriceType turns it into the enum on each call, while
     * getBookingPriceTypeAsString and getCabinType both return this same string unchanged.
     */
    private String bookingPriceType;
    private THYFare differenceWithBestFare;
    /**
     * Like inboundFlightId, this int defaults to 0 when it is never assigned, so an id of 0 cannot
     * be told apart from a missing one.
     */
    private int recommendationId;
    private ArrayList<String> brandCodeList;
    private THYBrandPackageContent baggageBrandPackageContent;
    private boolean recommended;
    private int inboundFlightId;
    private String baggageInfoForEcoFlyExtraFlyComparingPopup;
    /**
     * Separate from brandCodeList. That list has a setter, but this per-segment list can only be
     * read here.
     */
    private ArrayList<String> brandCodeListBySegment;
    private String fareClassVisibleName;
    private BaggageInfoForComparingPopup baggageInfoForComparingPopup;
    private String reissuePenaltyForEcoFlyExtraFlyComparingPopupFormatted;
    private String refundPenaltyForEcoFlyExtraFlyComparingPopupFormatted;
    /**
     * The reissue and refund contents are reached through accessors named with a Thy prefix, such
     * as getThyReissueBrandPackageContent, not through names that match these fields.
     */
    private THYReissueBrandPackageContent reissueBrandPackageContent;
    private THYRefundBrandPackageContent refundBrandPackageContent;

    public ArrayList<String> getBrandCodeListBySegment() {
        return brandCodeListBySegment;
    }

    public String getReissuePenaltyForEcoFlyExtraFlyComparingPopupFormatted() {
        return reissuePenaltyForEcoFlyExtraFlyComparingPopupFormatted;
    }

    public String getRefundPenaltyForEcoFlyExtraFlyComparingPopupFormatted() {
        return refundPenaltyForEcoFlyExtraFlyComparingPopupFormatted;
    }

    /**
     * Parses the stored string again on every call, so nothing is cached and each result reflects
     * the current raw value. What comes back for a null or unknown string depends on
     * BookingPriceType.parse.
     */
    public BookingPriceType getBookingPriceType() {
        return BookingPriceType.parse(bookingPriceType);
    }
    public String getBookingPriceTypeAsString() {
        return bookingPriceType;
    }
    public void setBrandCodeList(ArrayList<String> brandCodeList) {
        this.brandCodeList = brandCodeList;
    }

    public ArrayList<String> getBrandCodeList() {
        return brandCodeList;
    }

    /**
     * Returns the bookingPriceType string, the same value as getBookingPriceTypeAsString, because
     * this class has no separate cabin field.
     */
    public String getCabinType() {
        return bookingPriceType;
    }

    public THYOriginDestinationInformation getOriginDestinationInformation() {
        return originDestinationInformation;
    }

    public ArrayList<THYOriginDestinationOption> getOriginDestinationOptionList() {
        return originDestinationOptionList;
    }

    public THYPassengerFare getPassengerFare() {
        return passengerFare;
    }

    /**
     * This list is independent of the single passengerFare field. setPassengerFare replaces only
     * the single fare and leaves this list as it was.
     */
    public ArrayList<THYPassengerFare> getPassengerFares() {
        return passengerFares;
    }

    public void setPassengerFare(THYPassengerFare passengerFare) {
        this.passengerFare = passengerFare;
    }

    public PassengerTypeCode getPassengerTypeCode() {
        return passengerTypeCode;
    }

    public ArrayList<String> getResBookDesigCodeList() {
        return resBookDesigCodeList;
    }

    public THYTax getTax() {
        return tax;
    }

    public boolean isSelectedPrice() {
        return selectedPrice;
    }

    public void setSelectedPrice(boolean selectedPrice) {
        this.selectedPrice = selectedPrice;
    }

    public ArrayList<String> getFareClassList() {
        return fareClassList;
    }

    public int getRecommendationId() {
        return recommendationId;
    }

    public String getAwardAccountCode() {
        return awardAccountCode;
    }

    public THYFare getGrandTotalMile() {
        return grandTotalMile;
    }

    public THYFare getGrandTotal() {
        return grandTotal;
    }

    public THYBrandPackageContent getBaggageBrandPackageContent() {
        return baggageBrandPackageContent;
    }

    public ArrayList<String> getFareBasisCodeList() {
        return fareBasisCodeList;
    }

    public int getInboundFlightId() {
        return inboundFlightId;
    }

    public THYFare getDifferenceWithBestFare() {
        return differenceWithBestFare;
    }

    public String getBaggageInfoForEcoFlyExtraFlyComparingPopup() {
        return baggageInfoForEcoFlyExtraFlyComparingPopup;
    }

    public ArrayList<String> getInternationalOutboundResBookDesigCodeList() {
        return internationalOutboundResBookDesigCodeList;
    }

    /**
     * Stores the caller's list reference as it is, so later edits the caller makes to that list
     * also show up here. The same holds for the other list setters.
     */
    public void setInternationalOutboundResBookDesigCodeList(ArrayList<String> internationalOutboundResBookDesigCodeList) {
        this.internationalOutboundResBookDesigCodeList = internationalOutboundResBookDesigCodeList;
    }

    public ArrayList<String> getInternationalOutboundFareBasisCodeList() {
        return internationalOutboundFareBasisCodeList;
    }

    public void setInternationalOutboundFareBasisCodeList(ArrayList<String> internationalOutboundFareBasisCodeList) {
        this.internationalOutboundFareBasisCodeList = internationalOutboundFareBasisCodeList;
    }

    public void setResBookDesigCodeList(ArrayList<String> resBookDesigCodeList) {
        this.resBookDesigCodeList = resBookDesigCodeList;
    }

    public void setFareBasisCodeList(ArrayList<String> fareBasisCodeList) {
        this.fareBasisCodeList = fareBasisCodeList;
    }

    /**
     * Reads the refundBrandPackageContent field. The Thy prefix appears only in the accessor
     * names.
     */
    public THYRefundBrandPackageContent getThyRefundBrandPackageContent() {
        return refundBrandPackageContent;
    }

    public void setThyRefundBrandPackageContent(THYRefundBrandPackageContent thyRefundBrandPackageContent) {
        this.refundBrandPackageContent = thyRefundBrandPackageContent;
    }

    public THYReissueBrandPackageContent getThyReissueBrandPackageContent() {
        return reissueBrandPackageContent;
    }

    public void setThyReissueBrandPackageContent(THYReissueBrandPackageContent thyReissueBrandPackageContent) {
        this.reissueBrandPackageContent = thyReissueBrandPackageContent;
    }

    public boolean isRecommended() {
        return recommended;
    }

    public String getFareClassVisibleName() {
        return fareClassVisibleName;
    }

    public BaggageInfoForComparingPopup getBaggageInfoForComparingPopup() {
        return baggageInfoForComparingPopup;
    }
}
