/*
 * Lists every request the settings screen can send. Each request is a singleton with no data, and
 * the view model maps each one to one use-case call.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class SettingPreferenceIntent : ViewIntent {
    object RefreshDownloadContents : SettingPreferenceIntent()
    object CheckReserveDelete : SettingPreferenceIntent()
    object DeleteAllDownloadContents : SettingPreferenceIntent()
    object RefreshCacheData : SettingPreferenceIntent()
    object DeleteCacheData : SettingPreferenceIntent()
    object ResetContentSettingSortType : SettingPreferenceIntent()
}
