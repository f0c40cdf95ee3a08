/*
 * Casts each upstream item to preview view data and forwards a view state marking that local
 * history exists, with that data attached, to the wrapped collector.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home

import android.util.Log

import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewState

import kotlinx.coroutines.flow.FlowCollector

class LocalHistoryMappingCollector(private val collector: FlowCollector<HomeWebtoonViewState>, private val useCase: HomeWebtoonUseCase) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null or differently typed item makes this cast throw and ends collection.
        val historyData = value as HomeWebtoonViewData.PreviewViewData
        // Logs at error level only when the use case's debug flag is set, using the use case's
        // tag.
        if (useCase.DEBUG) Log.e(useCase.TAG, "loadLocalHistoryData UI_LOCAL_EXIST_HISTORY_DATA")
        val viewState = HomeWebtoonViewState(
            uiState = HomeWebtoonViewState.UiState.UI_LOCAL_EXIST_HISTORY_DATA,
            historyData = historyData
        )
        collector.emit(viewState)
    }
}
