/*
 * Binds the conversion layout: a LinearLayout root with a close image, a confirm text, one
 * EditText, a result text and two selector groups, each made of a FrameLayout, an ImageView and a
 * TextView. inflate loads the layout and delegates to bind. bind looks up the ten views in
 * alphabetical name order within a labeled block and breaks out at the first missing one. The
 * single throw after the block then reports that ID; otherwise the holder is returned with every
 * field set.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

public final class AuditActConvertLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closeBtn;

    @NonNull
    public final TextView confirmBtn;

    @NonNull
    public final EditText editText;

    @NonNull
    public final TextView resultTv;

    @NonNull
    public final ImageView targetUnitIv;

    /**
     * targetUnitSelector and unitSelector are typed as FrameLayout; the layout must declare them
     * with that class or bind fails at the cast.
     */
    @NonNull
    public final FrameLayout targetUnitSelector;

    @NonNull
    public final TextView targetUnitTv;

    @NonNull
    public final ImageView unitIv;

    @NonNull
    public final FrameLayout unitSelector;

    @NonNull
    public final TextView unitTv;

    private AuditActConvertLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView closeBtn, @NonNull TextView confirmBtn, @NonNull EditText editText,
            @NonNull TextView resultTv, @NonNull ImageView targetUnitIv,
            @NonNull FrameLayout targetUnitSelector, @NonNull TextView targetUnitTv,
            @NonNull ImageView unitIv, @NonNull FrameLayout unitSelector,
            @NonNull TextView unitTv) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.confirmBtn = confirmBtn;
        this.editText = editText;
        this.resultTv = resultTv;
        this.targetUnitIv = targetUnitIv;
        this.targetUnitSelector = targetUnitSelector;
        this.targetUnitTv = targetUnitTv;
        this.unitIv = unitIv;
        this.unitSelector = unitSelector;
        this.unitTv = unitTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AuditActConvertLayoutBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so after a break it still holds the ID that
        // produced null. For example, with the first six views present and targetUnitTv absent,
        // the message names targetUnitTv.
        int id;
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

            id = R.id.editText;
            // EditText is the declared type; a plain TextView with this ID would pass findViewById
            // but throw at the cast.
            EditText editText = (EditText) rootView.findViewById(id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.resultTv;
            TextView resultTv = (TextView) rootView.findViewById(id);
            if (resultTv == null) {
                break missingId;
            }

            id = R.id.targetUnitIv;
            ImageView targetUnitIv = (ImageView) rootView.findViewById(id);
            if (targetUnitIv == null) {
                break missingId;
            }

            id = R.id.targetUnitSelector;
            FrameLayout targetUnitSelector = (FrameLayout) rootView.findViewById(id);
            if (targetUnitSelector == null) {
                break missingId;
            }

            id = R.id.targetUnitTv;
            TextView targetUnitTv = (TextView) rootView.findViewById(id);
            if (targetUnitTv == null) {
                break missingId;
            }

            id = R.id.unitIv;
            ImageView unitIv = (ImageView) rootView.findViewById(id);
            if (unitIv == null) {
                break missingId;
            }

            id = R.id.unitSelector;
            FrameLayout unitSelector = (FrameLayout) rootView.findViewById(id);
            if (unitSelector == null) {
                break missingId;
            }

            id = R.id.unitTv;
            TextView unitTv = (TextView) rootView.findViewById(id);
            if (unitTv == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned non-null; the root itself must be a
            // LinearLayout for this cast to succeed.
            return new AuditActConvertLayoutBinding((LinearLayout) rootView, closeBtn, confirmBtn,
                    editText, resultTv, targetUnitIv, targetUnitSelector, targetUnitTv, unitIv,
                    unitSelector, unitTv);
        }
        // Only a break lands here, because the labeled block ends in a return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AuditActConvertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AuditActConvertLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding afterwards keeps layout params taken from the parent while
        // the caller decides on attachment; a true flag with a null parent throws at addView.
        View root = inflater.inflate(R.layout.audit_act_convert_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
