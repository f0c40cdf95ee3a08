/*
 * Turns a chosen episode into a flow for the download step. It queues the episode with the use
 * case, then uses the episode download-list flow only as a trigger, emitting the same episode once
 * for each list it yields.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home.episode

import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class ReadyDownloadFlowLambda(
    private val useCase: HomeEpisodeUseCase,
    private val contentId: String,
    private val repoKey: String,
    private val sortType: HomeEpisodeViewModel.SortType,
) : (HomeEpisodeViewData.EpisodeInfo) -> Flow<*> {
    override fun invoke(episodeData: HomeEpisodeViewData.EpisodeInfo): Flow<*> {
        // Queuing happens as soon as invoke is called, not when the returned flow is collected.
        useCase.addDownloadQue(contentId, episodeData)

        return useCase.getEpisodeListForDownload(repoKey, contentId, sortType)
            .map { _ -> episodeData }
    }
}
