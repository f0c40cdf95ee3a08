/*
 * Turns run-mode info into a view state tagged UI_DATA_RUN_MODE_ON, with the info stored as
 * runModeInfo.
 */
package com.obnevik.kakaowebtoon.framework.usecase.viewer

import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerViewState.UiState.UI_DATA_RUN_MODE_ON

internal object RunModeOnState : (ViewerWebtoonViewData.RunModeInfo) -> ViewerManagerViewState {

    /**
     * Holds no state, so the one object instance can be reused, and each call builds a new state.
     */
    override fun invoke(it: ViewerWebtoonViewData.RunModeInfo) =
        ViewerManagerViewState(UI_DATA_RUN_MODE_ON, runModeInfo = it)
}
