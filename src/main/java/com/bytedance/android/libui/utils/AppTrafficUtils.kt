/*
 * Sums mobile data received and sent over a time span through NetworkStatsManager, and formats
 * byte counts for display. A failing query is logged and read as zero, so callers always get a
 * number.
 */
package com.bytedance.android.libui.utils

import android.app.usage.NetworkStatsManager
import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import java.util.Locale

/**
 * Reads the device's mobile data use from the platform's network stats.
 */
class AppTrafficUtils(private val context: Context) {

    /**
     * Mobile bytes sent and received from startMillis until now; 0 when the stats can't be read,
     * for one without usage access.
     */
    fun queryTraffic(startMillis: Long): Long {
        return try {
            val manager = context.getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager
            // Summarises the whole device, not one app, from startMillis up to the moment of the
            // call, with a null subscriber id.
            val bucket = manager.querySummaryForDevice(
                ConnectivityManager.TYPE_MOBILE, null, startMillis, System.currentTimeMillis()
            )
            bucket.rxBytes + bucket.txBytes
        } catch (e: Exception) {
            Log.d("AppTrafficUtils", "queryTraffic failed: " + e.localizedMessage)
            0
        }
    }

    /** Formats a byte count in the largest unit it fills, with two decimals, e.g. 1536 as 1.50 KB. */
    class TrafficFormatter {
        fun format(bytes: Long, splitUnit: Boolean): String {
            var value = bytes.toDouble()
            var unit = 0
            // Divides by 1024 while the value reaches a whole next unit and a larger unit exists.
            // For example, 3,145,728 bytes becomes 3.00 MB after two steps; beyond TB the number
            // just grows.
            while (value >= 1024 && unit < UNITS.size - 1) {
                value /= 1024
                unit++
            }
            // With splitUnit the number and unit are joined by a colon, e.g. 1.50:KB, so a caller
            // can split them; Locale.CHINA keeps the decimal separator a dot.
            return String.format(Locale.CHINA, "%.2f", value) + (if (splitUnit) ":" else "") + UNITS[unit]
        }
    }

    companion object {
        private val UNITS = arrayOf("B", "KB", "MB", "GB", "TB")

        val formatter = TrafficFormatter()
    }
}
