/*
 * Wires the 我的 tab's two entries once its view is created. Each click asks AgreementUrlUtils for
 * the page address and opens LibWebViewActivity with it under a Chinese title.
 */
package com.bytedance.android.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bytedance.android.databinding.AuditFragmentMyBinding
import com.bytedance.android.libui.ui.activity.LibWebViewActivity
import com.bytedance.android.libui.ui.fragment.AppBaseFragment
import com.bytedance.android.libui.utils.AgreementUrlUtils

/**
 * The 我的 tab: opens the user agreement and the privacy policy as the consent popup does.
 */
class AuditMyFragment : AppBaseFragment<AuditFragmentMyBinding>() {
    /**
     * Inflated without the container, so the root gets no layout params from it; the fragment's
     * container adds the returned view itself.
     */
    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AuditFragmentMyBinding = AuditFragmentMyBinding.inflate(inflater)

    override fun init() {
        // binding is set in onCreateView and cleared only in onDestroyView, so it is present when
        // init runs; the safe call only satisfies its nullable type.
        binding?.apply {
            userAgreementTv.setOnClickListener {
                // AgreementUrlUtils calls the callback before returning, so requireActivity inside
                // it runs while the click is still being handled.
                AgreementUrlUtils.loadUserAgreementUrl(requireActivity()) { url ->
                    LibWebViewActivity.start(requireActivity(), url, "用户协议")
                }
            }
            privacyPolicyTv.setOnClickListener {
                AgreementUrlUtils.loadPrivacyPolicyUrl(requireActivity()) { url ->
                    LibWebViewActivity.start(requireActivity(), url, "隐私政策")
                }
            }
        }
    }
}
