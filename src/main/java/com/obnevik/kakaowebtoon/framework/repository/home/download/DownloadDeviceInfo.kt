/*
 * Carries the user's download device state: current and registered device ids, removals made, and
 * both limits.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.download

data class DownloadDeviceInfo(
    val currentDeviceId: String,
    val deviceRemoveCount: Int,
    val registeredDeviceIdList: List<String>?,
    val deviceRegisterLimit: Int = 0,
    val deviceRemoveLimitPerMonth: Int = 0
)
