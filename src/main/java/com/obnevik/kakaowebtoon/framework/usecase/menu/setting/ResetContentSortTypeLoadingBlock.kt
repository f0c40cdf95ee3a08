/*
 * Supplies a flow-builder block that emits one SettingsPreferenceViewState in the UI_DATA_LOADING
 * state to whichever collector runs it.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu.setting

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingsPreferenceViewState

import kotlinx.coroutines.flow.FlowCollector

internal val ResetContentSortTypeLoadingBlock: suspend FlowCollector<Any?>.() -> Unit = {
    emit(
        SettingsPreferenceViewState(uiState = SettingsPreferenceViewState.UiState.UI_DATA_LOADING)
    )
}
