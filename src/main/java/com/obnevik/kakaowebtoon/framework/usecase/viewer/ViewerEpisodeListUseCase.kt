/*
 * Loads a title's episode list through its repository and maps it into viewer view states. A
 * loading state is emitted first. It is followed by either the data with the index of the current
 * episode, or a failure state carrying error code, message and type. The repository key is derived
 * from the content id, so each title has its own key.
 */
package com.obnevik.kakaowebtoon.framework.usecase.viewer

import com.obnevik.kakaowebtoon.framework.repository.viewer.episodelist.ViewerEpisodeListRepository
import com.obnevik.kakaowebtoon.framework.repository.viewer.episodelist.ViewerEpisodeListViewData
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.episodelist.ViewerEpisodeListViewState
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.exception.getErrorType

import io.reactivex.Flowable

class ViewerEpisodeListUseCase(private val repo: ViewerEpisodeListRepository) : BaseUseCase() {

    /**
     * episodeId goes only to the repository; the current episode is picked from the returned
     * items' isCurrentEpisode flags, not by comparing ids here.
     */
    fun loadEpisodeList(forceLoad: Boolean, contentId: Long, episodeId: Long): Flowable<ViewerEpisodeListViewState> {
        // contentId is turned into a string to build the key, so 42L yields the key built from
        // "42".
        return repo.getRepoKey(contentId.toString()).let { repoKey ->
            repo.getEpisodeListWithDb(repoKey, contentId, episodeId)
                    .map { viewDataList ->
                        val currentEpisode = viewDataList.firstOrNull { it.isCurrentEpisode }
                        // The scroll target falls back to the top when no item is flagged current.
                        // With five items whose third is flagged, the position is 2; with none
                        // flagged, it is 0.
                        val currentEpisodePosition = if (currentEpisode == null) {
                            0
                        } else {
                            // indexOf matches by equality, so it returns the first item equal to
                            // the flagged one.
                            viewDataList.indexOf(currentEpisode)
                        }
                        ViewerEpisodeListViewState(
                                ViewerEpisodeListViewState.UiState.UI_DATA_CHANGED,
                                data = viewDataList,
                                currentEpisodePosition = currentEpisodePosition)
                    }
                    .onErrorReturn { t ->
                        ViewerEpisodeListViewState(
                                ViewerEpisodeListViewState.UiState.UI_DATA_LOAD_FAILURE,
                                errorInfo = ViewerEpisodeListViewState.ErrorInfo(t.getErrorCode(), t.message?:"error", t.getErrorType()))
                    }.toFlowable()
                    .startWith(ViewerEpisodeListViewState(
                            ViewerEpisodeListViewState.UiState.UI_DATA_LOADING))
        }
    }

}
