/*
 * Adapts a flow of downloaded-content lists into view states. Each list received is wrapped in a
 * selected-state view state and passed on to the downstream collector.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedContentViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedViewState

import kotlinx.coroutines.flow.FlowCollector

class MyDownloadedSelectAllCollector constructor(
    private val downstream: FlowCollector<MyDownloadedViewState>,
) : FlowCollector<List<MyDownloadedContentViewData>> {
    /**
     * Unlike the per-item select collector, this does not set a selected count.
     */
    override suspend fun emit(value: List<MyDownloadedContentViewData>) {
        downstream.emit(
            MyDownloadedViewState(
                uiState = MyDownloadedViewState.UiState.UI_DATA_SELECTED,
                data = value,
            )
        )
    }
}
