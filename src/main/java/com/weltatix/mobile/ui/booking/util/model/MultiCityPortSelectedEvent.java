/*
 * Carries a selected THYPort, whether it was picked for the from side, and an int position. All
 * three are fixed by the constructor because there are no setters.
 */
package com.weltatix.mobile.ui.booking.util.model;

import com.weltatix.mobile.network.responses.model.THYPort;

import java.io.Serializable;

public class MultiCityPortSelectedEvent implements Serializable {

    private THYPort selectedPort;
    private boolean isFrom;
    private int position;

    /**
     * isFromClicked is true for the from side and false otherwise; position is stored unchecked,
     * so a negative value passes through.
     */
    public MultiCityPortSelectedEvent(THYPort selectedPort, boolean isFromClicked, int position) {
        this.selectedPort = selectedPort;
        this.isFrom = isFromClicked;
        this.position = position;
    }

    public THYPort getSelectedPort() {
        return selectedPort;
    }

    public boolean isFrom() {
        return isFrom;
    }

    public int getPosition() {
        return position;
    }
}
