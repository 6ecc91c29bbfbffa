package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.ui.common.util.enums.PushNotificationActionType;

import java.io.Serializable;

/**
 * A notification in the member's inbox, from the server list or from Dengage (dengage). read,
 * deleted and checked are kept on the device; checked marks it in edit mode.
 */
public class Notification implements Serializable {
    private String id;
    private String title;
    private String message;
    private String label;
    private String campaignId;
    private PushNotificationActionType actionType;
    private String param1;
    private String param2;
    private String createdAt;
    private boolean read;
    private boolean deleted;
    private boolean dengage;
    private transient boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getLabel() {
        return label;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public PushNotificationActionType getActionType() {
        return actionType;
    }

    public String getParam1() {
        return param1;
    }

    public String getParam2() {
        return param2;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * The creation time as sent (ISO text), so comparing two values orders them by time.
     */
    public String getDateTime() {
        return createdAt;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public boolean isDengage() {
        return dengage;
    }

    public void setDengage(boolean dengage) {
        this.dengage = dengage;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
