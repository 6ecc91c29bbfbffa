package com.weltatix.mobile.network.responses.model;

/**
 * A code and a name with an on/off value (a preference or an area that is selected or not). The
 * inherited equals and hashCode ignore the value.
 */
public class THYKeyValueBool extends THYKeyValue {
    private boolean value;

    public THYKeyValueBool() {
        super();
    }

    public boolean isValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }
}
