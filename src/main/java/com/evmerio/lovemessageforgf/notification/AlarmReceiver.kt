/*
 * Builds and posts one notification for each alarm broadcast. onReceive makes sure the channel
 * exists and takes the id, title and body either from the intent's extras or from string
 * resources. It then wraps a MainActivity launch in a PendingIntent keyed by that same id. The
 * channel and the builder share CHANNEL_ID, so the two must stay equal for the notification to
 * appear on Android 8 and later.
 */
package com.evmerio.lovemessageforgf.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.evmerio.lovemessageforgf.R
import com.evmerio.lovemessageforgf.presentation.ui.activity.MainActivity

/**
 * Fired by the daily 18:00 alarm (no extras) and by the Valentine-week alarms (extras
 * for_valentine_not, date, title, body1), both set in MainActivity.kt. Posts one notification
 * whose tap opens MainActivity.
 */
class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26; creating one that already exists with this id only
        // updates its name, so this runs on every alarm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_ID,
                    context.getString(R.string.home_notification_channel),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }

        val forValentine = intent.getBooleanExtra("for_valentine_not", false)
        // The daily alarm uses id 0; a Valentine alarm uses its February day, so each day's
        // notification is its own.
        val notificationId = if (forValentine) intent.getIntExtra("date", 0) else 0
        // For a Valentine alarm, title and body come only from the extras; the string resources
        // serve the daily alarm.
        val title = if (forValentine) intent.getStringExtra("title")
        else context.getString(R.string.home_notification_title)
        val body = if (forValentine) intent.getStringExtra("body1")
        else context.getString(R.string.home_notification_body)

        val openIntent = Intent(context, MainActivity::class.java)
        openIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        // notificationId as the request code gives each day's notification its own PendingIntent
        // rather than one shared entry; from API 31 a mutability flag is required, hence
        // FLAG_IMMUTABLE there.
        val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(context, notificationId, openIntent, PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getActivity(context, notificationId, openIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        // setAutoCancel removes the notification once it is tapped.
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_launcher)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        // Posting with an id already showing replaces that notification, so an undismissed daily
        // reminder is replaced by the next one.
        notificationManager.notify(notificationId, notification)
    }

    companion object {
        private const val CHANNEL_ID = "love_messages_reminder"
    }
}
