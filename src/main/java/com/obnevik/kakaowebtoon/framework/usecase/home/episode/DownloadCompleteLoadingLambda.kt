/*
 * Emits one view state whose uiState is UI_DATA_LOADING to the given collector, so progress can be
 * shown before any data arrives.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home.episode

import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewState
import kotlinx.coroutines.flow.FlowCollector

internal class DownloadCompleteLoadingLambda {
	suspend operator fun invoke(collector: FlowCollector<HomeEpisodeViewState>) =
		collector.emit(HomeEpisodeViewState(uiState = HomeEpisodeViewState.UiState.UI_DATA_LOADING))
}
