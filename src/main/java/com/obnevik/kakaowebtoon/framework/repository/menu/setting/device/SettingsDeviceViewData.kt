/*
 * Holds one device-settings entry for display: up to two registered devices, each with an id, name
 * and date, plus a remaining removal count and a device number.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.setting.device

import com.obnevik.kakaowebtoon.framework.repository.ViewData

data class SettingsDeviceViewData(
    val settingsDeviceId: String = "settings.device.id",
    val firstDeviceId: String? = null,
    val firstDeviceName: String? = null,
    val firstDeviceDate: String? = null,
    val secondDeviceId: String? = null,
    val secondDeviceName: String? = null,
    val secondDeviceDate: String? = null,
    val remainingDeviceRemovalCount: Int = 0,
    val deviceNum: Int = 0
) : ViewData {
    /**
     * Returns settingsDeviceId, so every instance left at its default reports the same key.
     */
    override val dataSourceKey: String get() = settingsDeviceId
}
