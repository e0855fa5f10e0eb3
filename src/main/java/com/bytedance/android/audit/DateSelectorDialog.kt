/*
 * A bottom-anchored dialog lets the user pick a year, month and day with three NumberPickers and
 * returns the date as a string. All three pickers act on one Calendar that is created in
 * `onCreate` and starts at the current time. Changes to year and month are applied to it as
 * deltas, and the day picker's range is reset from it. Confirm formats the Calendar with the
 * supplied SimpleDateFormat, passes the string to `callback` and dismisses.
 */
package com.bytedance.android.audit

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.NumberPicker
import com.bytedance.android.R
import com.bytedance.android.databinding.AuditDialogDateSelectorBinding
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * 选择日期的弹窗
 */
class DateSelectorDialog(
    context: Context,
    private val dateFormat: SimpleDateFormat,
    private val callback: (date: String) -> Unit,
) : Dialog(context) {

    private lateinit var binding: AuditDialogDateSelectorBinding

    /**
     * The month is moved by the difference between the picker values, not set directly. For
     * example, going from 3 to 5 adds two months. `Calendar.add` pins the day to the new month's
     * length, so Jan 31 plus one month becomes the last day of February. The day range is then
     * reset to match.
     */
    private fun onMonthPicked(
        calendar: Calendar,
        binding: AuditDialogDateSelectorBinding,
        picker: NumberPicker?,
        oldVal: Int,
        newVal: Int
    ) {
        val dValue = newVal - oldVal
        calendar.add(Calendar.MONTH, dValue)
        binding.daysSelector.minValue = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        binding.daysSelector.maxValue = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    /**
     * The same delta approach is used for the year. For example, Feb 29 2028 plus one year gives
     * Feb 28 2029, and the day picker's maximum drops to 28.
     */
    private fun onYearPicked(
        calendar: Calendar,
        binding: AuditDialogDateSelectorBinding,
        picker: NumberPicker?,
        oldVal: Int,
        newVal: Int
    ) {
        val dValue = newVal - oldVal
        calendar.add(Calendar.YEAR, dValue)
        binding.daysSelector.minValue = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        binding.daysSelector.maxValue = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    /**
     * The day is set absolutely because the picker's range always matches the Calendar's current
     * month.
     */
    private fun onDayPicked(calendar: Calendar, picker: NumberPicker?, oldVal: Int, newVal: Int) {
        calendar.set(Calendar.DAY_OF_MONTH, newVal)
    }

    private fun onCancelClicked(view: View) {
        this.dismiss()
    }

    /**
     * The Calendar's millisecond time is passed as a Number, which `SimpleDateFormat.format`
     * accepts.
     */
    private fun onConfirmClicked(calendar: Calendar, view: View) {
        val time = dateFormat.format(calendar.timeInMillis)
        this.callback(time)
        this.dismiss()
    }


    private fun setupDialogWindow() {
        // `window` is non-null for a Dialog at this point, after `setContentView` in `onCreate`.
        val dialogWindow = this.window!!
        val lp = dialogWindow.attributes
        lp.gravity = Gravity.BOTTOM
        dialogWindow.setWindowAnimations(R.style.dialog_bottom_anim)
        // The transparent inset background lets the layout's own shape show at full width.
        dialogWindow.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 0, 0, 0, 0))
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialogWindow.attributes = lp
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AuditDialogDateSelectorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Touching outside does not close the dialog. Only the cancel and confirm buttons do.
        this.setCanceledOnTouchOutside(false)
        setupDialogWindow()

        // This one Calendar is captured by every listener. Its state is the date that confirm
        // returns.
        val calendar = Calendar.getInstance()
        binding.monthSelector.setOnValueChangedListener { picker, oldVal, newVal ->
            onMonthPicked(
                calendar,
                binding,
                picker,
                oldVal,
                newVal
            )
        }
        binding.yearSelector.setOnValueChangedListener { picker, oldVal, newVal ->
            onYearPicked(
                calendar,
                binding,
                picker,
                oldVal,
                newVal
            )
        }
        binding.daysSelector.setOnValueChangedListener { picker, oldVal, newVal ->
            onDayPicked(
                calendar,
                picker,
                oldVal,
                newVal
            )
        }

        // Years range from the current year to 50 years ahead. Setting values in code does not
        // fire the value-change listeners, so this setup does not shift the Calendar.
        binding.yearSelector.minValue = calendar.get(Calendar.YEAR)
        binding.yearSelector.maxValue = calendar.get(Calendar.YEAR) + 50
        binding.yearSelector.value = calendar.get(Calendar.YEAR)
        binding.monthSelector.minValue = 1
        binding.monthSelector.maxValue = 12
        binding.monthSelector.value = calendar.get(Calendar.MONTH) + 1
        binding.daysSelector.minValue = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        binding.daysSelector.maxValue = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        binding.daysSelector.value = calendar.get(Calendar.DAY_OF_MONTH)

        binding.cancelBtn.setOnClickListener { v -> onCancelClicked(v) }
        binding.confirmBtn.setOnClickListener { v -> onConfirmClicked(calendar, v) }

    }
}
