/*
 * Covers the data limit reminder. The dialog opened from the main screen edits a limit that is
 * saved as a float under limitKey; confirming starts DataUsageCheckService and requests
 * POST_NOTIFICATIONS, which is answered by hand. The service tests run the service alone with
 * faked network stats and check whether it posts a notification. The service polls on a Timer
 * thread rather than the main looper, so those tests wait on the query counter from
 * Screens.fakeMobileUsage instead of idling.
 */
package com.bytedance.android

import android.Manifest
import android.content.Context
import android.widget.EditText
import com.bytedance.android.libui.utils.SpUtils
import com.bytedance.android.service.DataUsageCheckService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

/** The data limit reminder: its dialog, the saved limit and the check service's notification. */
@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val limitKey = "audit_sp_datausage_warning_limit"

    @Before
    fun setUp() = Screens.clearPreferences()

    @Test
    fun theDialogSavesTheLimitAndStartsTheCheck() {
        val main = Screens.openMain()
        Screens.click(main.findViewById(R.id.trafficUsedWarning))
        val dialog = Screens.dialog()
        val input = dialog.findViewById<EditText>(R.id.edtDataPlan)
        // With no saved limit, the field shows zero with two decimals.
        assertEquals("0.00", input.text.toString())

        input.setText("")
        // Appending one character at a time passes each through the field's input rules, so a
        // fourth digit after 999 is refused.
        input.text.append("999")
        input.text.append("9")
        assertEquals("999", input.text.toString())

        input.setText("5")
        // Clears earlier service starts, so that nextStartedService below reports only what
        // confirming starts.
        shadowOf(app).clearStartedServices()
        Screens.click(dialog.findViewById(R.id.confirmBtn))
        // The entry "5" is stored as 5f.
        assertEquals(5f, SpUtils.getFloat(app, limitKey))
        assertEquals(DataUsageCheckService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        val request = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // 0 is PERMISSION_GRANTED; the grant was recorded first so the callback sees it.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0))
        Screens.idle()
        assertEquals("通知权限已开启，您将及时收到通知。", ShadowToast.getTextOfLatestToast())
        // The granted permission starts the check service again.
        assertEquals(DataUsageCheckService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        Screens.click(main.findViewById(R.id.trafficUsedWarning))
        // Reopened, the dialog shows the saved limit with two decimals.
        assertEquals("5.00", Screens.dialog().findViewById<EditText>(R.id.edtDataPlan).text.toString())
    }

    @Test
    fun confirmingTheShownLimitKeepsItInACommaLocale() {
        // A limit is saved first, so the dialog opens showing it formatted.
        SpUtils.putFloat(app, limitKey, 5f)
        val main = Screens.openMain()
        val locale = Locale.getDefault()
        // A locale whose decimal separator is a comma; confirming the shown text unchanged must
        // still store 5f.
        Locale.setDefault(Locale.GERMANY)
        try {
            Screens.click(main.findViewById(R.id.trafficUsedWarning))
            Screens.click(Screens.dialog().findViewById(R.id.confirmBtn))
        } finally {
            // The default locale is restored even if a click throws, so later tests are not
            // affected.
            Locale.setDefault(locale)
        }
        assertEquals(5f, SpUtils.getFloat(app, limitKey))
    }

    @Test
    fun refusedNotificationsAreTold() {
        val main = Screens.openMain()
        Screens.click(main.findViewById(R.id.trafficUsedWarning))
        Screens.click(Screens.dialog().findViewById(R.id.confirmBtn))
        val request = shadowOf(main).lastRequestedPermission
        // -1 is PERMISSION_DENIED, which is answered with the refusal toast.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1))
        Screens.idle()
        assertEquals("通知权限已被拒绝，请开启通知权限以接收及时通知。", ShadowToast.getTextOfLatestToast())
    }

    /** Runs the service's first check and returns the notifications it posted. */
    private fun check(queries: AtomicInteger): List<android.app.Notification> {
        start(queries)
        // After the first query, the service gets 300 ms to compare and post before the
        // notifications are read.
        Thread.sleep(300)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
        return shadowOf(manager).allNotifications
    }

    private fun start(queries: AtomicInteger) = Robolectric.buildService(DataUsageCheckService::class.java)
        .create().startCommand(0, 1).also { waitUntil { queries.get() > 0 } }

    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        // Polls every 20 ms and gives up after 5 s without failing, leaving the assertion that
        // follows to report the timeout.
        while (!done() && System.currentTimeMillis() < deadline) Thread.sleep(20)
    }

    @Test
    fun aDestroyedServiceStopsItsPollingThread() {
        // java.util.Timer names its threads Timer-0, Timer-1 and so on, so counting these counts
        // live timers.
        val timers = { Thread.getAllStackTraces().keys.count { it.name.startsWith("Timer-") } }
        val before = timers()
        val service = start(Screens.fakeMobileUsage(0, 0))
        // Starting the service adds exactly one timer thread.
        assertEquals(before + 1, timers())
        service.destroy()
        // Destroying the service must end that thread; the wait allows for the thread finishing
        // after destroy returns.
        waitUntil { timers() == before }
        assertEquals(before, timers())
    }

    @Test
    fun usageThatReachesTheLimitIsNotified() {
        // 1 shl 30 received bytes reach a limit of 1, while half of that does not (see below), so
        // the limit is compared in units of 2^30 bytes.
        val queries = Screens.fakeMobileUsage(1L shl 30, 0)
        SpUtils.putFloat(app, limitKey, 1f)
        val posted = check(queries)
        assertEquals("流量使用提醒", shadowOf(posted.single()).contentTitle)
    }

    @Test
    fun usageBelowTheLimitIsNotNotified() {
        // 1 shl 29 is half of the limit of 1, so nothing is posted.
        val queries = Screens.fakeMobileUsage(1L shl 29, 0)
        SpUtils.putFloat(app, limitKey, 1f)
        assertTrue(check(queries).isEmpty())
    }

    @Test
    fun withNoLimitNothingIsNotified() {
        // setUp cleared the limit, and with no limit saved even 5 × 2^30 bytes post nothing.
        val queries = Screens.fakeMobileUsage(5L shl 30, 0)
        assertTrue(check(queries).isEmpty())
    }
}
