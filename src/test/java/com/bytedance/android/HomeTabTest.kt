/*
 * Checks the home tab's enable button. It walks three gates in order: a SIM must be present, usage
 * access must be granted through the system settings screen, and READ_PHONE_STATE must be granted
 * after an explanation dialog. Only when all three pass does the tab show today's and this month's
 * mobile bytes and hide the button. Robolectric shadows supply the system state: the AppOpsManager
 * mode, the TelephonyManager SIM state, the granted permissions and, through
 * Screens.fakeMobileUsage, the network stats. setUp clears preferences and closes usage access, so
 * each test opens only the gates it needs.
 */
package com.bytedance.android

import android.Manifest
import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Process
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.bytedance.android.libui.ui.activity.AuditMainActivity
import com.bytedance.android.libui.utils.AppTrafficUtils
import com.bytedance.android.libui.utils.PermissionTip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The home tab: its three permission gates and today's and this month's mobile data. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    /**
     * A getter, so each use reads the application of the running test rather than keeping one from
     * an earlier test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Screens.clearPreferences()
        // MODE_DEFAULT is not an explicit grant, so the usage-access gate starts closed unless a
        // test calls allowUsageAccess.
        setUsageAccess(AppOpsManager.MODE_DEFAULT)
    }

    /**
     * The mode is set for this app's own uid and package, which are what a usage-access check by
     * the app queries.
     */
    private fun setUsageAccess(mode: Int) = shadowOf(app.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, mode)

    private fun allowUsageAccess() = setUsageAccess(AppOpsManager.MODE_ALLOWED)

    private fun setSimState(state: Int) =
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimState(state)

    private fun answerPhonePermission(main: AuditMainActivity, granted: Boolean) {
        // Robolectric shows no system permission dialog, so the test takes the request the
        // activity made and answers it by calling onRequestPermissionsResult directly.
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_PHONE_STATE), request.requestedPermissions.toList())
        // The grant is recorded before the callback runs, so any permission check made inside the
        // callback already sees it.
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        // Runs the main-looper work that the result handler posted before the test asserts.
        Screens.idle()
    }

    @Test
    fun theGatesAreWalkedInOrderThenUsageShows() {
        // 1024 received plus 512 sent gives 1536 bytes. The faked stats return this for any
        // period, so both today and this month should read 1.50 KB.
        Screens.fakeMobileUsage(1024, 512)
        setSimState(TelephonyManager.SIM_STATE_ABSENT)
        val main = Screens.openMain()
        val enable = main.findViewById<TextView>(R.id.btnEnable)
        assertEquals(View.VISIBLE, enable.visibility)

        // The first gate is the SIM: with none inserted the click only toasts and goes no further.
        Screens.click(enable)
        assertEquals("无法为您提供精准流量信息服务，请插入SIM卡", ShadowToast.getTextOfLatestToast())

        setSimState(TelephonyManager.SIM_STATE_READY)
        // Registers a settings activity that answers ACTION_USAGE_ACCESS_SETTINGS with a package
        // data scheme, so that the app's intent resolves to an activity.
        val settings = ComponentName("com.android.settings", "com.android.settings.UsageAccess")
        shadowOf(app.packageManager).addActivityIfNotPresent(settings)
        shadowOf(app.packageManager).addIntentFilterForActivity(settings,
            IntentFilter(Settings.ACTION_USAGE_ACCESS_SETTINGS).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("package")
            })
        Screens.click(enable)
        val confirm = Screens.dialog()
        assertTrue(Screens.texts(confirm.window!!.decorView).contains("开启流量查看权限"))
        Screens.click(confirm.findViewById(com.bytedance.android.libui.R.id.confirm_button))
        // Confirming the dialog only opens the settings screen and leaves the app-op mode
        // unchanged, which is why allowUsageAccess is called before the next click.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(main).nextStartedActivity.action)

        allowUsageAccess()
        Screens.click(enable)
        // With the SIM ready and usage access allowed, the next gate shows the phone permission
        // explanation and requests READ_PHONE_STATE.
        assertTrue(Screens.texts(Screens.dialog().window!!.decorView).contains("电话权限使用说明"))
        answerPhonePermission(main, granted = true)
        // The permission was granted, so the refusal tip must not have been toasted.
        assertFalse(ShadowToast.showedToast(PermissionTip.NO_READ_PHONE.text()))

        assertEquals("1.50", main.findViewById<TextView>(R.id.tvTodayUsed).text)
        assertEquals("KB", main.findViewById<TextView>(R.id.tvTodayUsedUnit).text)
        assertEquals("1.50", main.findViewById<TextView>(R.id.tvMonthUsed).text)
        assertEquals("KB", main.findViewById<TextView>(R.id.tvMonthUsedUnit).text)
        // Once every gate is open, the enable button is hidden.
        assertEquals(View.GONE, enable.visibility)
    }

    @Test
    fun twoRefusalsOfThePhonePermissionAreRemembered() {
        // Usage access is open here, so each click reaches the phone permission gate.
        allowUsageAccess()
        val main = Screens.openMain()
        val enable = main.findViewById<TextView>(R.id.btnEnable)
        repeat(2) {
            Screens.click(enable)
            answerPhonePermission(main, granted = false)
            assertEquals(PermissionTip.NO_READ_PHONE.text(), ShadowToast.getTextOfLatestToast())
        }
        // Each refusal adds one to the count stored under this preferences key, so two refusals
        // leave 2.
        assertEquals(2, SPUtils.getInstance().getInt("connect_permission_frequency"))

        // The request is kept so the test can prove below that the third click makes no new one.
        val requests = shadowOf(main).lastRequestedPermission
        Screens.click(enable)
        assertEquals("无法为您提供精准流量信息服务，\n请手动授予电话权限", ShadowToast.getTextOfLatestToast())
        // Same instance by identity: after two refusals the click only toasts the advice to grant
        // the permission by hand.
        assertTrue(requests === shadowOf(main).lastRequestedPermission)
    }

    @Test
    fun withAGateClosedTheUsageIsNotShown() {
        Screens.fakeMobileUsage(1024, 512)
        // The phone permission is granted, but usage access stays closed from setUp.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val main = Screens.openMain()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.btnEnable).visibility)
        // With that gate closed, the faked 1.50 must not reach the today field.
        assertFalse(main.findViewById<TextView>(R.id.tvTodayUsed).text.contains("1.50"))
    }

    @Test
    fun unreadableNetworkStatsShowAsNoUsage() {
        // No network stats are faked in this test, so the reading that the app gets is shown as
        // 0.00 B.
        allowUsageAccess()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val main = Screens.openMain()
        assertEquals("0.00", main.findViewById<TextView>(R.id.tvMonthUsed).text)
        assertEquals("B", main.findViewById<TextView>(R.id.tvMonthUsedUnit).text)
    }

    @Test
    fun byteCountsAreFormattedAsValueAndUnit() {
        // format joins the value and the unit with a colon. 500 stays in bytes, 1536 / 1024 gives
        // 1.50 KB, and 3 shl 30 = 3 × 2^30 gives 3.00 GB.
        assertEquals("500.00:B", AppTrafficUtils.formatter.format(500, true))
        assertEquals("1.50:KB", AppTrafficUtils.formatter.format(1536, true))
        assertEquals("3.00:GB", AppTrafficUtils.formatter.format(3L shl 30, true))
    }
}
