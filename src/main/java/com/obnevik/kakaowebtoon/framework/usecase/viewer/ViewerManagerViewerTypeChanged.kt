/*
 * Wraps an episode whose viewer type changed in the data-changed state, the same UI state
 * ViewerManagerEpisodeInfoAndHistory emits, but with episode info only.
 */
package com.obnevik.kakaowebtoon.framework.usecase.viewer

import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerViewState

internal class ViewerManagerViewerTypeChanged : (ViewerWebtoonViewData.Episode) -> ViewerManagerViewState {
    override fun invoke(episodeInfo: ViewerWebtoonViewData.Episode) =
        ViewerManagerViewState(ViewerManagerViewState.UiState.UI_DATA_CHANGED, episodeInfo = episodeInfo)
}
