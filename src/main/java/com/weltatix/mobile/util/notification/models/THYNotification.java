/*
 * Holds a push notification's title, body, action type, label, campaign id and two extra strings,
 * and carries part of that data across Android parcels. writeToParcel and the Parcel constructor
 * must handle the same fields in the same order, and CREATOR rebuilds an instance by calling that
 * constructor.
 */
package com.weltatix.mobile.util.notification.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.weltatix.mobile.ui.common.util.enums.PushNotificationActionType;

/**
 * <b>
 * Push Notification bilgilerini tutan model
 * <p>
 * </b>
 */
public class THYNotification implements Parcelable {

    private String title;
    private String body;
    private String label;
    private String campaignId;
    private PushNotificationActionType actionType;

    private String param1, param2;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public PushNotificationActionType getActionType() {
        return actionType;
    }

    public void setActionType(PushNotificationActionType actionType) {
        this.actionType = actionType;
    }

    public String getParam1() {
        return param1;
    }

    public void setParam1(String param1) {
        this.param1 = param1;
    }

    public String getParam2() {
        return param2;
    }

    public void setParam2(String param2) {
        this.param2 = param2;
    }

    public THYNotification() {
    }

    public THYNotification(String title, String body, PushNotificationActionType actionType) {
        this.title = title;
        this.body = body;
        this.actionType = actionType;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing special, such as a file descriptor, is written into the
        // parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only title, body and action type are written, so label, campaign id, param1 and param2
        // come back null on a rebuilt instance.
        dest.writeString(this.title);
        dest.writeString(this.body);
        // The action type is written as its enum ordinal, with -1 for null. For example, the third
        // constant is written as 2 and read back as values()[2], so reordering the constants
        // changes what a written ordinal means.
        dest.writeInt(this.actionType == null ? -1 : this.actionType.ordinal());
    }

    public THYNotification(Parcel in) {
        this.title = in.readString();
        this.body = in.readString();
        // Reads follow the write order: title, body, then the ordinal int.
        int tmpActionType = in.readInt();
        this.actionType = tmpActionType == -1 ? null : PushNotificationActionType.values()[tmpActionType];
    }

    public static final Creator<THYNotification> CREATOR = new Creator<THYNotification>() {
        @Override
        public THYNotification createFromParcel(Parcel source) {
            return new THYNotification(source);
        }

        @Override
        public THYNotification[] newArray(int size) {
            return new THYNotification[size];
        }
    };
}
