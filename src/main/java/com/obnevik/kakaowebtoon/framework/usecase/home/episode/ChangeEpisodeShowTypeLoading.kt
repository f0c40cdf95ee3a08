/*
 * Helper that emits the loading state for an episode show-type change.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home.episode

import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewState.UiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one UI_DATA_LOADING state, the same state the alive-show and download helpers emit, so the
 * state alone does not tell these loads apart.
 */
internal suspend inline fun FlowCollector<HomeEpisodeViewState>.emitChangeEpisodeShowTypeLoading(){
    emit(HomeEpisodeViewState(UiState.UI_DATA_LOADING))
}
