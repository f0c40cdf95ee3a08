/*
 * Wraps the alive info from a list of viewer data in the alive-data-loaded state. Only the first
 * AliveInfo is used, and a list with none makes first() throw NoSuchElementException.
 */
package com.obnevik.kakaowebtoon.framework.usecase.viewer

import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerViewState

internal class ViewerManagerDataLoadAlive : (List<ViewerWebtoonViewData>) -> ViewerManagerViewState {
    override fun invoke(aliveData: List<ViewerWebtoonViewData>) =
        ViewerManagerViewState(ViewerManagerViewState.UiState.UI_DATA_LOADED_ALIVE_DATA, aliveInfo = aliveData.filterIsInstance(ViewerWebtoonViewData.AliveInfo::class.java).first())
}
