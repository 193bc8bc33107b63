/*
 * Runs as a foreground service whose work is keeping a status notification posted. Each start
 * command creates the low-importance channel on Android 8 and later, builds a tap intent that
 * reopens SplashActivity, and promotes the service with notification id 105. onBind returns null,
 * so binding is not supported.
 */
package com.dalrinex.batterymotion.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.PendingIntent
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Color
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.dalrinex.batterymotion.R
import com.dalrinex.batterymotion.ui.splash.SplashActivity

class AnimService: Service() {

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, which a sticky restart can deliver, skips the whole block, so no
        // notification is posted and startForeground is not called.
        intent?.let {
            // Stays empty below Android 8, where channels do not exist and the builder ignores the
            // id.
            var myNotificationChannelId = ""
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                myNotificationChannelId = "anim_service"
                val channel = NotificationChannel(
                    myNotificationChannelId,
                    "background_service_notification",
                    NotificationManager.IMPORTANCE_LOW
                ).run {
                    this.setShowBadge(true)
                    this.enableLights(true)
                    this.lightColor = Color.RED
                    this
                }
                val notificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(channel)
            }
            val notificationIntent = Intent(this, SplashActivity::class.java)
            notificationIntent.putExtra("fromNotification", true)
            notificationIntent.putExtra("from_notification", true)
            notificationIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            // FLAG_IMMUTABLE is required on Android 12 and later; the request code keeps this
            // PendingIntent distinct from others aimed at the same activity.
            val pendingNotificationIntent = PendingIntent.getActivity(
                this,
                146,
                notificationIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
            val notification = NotificationCompat.Builder(this, myNotificationChannelId).run {
                priority = NotificationCompat.PRIORITY_MAX
                setSmallIcon(R.mipmap.ic_launcher)
                setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                setContentIntent(pendingNotificationIntent)
                setCategory(Notification.CATEGORY_SERVICE)
                setOngoing(false)
                setContentTitle(getString(R.string.app_name) + " " + getString(R.string.is_running))
                setContentText(getString(R.string.you_can_change_it_in_settings))
                build()
            }
            // Android 14 requires a foreground service type here, and it must match the type
            // declared for this service in the manifest.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(105, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
            } else {
                startForeground(105, notification)
            }
        }
        // 1 is START_STICKY: if the system kills the service, it is recreated and onStartCommand
        // runs again, possibly with a null intent.
        return 1
    }
}
