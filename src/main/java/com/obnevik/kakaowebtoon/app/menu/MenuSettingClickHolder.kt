package com.obnevik.kakaowebtoon.app.menu

/**
 * Taps on the menu's setting rows: the content and wait-free notification toggles (or the login
 * prompt in their place), auto-play and Wi-Fi-only data.
 */
interface MenuSettingClickHolder {
    fun onContentNotificationClick()
    fun onContentNotificationNeedLoginClick()
    fun onGidamooNotificationClick()
    fun onAutoPlayClick()
    fun onWifiDataClick()
}
