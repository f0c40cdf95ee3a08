/*
 * Maps each preview record coming from upstream into a first-history-checked state and forwards it
 * unchanged in order to the wrapped collector.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home

import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewState

import kotlinx.coroutines.flow.FlowCollector

class CheckFirstHistoryDataMapCollector(private val collector: FlowCollector<HomeWebtoonViewState>) : FlowCollector<HomeWebtoonViewData.PreviewViewData> {
    /**
     * No filtering or deduplication happens, so every upstream preview produces exactly one
     * downstream state with the preview attached as historyData.
     */
    override suspend fun emit(value: HomeWebtoonViewData.PreviewViewData) =
        collector.emit(
            HomeWebtoonViewState(uiState = HomeWebtoonViewState.UiState.UI_DATA_CHECKED_FIRST_HISTORY,
                historyData = value
            )
        )
}
