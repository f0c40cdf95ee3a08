/*
 * Sends device list, register and delete requests through the shared view-data repository, each
 * backed by a remote call that takes an access token. Listing passes the caller's forceLoad, while
 * register and delete always pass true.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.setting.settingsdevice

import com.obnevik.kakaowebtoon.framework.repository.menu.setting.device.SettingsDeviceViewData
import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository

import io.reactivex.Single

class SettingsDeviceRepository(private val remoteDataSource: SettingsDeviceRemoteDataSourceInterface) : ViewDataRepository<SettingsDeviceViewData>(SettingsDeviceCacheDataSource()) {

    override fun repoKeyPrefix(): String = "menu:setting:device"

    /**
     * The remote Single is built on every call, before getViewDatas receives it, whatever
     * forceLoad is; repoKey is also handed to the remote side.
     */
    fun getDeviceList(repoKey: String, forceLoad: Boolean, accessToken: String): Single<List<SettingsDeviceViewData>> = getViewDatas(repoKey, forceLoad, null, remoteData = remoteDataSource.getDeviceList(repoKey, accessToken))

    /**
     * Passes true for forceLoad, unlike getDeviceList, and returns the list produced under
     * repoKey.
     */
    fun registerDevice(repoKey: String, accessToken: String, deviceId: String, deviceName: String, os: String): Single<List<SettingsDeviceViewData>> = getViewDatas(repoKey, true, null, remoteData = remoteDataSource.registerDevice(accessToken, deviceId, deviceName, os))

    /**
     * Same shape as registerDevice: forceLoad is fixed to true.
     */
    fun deleteDevice(repoKey: String, accessToken: String, deviceId: String): Single<List<SettingsDeviceViewData>> = getViewDatas(repoKey, true, null, remoteData = remoteDataSource.deleteDevice(accessToken, deviceId))

}
