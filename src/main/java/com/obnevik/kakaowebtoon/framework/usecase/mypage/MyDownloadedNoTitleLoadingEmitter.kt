/*
 * Emits one loading view state to the given collector, setting only the UI state, and suspends
 * until the collector has accepted it.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedViewState

import kotlinx.coroutines.flow.FlowCollector

internal object MyDownloadedNoTitleLoadingEmitter {
    suspend inline operator fun invoke(
        collector: FlowCollector<MyDownloadedViewState>,
    ) {
        collector.emit(
            MyDownloadedViewState(
                uiState = MyDownloadedViewState.UiState.UI_DATA_LOADING
            )
        )
    }
}
