/*
 * One nearby city, its content text and distance string, joined by CityGuide.getNearCitiesText
 * into lines such as "A (5 km)".
 */
package com.weltatix.mobile.network.responses.model.cityguidemodel;

import java.io.Serializable;

public class NearbyCityList implements Serializable {

    private String content;
    private String distance;

    public String getContent() {
        return content;
    }

    public String getDistance() {
        return distance;
    }
}
