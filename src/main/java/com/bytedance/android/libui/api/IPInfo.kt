package com.bytedance.android.libui.api

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 描述:ip信息
 */
@Keep
data class IPInfo (
    val country_name: String = "未知",
    val region: String = "未知",
    val city: String = "未知",
    var org: String? = "未知"
):Serializable
