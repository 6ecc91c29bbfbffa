package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

/**
 * ADC (arrival document check) details of an APIS passenger: the purpose of the visit.
 */
public class THYAdc implements Serializable {
    private String purposeOfVisit;

    public String getPurposeOfVisit() {
        return purposeOfVisit;
    }

    public void setPurposeOfVisit(String purposeOfVisit) {
        this.purposeOfVisit = purposeOfVisit;
    }
}
