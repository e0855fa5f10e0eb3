/*
 * Declares a class taking a BaseWebView and callback id, without body.
 */
package com.core.web

import com.core.web.base.BaseWebView

class JsCallbackRequest(webView: BaseWebView, cbId: String)
