/*
 * Binds the audit_popupwindow_unit_selector layout, rooted at a FrameLayout, to four RadioButtons
 * and the RadioGroup with id radioGroup. inflate creates the tree and hands it to bind. bind looks
 * up byteBtn, gbBtn, kbBtn, mbBtn and radioGroup in that order and throws a NullPointerException
 * naming the first id absent. The binding stores references only and sets no checked state or
 * listeners.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

public final class AuditPopupwindowUnitSelectorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton byteBtn;

  @NonNull
  public final RadioButton gbBtn;

  @NonNull
  public final RadioButton kbBtn;

  @NonNull
  public final RadioButton mbBtn;

  @NonNull
  public final RadioGroup radioGroup;

  private AuditPopupwindowUnitSelectorBinding(@NonNull FrameLayout rootView,
      @NonNull RadioButton byteBtn, @NonNull RadioButton gbBtn, @NonNull RadioButton kbBtn,
      @NonNull RadioButton mbBtn, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.byteBtn = byteBtn;
    this.gbBtn = gbBtn;
    this.kbBtn = kbBtn;
    this.mbBtn = mbBtn;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuditPopupwindowUnitSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuditPopupwindowUnitSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root rather than parent. Attaching happens
    // below only when requested.
    View root = inflater.inflate(R.layout.audit_popupwindow_unit_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuditPopupwindowUnitSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups search from the root, so each button is found wherever it sits in the tree, inside
      // radioGroup or not.
      id = R.id.byteBtn;
      RadioButton byteBtn = rootView.findViewById(id);
      if (byteBtn == null) {
        break missingId;
      }

      id = R.id.gbBtn;
      RadioButton gbBtn = rootView.findViewById(id);
      if (gbBtn == null) {
        break missingId;
      }

      id = R.id.kbBtn;
      RadioButton kbBtn = rootView.findViewById(id);
      if (kbBtn == null) {
        break missingId;
      }

      id = R.id.mbBtn;
      RadioButton mbBtn = rootView.findViewById(id);
      if (mbBtn == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a FrameLayout.
      return new AuditPopupwindowUnitSelectorBinding((FrameLayout) rootView, byteBtn, gbBtn, kbBtn,
          mbBtn, radioGroup);
    }
    // If only mbBtn is absent, the first three checks pass and id is R.id.mbBtn here, so the
    // message reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
