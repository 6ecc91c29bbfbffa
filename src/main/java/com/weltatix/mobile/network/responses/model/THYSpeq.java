/*
 * One sports-equipment item for a passenger, with a quantity, fare, name, label, specifications,
 * segment references and an optional second quantity, name and fare. Three transient fields hold
 * in-memory screen state: selection and two price texts. isInitialPriceTextVisible turns the
 * initial price text into an Android view visibility constant. The only constructor sets just the
 * label, so every other field starts null or false until it is set.
 */
package com.weltatix.mobile.network.responses.model;

import android.view.View;

import com.weltatix.mobile.util.StringsUtil;

import java.io.Serializable;
import java.util.List;

public class THYSpeq implements Serializable {

    private Integer quantity;
    private Fare itemFare;
    private String speqName;
    private String speqLabel;
    private String passengerRph;
    private List<Specification> specificationList;
    private Integer secondQuantity;
    private String secondSpeqName;
    private Fare secondFare;
    private List<String> segmentRphList;
    /**
     * Transient fields are skipped by Java serialization, so the selection and both price texts
     * are lost when the object is serialized and restored.
     */
    private transient boolean selected;
    private transient String basePriceText;
    private transient String initialPriceText;

    /**
     * Sets only the label; quantity and fare stay null until setQuantity and setFare are called.
     */
    public THYSpeq(String speqLabel) {
        this.speqLabel = speqLabel;
    }

    public Integer getQuantity() {
        return quantity;
    }

    /**
     * Returns the itemFare field; the getter and setter drop the "item" prefix.
     */
    public Fare getFare() {
        return itemFare;
    }

    public void setFare(Fare fare) {
        itemFare = fare;
    }

    public String getPassengerRph() {
        return passengerRph;
    }

    public String getSpeqName() {
        return speqName;
    }

    public String getSpeqLabel() {
        return speqLabel;
    }

    public List<Specification> getSpecificationList() {
        return specificationList;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    /**
     * Returns 0 when secondQuantity is null, so callers can do arithmetic without a null check;
     * getQuantity has no such default and can return null.
     */
    public Integer getSecondQuantity() {
        if (secondQuantity != null) {
            return secondQuantity;
        }
        return 0;
    }

    public void setSecondQuantity(Integer secondQuantity) {
        this.secondQuantity = secondQuantity;
    }

    public void setSecondSpeqName(String secondSpeqName) {
        this.secondSpeqName = secondSpeqName;
    }

    public String getSecondSpeqName() {
        return secondSpeqName;
    }

    public Fare getSecondFare() {
        return secondFare;
    }

    public void setSecondFare(Fare secondFare) {
        this.secondFare = secondFare;
    }

    public List<String> getSegmentRphList() {
        return segmentRphList;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getBasePriceText() {
        return basePriceText;
    }

    public void setBasePriceText(String basePriceText) {
        this.basePriceText = basePriceText;
    }

    public String getInitialPriceText() {
        return initialPriceText;
    }

    public void setInitialPriceText(String initialPriceText) {
        this.initialPriceText = initialPriceText;
    }

    /**
     * Returns View.VISIBLE when the initial price text is non-empty and View.GONE otherwise;
     * "10.00" gives VISIBLE, while an empty text gives GONE. Null is expected to count as empty as
     * well.
     */
    public int isInitialPriceTextVisible() {
        return !StringsUtil.isEmpty(initialPriceText) ? View.VISIBLE : View.GONE;
    }
}
