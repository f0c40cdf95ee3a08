/*
 * Emits one UI_DATA_LOADING state with every other field left at its constructor default, so it
 * carries no list or error.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu.cashhistory

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory.CashHistoryAddViewState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CashHistoryAddViewState>.loadHistoryAddListLoading() {
    emit(
        CashHistoryAddViewState(
            CashHistoryAddViewState.UiState.UI_DATA_LOADING
        )
    )
}
