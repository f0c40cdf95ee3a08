/*
 * Carries device registration data: nullable lists of dates, ids, names and OS, plus a removal
 * date and count.
 */
package com.obnevik.kakaowebtoon.framework.repository.login

data class DeviceData(
    val deviceRemoveDate: String?,
    val deviceRemoveCount: Int,
    val registeredDateList: List<String>?,
    val registeredDeviceIdList: List<String>?,
    val registeredDeviceNameList: List<String>?,
    val registeredOsList: List<String>?
)
