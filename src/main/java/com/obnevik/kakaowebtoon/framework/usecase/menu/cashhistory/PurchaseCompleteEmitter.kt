/*
 * Lets a flow builder report the end of the pending check by emitting one view state that carries
 * nothing but its UI state.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu.cashhistory

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory.CashHistoryAddViewState

import kotlinx.coroutines.flow.FlowCollector

/**
 * 发出待确认检查结束的状态。
 */
internal suspend fun FlowCollector<CashHistoryAddViewState>.emitPendingEnd() {
    emit(CashHistoryAddViewState(uiState = CashHistoryAddViewState.UiState.UI_CHECK_PENDING_END))
}
