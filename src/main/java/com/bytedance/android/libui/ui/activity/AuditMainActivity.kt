/*
 * Hosts the main screen. init sets up the immersive status bar, passes the fragment manager to
 * AuditHelper.navigate, and adds a navigation layout that is looked up by name at runtime. Back
 * never finishes the activity; it only moves the task to the background, and only on a second
 * press within two seconds.
 */
package com.bytedance.android.libui.ui.activity

import android.util.Log
import android.view.LayoutInflater
import android.widget.Toast
import com.bytedance.android.libui.databinding.ActivityMainAuditBinding
import com.bytedance.android.libui.utils.AuditHelper
import com.gyf.immersionbar.ImmersionBar

class AuditMainActivity : BaseActivity<ActivityMainAuditBinding>() {
    private var firstTime = 0L
    override fun init() {
        ImmersionBar.with(this).init()

        AuditHelper.navigate(supportFragmentManager)

        val rootView =
            LayoutInflater.from(this).inflate(resources.getIdentifier("audit_home_activity_navigation_layout","layout",packageName), null)
        binding.radioLayout.addView(rootView)


    }

    override fun getVB(): ActivityMainAuditBinding {
        return ActivityMainAuditBinding.inflate(layoutInflater)
    }


    /**
     * firstTime starts at 0, so the first press always shows the toast.
     */
    override fun onBackPressed() {
        val secondTime = System.currentTimeMillis()
        if (secondTime - firstTime > 2000) { //如果两次按键时间间隔大于2秒，则不退出
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_LONG).show()
            firstTime = secondTime //更新firstTime
        } else { //两次按键小于2秒时，退到后台
            Log.d("ConnectFragment", "onBackPressed: ")
            moveTaskToBack(true)
        }

    }
}
