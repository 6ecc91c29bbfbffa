package com.weltatix.mobile.network.responses.model.cityguidemodel;

import java.io.Serializable;

/**
 * Car rental or taxi information of a city guide: a text (HTML) and an average price.
 */
public class Rental implements Serializable {

    private String content;
    private String price;

    public String getContent() {
        return content;
    }

    public String getPrice() {
        return price;
    }
}
