/*
 * Declares the temporary cache for device settings view data; its body is empty, so all of its
 * behaviour comes from TemporaryCacheDataSource.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.setting.settingsdevice

import com.obnevik.kakaowebtoon.framework.repository.menu.setting.device.SettingsDeviceViewData
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource

internal class SettingsDeviceCacheDataSource : TemporaryCacheDataSource<SettingsDeviceViewData>()
