/*
 * Singleton holding status bar state. setInsets, fed by StatusBarBehavior, stores status bar plus
 * cutout insets, and setStatusBarUsage reads the platform status_bar_height resource and the
 * multi-window state from an activity. getStatusBarHeight combines them, falling back to the
 * resource height until insets arrive. The theme switches flip light status bar icons and do
 * nothing once theme changes are disabled, which happens when the resource height is zero.
 */
package com.obnevik.kakaowebtoon.app

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.view.Window
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.obnevik.kakaowebtoon.util.SingletonHolder
import com.obnevik.kakaowebtoon.util.UiUtils

class StatusBarManager private constructor() {

    companion object : SingletonHolder<StatusBarManager>(::StatusBarManager) {
        // Kotlin callers read the instance as a property too.
        val instance: StatusBarManager
            @JvmName("instanceValue") get() = getInstance()
    }

    private var hasInsets = true
    /**
     * A top of -1 marks that no insets have arrived yet, so insetTop reads -1 until then;
     * setInsets overwrites all four sides.
     */
    private val insets = Rect(0, -1, 0, 0)
    private var isInMultiWindowMode = false
    private var resourceStatusBarHeight = 0
    private var isStatusBarThemeChangeEnabled = true

    private fun calcStatusBarHeight(context: Context) {
        val resources = context.resources
        // Looks up the framework dimen by name; 0 means the resource was not found and the height
        // stays 0.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        var statusHeight = 0

        if (resourceId > 0) {
            statusHeight = resources.getDimensionPixelSize(resourceId)
        }

        // ANDed, so a zero height disables theme changes and a later non-zero height cannot
        // re-enable them. For example, true with height 0 gives false, and a next call with height
        // 72 stays false. Only setStatusBarThemeChangeEnabled can set it back.
        isStatusBarThemeChangeEnabled = isStatusBarThemeChangeEnabled && statusHeight > 0
        resourceStatusBarHeight = statusHeight
    }

    // Callers read these both as properties and in getter form.
    val statusBarHeight: Int
        @JvmName("statusBarHeightValue") get() = getStatusBarHeight()
    val insetTop: Int
        @JvmName("insetTopValue") get() = getInsetTop()
    val insetLeft: Int
        @JvmName("insetLeftValue") get() = getInsetLeft()
    val insetRight: Int
        @JvmName("insetRightValue") get() = getInsetRight()

    fun getInsetLeft(): Int {
        return insets.left
    }

    fun getInsetRight(): Int {
        return insets.right
    }

    fun getInsetTop(): Int {
        return insets.top
    }

    fun getStatusBarHeight(): Int {
        // Before any insets (top -1), this returns the resource height. After that it returns
        // insets.top, or 0 if the last dispatch had no insets. For example, top 96 gives 96, or 0
        // if hasInsets is false.
        return if (insets.top < 0) {
            resourceStatusBarHeight
        } else {
            if (isStatusBarUsable()) insets.top else 0
        }
    }

    fun isMultiWindowMode(): Boolean {
        // Multi-window does not exist below N, so the stored field is ignored there.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            false
        } else {
            isInMultiWindowMode
        }
    }

    fun isStatusBarThemeChangeEnabled(): Boolean {
        return isStatusBarThemeChangeEnabled
    }

    fun isStatusBarUsable(): Boolean {
        return hasInsets
    }

    fun setInsets(insets: WindowInsetsCompat) {
        // 전체화면 모드에서는 inset을 갱신하지 않음
        if (UiUtils.isFullScreenMode) {
            return
        }

        hasInsets = insets.hasInsets()

        // The status bar and cutout insets are combined per side, so a cutout taller than the
        // status bar raises top.
        val tempInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.displayCutout())
        this.insets.set(tempInsets.left, tempInsets.top, tempInsets.right, tempInsets.bottom)
    }

    fun setStatusBarThemeChangeEnabled(isStatusBarThemeChangeEnabled: Boolean) {
        this.isStatusBarThemeChangeEnabled = isStatusBarThemeChangeEnabled
    }

    fun setStatusBarUsage(activity: Activity) {
        // The height is recalculated on every call from the application context's resources,
        // before the version check.
        calcStatusBarHeight(activity.applicationContext)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return
        }

        isInMultiWindowMode = activity.isInMultiWindowMode
    }

    override fun toString(): String {
        // The reported statusBarHeight is the resource value, not the result of
        // getStatusBarHeight.
        return "StatusBarManager(hasInsets=$hasInsets, insets=$insets, isInMultiWindowMode=$isInMultiWindowMode, statusBarHeight=$resourceStatusBarHeight, isStatusBarThemeChangeEnabled=$isStatusBarThemeChangeEnabled)"
    }

    @TargetApi(Build.VERSION_CODES.M)
    fun updateStatusBarDarkTheme(window: Window?) {
        if (window == null) {
            return
        }

        // Both status bar theme switches are no-ops while theme changes are disabled, and they
        // write the flag only when it differs.
        if (!isStatusBarThemeChangeEnabled) {
            return
        }

        WindowInsetsControllerCompat(window, window.decorView).let {
            if (it.isAppearanceLightStatusBars) {
                it.isAppearanceLightStatusBars = false
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    fun updateStatusBarLightTheme(window: Window?) {
        if (window == null) {
            return
        }

        if (!isStatusBarThemeChangeEnabled) {
            return
        }

        WindowInsetsControllerCompat(window, window.decorView).let {
            if (!it.isAppearanceLightStatusBars) {
                it.isAppearanceLightStatusBars = true
            }
        }
    }
}
