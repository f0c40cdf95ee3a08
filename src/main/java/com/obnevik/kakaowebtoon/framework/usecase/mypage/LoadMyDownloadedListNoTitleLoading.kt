/*
 * Emits one bare loading state, the same one loadMyDownloadedListLoading and selectCountLoading
 * emit, with no list or count attached.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedViewState

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<MyDownloadedViewState>.loadMyDownloadedListNoTitleLoading() {
    emit(MyDownloadedViewState(uiState = MyDownloadedViewState.UiState.UI_DATA_LOADING))
}
