/*
 * Maps each received string pair to one UI_DATA_CHANGED_STORAGE_INFO view state and sends it to
 * the downstream collector.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu.setting

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingsPreferenceViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingsPreferenceViewState.UiState

import kotlinx.coroutines.flow.FlowCollector

 class LoadSettingDataStorageCollector(private val downstream: FlowCollector<SettingsPreferenceViewState>) : FlowCollector<Pair<String, String>> {
  override suspend fun emit(value: Pair<String, String>) {
    // Pair.first and Pair.second fill the sixth and seventh positional arguments, after the UI
    // state and four nulls.
    downstream.emit(SettingsPreferenceViewState(UiState.UI_DATA_CHANGED_STORAGE_INFO,null,
        null,null,null,value.first,value.second))
  }
}
