/*
 * Groups a list of promotions with a list of tag strings, which can be set through the
 * two-argument constructor or through the setters.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class THYPromotionInfo implements Serializable {

    private List<String> alltag;
    private ArrayList<THYPromotion> promotions;

    public THYPromotionInfo() {
    }

    /**
     * Both lists are stored as the references passed in, so later changes by the caller are
     * visible here.
     */
    public THYPromotionInfo(List<String> alltag, ArrayList<THYPromotion> promotions) {
        this.alltag = alltag;
        this.promotions = promotions;
    }

    public List<String> getAllTag() {
        return alltag;
    }

    public ArrayList<THYPromotion> getPromotions() {
        return promotions;
    }

    public void setPromotions(ArrayList<THYPromotion> promotions) {
        this.promotions = promotions;
    }

    /**
     * Writes the same alltag field that getAllTag reads, although the two method names are
     * capitalised differently.
     */
    public void setAlltag(List<String> allTag) {
        this.alltag = allTag;
    }
}
