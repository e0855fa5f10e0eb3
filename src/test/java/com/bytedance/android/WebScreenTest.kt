/*
 * Opens the user agreement from the consent popup that the welcome screen shows while the policy
 * is not agreed. It then checks the JsBridgeWebView: the asset page it loads, the script it
 * injects once the page has loaded, and nativeDispatch, the Java method that the page's script
 * reaches through the web view's JavaScript interface. dispatch calls that method by reflection,
 * as the script would. setUp clears preferences so the consent popup appears on every launch.
 */
package com.bytedance.android

import com.bytedance.android.libui.bridge.JsBridge
import com.bytedance.android.libui.ui.activity.LibWebViewActivity
import com.core.web.JsBridgeWebView
import com.fanxiaoliuliang.wifl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The web screen that the consent popup's links open, and the bridge from its page to the app. */
@RunWith(RobolectricTestRunner::class)
class WebScreenTest {
    @Before
    fun setUp() = Screens.clearPreferences()

    private fun openUserAgreement(): LibWebViewActivity {
        val welcome = Screens.launch().get()
        // Preferences are cleared, so launch shows the consent dialog, and its link starts the web
        // activity.
        Screens.click(Screens.dialog().findViewById(R.id.user_private_uri))
        return Screens.next(welcome, LibWebViewActivity::class.java)
    }

    private fun dispatch(web: JsBridgeWebView, className: String, method: String): Any? {
        // The interface is looked up under the name that the web view registered it with, the same
        // name the page uses.
        val bridge = shadowOf(web).getJavascriptInterface(web.getInnerJavascriptInterfaceName())
        // The arguments are the class name, the method name, an empty string and the callback id
        // cb1.
        return bridge.javaClass.getMethod("nativeDispatch", String::class.java, String::class.java,
            String::class.java, String::class.java).invoke(bridge, className, method, "", "cb1")
    }

    @Test
    fun thePageLoadsAndItsScriptClosesTheScreen() {
        val screen = openUserAgreement()
        val web = screen.findViewById<JsBridgeWebView>(com.bytedance.android.libui.R.id.webView)
        assertEquals("file:///android_asset/user_agreement.html", shadowOf(web).lastLoadedUrl)

        // What the page's script calls when window.jsBridge.onBackClick() runs.
        dispatch(web, JsBridge::class.java.name, "onBackClick")
        // onBackClick reaches JsBridge and finishes the screen.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theBridgeScriptIsInjectedWhenThePageHasLoaded() {
        val web = openUserAgreement().findViewById<JsBridgeWebView>(com.bytedance.android.libui.R.id.webView)
        // Robolectric loads no real page, so onPageFinished is called by hand to trigger the
        // injection.
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)

        val script = shadowOf(web).lastEvaluatedJavascript
        assertTrue(script.contains("window.jsBridge = {"))
        assertTrue(script.contains("finishOnBackClick: function()"))
        // The injected script routes onBackClick through nativeDispatch with JsBridge's class
        // name.
        assertTrue(script.contains("nativeDispatch(\"${JsBridge::class.java.name}\", \"onBackClick\""))
    }

    @Test
    fun dispatchReachesOnlyAnnotatedMethodsOfARegisteredClass() {
        val screen = openUserAgreement()
        val web = screen.findViewById<JsBridgeWebView>(com.bytedance.android.libui.R.id.webView)

        // A class the bridge does not know gives null and has no effect.
        assertNull(dispatch(web, "com.example.Unknown", "onBackClick"))
        // toString exists on JsBridge but is not one of its annotated methods, so it also gives
        // null.
        assertNull(dispatch(web, JsBridge::class.java.name, "toString"))
        // Neither call reached onBackClick, so the screen is still open.
        assertFalse(screen.isFinishing)
    }

    @Test
    fun theBackButtonClosesTheScreen() {
        val screen = openUserAgreement()
        // The back button finishes the screen without going through the page's script.
        Screens.click(screen.findViewById(com.bytedance.android.libui.R.id.backBtn))
        assertTrue(screen.isFinishing)
    }
}
