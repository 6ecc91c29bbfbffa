/*
 * Groups a city's transport details under a title: a PublicTransport entry plus rental and taxi
 * entries, which share the Rental type.
 */
package com.weltatix.mobile.network.responses.model.cityguidemodel;

import java.io.Serializable;

public class TransportInformation implements Serializable {

    private PublicTransport publicTransport;
    private Rental rental;
    private Rental taxi;
    private String title;

    public PublicTransport getPublicTransport() {
        return publicTransport;
    }

    public Rental getRental() {
        return rental;
    }

    public Rental getTaxi() {
        return taxi;
    }

    public String getTitle() {
        return title;
    }
}
