/*
 * Rewrites each upstream episode state to mark which layout, list or grid, the UI should switch to
 * and whether to show a toast.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home.episode

import com.obnevik.kakaowebtoon.framework.constants.HomeEpisodeShowType
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewState.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangeEpisodeShowTypeFlow(private val source: Flow<HomeEpisodeViewState>, private val showType: HomeEpisodeShowType, private val showToast: Boolean)
    : Flow<HomeEpisodeViewState> {

    /**
     * Copies each upstream state and keeps its other fields, but replaces the UI state: Linear
     * maps to UI_EPISODE_SHOW_TYPE_LIST and any other type to GRID. For example, showType Linear
     * with showToast false emits the upstream data with UI_EPISODE_SHOW_TYPE_LIST and isShowToast
     * false.
     */
    override suspend fun collect(collector: FlowCollector<HomeEpisodeViewState>)
            = source.collect { value ->
        collector.emit(
            value.copy(if(showType == HomeEpisodeShowType.Linear) UiState.UI_EPISODE_SHOW_TYPE_LIST else UiState.UI_EPISODE_SHOW_TYPE_GRID, isShowToast = showToast)
        )
    }
}
