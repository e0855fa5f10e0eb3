/*
 * Hands each agreement page's address to the callback at once, on the calling thread, so callers
 * may rely on the callback having run when the call returns. Both addresses point at files bundled
 * in the app's assets.
 */
package com.bytedance.android.libui.utils

import android.app.Activity
import androidx.core.util.Consumer

/**
 * Gives the addresses of the agreement pages, which ship with the app as assets.
 */
object AgreementUrlUtils {
    private const val USER_AGREEMENT_URL = "file:///android_asset/user_agreement.html"
    private const val PRIVACY_POLICY_URL = "file:///android_asset/privacy_policy.html"

    fun loadUserAgreementUrl(activity: Activity, callback: Consumer<String>) {
        callback.accept(USER_AGREEMENT_URL)
    }

    fun loadPrivacyPolicyUrl(activity: Activity, callback: Consumer<String>) {
        callback.accept(PRIVACY_POLICY_URL)
    }
}
