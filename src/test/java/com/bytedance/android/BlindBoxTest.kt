/*
 * Checks the 工具 tab's grid of nine boxes on the main screen. Only one box opens per day, the pick
 * survives reopening the screen, and a pick stored for an earlier day lets another box open while
 * the old one stays open. openGrid opens the tab, and images reads which drawable resource each
 * box shows.
 */
package com.bytedance.android

import android.widget.GridLayout
import android.widget.ImageView
import com.blankj.utilcode.util.SPUtils
import com.bytedance.android.libui.ui.activity.AuditMainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The daily blind box grid on the 工具 tab. */
@RunWith(RobolectricTestRunner::class)
class BlindBoxTest {
    @Before
    fun setUp() = Screens.clearPreferences()

    private fun openGrid(): GridLayout {
        val main: AuditMainActivity = Screens.openMain()
        Screens.click(main.findViewById(R.id.rb_tool))
        return main.findViewById(R.id.gridLayout)
    }

    private fun images(grid: GridLayout): List<Int> = (0 until grid.childCount).map {
        shadowOf(grid.getChildAt(it).findViewById<ImageView>(R.id.imageView).drawable).createdFromResId
    }

    @Test
    fun oneBoxOpensADayAndStaysOpen() {
        val grid = openGrid()
        // Boxes are labelled 1 to 9, so the child at index 2 is box 3.
        assertEquals((1..9).map { listOf(it.toString()) }, (0 until 9).map { Screens.texts(grid.getChildAt(it)) })
        assertEquals(List(9) { R.mipmap.audit_img_1 }, images(grid))

        Screens.click(grid.getChildAt(2))
        Screens.click(grid.getChildAt(5))
        assertEquals("今天已经选过了哦~", ShadowToast.getTextOfLatestToast())
        val opened = List(9) { if (it == 2) R.mipmap.audit_img_4 else R.mipmap.audit_img_1 }
        assertEquals(opened, images(grid))

        // A freshly opened main screen shows the same opened box, so the pick is read back from
        // storage rather than kept in the view.
        assertEquals(opened, images(openGrid()))
    }

    @Test
    fun aNewDayAllowsAnotherPick() {
        // 24 * 3600 * 1000 is 86,400,000 ms, which fits in an Int, so subtracting it from the Long
        // gives exactly one day earlier.
        val yesterday = System.currentTimeMillis() - 24 * 3600 * 1000
        SPUtils.getInstance().put("sp_jsonStr_huaHuaMangHe", JSONObject().put("0", 0).put("time", yesterday).toString())
        val grid = openGrid()
        Screens.click(grid.getChildAt(8))
        val opened = List(9) { when (it) { 0 -> R.mipmap.audit_img_2; 8 -> R.mipmap.audit_img_10; else -> R.mipmap.audit_img_1 } }
        assertEquals(opened, images(grid))
    }
}
