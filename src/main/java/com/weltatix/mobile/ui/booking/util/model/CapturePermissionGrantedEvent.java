/*
 * Serializable flag object reporting whether capture permission was granted. Because granted is
 * public, it can be read or set directly as well as through the accessors.
 */
package com.weltatix.mobile.ui.booking.util.model;

import java.io.Serializable;

public class CapturePermissionGrantedEvent implements Serializable {
    public boolean isGranted() {
        return granted;
    }

    public void setGranted(boolean granted) {
        this.granted = granted;
    }

    public boolean granted;
}
