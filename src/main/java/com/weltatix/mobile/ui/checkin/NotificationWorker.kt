/*
 * WorkManager job that shows one high-priority notification whose title and body come from the
 * work's input data. Tapping the notification launches the app's launcher activity and dismisses
 * it. Because the notification id is fixed, each run replaces the notification shown by the
 * previous run.
 */
package com.weltatix.mobile.ui.checkin

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.weltatix.mobile.R

class NotificationWorker(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    /**
     * Runs on WorkManager's background thread; missing keys become empty strings, and the result
     * is always success, so WorkManager never retries this work.
     */
    override fun doWork(): Result {
        // 2 - Bildirim verilerini aliyoz. Eğer boş gelirse boş string set ediyoruz.
        val title = inputData.getString("title") ?: ""
        val body = inputData.getString("body") ?: ""

        // 3 - bildirimi tetikliyoruz.
        sendNotification(title, body)

        // 4 - Çalismasi basarili oldu
        return Result.success()
    }

    private fun sendNotification(title: String, message: String) {
        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // 6 - Bildirim yönlendirmesi
        val intent = applicationContext.packageManager
            .getLaunchIntentForPackage(applicationContext.packageName)

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across runs;
        // FLAG_IMMUTABLE is required when targeting Android 12 and later.
        val pendingIntent = PendingIntent.getActivity(
            applicationContext,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // 7 - Versiyon kontrolü
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from API 26; creating an existing id again is a no-op that keeps
            // the importance and settings the user already has.
            val channel = NotificationChannel(
                "channel_id_foreground",
                "channel_name_foreground",
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(channel)
        }

        // 8 - Bildirimi notifymanager üzerinden tetikliyoruz.
        val notification = NotificationCompat.Builder(
            applicationContext,
            "channel_id_foreground"
        )
            .setContentTitle(title)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(message)
            )
            .setSmallIcon(R.drawable.ic_thy_logo)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()

        // Id 1 is constant, so a new run overwrites the earlier notification instead of stacking
        // another one.
        notificationManager.notify(1, notification)
    }
}
