/*
 * Handles a failure in the pending-request flow by recording the throwable to Crashlytics as a
 * non-fatal and then emitting UI_CHECK_PENDING_END, so the screen leaves its pending-check state
 * even on error.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu.cashhistory

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory.CashHistoryAddViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory.CashHistoryAddViewState.UiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * pendingRequest 흐름의 catch 처리: 예외를 기록하고 UI_CHECK_PENDING_END 상태를 내보낸다.
 */
internal class PendingRequestErrorHandler {

    suspend fun invoke(collector: FlowCollector<CashHistoryAddViewState>, e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
        collector.emit(CashHistoryAddViewState(UiState.UI_CHECK_PENDING_END))
    }
}
