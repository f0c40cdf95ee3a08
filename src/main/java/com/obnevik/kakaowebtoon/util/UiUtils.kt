/*
 * Collects process-wide UI helpers in one singleton. It covers click and drag debouncing on
 * SystemClock.uptimeMillis, dp-to-pixel conversion from the system display density, theme and
 * dark-mode queries, orientation resolution from display rotation and size, and screen-on and
 * status-bar control. Its shared mutable state is the last click and drag timestamps, the
 * lowMemDevice flag that getImageMaxHeight and playerDeviceBlackList read, and isFullScreenMode,
 * which only setFullScreenMode writes. Nothing synchronizes this state.
 */
package com.obnevik.kakaowebtoon.util

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.Surface
import android.view.WindowManager
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.common.KWRegion

object UiUtils {

    /**
     * Uptime in milliseconds of the last click that checkDoubleClick accepted as a single click.
     */
    private var mLastClickTime: Long = 0
    /**
     * Uptime of the previous checkDoubleDrag call, overwritten on every call.
     */
    private var mLastDragTime: Long = 0
    const val SCREEN_ORIENTATION_PORTRAIT = 1
    const val SCREEN_ORIENTATION_LANDSCAPE = 0
    @JvmStatic
    val density = Resources.getSystem()?.displayMetrics?.density ?: 0.0f
    var isFullScreenMode: Boolean = false
        private set

    // 저사양 기기 여부
    var lowMemDevice: Boolean = false

    /**
     * The timestamp moves only on a non-double click, so later taps are measured against the last
     * accepted one: from a start of 0, calls at 1000, 1300 and 1700 return false, true (300 ms)
     * and false (700 ms).
     */
    fun checkDoubleClick(): Boolean {
        val currentTime = SystemClock.uptimeMillis()
        if (currentTime - mLastClickTime > 600) {
            mLastClickTime = currentTime
            return false
        }
        return true
    }
    /**
     * 빠른시간 내에 다시 호출된 경우(더블클릭)에만 block 을 실행함
     */
    inline fun checkDoubleClick(block: () -> Unit) {
        // A call that is not a double click still records its time as the last accepted click.
        if (checkDoubleClick()) {
            block()
        }
    }

    /**
     * The timestamp moves on every call, so each call is measured against the one just before it:
     * calls at 5000, 5500 and 6300 return false, true (500 ms) and false (800 ms).
     */
    fun checkDoubleDrag() : Boolean {
        val currentTime = SystemClock.uptimeMillis()
        val deltaTime = currentTime - mLastDragTime
        mLastDragTime = currentTime
        return deltaTime <= 700
    }

    fun dpToPx(dp: Int): Int {
        // Truncates toward zero, so 10 dp at density 2.75 gives 27.5 and returns 27.
        return (dp * density).toInt()
    }

    // 앱의 현재 테마를 "dark"/"light" 문자열로 반환한다.
    fun getAppThemeString(context: Context?): String {
        // A null context falls back to AppContextHolder.context.
        val tempContext = if (context == null) AppContextHolder.context else context

        // 리소스에 등록된 다크모드 값을 가져온다.
        val isDarkTheme = tempContext.resources.getBoolean(R.bool.is_dark_mode)

        return if (isDarkTheme) "dark" else "light"
    }

    fun getImageMaxHeight(): Int {
        // A low-memory device gets half the height limit.
        return if (lowMemDevice) {
            2048
        } else {
            4096
        }
    }

    fun getMainScreenSize(context: Context): DisplayMetrics {
        val dm = DisplayMetrics()
        val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // The result holds the default display's metrics, not those of a given window.
        windowManager.getDefaultDisplay().getMetrics(dm)
        return dm
    }

    // screenOrientation 에 따른 ActivityInfo.SCREEN_ORIENTATION_* 값 변환
    fun getScreenOrientation(activity: Activity?, fallbackOrientation: Int): Int{
        if (activity == null) {
            // A null activity always resolves to portrait.
            return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // "자동회전" (AutoRotate) 설정이 꺼져있고 fallbackOrientation이 SENSOR/USER가 아니면, fallbackOrientation을 사용
        if (Settings.System.getInt(activity.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 0 &&
            fallbackOrientation != ActivityInfo.SCREEN_ORIENTATION_SENSOR &&
            fallbackOrientation != ActivityInfo.SCREEN_ORIENTATION_USER) {
            return fallbackOrientation
        }
        // 현재 화면 회전값과 화면 크기로 activity의 screenOrientation 값을 구한다.
        val rotation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // api30 이상부터는 defaultDisplay -> display
            activity.display?.rotation ?: Surface.ROTATION_0
        } else{
            activity.windowManager.defaultDisplay.rotation
        }
        val dm = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(dm)
        val width = dm.widthPixels
        val height = dm.heightPixels
        // This test holds when the display's natural orientation is portrait, for example a
        // 1080x2400 display at ROTATION_90 that reports 2400x1080 and maps to LANDSCAPE.
        if ((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) && height > width ||
            (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) && width > height) {
            return when(rotation){
                Surface.ROTATION_0 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                Surface.ROTATION_90 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                Surface.ROTATION_180 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                Surface.ROTATION_270 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        } else{
            // Any other case, including a square display, is treated as natural landscape, shifted
            // by a quarter turn, so ROTATION_0 maps to LANDSCAPE.
            when(rotation){
                Surface.ROTATION_0 -> return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                Surface.ROTATION_90 -> return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                Surface.ROTATION_180 -> return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                Surface.ROTATION_270 -> return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                else -> return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
    }

    /**
     * API 28 미만의 일부 기기를 디스플레이 컷아웃 기기로 하드코딩하여 판단함.
     */
    fun hasDisplayCutoutDevice(): Boolean {
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.P &&
                (Build.MODEL.contains("LM-V409") || Build.MODEL.contains("LM-G710")))
    }

    fun isAndroid10(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    fun isDeviceDarkMode(context: Context?): Boolean {
        // Uses the given context's application context if present, otherwise the holder's.
        val appContext = context?.applicationContext ?: AppContextHolder.context.applicationContext
        // Only UI_MODE_NIGHT_YES counts as dark, and undefined or unknown modes count as light.
        return when (appContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> {
                true
            }
            Configuration.UI_MODE_NIGHT_NO -> {
                false
            }
            Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                false
            }
            else -> {
                false
            }
        }
    }

    fun isLGDevice(): Boolean {
        return Build.MODEL.contains("LM-")
    }

    // 단말이 가로모드이면 true
    fun isLandscape(context: Context?): Boolean {
        context?.let {
            // Compares default-display pixels, so a null context or a square display returns
            // false.
            val metrics = UiUtils.getMainScreenSize(context)
            return metrics.widthPixels > metrics.heightPixels
        } ?: return false
    }

    // 단말이 태블릿 해상도 이상인지 여부
    fun isTablet(context: Context?): Boolean {
        context?.let {
            // A null context returns false instead of reading the resource flag.
            return context.resources.getBoolean(R.bool.is_tablet_screen)
        } ?: return false
    }

    // 회사 정보를 표시해야 하는 상황인지 여부
    fun isVisibleCompanyInfo(): Boolean {
        return KWRegion.isKorea() || KWRegion.isFrance()
    }

    // 화면유지를 취소하고 화면 켜짐 설정도 해제
    fun keepScreenOff(activity: Activity?) {
        activity?.run {
            // A null activity is ignored, and from API 27 setTurnScreenOn replaces the window
            // flag.
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                setTurnScreenOn(false)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
            }
        }
    }

    // 화면유지를 설정하고 화면 켜짐도 설정
    fun keepScreenOn(activity: Activity?) {
        activity?.run {
            // Mirrors keepScreenOff, with the same null handling and API 27 split.
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                setTurnScreenOn(true)
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
            }
        }
    }

    // 저사양 기기이거나 Android O 미만이면 true 리턴
    fun playerDeviceBlackList(): Boolean {
        return lowMemDevice || Build.VERSION.SDK_INT < Build.VERSION_CODES.O
    }

    fun setFullScreenMode(activity: Activity?, isFullScreenMode: Boolean) {
        // On the listed models, the status bar is never toggled and isFullScreenMode keeps its old
        // value.
        if (hasDisplayCutoutDevice()) {
            return
        }

        // Only the status bar is changed, and the flag is recorded before it is hidden or shown.
        if (activity != null && !activity.isFinishing) {
            this.isFullScreenMode = isFullScreenMode
            val window = activity.window
            val controller = WindowInsetsControllerCompat(window, window.decorView)
            if (isFullScreenMode) {
                controller.hide(WindowInsetsCompat.Type.statusBars())
            } else {
                controller.show(WindowInsetsCompat.Type.statusBars())
            }
        }
    }
}
