/*
 * Turns push payloads and stored data into the app's notification models. Clicked pushes are read
 * from flat Bundle keys. Retrieved pushes carry a JSON string under a resource-named key, which
 * the app's shared Gson parses either as a DENGAGE-sourced DenNotification or as a
 * THYNotification. Both paths map the action-type text onto PushNotificationActionType and return
 * null when the required title or body is missing. A notification channel is registered before a
 * retrieved notification is built. The remaining helpers load the saved notification list from
 * Preferences, drop entries with repeated ids and build the intent for the system notification
 * settings screen.
 */
package com.weltatix.mobile.util.notification;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.network.responses.Notification;
import com.weltatix.mobile.ui.common.util.enums.PushNotificationActionType;
import com.weltatix.mobile.util.Preferences;
import com.weltatix.mobile.util.notification.models.DenNotification;
import com.weltatix.mobile.util.notification.models.THYNotification;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class NotificationUtil
{
    /**
     * Reads the notification list saved as JSON in Preferences and always returns a non-null list,
     * empty when nothing usable is stored.
     */
    public static List<Notification> getLocalNotifications()
    {
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds Notification objects rather than generic maps.
        Type type = new TypeToken<List<Notification>>()
        {
        }.getType();
        List<Notification> notifyList = new ArrayList<>();
        try
        {
            notifyList = THYApp.getInstance().getGson().fromJson(Preferences.getString(Preferences.Keys.KEY_NOTIFICATION), type);
        }
        catch (JsonSyntaxException jsonException)
        {
            // Malformed stored JSON is discarded instead of propagating, so a corrupt preference
            // yields an empty list.
            notifyList = new ArrayList<>();
        }

        // Gson returns null for a null or empty input string, which is the case when nothing has
        // been saved yet.
        return notifyList != null ? notifyList : new ArrayList<>();
    }
    
    /**
     * Builds a notification from the flat "title", "body", "label" and "param" extras of a clicked
     * push; returns null when the bundle is null or the title or body is empty.
     */
    public static THYNotification parseClickedNotification(Bundle bundle)
    {
        THYNotification thyNotification = null;
        if (bundle != null)
        {
            String pushNotificationTitle = bundle.getString("title");
            String pushNotificationBody = bundle.getString("body");
            PushNotificationActionType actionNotificationType = parseActionNotificationTypeFromOffline(bundle);

            if (!TextUtils.isEmpty(pushNotificationTitle) && !TextUtils.isEmpty(pushNotificationBody))
            {
                thyNotification = new THYNotification(pushNotificationTitle, pushNotificationBody, actionNotificationType);
                thyNotification.setLabel(bundle.getString("label"));

                // The params and campaign id are copied only when the action type was recognised,
                // while the label is copied regardless.
                if (actionNotificationType != null)
                {
                    thyNotification.setActionType(actionNotificationType);
                    thyNotification.setParam1(bundle.getString("param1"));
                    thyNotification.setParam2(bundle.getString("param2"));
                    thyNotification.setCampaignId(bundle.getString("campaignId"));
                }
            }
        }

        return thyNotification;
    }

	/**
	 * Matches the "actionType" extra against the enum constant names with a case-sensitive
	 * comparison, so "CHECKIN" gives CHECKIN but "checkin" or an unlisted name gives null. The
	 * caller must pass a non-null bundle.
	 */
	private static PushNotificationActionType parseActionNotificationTypeFromOffline(Bundle bundle)
	{
		PushNotificationActionType type = null;
		try
		{
			if (bundle.getString("actionType") != null)
			{
				if (bundle.getString("actionType").equals(PushNotificationActionType.BOOKER.name()))
				{
					type = PushNotificationActionType.BOOKER;
				}
				else if (bundle.getString("actionType").equals(PushNotificationActionType.BROWSER.name()))
				{
					type = PushNotificationActionType.BROWSER;
				}
				else if (bundle.getString("actionType").equals(PushNotificationActionType.WEBVIEW.name()))
				{
					type = PushNotificationActionType.WEBVIEW;
				}
				else if (bundle.getString("actionType").equals(PushNotificationActionType.BUP.name()))
				{
					type = PushNotificationActionType.BUP;
				}
				else if (bundle.getString("actionType").equals(PushNotificationActionType.CHECKIN.name()))
				{
					type = PushNotificationActionType.CHECKIN;
				}
				else if (bundle.getString("actionType").equals(PushNotificationActionType.MY_TRIPS.name()))
				{
					type = PushNotificationActionType.MY_TRIPS;
				}
				else if (bundle.getString("actionType").equals(PushNotificationActionType.XBAG.name()))
				{
					type = PushNotificationActionType.XBAG;
				}
				else if (bundle.getString("actionType").equals(PushNotificationActionType.SEAT.name()))
				{
					type = PushNotificationActionType.SEAT;
				}
				else if (bundle.getString("actionType").equals(PushNotificationActionType.STORYLY.name()))
				{
					type = PushNotificationActionType.STORYLY;
				}
			}
		}
		catch (IllegalArgumentException | NullPointerException e)
		{
			type = null;
		}

		return type;
	}

	/**
	 * Reads the action type from the JSON payload, either through DenNotification key lookup or
	 * through THYNotification's typed field, and returns null for values outside the nine listed
	 * types.
	 */
	private static PushNotificationActionType parseActionNotificationType(String pushNotificationValue, boolean isDenNotification)
	{
		PushNotificationActionType type = null;
		if (isDenNotification)
		{
			// create() is called on the parsed object before the key lookups, and the result is
			// what getValueOf reads from.
			DenNotification denNotification = THYApp.getInstance().getGson().fromJson(pushNotificationValue, DenNotification.class).create();
			try
			{
				// The null check is required because a switch on a null String throws
				// NullPointerException.
				if (denNotification.getValueOf("actionType") != null)
				{
					switch (denNotification.getValueOf("actionType"))
					{
						case "BOOKER":
							type = PushNotificationActionType.BOOKER;
							break;

						case "BROWSER":
							type = PushNotificationActionType.BROWSER;
							break;

						case "WEBVIEW":
							type = PushNotificationActionType.WEBVIEW;
							break;

						case "BUP":
							type = PushNotificationActionType.BUP;
							break;

						case "CHECKIN":
							type = PushNotificationActionType.CHECKIN;
							break;
						case "MY_TRIPS":
							type = PushNotificationActionType.MY_TRIPS;
							break;
						case "XBAG":
							type = PushNotificationActionType.XBAG;
							break;

						case "SEAT":
							type = PushNotificationActionType.SEAT;
							break;

						case "STORYLY":
							type = PushNotificationActionType.STORYLY;
							break;
					}
				}
			}
			catch (IllegalArgumentException | NullPointerException e)
			{
				type = null;
			}
		}

		else
		{
			// In this branch Gson has already converted the action type into the enum, so the
			// chain below only passes through the nine listed constants.
			THYNotification thyNotification = THYApp.getInstance().getGson().fromJson(pushNotificationValue, THYNotification.class);

			try
			{
				if (thyNotification.getActionType() != null)
				{
					if (thyNotification.getActionType().equals(PushNotificationActionType.BOOKER))
					{
						type = PushNotificationActionType.BOOKER;
					}
					else if (thyNotification.getActionType().equals(PushNotificationActionType.BROWSER))
					{
						type = PushNotificationActionType.BROWSER;
					}
					else if (thyNotification.getActionType().equals(PushNotificationActionType.WEBVIEW))
					{
						type = PushNotificationActionType.WEBVIEW;
					}
					else if (thyNotification.getActionType().equals(PushNotificationActionType.BUP))
					{
						type = PushNotificationActionType.BUP;
					}
					else if (thyNotification.getActionType().equals(PushNotificationActionType.CHECKIN))
					{
						type = PushNotificationActionType.CHECKIN;
					}
					else if (thyNotification.getActionType().equals(PushNotificationActionType.MY_TRIPS))
					{
						type = PushNotificationActionType.MY_TRIPS;
					}
					else if (thyNotification.getActionType().equals(PushNotificationActionType.XBAG))
					{
						type = PushNotificationActionType.XBAG;
					}
					else if (thyNotification.getActionType().equals(PushNotificationActionType.SEAT))
					{
						type = PushNotificationActionType.SEAT;
					}
					else if (thyNotification.getActionType().equals(PushNotificationActionType.STORYLY))
					{
						type = PushNotificationActionType.STORYLY;
					}
				}
			}
			catch (IllegalArgumentException | NullPointerException e)
			{
				type = null;
			}
		}

		return type;
	}

	/**
	 * Re-parses the whole JSON payload on each call and returns an empty string rather than null
	 * when param1 is absent; the label, param2 and campaign id helpers below work the same way.
	 */
	public static String parseParam1(String pushNotificationValue)
	{
		THYNotification thyNotification = THYApp.getInstance().getGson().fromJson(pushNotificationValue, THYNotification.class);

		if (thyNotification.getParam1() != null)
		{
			return thyNotification.getParam1();
		}
		return "";
	}

	public static String parseLabel(String pushNotificationValue)
	{
		THYNotification thyNotification = THYApp.getInstance().getGson().fromJson(pushNotificationValue, THYNotification.class);

		if (thyNotification.getLabel() != null)
		{
			return thyNotification.getLabel();
		}
		return "";
	}
	public static String parseParam2(String pushNotificationValue)
	{
		THYNotification thyNotification = THYApp.getInstance().getGson().fromJson(pushNotificationValue, THYNotification.class);

		if (thyNotification.getParam2() != null)
		{
			return thyNotification.getParam2();
		}
		return "";
	}

	public static String parseCampaignId(String pushNotificationValue)
	{
		THYNotification thyNotification = THYApp.getInstance().getGson().fromJson(pushNotificationValue, THYNotification.class);

		if (thyNotification.getCampaignId() != null)
		{
			return thyNotification.getCampaignId();
		}
		return "";
	}

	/**
	 * Builds a notification from a retrieved push whose data sits as JSON under a resource-defined
	 * key. Payloads from the DENGAGE source use that JSON for every field. Other payloads take the
	 * title and body from separate bundle extras and the remaining fields from the JSON.
	 */
	public static THYNotification parseRetrievedNotification(Context context, Bundle bundle)
	{
		THYNotification thyNotification = null;
		if (bundle != null)
		{
			String pushNotificationValue = bundle.getString(context.getString(R.string.tk_push_data_json_key));
			DenNotification parsedDenNotification = THYApp.getInstance().getGson().fromJson(pushNotificationValue, DenNotification.class);
			// A null parse means the JSON key was missing or empty, and the method stops before
			// create() is called on it.
			if (parsedDenNotification == null)
				return null;
			DenNotification denNotification = parsedDenNotification.create();

			// The source is matched exactly against "DENGAGE". Any other value, a missing source,
			// or a missing title or message falls through to the plain THY path.
			if (denNotification.getMessageSource() != null && denNotification.getMessageSource().equals("DENGAGE")
					&& (denNotification.getTitle() != null && denNotification.getMessage() != null))
			{
				String pushNotificationTitle = denNotification.getTitle();
				String pushNotificationBody = denNotification.getMessage();
				PushNotificationActionType actionNotificationType = parseActionNotificationType(pushNotificationValue, true);

				// Unlike the plain path, a DENGAGE push with no recognised action type produces no
				// notification at all.
				if (!TextUtils.isEmpty(pushNotificationTitle) && !TextUtils.isEmpty(pushNotificationBody) && actionNotificationType != null)
				{

					createNotificationChannel(context, pushNotificationTitle, pushNotificationBody);
					thyNotification = new THYNotification(pushNotificationTitle, pushNotificationBody, actionNotificationType);
					thyNotification.setActionType(actionNotificationType);
					thyNotification.setParam1(denNotification.getValueOf("param1"));
					thyNotification.setParam2(denNotification.getValueOf("param2"));
					thyNotification.setLabel(denNotification.getValueOf("label"));
					thyNotification.setCampaignId(denNotification.getValueOf("campaignId"));

				}

			}
			else
			{
				String pushNotificationTitle = bundle.getString(context.getString(R.string.tk_push_notification_title_key));
				String pushNotificationBody = bundle.getString(context.getString(R.string.tk_push_notification_body_key));
				// The action type may be null here, and a notification is still built when the
				// title and body are present.
				PushNotificationActionType actionNotificationType = parseActionNotificationType(pushNotificationValue, false);

				if (!TextUtils.isEmpty(pushNotificationTitle) && !TextUtils.isEmpty(pushNotificationBody))
				{
					createNotificationChannel(context, pushNotificationTitle, pushNotificationBody);
					thyNotification = new THYNotification(pushNotificationTitle, pushNotificationBody, actionNotificationType);
					thyNotification.setActionType(actionNotificationType);
					thyNotification.setParam1(NotificationUtil.parseParam1(pushNotificationValue));
					thyNotification.setParam2(NotificationUtil.parseParam2(pushNotificationValue));
					thyNotification.setLabel(NotificationUtil.parseLabel(pushNotificationValue));
					thyNotification.setCampaignId(NotificationUtil.parseCampaignId(pushNotificationValue));
				}
			}
		}

		return thyNotification;
	}

	/**
	 * On API 26 and above, registers the "ExpandableNotificationId" channel at default importance
	 * with vibration, then builds a notification with that same channel id. The title and body
	 * arguments are not read.
	 */
	private static void createNotificationChannel(Context context, String title, String body)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			// This id must match the channel id passed to the builder below, otherwise the built
			// notification refers to a channel that was never registered.
			String NOTIFICATION_CHANNEL_ID = "ExpandableNotificationId";
			NotificationChannel notificationChannel;
			notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Expandable",
					NotificationManager.IMPORTANCE_DEFAULT);
			notificationChannel.enableVibration(true);
			NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
			// getSystemService can return null, so channel registration is skipped rather than
			// crashing.
			if (notificationManager != null)
			{
				notificationManager.createNotificationChannel(notificationChannel);
			}

		}

		Intent notificationIntent = new Intent();
		// FLAG_IMMUTABLE is passed because recent Android versions require a mutability flag on
		// every PendingIntent.
		@SuppressLint("WrongConstant")
		PendingIntent intent = PendingIntent.getActivity(context, 0, notificationIntent,
				PendingIntent.FLAG_IMMUTABLE);

		// The application context is used so the builder does not hold on to a shorter-lived
		// caller context.
		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context.getApplicationContext(), "ExpandableNotificationId")
				.setSmallIcon(R.drawable.thy_ic_push_notification)
				.setPriority(NotificationCompat.PRIORITY_DEFAULT)
				.setContentIntent(intent)
				.setAutoCancel(true)
				.setOngoing(false);
		android.app.Notification notification = notificationBuilder.build();
		// FLAG_AUTO_CANCEL is also set directly on the notification's flags, duplicating
		// setAutoCancel(true).
		notification.flags |= android.app.Notification.FLAG_AUTO_CANCEL;

	}

	/**
	 * Returns an intent for the system's per-app notification settings screen, identifying the app
	 * by the extras that each platform version expects.
	 */
	public static Intent getNotificationSettingsIntent()
	{
		Intent intent = new Intent();
		// N_MR1 is API 25, so this branch covers API 26 (Android 8.0) and above.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1)
		{
			intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
			/* for Android 8.0 and above */
			intent.putExtra("android.provider.extra.APP_PACKAGE", THYApp.getInstance().getPackageName());
		}
		else
		{
			intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
			/* for Android 7.1 and below */
			intent.putExtra("app_package", THYApp.getInstance().getPackageName());
			intent.putExtra("app_uid", THYApp.getInstance().getApplicationInfo().uid);
		}
		return intent;
	}

	/**
	 * Returns the DenNotification produced by create() from the JSON under the push data key, or
	 * null when the context, the bundle or the parsed payload is null.
	 */
	public static DenNotification parseClickedDenNotification(Context context, Bundle bundle)
	{
		if(bundle == null || context == null)
			return null;

		String pushNotificationValue = bundle.getString(context.getString(R.string.tk_push_data_json_key));

		// The payload is parsed once here for the null check and again below, so it is
		// deserialised twice.
		if(THYApp.getInstance().getGson().fromJson(pushNotificationValue, DenNotification.class) == null)
			return null;

		DenNotification denNotification = THYApp.getInstance().getGson().fromJson(pushNotificationValue, DenNotification.class).create();

		return denNotification;
	}

	/**
	 * Reports whether any entry in the list has the same id, ignoring case. Every id must be
	 * non-null, otherwise equalsIgnoreCase throws.
	 */
	public static boolean isAlreadySaved(ArrayList<Notification> listCopy, Notification checkNotification)
	{
		if (listCopy.isEmpty()) return false;
		for (Notification notification : listCopy)
			if (notification.getId().equalsIgnoreCase(checkNotification.getId())) return true;
		return false;
	}

	/**
	 * Keeps the first entry for each id in its original order, comparing ids case-insensitively.
	 * For example, ids "A", "a", "B" become "A", "B". Each entry is checked against all kept
	 * entries, so the cost grows quadratically with the list length.
	 */
	public static ArrayList<Notification> clearDuplicates(ArrayList<Notification> list)
	{
		ArrayList<Notification> listCopy = new ArrayList<>();
		for (Notification notification : list)
			if (!NotificationUtil.isAlreadySaved(listCopy, notification)) listCopy.add(notification);
		return listCopy;
	}

}
