/*
 * Centered, full-width confirm/cancel dialog. Its title, description and button texts replace the
 * layout's defaults only when they are non-null. onCreate uses a layout named
 * app_ops_dialog_custom if the app provides one, otherwise the library's own layout, so a custom
 * layout must use the same view ids. Confirm runs onConfirm and then dismisses; cancel dismisses
 * and then runs onCancel.
 */
package com.bytedance.android.libui.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import com.bytedance.android.libui.R

/**
 * 描述:自定义dialog
 */
class ConfirmDialog(context: Context,
                    private val title:String?=null,
                    private val description:String?=null,
                    private val confirmText:String?=null,
                    private val cancelText:String?=null,
                   private val onConfirm: () -> Unit) : Dialog(context) {

    /**
     * Null by default; the cancel handler invokes it only when it is set.
     */
    private var onCancel: (() -> Unit)? = null

    private fun onConfirmClick(view: View) {
        onConfirm()
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
        onCancel?.invoke()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val id = context.resources.getIdentifier(
            "app_ops_dialog_custom",
            "layout",
            context.packageName
        )
        // getIdentifier returns 0 when no layout has that name, which selects the fallback layout.
        setContentView(if (id != 0) id else R.layout.app_ops_dialog)
        setCanceledOnTouchOutside(false)
        // The transparent inset background replaces the window's default one, so only the layout's
        // own background shows. The edited attributes are assigned back at the end so the window
        // applies the gravity, width and height.
        window!!.attributes?.run {
            gravity = Gravity.CENTER
            window!!.setBackgroundDrawable(
                InsetDrawable(
                    ColorDrawable(Color.TRANSPARENT),
                    0,
                    0,
                    0,
                    0
                )
            )
            width = MATCH_PARENT
            height = WRAP_CONTENT
            window!!.attributes = this
        }
        findViewById<TextView>(R.id.confirm_button).setOnClickListener(::onConfirmClick)
        title?.let { findViewById<TextView>(R.id.text).text = it }
        description?.let { findViewById<TextView>(R.id.description).text = it }
        confirmText?.let { findViewById<TextView>(R.id.confirm_button).text = it }
        cancelText?.let { findViewById<TextView>(R.id.cancel).text = it }
        findViewById<TextView>(R.id.cancel).setOnClickListener(::onCancelClick)
    }

}
