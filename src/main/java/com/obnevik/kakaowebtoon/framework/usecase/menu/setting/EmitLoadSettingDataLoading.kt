/*
 * Sends one settings view state built from UI_DATA_LOADING alone to the collector it extends; emit
 * suspends until that collector accepts it.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu.setting

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingsPreferenceViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingsPreferenceViewState.UiState

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<SettingsPreferenceViewState>.emitLoadSettingDataLoading() {
  emit(SettingsPreferenceViewState(UiState.UI_DATA_LOADING))
}
