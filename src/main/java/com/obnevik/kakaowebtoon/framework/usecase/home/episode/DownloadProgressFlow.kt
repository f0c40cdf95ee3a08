/*
 * Implements Flow directly: collecting it collects the wrapped episode flow through a
 * DownloadProgressCollector, turning each episode into a progress view state. Nothing runs until
 * collect is called, and each collect re-collects the source.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home.episode

import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DownloadProgressFlow(
    private val flow: Flow<HomeEpisodeViewData.EpisodeInfo>,
    private val progress: Int)
    : Flow<HomeEpisodeViewState> {


    /**
     * Completion and exceptions of the source flow pass straight through to the caller of collect.
     */
    override suspend fun collect(collector: FlowCollector<HomeEpisodeViewState>) {
        flow.collect(
            DownloadProgressCollector(
                collector,
                progress
            )
        )
    }

}
