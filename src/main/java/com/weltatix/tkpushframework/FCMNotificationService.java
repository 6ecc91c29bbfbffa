/*
 * Receives Firebase Cloud Messaging messages and token refreshes for the push framework.
 * onMessageReceived shows a local notification for a notification payload and treats a data
 * payload whose actionType is REGISTER as a silent request queued through FCMManager. It shows a
 * notification for data marked as coming from Dengage and, unless the message was silent, sends a
 * broadcast with the framework's intent action carrying title, body and the data as JSON.
 * onNewToken reads the app version and passes the token to FCMManager once the API credentials are
 * set. The notification helpers use notificationManager, which onMessageReceived assigns first,
 * and every notification uses ID 0, so each new one replaces the last.
 */
package com.weltatix.tkpushframework;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.dengage.sdk.util.ContextHolder;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.weltatix.tkpushframework.models.DenNotificationModel;
import com.weltatix.tkpushframework.models.NotificationModel;
import com.weltatix.tkpushframework.models.NotificationReceiver;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class FCMNotificationService extends FirebaseMessagingService {

    /**
     * Assigned on every onMessageReceived before any notification helper runs. The helpers post
     * through it.
     */
    public NotificationManager notificationManager;
    /**
     * Holds the most recently posted notification.
     */
    public Notification notification;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Set once any payload has been added to the intent. A message with neither part sends no
        // broadcast.
        boolean send = false;
        Intent intent = new Intent();
        intent.setAction(getString(R.string.tk_push_intent_action_name));
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        RemoteMessage.Notification tkNotification = remoteMessage.getNotification();
        if (tkNotification != null) {
            NotificationModel notificationModel = NotificationModel.newInstance(remoteMessage.getNotification());


            // If an image URL is present, it is also sent under the rich key and shown as a big
            // picture by notificationActions.
            if (notificationModel != null) {
                intent.putExtra(getString(R.string.tk_push_notification_title_key), notificationModel.getTitle());
                intent.putExtra(getString(R.string.tk_push_notification_body_key), notificationModel.getBody());

                if (notificationModel.getRichNotificationImage() != null) {
                    intent.putExtra(getString(R.string.tk_push_notification_is_rich_key), notificationModel.getRichNotificationImage());
                }
                // The notification is shown right away, even when the data part later turns out to
                // be a silent REGISTER message.
                this.notificationActions(notificationModel.getTitle(), notificationModel.getBody(), notificationModel.getRichNotificationImage());

                send = true;
            }
        }

        if (remoteMessage.getData() != null) {
            // A silent REGISTER message returns early. Nothing is broadcast, even when a
            // notification part was shown above.
            if (isSilentNotification(remoteMessage.getData())) {

                this.notifyToForceSave(getApplicationContext());
                return;
            }

            // The whole data map goes out as one JSON string, e.g.
            // {"messageSource":"DENGAGE",...}, in addition to any title and body.
            JSONObject dataJson = new JSONObject(remoteMessage.getData());
            intent.putExtra(getString(R.string.tk_push_data_json_key), dataJson.toString());

            // Dengage messages carry their text in the data map. Their title and message override
            // any set from the notification part, and this intent also becomes the notification's
            // tap target.
            if (Objects.equals(remoteMessage.getData().getOrDefault("messageSource", ""), "DENGAGE")) {
                DenNotificationModel notificationModel = DenNotificationModel.newInstance((remoteMessage.getData()));
                if (notificationModel != null) {
                    intent.putExtra(getString(R.string.tk_push_notification_title_key), notificationModel.getTitle());
                    intent.putExtra(getString(R.string.tk_push_notification_body_key), notificationModel.getMessage());
                    this.denNotificationActions(notificationModel.getTitle(), notificationModel.getMessageDetails(), intent);
                }
            }
            // Set for every non-silent data map, even an empty one, so such a message is still
            // broadcast.
            send = true;
        }


        if (send)
            sendBroadcast(intent);

    }

    private boolean isSilentNotification(Map<String, String> data) {
        String value = data.getOrDefault("actionType", "");
        // Only an exact "REGISTER" value counts. A missing actionType becomes "" and is not
        // silent.
        return "REGISTER".contentEquals(value);
    }

    private void notifyToForceSave(Context context) {

        FCMManager.onRegisterNotificationReceived(context);
    }

    /**
     * Callback executed when push token is refreshed. Saves the token if the push API credentials are set.
     *
     * @param pToken push token.
     */
    @Override
    public void onNewToken(String pToken) {
        //get appversion
        String packageName = getApplicationContext().getPackageName();
        PackageInfo packageInfo = null;
        // Stays null if the package lookup fails, and is then passed on as null.
        String version = null;
        try {
            packageInfo = getApplicationContext().getPackageManager().getPackageInfo(packageName, 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(FCMNotificationService.class.getSimpleName(), e.getMessage());
        }


        //Resets the context for the Dengage SDK.
        ContextHolder.INSTANCE.resetContext(this);
        // Without both credentials the new token is dropped here and not stored in the
        // preferences.
        if (FCMManager.getTkPushApiKey() != null && FCMManager.getTkPushApiSecret() != null) {
            FCMManager.saveFCMToken(this, pToken, version);
        }
    }

    /**
     * Downloads the image on the calling thread and decodes it. Returns null on an I/O error or
     * when BitmapFactory cannot decode the data.
     */
    public Bitmap stringToBitMap(String url) {
        try {
            URL imageUrl = new URL(url);
            URLConnection connection = imageUrl.openConnection();
            try (InputStream inputStream = connection.getInputStream()) {
                return BitmapFactory.decodeStream(inputStream);
            }
        } catch (IOException e) {
            Log.e(FCMNotificationService.class.getSimpleName(), e.getMessage());
        }
        return null;
    }

    /**
     * True only when a process named after the package is running with foreground importance.
     */
    private static boolean isForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = activityManager.getRunningAppProcesses();
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && packageName.equals(processInfo.processName)) {
                return true;
            }
        }
        return false;
    }

    public void denNotificationActions(String title, String messageBody, Intent intent) {

        // This sound is used only in the background. In the foreground the notification goes to a
        // separate channel with no sound.
        Uri soundUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getApplicationContext().getPackageName() + "/" + R.raw.notification);
        int intentFlag;
        // Android 12 (API 31) and later require an explicit mutability flag. With request code 0,
        // FLAG_UPDATE_CURRENT replaces the extras of an earlier matching pending intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            intentFlag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            intentFlag = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(getBaseContext(), 0, intent, intentFlag);
        NotificationCompat.Builder notificationBuilder;

        if (!isForeground(getBaseContext()))
            notificationBuilder = new NotificationCompat.Builder(this, "channel_id")
                    .setSmallIcon(R.drawable.notification_icon)
                    .setContentTitle(title)
                    .setContentText(messageBody)
                    .setSound(soundUri)
                    .setContentIntent(pendingIntent)
                    .setExtras(intent.getExtras());
        else
            notificationBuilder = new NotificationCompat.Builder(this, "channel_id_foreground")
                    .setSmallIcon(R.drawable.notification_icon)
                    .setContentTitle(title)
                    .setContentText(messageBody)
                    .setSound(null)
                    .setContentIntent(pendingIntent)
                    .setExtras(intent.getExtras());


        // Nothing is posted when notifications are disabled for the app. ID 0 means this replaces
        // any previous notification.
        if (NotificationManagerCompat.from(getBaseContext()).areNotificationsEnabled()) {
            notification = notificationBuilder.build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(0, notification);
        }


    }

    /**
     * Posts a plain notification first. With an image URL, it then downloads the image and
     * re-posts under the same ID 0, replacing the plain one with a big-picture version that has
     * VIEW and DISMISS actions.
     */
    public void notificationActions(String title, String messageBody, String notificationRichImage) {

        Uri soundUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getApplicationContext().getPackageName() + "/" + R.raw.notification);
        NotificationCompat.Builder notificationBuilder;
        if (!isForeground(getBaseContext()))
            notificationBuilder = new NotificationCompat.Builder(this, "channel_id")
                    .setSmallIcon(R.drawable.notification_icon)
                    .setContentTitle(title)
                    .setContentText(messageBody)
                    .setSound(soundUri);
        else
            notificationBuilder = new NotificationCompat.Builder(this, "channel_id_foreground")
                    .setSmallIcon(R.drawable.notification_icon)
                    .setContentTitle(title)
                    .setContentText(messageBody)
                    .setSound(null);

        if (NotificationManagerCompat.from(getBaseContext()).areNotificationsEnabled()) {
            notification = notificationBuilder.build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(0, notification);
        }
        if (notificationRichImage != null) {
            // Both VIEW and tapping open the app's launch activity. On Android 12 and later this
            // PendingIntent is created mutable.
            Intent mainActivityIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());

            PendingIntent pintent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pintent = PendingIntent.getActivity(this, 0, mainActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            } else
                pintent = PendingIntent.getActivity(this, 0, mainActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // DISMISS sends a broadcast to NotificationReceiver with ID 0, matching the
            // notification ID used above.
            Intent broadcastIntent = new Intent(getBaseContext(), NotificationReceiver.class);

            broadcastIntent.putExtra("ID", 0);
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flags |= PendingIntent.FLAG_IMMUTABLE;
            }
            PendingIntent swipePi = PendingIntent.getBroadcast(getBaseContext(), 0, broadcastIntent, flags);
            Bitmap remote_picture = null;
            // Blocks until the download ends or fails. A null result is passed to both the large
            // icon and the big picture.
            remote_picture = stringToBitMap(notificationRichImage);
            // Reuses the builder from above, so the channel chosen by isForeground stays, but the
            // sound URI is set here even in the foreground case.
            notificationBuilder
                    .setSmallIcon(R.drawable.notification_icon)
                    .setContentTitle(title)
                    .setContentText(messageBody)
                    .setLargeIcon(remote_picture)
                    .setStyle(new NotificationCompat.BigPictureStyle()
                            .bigPicture(remote_picture)
                            .bigLargeIcon((Bitmap) null))
                    .setSound(soundUri)
                    .addAction(R.drawable.baseline_remove_red_eye_24, "VIEW",
                            pintent)
                    .addAction(R.drawable.baseline_close_24, "DISMISS",
                            swipePi)
                    .setContentIntent(pintent)
                    .setAutoCancel(true)
                    .setOngoing(false);
            if (NotificationManagerCompat.from(getBaseContext()).areNotificationsEnabled()) {
                notification = notificationBuilder.build();
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                notificationManager.notify(0, notification);
            }
        }


    }
}
