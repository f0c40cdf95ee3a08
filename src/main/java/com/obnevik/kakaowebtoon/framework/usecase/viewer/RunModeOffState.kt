/*
 * Turns an episode into a view state tagged UI_DATA_RUN_MODE_OFF, with the episode stored as
 * episodeInfo.
 */
package com.obnevik.kakaowebtoon.framework.usecase.viewer

import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerViewState.UiState.UI_DATA_RUN_MODE_OFF

internal object RunModeOffState : (ViewerWebtoonViewData.Episode) -> ViewerManagerViewState {

    /**
     * The episode is not checked or changed, and each call builds a new state object.
     */
    override fun invoke(it: ViewerWebtoonViewData.Episode) =
        ViewerManagerViewState(UI_DATA_RUN_MODE_OFF, episodeInfo = it)
}
