/*
 * Keeps viewer settings (zoom, comment preview, seen position, brightness, auto-scroll speed,
 * portrait lock, background music and a popup-shown flag) in the preference file "PREF_VIEWER"
 * through BasePref's typed getters and putters. Each property reads its key afresh on every access
 * and passes a fixed default to that read.
 */
package com.obnevik.kakaowebtoon.framework.pref

import android.content.Context
import com.obnevik.kakaowebtoon.framework.constants.ViewerAutoScrollSpeed

class ViewerPref(context: Context) : BasePref(context, "PREF_VIEWER") {

    /**
     * These strings are the names under which values are stored; renaming one leaves earlier saved
     * values under the old name.
     */
    companion object {
        private const val KEY_BGM = "KEY_BGM"
        private const val KEY_SHOWN_MOBILE_USE_POPUP = "KEY_SHOWN_MOBILE_USE_POPUP"
        private const val KEY_VIEWER_AUTO_SCROLL_SPEED = "KEY_VIEWER_AUTO_SCROLL_SPEED"
        private const val KEY_BRIGHTNESS = "KEY_BRIGHTNESS"

        private const val KEY_USE_AUTO_PASS = "KEY_USE_AUTO_PASS"
        private const val KEY_PREVIEW_COMMENT = "KEY_PREVIEW_COMMENT"
        private const val KEY_SEEN_POSITION = "KEY_SEEN_POSITION"
        private const val KEY_ZOOM = "KEY_ZOOM"

        private const val KEY_ONLY_PORTRAIT_ORIENTATION = "KEY_ONLY_PORTRAIT_ORIENTATION"
    }

    /**
     * Zoom, comment preview and seen position default to true, while the popup flag, portrait lock
     * and music default to false.
     */
    var isZoomEnabled: Boolean
        get() = getBoolean(KEY_ZOOM, true)
        set(value) = putBoolean(KEY_ZOOM, value)

    var isPreviewCommentEnabled: Boolean
        get() = getBoolean(KEY_PREVIEW_COMMENT, true)
        set(value) = putBoolean(KEY_PREVIEW_COMMENT, value)

    var isSeenPositionEnabled: Boolean
        get() = getBoolean(KEY_SEEN_POSITION, true)
        set(value) = putBoolean(KEY_SEEN_POSITION, value)

    /**
     * Defaults to 70; no range check is made here, so any Int is stored as given.
     */
    var brightness: Int
        get() = getInt(KEY_BRIGHTNESS, 70)
        set(value) = putInt(KEY_BRIGHTNESS, value)

    /**
     * Defaults to the speed of ViewerAutoScrollSpeed.ONE_X.
     */
    var viewerAutoScrollSpeed: Float
        get() = getFloat(KEY_VIEWER_AUTO_SCROLL_SPEED, ViewerAutoScrollSpeed.ONE_X.speed)
        set(value) = putFloat(KEY_VIEWER_AUTO_SCROLL_SPEED, value)

    var isShownMobileUsePopup: Boolean
        get() = getBoolean(KEY_SHOWN_MOBILE_USE_POPUP, false)
        set(value) = putBoolean(KEY_SHOWN_MOBILE_USE_POPUP, value)

    var isOnlyPortrait: Boolean
        get() = getBoolean(KEY_ONLY_PORTRAIT_ORIENTATION, false)
        set(value) = putBoolean(KEY_ONLY_PORTRAIT_ORIENTATION, value)

    var isBgmEnabled: Boolean
        get() = getBoolean(KEY_BGM, false)
        set(value) = putBoolean(KEY_BGM, value)

    // Always on; the stored value is written but not read back
    var isUseAutoPass: Boolean
        get() = true
        set(value) = putBoolean(KEY_USE_AUTO_PASS, value)
}
