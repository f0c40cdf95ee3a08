/*
 * Maps each received Int to one UI_DATA_CHANGED_DEVICE_INFO view state and sends it to the
 * downstream collector.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu.setting

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingsPreferenceViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingsPreferenceViewState.UiState

import kotlinx.coroutines.flow.FlowCollector

 class LoadSettingDataDeviceCollector(private val downstream: FlowCollector<SettingsPreferenceViewState>) : FlowCollector<Int> {
  override suspend fun emit(value: Int) {
    // The Int fills the eighth positional argument, after the UI state and six nulls.
    downstream.emit(SettingsPreferenceViewState(UiState.UI_DATA_CHANGED_DEVICE_INFO,null,
        null,null,null,null,null,value))
  }
}
