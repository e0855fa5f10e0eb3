package com.bytedance.android.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioButton
import android.widget.RadioGroup
import com.bytedance.android.R
import com.bytedance.android.fragment.AuditFragmentAssistant
import com.bytedance.android.fragment.AuditFragmentHome
import com.bytedance.android.fragment.AuditFragmentTool
import com.bytedance.android.fragment.AuditMyFragment
import com.bytedance.android.libui.utils.AuditHelper

class CustomRadioGroup: RadioGroup {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /** Whether a tab fragment was restored with the activity before the buttons were added. */
    private var restored = false

    /**
     * In the layout editor no listener or navigation is set up, so previews don't reach
     * AuditHelper.
     */
    init {
        if (!isInEditMode) {
            setOnCheckedChangeListener { _: RadioGroup, checkedId: Int ->
                if (checkedId == R.id.rb_not_audit) {
                    val fragment = AuditHelper.navigator.currentFragment()
                    if (fragment != null) {
                        AuditHelper.navigator.router().navigateTo(fragment::class.java)
                    }
                } else if (checkedId == R.id.rb_connect) {
                    AuditHelper.navigator.router().navigateTo(AuditFragmentHome::class.java)
                } else if (checkedId == R.id.rb_assistant) {
                    AuditHelper.navigator.router().navigateTo(AuditFragmentAssistant::class.java)
                } else if (checkedId == R.id.rb_tool) {
                    AuditHelper.navigator.router().navigateTo(AuditFragmentTool::class.java)
                } else if (checkedId == R.id.rb_my) {
                    AuditHelper.navigator.router().navigateTo(AuditMyFragment::class.java)
                }
            }
            restored = AuditHelper.navigator.currentFragment() != null
        }
    }

    /**
     * The buttons exist only once inflated. The listener is registered before check(), so checking
     * rb_not_audit here navigates to the current fragment. No visible tab is shown as selected then.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        if (restored) {
            findViewById<RadioButton>(R.id.rb_not_audit).visibility = GONE
            check(R.id.rb_not_audit)
        }
    }
}
