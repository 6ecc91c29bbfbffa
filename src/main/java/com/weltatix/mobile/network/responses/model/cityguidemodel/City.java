package com.weltatix.mobile.network.responses.model.cityguidemodel;

import java.io.Serializable;

/**
 * The city a guide is about; only its name is shown.
 */
public class City implements Serializable {

    private String name;

    public String getName() {
        return name;
    }
}
