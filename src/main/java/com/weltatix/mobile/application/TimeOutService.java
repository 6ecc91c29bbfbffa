/*
 * Runs an inactivity countdown on a Handler as three delayed message stages: a logout warning (0),
 * a follow-up timeout (1) and a separate session timeout (2). Callers bind through LocalBinder and
 * call scheduleLogout or scheduleTimeOut. When a stage fires, TimeOutHandler either posts a
 * TimeOutEvent on the EventBus (app in foreground) or, in background, shows a notification or
 * stores a flag in AppPreferences. Stage 0 always chains into stage 1 through scheduleWarning.
 * Each scheduling method clears the pending stages before queuing its own, so at most one stage
 * waits at a time.
 */
package com.weltatix.mobile.application;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import b.g.a.o;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.booking.util.model.TimeOutEvent;

import core.shared.base.manager.EventBus;
import core.shared.base.util.AppPreferences;
import core.shared.base.util.StringResolver;

import java.lang.ref.WeakReference;

public class TimeOutService extends Service {
    public final IBinder binder = new LocalBinder();
    /**
     * Holds the service only weakly, so a queued delayed message does not keep a destroyed service
     * reachable; onDestroy sets this to null, which turns every scheduling method into a no-op.
     */
    public Handler handler = new TimeOutHandler(this);
    /**
     * Activity the notification opens; setTargetClass must run before a stage-0 message fires
     * while the app is in background.
     */
    public Class targetClass;

    private static class TimeOutHandler extends Handler {
        public final WeakReference<TimeOutService> serviceRef;

        public TimeOutHandler(TimeOutService service) {
            serviceRef = new WeakReference<>(service);
        }

        // Message codes are the same values as the TimeOutEvent types posted to the bus.
        @Override
        public void handleMessage(Message msg) {
            // Null once the service has been collected, in which case the message is dropped.
            TimeOutService service = serviceRef.get();
            if (service != null) {
                // Stage 2 is posted whether or not the app is in background; neither switch below
                // has a case for it.
                if (msg.what == 2) {
                    EventBus.post(new TimeOutEvent(2));
                }
                if (THYApp.getInstance().getLifecycleTracker().isInBackground()) {
                    switch (msg.what) {
                        case 0:
                            // In background the warning becomes a system notification, and the
                            // stage-1 countdown still starts.
                            TimeOutService.notifyService(service);
                            service.scheduleWarning();
                            break;
                        case 1:
                            // Nothing is posted in background; the timeout is recorded only as the
                            // KEY_TIME_OUT preference.
                            AppPreferences.put(AppPreferences.Key.KEY_TIME_OUT, true);
                            break;
                    }
                } else {
                    switch (msg.what) {
                        case 0:
                            EventBus.post(new TimeOutEvent(0));
                            // Starts stage 1 after the foreground warning, the same as in
                            // background.
                            service.scheduleWarning();
                            break;
                        case 1:
                            EventBus.post(new TimeOutEvent(1));
                            break;
                    }
                }
            }
        }
    }

    public static void notifyService(TimeOutService service) {
        service.showTimeOutNotification();
    }

    public class LocalBinder extends Binder {
        /**
         * Returns the service instance itself, so bound clients call its scheduling methods
         * directly.
         */
        public TimeOutService getService() {
            return TimeOutService.this;
        }
    }

    /**
     * Replaces any pending stage with stage 1 after getTimeOutDelayMinutes; for example, 5 minutes
     * gives 5 * 60 * 1000 = 300000 ms.
     */
    public void scheduleWarning() {
        if (handler != null) {
            cancelScheduledMessages();
            handler.sendEmptyMessageDelayed(1,
                    THYApp.getInstance().getTimeOutDelayMinutes() * 60 * 1000);
        }
    }

    /**
     * Returns early while stage 2 is pending, so repeated calls don't push the session timeout
     * back; otherwise any pending stage 0 or 1 is discarded before stage 2 is queued.
     */
    public void scheduleTimeOut() {
        if (handler != null) {
            if (handler.hasMessages(2)) return;
            cancelScheduledMessages();
            handler.sendEmptyMessageDelayed(2,
                    THYApp.getInstance().getSessionTimeOutMinutes() * 60 * 1000);
        }
    }

    /**
     * Removes only codes 0, 1 and 2; other messages on the handler stay queued.
     */
    public void cancelScheduledMessages() {
        if (handler == null) return;
        if (handler.hasMessages(0)) {
            handler.removeMessages(0);
        }
        if (handler.hasMessages(1)) {
            handler.removeMessages(1);
        }

        if (handler.hasMessages(2)) {
            handler.removeMessages(2);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every client gets the same binder instance.
        return binder;
    }

    @Override
    public void onDestroy() {
        // Clearing before nulling the handler drops queued stages, so none fires after
        // destruction.
        cancelScheduledMessages();
        handler = null;
        super.onDestroy();
    }

    /**
     * Does nothing while stage 0 or 1 is pending, so a running warning countdown is not restarted,
     * but a pending stage 2 is discarded. With showWarning true the delay before stage 0 comes
     * from getWarningDelayMinutes; with false it comes from getDefaultWarningDelayMinutes.
     */
    public void scheduleLogout(boolean showWarning) {
        if (handler != null) {
            if (!handler.hasMessages(0) &&
                    !handler.hasMessages(1)) {
                cancelScheduledMessages();
                if (showWarning) {
                    handler.sendEmptyMessageDelayed(0,
                            THYApp.getInstance().getWarningDelayMinutes() * 60 * 1000);
                } else {
                    handler.sendEmptyMessageDelayed(0,
                            THYApp.getInstance().getDefaultWarningDelayMinutes() * 60 * 1000);
                }
            }
        }
    }

    public final void showTimeOutNotification() {
        Intent intent = new Intent(TimeOutService.this, targetClass);
        // If targetClass is already in the task, the activities above it are cleared and the
        // existing instance receives the intent rather than a new one being started.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("keyFromNotification", true);
        // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier pending intent from this
        // method, so the latest extras are delivered.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                intent, PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationManager notificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);
        String NOTIFICATION_CHANNEL_ID = "TimeOutNotificationId";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//Notifications channels has appeared from api 26
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new
                    NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    "TimeOut", importance);
            notificationChannel.enableVibration(true);
            if (notificationManager == null) return;
            // Registering the same channel id on later calls does not add a second channel.
            notificationManager.createNotificationChannel(notificationChannel);
        }
        o.e_2 builder = new o.e_2(this,
                NOTIFICATION_CHANNEL_ID);
        builder.c(getLocalizedString(R.string.Attentions));
        builder.b(Notification.DEFAULT_SOUND);
        builder.a(true);
        builder.a(contentIntent);
        builder.b(getLocalizedString(R.string.TimeOutAlertMessage1));
        // The red color resource is read only from Lollipop on; both branches use the same icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.d(R.drawable.im_logo);
            builder.a(getResources().getColor(R.color.red));
        } else {
            builder.d(R.drawable.im_logo);
        }
        // The fixed id 1 makes a new warning replace the previous one rather than stacking.
        notificationManager.notify(1, builder.a());
    }

    public void setTargetClass(Class targetClass) {
        this.targetClass = targetClass;
    }

    /**
     * Reads the resource string and hands it, with any tokens, to StringResolver.format; with no
     * tokens the varargs array is empty.
     */
    public String getLocalizedString(int resId, Object... tokens) {
        return StringResolver.format(getResources().getString(resId), false, tokens);
    }
}
