/*
 * Marker with no fields that is used only for its type; the constructor does nothing.
 */
package com.weltatix.mobile.ui.booking.util.model;

import java.io.Serializable;

public class MilesInformationEvent implements Serializable {

    public MilesInformationEvent() {
    }
}
