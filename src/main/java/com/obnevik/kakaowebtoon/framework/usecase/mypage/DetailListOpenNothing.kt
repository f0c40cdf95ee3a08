/*
 * Emits one UI_DATA_NOTHING state into the collector. Only the ui state is set, so all other
 * fields keep their defaults.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.purchased.MyPurchasedViewState

import kotlinx.coroutines.flow.FlowCollector

internal class DetailListOpenNothing {
    suspend operator fun invoke(collector: FlowCollector<MyPurchasedViewState>) {
        collector.emit(
            MyPurchasedViewState(
                uiState = MyPurchasedViewState.UiState.UI_DATA_NOTHING
            )
        )
    }
}
