/*
 * Describes one ordered service by category, the segments it covers and its specifications, with a
 * plain getter and setter for each field. Every list is stored and returned as the same object,
 * not a copy, so a caller that changes one afterwards changes this service too.
 */
package com.weltatix.mobile.network.requests.model;

import com.weltatix.mobile.network.responses.model.Specification;

import java.io.Serializable;
import java.util.List;

/**
 * A service ordered for a passenger: its category, the segments it is for (by rph and by
 * reservation rph) and its specifications.
 */
public class Service implements Serializable {
    private String category;
    /**
     * This list and the reservation rph list below point at segments in two ways; nothing here
     * ties their lengths or order together.
     */
    private List<Integer> segmentRphList;
    private List<Integer> segmentReservationRphList;
    private List<Specification> specificationList;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<Integer> getSegmentRphList() {
        return segmentRphList;
    }

    public void setSegmentRphList(List<Integer> segmentRphList) {
        this.segmentRphList = segmentRphList;
    }

    public List<Integer> getSegmentReservationRphList() {
        return segmentReservationRphList;
    }

    public void setSegmentReservationRphList(List<Integer> segmentReservationRphList) {
        this.segmentReservationRphList = segmentReservationRphList;
    }

    public List<Specification> getSpecificationList() {
        return specificationList;
    }

    public void setSpecificationList(List<Specification> specificationList) {
        this.specificationList = specificationList;
    }
}
