/*
 * Maps any Long emission to the alive-download-start state; every value gives the same state, so
 * only its arrival counts.
 */
package com.obnevik.kakaowebtoon.framework.usecase.viewer

import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerViewState

class ViewerManagerAliveDownloadStartState : (Long) -> ViewerManagerViewState {
    override fun invoke(it: Long) : ViewerManagerViewState {
        return ViewerManagerViewState(ViewerManagerViewState.UiState.UI_ALIVE_DOWNLOAD_START)
    }
}
