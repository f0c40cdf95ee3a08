/*
 * Wraps fetched previous and next episode links in the episode-links-loaded state.
 */
package com.obnevik.kakaowebtoon.framework.usecase.viewer

import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerViewState

class ViewerManagerEpisodeLinks : (
    ViewerWebtoonViewData.EpisodeLink
) -> ViewerManagerViewState {
    /**
     * The link is the fifth positional argument, and the three nulls fill the slots before it.
     */
    override fun invoke(episodeLink: ViewerWebtoonViewData.EpisodeLink) =
        ViewerManagerViewState(ViewerManagerViewState.UiState.UI_DATA_LOADED_EPISODE_LINKS, null, null, null, episodeLink)
}
