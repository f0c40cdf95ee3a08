/*
 * Fetches, registers and deletes a user's devices through AuthApi, and turns each server reply
 * into view data for the device settings screen. Every public call wraps its request in
 * ApiHelper.checkResponse. It then maps a success to the list built by convertApiDataToViewData
 * and a failure to an error carrying a WebtoonException.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.setting.device

import androidx.annotation.VisibleForTesting

import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.util.toDateFormat
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.AuthApi
import com.obnevik.kakaowebtoon.serverapi.data.menu.setting.SettingsDeviceApiData
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.exception.WebtoonException

import io.reactivex.Single

import org.koin.java.KoinJavaComponent

class SettingsDeviceRemoteDataSource : SettingsDeviceRemoteDataSourceInterface {
    /**
     * Returns an empty list when data or its device name list is null. Otherwise it returns a list
     * with exactly one entry, which holds up to two devices side by side.
     */
    @VisibleForTesting
    fun convertApiDataToViewData(data : SettingsDeviceApiData?): List<SettingsDeviceViewData> {
        val result = ArrayList<SettingsDeviceViewData>()
        data ?: return result

        // Resources are read only after the null check, so a null reply never touches the app
        // context.
        val resources = AppContextHolder.context.resources

        // Missing id or date lists become empty, so the lookups below yield null instead of
        // throwing. The name, id and date lists are matched by index and may differ in length.
        val registeredDateList = data.registeredDateList ?: emptyList()
        val registeredDeviceIdList = data.registeredDeviceIdList ?: emptyList()
        // The view data holds the first two registered devices
        data.registeredDeviceNameList?.let {
            val deviceName1 = it.firstOrNull()
            val deviceId1 = registeredDeviceIdList.firstOrNull()
            // Each date is formatted with toDateFormat and put into the
            // settings_device_registered_date string. A missing date leaves the field null, not an
            // empty label.
            val registeredDate1 = registeredDateList.firstOrNull()?.let {
                resources.getString(R.string.settings_device_registered_date, it.toDateFormat())
            }
            // getOrNull leaves every second-device field null when the server lists only one
            // device.
            val deviceName2 = it.getOrNull(1)
            val deviceId2 = registeredDeviceIdList.getOrNull(1)
            val registeredDate2 = registeredDateList.getOrNull(1)?.let {
                resources.getString(R.string.settings_device_registered_date, it.toDateFormat())
            }
            // One removal is allowed in total: a removal count of 0 gives 1, 1 gives 0 and 2 gives
            // -1, since the result is not clamped.
            val remainingRemovalCount = (2 - 1) - data.deviceRemoveCount.toInt()
            // deviceNum takes the full size of the name list, so it can exceed two even though
            // only two devices are kept.
            result.add(SettingsDeviceViewData(firstDeviceName = deviceName1, firstDeviceId = deviceId1 ,firstDeviceDate = registeredDate1,
                                    secondDeviceName = deviceName2, secondDeviceId = deviceId2, secondDeviceDate = registeredDate2,
                                    remainingDeviceRemovalCount = remainingRemovalCount, deviceNum = it.size))
        }

        return result
    }

    /**
     * AuthApi is resolved from Koin inside the checkResponse lambda. The delete reply is cast to
     * SettingsDeviceApiData and converted like a device list.
     */
    override fun deleteDevice(accessToken: String, deviceId: String): Single<List<SettingsDeviceViewData>> {
        return ApiHelper.checkResponse {
                    KoinJavaComponent.get<AuthApi>(AuthApi::class.java).deleteDeviceInfo(accessToken, deviceId)
                }
                .flatMap {
                    // ApiSuccess becomes the converted list, and ApiFailure becomes an error
                    // Single with the server's error code and message.
                    when (it) {
                        is ApiResponse.ApiSuccess -> Single.just(convertApiDataToViewData((it.result as SettingsDeviceApiData?)))
                        is ApiResponse.ApiFailure -> Single.error(WebtoonException(it.errorCode, it.errorMessage))
                    }
                }
    }

    /**
     * The return type here is a nullable list, though the conversion itself never returns null.
     */
    override fun getDeviceList(repoKey: String, accessToken: String): Single<List<SettingsDeviceViewData>?> {
        return ApiHelper.checkResponse {
                    KoinJavaComponent.get<AuthApi>(AuthApi::class.java).getDeviceInfo(accessToken)
                }
                .flatMap {
                    when (it) {
                        is ApiResponse.ApiSuccess -> Single.just(convertApiDataToViewData((it.result as SettingsDeviceApiData?)))
                        is ApiResponse.ApiFailure -> Single.error(WebtoonException(it.errorCode, it.errorMessage))
                    }
                }
    }

    /**
     * Sends the device id, name and OS, then converts the reply the same way as the other calls.
     */
    override fun registerDevice(accessToken: String, deviceId: String, deviceName: String, os: String): Single<List<SettingsDeviceViewData>> {
        return ApiHelper.checkResponse {
                    KoinJavaComponent.get<AuthApi>(AuthApi::class.java).registerDevice(accessToken, deviceId, deviceName, os)
                }
                .flatMap {
                    when (it) {
                        is ApiResponse.ApiSuccess -> Single.just(convertApiDataToViewData((it.result as SettingsDeviceApiData?)))
                        is ApiResponse.ApiFailure -> Single.error(WebtoonException(it.errorCode, it.errorMessage))
                    }
                }
    }
}
