/*
 * Holds typed references to the seven TextViews of the agreement popup layout, which sits under a
 * LinearLayout root. inflate loads the layout resource and passes its root to bind. bind resolves
 * each view by ID in a fixed order and, at the first one that is absent, throws a
 * NullPointerException naming that resource. The resulting instance never changes, and its fields
 * stay tied to the views of the one tree it was built from.
 */
package com.bytedance.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fanxiaoliuliang.wifl.R;

public final class PopupUserAndPrivacyAgreementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every view field is final and set only by the private constructor, so an instance can come
     * only from bind or inflate.
     */
    @NonNull
    public final TextView and;

    @NonNull
    public final TextView head;

    @NonNull
    public final TextView privacyPolicyUri;

    @NonNull
    public final TextView spannableText;

    @NonNull
    public final TextView tvConsent;

    @NonNull
    public final TextView tvRefused;

    @NonNull
    public final TextView userPrivateUri;

    private PopupUserAndPrivacyAgreementBinding(@NonNull LinearLayout rootView, @NonNull TextView and,
            @NonNull TextView head, @NonNull TextView privacyPolicyUri,
            @NonNull TextView spannableText, @NonNull TextView tvConsent,
            @NonNull TextView tvRefused, @NonNull TextView userPrivateUri) {
        this.rootView = rootView;
        this.and = and;
        this.head = head;
        this.privacyPolicyUri = privacyPolicyUri;
        this.spannableText = spannableText;
        this.tvConsent = tvConsent;
        this.tvRefused = tvRefused;
        this.userPrivateUri = userPrivateUri;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupUserAndPrivacyAgreementBinding bind(@NonNull View rootView) {

        // Checks run one at a time in the order of the fields; when several IDs are missing, only
        // the first one reached is reported, starting with and.
        TextView and = (TextView) rootView.findViewById(R.id.and);
        if (and == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.and)));
        }

        TextView head = (TextView) rootView.findViewById(R.id.head);
        if (head == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.head)));
        }

        TextView privacyPolicyUri = (TextView) rootView.findViewById(R.id.privacy_policy_uri);
        if (privacyPolicyUri == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.privacy_policy_uri)));
        }

        TextView spannableText = (TextView) rootView.findViewById(R.id.spannable_text);
        if (spannableText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.spannable_text)));
        }

        TextView tvConsent = (TextView) rootView.findViewById(R.id.tv_consent);
        if (tvConsent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_consent)));
        }

        TextView tvRefused = (TextView) rootView.findViewById(R.id.tv_refused);
        if (tvRefused == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_refused)));
        }

        TextView userPrivateUri = (TextView) rootView.findViewById(R.id.user_private_uri);
        if (userPrivateUri == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.user_private_uri)));
        }

        // The cast needs the root view itself to be a LinearLayout; any other root type fails here
        // with a ClassCastException, after all seven lookups have succeeded.
        return new PopupUserAndPrivacyAgreementBinding((LinearLayout) rootView, and, head,
                privacyPolicyUri, spannableText, tvConsent, tvRefused, userPrivateUri);
    }

    @NonNull
    public static PopupUserAndPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root gets no layout params from a container and is
        // never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupUserAndPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded; the view is inflated detached and added afterwards, so
        // a true flag with a null parent throws at addView.
        View root = inflater.inflate(R.layout.popup_user_and_privacy_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
