/*
 * Wraps HomeEpisodeUseCase.getEpisodeListForDownload so that each list it emits becomes a
 * HomeEpisodeViewState tagged UI_DATA_CHANGED_EPISODE_STOP_DOWNLOAD. Its construction arguments
 * are fixed, so each invoke repeats the same query.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home.episode

import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private class DownloadStopEpisodeFlow(
    val useCase: HomeEpisodeUseCase,
    val repoKey: String,
    val contentId: String,
    val sortType: HomeEpisodeViewModel.SortType
) {

    // Reloads the download list after a stopped download; the stopped episode itself is not passed on.
    suspend operator fun invoke(info: HomeEpisodeViewData.EpisodeInfo): Flow<HomeEpisodeViewState> {
        // The map step is lazy, so the mapping runs only when the returned flow is collected, once
        // per emitted list.
        return useCase.getEpisodeListForDownload(repoKey, contentId, sortType)
            .map {
                HomeEpisodeViewState(
                    HomeEpisodeViewState.UiState.UI_DATA_CHANGED_EPISODE_STOP_DOWNLOAD,
                    episodeList = it
                )
            }
    }
}
