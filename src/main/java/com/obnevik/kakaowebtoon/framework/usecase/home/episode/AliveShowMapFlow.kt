/*
 * Wraps a webtoon-info flow so that each value it yields is sent on as an alive-show view state
 * paired with a fixed alive info. The flow is cold: nothing runs until collect is called, and each
 * collection collects the source again.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home.episode

import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonViewData
import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewState.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 웹툰 정보를 UI_ALIVE_SHOW 상태로 변환하여 전달
 */
class AliveShowMapFlow(private val source: Flow<HomeWebtoonViewData.WebtoonInfo>, private val aliveInfo: HomeEpisodeViewData.AliveInfo)
    : Flow<HomeEpisodeViewState> {

    /**
     * Emits one UI_ALIVE_SHOW state per source value, in source order, always attaching the
     * aliveInfo given at construction; an exception from the source is not caught here and passes
     * to the caller.
     */
    override suspend fun collect(collector: FlowCollector<HomeEpisodeViewState>) =
        source.collect{ value ->
            collector.emit(HomeEpisodeViewState(UiState.UI_ALIVE_SHOW,
                webtoonInfo = value, aliveInfo = aliveInfo))
        }
}
