/*
 * Carries one web URL string fixed by the constructor; there is no setter.
 */
package com.weltatix.mobile.ui.booking.util.model;

public class SalesOfficeCanceledEvent {

    private String webUrl;

    public SalesOfficeCanceledEvent(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }
}
