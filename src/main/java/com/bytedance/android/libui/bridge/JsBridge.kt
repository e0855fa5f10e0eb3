/*
 * Exposes two methods to WebView JavaScript; each finishes the activity given at construction.
 */
package com.bytedance.android.libui.bridge

import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity

class JsBridge(private val activity: FragmentActivity) {


    @JavascriptInterface
    fun finishOnBackClick() {

        activity.finish()
    }

    @JavascriptInterface
    fun onBackClick() {
        activity.finish()
    }


}
