/*
 * Sits between page scripts and native objects. Registration only records an object with its name,
 * and the dispatcher is the one object the platform is given. Each finished page gets the bridge
 * script again, so navigating to a new page keeps the bridge. Calls arrive on the WebView's
 * interface thread, not the UI thread, and are routed by class name and method name through
 * reflection.
 */
package com.core.web.base

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import com.core.web.JavascriptInterfaceBean
import com.core.web.JsBridgeScriptBuilder
import reflect.util.method.scan.MethodScanner

/**
 * A WebView whose pages reach native objects through one bridge. Objects added with
 * addJavascriptInterface are kept as beans; when a page has loaded, the script of
 * JsBridgeScriptBuilder installs window.<jsObjectName>, whose methods all call nativeDispatch on
 * the one object added under the inner interface name.
 */
@SuppressLint("SetJavaScriptEnabled")
open class BaseWebView : WebView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val javascriptInterfaceList = ArrayList<JavascriptInterfaceBean>()

    /**
     * Runs after the superclass constructor whichever constructor is used;
     * super.addJavascriptInterface is needed because this class's own override only records beans.
     */
    init {
        settings.javaScriptEnabled = true
        super.addJavascriptInterface(NativeDispatcher(), getInnerJavascriptInterfaceName())
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                // A new page starts without the bridge object, so the script is evaluated after
                // every load. It is built from this view's list at that moment, so objects added
                // later appear from the next page on.
                evaluateJavascript(JsBridgeScriptBuilder(this@BaseWebView).buildScript(), null)
            }
        }
    }

    fun getJsObjectName(): String = "jsBridge"

    fun getInnerJavascriptInterfaceName(): String = "jsBridgeNative"

    /**
     * The window that holds the inner interface when the page's own window does not. View has a
     * hidden getWindow() of another type, which the SDK's stubs leave out but android-all keeps.
     */
    @Suppress("VIRTUAL_MEMBER_HIDDEN")
    public fun getWindow(): String = "window.top"

    fun getJavascriptInterfaceList(): List<JavascriptInterfaceBean> = javascriptInterfaceList

    @SuppressLint("JavascriptInterface")
    override fun addJavascriptInterface(`object`: Any, name: String) {
        // Nothing reaches the platform here: the object can be called only through nativeDispatch,
        // and only through its @JavascriptInterface methods. Names may repeat, since dispatch goes
        // by class name.
        javascriptInterfaceList.add(JavascriptInterfaceBean(`object`, name))
    }

    inner class NativeDispatcher {
        /**
         * Runs the @JavascriptInterface method methodName of the registered object of class
         * className, handing it params when it takes one, and returns its result as text.
         */
        @JavascriptInterface
        fun nativeDispatch(className: String, methodName: String, params: String?, cbId: String?): String? {
            for (bean in javascriptInterfaceList) {
                // Matching uses the object's runtime class, so of two objects of one class only
                // the first in the list is ever called.
                if (bean.`object`.javaClass.name != className) continue
                val method = MethodScanner.findAnnotated(bean.`object`, "JavascriptInterface")
                    .firstOrNull { it.name == methodName } ?: continue
                // A method with no parameters is called without params; any other is called with
                // params as its only argument, so it must take exactly one parameter that accepts
                // a String.
                val result = if (method.parameterCount == 0) method.invoke(bean.`object`)
                else method.invoke(bean.`object`, params)
                return result?.toString()
            }
            // A null result tells the page that no object or method matched.
            return null
        }
    }
}
