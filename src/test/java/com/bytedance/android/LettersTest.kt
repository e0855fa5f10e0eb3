/*
 * Exercises letters on the assistant tab. write opens the add screen from the main screen and
 * fills in the recipient, the content and the sender. The date dialog's NumberPickers are turned
 * through reflection so that their listeners fire. Saving finishes the add screen, and the list
 * screen shows the saved letters in the order they were saved. Expected dates are computed from
 * the test run's clock in the yyyy/MM/dd format, and setUp clears preferences so only letters
 * saved within a test are listed.
 */
package com.bytedance.android

import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.bytedance.android.activity.AuditXinJianAddAct
import com.bytedance.android.activity.AuditXinJianListAct
import com.bytedance.android.libui.ui.activity.AuditMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Letters on the 助手 tab: writing one, picking its date, and the list of saved letters. */
@RunWith(RobolectricTestRunner::class)
class LettersTest {
    private val format = SimpleDateFormat("yyyy/MM/dd", Locale.CHINA)

    @Before
    fun setUp() = Screens.clearPreferences()

    private fun openAssistant(): AuditMainActivity =
        Screens.openMain().also { Screens.click(it.findViewById(R.id.rb_assistant)) }

    private fun write(main: AuditMainActivity, to: String, content: String, from: String): AuditXinJianAddAct {
        Screens.click(main.findViewById(R.id.addXinJianBtn))
        val screen = Screens.next(main, AuditXinJianAddAct::class.java)
        screen.findViewById<EditText>(R.id.shouJianRenEdit).setText(to)
        screen.findViewById<EditText>(R.id.contentEdit).setText(content)
        screen.findViewById<EditText>(R.id.jiJianRenEdit).setText(from)
        return screen
    }

    /** Sets a picker's value as a swipe does, so that its change listener runs. */
    private fun pick(picker: NumberPicker, value: Int) {
        // NumberPicker.setValue does not notify its OnValueChangedListener. The private
        // setValueInternal with notify true does, so the dialog's dependent pickers update as they
        // would after a swipe.
        NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
            .apply { isAccessible = true }.invoke(picker, value, true)
    }

    @Test
    fun aLetterIsDatedSavedAndListed() {
        val main = openAssistant()
        val first = write(main, "小明", "你好", "小红")
        Screens.click(first.findViewById(R.id.timeSelector))
        val dialog = Screens.dialog()
        val years = dialog.findViewById<NumberPicker>(R.id.yearSelector)
        // One year past the picker's preset; the expected date below assumes the preset is today's
        // year.
        pick(years, years.value + 1)
        Screens.click(dialog.findViewById(R.id.confirmBtn))
        // Today plus one year in the same format, since the month and day pickers are left as
        // preset.
        val date = format.format(Calendar.getInstance().apply { add(Calendar.YEAR, 1) }.time)
        assertEquals("寄出时间：$date", first.findViewById<TextView>(R.id.outTimeTv).text)
        Screens.click(first.findViewById(R.id.confirmBtn))
        // A complete letter is saved, and the add screen finishes.
        assertTrue(first.isFinishing)

        val second = write(main, "老师", "谢谢", "学生")
        // This letter keeps its preset date, so the list shows it with today's date.
        Screens.click(second.findViewById(R.id.confirmBtn))

        Screens.click(main.findViewById(R.id.listXinJianBtn))
        val list = Screens.next(main, AuditXinJianListAct::class.java)
        val rows = list.findViewById<RecyclerView>(R.id.recyclerView)
        // Both letters are listed. Each row's texts come out depth-first as recipient, content,
        // sender and date.
        assertEquals(2, rows.adapter!!.itemCount)
        assertEquals(listOf("小明", "你好", "小红", date), Screens.texts(rows.getChildAt(0)))
        assertEquals(listOf("老师", "谢谢", "学生", format.format(System.currentTimeMillis())),
            Screens.texts(rows.getChildAt(1)))
    }

    @Test
    fun aLetterWithAnEmptyFieldIsNotSaved() {
        // The content is empty while the other two fields are filled.
        val screen = write(openAssistant(), "小明", "", "小红")
        Screens.click(screen.findViewById(R.id.confirmBtn))
        assertEquals("需要填充信件内容哦~", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
        // A refused letter writes nothing under the letters key, not even an empty list.
        assertFalse(SPUtils.getInstance().contains("sp_jsonStr_xinJian"))
    }

    @Test
    fun theDaysFollowTheMonthPicked() {
        val screen = write(openAssistant(), "a", "b", "c")
        Screens.click(screen.findViewById(R.id.timeSelector))
        val dialog = Screens.dialog()
        val months = dialog.findViewById<NumberPicker>(R.id.monthSelector)
        // This moves today's calendar by 2 minus the picker's month, which lands in February of
        // this year when the picker counts months from 1. For example, in May the picker shows 5,
        // and adding -3 months gives February. A day of 29 to 31 is clamped by Calendar, so the
        // month is still February.
        val february = Calendar.getInstance().apply { add(Calendar.MONTH, 2 - months.value) }
        pick(months, 2)
        // The day picker's maximum must match February's real length, 28 or 29 depending on
        // whether this is a leap year.
        assertEquals(february.getActualMaximum(Calendar.DAY_OF_MONTH),
            dialog.findViewById<NumberPicker>(R.id.daysSelector).maxValue)
    }
}
