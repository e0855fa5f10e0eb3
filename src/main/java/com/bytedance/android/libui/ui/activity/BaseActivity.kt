/*
 * Base activity that fixes font scale at 1, builds the view binding before calling the subclass's
 * init, and shares two activity-result launchers among any number of callbacks. Each launcher
 * passes every result to all callbacks added through registerStartActResult or
 * registerPermissionResult, in the order they were added, so each callback also receives results
 * meant for other callers. onDestroy unregisters both launchers and clears both lists.
 */
package com.bytedance.android.libui.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<Array<String>>

    private val startActResultCallbackList: ArrayList<ActivityResultCallback<ActivityResult>> = ArrayList()

    private val requestPermissionCallbackList: ArrayList<ActivityResultCallback<@JvmSuppressWildcards Map<String, Boolean>>>
            = ArrayList()

    /**
     * This registration runs as a field initializer during construction, which meets the AndroidX
     * rule that launchers be registered before the activity is STARTED.
     */
    private val startActResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) {
        startActResultCallbackList.forEach { callback ->
            callback.onActivityResult(it)
        }
    }
    // 获得非convert的Context对象
    private fun getConfigurationContext(context: Context): Context {
        // Setting fontScale to 1 before creating the context makes sp text sizes ignore the system
        // font-size setting.
        val configuration: Configuration = context.resources.configuration

        //影响字体大小的核心参数
        configuration.fontScale = 1f

        return context.createConfigurationContext(configuration)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(getConfigurationContext(newBase))
    }


    protected lateinit var binding:VB

    lateinit var mActivity: Activity

    companion object {
        private const val TAG = "BaseActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).init()
        // This is registered in onCreate before init, so subclasses may call
        // registerPermissionResult from init. Calling it before onCreate would read the lateinit
        // before it is set.
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()) {
            requestPermissionCallbackList.forEach { callback ->
                callback.onActivityResult(it)
            }
        }
        // binding must exist before setContentView and init, because subclasses reach their views
        // through it.
        binding = getVB()
        setContentView(binding.root)
        mActivity = this
        init()
    }

    protected abstract fun getVB(): VB

    protected abstract fun init()

    override fun onDestroy() {
        startActResultLauncher.unregister()
        requestPermissionLauncher.unregister()

        startActResultCallbackList.clear()
        requestPermissionCallbackList.clear()
        super.onDestroy()
    }


    fun openActivity(context: Context, c: Class<*>?) {
        val intent = Intent(context, c)
        context.startActivity(intent)
    }


    /**
     * Returns the single shared launcher, so every registered permission callback sees the result
     * of each launch.
     */
    fun registerPermissionResult(callback: ActivityResultCallback<Map<String, Boolean>>)
    : ActivityResultLauncher<Array<String>> {
        requestPermissionCallbackList.add(callback)
        return requestPermissionLauncher
    }


    /**
     * Same as registerPermissionResult: the launcher is shared, and every added callback gets each
     * result.
     */
    fun registerStartActResult(callback: ActivityResultCallback<ActivityResult>): ActivityResultLauncher<Intent> {
        startActResultCallbackList.add(callback)
        return startActResultLauncher
    }
}
