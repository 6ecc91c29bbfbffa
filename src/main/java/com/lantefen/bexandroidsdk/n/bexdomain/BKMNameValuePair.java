package com.lantefen.bexandroidsdk.n.bexdomain;

import java.io.Serializable;

/**
 * A key and its value, as the app-parameters request sends and answers them.
 */
public class BKMNameValuePair implements Serializable {
    public String name;
    public String value;

    public BKMNameValuePair() {
    }

    public BKMNameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
