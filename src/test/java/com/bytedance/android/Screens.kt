/*
 * Runs the app under Robolectric the way a user would. launch resolves the launcher activity from
 * the manifest and builds it. openMainController marks the policy as agreed and waits out the
 * welcome screen. next and nextController build whichever activity the previous one started, while
 * click, dialog and texts act on views and read them. Every step idles the main looper so that
 * posted work has run before a test asserts. fakeMobileUsage registers binder proxies with the
 * service manager so that network stats queries return fixed bytes.
 */
package com.bytedance.android

import android.app.Activity
import android.content.Context
import android.net.INetworkStatsService
import android.net.INetworkStatsSession
import android.net.NetworkStats
import android.os.IInterface
import android.os.SystemClock
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.bytedance.android.libui.ui.activity.AuditMainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowServiceManager
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

/** Test helpers: start the app as the launcher does and read what its screen shows. */
object Screens {
    /** The preferences of utilcode outlive one test's application; each test starts clean. */
    fun clearPreferences() {
        // true commits the clear at once rather than in the background, so the next read already
        // sees empty preferences.
        SPUtils.getInstance().clear(true)
    }

    /** Starts the activity that the manifest names as launcher, through the real App. */
    fun launch(): ActivityController<out Activity> {
        val context = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(context.packageName)
        // single() fails unless exactly one activity in this package answers the launcher intent.
        val info = context.packageManager.queryIntentActivities(intent, 0).single().activityInfo
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(info.name) as Class<out Activity>
        // setup takes the activity through create, start and resume to visible.
        return Robolectric.buildActivity(launcher, intent).setup().also { idle() }
    }

    /** Starts the app with the policy already agreed and returns the main screen it opens. */
    fun openMain(): AuditMainActivity = openMainController().get()

    fun openMainController(): ActivityController<AuditMainActivity> {
        // Set before launch so the welcome screen skips its consent popup; WebScreenTest leaves
        // this unset to reach that popup.
        SPUtils.getInstance().put("sp_is_agree_policy", true)
        val welcome = launch().get()
        // Advances the main looper's clock three seconds, so that work the welcome screen posts
        // with a delay of up to that long runs.
        idle(Duration.ofSeconds(3))
        // Fails through check in nextController if the welcome screen started anything other than
        // AuditMainActivity.
        return nextController(welcome, AuditMainActivity::class.java)
    }

    /**
     * Makes the platform's network stats report these mobile bytes for any period; the counter
     * returned counts the queries.
     */
    fun fakeMobileUsage(rxBytes: Long, txBytes: Long): AtomicInteger {
        val queries = AtomicInteger()
        // One row for interface rmnet0 holding the given received and sent bytes, with one packet
        // each way.
        val stats = NetworkStats(SystemClock.elapsedRealtime(), 1)
            .insertEntry("rmnet0", -1, 0, 0, rxBytes, 1, txBytes, 1, 0)
        // The session answers only getDeviceSummaryForNetwork, counting each call, and gives null
        // for every other method.
        val session = proxy(INetworkStatsSession::class.java) { name ->
            if (name == "getDeviceSummaryForNetwork") stats.also { queries.incrementAndGet() } else null
        }
        // The service answers only openSessionForUsageStats, handing out the session above.
        val service = proxy(INetworkStatsService::class.java) { name ->
            if (name == "openSessionForUsageStats") session else null
        }
        ShadowServiceManager.addBinderService(Context.NETWORK_STATS_SERVICE, INetworkStatsService::class.java, service)
        return queries
    }

    private fun <T : IInterface> proxy(type: Class<T>, answer: (String) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> answer(method.name) })

    fun idle(duration: Duration = Duration.ZERO) {
        // With the default of zero, this runs only the tasks already due and leaves the clock
        // where it is.
        shadowOf(Looper.getMainLooper()).idleFor(duration)
    }

    /** The next activity that the given one started, built and brought to the front. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T = nextController(from, type).get()

    fun <T : Activity> nextController(from: Activity, type: Class<T>): ActivityController<T> {
        // nextStartedActivity removes the intent from the shadow's queue, so each call reads the
        // following start.
        val intent = shadowOf(from).nextStartedActivity
        // A different start fails here, naming the component that was started.
        check(intent.component?.className == type.name) { "started ${intent.component}" }
        return Robolectric.buildActivity(type, intent).setup().also { idle() }
    }

    fun click(view: View) {
        // performClick runs the listener synchronously; idle then runs whatever the listener
        // posted.
        view.performClick()
        idle()
    }

    /** The dialog shown last, still showing. */
    fun dialog(): android.app.Dialog = ShadowDialog.getLatestDialog().also { check(it.isShowing) }

    fun texts(view: View): List<String> = when {
        // Hidden views contribute nothing, and children are read depth-first in order, so the list
        // follows what the screen shows.
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        // Text views with empty text are skipped.
        view is TextView && view.text.isNotEmpty() -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** The activity in front, the texts of its window and those of any dialog over it. */
    fun describe(activity: Activity): String = buildString {
        appendLine("activity: ${activity.javaClass.name}")
        texts(activity.window.decorView).forEach { appendLine("  $it") }
        // Only dialogs that are still showing are listed; dismissed ones are left out.
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { dialog ->
            appendLine("dialog:")
            texts(dialog.window!!.decorView).forEach { appendLine("  $it") }
        }
    }
}
