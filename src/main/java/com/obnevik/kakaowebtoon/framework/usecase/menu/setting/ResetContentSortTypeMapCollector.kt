/*
 * Wraps a downstream collector so that each upstream number is replaced by a reset-success
 * settings view state before it is passed on.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu.setting

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingsPreferenceViewState

import kotlinx.coroutines.flow.FlowCollector

internal class ResetContentSortTypeMapCollector(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Upstream value must be a number but is otherwise unused
        (value as Number).toInt()
        val state = SettingsPreferenceViewState(
            uiState = SettingsPreferenceViewState.UiState.UI_RESET_CONTENT_SORT_TYPE_SUCCESS,
        )
        downstream.emit(state)
    }
}
