/*
 * Binds the audit_fragment_home layout, rooted at a NestedScrollView, to typed fields for five
 * TextViews and two LinearLayouts. inflate creates the tree and passes it to bind. bind looks up
 * each of the seven ids in declaration order and stops at the first gap, throwing a
 * NullPointerException that names it. The private constructor is reached only through bind, so
 * every field of a built binding is non-null.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

public final class AuditFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnEnable;

  @NonNull
  public final LinearLayout trafficConvert;

  @NonNull
  public final LinearLayout trafficUsedWarning;

  @NonNull
  public final TextView tvMonthUsed;

  @NonNull
  public final TextView tvMonthUsedUnit;

  @NonNull
  public final TextView tvTodayUsed;

  @NonNull
  public final TextView tvTodayUsedUnit;

  private AuditFragmentHomeBinding(@NonNull NestedScrollView rootView, @NonNull TextView btnEnable,
      @NonNull LinearLayout trafficConvert, @NonNull LinearLayout trafficUsedWarning,
      @NonNull TextView tvMonthUsed, @NonNull TextView tvMonthUsedUnit,
      @NonNull TextView tvTodayUsed, @NonNull TextView tvTodayUsedUnit) {
    this.rootView = rootView;
    this.btnEnable = btnEnable;
    this.trafficConvert = trafficConvert;
    this.trafficUsedWarning = trafficUsedWarning;
    this.tvMonthUsed = tvMonthUsed;
    this.tvMonthUsedUnit = tvMonthUsedUnit;
    this.tvTodayUsed = tvTodayUsed;
    this.tvTodayUsedUnit = tvTodayUsedUnit;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AuditFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuditFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root even when parent is given.
    // Attaching, if asked, is done next.
    View root = inflater.inflate(R.layout.audit_fragment_home, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuditFragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnEnable;
      // findViewById searches the whole subtree below rootView, so these views need not be direct
      // children of the root.
      TextView btnEnable = rootView.findViewById(id);
      if (btnEnable == null) {
        break missingId;
      }

      id = R.id.trafficConvert;
      LinearLayout trafficConvert = rootView.findViewById(id);
      if (trafficConvert == null) {
        break missingId;
      }

      id = R.id.trafficUsedWarning;
      LinearLayout trafficUsedWarning = rootView.findViewById(id);
      if (trafficUsedWarning == null) {
        break missingId;
      }

      id = R.id.tvMonthUsed;
      TextView tvMonthUsed = rootView.findViewById(id);
      if (tvMonthUsed == null) {
        break missingId;
      }

      id = R.id.tvMonthUsedUnit;
      TextView tvMonthUsedUnit = rootView.findViewById(id);
      if (tvMonthUsedUnit == null) {
        break missingId;
      }

      id = R.id.tvTodayUsed;
      TextView tvTodayUsed = rootView.findViewById(id);
      if (tvTodayUsed == null) {
        break missingId;
      }

      id = R.id.tvTodayUsedUnit;
      TextView tvTodayUsedUnit = rootView.findViewById(id);
      if (tvTodayUsedUnit == null) {
        break missingId;
      }

      // Reached only if all seven lookups succeed. The cast fails with ClassCastException if
      // rootView is not a NestedScrollView.
      return new AuditFragmentHomeBinding((NestedScrollView) rootView, btnEnable, trafficConvert,
          trafficUsedWarning, tvMonthUsed, tvMonthUsedUnit, tvTodayUsed, tvTodayUsedUnit);
    }
    // If, say, tvMonthUsed is the first absent view, the four checks before it passed and id
    // equals R.id.tvMonthUsed, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
