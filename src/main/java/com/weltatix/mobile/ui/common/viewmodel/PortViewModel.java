package com.weltatix.mobile.ui.common.viewmodel;

import java.io.Serializable;

/**
 * The departure and arrival airports of a flight row (code and name each), shown by the
 * item_flight_ports layout.
 */
public class PortViewModel implements Serializable {
    private final String fromCode;
    private final String fromName;
    private final String toCode;
    private final String toName;

    public PortViewModel(String fromCode, String fromName, String toCode, String toName) {
        this.fromCode = fromCode;
        this.fromName = fromName;
        this.toCode = toCode;
        this.toName = toName;
    }

    public String getFromCode() {
        return fromCode;
    }

    public String getFromName() {
        return fromName;
    }

    public String getToCode() {
        return toCode;
    }

    public String getToName() {
        return toName;
    }
}
