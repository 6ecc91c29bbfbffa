/*
 * Fare rules view model for one flight's rules view, holding headers, an action icon id, brand
 * rules, a rebook object and flags for the calling flow (manage booking, payment, domestic,
 * rebook, one-way, terms). Beyond plain accessors it derives a fare image from the rebook fee
 * eligibility, whether a price exists, and hides penalties for award tickets using the inherited
 * flag.
 */
package com.weltatix.mobile.ui.booking.viewmodel;

import com.weltatix.mobile.network.responses.model.MiniRulesInfo;
import com.weltatix.mobile.network.responses.model.THYRebook;
import com.weltatix.mobile.ui.booking.util.enums.FareRulesType;

public class FareRulesViewModel extends FareRulesBaseViewModel {
    private String header;
    private String additionalRule;
    private String brandHeader;
    private int actionIconId;
    /**
     * Separate from the isRebook flag: this holds rebook data, while isRebook only records the
     * flow. Both are written through overloads named setRebook.
     */
    private THYRebook rebook;
    private BrandRulesViewModel brandRulesViewModel;
    private String itemHeader;
    private boolean isFromManageBooking;
    private boolean isFromPayment;
    private boolean isDomestic;
    private boolean isRebook;
    private int flightIndex;
    /**
     * Kept apart from the mini rules inside the inherited fare note, which getBrandCode and
     * getColorCode read instead of this field.
     */
    private MiniRulesInfo miniRulesInfo;
    private boolean isOneWay;
    private boolean isTermConditions;

    public MiniRulesInfo getMiniRulesInfo() {
        return miniRulesInfo;
    }

    public void setMiniRulesInfo(MiniRulesInfo miniRulesInfo) {
        this.miniRulesInfo = miniRulesInfo;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public int getActionIconId() {
        return actionIconId;
    }

    public void setActionIconId(int actionIconId) {
        this.actionIconId = actionIconId;
    }

    public String getAdditionalRule() {
        return additionalRule;
    }

    public void setAdditionalRule(String additionalRule) {
        this.additionalRule = additionalRule;
    }

    public String getBrandHeader() {
        return brandHeader;
    }

    public void setBrandHeader(String brandHeader) {
        this.brandHeader = brandHeader;
    }

    public BrandRulesViewModel getBrandRulesViewModel() {
        return brandRulesViewModel;
    }

    public void setBrandRulesViewModel(BrandRulesViewModel brandRulesViewModel) {
        this.brandRulesViewModel = brandRulesViewModel;
    }

    /**
     * Requires setRebook(THYRebook) first, since getRebook() is dereferenced. The fee eligibility
     * value is mapped through FareRulesType.parse; when it matches no type this returns -1 instead
     * of a resource id.
     */
    public int getFareImage() {
        FareRulesType fareRulesType = FareRulesType.parse(getRebook().getFeeEligible());
        return fareRulesType != null ? fareRulesType.getImageResource() : -1;
    }

    public int getFlightIndex() {
        return flightIndex;
    }

    public void setFlightIndex(int flightIndex) {
        this.flightIndex = flightIndex;
    }

    public String getItemHeader() {
        return itemHeader;
    }

    public void setItemHeader(String itemHeader) {
        this.itemHeader = itemHeader;
    }

    public THYRebook getRebook() {
        return rebook;
    }

    public boolean isDomestic() {
        return isDomestic;
    }

    public void setDomestic(boolean domestic) {
        isDomestic = domestic;
    }

    public boolean isFromManageBooking() {
        return isFromManageBooking;
    }

    public void setFromManageBooking(boolean fromManageBooking) {
        isFromManageBooking = fromManageBooking;
    }

    public boolean isFromPayment() {
        return isFromPayment;
    }

    public void setFromPayment(boolean fromPayment) {
        isFromPayment = fromPayment;
    }

    public boolean isOneWay() {
        return isOneWay;
    }

    public void setOneWay(boolean oneWay) {
        isOneWay = oneWay;
    }

    /**
     * Mirrors the inherited award ticket flag: penalties are hidden exactly for award tickets.
     */
    public boolean isPenaltyInvisible() {
        return isAwardTicket();
    }

    /**
     * True only when rebook data is set and it carries a base fare; a missing rebook gives false
     * rather than throwing.
     */
    public boolean isPrice() {
        return rebook != null && rebook.getBaseFare() != null;
    }

    /**
     * Returns the flow flag, not whether rebook data exists; use isPrice or getRebook for that.
     */
    public boolean isRebook() {
        return isRebook;
    }

    public void setRebook(boolean rebook) {
        isRebook = rebook;
    }

    /**
     * A bare null argument resolves to this overload, since null cannot convert to the primitive
     * boolean of the other one.
     */
    public void setRebook(THYRebook rebook) {
        this.rebook = rebook;
    }

    public boolean isTermConditions() {
        return isTermConditions;
    }

    public void setTermConditions(boolean termConditions) {
        isTermConditions = termConditions;
    }
}
