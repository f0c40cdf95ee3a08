/*
 * Wraps an alive-info value in a viewer manager view state tagged UI_LOAD_ALIVE_INFO, as one
 * stateless object shared by every caller.
 */
package com.obnevik.kakaowebtoon.framework.usecase.viewer

import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerViewState.UiState.UI_LOAD_ALIVE_INFO

internal object AliveInfoViewState : (HomeEpisodeViewData.AliveInfo) -> ViewerManagerViewState {

    /**
     * Only downloadAliveInfo is passed, so every other state field takes its constructor default.
     */
    override fun invoke(it: HomeEpisodeViewData.AliveInfo) =
        ViewerManagerViewState(UI_LOAD_ALIVE_INFO, downloadAliveInfo = it)
}
