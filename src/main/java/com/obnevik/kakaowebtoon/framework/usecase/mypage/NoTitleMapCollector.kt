/*
 * Publishes a content list as a data-changed state together with how many of its entries are
 * selected. For example, five entries with two isSelected give selectedCount 2, and an empty list
 * gives 0.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedContentViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedViewState

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<MyDownloadedViewState>.noTitleMapCollector(list: List<MyDownloadedContentViewData>) {
    emit(
        MyDownloadedViewState(
            uiState = MyDownloadedViewState.UiState.UI_DATA_CHANGED,
            data = list,
            selectedCount = list.count { it.isSelected }
        )
    )
}
