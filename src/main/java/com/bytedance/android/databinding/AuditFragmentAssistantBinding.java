/*
 * Gives typed access to the two TextViews addXinJianBtn and listXinJianBtn in the
 * audit_fragment_assistant layout, whose root must be a LinearLayout. inflate builds the tree and
 * calls bind. bind looks up both ids in order and throws a NullPointerException naming the first
 * one absent.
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

public final class AuditFragmentAssistantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addXinJianBtn;

  @NonNull
  public final TextView listXinJianBtn;

  private AuditFragmentAssistantBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addXinJianBtn, @NonNull TextView listXinJianBtn) {
    this.rootView = rootView;
    this.addXinJianBtn = addXinJianBtn;
    this.listXinJianBtn = listXinJianBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuditFragmentAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuditFragmentAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout root, not parent. parent, if
    // given, only provides layout params; attaching happens only when attachToParent adds the root
    // below.
    View root = inflater.inflate(R.layout.audit_fragment_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuditFragmentAssistantBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.addXinJianBtn;
      TextView addXinJianBtn = rootView.findViewById(id);
      if (addXinJianBtn == null) {
        break missingId;
      }

      id = R.id.listXinJianBtn;
      TextView listXinJianBtn = rootView.findViewById(id);
      if (listXinJianBtn == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed to bind is not a LinearLayout.
      return new AuditFragmentAssistantBinding((LinearLayout) rootView, addXinJianBtn,
          listXinJianBtn);
    }
    // For example, if only listXinJianBtn is absent, id still equals R.id.listXinJianBtn here,
    // since the first check passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
