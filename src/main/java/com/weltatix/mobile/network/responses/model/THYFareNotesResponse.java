/*
 * Holds one fare note. It carries titles and text for baggage, carry-on allowance, extra baggage
 * and miles, plus mini rules and an option date. It also has rebook and refund item lists, each
 * with its own title, and a list of additional rule strings. All fields are read-only and may be
 * null when absent from the response.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class THYFareNotesResponse implements Serializable {

    private String carryOnBaggageAllowance;
    private String baggageAmount;
    private String baggageTitle;
    private String extraBaggage;
    private String fareNoteType;
    /**
     * The miles amount is a string and must be parsed before any arithmetic.
     */
    private String milesAmount;
    private String milesTitle;
    private MiniRulesInfo miniRules;
    /**
     * Date is mutable, and the getter returns the stored instance, so a caller's change alters
     * this note.
     */
    private Date optionDate;
    private ArrayList<THYRebook> rebookItemList;
    private String rebookTitle;
    /**
     * Refund items use the same THYRebook type as the rebook list.
     */
    private ArrayList<THYRebook> refundItemList;
    private String refundTitle;
    private ArrayList<String> additionalRuleList;

    public String getCarryOnBaggageAllowance() {
        return carryOnBaggageAllowance;
    }

    public String getBaggageAmount() {
        return baggageAmount;
    }

    public String getBaggageTitle() {
        return baggageTitle;
    }

    public String getExtraBaggage() {
        return extraBaggage;
    }

    public String getFareNoteType() {
        return fareNoteType;
    }

    public String getMilesAmount() {
        return milesAmount;
    }

    public String getMilesTitle() {
        return milesTitle;
    }

    public MiniRulesInfo getMiniRules() {
        return miniRules;
    }

    public Date getOptionDate() {
        return optionDate;
    }

    public ArrayList<THYRebook> getRebookItemList() {
        return rebookItemList;
    }

    public String getRebookTitle() {
        return rebookTitle;
    }

    public ArrayList<THYRebook> getRefundItemList() {
        return refundItemList;
    }

    public String getRefundTitle() {
        return refundTitle;
    }

    public ArrayList<String> getAdditionalRuleList() {
        return additionalRuleList;
    }
}
