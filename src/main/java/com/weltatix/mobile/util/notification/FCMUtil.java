/*
 * Subscribes the device to a Firebase Cloud Messaging topic, skipping null or empty names and
 * ignoring any exception.
 */
package com.weltatix.mobile.util.notification;

import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessaging;

public class FCMUtil
{
	public static void subscribeToTopic(String topic)
	{
		try
		{
			if (!TextUtils.isEmpty(topic))
			{
				FirebaseMessaging.getInstance().subscribeToTopic(topic);
			}
		} catch (Exception e)
		{
		}
	}
}
