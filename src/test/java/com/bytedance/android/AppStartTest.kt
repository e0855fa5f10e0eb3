/*
 * Runs the welcome screen under Robolectric from cleared preferences and checks its start paths.
 * On first start the consent popup shows. Agreeing stores sp_is_agree_policy, closes the popup and
 * lets the progress bar fill before AuditMainActivity opens, while refusing finishes the screen
 * and ends the process. Once consent is stored, later starts skip the popup, and the popup's links
 * open LibWebViewActivity with the matching title.
 */
package com.bytedance.android

import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.bytedance.android.libui.ui.activity.AuditMainActivity
import com.bytedance.android.libui.ui.activity.LibWebViewActivity
import com.fanxiaoliuliang.wifl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.security.Permission
import java.time.Duration

/**
 * The welcome screen. Its first test is the README's start command: it starts the app from its
 * launcher and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * Cleared before each test, so every test starts as a first start unless it stores consent
     * itself.
     */
    @Before
    fun setUp() = Screens.clearPreferences()

    @Test
    fun firstStartShowsTheConsentPopup() {
        val screen = Screens.describe(Screens.launch().get())
        println(screen)
        assertTrue(screen.contains("WelcomeActivity"))
        assertTrue(screen.contains("欢迎使用流量助手"))
        assertTrue(screen.contains("同意"))
    }

    private fun assertTheBarFillsThenTheMainScreenOpens(welcome: android.app.Activity) {
        // Three seconds of idle time lets the bar fill. After that the bar must read 100, the main
        // screen must be the next started activity and the welcome screen must be finishing.
        Screens.idle(Duration.ofSeconds(3))
        assertEquals(100, welcome.findViewById<android.widget.ProgressBar>(R.id.progressBar).progress)
        assertEquals(AuditMainActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
        assertTrue(welcome.isFinishing)
    }

    @Test
    fun consentIsStoredAndOpensTheMainScreen() {
        val welcome = Screens.launch().get()
        val popup = Screens.dialog()
        Screens.click(popup.findViewById(R.id.tv_consent))

        assertFalse(popup.isShowing)
        assertTrue(SPUtils.getInstance().getBoolean("sp_is_agree_policy"))
        // The bar starts filling a second after consent, once.
        Screens.idle(Duration.ofMillis(500))
        // Half a second after consent nothing has started yet, so the main screen waits for the
        // bar instead of opening at once.
        assertNull(shadowOf(welcome).nextStartedActivity)
        assertTheBarFillsThenTheMainScreenOpens(welcome)
    }

    @Test
    fun laterStartSkipsThePopupAndFillsTheBar() {
        SPUtils.getInstance().put("sp_is_agree_policy", true)
        val welcome = Screens.launch().get()
        // Dialogs that were shown and then dismissed pass this check; it fails only if one is
        // still showing.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })

        assertTheBarFillsThenTheMainScreenOpens(welcome)
    }

    @Test
    fun theAppNameIsColouredInTheConsentText() {
        Screens.launch()
        val text = Screens.dialog().findViewById<TextView>(R.id.spannable_text).text as android.text.Spanned
        val spans = text.getSpans(0, text.length, android.text.style.ForegroundColorSpan::class.java)
        // single() fails unless there is exactly one colour span, so this also checks that nothing
        // else in the consent text is coloured.
        assertEquals("流量助手", text.substring(text.getSpanStart(spans.single()), text.getSpanEnd(spans.single())))
    }

    @Test
    fun theAgreementLinksOpenTheWebScreen() {
        val welcome = Screens.launch().get()
        Screens.click(Screens.dialog().findViewById(R.id.user_private_uri))
        // The web screen is looked for among the activities started from the welcome screen, and
        // its title is found among the texts under its window.
        val agreement = Screens.next(welcome, LibWebViewActivity::class.java)
        assertTrue(Screens.texts(agreement.window.decorView).contains("用户协议"))

        Screens.click(Screens.dialog().findViewById(R.id.privacy_policy_uri))
        val policy = Screens.next(welcome, LibWebViewActivity::class.java)
        assertTrue(Screens.texts(policy.window.decorView).contains("隐私政策"))
    }

    @Test
    fun refusingEndsTheApp() {
        val welcome = Screens.launch().get()
        val refuse = Screens.dialog().findViewById<TextView>(R.id.tv_refused)
        // System.exit cannot be allowed to end the test run. This manager permits everything but
        // turns the exit into a SecurityException, which performClick then throws, and the finally
        // block removes the manager so it never outlives this test.
        val exits = object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        }
        System.setSecurityManager(exits)
        try {
            assertThrows(SecurityException::class.java) { refuse.performClick() }
        } finally {
            System.setSecurityManager(null)
        }
        // The exception cut the click handler short at the exit, so finishing must have been
        // requested before it; refusing must also leave consent unstored.
        assertTrue(welcome.isFinishing)
        assertFalse(SPUtils.getInstance().getBoolean("sp_is_agree_policy"))
    }
}
