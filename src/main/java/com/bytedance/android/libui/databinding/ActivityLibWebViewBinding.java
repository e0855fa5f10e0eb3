/*
 * Binds the activity_lib_web_view layout: a LinearLayout root with a back button, a title and a
 * JsBridgeWebView. inflate inflates the layout, attaches it if asked, and hands the root to bind.
 * bind finds the three views in order and throws, naming the first one missing.
 */
package com.bytedance.android.libui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.libui.R;
import com.core.web.JsBridgeWebView;

/**
 * Holds the views of the web screen layout: the back button, the title and the web view.
 */
public final class ActivityLibWebViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView backBtn;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final JsBridgeWebView webView;

    private ActivityLibWebViewBinding(@NonNull LinearLayout rootView, @NonNull TextView backBtn,
            @NonNull TextView titleTv, @NonNull JsBridgeWebView webView) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.titleTv = titleTv;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLibWebViewBinding bind(@NonNull View rootView) {
        // Each step stores its id here before searching, so breaking out of the missingId block
        // leaves the failed view's id for the message. The label and the local string can share
        // the name missingId because Java keeps labels and variables in separate namespaces.
        int id;
        missingId: {
            id = R.id.backBtn;
            TextView backBtn = (TextView) rootView.findViewById(id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = (TextView) rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.webView;
            // The layout must declare JsBridgeWebView or a subclass of it for this cast to
            // succeed; a plain WebView there would throw ClassCastException here.
            JsBridgeWebView webView = (JsBridgeWebView) rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            return new ActivityLibWebViewBinding((LinearLayout) rootView, backBtn, titleTv, webView);
        }
        // getResourceName gives the package:type/entry form, so the message names the id as
        // written in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityLibWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLibWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_lib_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
