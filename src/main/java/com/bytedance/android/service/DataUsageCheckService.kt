/*
 * Every 30 seconds, on a Timer thread, it recomputes the month start, reads device-wide mobile
 * bytes sent and received since then from NetworkStatsManager, and compares the total with the
 * limit in GB. onCreate must set up the notification manager and channel before onStartCommand
 * starts polling, because the timer's first check runs at once. Each start command replaces the
 * running timer, and onDestroy cancels it. The warning notification opens AuditMainActivity.
 */
package com.bytedance.android.service

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.annotation.RequiresPermission
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.blankj.utilcode.util.AppUtils
import com.bytedance.android.libui.ui.activity.AuditMainActivity
import com.bytedance.android.libui.utils.SpUtils
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

/**
 * Polls mobile data used since the start of the current month. It posts a notification once usage
 * reaches the warning limit stored in SpUtils.
 */
class DataUsageCheckService : Service() {
    private var timer: Timer? = null
    private lateinit var networkStatsManager: NetworkStatsManager
    private lateinit var notificationManager: NotificationManagerCompat
    /**
     * Written by initMonthStart on the timer thread just before each query reads it.
     */
    private var monthStartMillis: Long = 0

    override fun onCreate() {
        super.onCreate()
        notificationManager = NotificationManagerCompat.from(this)
        createNotificationChannel()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startUsagePolling()
        // If the system kills the service it may recreate it, and polling then restarts through
        // onStartCommand.
        return START_STICKY
    }

    override fun onDestroy() {
        // Ends the Timer's thread, so no check runs after the service is gone.
        timer?.cancel()
        super.onDestroy()
    }

    private fun startUsagePolling() {
        // 30 seconds becomes 30000 ms.
        val pollingInterval = TimeUnit.SECONDS.toMillis(POLLING_INTERVAL_SECONDS.toLong())
        // Cancels any earlier timer so that repeated start commands leave only one polling thread.
        timer?.cancel()
        timer = Timer()

        // A delay of 0 makes the first check run immediately, then every pollingInterval.
        timer!!.schedule(object : TimerTask() {
            @RequiresPermission(Manifest.permission.POST_NOTIFICATIONS)
            override fun run() {
                // A stored limit of 0 turns the warning off, because the check below needs a
                // nonzero threshold.
                val warningThreshold = SpUtils.getFloat(applicationContext, "audit_sp_datausage_warning_limit")
                initMonthStart()
                val currentUsage = queryDataUsage(monthStartMillis)
                Log.d(TAG, "run: $warningThreshold $currentUsage")
                // the warning limit is stored in GB
                if (currentUsage != 0L && warningThreshold != 0f && currentUsage >= warningThreshold * 1024 * 1024 * 1024) {
                    // Usage counts once it reaches limit*1024^3 bytes; a 1.5 GB limit gives
                    // 1,610,612,736 bytes. A failed query returns -1, which never reaches a
                    // positive limit. While usage stays above the limit, each 30-second tick posts
                    // the notification again.
                    showWarningNotification()
                }
            }
        }, 0, pollingInterval)
    }

    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val serviceChannel = NotificationChannel(
                CHANNEL_ID,
                "Data Usage Check Service Channel",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            // On Android O and later a channel must exist before a notification can be posted to
            // CHANNEL_ID.
            notificationManager.createNotificationChannel(serviceChannel)
        }
    }

    /**
     * Sums sent and received bytes on mobile networks for the whole device between startTime and
     * endTime; a null subscriber id is passed. Returns -1 below Android M or when the query
     * throws.
     */
    private fun queryDataUsage(startTime: Long, endTime: Long = System.currentTimeMillis()): Long {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                networkStatsManager = getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager
                val bucket = networkStatsManager.querySummaryForDevice(
                    ConnectivityManager.TYPE_MOBILE,
                    null,
                    startTime,
                    endTime
                )
                return bucket.txBytes + bucket.rxBytes
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d(TAG, "getMobileData: failed " + e.localizedMessage)

            }
        }
        return -1
    }

    @RequiresPermission(Manifest.permission.POST_NOTIFICATIONS)
    private fun showWarningNotification() {
        val notificationIntent = Intent(this, AuditMainActivity::class.java)
        val pendingIntent = createPendingIntent(notificationIntent)

        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(AppUtils.getAppIconId())
            .setContentTitle("流量使用提醒")
            .setContentText("您的流量使用已达到提醒限额！")
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()

        // Reusing NOTIFICATION_ID replaces the earlier warning instead of stacking a new one.
        notificationManager.notify(NOTIFICATION_ID, notification)
    }

    private fun createPendingIntent(intent: Intent): PendingIntent {
        // FLAG_UPDATE_CURRENT makes a second call with the same request code update the existing
        // PendingIntent instead of creating another.
        return PendingIntent.getActivity(this, NOTIFICATION_ID, intent, getPendingIntentFlags())
    }

    private fun getPendingIntentFlags(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FLAG_IMMUTABLE exists from API 23, and Android 12 requires every PendingIntent to
            // state its mutability.
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
    }

    /**
     * Sets the start to midnight on the first day of the current month, in the default time zone.
     * It is computed before each check, so a new month counts from its start.
     */
    private fun initMonthStart() {
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DATE]
        // Keeps today's date but zeroes hours, minutes and seconds.
        calendar.set(year, month, day, 0, 0, 0)
        // Moves to day 1, so day 17 at 14:05 becomes day 1 at 00:00:00.
        calendar[Calendar.DATE] = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        monthStartMillis = calendar.timeInMillis
    }

    companion object {
        private const val TAG = "TAG"
        private const val CHANNEL_ID = "DataUsageCheckServiceChannel"
        private const val POLLING_INTERVAL_SECONDS = 30
        /**
         * Used both as the notification id and as the PendingIntent request code.
         */
        private const val NOTIFICATION_ID = 121
    }
}
