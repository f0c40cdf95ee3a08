/*
 * Describes registered devices as separate lists of ids, names, OS values and registration dates,
 * plus counts of device changes and removals.
 */
package com.obnevik.kakaowebtoon.serverapi.data.menu.setting

 class SettingsDeviceApiData(
    val registeredDeviceIdList: List<String>? = null,
    val registeredDeviceNameList: List<String>? = null,
    val registeredOSList: List<String>? = null,
    val deviceChangeCount: Long = 0,
    val deviceRemoveCount: Long = 0,
    val registeredDateList: List<String>? = null
)
