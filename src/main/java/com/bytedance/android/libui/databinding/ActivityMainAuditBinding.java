/*
 * Binds the activity_main_audit layout: a LinearLayout root holding fragmentContainer and
 * radioLayout, both FrameLayouts. The inflate overloads inflate the layout and pass its root to
 * bind. bind checks each view in order and throws, naming the missing id, when either is absent.
 */
package com.bytedance.android.libui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.libui.R;

/**
 * Holds the views of the main screen layout: the container the tabs' fragments show in and the
 * layout the tab bar is added to.
 */
public final class ActivityMainAuditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * AuditHelper's Navigator adds and shows tab fragments in this container through
     * R.id.fragmentContainer, so that id must stay as it is in the layout.
     */
    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final FrameLayout radioLayout;

    private ActivityMainAuditBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout fragmentContainer, @NonNull FrameLayout radioLayout) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.radioLayout = radioLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainAuditBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. For example, a layout without radioLayout breaks
        // out with id = R.id.radioLayout, and the exception names it.
        int id;
        missingId: {
            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = (FrameLayout) rootView.findViewById(id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.radioLayout;
            FrameLayout radioLayout = (FrameLayout) rootView.findViewById(id);
            if (radioLayout == null) {
                break missingId;
            }

            return new ActivityMainAuditBinding((LinearLayout) rootView, fragmentContainer, radioLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityMainAuditBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attaching, so the addView branch is never
        // reached from here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainAuditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main_audit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
