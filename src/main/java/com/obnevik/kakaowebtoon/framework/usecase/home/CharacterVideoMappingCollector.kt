/*
 * Takes untyped upstream items, casts each one to webtoon info, and forwards a
 * play-character-video view state carrying it to the wrapped collector.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home

import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewState

import kotlinx.coroutines.flow.FlowCollector

class CharacterVideoMappingCollector(private val collector: FlowCollector<HomeWebtoonViewState>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null or differently typed item makes this cast throw, which stops the upstream
        // collection.
        val webtoonInfo = value as HomeWebtoonViewData.WebtoonInfo
        val viewState = HomeWebtoonViewState(
            uiState = HomeWebtoonViewState.UiState.UI_PLAY_CHARACTER_VIDEO,
            webtoonInfo = webtoonInfo
        )
        collector.emit(viewState)
    }
}
