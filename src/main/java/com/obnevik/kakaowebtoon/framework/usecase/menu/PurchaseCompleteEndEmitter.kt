/*
 * Emits exactly one menu state with UI_CHECK_PENDING_END to the given collector. No error
 * information or other fields are set.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuViewState
import kotlinx.coroutines.flow.FlowCollector

internal class PurchaseCompleteEndEmitter {
    suspend operator fun invoke(collector: FlowCollector<kotlin.Any>) {
        val state = MenuViewState(
            uiState = MenuViewState.UiState.UI_CHECK_PENDING_END
        )
        collector.emit(state)
    }
}
