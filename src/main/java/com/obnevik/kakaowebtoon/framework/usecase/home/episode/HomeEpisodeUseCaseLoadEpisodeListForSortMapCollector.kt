/*
 * Relabels each upstream view state with a sort-driven uiState and passes it on to the downstream
 * collector.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home.episode

import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewState
import kotlinx.coroutines.flow.FlowCollector

class HomeEpisodeUseCaseLoadEpisodeListForSortMapCollector(private val downstream: FlowCollector<Any?>, val isClickSortButton: Boolean): FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Only uiState changes through copy. A value that is not a HomeEpisodeViewState makes the
        // cast throw ClassCastException.
        downstream.emit(((value) as HomeEpisodeViewState).copy(uiState =
            if (isClickSortButton) HomeEpisodeViewState.UiState.UI_DATA_UPDATED_EPISODE_LIST_CLICK_SORT
            else HomeEpisodeViewState.UiState.UI_DATA_UPDATED_EPISODE_LIST_NO_ANIMATION))
    }
}
