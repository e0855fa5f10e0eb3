/*
 * A full-window dialog edits the data-usage warning limit stored through SpUtils under
 * `audit_sp_datausage_warning_limit`. It pre-fills the input with the stored value. On confirm it
 * saves the parsed number, hands it to `onConfirm` and closes. Cancel closes it without saving.
 */
package com.bytedance.android.audit

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.bytedance.android.R
import com.bytedance.android.libui.utils.MaxValueInputFilter
import com.bytedance.android.libui.utils.SpUtils
import java.util.Locale

class TrafficReminderDialog(
    context: Context,
    private val onConfirm: (value: Float) -> Unit
) : Dialog(context) {

    private fun onConfirmClicked(view: View) {
        val text = dataPlanInput.text.toString()
        // Empty or unparseable text is saved and reported as 0.
        val textF = text.toFloatOrNull() ?: 0f
        // The value is saved before `onConfirm` runs, so the callback can read the stored value
        // back.
        SpUtils.putFloat(context, "audit_sp_datausage_warning_limit", textF)
        onConfirm(textF)
        dismiss()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private lateinit var dataPlanInput: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.audit_dialog_traffic_reminder)
        // The window background is made transparent and the window fills the screen, so the layout
        // controls what surrounds the dialog content.
        val window: Window? = window
        if (window != null) {
            val attributes = window.attributes
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = attributes
        }

        dataPlanInput = findViewById(R.id.edtDataPlan)
        // Any earlier filters on the field are replaced by this single filter built with 999.0.
        dataPlanInput.filters = arrayOf(
            MaxValueInputFilter(999.0)
        )
        // Shows the saved limit with two decimals, e.g. 5 as "5.00". Locale.CHINA keeps '.' as the
        // decimal point, so confirming the shown value parses it back.
        val text = String.format(
            Locale.CHINA,
            "%.2f",
            SpUtils.getFloat(context, "audit_sp_datausage_warning_limit")
        )
        dataPlanInput.setText(text)
        findViewById<TextView>(R.id.confirmBtn).setOnClickListener {
            this.onConfirmClicked(
                it
            )
        }

        findViewById<TextView>(R.id.cancelBtn).setOnClickListener { this.onCancelClicked(it) }


    }
}
