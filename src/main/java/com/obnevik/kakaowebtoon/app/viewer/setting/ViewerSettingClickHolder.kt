package com.obnevik.kakaowebtoon.app.viewer.setting

/**
 * Receives the choices made in [ViewerSettingFragment]; the values themselves are already kept in
 * ViewerPref by the fragment.
 */
abstract class ViewerSettingClickHolder {
    abstract fun onZoomChanged(value: Boolean)

    abstract fun onAutoScrollSpeedChanged(position: Int)

    abstract fun onChangeBrightness(brightness: Int)

    abstract fun onViewerTypeClick(isVertical: Boolean)

    abstract fun onSeenPositionChanged(value: Boolean)

    abstract fun onBgmChanged(value: Boolean)

    abstract fun onCloseClick()

    abstract fun onScreenshotClick()

    abstract fun onShareClick()

    abstract fun onPreviewCommentChanged(value: Boolean)
}
