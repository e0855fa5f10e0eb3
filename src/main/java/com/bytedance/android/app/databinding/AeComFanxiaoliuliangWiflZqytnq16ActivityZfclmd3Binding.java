/*
 * Binds a layout whose root is a LinearLayout holding one required TextView. inflate loads the
 * layout and hands its root to bind, which looks up the text view by ID and wraps both views in a
 * holder whose fields never change.
 */
package com.bytedance.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fanxiaoliuliang.wifl.R;

public final class AeComFanxiaoliuliangWiflZqytnq16ActivityZfclmd3Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTextZivbsr;

    private AeComFanxiaoliuliangWiflZqytnq16ActivityZfclmd3Binding(@NonNull LinearLayout rootView, @NonNull TextView tvTextZivbsr) {
        this.rootView = rootView;
        this.tvTextZivbsr = tvTextZivbsr;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AeComFanxiaoliuliangWiflZqytnq16ActivityZfclmd3Binding bind(@NonNull View rootView) {

        // The lookup searches the whole tree under rootView, so the text view may sit at any
        // depth; a null result means the layout lacks that ID and stops binding with the resource
        // name in the message.
        TextView tvTextZivbsr = (TextView) rootView.findViewById(R.id.tv_text_zivbsr);
        if (tvTextZivbsr == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_text_zivbsr)));
        }

        return new AeComFanxiaoliuliangWiflZqytnq16ActivityZfclmd3Binding((LinearLayout) rootView, tvTextZivbsr);
    }

    @NonNull
    public static AeComFanxiaoliuliangWiflZqytnq16ActivityZfclmd3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AeComFanxiaoliuliangWiflZqytnq16ActivityZfclmd3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater take layout params from it, while false leaves the root
        // detached so it is added below; attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.ae_com_fanxiaoliuliang_wifl_zqytnq16_activity_zfclmd3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
