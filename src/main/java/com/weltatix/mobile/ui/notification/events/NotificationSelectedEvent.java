/*
 * Wraps a Notification marked as selected; the reference is fixed at construction, has no setter
 * and is not null-checked.
 */
package com.weltatix.mobile.ui.notification.events;

import com.weltatix.mobile.network.responses.Notification;

public class NotificationSelectedEvent {
    private Notification notification;

    public NotificationSelectedEvent(Notification notification) {
        this.notification = notification;
    }

    public Notification getNotification() {
        return notification;
    }
}
