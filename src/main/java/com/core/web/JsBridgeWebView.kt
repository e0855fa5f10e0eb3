/*
 * Gives BaseWebView's three standard constructors, so the view can be built in code or inflated
 * from XML.
 */
package com.core.web

import android.content.Context
import android.util.AttributeSet
import com.core.web.base.BaseWebView

class JsBridgeWebView : BaseWebView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)
}
