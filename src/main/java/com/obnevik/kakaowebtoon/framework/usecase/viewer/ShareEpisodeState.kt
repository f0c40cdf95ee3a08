/*
 * Wraps an episode in a view state tagged UI_SHARE_EPISODE.
 */
package com.obnevik.kakaowebtoon.framework.usecase.viewer

import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerViewState.UiState.UI_SHARE_EPISODE

internal object ShareEpisodeState : (ViewerWebtoonViewData.Episode) -> ViewerManagerViewState {
    
    /**
     * Fills episodeInfo, the same field RunModeOffState sets, so only the uiState tag tells these
     * two states apart.
     */
    override fun invoke(episode: ViewerWebtoonViewData.Episode) =
        ViewerManagerViewState(UI_SHARE_EPISODE, episodeInfo = episode)
}
