/*
 * Hosts two buttons, each of which starts a new activity: one opens AuditXinJianAddAct and the
 * other opens AuditXinJianListAct.
 */
package com.bytedance.android.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bytedance.android.activity.AuditXinJianAddAct
import com.bytedance.android.activity.AuditXinJianListAct
import com.bytedance.android.databinding.AuditFragmentAssistantBinding
import com.bytedance.android.libui.ui.fragment.AppBaseFragment

class AuditFragmentAssistant : AppBaseFragment<AuditFragmentAssistantBinding>() {
    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AuditFragmentAssistantBinding = AuditFragmentAssistantBinding.inflate(inflater)

    override fun init() {
        // binding is nullable, so the listeners are attached only when a binding exists. Each
        // click starts its activity from the fragment's context with no extras.
        binding?.apply {
            addXinJianBtn.setOnClickListener {
                startActivity(Intent(requireContext(),AuditXinJianAddAct::class.java))
            }

            listXinJianBtn.setOnClickListener {
                startActivity(Intent(requireContext(),AuditXinJianListAct::class.java))
            }
        }
    }
}
