package com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

/**
 * 기기 설정 화면의 인텐트.
 *   - 기기 목록 로드
 *   - 등록/해제 준비
 *   - 기기 등록
 *   - 기기 해제
 */
sealed class SettingsDeviceIntent: ViewIntent {
    /**
     * forceLoad defaults to true, so a bare LoadData() passes true to loadDeviceData.
     */
    data class LoadData(val forceLoad: Boolean = true): SettingsDeviceIntent()

    object PrepareRegistering : SettingsDeviceIntent()

    data class PrepareDeRegistering(val deviceId: String): SettingsDeviceIntent()

    data class RegisterDevice(val deviceId: String, val deviceName: String, val os: String) : SettingsDeviceIntent()

    data class DeRegisterDevice(val deviceId: String): SettingsDeviceIntent()
}
