/*
 * Holds a banner's image, title and content strings; getUrl returns the image field, not a
 * separate link.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYBanner implements Serializable {
    private String image;
    private String title;
    private String content;

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return image;
    }
}
