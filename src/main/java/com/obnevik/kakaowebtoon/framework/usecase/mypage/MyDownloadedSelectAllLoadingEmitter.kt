/*
 * Emits a single loading view state, giving only the UI state, to the supplied collector before
 * select-all results arrive downstream.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedViewState

import kotlinx.coroutines.flow.FlowCollector

internal object MyDownloadedSelectAllLoadingEmitter {
    suspend inline operator fun invoke(
        collector: FlowCollector<MyDownloadedViewState>,
    ) {
        collector.emit(
            MyDownloadedViewState(
                uiState = MyDownloadedViewState.UiState.UI_DATA_LOADING,
            )
        )
    }
}
