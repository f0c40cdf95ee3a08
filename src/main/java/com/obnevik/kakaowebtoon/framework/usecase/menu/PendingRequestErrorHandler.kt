/*
 * Reports a failed pending-request check to Crashlytics and emits the end-of-check menu state.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuViewState.UiState.UI_CHECK_PENDING_END

import kotlinx.coroutines.flow.FlowCollector

internal class PendingRequestErrorHandler {
    suspend fun handle(collector: FlowCollector<MenuViewState>, error: Throwable) {
        // Recorded before emitting, so the error is logged even if the emit throws.
        FirebaseCrashlytics.getInstance().recordException(error)
        val data = MenuViewState(UI_CHECK_PENDING_END)
        collector.emit(data)
    }
}
