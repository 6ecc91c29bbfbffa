/*
 * Holds the header block of a destination page: a title, body text, the city name and one Image,
 * all read only through getters.
 */
package com.weltatix.mobile.network.responses.model.cityguidemodel;

import java.io.Serializable;

public class DestinationHeader implements Serializable {

    private String body;
    private String cityName;
    private Image image;
    private String title;

    public String getBody() {
        return body;
    }

    public String getCityName() {
        return cityName;
    }

    public Image getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
