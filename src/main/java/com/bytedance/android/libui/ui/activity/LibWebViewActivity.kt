/*
 * start packs the page address and title into intent extras. init reads them back, ties the back
 * button to finish, registers JsBridge with the web view and loads the address.
 */
package com.bytedance.android.libui.ui.activity

import android.app.Activity
import android.content.Intent
import com.bytedance.android.libui.bridge.JsBridge
import com.bytedance.android.libui.databinding.ActivityLibWebViewBinding

/**
 * Shows one page under a title row with a way back. The page's script can close the screen
 * through JsBridge.
 */
class LibWebViewActivity : BaseActivity<ActivityLibWebViewBinding>() {

    override fun getVB(): ActivityLibWebViewBinding = ActivityLibWebViewBinding.inflate(layoutInflater)

    override fun init() {
        binding.titleTv.text = intent.getStringExtra(EXTRA_TITLE)
        binding.backBtn.setOnClickListener { finish() }
        // Added before loadUrl, so the interface is in place when the page starts running scripts.
        binding.webView.addJavascriptInterface(JsBridge(this), "JsBridge")
        // A missing url extra leaves the web view empty instead of failing; a missing title shows
        // no text.
        intent.getStringExtra(EXTRA_URL)?.let { binding.webView.loadUrl(it) }
    }

    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_TITLE = "title"

        @JvmStatic
        fun start(activity: Activity, url: String, title: String) {
            activity.startActivity(
                Intent(activity, LibWebViewActivity::class.java)
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_TITLE, title)
            )
        }
    }
}
