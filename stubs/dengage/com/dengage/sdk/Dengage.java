/*
 * Stand-in for the Dengage SDK (com.dengage.sdk, JitPack only, not served): the Dengage object the
 * app configures. There is no Dengage service here: the settings are kept, the inbox is empty.
 */
package com.dengage.sdk;

import android.content.Context;

import com.dengage.sdk.callback.DengageCallback;
import com.dengage.sdk.data.remote.api.NotificationDisplayPriorityConfiguration;
import com.dengage.sdk.domain.inboxmessage.model.InboxMessage;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.List;

public final class Dengage {

    public static final Dengage INSTANCE = new Dengage();

    private Context context;
    private String firebaseIntegrationKey;
    private String deviceId;
    private String token;
    private String country;
    private String notificationChannelName;
    private boolean logStatus;
    private boolean developmentStatus;
    private boolean userPermission = true;
    private NotificationDisplayPriorityConfiguration displayPriority;

    private Dengage() {
    }

    public void init(Context context, String firebaseIntegrationKey, FirebaseApp firebaseApp,
                     String huaweiIntegrationKey, Object hmsManager, String deviceId,
                     Object deviceConfigurationPreference,
                     NotificationDisplayPriorityConfiguration notificationDisplayPriorityConfiguration) {
        this.context = context.getApplicationContext();
        this.firebaseIntegrationKey = firebaseIntegrationKey;
        this.deviceId = deviceId;
        this.displayPriority = notificationDisplayPriorityConfiguration;
    }

    public void setLogStatus(boolean logStatus) {
        this.logStatus = logStatus;
    }

    public void setDevelopmentStatus(boolean developmentStatus) {
        this.developmentStatus = developmentStatus;
    }

    public void setFirebaseIntegrationKey(String firebaseIntegrationKey) {
        this.firebaseIntegrationKey = firebaseIntegrationKey;
    }

    public void setNotificationChannelName(String notificationChannelName) {
        this.notificationChannelName = notificationChannelName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void onNewToken(String token) {
        this.token = token;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setUserPermission(boolean userPermission) {
        this.userPermission = userPermission;
    }

    /**
     * Sends the subscription; there is no Dengage service to send it to here.
     */
    public void getSubscription() {
    }

    /**
     * The inbox messages; there is no Dengage service here, so the inbox is empty.
     */
    public void getInboxMessages(int limit, int offset, DengageCallback<List<InboxMessage>> callback) {
        callback.onResult(new ArrayList<>());
    }

    public void deleteInboxMessage(String messageId) {
    }

    public void setInboxMessageAsClicked(String messageId) {
    }
}
