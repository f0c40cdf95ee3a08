/*
 * Emits one settings view state with uiState UI_DATA_LOADING; every other field keeps its
 * constructor default, so no size or user text is carried.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu.setting

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingsPreferenceViewState

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<SettingsPreferenceViewState>.emitDataLoading() {
    emit(
        SettingsPreferenceViewState(
            uiState = SettingsPreferenceViewState.UiState.UI_DATA_LOADING,
        )
    )
}
