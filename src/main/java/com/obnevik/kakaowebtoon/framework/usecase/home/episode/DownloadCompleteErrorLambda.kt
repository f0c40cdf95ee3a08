/*
 * Reports a failed download load by emitting one UI_DATA_LOAD_FAILURE view state to the given
 * collector, carrying the throwable's message, which may be null.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home.episode

import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewState
import kotlinx.coroutines.flow.FlowCollector

internal class DownloadCompleteErrorLambda {
	suspend operator fun invoke(
		collector: FlowCollector<HomeEpisodeViewState>,
		e: Throwable
	) = collector.emit(HomeEpisodeViewState(
		uiState = HomeEpisodeViewState.UiState.UI_DATA_LOAD_FAILURE,
		errorInfo = HomeEpisodeViewState.ErrorInfo(errorMessage = e.message)
	))
}
