/*
 * Maps each Boolean from upstream into a settings view state carrying notification info,
 * forwarding it to the wrapped downstream collector.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu.setting

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingsPreferenceViewState

import kotlinx.coroutines.flow.FlowCollector

public class LoadSettingDataNotificationCollector(private val downstream: FlowCollector<SettingsPreferenceViewState>) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // The value is inverted: true upstream gives isNotificationChecked false, and false gives
        // true.
        downstream.emit(
            SettingsPreferenceViewState(
                uiState = SettingsPreferenceViewState.UiState.UI_DATA_CHANGED_NOTIFICATION_INFO,
                isNotificationChecked = value.not()
            )
        )
    }
}
