/*
 * Describes one attraction inside a labeled group: a title, short and long texts, Image entries, a
 * list of things to do, and a location.
 */
package com.weltatix.mobile.network.responses.model.cityguidemodel;

import java.io.Serializable;
import java.util.List;

public class DestinationTopThingList implements Serializable {

    private String bodyLong;
    private String bodyShort;
    private List<Image> destinationTopImageList;
    /**
     * Latitude and longitude are strings, so code that plots the point must parse them and cope
     * with null or malformed values.
     */
    private String latitude;
    private String longitude;
    private List<String> thingsToDo;
    private String title;

    public String getBodyLong() {
        return bodyLong;
    }

    public String getBodyShort() {
        return bodyShort;
    }

    public List<Image> getDestinationTopImageList() {
        return destinationTopImageList;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public List<String> getThingsToDo() {
        return thingsToDo;
    }

    public String getTitle() {
        return title;
    }
}
