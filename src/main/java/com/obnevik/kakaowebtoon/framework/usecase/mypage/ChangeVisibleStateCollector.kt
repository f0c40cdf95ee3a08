/*
 * Maps each (flag, list) pair from upstream into one purchased-list view state and hands it
 * straight to the wrapped downstream collector. Each upstream value yields exactly one downstream
 * emission.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.purchased.MyPurchasedViewState

import kotlinx.coroutines.flow.FlowCollector

internal class ChangeVisibleStateCollector(
    private val downstream: FlowCollector<MyPurchasedViewState>
) : FlowCollector<Pair<Boolean, List<MyPurchasedViewData>>> {
    override suspend fun emit(value: Pair<Boolean, List<MyPurchasedViewData>>) {
        // A true flag gives UI_DATA_VISIBLE_STATE_APPLIED and a false one gives
        // UI_DATA_VISIBLE_STATE_APPLY_FAILED. Either way the list is passed on as data, so (false,
        // [a, b]) still carries [a, b].
        downstream.emit(
            if (value.first) MyPurchasedViewState(
                uiState = MyPurchasedViewState.UiState.UI_DATA_VISIBLE_STATE_APPLIED,
                data = value.second
            ) else {
                MyPurchasedViewState(
                    uiState = MyPurchasedViewState.UiState.UI_DATA_VISIBLE_STATE_APPLY_FAILED,
                    data = value.second
                )
            }
        )
    }
}
