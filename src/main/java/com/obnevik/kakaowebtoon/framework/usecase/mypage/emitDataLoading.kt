/*
 * Emits a bare loading view state, with neither the forced-clear choice nor the loading-view flag
 * that emitLoading takes.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.purchased.MyPurchasedViewState
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<MyPurchasedViewState>.emitDataLoading() {
    emit(
        MyPurchasedViewState(
            uiState = MyPurchasedViewState.UiState.UI_DATA_LOADING
        )
    )
}
