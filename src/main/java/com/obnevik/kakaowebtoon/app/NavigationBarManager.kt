/*
 * Singleton that switches a window's navigation bar between light and dark icon appearance through
 * WindowInsetsControllerCompat.
 */
package com.obnevik.kakaowebtoon.app

import android.annotation.TargetApi
import android.os.Build
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat
import com.obnevik.kakaowebtoon.util.SingletonHolder

class NavigationBarManager private constructor() {

    companion object : SingletonHolder<NavigationBarManager>(::NavigationBarManager)

    /**
     * Dark theme turns off light navigation bars. The flag is written only when it differs, and a
     * null window is ignored.
     */
    @TargetApi(Build.VERSION_CODES.O)
    fun updateNavigationBarDarkTheme(window: Window?) {
        if (window == null) {
            return
        }

        WindowInsetsControllerCompat(window, window.decorView).let {
            if (it.isAppearanceLightNavigationBars) {
                it.isAppearanceLightNavigationBars = false
            }
        }
    }

    /**
     * The light counterpart sets isAppearanceLightNavigationBars to true, again only when it is
     * not already set.
     */
    @TargetApi(Build.VERSION_CODES.O)
    fun updateNavigationBarLightTheme(window: Window?) {
        if (window == null) {
            return
        }

        WindowInsetsControllerCompat(window, window.decorView).let {
            if (!it.isAppearanceLightNavigationBars) {
                it.isAppearanceLightNavigationBars = true
            }
        }
    }
}
