/*
 * Emits a loading view state into the receiving collector; it builds the same state as the
 * sort-type loading helper.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedViewState
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<MyDownloadedViewState>.emitDeleteSelectedItemsLoading() {
    emit(
        MyDownloadedViewState(
            MyDownloadedViewState.UiState.UI_DATA_LOADING
        )
    )
}
