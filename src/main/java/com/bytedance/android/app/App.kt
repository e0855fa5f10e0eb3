/*
 * Sets up process-wide state when the application starts. ARouter is initialised in
 * attachBaseContext, which runs before onCreate. onCreate then stores the application context,
 * sets the app id, starts the ConnectApplication connector and turns off SP unit support in
 * AutoSize.
 */
package com.bytedance.android.app

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import androidx.multidex.MultiDexApplication
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.bytedance.android.libui.utils.AppIdHolder
import com.tracking.connect.ConnectApplication
import com.tracking.connect.enums.ServeEnum
import me.jessyan.autosize.AutoSizeConfig

class App : MultiDexApplication() {
    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var sContext: Context
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        initArouter()
    }

    override fun onCreate() {
        super.onCreate()
        sContext = this
        AppIdHolder.appId = "YOUR_APP_ID"
        // The two literals given to TextUtils.equals are equal, so this branch always picks
        // ServeEnum.AD.
        ConnectApplication.starter(this)
            .setApp(
                if (TextUtils.equals(
                        "ad",
                        "ad"
                    )
                ) ServeEnum.AD else ServeEnum.WZ,
                "YOUR_APP_ID"
            )

        AutoSizeConfig.getInstance().unitsManager.setSupportSP(false)
        SPUtils.getInstance().getBoolean("sp_is_agree_policy", false)
    }


    /**
     * 初始化Arouter导航库框架
     */
    private fun initArouter() {
        ARouter.init(this)
    }

}
