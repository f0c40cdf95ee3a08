/*
 * Turns a cache deletion failure into one settings view state with uiState
 * UI_DELETE_CACHE_DATA_FAIL, leaving every other field at its constructor default.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu.setting

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingsPreferenceViewState

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<SettingsPreferenceViewState>.emitDeleteCacheDataFailure(e: Throwable) {
    emit(
        SettingsPreferenceViewState(
            uiState = SettingsPreferenceViewState.UiState.UI_DELETE_CACHE_DATA_FAIL
        )
    )
}
