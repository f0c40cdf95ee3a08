/*
 * Lists, registers and deletes the account's devices through AuthApi, which is fetched from Koin
 * on every call. Each call runs through ApiHelper.checkResponse. A success is then converted by
 * convertApiDataToViewData, and a failure becomes a WebtoonException error on the Single. The
 * conversion folds the parallel name, id and date lists into at most one view data that describes
 * the first two devices.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.setting.settingsdevice

import com.obnevik.kakaowebtoon.env.util.toDateFormat
import com.obnevik.kakaowebtoon.framework.R
import com.obnevik.kakaowebtoon.framework.repository.menu.setting.device.SettingsDeviceViewData
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.AuthApi
import com.obnevik.kakaowebtoon.serverapi.data.menu.setting.SettingsDeviceApiData
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import io.reactivex.Single
import org.koin.java.KoinJavaComponent

class SettingsDeviceRemoteDataSource : SettingsDeviceRemoteDataSourceInterface {
  override fun getDeviceList(repoKey: String, accessToken: String): Single<List<SettingsDeviceViewData>> {
    return ApiHelper.checkResponse {
      KoinJavaComponent.get<AuthApi>(AuthApi::class.java).getDeviceInfo(accessToken)
    }.flatMap {
      // The when is the lambda's value, so it must cover both ApiResponse cases, and flatMap
      // yields either one converted list or an error. This call builds the exception from the
      // failure's responseCode.
      when (it) {
        is ApiResponse.ApiSuccess -> Single.just(convertApiDataToViewData((it.result as SettingsDeviceApiData?)))
        is ApiResponse.ApiFailure -> Single.error(WebtoonException(it.responseCode, it.errorMessage))
      }
    }
  }

  override fun registerDevice(accessToken: String, deviceId: String, deviceName: String, os: String): Single<List<SettingsDeviceViewData>> {
    return ApiHelper.checkResponse {
      KoinJavaComponent.get<AuthApi>(AuthApi::class.java).registerDevice(accessToken, deviceId, deviceName, os)
    }.flatMap {
      // Here, and in deleteDevice, the exception is built from the failure's errorCode.
      when (it) {
        is ApiResponse.ApiSuccess -> Single.just(convertApiDataToViewData((it.result as SettingsDeviceApiData?)))
        is ApiResponse.ApiFailure -> Single.error(WebtoonException(it.errorCode, it.errorMessage))
      }
    }
  }

  override fun deleteDevice(accessToken: String, deviceId: String): Single<List<SettingsDeviceViewData>> {
    return ApiHelper.checkResponse {
      KoinJavaComponent.get<AuthApi>(AuthApi::class.java).deleteDeviceInfo(accessToken, deviceId)
    }.flatMap {
      when (it) {
        is ApiResponse.ApiSuccess -> Single.just(convertApiDataToViewData((it.result as SettingsDeviceApiData?)))
        is ApiResponse.ApiFailure -> Single.error(WebtoonException(it.errorCode, it.errorMessage))
      }
    }
  }

  /**
   * Returns an empty list when apiData or its name list is null, and otherwise a one-element list.
   * Ids, names and dates are read by position, so index 0 and index 1 of each list must describe
   * the same device.
   */
  fun convertApiDataToViewData(apiData : SettingsDeviceApiData?): MutableList<SettingsDeviceViewData> {
    val viewDataList: MutableList<SettingsDeviceViewData> = mutableListOf()
    if (apiData == null) {
      return viewDataList
    }

    val resources = AppContextHolder.getContext().resources
    // Missing id or date lists become empty, so the indexed reads below give null instead of
    // failing.
    val date = apiData.registeredDateList ?: emptyList()
    val deviceUuids = apiData.registeredDeviceIdList ?: emptyList()

    apiData.registeredDeviceNameList?.let { deviceNameList ->

      val mainDeviceName = deviceNameList.firstOrNull()
      val mainDeviceUuid = deviceUuids.firstOrNull()
      // A date is formatted only when one exists at that index. For example, a one-entry date list
      // gives a main date and a null sub date.
      val mainDeviceDate =
        if (date.firstOrNull() != null) resources.getString(R.string.settings_device_registered_date, date[0].toDateFormat())
        else null

      val subDeviceName = deviceNameList.getOrNull(1)
      val subDeviceUuid = deviceUuids.getOrNull(1)
      val subDeviceDate =
        if (date.getOrNull(1) != null) resources.getString(R.string.settings_device_registered_date, date[1].toDateFormat())
        else null

      // Counted against a fixed allowance of one: a deviceRemoveCount of 0 gives 1, 1 gives 0, and
      // 2 gives -1.
      val remainRemoveCount = 1 - apiData.deviceRemoveCount.toInt()

      // deviceNum counts every name, so it can exceed two even though only the first two devices
      // are detailed.
      SettingsDeviceViewData(
        firstDeviceId = mainDeviceUuid,
        firstDeviceName = mainDeviceName,
        firstDeviceDate = mainDeviceDate,
        secondDeviceId = subDeviceUuid,
        secondDeviceName = subDeviceName,
        secondDeviceDate = subDeviceDate,
        remainingDeviceRemovalCount = remainRemoveCount,
        deviceNum = deviceNameList.size
      )
    }?.let { dt ->
      viewDataList.add(dt)
    }

    return viewDataList
  }
}
