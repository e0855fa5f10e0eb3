/*
 * Binds the audit_item_xinjian_layout layout, rooted at a LinearLayout, to four TextViews:
 * contentTv, jiJianRenTv, shouJianRenTv and timeTv. inflate builds the tree and passes it to bind.
 * bind looks up the four ids in that order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find. The fields are final and set once by
 * the private constructor, which only bind calls, so a built binding holds non-null views.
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

public final class AuditItemXinjianLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView jiJianRenTv;

  @NonNull
  public final TextView shouJianRenTv;

  @NonNull
  public final TextView timeTv;

  private AuditItemXinjianLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTv, @NonNull TextView jiJianRenTv, @NonNull TextView shouJianRenTv,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.jiJianRenTv = jiJianRenTv;
    this.shouJianRenTv = shouJianRenTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuditItemXinjianLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuditItemXinjianLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root. parent, if non-null, still
    // supplies layout params, and attachToParent adds the root next.
    View root = inflater.inflate(R.layout.audit_item_xinjian_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuditItemXinjianLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.jiJianRenTv;
      TextView jiJianRenTv = rootView.findViewById(id);
      if (jiJianRenTv == null) {
        break missingId;
      }

      id = R.id.shouJianRenTv;
      TextView shouJianRenTv = rootView.findViewById(id);
      if (shouJianRenTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      return new AuditItemXinjianLayoutBinding((LinearLayout) rootView, contentTv, jiJianRenTv,
          shouJianRenTv, timeTv);
    }
    // For example, if contentTv and jiJianRenTv exist but shouJianRenTv does not, id equals
    // R.id.shouJianRenTv here and timeTv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
