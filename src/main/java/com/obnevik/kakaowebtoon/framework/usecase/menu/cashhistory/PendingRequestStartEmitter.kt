/*
 * Emits UI_CHECK_PENDING_START into the given collector as the opening state of a pending-request
 * flow.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu.cashhistory

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory.CashHistoryAddViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory.CashHistoryAddViewState.UiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * pendingRequest 흐름 시작 시 UI_CHECK_PENDING_START 상태를 내보낸다.
 */
internal class PendingRequestStartEmitter {

    suspend fun invoke(collector: FlowCollector<CashHistoryAddViewState>) {
        // A new state object is built on each call, and nothing is kept between calls.
        collector.emit(CashHistoryAddViewState(UiState.UI_CHECK_PENDING_START))
    }
}
