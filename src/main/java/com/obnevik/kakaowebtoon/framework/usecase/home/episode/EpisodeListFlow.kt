/*
 * Maps each emitted episode list into a new episode-list-changed view state that carries the sort
 * type held in the shared reference.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home.episode

import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlin.jvm.internal.Ref

internal fun <T> Flow<List<T>>.toEpisodeListState(
    resultSortType : Ref.ObjectRef<HomeEpisodeViewModel.SortType>,
): Flow<HomeEpisodeViewState> {

    // The reference is read on each emission rather than at call time. The cast is unchecked under
    // erasure, so element types are not verified here.
    return this.map { episodes ->
        HomeEpisodeViewState(
            uiState = HomeEpisodeViewState.UiState.UI_DATA_CHANGED_EPISODE_LIST,
            resultSortType = resultSortType.element,
            episodeList = episodes as List<HomeEpisodeViewData>
        )
    }
}
