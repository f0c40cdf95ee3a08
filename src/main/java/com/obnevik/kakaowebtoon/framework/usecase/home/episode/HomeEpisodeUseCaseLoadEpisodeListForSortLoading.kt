package com.obnevik.kakaowebtoon.framework.usecase.home.episode

import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewState
import kotlinx.coroutines.flow.FlowCollector

// Emits the loading state before the episode list arrives.
internal suspend inline fun FlowCollector<Any?>.emitLoading() {
    // Fields other than uiState take their constructor defaults, unlike the copy-based states.
    emit(HomeEpisodeViewState(uiState = HomeEpisodeViewState.UiState.UI_DATA_LOADING))
}
