/*
 * Stand-in for Google Tag Manager v4 (play-services-tagmanager is not served): Container, here an
 * empty one.
 */
package com.google.android.gms.tagmanager;

public class Container {
    private final String containerId;

    Container(String containerId) {
        this.containerId = containerId;
    }

    public String getContainerId() {
        return containerId;
    }
}
