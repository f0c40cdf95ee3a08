/*
 * Emits one loading state: clear-loading when a forced reload is asked for, plain loading
 * otherwise.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.favorite.MyFavoriteViewState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<MyFavoriteViewState>.emitLoading(forceLoad: Boolean,
                                                                    showLoadingView: Boolean) {
    // showLoadingView passes through unchanged, so forceLoad=false with showLoadingView=true gives
    // UI_DATA_LOADING with the view shown.
    emit(MyFavoriteViewState(uiState = if (forceLoad) MyFavoriteViewState.UiState.UI_DATA_CLEAR_LOADING
    else MyFavoriteViewState.UiState.UI_DATA_LOADING, showLoadingView = showLoadingView))
}
