/*
 * Wraps a downstream collector and converts each list of purchased items it receives into one view
 * state.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.purchased.MyPurchasedViewState

import kotlinx.coroutines.flow.FlowCollector

internal class LoadMoreCollector(
    private val downstream: FlowCollector<MyPurchasedViewState>
) : FlowCollector<List<MyPurchasedViewData>> {
    override suspend fun emit(value: List<MyPurchasedViewData>) {
        // Every list, including an empty one, is tagged UI_DATA_MORE_CHANGED and is passed through
        // unchanged as the state's data.
        downstream.emit(
            MyPurchasedViewState(
                uiState = MyPurchasedViewState.UiState.UI_DATA_MORE_CHANGED,
                data = value
            )
        )
    }
}
