/*
 * Maps a flow of download state lists to a flow of episode view states, one for one.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home.episode

import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DownloadCompleteMapFlow(
    private val upstream: Flow<List<DownloadStatusViewData.DownloadState>?>
): Flow<HomeEpisodeViewState> {
    /**
     * Nothing runs upstream until collect is called, and each list is passed on in order through
     * DownloadCompleteMapCollector.
     */
    override suspend fun collect(collector: FlowCollector<HomeEpisodeViewState>) {
        upstream.collect(DownloadCompleteMapCollector(collector))
    }
}
