/*
 * Turns the repository's alive-viewer data into a stream of view states for a viewer screen. The
 * stream emits a loading state first, then either a data-changed state carrying the result or a
 * load-failure state.
 */
package com.obnevik.kakaowebtoon.framework.usecase.viewer

import com.obnevik.kakaowebtoon.framework.repository.viewer.alive.ViewerAliveRepository
import com.obnevik.kakaowebtoon.framework.repository.viewer.alive.ViewerAliveViewData
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.alive.ViewerAliveViewState

import io.reactivex.Flowable

class ViewerAliveUseCase(private val repo: ViewerAliveRepository) :
    BaseUseCase() {

    fun loadData(isReload: Boolean): Flowable<ViewerAliveViewState> {
        // The key and the Unit extras are fixed, so each call asks the repository for the same
        // entry whatever isReload is.
        val repoKey = repo.getRepoKey("key")
        return repo.getData(repoKey, extras = Unit)
            .map {
                ViewerAliveViewState(
                    ViewerAliveViewState.UiState.UI_DATA_CHANGED,
                    data = it
                )
            }
            .onErrorReturn {
                // Errors never reach the subscriber. Any failure becomes a failure state with code
                // 400 and the throwable's message, or "error" if it has none.
                ViewerAliveViewState(
                    ViewerAliveViewState.UiState.UI_DATA_LOAD_FAILURE,
                    ViewerAliveViewState.ErrorInfo(400, it.message ?: "error")
                )
            }
            .toFlowable()
            .startWith(ViewerAliveViewState(ViewerAliveViewState.UiState.UI_DATA_LOADING))
    }
}
