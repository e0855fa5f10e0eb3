/*
 * Checks the main screen against AuditHelper.navigator, whose currentFragment reports the fragment
 * being shown. Each of the four tabs must show its own fragment as the only visible one and keep
 * the same instance when shown again. A recreated activity must still show a fragment in
 * fragmentContainer and still switch tabs. Back twice moves the task to the background, and the 我的
 * tab's links open the web activity. Every test starts through Screens.openMain with preferences
 * cleared.
 */
package com.bytedance.android

import android.widget.RadioButton
import com.bytedance.android.fragment.AuditFragmentAssistant
import com.bytedance.android.fragment.AuditFragmentHome
import com.bytedance.android.fragment.AuditFragmentTool
import com.bytedance.android.fragment.AuditMyFragment
import com.bytedance.android.libui.ui.activity.LibWebViewActivity
import com.bytedance.android.libui.utils.AuditHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The main screen: its tab bar, the fragments the tabs show, Back, and the 我的 tab. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @Before
    fun setUp() = Screens.clearPreferences()

    @Test
    fun opensOnTheHomeTabAndEachTabShowsItsFragment() {
        val main = Screens.openMain()
        // texts collects only text views that are shown, so tab labels of a hidden bar would not
        // count.
        val texts = Screens.texts(main.window.decorView)
        assertTrue(texts.containsAll(listOf("首页", "助手", "工具", "我的")))
        assertTrue(main.findViewById<RadioButton>(R.id.rb_connect).isChecked)
        assertTrue(AuditHelper.navigator.currentFragment() is AuditFragmentHome)

        // mapOf keeps insertion order, and rb_connect comes last, so the loop also checks
        // switching back to home from another tab.
        val tabs = mapOf(
            R.id.rb_assistant to AuditFragmentAssistant::class.java,
            R.id.rb_tool to AuditFragmentTool::class.java,
            R.id.rb_my to AuditMyFragment::class.java,
            R.id.rb_connect to AuditFragmentHome::class.java
        )
        for ((tab, fragment) in tabs) {
            Screens.click(main.findViewById(tab))
            val shown = AuditHelper.navigator.currentFragment()!!
            assertEquals(fragment, shown.javaClass)
            assertTrue(shown.isVisible)
            // After each switch exactly one fragment of the activity is visible.
            assertEquals(1, main.supportFragmentManager.fragments.count { it.isVisible })
        }
    }

    @Test
    fun aTabShownAgainKeepsItsFragment() {
        val main = Screens.openMain()
        val home = AuditHelper.navigator.currentFragment()
        Screens.click(main.findViewById(R.id.rb_tool))
        Screens.click(main.findViewById(R.id.rb_connect))
        // The same instance by identity, not a new fragment of the same class.
        assertSame(home, AuditHelper.navigator.currentFragment())
    }

    @Test
    fun recreatedOnTheToolTabTheMainScreenShowsATabAndStillNavigates() {
        val controller = Screens.openMainController()
        Screens.click(controller.get().findViewById(R.id.rb_tool))
        // recreate destroys the activity and builds a new one from its saved state, and idle lets
        // any posted fragment work finish.
        controller.recreate()
        Screens.idle()

        val shown = AuditHelper.navigator.currentFragment()!!
        assertTrue(shown.isVisible)
        // The restored fragment must sit in the container, not merely exist.
        assertEquals(com.bytedance.android.libui.R.id.fragmentContainer, shown.id)
        // controller.get() is the new activity instance, so the tab click goes to the recreated
        // screen.
        Screens.click(controller.get().findViewById(R.id.rb_assistant))
        assertTrue(AuditHelper.navigator.currentFragment() is AuditFragmentAssistant)
    }

    @Test
    fun backTwiceWithinTwoSecondsMovesTheAppToTheBackground() {
        val main = Screens.openMain()
        // The first Back only toasts and leaves the task where it is.
        main.onBackPressed()
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(shadowOf(main).isTaskMovedToBack)

        // No clock time passes between the two calls, so this second Back falls within two
        // seconds. It moves the task back without finishing the activity.
        main.onBackPressed()
        assertTrue(shadowOf(main).isTaskMovedToBack)
        assertFalse(main.isFinishing)
    }

    @Test
    fun theMyTabOpensTheAgreementPages() {
        val main = Screens.openMain()
        Screens.click(main.findViewById(R.id.rb_my))
        // The link starts the web activity, whose page shows its title among its texts.
        Screens.click(main.findViewById(R.id.userAgreementTv))
        val agreement = Screens.next(main, LibWebViewActivity::class.java)
        assertTrue(Screens.texts(agreement.window.decorView).contains("用户协议"))

        // The main activity is still the one that starts the web screen, so next reads its next
        // started intent again.
        Screens.click(main.findViewById(R.id.privacyPolicyTv))
        val policy = Screens.next(main, LibWebViewActivity::class.java)
        assertTrue(Screens.texts(policy.window.decorView).contains("隐私政策"))
    }
}
