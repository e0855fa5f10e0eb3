/*
 * Each constant carries the toast text for one reason, and text() returns it unchanged.
 */
package com.bytedance.android.libui.utils

/**
 * Why mobile data use can't be shown, as the toasts tell it.
 */
enum class PermissionTip(private val tip: String) {
    NO_SIM("无法为您提供精准流量信息服务，请插入SIM卡"),
    APP_OPS_NOT_ALLOWED("无法为您提供精准流量信息服务，请授予流量查看权限"),
    NO_READ_PHONE("无法为您提供精准流量信息服务，请授予电话权限");

    fun text(): String = tip
}
