/*
 * Emits one UI_DATA_LOADING state with no list or error info, the same value that
 * loadHistoryAddListLoading emits.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu.cashhistory

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory.CashHistoryAddViewState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CashHistoryAddViewState>.loadMoreCashHistoryAddListLoading() {
    emit(
        CashHistoryAddViewState(
            CashHistoryAddViewState.UiState.UI_DATA_LOADING
        )
    )
}
