/*
 * Builds the run-mode sync state by pairing the episode fixed at construction with each set of
 * episode links it receives.
 */
package com.obnevik.kakaowebtoon.framework.usecase.viewer

import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerViewState

internal class ViewerManagerSyncForRunMode(private val episodeInfo: ViewerWebtoonViewData.Episode) : (ViewerWebtoonViewData.EpisodeLink) -> ViewerManagerViewState {
    /**
     * Each call gives the same episode with the newly received links.
     */
    override fun invoke(links: ViewerWebtoonViewData.EpisodeLink) =
        ViewerManagerViewState(ViewerManagerViewState.UiState.UI_DATA_SYNC_FOR_RUN_MODE, episodeInfo = episodeInfo, episodeLink = links)
}
