/*
 * Acts as the (Float) -> Unit callback given to TrafficReminderDialog. When it is invoked, it asks
 * for notification permission through the home fragment's helper and starts DataUsageCheckService.
 */
package com.bytedance.android.fragment

import android.content.Intent
import com.bytedance.android.service.DataUsageCheckService

internal class ThresholdListener(val homeFragment: AuditFragmentHome) : (Float) -> Unit {
    override fun invoke(threshold: Float) {
        homeFragment.apply {
            notificationPermissionHelper.requestNotificationPermission()
            requireContext().startService(Intent(requireContext(), DataUsageCheckService::class.java))
        }
    }
}
