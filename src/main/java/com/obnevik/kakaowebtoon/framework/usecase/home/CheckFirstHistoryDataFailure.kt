/*
 * Emits the failure state for the first-history check, giving the screen a placeholder preview
 * instead of real history data.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home

import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewState

import kotlinx.coroutines.flow.FlowCollector

/**
 * The placeholder keeps only contentId, with both nullable fields null and the flag false, so the
 * UI can still tell which content failed.
 */
suspend fun FlowCollector<HomeWebtoonViewState>.emitCheckFirstHistoryDataFailure(e: Throwable, contentId: String) =
    emit(HomeWebtoonViewState(uiState = HomeWebtoonViewState.UiState.UI_DATA_CHECKED_FIRST_HISTORY_FAILURE,
        historyData = HomeWebtoonViewData.PreviewViewData(contentId, null, null, false)
    ))
