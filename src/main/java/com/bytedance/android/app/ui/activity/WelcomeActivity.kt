/*
 * Runs the splash screen and then hands off to AuditMainActivity. Once the policy flag is set, or
 * the agreement popup is accepted and one second has passed, it sends an attribution request and
 * plays a two-second progress animation. When that animation ends, AuditMainActivity opens and
 * this screen closes. The delayed handler post and the animator listener are the only two paths to
 * that navigation, and onDestroy clears both.
 */
package com.bytedance.android.app.ui.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.animation.AccelerateDecelerateInterpolator
import com.blankj.utilcode.util.SPUtils
import com.bytedance.android.app.databinding.ActivityWelcomeBinding
import com.bytedance.android.app.ui.AgreementPopup
import com.bytedance.android.libui.ui.activity.AuditMainActivity
import com.bytedance.android.libui.ui.activity.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.tracking.connect.ConnectAppUser
import com.tracking.connect.dto.AttributionDto
import java.util.concurrent.TimeUnit

class WelcomeActivity : BaseActivity<ActivityWelcomeBinding>() {

    private var objectAnimator: ObjectAnimator? = null

    /** Posts the start after consent; onDestroy removes it if the screen closes first. */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Sends the attribution request with no MAC and with empty IMEI and OAID values, handing the
     * reply to AttributionCallback.
     */
    private fun doAscribe() {
        val dto: AttributionDto = AttributionDto()
        dto.setMac(null)
        dto.setImei("")
        dto.setOaid("")
        ConnectAppUser.attributionAccurate(dto, AttributionCallback())
    }


    private fun openActivity() {
        openActivity(mActivity, AuditMainActivity::class.java)
        mActivity.finish()
    }

    override fun getVB(): ActivityWelcomeBinding = ActivityWelcomeBinding.inflate(layoutInflater)

    override fun init() {

        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            init()
        }
        // A stored true under this key skips the popup. Otherwise only the popup's callback
        // schedules start, so a popup that is never accepted never reaches the main screen.
        if (SPUtils.getInstance().getBoolean("sp_is_agree_policy", false)) {
            start()
        } else {
            AgreementPopup(mActivity) {
                handler.postDelayed({
                    start()
                }, 1000)
            }.show()
        }
        // Passing 0 for both animations turns off the transition animation for this screen.
        overridePendingTransition(0,0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the listeners stops a still-running animator from calling openActivity on a
        // destroyed screen. Removing the callbacks stops a pending delayed start.
        handler.removeCallbacksAndMessages(null)
        objectAnimator?.removeAllListeners()
    }

    private fun start(){
        doAscribe()
        startProgress()
    }

    private fun startProgress() {
        // Stops any earlier animator before a new one is created, and resets the bar to 0. Its
        // listener goes first, since cancel() ends the animator and would open the main screen.
        objectAnimator?.removeAllListeners()
        objectAnimator?.cancel()
        binding.progressBar.progress = 0
        objectAnimator =
            ObjectAnimator.ofInt(binding.progressBar, "progress", 0, 100)
        // The duration is 2 seconds, which is 2000 ms. The accelerate-decelerate curve makes the
        // bar move slowest near 0 and near 100.
        objectAnimator?.duration = TimeUnit.SECONDS.toMillis(2)
        objectAnimator?.interpolator = AccelerateDecelerateInterpolator()
        objectAnimator?.addListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(p0: Animator) {

            }

            // This is reached only by an animator whose listener is still attached, so each run of
            // start opens the main screen at most once.
            override fun onAnimationEnd(p0: Animator) {
                openActivity()
            }

            override fun onAnimationCancel(p0: Animator) {

            }

            override fun onAnimationRepeat(p0: Animator) {

            }
        })
        objectAnimator?.start()
    }
}
