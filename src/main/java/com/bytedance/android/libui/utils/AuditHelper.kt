/*
 * Switches the main screen's tabs inside its fragment container. navigate must be called with the
 * screen's FragmentManager before navigator is read, because the lateinit property throws until
 * then. The Router then adds each tab fragment once, tagged by its class name, and afterwards only
 * hides and shows it.
 */
package com.bytedance.android.libui.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bytedance.android.libui.R

/**
 * Holds the navigator of the main screen, which shows one tab fragment at a time in its container.
 */
object AuditHelper {
    lateinit var navigator: Navigator

    fun navigate(fragmentManager: FragmentManager) {
        // Each call replaces the navigator, so after the main screen is recreated, calling this
        // again points routing at the new FragmentManager.
        navigator = Navigator(fragmentManager, R.id.fragmentContainer)
    }

    class Navigator(private val fragmentManager: FragmentManager, private val containerId: Int) {
        private val router = Router()

        /** The fragment now shown in the container, or null before the first navigation. */
        fun currentFragment(): Fragment? =
            fragmentManager.fragments.firstOrNull { it.id == containerId && !it.isHidden }

        fun router(): Router = router

        inner class Router {
            /**
             * Hides the current fragment and shows the one of fragmentClass, adding it the first
             * time. Fragments are kept, so each tab keeps its state.
             */
            fun navigateTo(fragmentClass: Class<out Fragment>) {
                val target = fragmentManager.findFragmentByTag(fragmentClass.name)
                val current = currentFragment()
                // Choosing the tab already shown does nothing, so no empty transaction is
                // committed.
                if (target != null && target === current) return
                val transaction = fragmentManager.beginTransaction()
                current?.let { transaction.hide(it) }
                if (target == null) {
                    transaction.add(containerId, fragmentClass, null, fragmentClass.name)
                } else {
                    transaction.show(target)
                }
                // commitNow applies the change before returning, so currentFragment sees the new
                // tab straight after.
                transaction.commitNow()
            }
        }
    }
}
