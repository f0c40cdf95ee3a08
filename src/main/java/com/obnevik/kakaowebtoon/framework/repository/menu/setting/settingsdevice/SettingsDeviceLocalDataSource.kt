/*
 * Caches device settings view data as files keyed "menu/setting/device/" plus repoKey. Its view
 * data type is imported from the setting.device package.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.setting.settingsdevice

import com.obnevik.kakaowebtoon.framework.repository.menu.setting.device.SettingsDeviceViewData
import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource

internal class SettingsDeviceLocalDataSource:
    FileCacheDataSource<SettingsDeviceViewData, String>() {

    override fun getCacheKey(repoKey: String): String = "menu/setting/device/$repoKey"
}
