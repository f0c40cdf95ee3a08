/*
 * Emits a view state marked as nothing, with no other data, into the receiving collector.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedViewState
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<MyDownloadedViewState>.emitDetailListNothing() {
    emit(
        MyDownloadedViewState(
            MyDownloadedViewState.UiState.UI_DATA_NOTHING
        )
    )
}
