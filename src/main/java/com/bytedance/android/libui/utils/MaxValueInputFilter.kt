/*
 * Judges the whole text as it would read after the edit, not just the typed characters. With max
 * 100 and 10 shown, typing 5 gives 105, which is dropped by returning an empty string, while null
 * keeps the edit. Text that is not a number, such as empty or a lone minus sign, is let through.
 */
package com.bytedance.android.libui.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Refuses an edit that would make the typed number greater than max.
 */
class MaxValueInputFilter(private val max: Double) : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val result = dest.replaceRange(dstart, dend, source.subSequence(start, end))
        val value = result.toString().toDoubleOrNull() ?: return null
        return if (value > max) "" else null
    }
}
