/*
 * Adapts each downloaded-content list into a selected view state for the downstream collector, and
 * counts how many items are marked selected.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedContentViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedViewState

import kotlinx.coroutines.flow.FlowCollector

class MyDownloadedSelectCollector constructor(
    private val downstream: FlowCollector<MyDownloadedViewState>,
) : FlowCollector<List<MyDownloadedContentViewData>> {
    override suspend fun emit(value: List<MyDownloadedContentViewData>) {
        // The selected count covers the whole list: three items with two marked selected give 2,
        // and an empty list gives 0.
        downstream.emit(
            MyDownloadedViewState(
                uiState = MyDownloadedViewState.UiState.UI_DATA_SELECTED,
                data = value,
                selectedCount = value.count { it.isSelected }
            )
        )
    }
}
