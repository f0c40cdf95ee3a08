/*
 * Emits one view state telling the collector that the user must log in, passing only the UI state.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.purchased.MyPurchasedViewState
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<MyPurchasedViewState>.emitNeedLogin() {
    emit(
        MyPurchasedViewState(
            uiState = MyPurchasedViewState.UiState.UI_NEED_LOGIN
        )
    )
}
