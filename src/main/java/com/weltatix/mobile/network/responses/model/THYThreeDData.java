/*
 * Carries two strings, threeDUrl and threeDPage, which nothing in the class assigns.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYThreeDData implements Serializable {
    private String threeDUrl;

    private String threeDPage;

    public String getThreeDUrl() {
        return threeDUrl;
    }

    public String getThreeDPage() {
        return threeDPage;
    }
}
