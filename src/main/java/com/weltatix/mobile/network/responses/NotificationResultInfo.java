/*
 * Holds a notification payload: a success flag with status code, module code and combined message
 * text, plus the permission groups and notification entries. It implements Serializable, so its
 * members must stay serializable too.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.NotificationGroup;

import java.io.Serializable;
import java.util.ArrayList;

public class NotificationResultInfo implements Serializable {

    private String   combinedMessage;
    private String moduleCode;
    private boolean  success;
    private ArrayList<NotificationGroup> permissionList;
    private ArrayList<Notification>      notificationList;
    private String statusCode;

    public ArrayList<NotificationGroup> getPermissionList() {
        return permissionList;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public boolean isSuccess() {return success;}

    public String getCombinedMessage() {
        return combinedMessage;
    }

    public ArrayList<Notification> getNotificationList() {
        return notificationList;
    }

    /**
     * Only permissionList can be replaced after parsing; the list passed in is stored as is, so
     * later changes to it show here.
     */
    public void setPermissionList(ArrayList<NotificationGroup> permissionList) {
        this.permissionList = permissionList;
    }
}
