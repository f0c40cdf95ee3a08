/*
 * Emits one bare loading state with no selection count or list attached, matching the other
 * loading helpers.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedViewState

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<MyDownloadedViewState>.selectCountLoading() {
    emit(MyDownloadedViewState(uiState = MyDownloadedViewState.UiState.UI_DATA_LOADING))
}
