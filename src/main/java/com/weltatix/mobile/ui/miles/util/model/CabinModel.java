/*
 * Holds a cabin title and its mile value as plain Strings, reachable both as public fields and
 * through accessors; nothing parses or checks them.
 */
package com.weltatix.mobile.ui.miles.util.model;

import java.io.Serializable;

public class CabinModel implements Serializable {
    public String cabinMile;
    public String cabinTitle;

    public String getCabinMile() {
        return cabinMile;
    }

    public String getCabinTitle() {
        return cabinTitle;
    }

    public void setCabinMile(String cabinMile) {
        this.cabinMile = cabinMile;
    }

    public void setCabinTitle(String cabinTitle) {
        this.cabinTitle = cabinTitle;
    }
}
