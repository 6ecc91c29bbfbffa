package com.weltatix.tkpushframework.models;

import com.google.firebase.messaging.RemoteMessage;

import java.io.Serializable;

/**
 * Title, body and optional rich image (the notification's image URL) of an FCM notification.
 */
public class NotificationModel implements Serializable {
    private String title;
    private String body;
    private String richNotificationImage;

    public NotificationModel(String title, String body, String richNotificationImage) {
        this.title = title;
        this.body = body;
        this.richNotificationImage = richNotificationImage;
    }

    /**
     * Returns null for a null notification; the image is null when the notification has none.
     */
    public static NotificationModel newInstance(RemoteMessage.Notification notification) {
        if (notification == null) {
            return null;
        }
        String image = notification.getImageUrl() != null ? notification.getImageUrl().toString() : null;
        return new NotificationModel(notification.getTitle(), notification.getBody(), image);
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getRichNotificationImage() {
        return richNotificationImage;
    }
}
