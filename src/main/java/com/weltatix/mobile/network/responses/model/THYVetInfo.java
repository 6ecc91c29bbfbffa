/*
 * Pairs an id with a result string; both are only read through the getters.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYVetInfo implements Serializable {
    private String id;
    private String result;

    public String getId() {
        return id;
    }

    public String getResult() {
        return result;
    }
}
