/*
 * Stand-in for the Dengage SDK (com.dengage.sdk, JitPack only, not served): the Dengage object the
 * app configures. There is no Dengage service here: the settings are kept, and the device's inbox is
 * kept in memory (the host, playing the service, puts messages in it with addInboxMessage).
 */
package com.dengage.sdk;

import android.content.Context;

import com.dengage.sdk.callback.DengageCallback;
import com.dengage.sdk.data.remote.api.NotificationDisplayPriorityConfiguration;
import com.dengage.sdk.domain.inboxmessage.model.InboxMessage;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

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
    /** The device's inbox, newest first. */
    private final List<InboxMessage> inbox = new CopyOnWriteArrayList<>();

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
     * The service's part: a message put in this device's inbox (newest first), unread.
     */
    public void addInboxMessage(InboxMessage message) {
        inbox.add(0, message);
    }

    /**
     * The inbox messages from offset, at most limit of them, answered at once.
     */
    public void getInboxMessages(int limit, int offset, DengageCallback<List<InboxMessage>> callback) {
        List<InboxMessage> page = new ArrayList<>();
        for (int i = offset; i < inbox.size() && page.size() < limit; i++) {
            page.add(inbox.get(i));
        }
        callback.onResult(page);
    }

    public void deleteInboxMessage(String messageId) {
        inbox.removeIf(m -> m.getId().equals(messageId));
    }

    public void setInboxMessageAsClicked(String messageId) {
        for (InboxMessage m : inbox) {
            if (m.getId().equals(messageId)) {
                m.setClicked(true);
            }
        }
    }
}
