package com.obnevik.kakaowebtoon.framework.usecase.menu.setting

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingsPreferenceViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingsPreferenceViewState.UiState

import kotlinx.coroutines.flow.FlowCollector

// Error handler for the reserve-delete flow; the error itself is ignored.
internal suspend fun FlowCollector<SettingsPreferenceViewState>.emitReserveDeleteAutoDeleteFailure(e: Throwable) {
  // Emits a failure state distinct from UI_DATA_LOAD_FAILURE, keeping reserve-delete errors
  // separate from setting-load errors.
  emit(SettingsPreferenceViewState(UiState.UI_CHECK_RESERVE_DELETE_FAIL))
}
