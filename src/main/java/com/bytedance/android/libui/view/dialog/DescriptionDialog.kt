/*
 * Fills the dialog_description layout with the given title and description when the dialog is
 * first created. It then moves the window to the top, full width and only as tall as its content,
 * on a transparent background.
 */
package com.bytedance.android.libui.view.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import com.bytedance.android.libui.R

/**
 * Explains at the top of the screen why a permission is asked for, while the system's request is
 * shown.
 */
class DescriptionDialog(
    context: Context,
    private val title: String,
    private val description: String
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_description)
        // The attributes are changed on the window's own object and then assigned back, because
        // the window applies new layout params only when they are set again; inside run, this
        // refers to those attributes.
        window!!.attributes?.run {
            gravity = Gravity.TOP
            width = MATCH_PARENT
            height = WRAP_CONTENT
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window!!.attributes = this
        }
        findViewById<TextView>(R.id.descriptionTitle).text = title
        findViewById<TextView>(R.id.descriptionText).text = description
    }
}
