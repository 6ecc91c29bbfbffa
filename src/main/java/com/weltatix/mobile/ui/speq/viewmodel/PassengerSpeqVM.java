/*
 * Serializable per-passenger state for choosing speq items. It holds free, purchased, requested
 * and total quantities, up to two selected THYSpeq entries with their list indexes, display names,
 * flags, prior selections and several specification lists. The only logic is
 * getUniqueQuantityFareList, which filters quantityFareList against the first selection. The
 * extra-baggage constructor fills in only the baggage counts and unit fields.
 */
package com.weltatix.mobile.ui.speq.viewmodel;

import com.weltatix.mobile.network.responses.model.Specification;
import com.weltatix.mobile.network.responses.model.THYExtraBaggage;
import com.weltatix.mobile.network.responses.model.THYSpeq;
import com.weltatix.mobile.ui.speq.model.SelectedSpeq;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PassengerSpeqVM implements Serializable {
    /**
     * freeQuantity and purchasedQuantity are copied from THYExtraBaggage by the second
     * constructor; the other quantities stay 0 until their setters are called.
     */
    private int freeQuantity;
    /**
     * Index of the first selection in whatever list the caller offered, and 0 until set. It is not
     * checked against selectedFirstSpeq.
     */
    private int indexOfSelectedQuantity;
    private int indexOfSecondSelectedQuantity;
    /**
     * The first and second selections are independent. Only the first is excluded by
     * getUniqueQuantityFareList, so the second can still appear in that list.
     */
    private THYSpeq selectedFirstSpeq;
    private THYSpeq selectedSecondSpeq;
    /**
     * Requested counts pair with the first and second selections respectively; this class does not
     * check them against freeQuantity or totalQuantity.
     */
    private int requestedQuantity;
    private int secondRequestedQuantity;
    private int purchasedQuantity;
    private String passengerId;
    private String passengerNameInitials;
    private String passengerName;
    private int totalQuantity;
    private String unitName;
    private String unitType;
    private boolean isInfant;
    private boolean showPurchasedBaggage;
    private boolean showSelection;
    /**
     * Keyed by String ids chosen by the caller. The getter returns the live map, so edits through
     * it change this view model.
     */
    private HashMap<String, SelectedSpeq> previousSelections;
    private String optionId;
    /**
     * Must be set before getUniqueQuantityFareList is called, which iterates it without a null
     * check.
     */
    private List<THYSpeq> quantityFareList;
    private int whichButtonClicked;
    private List<Specification> specificationList;
    /**
     * The specification lists are set independently, and this class keeps no link or consistency
     * between them.
     */
    private List<Specification> speqOfferSpecificationList;
    private List<Specification> speqMixOfferSpecificationList;
    private List<Specification> speqSeatOfferSpecificationList;

    public PassengerSpeqVM() {
    }

    /**
     * Copies the free and purchased counts, unit type and unit name from the extra-baggage record.
     * Passenger identity, selections and lists stay null, and the remaining ints stay 0.
     */
    public PassengerSpeqVM(THYExtraBaggage extraBaggage) {
        setFreeQuantity(extraBaggage.getFreeQuantity());
        setPurchasedQuantity(extraBaggage.getPurchasedQuantity());
        setUnitType(extraBaggage.getType());
        setUnitName(extraBaggage.getUnitName());
    }

    public int getFreeQuantity() {
        return freeQuantity;
    }

    public void setFreeQuantity(int freeQuantity) {
        this.freeQuantity = freeQuantity;
    }

    public int getIndexOfSelectedQuantity() {
        return indexOfSelectedQuantity;
    }

    public void setIndexOfSelectedQuantity(int indexOfSelectedQuantity) {
        this.indexOfSelectedQuantity = indexOfSelectedQuantity;
    }

    public String getPassengerId() {
        return passengerId;
    }

    public void setPassengerId(String passengerId) {
        this.passengerId = passengerId;
    }

    public String getPassengerNameInitials() {
        return passengerNameInitials;
    }

    public void setPassengerNameInitials(String passengerNameInitials) {
        this.passengerNameInitials = passengerNameInitials;
    }

    public int getPurchasedQuantity() {
        return purchasedQuantity;
    }

    public void setPurchasedQuantity(int purchasedQuantity) {
        this.purchasedQuantity = purchasedQuantity;
    }

    public List<THYSpeq> getQuantityFareList() {
        return quantityFareList;
    }

    /**
     * Returns this so the setter can be chained after construction.
     */
    public PassengerSpeqVM setQuantityFareList(List<THYSpeq> quantityFareList) {
        this.quantityFareList = quantityFareList;
        return this;
    }

    /**
     * Builds a new list, leaving quantityFareList unchanged. It keeps entries whose getQuantity()
     * is exactly 1, then removes selectedFirstSpeq if one is set. For example, [A(1), B(2), C(1)]
     * with C selected gives [A].
     */
    public List<THYSpeq> getUniqueQuantityFareList() {
        List<THYSpeq> uniqueList = new ArrayList<>();
        for (THYSpeq speq : quantityFareList){
            if (speq.getQuantity() == 1){
                uniqueList.add(speq);
            }
        }
        // List.remove(Object) matches by equals and removes only the first match. If the selection
        // is not in the filtered list, for instance because its quantity is 2, nothing is removed.
        if (getSelectedFirstSpeq() != null)
            uniqueList.remove(getSelectedFirstSpeq());
        return uniqueList;
    }

    public int getRequestedQuantity() {
        return requestedQuantity;
    }

    public void setRequestedQuantity(int requestedQuantity) {
        this.requestedQuantity = requestedQuantity;
    }

    public int getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(int totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public boolean isInfant() {
        return isInfant;
    }

    public void setInfant(boolean infant) {
        isInfant = infant;
    }

    public boolean isShowPurchasedBaggage() {
        return showPurchasedBaggage;
    }

    public void setShowPurchasedBaggage(boolean showPurchasedBaggage) {
        this.showPurchasedBaggage = showPurchasedBaggage;
    }

    public boolean isShowSelection() {
        return showSelection;
    }

    public void setShowSelection(boolean showSelection) {
        this.showSelection = showSelection;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public List<Specification> getSpecificationList() {
        return specificationList;
    }

    public void setSpecificationList(List<Specification> specificationList) {
        this.specificationList = specificationList;
    }

    public int getSecondRequestedQuantity() {
        return secondRequestedQuantity;
    }

    public void setSecondRequestedQuantity(int secondRequestedQuantity) {
        this.secondRequestedQuantity = secondRequestedQuantity;
    }

    public int getIndexOfSecondSelectedQuantity() {
        return indexOfSecondSelectedQuantity;
    }

    public void setIndexOfSecondSelectedQuantity(int indexOfSecondSelectedQuantity) {
        this.indexOfSecondSelectedQuantity = indexOfSecondSelectedQuantity;
    }

    public void setSelectedSecondSpeq(THYSpeq selectedSecondSpeq) {
        this.selectedSecondSpeq = selectedSecondSpeq;
    }

    public THYSpeq getSelectedSecondSpeq() {
        return selectedSecondSpeq;
    }

    public void setSelectedFirstSpeq(THYSpeq selectedFirstSpeq) {
        this.selectedFirstSpeq = selectedFirstSpeq;
    }

    public THYSpeq getSelectedFirstSpeq() {
        return selectedFirstSpeq;
    }

    public void setPreviousSelections(HashMap<String, SelectedSpeq> previousSelections) {
        this.previousSelections = previousSelections;
    }

    public HashMap<String, SelectedSpeq> getPreviousSelections() {
        return previousSelections;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public String getOptionId() {
        return optionId;
    }

    public void setSpeqOfferSpecificationList(List<Specification> speqOfferSpecificationList) {
        this.speqOfferSpecificationList = speqOfferSpecificationList;
    }

    public List<Specification> getSpeqOfferSpecificationList() {
        return speqOfferSpecificationList;
    }

    public List<Specification> getSpeqMixOfferSpecificationList() {
        return speqMixOfferSpecificationList;
    }

    public void setSpeqMixOfferSpecificationList(List<Specification> speqMixOfferSpecificationList) {
        this.speqMixOfferSpecificationList = speqMixOfferSpecificationList;
    }

    public List<Specification> getSpeqSeatOfferSpecificationList() {
        return speqSeatOfferSpecificationList;
    }

    public void setSpeqSeatOfferSpecificationList(List<Specification> speqSeatOfferSpecificationList) {
        this.speqSeatOfferSpecificationList = speqSeatOfferSpecificationList;
    }
}
