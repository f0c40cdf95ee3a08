/*
 * Emits one loading state that, unlike the bare loading helpers, also passes the caller's
 * showLoadingView flag through unchanged.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedViewState

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<MyDownloadedViewState>.loadMyDownloadedListShowLoading(
    showLoadingView: Boolean,
) {
    emit(
        MyDownloadedViewState(
            uiState = MyDownloadedViewState.UiState.UI_DATA_LOADING,
            showLoadingView = showLoadingView
        )
    )
}
