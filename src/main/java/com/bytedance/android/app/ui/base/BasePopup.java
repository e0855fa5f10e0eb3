/*
 * Keeps one Dialog per popup for its whole life; findViewById searches only inside that dialog's
 * content.
 */
package com.bytedance.android.app.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * A popup over an activity, shown in a dialog so that it can be shown while the activity is still
 * being created. The layout comes from getLayoutId(); back and outside taps do not close it, so the
 * subclass decides how it ends.
 */
public abstract class BasePopup {
    protected final Activity mActivity;
    private final Dialog mDialog;

    public BasePopup(Activity activity) {
        mActivity = activity;
        mDialog = new Dialog(activity);
        // getLayoutId() is called from this constructor, before the subclass's own fields are
        // initialised, so it must return a constant rather than read subclass state.
        mDialog.setContentView(getLayoutId());
        mDialog.setCancelable(false);
    }

    protected abstract int getLayoutId();

    public View findViewById(int id) {
        return mDialog.findViewById(id);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
