/*
 * Binds the welcome layout's views once, so callers reach the root and the progress bar without
 * repeated lookups. Either inflate overload inflates activity_welcome and hands the root to bind.
 * bind looks up the bar and throws at once if it is absent, after which the binding only keeps
 * both references.
 */
package com.bytedance.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fanxiaoliuliang.wifl.R;

/**
 * Holds the views of the welcome layout: its root and the progress bar that fills before the main
 * screen opens.
 */
public final class ActivityWelcomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    private ActivityWelcomeBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWelcomeBinding bind(@NonNull View rootView) {
        // The lookup searches the whole tree under rootView, so the bar may sit at any depth; the
        // cast to LinearLayout below assumes the layout's root is one.
        ProgressBar progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progressBar)));
        }
        return new ActivityWelcomeBinding((LinearLayout) rootView, progressBar);
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false, so the parent only supplies layout params and
        // attaching is done by hand next; this way bind always receives the layout's own root
        // rather than the parent.
        View root = inflater.inflate(R.layout.activity_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
