/*
 * Emits one UI_DATA_LOADING state; its body matches loadMoreCashHistoryAddListLoading and
 * loadHistoryAddListLoading exactly.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu.cashhistory

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory.CashHistoryAddViewState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CashHistoryAddViewState>.loadMoreCashHistoryAddListLoadingState() {
    emit(
        CashHistoryAddViewState(
            CashHistoryAddViewState.UiState.UI_DATA_LOADING
        )
    )
}
