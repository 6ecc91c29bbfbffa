/*
 * Holds one picture reference with a name, a type and separate URL strings for the general, mobile
 * and tablet variants, so a caller can choose among them.
 */
package com.weltatix.mobile.network.responses.model.cityguidemodel;

import java.io.Serializable;

public class Image implements Serializable {

    private String mobileUrl;
    private String name;
    private String tabletUrl;
    private String type;
    private String url;

    public String getMobileUrl() {
        return mobileUrl;
    }

    public String getName() {
        return name;
    }

    public String getTabletUrl() {
        return tabletUrl;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
