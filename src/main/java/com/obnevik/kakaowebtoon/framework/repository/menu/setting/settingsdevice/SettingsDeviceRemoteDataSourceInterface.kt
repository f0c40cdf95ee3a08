/*
 * Contract for the remote device settings source: listing, registering and deleting devices with
 * an access token. Each call emits the resulting list of device view data once, through an RxJava
 * Single.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.setting.settingsdevice

import com.obnevik.kakaowebtoon.framework.repository.menu.setting.device.SettingsDeviceViewData
import io.reactivex.Single

interface SettingsDeviceRemoteDataSourceInterface {
    fun getDeviceList(repoKey: String, accessToken: String): Single<List<SettingsDeviceViewData>>
    fun registerDevice(accessToken: String, deviceId: String, deviceName: String, os: String): Single<List<SettingsDeviceViewData>>
    fun deleteDevice(accessToken: String, deviceId: String): Single<List<SettingsDeviceViewData>>
}
