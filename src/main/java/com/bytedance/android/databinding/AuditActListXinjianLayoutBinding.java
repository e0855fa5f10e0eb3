/*
 * Binds a LinearLayout root holding a close ImageView and a RecyclerView. inflate loads the layout
 * and calls bind. bind resolves the two views by ID in a labeled block and breaks out at the first
 * missing one, so that one throw names it.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

public final class AuditActListXinjianLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closeBtn;

    @NonNull
    public final RecyclerView recyclerView;

    private AuditActListXinjianLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView closeBtn, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AuditActListXinjianLayoutBinding bind(@NonNull View rootView) {
        // If closeBtn is missing, id stays R.id.closeBtn and the recycler lookup never runs; if
        // only the recycler is missing, id is R.id.recyclerView.
        int id;
        missingId: {
            id = R.id.closeBtn;
            ImageView closeBtn = (ImageView) rootView.findViewById(id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // Requires the root itself to be a LinearLayout; any other root type fails at this
            // cast.
            return new AuditActListXinjianLayoutBinding((LinearLayout) rootView, closeBtn,
                    recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AuditActListXinjianLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AuditActListXinjianLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached; attachToParent true then needs a non-null parent for
        // addView.
        View root = inflater.inflate(R.layout.audit_act_list_xinjian_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
