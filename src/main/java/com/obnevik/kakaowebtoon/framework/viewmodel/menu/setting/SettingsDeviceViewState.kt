/*
 * Holds one snapshot of the device settings screen: a UI phase, an optional error, the current
 * device id and the list of device rows. Every field but uiState defaults to null, so a state can
 * carry only the fields it sets.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting

import com.obnevik.kakaowebtoon.framework.repository.menu.setting.device.SettingsDeviceViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

data class SettingsDeviceViewState(
    val uiState: UiState?,
    val errorInfo: ErrorInfo? = null,
    val deviceId: String? = null,
    val data: List<SettingsDeviceViewData>?  = null
) : ViewState{
    enum class UiState{
        UI_DATA_LOADING,
        UI_DATA_CHANGED,
        UI_DATA_LOAD_FAILURE,
        UI_REGISTER_SUCCESS,
        UI_REGISTER_FAIL,
        UI_REGISTER_LOADING,
        UI_PREPARE_LOADING,
        UI_DEREGISTER_SUCCESS,
        UI_DEREGISTER_FAIL,
        UI_DEREGISTER_LOADING,
        UI_SHOW_REGISTER_EXCEED_POPUP,
        UI_SHOW_DEREGISTER_IMPOSSIBLE_POPUP,
        UI_SHOW_REGISTER_IMPOSSIBLE_EXCEED_POPUP,
        UI_SHOW_REGISTER_POPUP,
        UI_SHOW_DEREGISTER_POPUP,
        UI_ALREADY_REGISTERED_DEVICE
    }
    /**
     * errorCode defaults to 0 when only a message is given.
     */
    data class ErrorInfo(val errorCode: Int = 0, val errorMessage: String)
}
