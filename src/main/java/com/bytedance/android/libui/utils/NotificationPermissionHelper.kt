/*
 * Turns the notification permission into a callback with ACCEPTED or DENIED. Construction
 * registers a result handler on the BaseActivity's shared launcher. requestNotificationPermission
 * answers at once when no request is needed, and otherwise launches the system request, whose
 * result reaches that handler.
 */
package com.bytedance.android.libui.utils

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.bytedance.android.libui.ui.activity.BaseActivity

/**
 * Asks for the notification permission, which exists from Android 13, and tells the callback
 * whether notifications may be posted. The activity must be a BaseActivity: its shared launcher
 * can be used after the activity has started.
 */
class NotificationPermissionHelper(
    private val activity: FragmentActivity,
    private val callback: (State) -> Unit
) {
    enum class State { ACCEPTED, DENIED }

    /**
     * The cast throws ClassCastException if activity is not a BaseActivity.
     */
    private val launcher: ActivityResultLauncher<Array<String>> =
        (activity as BaseActivity<*>).registerPermissionResult {
            // Results of other permission requests share the launcher.
            val granted = it[Manifest.permission.POST_NOTIFICATIONS] ?: return@registerPermissionResult
            callback(if (granted) State.ACCEPTED else State.DENIED)
        }

    fun requestNotificationPermission() {
        // Below Android 13 the permission does not exist, so notifications count as allowed. In
        // that case, and when the permission is already granted, no request is shown and the
        // callback runs synchronously.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            callback(State.ACCEPTED)
        } else {
            launcher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
        }
    }
}
