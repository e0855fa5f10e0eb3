package com.bytedance.android

import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Starts the app from its launcher and prints what the screen shows (the README's start command). */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Before
    fun setUp() = Screens.clearPreferences()

    @Test
    fun firstStartShowsTheConsentPopup() {
        val screen = Screens.describe(Screens.launch().get())
        println(screen)
        assertTrue(screen.contains("WelcomeActivity"))
        assertTrue(screen.contains("欢迎使用流量助手"))
        assertTrue(screen.contains("同意"))
    }
}
