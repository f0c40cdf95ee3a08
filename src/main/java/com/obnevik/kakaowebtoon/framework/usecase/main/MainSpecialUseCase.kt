/*
 * Turns repository results for the special main screen into RxJava view-state streams. Each stream
 * first emits an opening state, then either a data state or a failure state that carries the error
 * code and message. When refresh is set, the list stream first clears the cached data for the
 * repository key, while the ticker stream passes refresh straight to the repository.
 */
package com.obnevik.kakaowebtoon.framework.usecase.main

import com.obnevik.kakaowebtoon.framework.repository.main.special.MainSpecialRepository
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.main.special.MainSpecialViewState
import com.obnevik.kakaowebtoon.util.exception.getErrorCode

class MainSpecialUseCase(private val repo: MainSpecialRepository) : BaseUseCase() {

    fun loadMainSpecialList(refresh: Boolean) =
            repo.getRepoKey().let {
                // Clearing runs as soon as this method is called, before any subscription, so the
                // cache for this key is gone even if the stream is never subscribed.
                if(refresh) {
                    repo.clearCacheData(it)
                }
                repo.loadMainSpecialList(it, refresh)
                        .map {
                            MainSpecialViewState(
                                    MainSpecialViewState.UiState.UI_DATA_CHANGED,
                                    data = it)
                        }.toFlowable()
                        .onErrorReturn {
                            // onErrorReturn turns an error into this single state and ends the
                            // stream, so subscribers never see the error itself; a null message
                            // becomes "error".
                            MainSpecialViewState(
                                    MainSpecialViewState.UiState.UI_DATA_LOAD_FAILURE,
                                    errorInfo = MainSpecialViewState.ErrorInfo(it.getErrorCode(), it.message ?: "error"))
                        }.startWith(MainSpecialViewState(MainSpecialViewState.UiState.UI_DATA_LOADING))
            }


    fun loadTickerData(refresh: Boolean) = repo.getTickerData(refresh)
            .map {
                MainSpecialViewState(
                        MainSpecialViewState.UiState.UI_TICKER_DATA_LOADED,
                        ticker = it)
            }.toFlowable()
            .onErrorReturn {
                MainSpecialViewState(
                        uiState = MainSpecialViewState.UiState.UI_TICKER_DATA_FAILURE,
                        errorInfo = MainSpecialViewState.ErrorInfo(it.getErrorCode(), it.message ?: "error")
                )
            }
            .startWith(MainSpecialViewState(MainSpecialViewState.UiState.UI_CLEAR_PREV_STATE))

}
