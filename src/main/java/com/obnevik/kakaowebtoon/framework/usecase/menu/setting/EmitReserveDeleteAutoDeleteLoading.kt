/*
 * Emits one view state built from UI_DATA_LOADING alone, the same state the setting data loader
 * sends, so both loads share one loading state.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu.setting

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingsPreferenceViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingsPreferenceViewState.UiState

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<SettingsPreferenceViewState>.emitReserveDeleteAutoDeleteLoading() {
  emit(SettingsPreferenceViewState(UiState.UI_DATA_LOADING))
}
