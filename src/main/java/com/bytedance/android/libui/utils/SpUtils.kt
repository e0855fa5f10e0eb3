/*
 * Stores floats in one private preferences file. apply writes in the background, and getFloat
 * returns 0 for a key never written.
 */
package com.bytedance.android.libui.utils

import android.content.Context

/**
 * Reads and writes values in the app's preferences.
 */
object SpUtils {
    private const val NAME = "app_preferences"

    fun putFloat(context: Context, key: String, value: Float) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putFloat(key, value).apply()
    }

    fun getFloat(context: Context, key: String): Float =
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getFloat(key, 0f)
}
