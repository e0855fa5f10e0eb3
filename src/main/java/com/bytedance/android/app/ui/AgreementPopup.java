/*
 * Shows the agreement popup and wires its buttons: the constructor stores the callback, then runs
 * init, which highlights the app name in the intro text and attaches click handlers. The two link
 * texts fetch an agreement URL through AgreementUrlUtils and open it in LibWebViewActivity with a
 * fixed title. Consent dismisses the popup, stores an agreement flag in SPUtils and notifies the
 * callback, while refusal ends the activity and the process.
 */
package com.bytedance.android.app.ui;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.bytedance.android.app.ui.base.BasePopup;
import com.bytedance.android.libui.ui.activity.LibWebViewActivity;
import com.bytedance.android.libui.utils.AgreementUrlUtils;
import com.fanxiaoliuliang.wifl.R;

public class AgreementPopup extends BasePopup {
    private final AgreementCallback mICallBack;

    public AgreementPopup(Activity activity, AgreementCallback callback) {
        super(activity);
        mICallBack = callback;
        // init's lookups need the popup's views to be findable when the constructor calls it; a
        // view that is not found would throw at its first use inside init.
        init(activity);
    }
    private void openUserAgreement(String url) {
        LibWebViewActivity.start(mActivity, url, "用户协议");
    }
    private void onUserAgreementClick(Activity activity, View v) {
        AgreementUrlUtils.INSTANCE.loadUserAgreementUrl(activity, this::openUserAgreement);
    }

    private void openPrivacyPolicy(String url) {
        LibWebViewActivity.start(mActivity, url, "隐私政策");
    }
    private void onPrivacyPolicyClick(Activity activity, View v) {
        AgreementUrlUtils.INSTANCE.loadPrivacyPolicyUrl(activity, this::openPrivacyPolicy);
    }

    private void onConsentClick(View v) {
        // 同意隐私权限协议执行的方法
        dismiss();
        // The flag is written before onAgree runs, so the callback already reads it as true; a
        // null callback skips only the notification.
        SPUtils.getInstance().put("sp_is_agree_policy", true);
        if (mICallBack != null) {
            mICallBack.onAgree();
        }
    }

    private void onRefuseClick(Activity activity, View v) {
        dismiss();
        activity.finish();
        // Finishing the activity alone does not end the process, so System.exit then terminates
        // it.
        System.exit(0);
    }

    private void init(Activity activity) {
        TextView spannableText = (TextView) findViewById(R.id.spannable_text);
        TextView tvRefused = (TextView) findViewById(R.id.tv_refused);
        TextView tvConsent = (TextView) findViewById(R.id.tv_consent);
        TextView userPrivateUri = (TextView) findViewById(R.id.user_private_uri);
        TextView privacyPolicyUri = (TextView) findViewById(R.id.privacy_policy_uri);

        String spannableString = activity.getString(R.string.user_agreement_and_privacy_policy_context, activity.getString(R.string.app_other_name));
        SpannableString spannableStrings = new SpannableString(spannableString);
        // If the formatted text does not contain the name, indexOf returns -1 and setSpan throws.
        // For example, a name of 4 characters found at index 6 gets a span from 6 to 10, with the
        // end excluded.
        int startIndex = spannableString.indexOf(activity.getString(R.string.app_other_name));
        int endIndex = startIndex + activity.getString(R.string.app_other_name).length();
        spannableStrings.setSpan(new ForegroundColorSpan(Color.parseColor("#8b5cff")), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableText.setText(spannableStrings);

        // 用户协议
        userPrivateUri.setOnClickListener(v -> onUserAgreementClick(activity, v));

        // 隐私权限协议
        privacyPolicyUri.setOnClickListener(v -> onPrivacyPolicyClick(activity, v));

        // 同意协议
        tvConsent.setOnClickListener(this::onConsentClick);

        // 拒绝按钮
        tvRefused.setOnClickListener(v -> onRefuseClick(activity, v));
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_user_and_privacy_agreement;
    }



    public interface AgreementCallback{
        void onAgree();
    }
}
