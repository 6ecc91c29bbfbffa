package com.weltatix.mobile.network.responses.model.cityguidemodel;

import java.io.Serializable;

/**
 * Public transport information of a city guide: a text (HTML), the average distance and time.
 */
public class PublicTransport implements Serializable {

    private String content;
    private String distance;
    private String time;

    public String getContent() {
        return content;
    }

    public String getDistance() {
        return distance;
    }

    public String getTime() {
        return time;
    }
}
