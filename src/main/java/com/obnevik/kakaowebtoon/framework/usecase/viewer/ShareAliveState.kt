/*
 * Builds a view state tagged UI_SHARE_ALIVE from a viewer data list by picking out its alive-info
 * entry.
 */
package com.obnevik.kakaowebtoon.framework.usecase.viewer

import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerViewState.UiState.UI_SHARE_ALIVE

internal object ShareAliveState : (List<ViewerWebtoonViewData>) -> ViewerManagerViewState {

    /**
     * Only the first AliveInfo element is used; first() throws NoSuchElementException when the
     * list holds none, including when it is empty.
     */
    override fun invoke(aliveData: List<ViewerWebtoonViewData>) =
        ViewerManagerViewState(UI_SHARE_ALIVE, aliveInfo = aliveData.filterIsInstance<ViewerWebtoonViewData.AliveInfo>().first())
}
