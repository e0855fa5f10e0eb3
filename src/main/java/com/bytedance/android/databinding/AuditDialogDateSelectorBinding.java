/*
 * Binds the date selector dialog layout, whose root is a FrameLayout holding cancel and confirm
 * TextViews and three NumberPickers for day, month and year. inflate loads the layout and passes
 * the root to bind. bind looks up each view by ID inside a labeled block; the first null breaks
 * out, and a single throw reports that ID. No picker ranges or values are set in this class.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

public final class AuditDialogDateSelectorBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView cancelBtn;

    @NonNull
    public final TextView confirmBtn;

    @NonNull
    public final NumberPicker daysSelector;

    /**
     * Nothing in this class links the three pickers; any limits between day, month and year must
     * be applied by the code that uses them.
     */
    @NonNull
    public final NumberPicker monthSelector;

    @NonNull
    public final NumberPicker yearSelector;

    private AuditDialogDateSelectorBinding(@NonNull FrameLayout rootView,
            @NonNull TextView cancelBtn, @NonNull TextView confirmBtn,
            @NonNull NumberPicker daysSelector, @NonNull NumberPicker monthSelector,
            @NonNull NumberPicker yearSelector) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.confirmBtn = confirmBtn;
        this.daysSelector = daysSelector;
        this.monthSelector = monthSelector;
        this.yearSelector = yearSelector;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AuditDialogDateSelectorBinding bind(@NonNull View rootView) {
        // id tracks the ID looked up last, so after a break the message names the first view not
        // found. For example, with both buttons present and daysSelector absent, it reports
        // daysSelector.
        int id;
        missingId: {
            id = R.id.cancelBtn;
            TextView cancelBtn = (TextView) rootView.findViewById(id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.confirmBtn;
            TextView confirmBtn = (TextView) rootView.findViewById(id);
            if (confirmBtn == null) {
                break missingId;
            }

            id = R.id.daysSelector;
            NumberPicker daysSelector = (NumberPicker) rootView.findViewById(id);
            if (daysSelector == null) {
                break missingId;
            }

            id = R.id.monthSelector;
            NumberPicker monthSelector = (NumberPicker) rootView.findViewById(id);
            if (monthSelector == null) {
                break missingId;
            }

            id = R.id.yearSelector;
            NumberPicker yearSelector = (NumberPicker) rootView.findViewById(id);
            if (yearSelector == null) {
                break missingId;
            }

            // The root must be a FrameLayout here, unlike the LinearLayout roots of the other
            // bindings, or this cast throws.
            return new AuditDialogDateSelectorBinding((FrameLayout) rootView, cancelBtn, confirmBtn,
                    daysSelector, monthSelector, yearSelector);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AuditDialogDateSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AuditDialogDateSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is done below when requested, and then
        // the parent must not be null.
        View root = inflater.inflate(R.layout.audit_dialog_date_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
