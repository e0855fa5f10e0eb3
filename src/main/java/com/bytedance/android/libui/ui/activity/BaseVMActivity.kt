/*
 * Base activity that also holds a ViewModel. Before creation, the base context gets font scale 1.
 * onCreate then sets up the immersive bar, creates the binding and shows it, gets the ViewModel
 * from getVM, and finally calls init. Because getVB runs before getVM and both run before init,
 * init can use binding and viewModel, but getVM cannot rely on anything init sets up.
 */
package com.bytedance.android.libui.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar

abstract class BaseVMActivity<VB : ViewBinding, VM : ViewModel> : AppCompatActivity() {
    // 获得非convert的Context对象
    private fun getConfigurationContext(context: Context): Context {
        val configuration: Configuration = context.resources.configuration

        //影响字体大小的核心参数
        configuration.fontScale = 1f

        return context.createConfigurationContext(configuration)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(getConfigurationContext(newBase))
    }


    protected lateinit var binding:VB
    protected lateinit var viewModel:VM
    lateinit var mActivity: Activity

    companion object {
        private const val TAG = "BaseActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).init()
        binding = getVB()
        setContentView(binding.root)
        mActivity = this
        viewModel = getVM()
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun openActivity(context: Context, c: Class<*>?) {
        val intent = Intent(context, c)
        context.startActivity(intent)
    }

    protected abstract fun getVB(): VB
    /**
     * Called once in each onCreate; the result becomes viewModel.
     */
    protected abstract fun getVM(): VM
    protected abstract fun init()

}
