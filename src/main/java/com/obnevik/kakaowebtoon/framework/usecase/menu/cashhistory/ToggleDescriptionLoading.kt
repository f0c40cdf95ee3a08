/*
 * Gives flow builders one call to signal that data loading has begun.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu.cashhistory

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory.CashHistoryAddViewState

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the loading state.
 */
internal suspend fun FlowCollector<CashHistoryAddViewState>.emitLoading() {
    // Only uiState is given, so every other field keeps its constructor default.
    emit(CashHistoryAddViewState(uiState = CashHistoryAddViewState.UiState.UI_DATA_LOADING))
}
