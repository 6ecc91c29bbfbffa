/*
 * Wraps a Notification marked as unselected, matching the selected event; the reference is fixed
 * at construction and not null-checked.
 */
package com.weltatix.mobile.ui.notification.events;

import com.weltatix.mobile.network.responses.Notification;

public class NotificationUnselectedEvent {
    private Notification notification;

    public NotificationUnselectedEvent(Notification notification) {
        this.notification = notification;
    }

    public Notification getNotification() {
        return notification;
    }
}
