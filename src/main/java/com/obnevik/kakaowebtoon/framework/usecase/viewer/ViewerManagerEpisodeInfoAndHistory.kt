/*
 * Combines four loaded viewer results into one data-changed state. The state takes the viewer-type
 * episode, which is the second argument, as its episode info, together with the episode history.
 */
package com.obnevik.kakaowebtoon.framework.usecase.viewer

import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerViewState

internal class ViewerManagerEpisodeInfoAndHistory : (ViewerWebtoonViewData.Episode, ViewerWebtoonViewData.Episode, List<ViewerWebtoonViewData>, ViewerWebtoonViewData.EpisodeHistory) -> ViewerManagerViewState {
    override fun invoke(episode: ViewerWebtoonViewData.Episode, viewerTypeEpisodeInfo: ViewerWebtoonViewData.Episode, list: List<ViewerWebtoonViewData>, history: ViewerWebtoonViewData.EpisodeHistory) =
            ViewerManagerViewState(ViewerManagerViewState.UiState.UI_DATA_CHANGED, episodeInfo = viewerTypeEpisodeInfo, episodeHistory = history)
}
