/*
 * Lists the actions the settings preference screen can send; being sealed lets the view model's
 * when cover every case without an else branch.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class SettingsPreferenceIntent : ViewIntent {
    data class LoadSettingData(val forceLoad: Boolean) : SettingsPreferenceIntent()
    object ResetContentSettingSortType : SettingsPreferenceIntent()
    object DeleteAllDownloadContents : SettingsPreferenceIntent()
    object CheckReserveDelete : SettingsPreferenceIntent()
    object DeleteCacheData : SettingsPreferenceIntent()
}
