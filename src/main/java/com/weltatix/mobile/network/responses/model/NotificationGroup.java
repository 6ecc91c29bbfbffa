/*
 * One notification group name with its active flag, both read-only here.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class NotificationGroup implements Serializable {
    private String group;
    private boolean isActive;

    public String getGroup() {
        return group;
    }

    public boolean isActive() {
        return isActive;
    }
}
