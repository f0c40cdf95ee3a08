/*
 * Wraps HomeEpisodeUseCase.getEpisodeListForDownload so that each list it emits becomes a
 * HomeEpisodeViewState tagged UI_DATA_CHANGED_EPISODE_DOWNLOAD_FAILED. The repository key, content
 * id and sort type are fixed at construction, so every invoke repeats the same query.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home.episode

import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private class DownloadFailEpisodeFlow(
    val useCase: HomeEpisodeUseCase,
    val repoKey: String,
    val contentId: String,
    val sortType: HomeEpisodeViewModel.SortType
) {

    // Reloads the download list after a failed download; the failed episode itself is not passed on.
    suspend operator fun invoke(info: HomeEpisodeViewData.EpisodeInfo): Flow<HomeEpisodeViewState> {
        return useCase.getEpisodeListForDownload(repoKey, contentId, sortType)
            .map {
                // The UI state is passed by position as the first constructor argument, and fields
                // not named here keep their defaults.
                HomeEpisodeViewState(
                    HomeEpisodeViewState.UiState.UI_DATA_CHANGED_EPISODE_DOWNLOAD_FAILED,
                    episodeList = it
                )
            }
    }
}
