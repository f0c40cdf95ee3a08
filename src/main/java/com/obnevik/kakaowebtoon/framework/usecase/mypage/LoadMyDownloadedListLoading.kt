/*
 * Emits one loading state for the downloaded list, with no data, sort type or error info set.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedViewState

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<MyDownloadedViewState>.loadMyDownloadedListLoading() {
    emit(MyDownloadedViewState(uiState = MyDownloadedViewState.UiState.UI_DATA_LOADING))
}
