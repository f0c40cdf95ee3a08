/*
 * Emits one view state signalling that more items are being loaded, passing only the UI state.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.purchased.MyPurchasedViewState
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<MyPurchasedViewState>.emitMoreLoading() {
    emit(MyPurchasedViewState(uiState = MyPurchasedViewState.UiState.UI_DATA_MORE_LOADING))
}
