/*
 * Loads a special bridge page by id and exposes it as an RxJava Flowable of view states. The
 * repository result is mapped to a data-changed state carrying the list and its last-page entry.
 * Errors become a failure state, and startWith puts a loading state ahead of every other emission.
 */
package com.obnevik.kakaowebtoon.framework.usecase.main

import com.obnevik.kakaowebtoon.framework.repository.main.bridge.MainSpecialBridgeLastPageViewData
import com.obnevik.kakaowebtoon.framework.repository.main.bridge.MainSpecialBridgeRepository
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.main.bridge.MainSpecialBridgeViewState
import io.reactivex.Flowable

class MainSpecialBridgeUseCase(
    private val repo: MainSpecialBridgeRepository
) : BaseUseCase() {

    fun loadMainSpecialBridgeList(
        refresh: Boolean,
        id: Long
    ): Flowable<MainSpecialBridgeViewState> {
        // getRepoKey receives the id as decimal text, e.g. 42 becomes "42".
        val repoKey = repo.getRepoKey(id.toString())
        // Any error is replaced by one failure state with errorCode fixed at 400 and the throwable
        // message or "error", after which the stream ends.
        return repo.loadMainSpecialBridgeList(repoKey, refresh, id)
            .map { items ->
                val lastItem = items
                    .filterIsInstance<MainSpecialBridgeLastPageViewData>()
                    .firstOrNull()

                // Only the first MainSpecialBridgeLastPageViewData in the list is used; when there
                // is none, both contentId and lastPage are null while data still holds every item.
                MainSpecialBridgeViewState(
                    uiState = MainSpecialBridgeViewState.UiState.UI_DATA_CHANGED,
                    contentId = lastItem?.contentId,
                    data = items,
                    lastPage = lastItem
                )
            }
            .toFlowable()
            .onErrorReturn { throwable ->
                MainSpecialBridgeViewState(
                    MainSpecialBridgeViewState.UiState.UI_DATA_LOAD_FAILURE,
                    MainSpecialBridgeViewState.ErrorInfo(
                        errorCode = 400,
                        errorMessage = throwable.message ?: "error"
                    )
                )
            }
            .startWith(
                MainSpecialBridgeViewState(
                    MainSpecialBridgeViewState.UiState.UI_DATA_LOADING
                )
            )
    }
}
