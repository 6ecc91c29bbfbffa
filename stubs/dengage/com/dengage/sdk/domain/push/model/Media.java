/*
 * Stand-in for the Dengage SDK (not served): Media, an image of a push message.
 */
package com.dengage.sdk.domain.push.model;

import java.io.Serializable;

public class Media implements Serializable {
    private String url;
    private String target;

    public String getUrl() {
        return url;
    }

    public String getTarget() {
        return target;
    }
}
