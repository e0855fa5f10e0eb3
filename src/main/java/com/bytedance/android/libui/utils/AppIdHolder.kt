/*
 * Keeps the app id in one mutable process-wide field that reads as empty until it is set.
 */
package com.bytedance.android.libui.utils

/**
 * The app id that App registers on start.
 */
object AppIdHolder {
    var appId: String = ""
}
