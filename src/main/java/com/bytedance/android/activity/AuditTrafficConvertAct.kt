/*
 * Converts a typed amount from one byte unit to another and shows the result with two decimals.
 * Both unit rows share one PopupWindow that holds a RadioGroup. Each row's click handler re-binds
 * the group's listener to its own field, so the chosen unit goes to whichever row opened the
 * popup. Opening the popup turns that row's arrow to 180°, and the dismiss listener turns any
 * turned arrow back to 0. The confirm button reads the current `unit` and `targetUnit` fields, so
 * it always uses the latest selection.
 */
package com.bytedance.android.activity

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.widget.PopupWindow
import android.widget.RadioGroup
import android.widget.Toast
import com.bytedance.android.R
import com.bytedance.android.databinding.AuditActConvertLayoutBinding
import com.bytedance.android.databinding.AuditPopupwindowUnitSelectorBinding
import com.bytedance.android.libui.ui.activity.BaseActivity
import java.util.Locale

class AuditTrafficConvertAct : BaseActivity<AuditActConvertLayoutBinding>() {

    /**
     * `popupWindow` must be assigned here before any selector click can reach it.
     */
    @SuppressLint("SetTextI18n")
    override fun init() {
        binding.closeBtn.setOnClickListener { finish() }
        popupWindow = PopupWindow(this).apply {
            val popVB = AuditPopupwindowUnitSelectorBinding.inflate(layoutInflater)
            contentView = popVB.root
            // This listener also runs after a pick, because the pick handler dismisses the popup.
            // Both arrows are checked because the handler cannot tell which row opened the popup,
            // and only a turned arrow gets animated back.
            setOnDismissListener {
                val views = arrayOf(binding.unitIv, binding.targetUnitIv)
                for (view in views)
                    if (view.rotation != 0f) {
                        ObjectAnimator.ofFloat(view, "rotation", view.rotation, 0f).apply {
                            duration = 200
                            start()
                        }
                    }
            }
            // A transparent background drawable is set so that only the inflated content shows
            // around the popup.
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        }

        binding.unitSelector.setOnClickListener {
            // A second tap on the row while the popup is open only closes it. The dismiss listener
            // then resets the arrow.
            if (popupWindow.isShowing) {
                popupWindow.dismiss()
                return@setOnClickListener
            }
            // The listener is replaced on every open so that a pick updates `unit` and not
            // `targetUnit`. It is set before `check()`. If `check()` changes the selection, the
            // listener fires at once, sets the same unit again and dismisses a popup that is not
            // yet showing.
            popupWindow.contentView.findViewById<RadioGroup>(R.id.radioGroup)
                .setOnCheckedChangeListener { _, checkId ->
                    setUnit(
                        when (checkId) {
                            R.id.byteBtn -> DataUnit.B
                            R.id.kbBtn -> DataUnit.KB
                            R.id.mbBtn -> DataUnit.MB
                            R.id.gbBtn -> DataUnit.GB
                            else -> unit
                        }
                    )
                    popupWindow.dismiss()
                }
            // Pre-selects the radio button for the current unit. This is how the popup reflects
            // the row that opened it.
            popupWindow.contentView.findViewById<RadioGroup>(R.id.radioGroup).check(
                when (unit) {
                    DataUnit.B -> R.id.byteBtn
                    DataUnit.KB -> R.id.kbBtn
                    DataUnit.MB -> R.id.mbBtn
                    DataUnit.GB -> R.id.gbBtn
                }
            )
            // Makes the drop-down as wide as the tapped row. The row's measured width is known
            // because it is already laid out.
            popupWindow.width = it.measuredWidth
            popupWindow.showAsDropDown(it)
            ObjectAnimator.ofFloat(binding.unitIv, "rotation", binding.unitIv.rotation, 180f)
                .apply {
                    duration = 200
                    start()
                }
        }

        binding.targetUnitSelector.setOnClickListener {
            if (popupWindow.isShowing) {
                popupWindow.dismiss()
                return@setOnClickListener
            }
            // This mirrors the source-unit handler but writes to `targetUnit` and turns
            // `targetUnitIv`.
            popupWindow.contentView.findViewById<RadioGroup>(R.id.radioGroup)
                .setOnCheckedChangeListener { _, checkId ->
                    setTargetUnit(
                        when (checkId) {
                            R.id.byteBtn -> DataUnit.B
                            R.id.kbBtn -> DataUnit.KB
                            R.id.mbBtn -> DataUnit.MB
                            R.id.gbBtn -> DataUnit.GB
                            else -> targetUnit
                        }
                    )
                    popupWindow.dismiss()
                }
            popupWindow.contentView.findViewById<RadioGroup>(R.id.radioGroup).check(
                when (targetUnit) {
                    DataUnit.B -> R.id.byteBtn
                    DataUnit.KB -> R.id.kbBtn
                    DataUnit.MB -> R.id.mbBtn
                    DataUnit.GB -> R.id.gbBtn
                }
            )
            popupWindow.width = it.measuredWidth
            popupWindow.showAsDropDown(it)
            ObjectAnimator.ofFloat(binding.targetUnitIv, "rotation", binding.targetUnitIv.rotation, 180f)
                .apply {
                    duration = 200
                    start()
                }
        }

        binding.confirmBtn.setOnClickListener {
            val value = binding.editText.text.toString().toFloatOrNull()
            // Empty or non-numeric text shows a toast and leaves the previous result untouched.
            if (value == null) {
                Toast.makeText(this, "请输入数字", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The amount is first turned into bytes and then into the target unit. For example,
            // 2048 B to KB gives 2048 × 1 / 1024 = "2.00" followed by the KB label. Locale.CHINA
            // makes the decimal separator '.'.
            binding.resultTv.text = String.format(Locale.CHINA, "%.2f",
                value * unit.multiply / targetUnit.multiply) + targetUnit.des
        }
    }

    private lateinit var popupWindow: PopupWindow

    /**
     * Defaults are B to KB, and the labels in the layout are not set from these fields at start.
     */
    private var unit = DataUnit.B
    private var targetUnit = DataUnit.KB

    /**
     * The field changes at once, so the next conversion uses the new unit. Only the label update
     * is posted to the view's message queue.
     */
    private fun setTargetUnit(targetUnit: DataUnit) {
        this.targetUnit = targetUnit
        binding.root.post {
            binding.targetUnitTv.text = targetUnit.des
        }
    }

    private fun setUnit(unit: DataUnit) {
        this.unit = unit
        binding.root.post {
            binding.unitTv.text = unit.des
        }
    }

    companion object {

        /**
         * `multiply` is the number of bytes in one unit and defaults to 1 for B. `des` is the
         * label shown in the row and appended to the result.
         */
        enum class DataUnit(val des: String, val multiply: Long = 1) {
            B("(字节)B"),
            KB("(千字节)KB", 1024),
            MB("(兆字节)MB", 1024 * 1024),
            GB("(吉字节)GB", 1024 * 1024 * 1024)
        }
    }

    override fun getVB(): AuditActConvertLayoutBinding {
        return AuditActConvertLayoutBinding.inflate(layoutInflater)
    }
}
