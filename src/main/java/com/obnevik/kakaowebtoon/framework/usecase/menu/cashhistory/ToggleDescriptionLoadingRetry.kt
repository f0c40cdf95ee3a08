/*
 * Emits the same UI_DATA_LOADING state as emitLoading, so nothing in the emitted state tells a
 * retry apart from a first load.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu.cashhistory

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory.CashHistoryAddViewState

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CashHistoryAddViewState>.emitLoadingRetry() {
    emit(CashHistoryAddViewState(uiState = CashHistoryAddViewState.UiState.UI_DATA_LOADING))
}
