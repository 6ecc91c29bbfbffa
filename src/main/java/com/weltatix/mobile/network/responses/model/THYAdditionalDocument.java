/*
 * Serializable holder for one extra travel document of an APIS passenger, with plain getters and
 * setters and no validation. The issuing country is a THYKeyValueCountry object rather than a code
 * string, and flightIndex links the document to one flight of the journey.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.Date;

/**
 * An additional travel document of an APIS passenger for one flight (flightIndex): type, number,
 * issuing country and expiry date.
 */
public class THYAdditionalDocument implements Serializable {
    private String documentType;
    private String documentNumber;
    private THYKeyValueCountry countryOfIssuance;
    /**
     * Mutable Date that the getter returns as the stored instance, so changing it changes this
     * document.
     */
    private Date expiration;
    /**
     * Primitive int, so an index that was never set reads as 0, the same as an explicit 0.
     */
    private int flightIndex;

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public THYKeyValueCountry getCountryOfIssuance() {
        return countryOfIssuance;
    }

    public void setCountryOfIssuance(THYKeyValueCountry countryOfIssuance) {
        this.countryOfIssuance = countryOfIssuance;
    }

    public Date getExpiration() {
        return expiration;
    }

    public void setExpiration(Date expiration) {
        this.expiration = expiration;
    }

    public int getFlightIndex() {
        return flightIndex;
    }

    public void setFlightIndex(int flightIndex) {
        this.flightIndex = flightIndex;
    }
}
