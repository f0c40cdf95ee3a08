/*
 * Emits a single UI_DATA_LOADING state, with no error or episode attached, to whichever collector
 * the caller passes in.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home.episode

import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewState
import kotlinx.coroutines.flow.FlowCollector

/**
 * 로딩 상태 emit
 */
internal class RegisterDeviceLoadingEmitter {
    suspend fun emitLoading(collector: FlowCollector<HomeEpisodeViewState>) {
        collector.emit(
            HomeEpisodeViewState(HomeEpisodeViewState.UiState.UI_DATA_LOADING)
        )
    }
}
