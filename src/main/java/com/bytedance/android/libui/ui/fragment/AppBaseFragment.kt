/*
 * Ties each tab fragment's view binding to the fragment's view lifecycle. onCreateView inflates it
 * through the subclass, onViewCreated then calls init, and onDestroyView drops it. A fragment kept
 * while its view is gone therefore holds no stale views.
 */
package com.bytedance.android.libui.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base of the tab fragments. The binding exists from onCreateView to onDestroyView, so it is
 * nullable; init() runs once the view has been created.
 */
abstract class AppBaseFragment<VB : ViewBinding> : Fragment() {
    protected var binding: VB? = null

    abstract fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun init()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = inflateViewBinding(inflater, container)
        // The binding's root becomes the fragment's view, so it is the view that onViewCreated
        // then receives.
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
