/*
 * Emits one loading view state whose kind depends on whether the load is forced.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.purchased.MyPurchasedViewState
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<MyPurchasedViewState>.emitLoading(
    forceLoad: Boolean,
    showLoadingView: Boolean
) {
    emit(
        MyPurchasedViewState(
            uiState = if (forceLoad) MyPurchasedViewState.UiState.UI_DATA_CLEAR_LOADING else MyPurchasedViewState.UiState.UI_DATA_LOADING,
            showLoadingView = showLoadingView
        )
    )
}
