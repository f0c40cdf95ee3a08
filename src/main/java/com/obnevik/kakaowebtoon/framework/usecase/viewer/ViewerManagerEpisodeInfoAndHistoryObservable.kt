/*
 * Expands one viewer manager state into a short stream: a loading-end state, then the given state,
 * then completion.
 */
package com.obnevik.kakaowebtoon.framework.usecase.viewer

import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerViewState

import io.reactivex.Observable
import io.reactivex.ObservableSource

object ViewerManagerEpisodeInfoAndHistoryObservable : (ViewerManagerViewState) -> ObservableSource<ViewerManagerViewState> {
    override fun invoke(viewState: ViewerManagerViewState) =
        Observable.create<ViewerManagerViewState> {
            // Loading-end is emitted first, so a consumer sees loading finish before the new data
            // state reaches it.
            it.onNext(ViewerManagerViewState(ViewerManagerViewState.UiState.UI_DATA_LOADING_END))
            it.onNext(viewState)
            it.onComplete()
        }
}
