/*
 * Binds the add-entry layout under a LinearLayout root: an ImageView, two TextViews, three
 * EditTexts, a nested LinearLayout and another TextView. inflate loads the layout and calls bind.
 * bind resolves each view by ID inside a labeled block and, at the first absent one, leaves the
 * block so that one shared throw reports that ID. The finished holder exposes the views as final
 * public fields.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

public final class AuditActAddXinjianLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closeBtn;

    @NonNull
    public final TextView confirmBtn;

    @NonNull
    public final EditText contentEdit;

    @NonNull
    public final EditText jiJianRenEdit;

    @NonNull
    public final TextView outTimeTv;

    @NonNull
    public final EditText shouJianRenEdit;

    @NonNull
    public final LinearLayout timeSelector;

    @NonNull
    public final TextView timeTv;

    private AuditActAddXinjianLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView closeBtn, @NonNull TextView confirmBtn,
            @NonNull EditText contentEdit, @NonNull EditText jiJianRenEdit,
            @NonNull TextView outTimeTv, @NonNull EditText shouJianRenEdit,
            @NonNull LinearLayout timeSelector, @NonNull TextView timeTv) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.confirmBtn = confirmBtn;
        this.contentEdit = contentEdit;
        this.jiJianRenEdit = jiJianRenEdit;
        this.outTimeTv = outTimeTv;
        this.shouJianRenEdit = shouJianRenEdit;
        this.timeSelector = timeSelector;
        this.timeTv = timeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AuditActAddXinjianLayoutBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup that ran last, so after a break it names exactly
        // the view that was not found.
        int id;
        // Each break skips the remaining lookups and the return, and the block can only be left by
        // a break or by that return. For example, if closeBtn and confirmBtn resolve but
        // contentEdit does not, id is R.id.contentEdit and the message shows that name.
        missingId: {
            id = R.id.closeBtn;
            ImageView closeBtn = (ImageView) rootView.findViewById(id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.confirmBtn;
            TextView confirmBtn = (TextView) rootView.findViewById(id);
            if (confirmBtn == null) {
                break missingId;
            }

            id = R.id.contentEdit;
            EditText contentEdit = (EditText) rootView.findViewById(id);
            if (contentEdit == null) {
                break missingId;
            }

            id = R.id.jiJianRenEdit;
            EditText jiJianRenEdit = (EditText) rootView.findViewById(id);
            if (jiJianRenEdit == null) {
                break missingId;
            }

            id = R.id.outTimeTv;
            TextView outTimeTv = (TextView) rootView.findViewById(id);
            if (outTimeTv == null) {
                break missingId;
            }

            id = R.id.shouJianRenEdit;
            EditText shouJianRenEdit = (EditText) rootView.findViewById(id);
            if (shouJianRenEdit == null) {
                break missingId;
            }

            id = R.id.timeSelector;
            // timeSelector is cast to LinearLayout, so the view with this ID must be a
            // LinearLayout or binding fails with a ClassCastException.
            LinearLayout timeSelector = (LinearLayout) rootView.findViewById(id);
            if (timeSelector == null) {
                break missingId;
            }

            id = R.id.timeTv;
            TextView timeTv = (TextView) rootView.findViewById(id);
            if (timeTv == null) {
                break missingId;
            }

            return new AuditActAddXinjianLayoutBinding((LinearLayout) rootView, closeBtn,
                    confirmBtn, contentEdit, jiJianRenEdit, outTimeTv, shouJianRenEdit, timeSelector,
                    timeTv);
        }
        // getResourceName turns the numeric ID into its full resource name for the message; this
        // code runs only after a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AuditActAddXinjianLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AuditActAddXinjianLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; attaching happens below when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.audit_act_add_xinjian_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
