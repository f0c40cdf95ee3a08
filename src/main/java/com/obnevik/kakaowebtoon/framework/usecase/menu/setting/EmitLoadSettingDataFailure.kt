package com.obnevik.kakaowebtoon.framework.usecase.menu.setting

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingsPreferenceViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingsPreferenceViewState.UiState

import kotlinx.coroutines.flow.FlowCollector

// Error handler for the setting data flow; the error itself is ignored.
internal suspend fun FlowCollector<SettingsPreferenceViewState>.emitLoadSettingDataFailure(e: Throwable) {
  // Every throwable type maps to one identical failure state, and no message or cause is carried
  // in it.
  emit(SettingsPreferenceViewState(UiState.UI_DATA_LOAD_FAILURE))
}
