/*
 * Drives the converter screen through the real main screen under Robolectric. openConverter taps
 * the home tab's entry and builds the activity it starts. convert types an entry, confirms it and
 * reads the result text, which holds the value and the unit label together. pick opens a unit
 * selector and chooses a unit from the popup that the selector shows.
 */
package com.bytedance.android

import android.widget.EditText
import android.widget.TextView
import com.bytedance.android.activity.AuditTrafficConvertAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The unit converter that the home tab opens. */
@RunWith(RobolectricTestRunner::class)
class ConverterTest {
    @Before
    fun setUp() = Screens.clearPreferences()

    private fun openConverter(): AuditTrafficConvertAct {
        val main = Screens.openMain()
        Screens.click(main.findViewById(R.id.trafficConvert))
        return Screens.next(main, AuditTrafficConvertAct::class.java)
    }

    private fun convert(screen: AuditTrafficConvertAct, input: String): String {
        screen.findViewById<EditText>(R.id.editText).setText(input)
        Screens.click(screen.findViewById(R.id.confirmBtn))
        return screen.findViewById<TextView>(R.id.resultTv).text.toString()
    }

    private fun pick(screen: AuditTrafficConvertAct, selector: Int, unit: Int) {
        Screens.click(screen.findViewById(selector))
        // latestPopupWindow is the popup that the selector click just showed, so this lookup must
        // come right after that click and before any other popup opens.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        Screens.click(popup.contentView.findViewById(unit))
        // Choosing a unit must also dismiss the popup; a popup left showing fails here.
        assertFalse(popup.isShowing)
    }

    @Test
    fun convertsBetweenTheChosenUnits() {
        val screen = openConverter()
        // With the units the screen opens with, 1536 becomes 1.50 kilobytes, which fits one step
        // of 1024 (1536 / 1024 = 1.5) shown with two decimals.
        assertEquals("1.50(千字节)KB", convert(screen, "1536"))

        pick(screen, R.id.unitSelector, R.id.kbBtn)
        pick(screen, R.id.targetUnitSelector, R.id.mbBtn)
        assertEquals("(千字节)KB", screen.findViewById<TextView>(R.id.unitTv).text)
        assertEquals("(兆字节)MB", screen.findViewById<TextView>(R.id.targetUnitTv).text)
        // After switching to KB into MB, the same 1536 again gives 1.50, now in megabytes, which
        // is again one step of 1024.
        assertEquals("1.50(兆字节)MB", convert(screen, "1536"))
    }

    @Test
    fun anEntryThatIsNoNumberIsRefused() {
        val screen = openConverter()
        // An empty entry is refused with the toast checked below, and no conversion runs.
        convert(screen, "")
        assertEquals("请输入数字", ShadowToast.getTextOfLatestToast())
        // A non-numeric entry leaves the result text empty and shows the same toast.
        assertEquals("", convert(screen, "abc"))
        assertEquals("请输入数字", ShadowToast.getTextOfLatestToast())
    }
}
