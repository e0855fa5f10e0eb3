/*
 * Holds typed references to the views of the audit_dialog_traffic_reminder layout, so callers
 * avoid repeated lookups. inflate creates the view tree from that layout and hands it to bind.
 * bind finds each required child by id and either builds the binding or throws, naming the first
 * id it could not find. The root must be a ConstraintLayout, and getRoot and the rootLayout field
 * return that same object. Every field is final and set once in the private constructor.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

public final class AuditDialogTrafficReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView dummyText;

  @NonNull
  public final TextView dummyText2;

  @NonNull
  public final EditText edtDataPlan;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView text;

  @NonNull
  public final LinearLayout trafficReminderLayout;

  private AuditDialogTrafficReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBtn, @NonNull TextView confirmBtn, @NonNull TextView dummyText,
      @NonNull TextView dummyText2, @NonNull EditText edtDataPlan,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView text,
      @NonNull LinearLayout trafficReminderLayout) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.dummyText = dummyText;
    this.dummyText2 = dummyText2;
    this.edtDataPlan = edtDataPlan;
    this.rootLayout = rootLayout;
    this.text = text;
    this.trafficReminderLayout = trafficReminderLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuditDialogTrafficReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuditDialogTrafficReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below. The parent, if given, still supplies layout
    // params, and the inflater returns the inflated root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.audit_dialog_traffic_reminder, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuditDialogTrafficReminderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.dummy_text;
      TextView dummyText = rootView.findViewById(id);
      if (dummyText == null) {
        break missingId;
      }

      id = R.id.dummy_text2;
      TextView dummyText2 = rootView.findViewById(id);
      if (dummyText2 == null) {
        break missingId;
      }

      id = R.id.edtDataPlan;
      EditText edtDataPlan = rootView.findViewById(id);
      if (edtDataPlan == null) {
        break missingId;
      }

      // The root itself serves as rootLayout, so no id is set here. A root of the wrong type fails
      // with ClassCastException rather than the missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.traffic_reminder_layout;
      LinearLayout trafficReminderLayout = rootView.findViewById(id);
      if (trafficReminderLayout == null) {
        break missingId;
      }

      return new AuditDialogTrafficReminderBinding((ConstraintLayout) rootView, cancelBtn,
          confirmBtn, dummyText, dummyText2, edtDataPlan, rootLayout, text, trafficReminderLayout);
    }
    // id still holds the last id tried, which is the missing one. getResourceName turns it into a
    // readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
