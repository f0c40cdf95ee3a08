/*
 * Emits one loading view state, giving only the UI state, to the supplied collector while a
 * selection change is in progress.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedViewState

import kotlinx.coroutines.flow.FlowCollector

internal object MyDownloadedSelectLoadingEmitter {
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
