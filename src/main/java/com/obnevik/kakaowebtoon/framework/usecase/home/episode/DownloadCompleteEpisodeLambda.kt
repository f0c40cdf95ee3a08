/*
 * Turns a completed download into a stream of episode view states, using the repository key,
 * content id and sort type given at construction.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home.episode

import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewState
import kotlinx.coroutines.flow.Flow

internal class DownloadCompleteEpisodeLambda(
	private val heuc: HomeEpisodeUseCase,
	private val repoKey: String,
	private val contentId: String,
    private val sortType: HomeEpisodeViewModel.SortType,
) {
	suspend operator fun invoke(data: HomeEpisodeViewData): Flow<HomeEpisodeViewState> {
        // Each list the use case emits reaches the collector as one UI_DATA_CHANGED_DOWNLOAD_STATE
        // view state.
        return DownloadCompleteMapFlow(heuc.getEpisodeListForDownload(repoKey, contentId, sortType))
    }
}
