/*
 * Carries the Notification the user clicked; it is set once in the constructor and read back
 * through the only getter.
 */
package com.weltatix.mobile.ui.notification.events;

import com.weltatix.mobile.network.responses.Notification;

public class NotificationClickEvent {
	private Notification notification;

	public NotificationClickEvent(Notification notification) {
		this.notification = notification;
	}

	public Notification getNotification() {
		return notification;
	}

}
