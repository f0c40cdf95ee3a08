/*
 * Emits one loading view state, with no data or error info, into whatever collector it is given.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home.episode

import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewState.UiState.UI_DATA_LOADING
import kotlinx.coroutines.flow.FlowCollector

class StartDownloadLoading {
	suspend operator fun invoke(collector: FlowCollector<HomeEpisodeViewState>) {
		collector.emit(HomeEpisodeViewState(UI_DATA_LOADING))
	}
}
