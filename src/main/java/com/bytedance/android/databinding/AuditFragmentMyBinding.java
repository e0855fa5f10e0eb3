/*
 * Binds the audit_fragment_my layout, whose LinearLayout root holds the two agreement text views.
 * inflate inflates the layout without attaching it and passes the root to bind. bind looks up each
 * view in turn and builds the binding only when both are found.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

/**
 * Holds the views of the 我的 tab: the user agreement and privacy policy entries.
 */
public final class AuditFragmentMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView privacyPolicyTv;

  @NonNull
  public final TextView userAgreementTv;

  private AuditFragmentMyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView privacyPolicyTv, @NonNull TextView userAgreementTv) {
    this.rootView = rootView;
    this.privacyPolicyTv = privacyPolicyTv;
    this.userAgreementTv = userAgreementTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuditFragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuditFragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the root take its layout params from the parent;
    // attachToParent only adds it afterwards.
    View root = inflater.inflate(R.layout.audit_fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuditFragmentMyBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up. When a lookup fails and control breaks out of the
    // labelled block, the exception below can therefore name exactly the view that was missing.
    int id;
    missingId: {
      id = R.id.privacyPolicyTv;
      TextView privacyPolicyTv = rootView.findViewById(id);
      if (privacyPolicyTv == null) {
        break missingId;
      }

      id = R.id.userAgreementTv;
      TextView userAgreementTv = rootView.findViewById(id);
      if (userAgreementTv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes the layout's root is a
      // LinearLayout.
      return new AuditFragmentMyBinding((LinearLayout) rootView, privacyPolicyTv, userAgreementTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
