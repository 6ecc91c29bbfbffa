/*
 * A PreferencesItem that carries the chosen home airport as a THYPort. The airport is null until
 * setHomeAirport is called.
 */
package com.weltatix.mobile.ui.settings.util.model;

import com.weltatix.mobile.network.responses.model.THYPort;
import com.weltatix.mobile.ui.common.util.model.PreferencesItem;

public class HomeAirportItem extends PreferencesItem {
    private THYPort homeAirport;

    public HomeAirportItem() {
    }

    public THYPort getHomeAirport() {
        return this.homeAirport;
    }

    public void setHomeAirport(THYPort homeAirport) {
        this.homeAirport = homeAirport;
    }
}
