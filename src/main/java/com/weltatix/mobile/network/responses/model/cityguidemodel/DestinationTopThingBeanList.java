/*
 * Groups attraction entries under one label; CityGuide keeps a list of these groups, and each
 * group holds its own list of DestinationTopThingList items.
 */
package com.weltatix.mobile.network.responses.model.cityguidemodel;

import java.io.Serializable;
import java.util.List;

public class DestinationTopThingBeanList implements Serializable {

    private List<DestinationTopThingList> destinationTopThingList;
    private String label;

    public List<DestinationTopThingList> getDestinationTopThingList() {
        return destinationTopThingList;
    }

    public String getLabel() {
        return label;
    }
}
