/*
 * Serves device settings view data by passing the remote device requests through
 * ViewDataRepository, which is built with a SettingsDeviceCacheDataSource and keyed by repoKey.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.setting.device

import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository

import io.reactivex.Single

class SettingsDeviceRepository(private val remoteDataSource: SettingsDeviceRemoteDataSourceInterface) : ViewDataRepository<SettingsDeviceViewData>(SettingsDeviceCacheDataSource()) {
    override fun repoKeyPrefix(): String {
        return "menu:setting:device"
    }

    /**
     * Only this read lets the caller choose refresh. The two null arguments are left unset in
     * every call here.
     */
    fun getDeviceList(repoKey: String, refresh: Boolean, accessToken: String): Single<List<SettingsDeviceViewData>> {
        return getViewDatas(repoKey, refresh, null, null, remoteDataSource.getDeviceList(repoKey, accessToken))
    }

    fun deleteDevice(repoKey: String, accessToken: String, deviceId: String): Single<List<SettingsDeviceViewData>> {
        // Deletion passes refresh as true, as registerDevice does, so a change is never requested
        // with refresh off.
        return getViewDatas(repoKey, true, null, null, remoteDataSource.deleteDevice(accessToken, deviceId))
    }

    fun registerDevice(repoKey: String, accessToken: String, deviceId: String, deviceName: String,
                       os: String): Single<List<SettingsDeviceViewData>> {
        return getViewDatas(repoKey, true, null, null, remoteDataSource.registerDevice(accessToken, deviceId, deviceName, os))
    }
}
